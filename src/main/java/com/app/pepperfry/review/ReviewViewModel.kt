/*
 * Runs the two review requests on the IO scheduler and publishes their state to LiveData.
 * fetchReviews feeds reviewsLiveData, and writeReview feeds submitLiveData. Each call first posts
 * LOADING, then SUCCESS or ERROR once the Single finishes, switching to the UI scheduler before
 * writing. The lazy wrappers return the same LiveData instances.
 */
package com.app.pepperfry.review

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.data.models.request.RatingRequestModel
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.review.model.ReviewResponse

class ReviewViewModel(
    @JvmField val repository: ReviewRepository,
    @JvmField val scheduler: SchedulerProvider
) : KBaseViewModel() {
    @JvmField val reviewsLiveData = androidx.lifecycle.MutableLiveData<Resource<ReviewResponse>>()
    val reviewsLiveDataLazy = lazy {
        reviewsLiveData
    }
    @JvmField val submitLiveData = androidx.lifecycle.MutableLiveData<Resource<Boolean>>()
    val submitLiveDataLazy = lazy {
        submitLiveData
    }

    fun fetchReviews() {
        // LOADING is set synchronously before subscribing, so an observer sees the loading state
        // before any result arrives.
        reviewsLiveData.value = Resource(ResponseStatus.LOADING, null, null, null)
        // observeOn(ui) is needed because LiveData.value may only be set on the main thread.
        val disposable = repository.fetchReviewPage().subscribeOn(scheduler.io()).observeOn(scheduler.ui())
            .subscribe({ response ->
                reviewsLiveData.value = Resource(ResponseStatus.SUCCESS, response.data, null, null)
            }, { error ->
                reviewsLiveData.value = Resource(ResponseStatus.ERROR, null, error.message, null)
            })
        // The subscription is registered in the inherited compositeDisposable, alongside the view
        // model's other subscriptions.
        compositeDisposable.add(disposable)
    }

    fun writeReview(orderId: String?, itemId: String?, review: String?) {
        submitLiveData.value = Resource(ResponseStatus.LOADING, null, null, null)
        // The ids may be null when the fragment received no review item; they are passed through
        // unchanged.
        val disposable = repository.submitReview(RatingRequestModel().apply {
            setOrderId(orderId)
            setItemId(itemId)
            setReview(review)
        }).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
            .subscribe({
                // The response body is ignored. Any successful reply maps to data true, while an
                // error maps to false plus the throwable's message.
                submitLiveData.value = Resource(ResponseStatus.SUCCESS, true, null, null)
            }, { error ->
                submitLiveData.value = Resource(ResponseStatus.ERROR, false, error.message, null)
            })
        compositeDisposable.add(disposable)
    }
}
