package com.app.pepperfry.kbase.networking

/** The outcome of one call that is combined with others: its payload, or the error that stopped it. */
class ApiResult<out T>(val data: T?, val error: Throwable? = null)
