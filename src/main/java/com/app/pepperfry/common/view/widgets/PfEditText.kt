package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.pepperfry.common.util.TypefaceUtils

/** The app's edit text, in the regular app font; inside a TextInputLayout it takes the box's edit-text style (room for the raised label). */
open class PfEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) typeface = TypefaceUtils.getTypeface(context, TypefaceUtils.REGULAR)
    }
}
