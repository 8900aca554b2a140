/*
 * Uploads analytics events to CleverTap. configureRequest adds the account headers from the
 * settings and wraps the posted JSON under a "d" key. handleResponse deletes the buffered data
 * only when the reply reports success, and otherwise clears f_3.
 */
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ClevertapAnalytics(
    analyticsConfig: AnalyticsSettings
) :  BaseAnalytics("https://in.api.clevertap.com/1/upload", analyticsConfig) {

    init {
        tag = ClevertapAnalytics::class.simpleName!!
    }

    override fun onEvent() {
        // Reset the shared analytics flag
        com.facebook.drawee.backends.pipeline.b.f_3 = false
    }

    override fun configureRequest(
        request: HttpRequestBuilder,
        postData: String
    ): HttpRequestBuilder {
        request.headers {
            // Both settings values are force-unwrapped, so a null account id or passcode throws
            // here before any request is sent.
            append("X-CleverTap-Account-Id", analyticsConfig.clevertapAccountId!!)
            append("X-CleverTap-Passcode", analyticsConfig.clevertapPasscode!!)
        }
        // postData must parse as JSON or decoding throws. For postData [{"e":1}] the body becomes
        // {"d":[{"e":1}]}.
        request.body = JsonObject(mapOf(
            "d" to Json.decodeFromString<JsonElement>(postData)
        )).toString()
        request.url(endpointUrl)
        return request
    }

    override suspend fun handleResponse(response: HttpResponse) {
        // Any status other than 200 or 201 clears f_3 without reading the body. Otherwise the body
        // is decoded, and deleteBuffer runs only for status "success" or "partial"; any other
        // status clears f_3.
        if(response.status != HttpStatusCode.OK &&
            response.status != HttpStatusCode.Created
        ){
            com.facebook.drawee.backends.pipeline.b.f_3 = false

        }else{
            val responseBody = response.readText()
            val r = Json.decodeFromString<ClevertapResponse>(responseBody)

            if(r.status == "success" ||
                r.status ==  "partial"){
                eventManager.deleteBuffer(responseBody)
            }else{
                com.facebook.drawee.backends.pipeline.b.f_3 = false
            }
        }
    }
}
