/*
 * Drives a navigation drawer screen. It observes the shared HamburgerViewModel's hamburgerLiveData
 * and wires the header, overlay and logout views. It turns menu clicks into a pending
 * HamburgerAction, and for links also a pendingUrl pair of url and item id. Item, link and
 * header-action callbacks all end in closeDrawerWithAction, which sets pendingAction before
 * calling closeDrawers. Views are found through a cache that onDestroyView and clearCache2 empty.
 */
package com.app.pepperfry.home.hamburger.redesign

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.adpaters.coupon.ChatImageClickListener
import com.app.pepperfry.checkoutAddress.fragment.SwitchingLiveDataObserver
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.hamburger.HamburgerAction
import com.app.pepperfry.home.hamburger.HamburgerClickType
import com.app.pepperfry.home.hamburger.UserHeaderView
import com.app.pepperfry.home.hamburger.adapter.HamburgerAdapter
import com.app.pepperfry.home.hamburger.listeners.HamburgerItem
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener
import com.app.pepperfry.home.hamburger.model.HamburgerCategory
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel

class HamburgerFragment :
    BaseFragment(),
    HamburgerListener,
    HamburgerItemListener {
    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun navigateToScreen(fragment: HamburgerFragment, screen: String) {
            fragment.apply {
                val bundle = Bundle().apply {
                    putString("caller_screen_tag", "Hamburger")
                }
                Navigator2.getInstance().replaceFragment(
                    NavigationArgs.of(screen, bundle),
                    true
                )
            }
        }
    }

    lateinit var hamburgerNavigator: HamburgerDrawerToggle
    var drawerLayout: DrawerLayout? = null
    /**
     * Maps view ids to views of the current view hierarchy, so it must be emptied when that
     * hierarchy is destroyed or lookups would return detached views.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @JvmField val adapter = HamburgerAdapter(this)

    // Pending action and url, set before the drawer is closed
    @JvmField var pendingAction: HamburgerAction = HamburgerAction.NO_ACTION
    /**
     * First holds the url, second the item id as text; the wallet path leaves the second slot as
     * "".
     */
    @JvmField var pendingUrl: Pair<String, String> = Pair("", "")

    override fun getLayoutRes() = R.layout.fragment_hamburger_v2

    override fun getViewModelClass() = HamburgerViewModel::class.java

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HamburgerServices.factory
    }

    /**
     * Comes from HamburgerServices.getApi, so every instance of this fragment observes the same
     * view model object held by HamburgerServices.
     */
    val viewModel9: HamburgerViewModel = HamburgerServices.getApi()

    @JvmField var loginViewModel: LoginViewModel = LoginDependencies.getApi()

    // Kept as a field so onDestroy can remove the same observer
    val observer = SwitchingLiveDataObserver(this, 1)

    /**
     * Requires the layout to contain headerView, fl_right and tv_logout: each lookup is cast to a
     * non-null type, so a missing view throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed, even
        // before onDestroy removes the observer.
        viewModel9.hamburgerLiveData.observe(viewLifecycleOwner, observer)
        (getCachedView(ViewIds.headerView) as UserHeaderView).setUserHeaderViewListener(this)
        (getCachedView(ViewIds.fl_right) as FrameLayout).setOnClickListener(HamburgerClickListener(this, 0))

        (getCachedView(ViewIds.tv_logout) as PfTextView).setOnClickListener(ChatImageClickListener(this, 2))

        (getCachedView(ViewIds.fl_right) as FrameLayout).setBackgroundOrDefault(R.color.transparent_overlay_hamburger)
    }

    /**
     * Only CATEGORY and LOGOUT click types act. Any other type, a null item, or an item of another
     * class leaves pendingAction unchanged and the drawer open.
     */
    override fun onHamburgerItemSelected(item: HamburgerItem?, hamburgerType: HamburgerClickType) {
        if (hamburgerType == HamburgerClickType.CATEGORY) {
            when (item) {
                is HamburgerCategory -> {
                    // Categories carry no url, so pendingUrl keeps whatever value it held before.
                    closeDrawerWithAction(HamburgerAction.ACTION_CATEGORIES)
                    SegmentAnalytics.trackHamburgerInteraction(item.name)
                }
                is HamburgerItemModel -> {
                    // Picks primaryUrl, then fallbackUrl, then "". For example, a null primaryUrl,
                    // fallbackUrl "/sofas" and id 42 give pendingUrl ("/sofas", "42"), set before
                    // the drawer closes with ACTION_URL.
                    val url = item.primaryUrl ?: item.fallbackUrl ?: ""
                    pendingUrl = Pair(url, "${item.id}")
                    closeDrawerWithAction(HamburgerAction.ACTION_URL)
                    SegmentAnalytics.trackHamburgerInteraction(url)
                }
            }
        }
        if (hamburgerType == HamburgerClickType.LOGOUT) {
            closeDrawerWithAction(HamburgerAction.ACTION_LOGOUT)
        }
    }

    /**
     * Uses the same url resolution as the item branch but checks no click type. The item must be a
     * non-null HamburgerItemModel or the cast throws.
     */
    override fun onHamburgerLinkClicked(item: HamburgerItem?, hamburgerType: HamburgerClickType) {
        val model = item as HamburgerItemModel
        val url = model.primaryUrl ?: model.fallbackUrl ?: ""
        pendingUrl = Pair(url, "${model.id}")
        closeDrawerWithAction(HamburgerAction.ACTION_URL)
        SegmentAnalytics.trackHamburgerInteraction(url)
    }

    override fun onActionSelected(action: HamburgerAction) {
        // With no loaded data the method returns without recording any action or closing the
        // drawer.
        val hamburgerData = viewModel9.hamburgerLiveData.value?.data ?: return
        when (action) {
            // If the data has a link url, the wallet click is recorded as a plain ACTION_URL.
            // Without one, ACTION_WALLET itself is recorded.
            HamburgerAction.ACTION_WALLET -> {
                // Here the wallet url goes in the first slot with "" second, like item clicks,
                // which put the url first.
                hamburgerData.link?.url?.let { url ->
                    val navigableUrl = Pair(url, "")
                    pendingUrl = navigableUrl
                    closeDrawerWithAction(HamburgerAction.ACTION_URL)
                } ?: closeDrawerWithAction(action)
            }
            else -> closeDrawerWithAction(action)
        }
    }

    override fun onDestroy() {
        viewModel9.hamburgerLiveData.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Stores the action before closing. If drawerLayout is still null, the action is stored but
     * the drawer stays open.
     */
    fun closeDrawerWithAction(action: HamburgerAction) {
        pendingAction = action
        drawerLayout?.closeDrawers()
    }

    // Looks up a view by id and caches it until the view is destroyed
    fun getCachedView(id: Int): View? {
        // Misses are not cached. A lookup before the view exists, or for an absent id, returns
        // null and is tried again on the next call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun clearCache2() {
        viewCache.clear()
    }

    /**
     * Clearing after the hierarchy is gone keeps a recreated view from being served stale cached
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
