/*
 * Drives the home screen: it binds the home layout, fills a RecyclerView through a
 * HomeDelegateAdapter that calls back into this fragment as HomeInteraction, and reacts to
 * observers on the view model's homeItems and on app-wide main, refresh and banner events. In
 * onViewCreated it also hooks pull-to-refresh, may schedule a sign-up sheet for guests, sends one
 * home-viewed LMS event and a Segment screen call, and on Android 13 and later asks for
 * notification permission. Wishlist taps go to toggleWishlist, whose reply redraws the row, shows
 * a snackbar and sends product analytics. The binding set in onCreateView must exist before
 * onStart, onViewCreated and the scroll listener read it.
 */
package com.app.pepperfry.homeRd.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.cms.ui.PFWebViewFragment
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.databinding.FragmentHomeRdBinding
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.home.main.model.HomeBanner
import com.app.pepperfry.homeRd.HomeInteraction
import com.app.pepperfry.homeRd.adapter.HomeDelegateAdapter
import com.app.pepperfry.homeRd.models.HomeDealBlockModel
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel
import com.app.pepperfry.homeRd.networking.HomeNetwork
import com.app.pepperfry.homeRd.vm.HomeViewModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.lms.HpViewedEvent
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.HomepageLandingPageAnalyticsSource
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class HomeRdFragment : BaseFragment(), HomeInteraction {

    override val viewModelClass: Class<out KBaseViewModel> = HomeViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory = HomeNetwork.viewModelFactory
    override val layoutRes = R.layout.fragment_home_rd
    /**
     * Resolved on first use from the base class's instance, built by HomeNetwork's factory; the
     * cast throws if that instance is not a HomeViewModel.
     */
    val viewModel: HomeViewModel by lazy { getViewModelInstance() as HomeViewModel }
    val adapter: HomeDelegateAdapter by lazy { HomeDelegateAdapter(this) }
    private val holder by lazy { ViewModelHolder() }
    lateinit var binding: FragmentHomeRdBinding

    inner class ViewModelHolder {
        val lazyHost = lazy { HostRef() }
    }

    /**
     * Returns the Lazy itself, not its value, so reading landingPage does not create the HostRef;
     * only reading its value does.
     */
    val landingPage get() = holder.lazyHost

    inner class HostRef {
        val landingAnalytics = lazy { HomepageLandingPageAnalyticsSource() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeRdBinding.bind(inflater.inflate(R.layout.fragment_home_rd, container, false))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        PreferenceUtils.putString("screen_name", "home")
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onStart() {
        super.onStart()
        binding.layoutPhoneCollapse.apply {
            setupContactSection(
                clPhoneCollapsed, imgShapePhone, binding.layoutPhoneExpanded.imgShapePhoneExp, tvBuyNow, tvPhone,
                binding.layoutPhoneExpanded.tvSalesExecutive, binding.layoutPhoneExpanded.tvSalesNumber,
                binding.layoutPhoneExpanded.clPhoneExpanded, binding.imgClose, "Home"
            )
        }
        try {
            setupDefaultToolbar(binding.layoutToolBar.toolbar)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultToolbar(binding.layoutToolBar.toolbar)
        BottomBarController.instance.showBottomBar()
        homeActivityListener?.attachToolbar(binding.layoutToolBar.toolbar)
        // With no item animator, the notifyItemChanged calls from wishlist replies redraw a row in
        // place without the default change animation.
        binding.rvHome.itemAnimator = null
        binding.rvHome.adapter = adapter
        binding.viewChatbot.apply { showChatbotIcon(icChatbot, closeChatbot) }
        binding.rvHome.addOnScrollListener(RecyclerScrollListener(this, binding.rvHome.layoutManager))
        // Pulling the list down refreshes the feed (HomeRefreshLambda refetches its dynamic block)
        view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshHome).let { swipe ->
            swipe.setOnRefreshListener {
                // The spinner is stopped at once rather than when new data arrives.
                swipe.isRefreshing = false
                appState.refreshEvent.value = true
            }
        }

        // Prompt guests to register once the configured number of days has passed
        if (PreferenceUtils.getUserId() == null) {
            // A stored 0 is taken as never scheduled: the interval is set to 2 days and the sheet
            // is scheduled now.
            val lastShown = PreferenceUtils.getLong("registration_dialog_shown")
            if (lastShown == 0L) {
                PreferenceUtils.putLong("registration_dialog_interval", 2L)
                scheduleRegistrationDialog()
            } else {
                // Whole days since the last scheduling, truncated by integer division: 47 hours
                // gives 1 and 49 hours gives 2, so with the 2-day interval the sheet comes back
                // only from the 48th hour on.
                val days = (System.currentTimeMillis() - lastShown) / (1000 * 60 * 60 * 24)
                if (days >= PreferenceUtils.getLong("registration_dialog_interval")) {
                    scheduleRegistrationDialog()
                }
            }
        }

        // The first argument is the value mainEvents holds at this moment, not mainEvents itself.
        observe(MainViewModelProvider.getViewModel().mainEvents.value, HomeLoadLambda(this))
        observe(appState.refreshEvent, HomeRefreshLambda(this))
        observe(viewModel.homeItems, HomeListLambda(this))
        observe(appState.bannerEvent, HomeBannerLambda(this))

        // Exactly one HpViewedEvent is sent per call: with no source yet, or with the
        // flushOnResume flag set, the flag is cleared, the default visit is tracked and stored as
        // the source; otherwise the stored source is tracked unchanged.
        holder.lazyHost.value.apply {
            val source = screenVisitTracker
            if (source != null) {
                if (LmsTracker.flushOnResume) {
                    LmsTracker.flushOnResume = false
                    LmsTracker.trackEvent(HpViewedEvent(LmsTracker.defaultScreenVisit))
                    screenVisitTracker = LmsTracker.defaultScreenVisit
                } else {
                    LmsTracker.trackEvent(HpViewedEvent(source))
                }
            } else {
                LmsTracker.flushOnResume = false
                LmsTracker.trackEvent(HpViewedEvent(LmsTracker.defaultScreenVisit))
                screenVisitTracker = LmsTracker.defaultScreenVisit
            }
        }

        // Sent on every view creation, so coming back to home reports another screen view.
        val properties = Properties()
        properties.apply {
            put("page_type", "Home Page")
            put("page_name", "Home Page")
            androidx.core.util.e.putSessionProperties("fet-id", this, "pf_session_id", "platform", "app_android")
        }
        Analytics.with(PfApplication.instance.applicationContext).screen("Home Page", "Home Page", properties)

        val context = context
        // On API 33 and later POST_NOTIFICATIONS is a runtime permission; while it stays denied,
        // every view creation asks again through the activity with request code 1.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            activity?.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }

    override fun onUrlClicked(url: String?) {
        // Null or blank URLs are ignored; others navigate with the caller tagged as home.
        if (!url.isNullOrBlank()) {
            Navigator.instance.navigateTo(url, Bundle().apply { putString("caller_screen_tag", "home") }, null)
        }
    }

    fun scheduleRegistrationDialog() {
        // Stored as the sheet is scheduled, so that home's view made again (back from a screen or
        // a tab) offers it no second time before the interval has passed.
        PreferenceUtils.putLong("registration_dialog_shown", System.currentTimeMillis())
        // Runs 5000 ms later on the main thread, using the fragment manager that is current at
        // that moment; a guest who has signed in meanwhile is not asked, nor one whose home screen
        // was let go or whose app went to the background (its state saved).
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity != null && !parentFragmentManager.isStateSaved && PreferenceUtils.getUserId() == null) AuthenticationBottomSheet().showSheet(parentFragmentManager, "")
        }, 5000)
    }

    override fun onItemSelected(banner: HomeBanner) {
        // Opens the banner's url in a PFWebViewFragment titled with the banner's title.
        Navigator.instance.replaceFragment(PFWebViewFragment.newInstance(banner.title, banner.url), true)
    }

    override fun onPositionChanged(type: Int, position: Int) {
        // Type 2 looks for the deal block with sectionTypeId 104 and type 3 for the dynamic block
        // with 107; singleOrNull gives null when no item or more than one item matches, and then
        // nothing happens.
        val wish = adapter.items.singleOrNull {
            (type == 2 && it is HomeDealBlockModel && it.sectionTypeId == 104) ||
            (type == 3 && it is HomeDynamicBlockResponseModel && it.sectionTypeId == 107)
        } ?: return

        // For example type 3 with position 4 toggles the fifth entry of that block's responseData;
        // an out-of-range position makes getOrNull return null, and any other type gives null too,
        // so both are ignored.
        when (type) {
            2 -> (wish as? HomeDealBlockModel)?.dealBlocks?.getOrNull(position)
            3 -> (wish as? HomeDynamicBlockResponseModel)?.responseData?.getOrNull(position)
            else -> null
        }?.run {
            // The entity id as text serves as the wishlist key and as the key of the analytics
            // map, with value 1.
            val productId = entityId.toString()
            toggleWishlist(productId, WishlistCallbackModel(VipSection.HOME, productId, name, position)) { wishlistModel, _ ->
                adapter.notifyItemChanged(adapter.items.indexOf(wish), wish)
                // Any action other than "added" counts as a removal, for both the snackbar text
                // and the Segment event.
                val added = wishlistModel.action == "added"
                // With no product name no snackbar is shown, but the analytics below are still
                // sent.
                name?.let {
                    if (added) {
                        showSnackbarWithIcon(binding.clToast, "%s %s".format(it, getString(R.string.has_been_added_to_wishlist)), R.drawable.ic_wishlist_selected_toast)
                    } else {
                        showSnackbarWithIcon(binding.clToast, "%s %s".format(it, getString(R.string.has_been_removed_from_wishlist)), R.drawable.ic_wishlist_toast)
                    }
                }
                ProductAnalyticsSender.sendProductAnalytics(
                    hashMapOf(productId to 1),
                    SegmentData("Home", if (added) SegmentEvent.ADD_TO_WISHLIST else SegmentEvent.REMOVE_FROM_WISHLIST, position),
                    null, null
                )
            }
        }
    }

    override fun onRefresh() {
        // Shows the authentication sheet with source "Home" at once, without the delay and without
        // the signed-in check that scheduleRegistrationDialog makes.
        AuthenticationBottomSheet().apply {
            arguments = Bundle().apply { putString("source", "Home") }
        }.showSheet(parentFragmentManager, "")
    }
}
