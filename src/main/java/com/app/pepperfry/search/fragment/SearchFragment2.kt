/*
 * Builds the search landing screen from one search-page request and two LiveData streams. On a
 * first load, onViewCreated marks the page as loading and subscribes to the repository on the io
 * scheduler, sending a success to ResultCallback and an error to MultiCallback. The view model's
 * disposable bag holds that subscription. An empty-state signal rebuilds only the recent-search
 * chips. Each finished search-page resource rebuilds the recent and trending chip rows and hands
 * the most-searched categories to the RecyclerView adapter. All chips come from createChip.
 * firstLoad is cleared only when data arrives, so a later view recreation repeats the request
 * until one succeeds.
 */
package com.app.pepperfry.search.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.adpaters.coupon.CouponClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.search.SearchDi
import com.app.pepperfry.search.SearchViewModel
import com.app.pepperfry.search.delegates.SearchSectionAdapter
import com.app.pepperfry.search.models.search_page.SearchData
import com.app.pepperfry.search.models.search_page.SearchKeyword
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.internal.observers.ConsumerSingleObserver
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class SearchFragment2 : BaseFragment() {
    /**
     * The cast holds because getViewModelClass names SearchViewModel as the class to obtain.
     */
    val viewModel: SearchViewModel by lazy {
        obtainViewModel() as SearchViewModel
    }
    @JvmField var query = ""
    /**
     * Stays true until a search-page resource carrying data is observed; while it is true, every
     * onViewCreated starts a new page request.
     */
    var firstLoad = true
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to each
     * new RecyclerView in onViewCreated.
     */
    private val searchAdapter = SearchSectionAdapter()

    @Override
    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_page
    }

    @Override
    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    @Override
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return SearchDi.Module.viewModelFactory
    }

    /**
     * Wraps each stored string in a SearchKeyword with the string as both arguments, so recent
     * searches get the same styling and click handling as trending keywords. Chips are appended,
     * and callers clear the group first.
     */
    fun addStringChips(chipGroup: ChipGroup, keywords: List<String>) {
        chipGroup.visibility = View.VISIBLE
        keywords.forEach { keyword ->
            val chip = createChip(
                chipGroup.context,
                SearchKeyword(keyword, keyword)
            )
            chipGroup.addView(chip)
        }
    }

    /**
     * Appends one chip per keyword in list order and does not remove earlier chips.
     */
    fun addChips(chipGroup: ChipGroup, keywords: List<SearchKeyword>) {
        chipGroup.visibility = View.VISIBLE
        keywords.forEach { keyword ->
            val chip = createChip(
                chipGroup.context,
                keyword
            )
            chipGroup.addView(chip)
        }
    }

    /**
     * The themed context wrapper applies the chip text style without an XML layout, and switching
     * off the minimum touch target keeps chips compact.
     */
    fun createChip(context: Context, keyword: SearchKeyword): Chip {
        val chip =
            Chip(ContextThemeWrapper(context, R.style.Text_Manrope_Body_Small_Chip), null)
        chip.text = keyword.heading
        chip.setEnsureMinTouchTargetSize(false)
        // Color.parseColor throws IllegalArgumentException on an unparseable string. Opacity is
        // scaled from 0..1 to an alpha of 0..255; for example, 0.4 gives (0.4 * 255).toInt() =
        // 102, the same alpha as the grey fallback below.
        if (keyword.backgroundColor.isNotEmptyString()) {
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(keyword.backgroundColor),
                    (keyword.opacity * 255).toInt()
                )
            )
        } else {
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#e0e0e0"), 102)
            )
        }
        chip.setOnClickListener(
            CartClickListener(
                this@SearchFragment2,
                keyword,
                2
            )
        )
        return chip
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Reads recent searches from PreferenceUtils and clears both rows first, so repeated calls
         * never stack duplicate chips. With an empty list, the rows stay empty, but the title and
         * scroll view keep whatever visibility they had. It calls requireView, so it may only run
         * while the fragment has a view.
         */
        private fun updateRecentSearches(searchFragment: SearchFragment2) {
            val recentSearches = PreferenceUtils.getRecentSearches()
            searchFragment.requireView().findViewById<ChipGroup>(ViewIds.recentChipGrp1)
                .removeAllViews()
            searchFragment.requireView().findViewById<ChipGroup>(ViewIds.recentChipGrp2)
                .removeAllViews()
            if (recentSearches.isNotEmpty()) {
                searchFragment.requireView().findViewById<PfTextView>(ViewIds.recentTitle)
                    .text = searchFragment.getString(R.string.recent_search)
                searchFragment.requireView().findViewById<PfTextView>(ViewIds.recentTitle)
                    .visibility = View.VISIBLE
                // Up to five entries fit in the first row. With more, entries six to ten go to the
                // second row and the rest are dropped; for example, 12 searches show 5 + 5 and the
                // last 2 are hidden.
                if (recentSearches.size <= 5) {
                    searchFragment.requireView().findViewById<HorizontalScrollView>(
                            ViewIds.recentScroll
                        )
                        .visibility = View.VISIBLE
                    searchFragment.addStringChips(
                        searchFragment.requireView()
                            .findViewById<ChipGroup>(ViewIds.recentChipGrp1), recentSearches
                    )
                } else {
                    searchFragment.requireView().findViewById<HorizontalScrollView>(
                            ViewIds.recentScroll
                        )
                        .visibility = View.VISIBLE
                    searchFragment.addStringChips(
                        searchFragment.requireView()
                            .findViewById<ChipGroup>(ViewIds.recentChipGrp1),
                        recentSearches.take(5)
                    )
                    searchFragment.addStringChips(
                        searchFragment.requireView()
                            .findViewById<ChipGroup>(ViewIds.recentChipGrp2),
                        recentSearches.drop(5).take(5)
                    )
                }
            }
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(
            ViewIds.searchClickLayout
        ).setOnClickListener(SearchActionClickListener.searchClick)
        // Keeps the bottom bar hidden for as long as the search page is being set up.
        BottomBarController.instance.hideBottomBar()
        requireView().findViewById<AppCompatImageView>(
            ViewIds.backButton
        ).setOnClickListener(CouponClickListener(this, 5))

        requireView().findViewById<AppCompatImageView>(
            ViewIds.micIcon
        ).setOnClickListener(MicSearchClickListener.instance)
        // Reattaches the same adapter, so a recreated view shows the last submitted list without a
        // new request.
        requireView().findViewById<RecyclerView>(
            ViewIds.rvSearchList
        ).adapter = searchAdapter
        if (firstLoad) {
            val searchViewModel = viewModel
            // postValue queues the update on the main thread. The observer registered below still
            // gets it, because LiveData delivers the latest value to a newly active observer.
            searchViewModel.searchPageLiveData.postValue(
                Resource(ResponseStatus.LOADING, null, null, null)
            )
            val request = searchViewModel.repository.getSearchPage()
                .subscribeOn(searchViewModel.scheduler.io())
            // With RxJava's ConsumerSingleObserver, the first consumer handles success and the
            // second handles error.
            val observer = ConsumerSingleObserver<RemoteResponse<SearchData>>(
                ResultCallback(searchViewModel, 6),
                MultiCallback(searchViewModel, 12)
            )
            androidx.room.h.observeOnMain(searchViewModel.scheduler, request).subscribe(observer)
            // ConsumerSingleObserver is a Disposable, so the view model's compositeDisposable can
            // dispose it.
            searchViewModel.compositeDisposable.add(observer)
        }
        observeLiveData(viewModel.emptyStateLiveData) {
            // Only an explicit true rebuilds the recent chips; false and null are ignored.
            if (it == true) {
                updateRecentSearches(this)
            }
        }
        observeLiveData(viewModel.searchPageLiveData) {
            it?.let { resource ->
                if (resource.isLoading()) {
                    showLoader()
                } else {
                    hideLoader()
                    // A resource without data, such as an error, only hides the loader and leaves
                    // firstLoad true, so the next view creation retries.
                    resource.data?.let { response ->
                        firstLoad = false
                        // The guard stops requireView and getString from being called after the
                        // fragment has been detached.
                        if (isAdded && context != null) {
                            updateRecentSearches(this)
                            // Trending searches section
                            val trendingSearches = response.trendingSearches
                            requireView().findViewById<ChipGroup>(ViewIds.trendChipGrp1)
                                .removeAllViews()
                            requireView().findViewById<ChipGroup>(ViewIds.trendChipGrp2)
                                .removeAllViews()
                            // An empty trending list leaves both rows cleared, and the title and
                            // scroll view keep their earlier visibility.
                            if (trendingSearches.searchKeywords.isNotEmpty()) {
                                requireView().findViewById<PfTextView>(ViewIds.trendTitle)
                                    .text = trendingSearches.heading
                                requireView().findViewById<PfTextView>(ViewIds.trendTitle)
                                    .visibility = View.VISIBLE
                                // Same split as recent searches: at most five chips in the first
                                // row, keywords six to ten in the second, and anything beyond that
                                // is not shown.
                                if (trendingSearches.searchKeywords.size <= 5) {
                                    requireView().findViewById<HorizontalScrollView>(
                                            ViewIds.trendScroll
                                        )
                                        .visibility = View.VISIBLE
                                    addChips(
                                        requireView()
                                            .findViewById<ChipGroup>(ViewIds.trendChipGrp1),
                                        trendingSearches.searchKeywords
                                    )
                                } else {
                                    requireView().findViewById<HorizontalScrollView>(
                                            ViewIds.trendScroll
                                        )
                                        .visibility = View.VISIBLE
                                    addChips(
                                        requireView()
                                            .findViewById<ChipGroup>(ViewIds.trendChipGrp1),
                                        trendingSearches.searchKeywords.take(5)
                                    )
                                    addChips(
                                        requireView()
                                            .findViewById<ChipGroup>(ViewIds.trendChipGrp2),
                                        trendingSearches.searchKeywords.drop(5).take(5)
                                    )
                                }
                            }
                            // Most searched section
                            val searchedKeywords = response.mostSearched
                            // A null or empty categorise list leaves the adapter's previous list
                            // and the header text unchanged.
                            if (!searchedKeywords.categorise.isNullOrEmpty()) {
                                val list = searchedKeywords.categorise!!
                                // toList hands the adapter a new list instance on each response.
                                searchAdapter.submitList(list.toList())
                                requireView().findViewById<PfTextView>(ViewIds.tvHeader)
                                    .text = searchedKeywords.heading
                            }
                        }
                    }
                }
            }
        }
        // Registered with viewLifecycleOwner, so the keyboard listener lives as long as this view,
        // not the whole fragment.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, androidx.room.l.d_3)
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
