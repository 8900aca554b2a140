/*
 * Predicate that keeps every applied filter except the one whose key is cat_id.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.AppliedFilterModel

object CategoryItemFilter : Function1<AppliedFilterModel, Boolean> {
    override fun invoke(filter: AppliedFilterModel): Boolean = filter.key != "cat_id"
}
