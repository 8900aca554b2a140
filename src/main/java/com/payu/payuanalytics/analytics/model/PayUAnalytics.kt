/*
 * Posts analytics events as a form with command EventAnalytics. handleResponse clears f_3 after
 * any non-2xx status and after a body that decodes, but reads the body only on 200 or 201.
 */
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PayUAnalytics(
    analyticsConfig: AnalyticsSettings
) : BaseAnalytics("https://info.payu.in/merchant/MobileAnalytics", analyticsConfig) {

    init {
        tag = PayUAnalytics::class.simpleName!!
    }

    override fun onEvent() {
        // Reset the shared analytics flag
        com.facebook.drawee.backends.pipeline.b.f_3 = false
    }
    override fun configureRequest(
        request: HttpRequestBuilder,
        postData: String
    ): HttpRequestBuilder {
        // postData goes in unchanged as the data field next to the fixed command, and
        // FormDataContent sends the pair form-url-encoded.
        val formData = Parameters.build {
            append("command", "EventAnalytics")
            append("data", postData)
        }
        request.url(endpointUrl)
        request.body = FormDataContent(formData)
        return request
    }

    override suspend fun handleResponse(response: HttpResponse) {
        if(response.status != HttpStatusCode.OK &&
            response.status != HttpStatusCode.Created
        ){
            com.facebook.drawee.backends.pipeline.b.f_3 = false

        }else{
            val responseBody = response.readText()
            // The response is parsed but not inspected further
            Json.decodeFromString<PayUResponse>(responseBody)
            com.facebook.drawee.backends.pipeline.b.f_3 = false
        }
    }

}
