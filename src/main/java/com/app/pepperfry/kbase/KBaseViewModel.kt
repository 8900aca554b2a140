/*
 * Base view model that owns the shared Rx subscriptions, the loading and error LiveData, and a few
 * product calls. fetchProduct, checkProductAvailability and removeFromWishlist each build a Single
 * from the product actions API on the io scheduler. Each subscribes a ConsumerSingleObserver whose
 * consumers fill a new LiveData returned to the caller, and adds that observer to disposables,
 * which onCleared disposes. Errors flow into errorSource, which handleError also posts to; error
 * and the getter aliases expose that same object.
 */
package com.app.pepperfry.kbase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.h
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpCallback
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.productactions.ProductActionsViewModel
import com.app.pepperfry.productactions.ProductAddedConsumer
import com.app.pepperfry.productactions.WishlistRemoveErrorConsumer
import com.app.pepperfry.productactions.WishlistRemoveSuccessConsumer
import com.app.pepperfry.productactions.models.CartActionResponse
import com.app.pepperfry.productactions.models.RemoveFromCartRequest
import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class KBaseViewModel : androidx.lifecycle.a0() {
    /**
     * compositeDisposable is the same object under another name, so whatever is added through
     * either one is disposed by onCleared.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField val compositeDisposable: io.reactivex.disposables.CompositeDisposable = disposables
    val loadingSource: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val errorSource: MutableLiveData<Throwable> by lazy { MutableLiveData() }
    val errorData get() = errorSource
    val schedulerProvider: SchedulerProvider get() = d.scheduler

    // Older names of loadingSource.
    fun getLoadingState() = loadingSource
    fun getLoadingView() = loadingSource
    fun getErrorState() = errorSource

    val error: LiveData<Throwable> by lazy { errorSource }

    val loading: LiveData<Boolean> by lazy { loadingSource }

    /**
     * Reading this creates productActions on first use, as any of the product calls below also
     * does.
     */
    val productActionsRepository get() = productActions.repository

    val productActions: ProductActionsViewModel by lazy {
        ProductActionsProvider.getService()
    }

    fun fetchProduct(
        productId: String,
    ): LiveData<CartActionResponse> {
        val actions = productActions
        val onError = errorSource
        val result = MutableLiveData<CartActionResponse>()
        // An id that fails isNotEmptyString sends no request. The error is posted to errorSource,
        // and the returned LiveData never receives a value.
        if (productId.isNotEmptyString) {
            val request = actions.api.fetchProduct(
                RemoveFromCartRequest(listOf(productId), "0", null, null)
            ).subscribeOn(actions.schedulers.io())
            val single = h.observeOnMain(actions.schedulers, request)
            val observer = ConsumerSingleObserver(
                ProductAddedConsumer(actions, productId, result),
                OtpCallback(actions, onError, 1)
            )
            single.subscribe(observer)
            // Once onCleared has disposed this observer, a late response is dropped rather than
            // posted into result.
            disposables.add(observer)
        } else {
            onError.postValue(HttpErrorException("Invalid product"))
        }
        return result
    }

    fun toApiUrl(pfUrl: String): String {
        if (pfUrl.isEmpty()) return pfUrl

        var url = pfUrl
        url = url.replace("https://www.shop.example", "https://api.shop.example/v2")
        val isEndsWithAPendingSlash = url.last() == '/'
        if (isEndsWithAPendingSlash)
            url = url.removeSuffix("/")

        return url
    }

    /**
     * Runs the block on Dispatchers.IO within viewModelScope, so clearing the view model cancels
     * it. runCatching swallows anything the block throws, so a failure reaches neither errorSource
     * nor the caller.
     */
    protected fun fire(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching { block.invoke(this) }
        }
    }

    fun onError(err: Throwable) = handleError(err)

    /**
     * postValue lets this run off the main thread. If several errors are posted before the main
     * thread runs, observers receive only the last one.
     */
    fun handleError(err: Throwable) {
        androidx.appcompat.widget.j.hideLoading(loadingSource)
        errorSource.postValue(err)
    }

    /**
     * Follows the same pattern as fetchProduct but with a Boolean result. Here the error consumer
     * receives result as well as errorSource.
     */
    fun checkProductAvailability(
        productId: String,
    ): LiveData<Boolean> {
        val actions = productActions
        val onError = errorSource
        val result = MutableLiveData<Boolean>()
        if (productId.isNotEmptyString) {
            val request = actions.api.checkProductAvailability(productId).subscribeOn(actions.schedulers.io())
            val single = h.observeOnMain(actions.schedulers, request)
            val observer = ConsumerSingleObserver(
                WishlistRemoveSuccessConsumer(actions, productId, result),
                WishlistRemoveErrorConsumer(result, actions, onError)
            )
            single.subscribe(observer)
            disposables.add(observer)
        } else {
            onError.postValue(HttpErrorException("Invalid product"))
        }
        return result
    }

    /** Removes the product from the wishlist: true is posted on success, false on failure. */
    fun removeFromWishlist(productId: String): LiveData<Boolean> {
        val actions = productActions
        val result = MutableLiveData<Boolean>()
        // Unlike the two calls above, this one sends the request without first checking the id.
        val single = h.observeOnMain(actions.schedulers, actions.api.removeFromWishlist(productId).subscribeOn(actions.schedulers.io()))
        val observer = ConsumerSingleObserver(
            WishlistRemoveSuccessConsumer(actions, productId, result),
            WishlistRemoveErrorConsumer(result, actions, errorSource)
        )
        single.subscribe(observer)
        disposables.add(observer)
        return result
    }

    override fun onCleared() {
        super.onCleared()
        // After this, adding to disposables disposes the new observer at once. A product call made
        // later still sends its request but never delivers a result.
        disposables.dispose()
    }

    /**
     * Unlike the postValue used elsewhere, setValue must run on the main thread.
     */
    fun clearError() = errorSource.setValue(null)

    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = com.app.pepperfry.application.PfApplication.instance
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        // Returns false when the service is not a ConnectivityManager or when there is no active
        // network.
        return cm?.activeNetworkInfo?.isConnected == true
    }
    /**
     * This is re-read on every access, so it follows the stored user as that user changes.
     */
    val isLoggedIn get() = PreferenceUtils.getLoggedInUser() != null
}

// The loading flag and schedulers under the names screens read them by; a view model's own
// member of the same name takes precedence.
val KBaseViewModel.loadingState: MutableLiveData<Boolean> get() = loadingSource
val KBaseViewModel.schedulers: SchedulerProvider get() = schedulerProvider
