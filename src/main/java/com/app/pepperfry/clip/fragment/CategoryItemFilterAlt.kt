/*
 * Same test as CategoryItemFilter: true for any applied filter not keyed cat_id.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.AppliedFilterModel

object CategoryItemFilterAlt : Function1<AppliedFilterModel, Boolean> {
    override fun invoke(arg: AppliedFilterModel): Boolean = arg.key != "cat_id"
}
