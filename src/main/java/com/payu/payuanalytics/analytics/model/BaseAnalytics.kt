/*
 * Base for the analytics senders. Each subclass supplies an endpoint and settings. Events passed
 * to track are queued in an AnalyticsDataManager that is built with this instance as its listener.
 * configureRequest and handleResponse are the hooks a subclass overrides to shape the outgoing
 * request and to act on the reply.
 */
package com.payu.payuanalytics.analytics.model

import com.payu.payuanalytics.analytics.listener.AnalyticsListener
import com.payu.payuanalytics.analytics.manager.AnalyticsDataManager
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

abstract class BaseAnalytics(
    val endpointUrl: String,
    val analyticsConfig: AnalyticsSettings
):AnalyticsListener {

    var tag: String =BaseAnalytics::class.simpleName!!
    var timeoutMillis: Long = 5000L

    /**
     * Nested maps are converted recursively. A null becomes an empty-string primitive and any
     * other value becomes its toString(), so every leaf is a string: {"a":1,"b":null} yields
     * {"a":"1","b":""}.
     */
    fun toJsonObject(map: Map<String, Any?>): JsonObject {
        return buildJsonObject {
            map.forEach { (key, value) ->
                when (value) {
                    is Map<*, *> -> put(key, toJsonObject(value as Map<String, Any?>))
                    null -> put(key, JsonPrimitive(""))
                    else -> put(key, JsonPrimitive(value.toString()))
                }
            }
        }
    }

    var eventManager: AnalyticsDataManager = AnalyticsDataManager(this)

    open fun track(eventData: String) {
        eventManager.queueEvent(eventData)
    }
    abstract suspend fun handleResponse(response: HttpResponse)
    open fun configureRequest(request: HttpRequestBuilder, postData: String): HttpRequestBuilder = request
}
