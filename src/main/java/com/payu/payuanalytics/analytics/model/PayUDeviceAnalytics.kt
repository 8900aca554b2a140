/*
 * Posts device analytics as a form with command DeviceAnalytics and drops repeat events per
 * transaction. track reads each event's txnid, compares it with the last one saved in
 * SharedPreferences, and queues the event only when the two differ. The preferences file name
 * joins a fixed prefix with the environment from the settings, so each environment keeps its own
 * last txnid.
 */
package com.payu.payuanalytics.analytics.model

import android.content.Context
import com.payu.payuanalytics.analytics.manager.AppContextHolder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class PayUDeviceAnalytics(
    analyticsConfig: AnalyticsSettings
) : BaseAnalytics("https://info.payu.in/merchant/MobileAnalytics", analyticsConfig) {

    val bufferKey: String = "analytics_buffer_key" + analyticsConfig.environment
    init {
        tag = PayUDeviceAnalytics::class.simpleName!!
    }

    override fun onEvent() {
        // Reset the shared analytics flag
        com.facebook.drawee.backends.pipeline.b.f_3 = false
    }
    override fun configureRequest(
        request: HttpRequestBuilder,
        postData: String
    ): HttpRequestBuilder {
        val formData = Parameters.build {
            append("command", "DeviceAnalytics")
            append("data", postData)
        }
        val formContent = FormDataContent(formData)
        println(formContent.toString())
        request.url(endpointUrl)
        request.body = formContent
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

    override fun track(eventData: String) {
        val txnId = extractTxnId(eventData)
        println(txnId)
        val sharedPreferences = AppContextHolder.getAppContext().getSharedPreferences(bufferKey, Context.MODE_PRIVATE)

        // Retrieve the stored value of the key
        val storedValue = sharedPreferences.getString("payu_merchant_txnid", "")!!

        // Check if the key is different from the retrieved value
        if (storedValue != txnId) {
            // If different, update the key and queue the event
            val sharedPreferences = AppContextHolder.getAppContext().getSharedPreferences(bufferKey, Context.MODE_PRIVATE)
            // apply writes the new id asynchronously, and the event is queued right after. The
            // next event carrying this same txnid is then dropped.
            val editor = sharedPreferences.edit()
            editor?.putString("payu_merchant_txnid", extractTxnId(eventData))
            editor?.apply()
            eventManager.queueEvent(eventData)
        } else {
            // If the key is the same as the retrieved value, only log it
            println("Already logged.")
        }

    }

    /**
     * The whole string is parsed, so input that is not a JSON object throws. The value keeps its
     * JSON form: {"txnid":"T1"} yields "T1" with its quotes, and those exact strings are stored
     * and compared.
     */
    fun extractTxnId(jsonString: String): String {
        val gson = Json.parseToJsonElement(jsonString)
        return if (gson.jsonObject.containsKey("txnid")) {
            gson.jsonObject.getValue("txnid").toString()
        } else {
            ""
        }
    }
}
