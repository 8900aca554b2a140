/*
 * Callback for a chosen filter option. It passes the option to the adapter's clip interaction as a
 * filter selection, along with the section and filter item captured at construction.
 */
package com.app.pepperfry.clip.adapter

import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.clip.models.PopularFilterModel
import kotlin.jvm.functions.Function1

class SubItemClickHandler(
    private val adapter: PopularFilterDelegate,
    private val section: PopularFilterModel,
    private val item: FilterItem
) : Function1<FilterOption, Unit> {

    override fun invoke(sub: FilterOption) {
        adapter.clipInteraction.onFilterSelected(section, item, sub)
    }
}
