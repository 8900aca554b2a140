package com.app.pepperfry.util

import com.app.pepperfry.lms.models.impressionsource.CartImpressionSource
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource

/** App-wide switches for the LMS tracking: whether list impressions are sent and the source they carry. */
class AppConfig private constructor() {
    @JvmField var impressionTrackingEnabled = true
    @JvmField var impressionSource: BaseImpressionSource = CartImpressionSource()

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun get(): AppConfig = instance
    }
}
