package com.app.pepperfry.vip.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The context must be non-null; a null context throws at construction.
 */
class TouchyWebView(context: Context?, attrs: AttributeSet?) : WebView(context!!, attrs) {

    @SuppressLint("ClickableViewAccessibility")

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps parent views from taking over the touch stream while the web view handles it.
        requestDisallowInterceptTouchEvent(true)
        // The web view's own handling and its return value are kept, so page scrolling and taps
        // still work.
        return super.onTouchEvent(event)
    }
}
