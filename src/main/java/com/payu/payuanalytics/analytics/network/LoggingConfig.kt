package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

object LoggingConfig : (Logging.Config) -> Unit {
    override fun invoke(p1: Logging.Config) {
        p1.logger = io.ktor.client.features.logging.d()
        // INFO logs only the basic request and response line, without headers or bodies.
        p1.level = LogLevel.INFO
    }
}
