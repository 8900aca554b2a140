/*
 * Shows the user's reviews. On view creation it observes the review LiveData, starts the fetch and
 * sends a screen analytics event. Each emitted Resource goes through renderData, which shows the
 * loader, fills the RecyclerView, or falls back to the empty-state layout. The view model comes
 * from ReviewDependencies.factory, so its repository is shared with the write-review screen.
 */
package com.app.pepperfry.review.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.bindText
import com.app.pepperfry.kbase.extensions.gone
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.visible
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.review.ReviewDependencies
import com.app.pepperfry.review.ReviewViewModel
import com.app.pepperfry.review.adapter.ReviewItemAdapter
import com.app.pepperfry.review.model.ReviewResponse
import com.segment.analytics.f0
import kotlinx.android.synthetic.main.fragment_review_listing.*

class ReviewListingFragment : BaseFragment() {

    companion object {
        const val CLASS_ID = 0
    }

    override val layoutRes = R.layout.fragment_review_listing
    override val viewModelClass = ReviewViewModel::class.java
    // The cast to ReviewViewModel is deferred until first use in onViewCreated.
    private val viewModelLazy = lazy {
        viewModel as ReviewViewModel
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewDependencies.factory

    override fun getLayoutRes() = layoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar, R.string.review_title, null)
        setBackNavigationIcon(toolbar, true)

        // Observing before fetchReviews means the LOADING value set inside it reaches renderData.
        observe(viewModelLazy.value.reviewsLiveDataLazy.value, ::renderData)
        viewModelLazy.value.fetchReviews()

        // Segment screen event for the reviews page
        val properties = f0()
        properties["page_type"] = "My Account"
        properties["page_name"] = "My Reviews"
        androidx.core.util.e.putSessionProperties("fet-id", properties, "pf_session_id", "platform", "app_android")
        androidx.core.graphics.e.screen(PfApplication.instance, "My Account", "My Reviews", properties)
    }

    private fun renderData(resource: Resource<ReviewResponse>) {
        when {
            resource.isLoading -> showLoader()
            else -> {
                // Every non-loading state lands here. For example, SUCCESS with three items fills
                // the list. SUCCESS with an empty or null item list goes to the empty state. ERROR
                // carries null data, so showReviews(null) shows the empty layout without setting
                // its texts.
                resource.data?.reviewRatingItems?.let { reviews ->
                    hideLoader()
                    setToolbarTitle(resource.data.pageTitle)
                    if (reviews.isNotEmpty()) {
                        // A new adapter is attached on every render that has items.
                        val adapter = ReviewItemAdapter()
                        rvRatingAndReviews.adapter = adapter
                        adapter.reviewResponse = resource.data
                        adapter.submitList(reviews)
                    } else {
                        showReviews(resource.data)
                    }
                } ?: showReviews(resource.data)
            }
        }
    }

    // Switches to the empty state. The text, image and button are filled only when a response is
    // present, and the button label falls back to the go_to_home string when continueButtonText is
    // null.
    private fun showReviews(reviewResponse: ReviewResponse?) {
        hideLoader()
        rvRatingAndReviews.gone()
        layoutEmpty.visible()
        reviewResponse?.let { response ->
            tvNoReviewsText.bindText(response.emptyReviewHeading)
            tvNoReviewsMsg.bindText(response.emptyReviewSubheading)
            ivNoReview.loadImage(response.emptyReviewImage, false)
            tvEmptyButton.text =
                response.continueButtonText ?: getString(R.string.go_to_home)
            // The empty-state button only navigates back, whatever its label says.
            tvEmptyButton.setOnClickListener {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
