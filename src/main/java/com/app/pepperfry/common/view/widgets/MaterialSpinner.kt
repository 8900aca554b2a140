package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.app.pepperfry.common.util.TypefaceUtils

/** A drop-down picker: a read-only auto-complete field that opens its list on touch. */
open class MaterialSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs) {
    init {
        keyListener = null
        threshold = 0
        if (!isInEditMode) typeface = TypefaceUtils.getTypeface(context, TypefaceUtils.REGULAR)
    }

    // A picker lists all its choices: its text never filters them. (A filter run, even the one an emptied text starts,
    // would leave items added later to the adapter out of the list: ArrayAdapter then adds them to its unfiltered copy
    // only.) Always "enough to filter" keeps the emptied text from filtering too.
    override fun performFiltering(text: CharSequence?, keyCode: Int) {}

    override fun enoughToFilter(): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && adapter != null) showDropDown()
        return super.onTouchEvent(event)
    }
}

/** A [MaterialSpinner] drawn with the grey arrow (its layouts give the drawable). */
class MaterialSpinnerGrayArrow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialSpinner(context, attrs)
