/*
 * Turns need-help results into LiveData for the screen. The complaint form goes into formLiveData
 * as a Resource with success or error status. Cancel-item results go into ordersLiveData after the
 * base class's loading flag is cleared. The callbacks set values directly, so they must run on the
 * main thread.
 */
package com.app.pepperfry.needhelp

import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.needhelp.contract.NeedHelpService
import com.app.pepperfry.needhelp.model.HelpResponse
import com.app.pepperfry.your_orders.models.ItemCancelModel

class NeedHelpViewModel(private val repo: NeedHelpService,
                        private val scheduler: SchedulerProvider) : KBaseViewModel() {

    private val _formLiveData = androidx.lifecycle.MutableLiveData<Resource<HelpResponse>>()
    @JvmField val formLiveData : androidx.lifecycle.MutableLiveData<Resource<HelpResponse>> = _formLiveData
    private val _ordersLiveData = androidx.lifecycle.MutableLiveData<ItemCancelModel>()
    @JvmField val ordersLiveData : androidx.lifecycle.MutableLiveData<ItemCancelModel> = _ordersLiveData

    // The help page's result under the names the screen and its callbacks use.
    val needHelpData get() = formLiveData
    val needHelpMutableData get() = formLiveData
    @JvmField val helpResource = _formLiveData
    // The cancel-widget result of the clicked item.
    val ordersData get() = ordersLiveData
    val ordersMutableData get() = ordersLiveData
    val repository: NeedHelpService get() = repo

    fun getLoadingLiveData() = loadingSource

    fun onNeedHelpDataLoaded(response: RemoteResponse<HelpResponse>?) {
        val data = response?.data
        // A null response and a response with null data both become ERROR with the message No
        // Data.
        formLiveData.value = if (data != null) Resource(ResponseStatus.SUCCESS, data, null)
        else Resource(ResponseStatus.ERROR, null, "No Data")
    }

    fun onNeedHelpDataFailed(error: Throwable) {
        // The message comes from the throwable and may be null.
        formLiveData.value = Resource(ResponseStatus.ERROR, null, error.message)
    }

    fun onCancelItemDataLoaded(model: ItemCancelModel?) {
        loadingSource.value = false
        // A null model is posted as it is, so observers must handle null.
        ordersLiveData.value = model
    }

    fun onCancelItemDataFailed(error: Throwable) {
        loadingSource.value = false
        handleError(error)
    }
}
