/*
 * Shows an omnichannel landing screen whose source url and optional "section" query parameter
 * arrive as fragment arguments in onCreate. onViewCreated wires the toolbar, the card list and a
 * LiveData observer, then fetches landing data only when the view model has none yet, or leaves
 * with an error toast when the url is empty. Each landing emission fills the heading, an optional
 * bespoke form button and the card list, and may scroll to a card. The adapter calls back through
 * HomeInteractions, and each callback builds an argument Bundle and replaces the screen through
 * Navigator2.
 */
package com.app.pepperfry.omnichannel.landing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.f
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.j
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.application.ResultMapper
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.MultiCallback
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.StudioLandingPageAnalyticsSource
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter
import com.app.pepperfry.omnichannel.landing.models.OCLandingListItemModel
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel
import com.app.pepperfry.omnichannel.landing.repovm.LandingViewModel
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment
import com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment
import com.app.pepperfry.studio.events_list.StudioEventsListFragment

/**
 * The viewModel from BaseFragment is cast to LandingViewModel, so viewModelClass and
 * createViewModelFactory must keep producing that type.
 */
internal class OcLandingFragment : BaseFragment(), HomeLandingAdapter.HomeInteractions {
    /**
     * Parsed from the url in onCreate; it stays null without arguments, and the null-aware equals
     * in handleLandingData then simply fails to match.
     */
    private var section: String? = null
    /**
     * The cast is deferred until first use, in onViewCreated or a later adapter callback.
     */
    private val viewModelLazy = lazy { viewModel as LandingViewModel }
    /**
     * The adapter gets this fragment as its HomeInteractions, so every card click lands in the
     * overrides below.
     */
    private val adapterLazy = lazy { HomeLandingAdapter(this) }
    private val helperLazy = lazy { LandingHelper() }
    /**
     * Starts empty, so a missing "url" argument sends onViewCreated down the error branch.
     */
    private var url: String = ""

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(
            requireView().findViewById<Toolbar>(R.id.toolbar),
            "",
            intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
        )
        requireView().findViewById<RecyclerView>(R.id.rvOcLanding).adapter = adapterLazy.value

        BottomBarController.instance.showBottomBar()
        // Each landing emission goes to handleLandingData, including a value the view model
        // already holds when the view is recreated.
        observe(viewModelLazy.value.landing, this::handleLandingData)

        if (url.isNotEmptyString()) {
            // The url is stored on the shared BookingUrls object before any request is made.
            OmnichannelComponent.BookingUrls.url = url
            val landingViewModel = viewModelLazy.value
            // Fetch the landing data unless it is already loaded
            if (landingViewModel.landing.value == null) {
                j.showLoading(landingViewModel.loadingSource)
                // The request runs on the io scheduler and delivers on the ui scheduler, so both
                // result callbacks may touch views.
                val request = landingViewModel.repo
                    .fetchLanding(landingViewModel.toApiUrl(url))
                    .subscribeOn(landingViewModel.scheduler.io())
                    .observeOn(landingViewModel.scheduler.ui())
                // The mapper marks the "call us" card's position; the screen state is the data.
                val mapped = j.v(io.reactivex.internal.operators.single.SingleMap(request, ResultMapper.queryMapper))
                    .map { (it as RemoteResponse<*>).data }
                // The first consumer receives the mapped data on success and the second receives
                // any error.
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>(
                    MultiCallback(landingViewModel, 7),
                    CouponCallbackDispatcher(landingViewModel, 5)
                )
                mapped.subscribe(observer)
                // Adding the observer to the view model's composite disposable means disposing
                // that composite also cancels this request.
                landingViewModel.compositeDisposable.add(observer)
            }
        } else {
            // An empty url cannot be loaded, so the user is told and the screen is popped at once.
            showToastByRes(R.string.something_went_wrong)
            Navigator2.instance.popBackStack()
        }
        requireView().findViewById<LinearLayout>(R.id.backBtnLayout).show()
        requireView().findViewById<ImageView>(R.id.ivBackCLP).setOnClickListener(
            ViewClickDispatcher(this,12))
        // The analytics event fires on every view creation, including returns from the back stack.
        helperLazy.value.track()
    }

    /**
     * Same as onViewAllClicked except that detect_location is true; both pass the view model's
     * city and marker data with no url.
     */
    override fun onScrolledToEnd() {
        val (item1, item2) = viewModelLazy.value.getStudioMapInfo()
        val fragment: Fragment = StudioLocatorFragment()
        val bundle = Bundle()
        bundle.putString("url", null)
        bundle.putBoolean("detect_location", true)
        bundle.putParcelable("cities_data", item1)
        bundle.putParcelableArrayList("marker_data", item2)
        fragment.arguments = bundle
        Navigator2.instance.replaceFragment(fragment, true)
    }

    override fun onViewAllClicked() {
        val (item1, item2) = viewModelLazy.value.getStudioMapInfo()
        val fragment: Fragment = StudioLocatorFragment()
        val bundle = Bundle()
        bundle.putString("url", null)
        bundle.putBoolean("detect_location", false)
        bundle.putParcelable("cities_data", item1)
        bundle.putParcelableArrayList("marker_data", item2)
        fragment.arguments = bundle
        Navigator2.instance.replaceFragment(fragment, true)
    }

    /**
     * Opens the locator at the city's target url with no preloaded map data and no location
     * detection.
     */
    override fun onCategoryClicked(studioCity: OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel) {
        val fragment: Fragment = StudioLocatorFragment()
        val bundle = Bundle()
        bundle.putString("url", studioCity.targetUrl)
        bundle.putBoolean("detect_location", false)
        bundle.putParcelable("cities_data", null)
        bundle.putParcelableArrayList("marker_data", null)
        fragment.arguments = bundle
        Navigator2.instance.replaceFragment(fragment, true)
    }

    override fun openFragment(f: Fragment) {
        Navigator2.instance.replaceFragment(f, true)
    }

    /**
     * The label string is handed to dialNumber as the number to dial.
     */
    override fun onBrandSelected(lable: String) {
        dialNumber(lable)
    }

    override fun onBannerClicked(bespoke: OcEventItemModel) {
        val fragment: Fragment = EventRsvpFragment()
        val bundle = Bundle()
        bundle.putParcelable("event", bespoke)
        fragment.arguments = bundle
        Navigator2.instance.replaceFragment(fragment, true)
    }

    /**
     * A null item still opens OcVipFragment, with a null "url" argument.
     */
    override fun onItemClicked(item: OCLandingListItemModel?) {
        val fragment: Fragment = OcVipFragment()
        val bundle = Bundle()
        bundle.putString("url", item?.url)
        fragment.arguments = bundle
        Navigator2.instance.replaceFragment(fragment, true)
    }

    override fun updateScreenTitle() {}

    override fun onSearchOpened() {
        val fragment = StudioEventsListFragment.newInstance()
        Navigator2.instance.replaceFragment(fragment, true)
    }

    /**
     * Urls that fail isNotEmptyString are dropped with no feedback.
     */
    override fun onUrlClicked(url: String?) {
        if (url.isNotEmptyString()) f.c(Navigator2.instance, url, null)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelComponent.BookingUrls.landingViewModelFactory

    override val viewModelClass: Class<LandingViewModel> = LandingViewModel::class.java
    override fun getLayoutRes(): Int {
        return R.layout.fragment_oc_landing
    }

    /**
     * Runs on every landing emission and rebuilds the heading, form button and card list from that
     * single model.
     */
    private fun handleLandingData(data: LandingSectionModel) {
        requireView().findViewById<PfTextView>(R.id.tvheading).text = data.title
        // The bespoke form bar is made visible and labelled only when the model carries a form.
        data.bespokeForm?.let { form->
            requireView().findViewById<View>(R.id.viewOcLandingBookFC).show()
            requireView().findViewById<PfTextView>(R.id.tvContinue).text = form.label
            requireView().findViewById<PfTextView>(R.id.tvContinue).setOnClickListener(
                MultiActionClickListener3(this,9))
        }
        adapterLazy.value.setItems(data.cards)

        //Move to specific card if pre selected section was clicked
        if (section.equals("buy_on_phone")) {
            // For example, a url carrying section=buy_on_phone scrolls the list to the card index
            // in position, which the mapper set in onViewCreated; a null position leaves the list
            // at its top.
            data.position?.toInt()?.let { position ->
                requireView().findViewById<RecyclerView>(R.id.rvOcLanding)?.let { list ->
                    list.scrollToPosition(position)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs before onViewCreated, so url and section are ready when loading starts; the "" default
     * keeps url non-null even if the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url", "")
            section = Navigator2.getQueryParam(url, "section")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inner so it can reach the fragment, though track uses nothing from it.
     */
    inner class LandingHelper {

        /**
         * Sends a StudioLandingPageAnalyticsSource event through LmsTracker.
         */
        fun track() {
            LmsTracker.track(StudioLandingPageAnalyticsSource(), false)
        }
    }
}
