/*
 * Builds one string from an applied filter: key color with values red and blue gives "color|red,
 * blue".
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.AppliedFilterModel

object ItemKeyMapper : Function1<AppliedFilterModel, String> {
    override fun invoke(model: AppliedFilterModel): String = model.key + "|" + model.values.joinToString()
}
