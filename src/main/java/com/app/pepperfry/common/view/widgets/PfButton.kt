/*
 * Gives the button the medium app font at construction; with no style given, it falls back to the
 * platform button style.
 */
package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.app.pepperfry.common.util.TypefaceUtils

/** The app's button, in the medium app font. */
open class PfButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) typeface = TypefaceUtils.getTypeface(context, TypefaceUtils.MEDIUM)
    }
}
