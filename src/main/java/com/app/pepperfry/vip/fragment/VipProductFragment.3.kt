package com.app.pepperfry.vip.fragment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.user.account.ui.ImagePickerSheet.AccountUiListener
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest
import com.app.pepperfry.vip.models.review.Review2
import com.app.pepperfry.vip.vm.CartOrErrorConsumer
import com.app.pepperfry.vip.vm.HomeDataConsumer

class VipProductFragment : BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener, BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction, View.OnClickListener, LocationHelper.ListenerA,
    OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener,
    ItemActionListener, CustomerReviewAdapter.CustomerReviewInteraction, AccountUiListener,
    CustomerReviewFragment.OnReviewsUpdatedListener {

    @JvmField
    val lazyValue: kotlin.n

    inner class Inner

    fun loadBanner() {
        val viewModel = getViewModel()
        val current: LiveData<String>? = viewModel.bannerList
        val bannerList: MutableLiveData<String>
        // Reuse the banner data that is already loaded, otherwise request it again
        if (current != null && current.value != null) {
            bannerList = viewModel.bannerList ?: throw UninitializedPropertyAccessException("getBannerList")
        } else {
            viewModel.reset()
            viewModel.bannerList = MutableLiveData()
            // The network call runs on the io scheduler, and results are delivered on the ui
            // scheduler.
            val disposable = viewModel.repository.fetch("https://api.shop.example/homeapp-api/static-block/identifier/vip_banner")
                .subscribeOn(viewModel.schedulers.io())
                .observeOn(viewModel.schedulers.ui())
                .map(androidx.room.c.c)
                .subscribe(HomeDataConsumer(viewModel, 1), CartOrErrorConsumer(viewModel, 2))
            // Kept in compositeDisposable so the request is disposed together with the other
            // subscriptions held there.
            viewModel.compositeDisposable.add(disposable)
            bannerList = viewModel.bannerList ?: throw UninitializedPropertyAccessException("getBannerList")
        }
        observeLiveData(bannerList, BannerObserver(this))
    }

    override fun onReviewVote(isUpVote: Boolean?, review: Review2?, position: Int?, productId: String) {
        // A null or -1 position sends no vote.
        if (position != null && position != -1) {
            val request = ReviewVoteRequest()
            // A non-null position is taken to mean the review is present; a null review throws
            // here.
            request.reviewId = review!!.id.toString()
            request.productId = productId
            // A null isUpVote counts as a downvote, so exactly one of upvote and downvote is 1.
            if (isUpVote == true) {
                request.upvote = 1
                request.downvote = 0
            } else {
                request.upvote = 0
                request.downvote = 1
            }
            getViewModel().voteReview(request)
            // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed;
            // the position tells it which row to update.
            getViewModel().voteResponse().observe(viewLifecycleOwner, ReviewVoteObserver(this, position))
        }
    }
}
