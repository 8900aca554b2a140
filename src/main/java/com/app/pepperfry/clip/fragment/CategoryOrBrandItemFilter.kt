/*
 * Predicate that drops applied filters keyed cat_id or brandsname and keeps all others.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.AppliedFilterModel

object CategoryOrBrandItemFilter : Function1<AppliedFilterModel, Boolean> {
    override fun invoke(arg: AppliedFilterModel): Boolean = arg.key != "cat_id" && arg.key != "brandsname"
}
