package com.app.pepperfry.common.util

/** A screen that handles the back key itself: returns true when it consumed the press. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}

/** Same as [BackPressHandler], under the name the payment screen uses. */
interface OnBackPressListener : BackPressHandler
