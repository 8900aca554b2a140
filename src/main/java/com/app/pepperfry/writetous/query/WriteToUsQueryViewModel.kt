package com.app.pepperfry.writetous.query

import androidx.lifecycle.MutableLiveData
import androidx.room.h
import ch.qos.logback.core.net.ssl.d
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.query.models.QueryListResponse
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import com.app.pepperfry.writetous.query.models.WriteToUsQueryModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.a_2
import io.reactivex.internal.operators.single.b

/**
 * Holds the write-to-us form model and screen state, and runs order ID verification.
 */
class WriteToUsQueryViewModel(private val repository: QueryRepository, private val scheduler: SchedulerProvider) :
    KBaseViewModel() {

    val loadingState: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    var queryRepository: QueryListResponse? = null
    var reasonSource: QueryListResponse.QueryReasonSource? = null
    var typeSource: QueryListResponse.QueryOrder? = null
    var subTypeSource: QueryListResponse.QueryItem? = null

    private var _queryModel: WriteToUsQueryModel? = null
    /**
     * Built once, on first read, and prefilled from the stored user if there is one; a missing
     * email or mobile becomes an empty string.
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
    /**
     * Must be assigned before verifyOrderId is called, or Kotlin throws on access.
     */
    lateinit var screenState: MutableLiveData<QueryReasonScreenStateModel>

    private var canSubmit = true

    /**
     * Does nothing while a verification is running, when the screen state is null, or when the
     * order ID matches the current one.
     */
    fun verifyOrderId(orderId: String) {
        val model = screenState.value
        if (canSubmit && model != null && model.orderId != orderId) {
            // Cleared here and set back only by the later step that also stops the loading source.
            canSubmit = false
            loadingSource.j(true)
            val synced = Single.just(model)
                .g(scheduler.computation())
                .c { repository.syncOrderIdWithReasonSelection(it, orderId) }
            val checked = b(synced) {
                // A request already in flight fails the chain with RequestInProgressException
                // instead of passing the model on.
                if (repository.isRequestInProgress(it)) {
                    throw RequestInProgressException()
                } else {
                    return@b it
                }
            }
                .g(scheduler.io())
            val revised = h.b(scheduler, checked)
                .c {
                    canSubmit = true
                    loadingSource.j(false)
                    it
                }.c {
                    repository.reviseOrderIdStatus(orderId, it)
                }
            d.c(
                a_2(revised) {
                    // Publishes the order ID together with its verified flag.
                    loadingState.value = Pair(orderId, it.isOrderIdVerified)
                }
                    .subscribe(
                        {
                            screenState.value = it
                        }, {
                            // In-progress errors go to pendingRequests and are not logged.
                            if (it is RequestInProgressException) {
                                pendingRequests.add(it)
                            } else {
                                it.printStackTrace()
                                loadingSource.j(false)

                            }
                        }
                    ), disposables
            )
        }
    }

    /**
     * Initialized at construction, so it exists before verifyOrderId can run even though it is
     * declared last.
     */
    private val pendingRequests = ArrayList<Throwable>()
}
