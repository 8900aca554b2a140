/*
 * Shows the recently viewed screen. After toolbar setup, each emission of the view model's
 * recently viewed data rebuilds four things: recent-search chips from stored preferences, an
 * optional frequently viewed list, and last-day and last-month card lists. An empty state appears
 * when both of those lists are empty. Views are looked up through an id cache that onDestroyView
 * clears, so lookups between those points reuse the same View. Taps from both adapters come back
 * through onItemClicked, which navigates to the item's URL with click info.
 */
package com.app.pepperfry.recentlyviewed.fragment

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.gst.GstFragmentClickListener
import com.app.pepperfry.checkoutAddress.adapter.ActionClickListener
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextValue
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.impressionsource.RecentlyViewedSource
import com.app.pepperfry.recentlyviewed.RecentlyViewedRepositoryImpl
import com.app.pepperfry.recentlyviewed.RecentlyViewedViewModel
import com.app.pepperfry.recentlyviewed.RecentlyViewedViewModelFactory
import com.app.pepperfry.recentlyviewed.adapter.RecentlyViewedAdapter
import com.app.pepperfry.recentlyviewed.adapter.RecentlyViewedCardAdapter
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedInteraction
import com.app.pepperfry.recentlyviewed.contract.UrlProvider
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponseModel
import com.app.pepperfry.search.models.search_page.SearchKeyword
import com.app.pepperfry.wishlist.WishlistModules
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.payu.custombrowser.util.d
import com.segment.analytics.f0

/**
 * Passed as the RecentlyViewedInteraction to every adapter it creates, so all card and item taps
 * end in onItemClicked.
 */
class RecentlyViewedFragment : BaseFragment(), RecentlyViewedInteraction {
    override fun getLayoutRes(): Int = R.layout.fragment_recently_viewed

    override fun getViewModelClass(): Class<RecentlyViewedViewModel> =
        RecentlyViewedViewModel::class.java

    /**
     * Resolved lazily, so the provider is first asked in onViewCreated, after
     * createViewModelFactory can supply the factory.
     */
    private val viewModel: RecentlyViewedViewModel by lazy {
        getViewModel()
    }

    private val screenHelper = ScreenHelper()

    private val flagHolder = FlagHolder()

    /**
     * The repository and the scheduler both come from WishlistModules; the factory hands them to
     * the view model.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        val repository = RecentlyViewedRepositoryImpl(
            WishlistModules.api
        )
        return RecentlyViewedViewModelFactory(repository, WishlistModules.scheduler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbarDefault(findViewCached(ViewIds.toolbar) as Toolbar, R.string.recently_viewed_page_title, null)
        setBackNavigationIcon(findViewCached(ViewIds.toolbar) as Toolbar, true)

        // renderData runs on every emission, not once, which is why it clears the chip groups
        // before adding chips.
        observe(viewModel.getRecentlyViewed(), ::renderData)
        screenHelper.setScreenName()
        // The impression source is replaced only when the flag is on; otherwise whatever
        // LmsTracker already holds is left as is.
        if (flagHolder.isEnabled()) {
            LmsTracker.impressionSource = RecentlyViewedSource()
        }
    }

    /**
     * Toolbar title changes only when the response title is non-empty, so the default title from
     * onViewCreated stays otherwise.
     */
    private fun renderData(data: RecentlyViewedResponseModel) {
        if (isNotEmptyString(data.title)) setToolbarTitle(data.title)

        val searchHeadings = data.searchHeading
        // Searches come from local preferences, not from the response; only the heading text comes
        // from data.
        val searchedList = PreferenceUtils.getRecentSearchList()

        (findViewCached(ViewIds.recentChipGrp1) as ChipGroup).removeAllViews()
        (findViewCached(ViewIds.recentChipGrp2) as ChipGroup).removeAllViews()

        if (searchedList.isNotEmpty()) {
            findViewCached(ViewIds.separator1)?.let { show(it) }
            findViewCached(ViewIds.recentScroll)?.let { show(it) }
            setTextIfNotEmpty(
                findViewCached(ViewIds.recentTitle) as PfTextView,
                searchHeadings ?: getString(R.string.recent_search)
            )

            // Up to five searches go in the first group; beyond that, five more go in the second.
            // With 12 searches, 0–4 go to group 1, 5–9 go to group 2, and 10–11 are not shown.
            if (searchedList.size <= 5) {
                ViewIds.recentChipGrp1.let {
                    (findViewCached(
                        it
                    ) as ChipGroup).let {
                        addSearchChips(
                            it,
                            searchedList
                        )
                    }
                }
            } else {
                (findViewCached(ViewIds.recentChipGrp1) as ChipGroup).let {
                    addSearchChips(
                        it,
                        searchedList.take(5)
                    )
                }
                (findViewCached(ViewIds.recentChipGrp2) as ChipGroup).let {
                    addSearchChips(
                        it,
                        searchedList.drop(5).take(5)
                    )
                }
            }
        } else {
            // Chip groups were emptied above, so with no searches only the separator, scroll
            // container and title need hiding.
            findViewCached(ViewIds.separator1)?.let { hide(it) }
            findViewCached(ViewIds.recentScroll)?.let { hide(it) }
            findViewCached(ViewIds.recentTitle)?.let { hide(it) }
        }

        // The lambda yields a value for any non-null frequentlyViewed; frequentLayout is null when
        // frequentlyViewed is null, which the check below handles.
        val frequentLayout = data.frequentlyViewed?.let { model ->
            if (isNotEmptyList(model.cardList)) {
                ViewIds.separator2.let {
                    findViewCached(
                        it
                    )
                }?.let { show(it) }
                // The double-bang throws if frequentLayout is missing from the inflated layout, so
                // that id must exist when cards are present.
                ViewIds.frequentLayout.let {
                    findViewCached(
                        it
                    )
                }!!.findViewById<PfTextView>(
                    ViewIds.header
                ).text = model.heading
                // A new adapter is attached on each render rather than reusing the previous one.
                val adapter = RecentlyViewedAdapter(this)
                (findViewCached(ViewIds.frequentLayout) as View).findViewById<RecyclerView>(
                    ViewIds.rvItems
                ).adapter = adapter
                adapter.submitList(model.cardList)
            } else {
                ViewIds.frequentLayout.let {
                    findViewCached(
                        it
                    )
                }?.let { hide(it) }
            }
        }

        // Covers a response with no frequentlyViewed at all, which the branch above never reaches.
        if (frequentLayout == null)
            ViewIds.frequentLayout.let {
                findViewCached(
                    it
                )
            }?.let { hide(it) }

        val hasDayData = isNotEmptyList(data.lastDayItems)
        val hasMonthData = isNotEmptyList(data.lastMonthItems)

        // The empty state is shown only when both lists are null or empty; bindSection below then
        // hides both sections.
        if (!hasDayData && !hasMonthData) {
            findViewCached(ViewIds.noRecentlyViewed)?.let { show(it) }
            (findViewCached(ViewIds.tvEmptyTitle) as PfTextView).let { it.setTextValue(data.emptyTitle) }
            (findViewCached(ViewIds.tvEmptyMessage) as PfTextView).let { it.setTextValue(data.emptyMessage) }
            loadImage(findViewCached(ViewIds.ivEmptyLogo) as ImageView?, data.emptyImage, false)
            (findViewCached(ViewIds.tvEmptyButton) as PfTextView).text =
                data.emptyButtonText ?: getString(R.string.start_shopping)
            // The click listener is attached only when a link is present; otherwise the button
            // shows text but does nothing here.
            if (isNotEmptyString(data.emptyButtonLink)) {
                (findViewCached(ViewIds.tvEmptyButton) as PfTextView).setOnClickListener(GstFragmentClickListener(data, 3))
            }
            // Empty-page analytics use the same map shape as ScreenHelper, with page type "Empty".
            f0().also { map ->
                map["page_type"] = "Empty"
                map["page_name"] = "Empty Recently Viewed"
                androidx.core.util.e.putSessionProperties("fet-id", map, "pf_session_id", "platform", "app_android")
                androidx.core.graphics.e.screen(
                    PfApplication.instance,
                    "Empty",
                    "Empty Recently Viewed",
                    map
                )
            }
        }

        // Both section layouts must exist in the view, because the double-bang throws otherwise.
        bindSection(data.lastDayHeading, data.lastDayItems, findViewCached(ViewIds.lastDayLayout)!!)
        bindSection(data.lastMonthHeading, data.lastMonthItems, findViewCached(ViewIds.lastMonthLayout)!!)
    }

    /**
     * Nothing happens when the item has no URL. ClickInfo's second value is the size of the view
     * model's current last-day list, or 0 without data; with 4 last-day items and position 2 it is
     * ClickInfo(1, 4, 2).
     */
    override fun onItemClicked(model: UrlProvider, position: Int) {
        model.getUrl()?.let {
            Navigator2.instance.navigateWithClickInfo(it, d.i("caller_screen_tag" to "recently_viewed",
                "impression_source" to "profile_recently_viewed"), ClickInfo(
                1, viewModel.recentlyViewedData.value?.lastDayItems.orEmpty().size, position
            )
            )
        }
    }

    /**
     * A section with items gets its heading and a fresh card adapter; a null or empty list hides
     * the whole section view.
     */
    private fun bindSection(title: String?, items: List<RecentlyViewedItemModel>?, view: View) {
        if (isNotEmptyList(items)) {
            view.findViewById<PfTextView>(ViewIds.header).text = title
            val adapter = RecentlyViewedCardAdapter(this)
            view.findViewById<RecyclerView>(ViewIds.rvItems).adapter = adapter
            adapter.submitList(items)
        } else {
            hide(view)
        }
    }

    /**
     * Each search string becomes a SearchKeyword built with the same text twice, and the chip
     * shows its heading.
     */
    private fun addSearchChips(chipGroup: ChipGroup, searches: List<String>) {
        show(chipGroup)
        searches.forEach {
            val search = SearchKeyword(it, it)
            val chip = Chip(
                ContextThemeWrapper(chipGroup.context, R.style.Text_Manrope_Body_Small_Chip),
                null
            ).apply {
                text = search.heading
                // Keeps the chip at its drawn size instead of padding it out to the minimum touch
                // target.
                setEnsureMinTouchTargetSize(false)
                // Opacity scales to an alpha byte with truncation: 0.5 gives 127. Color.parseColor
                // throws on a string it cannot parse.
                if (isNotEmptyString(search.backgroundColor)) {
                    setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(search.backgroundColor),
                                (search.opacity * 255).toInt()
                            )
                        )
                    )
                } else {
                    // Without a colour, a fixed grey is used with alpha 102 out of 255.
                    setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor("#e0e0e0"),
                                102
                            )
                        )
                    )
                }
                setOnClickListener(
                    ActionClickListener(
                        search,
                        6
                    )
                )
            }
            chipGroup.addView(chip)
        }
    }

    // Views looked up by id are kept until the view is destroyed
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A missing root view or id returns null through the non-local return before getOrPut stores
     * anything, so misses are never cached and are retried on the next call.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    override fun clearCache2() {
        viewCache.clear()
    }

    /**
     * Clearing here stops views of a destroyed hierarchy from being handed out after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache2()
    }

    private inner class ScreenHelper {

        /**
         * Fires a "Viewed" event, then a screen call for "My Account" / "Recently Viewed" with the
         * same map passed to e.putSessionProperties.
         */
        fun setScreenName() {
            AnalyticsTracker.trackEvent("Viewed")
            f0().also { map ->
                map["page_type"] = "My Account"
                map["page_name"] = "Recently Viewed"
                androidx.core.util.e.putSessionProperties("fet-id", map, "pf_session_id", "platform", "app_android")
                androidx.core.graphics.e.screen(
                    PfApplication.instance,
                    "My Account",
                    "Recently Viewed",
                    map
                )
            }
        }
    }

    /**
     * Reads isLmsEnabled at call time, so the value is whatever it holds during onViewCreated.
     */
    private inner class FlagHolder {

        fun isEnabled(): Boolean = isLmsEnabled
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
