/*
 * Shows a list of customer reviews passed in through the fragment arguments, lets the user up-vote
 * or down-vote each review, and hands the list back to a listener when the screen closes.
 * Arguments are read in onCreate, the view is inflated in onCreateView, and onViewCreated builds
 * the adapter from the stored list. Votes go through the VipViewModel, with an observer registered
 * for each vote. The close icon calls onBackPressed before navigating back, so the listener is
 * notified first.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.databinding.FeedbackBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest
import com.app.pepperfry.vip.models.review.Review2
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel

class CustomerReviewFragment : BaseFragment(), View.OnClickListener,
    CustomerReviewAdapter.CustomerReviewInteraction, BackPressHandler {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FeedbackBinding
    private var reviews: ArrayList<Review2>? = null
    @JvmField var adapter: CustomerReviewAdapter? = null
    private var productId: String? = null
    var listener: OnReviewsUpdatedListener? = null
    private val viewModel by lazy { getViewModel() as VipViewModel }

    override fun onVote(isUpVote: Boolean?,review: Review2, position: Int?, productId: String) {
        // Votes with no usable row index are dropped, because the observer below needs a valid
        // position.
        if (position == null || position == RecyclerView.NO_POSITION) return
        val reviewVoteRequest = ReviewVoteRequest()
        reviewVoteRequest.reviewId = review.id.toString()
        reviewVoteRequest.productId = productId
        // Both null and false count as a down-vote, and exactly one of upVote or downVote is set
        // to 1.
        if(isUpVote == true) {
            reviewVoteRequest.upVote = 1
            reviewVoteRequest.downVote = 0
        } else {
            reviewVoteRequest.upVote = 0
            reviewVoteRequest.downVote = 1
        }

        viewModel.submitReviewVote(reviewVoteRequest)
        // Every vote adds another observer, bound to the view lifecycle and given this fragment
        // and the voted row's position.
        viewModel.upOrDownVote.observe(
            viewLifecycleOwner,
            ItemChangedObserver(this, position)
        )
    }

    override fun onBackPressed(): Boolean {
        reviews?.let {
            listener?.onReviewsUpdated(it)
        }
        // Returning false leaves the back press to be handled further; this method only reports
        // the current list.
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> {
                // The listener is notified before the fragment is popped.
                onBackPressed()
                navigateBack()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, reviews stays null and onViewCreated shows no list.
            reviews = it.getParcelableArrayList<Review2>("userReview")
            productId = it.getString("productId")
        }
    }

    interface OnReviewsUpdatedListener {
        fun onReviewsUpdated(updatedReviews: ArrayList<Review2>?)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        ReviewViewModelFactory.getInstance()

    override fun getViewModelClass(): Class<out KBaseViewModel> = VipViewModel::class.java

    override fun getLayoutRes() = R.layout.fragment_customer_review

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(this)
        // When reviews is null, neither the count text nor the adapter is set.
        reviews?.let {
            binding.tvCustomerReview.text =
                getString(R.string.vip_customer_reviews_count, it.size)
            adapter =
                CustomerReviewAdapter(it, false, this , productId.toString())
            binding.rvCustomerReviews.adapter = adapter
        }
    }

}
