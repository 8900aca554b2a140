package com.app.pepperfry.checkoutNew

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.functions.Consumer

/**
 * Success step of a checkout call whose answer one screen waits for: the loading state ends and
 * the answer's data (or the answer itself when it comes unwrapped) is posted to [liveData].
 */
class LiveDataResultConsumer<T>(
    private val liveData: MutableLiveData<T>,
    private val viewModel: KBaseViewModel,
    private val kind: Int
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        androidx.appcompat.widget.j.hideLoading(viewModel.loadingSource)
        val data = if (value is RemoteResponse<*>) value.data else value
        if (data != null) liveData.postValue(data as T)
    }
}

/** Success step of the payment retry call: its answer goes to the retry screen's [liveData]. */
class RetryPaymentResultConsumer<T>(liveData: MutableLiveData<T>, viewModel: KBaseViewModel) :
    Consumer<Any?> by LiveDataResultConsumer(liveData, viewModel, 1)
