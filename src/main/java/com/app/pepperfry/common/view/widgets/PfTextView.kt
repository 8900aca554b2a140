/*
 * Replaces the platform font with the app's own fonts: at construction it keeps only whether the
 * inflated typeface was bold, and later calls pick an app font by index.
 */
package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.app.pepperfry.common.util.TypefaceUtils

/** The app's text view: app fonts by index (see [TypefaceUtils]). */
open class PfTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass has applied the XML attributes, so typeface already reflects
        // textStyle; bold maps to the app's bold font, and anything else or null maps to regular.
        if (!isInEditMode) setTypeface(TypefaceUtils.getTypeface(context, if (typeface?.isBold == true) TypefaceUtils.BOLD else TypefaceUtils.REGULAR))
    }

    fun setCustomTypeface(font: Int) {
        typeface = TypefaceUtils.getTypeface(context, font)
    }

    fun setTypeface(context: Context) {
        typeface = TypefaceUtils.getTypeface(context, TypefaceUtils.REGULAR)
    }

    fun setDrawableRight(drawableRes: Int) {
        // Clears the left, top and bottom drawables; the new one is sized to its intrinsic bounds.
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, drawableRes), null)
    }

    /** Shows the text in the bold app font. */
    fun emphasize() {
        setTypeface(TypefaceUtils.getTypeface(context, TypefaceUtils.BOLD), Typeface.BOLD)
    }
}
