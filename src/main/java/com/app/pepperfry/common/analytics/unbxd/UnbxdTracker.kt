/*
 * Builds Unbxd event payloads as JSON objects that start from the visitor id and the stored
 * request id, then hands each one to AnalyticsTracker.record with the event's name. The visitor id
 * is a random UUID kept in preferences, so it is made on first use and reused afterwards. Many
 * methods are aliases that route to trackEvent, createBaseJson or the cart and widget helpers.
 */
package com.app.pepperfry.common.analytics.unbxd

import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** Unbxd search events (search, clicks, views, cart, widget impressions), recorded with the visitor id. */
enum class UnbxdEventType(val eventName: String) {
    SearchQuery("search"), SearchImpression("search_impression"), UnbxdFacet("facets"),
    ProductClick("click"), ProductView("product_view"), CartAdd("cart"), WidgetImpression("experience_impression")
}

enum class UnbxdWidgetType { HOME, PRODUCT, CART, CATEGORY }

enum class UnbxdPage { HOME, PRODUCT, CART, CATEGORY }

object UnbxdTracker {
    private const val KEY_UID = "unbxd_uid"

    /** For Java callers that reach the tracker as UnbxdTracker.Companion. */
    @JvmField
    val Companion = this

    /** The visitor id, made once per install. */
    @Synchronized
    fun getUid(): String = PreferenceUtils.getString(KEY_UID)
        ?: UUID.randomUUID().toString().also { PreferenceUtils.putString(KEY_UID, it) }

    fun getUserId(): String = getUid()

    /**
     * Each call reads the uid, making it if needed, and puts an empty requestId when none is
     * stored, so both keys are always present.
     */
    fun createBaseJson(): JSONObject = JSONObject().put("uid", getUid())
        .put("requestId", PreferenceUtils.getString("UNBXD_REQUEST_ID") ?: "")
    fun baseParams() = createBaseJson()
    fun newParams() = createBaseJson()
    fun createPayload() = createBaseJson()
    fun getProductRequiredData() = createBaseJson()

    /**
     * The payload is turned into a string here, so later changes to the JSONObject are not
     * recorded.
     */
    fun trackEvent(type: UnbxdEventType, payload: JSONObject) {
        AnalyticsTracker.record("unbxd", type.eventName, payload.toString())
    }
    fun track(type: UnbxdEventType, payload: JSONObject) = trackEvent(type, payload)
    fun send(type: UnbxdEventType, payload: JSONObject) = trackEvent(type, payload)
    fun saveUnbxdEventAction(type: UnbxdEventType, payload: JSONObject) = trackEvent(type, payload)

    /** A product added to the cart (or wishlist when [toCart] is false). */
    fun track(productId: String?, quantity: Int, toCart: Boolean) {
        // A null productId leaves out the pid key, because org.json's put with a null value
        // removes the key.
        trackEvent(UnbxdEventType.CartAdd, createBaseJson().put("pid", productId).put("qty", quantity).put("cart", toCart))
    }
    fun uploadCartEvent(productId: String?, quantity: Int, toCart: Boolean) = track(productId, quantity, toCart)

    fun trackWidgetImpression(page: Enum<*>, widget: String, productIds: List<String>, requestId: String) {
        // The page goes in by its enum constant name, so UnbxdPage.CART gives "CART"; the given
        // requestId replaces the one createBaseJson put in.
        trackEvent(UnbxdEventType.WidgetImpression, createBaseJson().put("experience_pagetype", page.name)
            .put("experience_widget", widget).put("pids_list", JSONArray(productIds)).put("requestId", requestId))
    }
    fun track(page: Enum<*>, widget: String, productIds: List<String>, requestId: String) =
        trackWidgetImpression(page, widget, productIds, requestId)
}
