/*
 * Bottom sheet that loads the feedback reasons and posts the picked reason with a comment.
 * onViewCreated wires the views and starts the reasons request, which runs on the view model's io
 * scheduler and delivers on its ui scheduler. A response that carries data is pushed into the view
 * model's mainListLiveData, which the sheet observes; a failure shows a toast. Both requests are
 * added to the view model's composite disposable, so they follow the view model's lifetime rather
 * than the view's. The binding exists only between onCreateView and onDestroyView, and every
 * handler returns early while it is null.
 */
package com.app.pepperfry.clip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.FeedbackRequestModel
import com.app.pepperfry.clip.models.ResponseFeedbackModel
import com.app.pepperfry.clip.networking.ClipViewModelHolder
import com.app.pepperfry.clip.vm.ClipViewModel
import com.app.pepperfry.databinding.FragmentClipFeedbackBinding
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.showToast

/**
 * Listing feedback sheet: the reasons come from the feedback endpoint, the chosen reason and
 * the comment are posted with the listing's url (CATEGORY_URL) and product name.
 */
class ClipFeedbackFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    @JvmField var binding: FragmentClipFeedbackBinding? = null

    @JvmField
    var reasons: List<ResponseFeedbackModel>? = null

    /** The option id of the picked reason; INDEX_ZERO while none is picked. */
    @JvmField
    var selectedReasonId: Int = INDEX_ZERO

    /**
     * Lazy, so the view model is first looked up on use, after the fragment is attached. Because
     * the provider is scoped to this fragment, every lookup returns the same instance.
     */
    private val viewModel: ClipViewModel by lazy {
        ViewModelProvider(this, ClipViewModelHolder.getViewModel())[ClipViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentClipFeedbackBinding.inflate(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local non-null copy; returns at once if the view is already gone.
        val binding = binding ?: return
        viewModel.mainListLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 0))
        binding.layoutFeedback.reasonDropdown.setOnItemClickListener(SwitchingItemClickListener(this, 0))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvNeedHelp.setOnClickListener { ai.welraro.android.wrapper.sdk.a_2(this, 0).e() }
        binding.layoutFeedback.btnSubmit.setOnClickListener { submit() }
        // If the repository returns a null Single, the safe calls skip the whole chain, so nothing
        // is subscribed and no disposable is added. A response with null data leaves the live data
        // unchanged.
        viewModel.clipRepository.fetchFeedbackReasons(viewModel.buildFeedbackParams(0, true))
            ?.subscribeOn(viewModel.schedulers.io())?.observeOn(viewModel.schedulers.ui())
            ?.subscribe({ response -> response.data?.let { viewModel.mainListLiveData.setValue(it) } },
                { context?.showToast(R.string.something_went_wrong) })
            ?.let { viewModel.compositeDisposable.add(it) }
    }

    /** A reason is required: without one the error shows and nothing is sent. */
    private fun submit() {
        val binding = binding ?: return
        if (selectedReasonId == INDEX_ZERO) {
            binding.layoutFeedback.reasonError.show()
            return
        }
        // A missing comment, url or product name becomes an empty string, so the request never
        // carries null for them.
        val request = FeedbackRequestModel(
            binding.layoutFeedback.etComment.text?.toString() ?: "",
            arguments?.getString("CATEGORY_URL") ?: "",
            arguments?.getString("PRODUCT_NAME") ?: "",
            selectedReasonId
        )
        // The sheet closes whether the post succeeds or fails. dismissAllowingStateLoss lets it
        // close even when the callback arrives after the host's state was saved.
        viewModel.clipRepository.submitFeedback(viewModel.buildFeedbackParams(0, true), request)
            ?.subscribeOn(viewModel.schedulers.io())?.observeOn(viewModel.schedulers.ui())
            ?.subscribe({ dismissAllowingStateLoss() }, { dismissAllowingStateLoss() })
            ?.let { viewModel.compositeDisposable.add(it) }
    }

    fun showSheet(manager: FragmentManager, tag: String?) = show(manager, tag)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view; later callbacks then see null and return.
        binding = null
    }

    companion object {
        const val INDEX_ZERO = 0
    }
}
