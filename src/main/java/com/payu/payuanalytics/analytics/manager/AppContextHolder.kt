/*
 * Caches the process's application Context and looks it up once, by reflection through
 * ActivityThread.currentApplication, on the first call.
 */
package com.payu.payuanalytics.analytics.manager

import android.annotation.SuppressLint
import android.content.Context

object AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun getAppContext(): Context {
        if (appContext == null) {
            appContext = Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentApplication").invoke(null) as Context
        }
        return appContext!!
    }
}
