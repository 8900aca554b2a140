/*
 * Hosts the write-to-us screen as a two-tab pager. onCreate reads a source string from the
 * arguments, and onViewCreated sets up the toolbar, hides the bottom bar and passes that source to
 * LandingPagerAdapter. It then titles the tabs, applies a bold font to their labels and records a
 * landing event. The view model factory comes from the shared QueryModules object, whose queryVm
 * and scheduler fields onDestroy clears.
 */
package com.app.pepperfry.writetous.landing

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.app.pepperfry.ViewIds
import com.app.pepperfry.R
import com.app.pepperfry.common.util.FontUtil
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.StaticPageLandingPageAnalyticsSource
import com.app.pepperfry.writetous.WriteToUsModules.QueryModules
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel
import com.app.pepperfry.writetous.landing.adapter.LandingPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class LandingFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_wtu_landing

    /**
     * Read in onCreate before any view exists, so onViewCreated can pass it to the pager adapter;
     * it stays null when there are no arguments or the key is absent.
     */
    var source: String? = null

    override fun getViewModelClass() = WriteToUsQueryViewModel::class.java

    private val viewModel by lazy { provideViewModel() as WriteToUsQueryViewModel }

    private val analytics by lazy { LandingAnalytics() }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    /**
     * The factory comes from the shared QueryModules object, the same one whose queryVm and
     * scheduler are nulled in onDestroy.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return QueryModules.getQueryVm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getString("grvp")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(ViewIds.toolbar).apply {
            initToolbarDefault(
                this,
                R.string.write_to_us,
                intArrayOf(R.id.search, R.id.wishlist, R.id.cart)
            )
        }
        hideHomeButton()
        BottomBarController.instance.hideBottomBar()

        // The activity cast throws if the fragment is not attached to a FragmentActivity.
        view.findViewById<ViewPager2>(ViewIds.vpWTU).adapter =
            LandingPagerAdapter(activity as FragmentActivity, source)
        // Position 0 is titled write_to_us and position 1 your_queries; any other position keeps
        // an empty tab label.
        TabLayoutMediator(
            view.findViewById<TabLayout>(ViewIds.tlWTU),
            view.findViewById(ViewIds.vpWTU)
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                ZERO_INDEX -> tab.text = getString(R.string.write_to_us)
                1 -> tab.text = getString(R.string.your_queries)
            }
        }.attach()

        // Apply the bold font to the title of every tab.
        val tabLayout: ViewGroup = view.findViewById<TabLayout>(ViewIds.tlWTU)
        val typeface: Typeface = FontUtil.getCustomFont(context, FontUtil.MANROPE_BOLD)
        // This loop must run after attach(), because attach creates the tabs. It relies on the
        // TabLayout's first child being the strip of tab views and on each tab view being a
        // ViewGroup; any other structure makes the casts throw.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = typeface
                }
            }
        }
        // The page name is the write_to_us string, taken through LandingAnalytics.
        LmsTracker.trackLanding(StaticPageLandingPageAnalyticsSource(analytics.pageName()), false)
    }

    /**
     * Inner so that pageName can reach the fragment's getString, which throws if it is called
     * while the fragment has no context.
     */
    inner class LandingAnalytics {
        fun pageName(): String = getString(R.string.write_to_us)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling these on destroy keeps QueryModules from holding the view model and scheduler
        // after this screen goes away.
        with(QueryModules) {
            queryVm = null
            scheduler = null
        }
    }

    override fun updateScreenTitle() {

    }

    companion object {
        private const val ZERO_INDEX = 0
    }
}
