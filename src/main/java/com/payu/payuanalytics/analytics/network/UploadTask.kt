/*
 * Sends one analytics upload as an HTTP POST. push builds a new Ktor client with the logging
 * feature installed, lets the BaseAnalytics handler fill in the request for url, and passes the
 * response back to the same handler. Any Throwable along the way goes to the handler's onEvent
 * instead of propagating.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.BaseAnalytics
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class UploadTask(
    val handler: BaseAnalytics,
    val url: String
) {

    object LoggingClientConfig : (HttpClientConfig<*>) -> Unit {
        override fun invoke(p1: HttpClientConfig<*>) {
            p1.install(Logging, LoggingConfig)
        }
    }

    val loggingEnabled = false

    // Logs the message in chunks of at most 4000 characters
    fun logChunked(message: String) {
        if (loggingEnabled) {
            // Recurses on the tail, so a 9000-character message goes out as pieces of 4000, 4000
            // and 1000 characters, each with the same prefix.
            if (message.length > 4000) {
                io.ktor.client.features.logging.d().log("KMM LOG FINAL${message.substring(0, 4000)}")
                logChunked(message.substring(4000))
            } else {
                io.ktor.client.features.logging.d().log("KMM LOG FINAL$message")
            }
        }
    }

    suspend fun push()  {
        try {
            logChunked(url)
            val client = HttpClient(LoggingClientConfig)
            val requestBuilder = handler.configureRequest(HttpRequestBuilder(), url.toString())
            // Set after configureRequest, so POST replaces any method the handler chose.
            requestBuilder.method = HttpMethod.Post
            try {
                val response = client.request<HttpResponse>(requestBuilder)
                handler.handleResponse(response)
            } finally {
                // Runs whether the request or handleResponse succeeds or throws, so the client
                // made for this call is always closed.
                client.close()
            }
        } catch (ex: Throwable) {
            handler.onEvent()
        }
    }

}
