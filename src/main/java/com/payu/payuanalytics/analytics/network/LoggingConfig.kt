package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

object LoggingConfig : (Logging.Config) -> Unit {
    override fun invoke(p1: Logging.Config) {
        p1.logger = io.ktor.client.features.logging.d()
        // ALL logs the headers and bodies of every request and response.
        p1.level = LogLevel.ALL
    }
}
