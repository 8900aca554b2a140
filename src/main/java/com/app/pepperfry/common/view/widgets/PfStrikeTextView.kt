package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

/** A [PfTextView] whose text is struck through (old prices). */
class PfStrikeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PfTextView(context, attrs) {
    init {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
