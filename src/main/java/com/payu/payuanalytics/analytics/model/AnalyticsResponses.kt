package com.payu.payuanalytics.analytics.model

import kotlinx.serialization.Serializable

/** The analytics server's answer to an upload; only its status is read. */
@Serializable
data class PayUResponse(val status: String? = null, val message: String? = null)

/** The CleverTap upload answer: status "success", "partial" or an error. */
@Serializable
data class ClevertapResponse(val status: String? = null, val processed: Int? = null, val unprocessed: List<String>? = null)
