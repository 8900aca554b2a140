/*
 * Drives the write-to-us query screen. It holds the reason, type and subtype sources, the verified
 * order's products and a lazily built query model, and exposes screen and loading state as
 * LiveData. verifyOrderId first syncs the screen state with a new order id and aborts if a request
 * is already in progress. It then revises the order status to get the products and publishes the
 * result on the UI scheduler.
 */
package com.app.pepperfry.writetous.query

import androidx.lifecycle.MutableLiveData
import ch.qos.logback.core.net.ssl.d
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.escalate.model.WtuProductModel
import com.app.pepperfry.writetous.query.models.QueryListResponse
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import com.app.pepperfry.writetous.query.models.WriteToUsQueryModel
import io.reactivex.Single

class WriteToUsQueryViewModel(@JvmField val repository: QueryRepository, private val scheduler: SchedulerProvider) :
    KBaseViewModel() {

    /**
     * Pairs the order id just checked with whether it was verified; it is set only on the UI
     * scheduler after a successful check.
     */
    @JvmField val loadingState = androidx.lifecycle.MutableLiveData<Pair<String?, Boolean>>()

    @JvmField var queryListResponse: QueryListResponse? = null
    @JvmField var reasonSource: QueryListResponse.QueryReasonSource? = null
    @JvmField var typeSource: QueryListResponse.QueryOrder? = null
    @JvmField var subTypeSource: QueryListResponse.QueryItem? = null
    /** The products of the verified order, in the product spinner's order. */
    @JvmField var productList: List<WtuProductModel> = emptyList()

    private var _queryModel: WriteToUsQueryModel? = null
    /**
     * Built on first read and then reused. When a user is stored, its name, email and phone are
     * copied in, and a missing email or phone becomes an empty string.
     */
    val queryModel: WriteToUsQueryModel
        get() {
            if (_queryModel == null) {
                _queryModel = WriteToUsQueryModel()
                PreferenceUtils.getUser()?.let {
                    _queryModel!!.userName = it.fullName
                    _queryModel!!.userEmail = it.userEmail ?: ""
                    _queryModel!!.userPhone = it.userMobile ?: ""
                }
            }
            return _queryModel as WriteToUsQueryModel
        }
    var screenState = androidx.lifecycle.MutableLiveData<QueryReasonScreenStateModel>()

    /**
     * False while a verification chain runs, so further calls to verifyOrderId are ignored until
     * that chain succeeds or fails.
     */
    var canSubmit = true

    fun verifyOrderId(orderId: String) {
        val model = screenState.value
        // Runs only for a new id. If the state's orderId is "A", a call with "A" does nothing and
        // a call with "B" starts the check; with no screen state, nothing runs.
        if (canSubmit && model != null && model.orderId != orderId) {
            // Cleared here and set back once verification succeeds or fails, along with the loading source.
            canSubmit = false
            loadingSource.postValue(true)
            val synced = Single.just(model)
                .subscribeOn(scheduler.computation())
                .doOnSuccess { repository.syncOrderIdWithReasonSelection(it, orderId) }
            // Throwing RequestInProgressException skips the revision and success steps and ends in
            // the error handler.
            val checked = synced.map {
                if (repository.isRequestInProgress(it)) {
                    throw RequestInProgressException()
                } else {
                    it
                }
            }
                .subscribeOn(scheduler.io())
            val revised = checked.observeOn(scheduler.computation())
                .doOnSuccess {
                    canSubmit = true
                    loadingSource.postValue(false)
                }.doOnSuccess {
                    // The product list comes from the repository's revision of this order id and
                    // is stored before the UI step runs.
                    productList = repository.reviseOrderIdStatus(orderId, it)
                }
            d.addDisposable(
                revised.observeOn(scheduler.ui()).doOnSuccess {
                    loadingState.value = Pair(orderId, it.isOrderIdVerified)
                }
                    .subscribe(
                        {
                            // The same state object that was synced and revised is set again, so
                            // observers see its changed fields.
                            screenState.value = it
                        }, {
                            canSubmit = true
                            if (it is RequestInProgressException) {
                                pendingRequests.add(it)
                                loadingSource.postValue(false)
                            } else {
                                it.printStackTrace()
                                loadingSource.postValue(false)

                            }
                        }
                    ), disposables
            )
        }
    }

    private val pendingRequests = ArrayList<Throwable>()
}
