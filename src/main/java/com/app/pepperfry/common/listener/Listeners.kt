package com.app.pepperfry.common.listener

import android.os.Bundle

/**
 * Small callback interfaces shared by screens and their helpers.
 */
class Listeners {

    /** The image picker grid and the picker screen. */
    interface ClickListener {
        fun onImageClick(position: Int)
        fun finishWithResult(type: Int, data: Bundle?)
    }

    /** An activity result (or permission result map) delivered to a shared callback. */
    interface ResultListener {
        fun d(result: Any)
    }
}
