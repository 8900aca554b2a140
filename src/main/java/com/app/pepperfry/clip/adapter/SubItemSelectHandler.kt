/*
 * Works the same as the click handler: it forwards the chosen option, with its captured section
 * and item, to the delegate's clip interaction onFilterSelected.
 */
package com.app.pepperfry.clip.adapter

import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.clip.models.PopularFilterModel
import kotlin.jvm.functions.Function1

class SubItemSelectHandler(
    private val adapter: PopularFilterDelegate,
    private val section: PopularFilterModel,
    private val item: FilterItem
) : Function1<FilterOption, Unit> {

    override fun invoke(sub: FilterOption) {
        adapter.clipInteraction.onFilterSelected(section, item, sub)
    }
}
