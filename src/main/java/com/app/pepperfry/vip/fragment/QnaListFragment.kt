/*
 * Shows a list of question-answer entries passed in through the fragment arguments and sends votes
 * on them. onViewCreated finds the close icon, heading and recycler view and wraps them in
 * ItemRowBinding. It then reads the parcelable list stored under "answer list" and keeps it in
 * answerList; when the list has entries, it sets a count heading, shows the recycler and submits
 * the list to QnaAdapter. The adapter reports clicks back through onVoteClicked, which builds an
 * UpOrDownVoteReqModel, passes it to VipViewModel and observes upOrDownVote for that row. The view
 * model comes from ReviewViewModelFactory through createViewModelFactory.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.FragmentActionClickListener
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.ItemRowBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel

class QnaListFragment : BaseFragment(), QnaAdapter.UpOrDownVoteListener {

    companion object {
        const val CLASS_ID = 0
        const val NO_INDEX = 0
    }

    override val viewModelClass: Class<out KBaseViewModel>? = VipViewModel::class.java

    override val layoutId: Int = R.layout.fragment_vip_see_more_answer

    override fun getLayoutRes(): Int {
        return layoutId
    }


    private
    /**
     * The cast relies on viewModelClass naming VipViewModel, and it first runs on the first vote.
     */
    val viewModelLazy by lazy { getViewModel() as VipViewModel }

    private
    /**
     * Each fragment has one adapter, with this fragment as its vote listener.
     */
    val adapterLazy by lazy { QnaAdapter(this) }

    val adapter: QnaAdapter
        get() = adapterLazy

    lateinit var binding: ItemRowBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required; a missing one fails with its resource name.
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeIcon))
        val title = ViewBindings.findChildViewById<PfTextView>(view, R.id.headingText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headingText))
        val divider = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvQnAList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvQnAList))
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        val customBottomSheet = view as ConstraintLayout
        binding = ItemRowBinding(
            customBottomSheet,
            close,
            title,
            divider
        )
        arguments?.let {
            val list = it.getParcelableArrayList<QuestionAnswersData>("answer list")
            // The list is stored even when null, so answerList becomes null if the key is absent;
            // with no arguments at all it keeps its initial empty list.
            answerList = list
            // An empty or missing list leaves the heading and the recycler unchanged.
            if (list != null && list.isNotEmptyList()) {
                // For five entries the count string resource is formatted with 5.
                binding.title.text = getString(
                    R.string.vip_qna_heading_count, list.size
                )
                binding.divider.show2()
                (binding.divider as RecyclerView).adapter = adapter
                adapter.submitList(list)
            }
        }
        binding.subtitle.setOnClickListener(
            FragmentActionClickListener(
                this,
                10
            )
        )
    }

    @JvmField var answerList: ArrayList<QuestionAnswersData>? = ArrayList()

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return ReviewViewModelFactory.getInstance()
    }

    override fun onVoteClicked(selected: Boolean?, item: QuestionAnswersData?, index: Int?) {
        // A null or -1 index drops the click; for any other index item must be non-null, or item!!
        // throws.
        if (index != null && index != -1) {
            val requestModel = UpOrDownVoteReqModel()
            requestModel.skuId = item!!.skuId
            requestModel.questionId = item.questionId
            // Only true counts as an upvote; false and null both send downvoteFlag 1 with
            // upvoteFlag 0.
            if (selected == true) {
                requestModel.upvoteFlag = 1
                requestModel.downvoteFlag = 0
            } else {
                requestModel.upvoteFlag = 0
                requestModel.downvoteFlag = 1
            }
            viewModelLazy.submitUpOrDownVote(requestModel)
            val observer = QnaAdapterObserver(
                this@QnaListFragment,
                index
            )
            // Each vote adds another QnaAdapterObserver for its row index, and every one stays
            // attached until the view lifecycle ends.
            viewModelLazy.upOrDownVote.observe(viewLifecycleOwner, observer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
