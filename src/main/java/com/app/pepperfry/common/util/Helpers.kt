package com.app.pepperfry.common.util

import com.google.gson.Gson
import java.net.URLEncoder

object PriceFormatter {
    @JvmStatic
    fun format(amount: Any?): String = StringUtils.formatAmount(amount)
}

object CommonUtils {
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
}

object JsonHelper {
    @JvmStatic
    fun from(value: Any?): String = Gson().toJson(value)
}

object AppUtils {
    /** Add to cart is on unless the server settings turned it off ("add_to_cart_enabled" = "0"). */
    @JvmStatic
    fun isAddToCartEnabled(): Boolean = PrefUtils.getPrefs().getString("add_to_cart_enabled", null) != "0"
}

/** Clears the signed-out user's stored details, off the main thread. */
object SessionCleanupTask : Runnable {
    override fun run() {
        PreferenceUtils.clearUserData()
    }
}
