package com.app.pepperfry.clip.vm

import androidx.appcompat.widget.j
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.functions.Consumer

/**
 * Turns a response that carries an error status into a failure: its error is thrown, so the
 * chain's error callback runs instead of the success one.
 */
object ResponseOperator : Consumer<Any?> {
    override fun accept(response: Any?) {
        if (response is RemoteResponse<*>) {
            j.M(response)?.let { throw it }
        }
    }
}
