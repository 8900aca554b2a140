/*
 * The config and the feedback use the same URL, npsUrl, one by GET and one by POST. onViewCreated
 * attaches the adapter, wires the buttons and starts the config fetch. showConfig keeps the config
 * and fills the form from it. submit builds the request from the rating bar, the comment box and
 * the config's items. showThanks swaps the form for the thank-you panel.
 */
package com.app.pepperfry.nps.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import ch.qos.logback.core.net.d
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragmentClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.nps.adapter.NpsIssueAdapter
import com.app.pepperfry.nps.model.NpsConfig
import com.app.pepperfry.nps.model.NpsFeedbackData
import com.app.pepperfry.nps.model.SubmitFeedbackRequest
import com.app.pepperfry.nps.repo.NpsRepositoryImpl
import com.app.pepperfry.nps.repo.NpsService
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModel
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModelFactory

/**
 * Net-promoter feedback for a delivered order ("order_id"): a 0..max rating, the issues per item
 * and a comment. After sending, a thank-you with the share buttons is shown.
 */
class NpsFragment : BaseFragment() {
    companion object {
        const val CLASS_ID = 0
        const val INIT_STATE = 0
        const val REQUEST_CODE = 0
    }

    /** Records the share taps with the platform and channel picked. */
    inner class ShareTracker {
        /**
         * The label is sharePlatform when it is set, otherwise shareChannel; with neither set it
         * is null.
         */
        fun track(event: String) = AnalyticsTracker.trackEvent(event, "nps", sharePlatform ?: shareChannel)
    }

    override val layoutRes: Int = R.layout.fragment_nps
    override val viewModelClass = SubmitFeedbackViewModel::class.java
    override fun createViewModelFactory() =
        SubmitFeedbackViewModelFactory(NpsRepositoryImpl(d.d.create(NpsService::class.java)), d.f_3)

    /**
     * Lazy, so the view model is looked up on first use in onViewCreated rather than while the
     * fragment is being constructed.
     */
    private val npsViewModel by lazy { getViewModel<SubmitFeedbackViewModel>() }
    @JvmField val eventTracker = ShareTracker()
    @JvmField val configRepository = MainViewModelProvider.getViewModel()
    @JvmField var selectedIndex = 1 // Twitter's place among the config's social icons (Facebook's is the first)
    @JvmField var shareChannel: String? = null
    @JvmField var sharePlatform: String? = null
    /**
     * Created with the fragment, not with its view, so this one adapter is attached to each new
     * RecyclerView.
     */
    private val issueAdapter = NpsIssueAdapter()
    /**
     * Set only by showConfig; until the fetch succeeds, submit sends null items.
     */
    private var config: NpsConfig? = null

    /**
     * Rebuilt on each read from the order_id argument. A missing argument goes through orEmpty
     * here, while the request body in submit carries the argument as it is, which can be null.
     */
    private val npsUrl: String
        get() = UrlBuilder.buildUrl(ApiEndpoint.nps_rating.api, hashMapOf("order_id" to arguments?.getString("order_id").orEmpty()))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvNpsIssues).adapter = issueAdapter
        // Back, share and home go to shared listener classes, each given this fragment and a
        // numeric id; only submit is handled here.
        view.findViewById<View>(R.id.ivBack).setOnClickListener(MultiActionClickListener3(this, 7))
        view.findViewById<View>(R.id.ivFacebook).setOnClickListener(CartFragmentClickListener(this, 6))
        view.findViewById<View>(R.id.ivTwitter).setOnClickListener(com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher(this, 11))
        view.findViewById<View>(R.id.tvGoHome).setOnClickListener(ViewClickDispatcher(this, 5))
        view.findViewById<View>(R.id.btnSubmitNps).setOnClickListener { submit() }
        // The request runs on the io scheduler and the reply is handled on the ui one, where views
        // can be touched. The subscription is kept in the view model's disposables. Each view
        // creation fetches the config again, and a reply without data leaves the form unchanged.
        val scheduler = npsViewModel.scheduler
        npsViewModel.disposables.add(npsViewModel.repo.fetchConfig(npsUrl).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
            .subscribe({ response -> response.data?.let { showConfig(it) } }, { npsViewModel.handleError(it) }))
    }

    private fun showConfig(npsConfig: NpsConfig) {
        // Runs before the items reach the adapter, and before submit can send them, so neither
        // meets null selection lists.
        npsConfig.prepare()
        config = npsConfig
        npsViewModel.feedbackResult.postValue(npsConfig)
        // The config is stored and posted before this check, so a reply that arrives after the
        // view is gone still keeps it.
        val view = view ?: return
        view.findViewById<PfTextView>(R.id.tvNpsTitle).text = npsConfig.title
        view.findViewById<PfTextView>(R.id.tvNpsQuestion).text = npsConfig.question
        // The rating bar then runs from 0 to maxRating, for example 0..10 with the model's
        // default.
        view.findViewById<SeekBar>(R.id.sbNpsRating).max = npsConfig.maxRating
        issueAdapter.submitList(npsConfig.items)
    }

    private fun submit() {
        val view = view ?: return
        // The rating is the bar's progress when the button is tapped and the comment is trimmed.
        // The items are the config's own objects, with whatever selections they hold at that
        // moment.
        val request = SubmitFeedbackRequest(arguments?.getString("order_id"), view.findViewById<SeekBar>(R.id.sbNpsRating).progress,
            view.findViewById<EditText>(R.id.etNpsComment).text?.toString()?.trim(), config?.items)
        val scheduler = npsViewModel.scheduler
        npsViewModel.disposables.add(npsViewModel.repo.submitFeedback(npsUrl, request).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
            .subscribe({ response -> showThanks(response.data) }, { npsViewModel.handleError(it) }))
    }

    private fun showThanks(data: NpsFeedbackData?) {
        // The answer is kept before the view check, in a new LiveData that holds it.
        npsViewModel.submitFeedbackData = androidx.lifecycle.MutableLiveData(data)
        val view = view ?: return
        view.findViewById<View>(R.id.llNpsForm).hide()
        view.findViewById<View>(R.id.llNpsThanks).show()
        view.findViewById<PfTextView>(R.id.tvNpsThanks).text = data?.message
    }
}
