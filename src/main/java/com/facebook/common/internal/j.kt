package com.facebook.common.internal

import android.content.Context

/** A part of the app that is set up once, with the application context, at start (see ch.qos.logback.core.net.d). */
interface j {
    fun h(context: Context)
}
