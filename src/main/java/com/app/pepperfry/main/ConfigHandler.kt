package com.app.pepperfry.main

import com.google.gson.JsonObject

/** Keeps the primary and secondary config blocks of the last dynamic config, for the screens that read them. */
class ConfigHandler {
    @JvmField var primary: JsonObject? = null
    @JvmField var secondary: JsonObject? = null

    fun updatePrimary(config: JsonObject?) {
        primary = config
    }

    fun updateSecondary(config: JsonObject?) {
        secondary = config
    }
}
