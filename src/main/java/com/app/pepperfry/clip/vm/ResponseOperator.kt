package com.app.pepperfry.clip.vm

import androidx.appcompat.widget.j
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.functions.Function

/**
 * Turns a response that carries an error status into a failure: its error is thrown, so the
 * chain's error callback runs instead of the success one. Any other response passes on as it is.
 */
object ResponseOperator : Function<Any, Any> {
    override fun apply(response: Any): Any {
        if (response is RemoteResponse<*>) {
            j.M(response)?.let { throw it }
        }
        return response
    }
}
