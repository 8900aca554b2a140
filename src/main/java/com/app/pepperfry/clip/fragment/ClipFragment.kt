/*
 * Shows a two-column product listing driven by a category path, a brand or a search term, with
 * sort, filter and wishlist actions. onCreate turns the launch arguments into view model state:
 * applied filters in productIds, sortOrder, categoryUrl and searchQuery. loadProducts asks the
 * view model for a page built from that state and hands the LiveData result to
 * RenderClipDataFunction. Item callbacks from ClipDelegationAdapter and clicks on the header bar
 * or the empty states change productIds or sortOrder, then call loadProducts(true), which rewinds
 * paging before fetching again. The binding exists only after onCreateView, so any handler that
 * touches views must run after it.
 */
package com.app.pepperfry.clip.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback
import com.app.pepperfry.clip.ClipType
import com.app.pepperfry.clip.GridSpacingDecoration
import com.app.pepperfry.clip.adapter.ClipDelegationAdapter
import com.app.pepperfry.clip.adapter.ClipInteraction
import com.app.pepperfry.clip.models.AppliedFilterModel
import com.app.pepperfry.clip.models.ClipMainModel
import com.app.pepperfry.clip.models.ClipProductDataModel
import com.app.pepperfry.clip.models.FilterDataModel
import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.clip.models.PopularFilterModel
import com.app.pepperfry.clip.networking.ClipViewModelHolder
import com.app.pepperfry.clip.vm.ClipViewModel
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.ChatbotButtonBinding
import com.app.pepperfry.databinding.ClipFragmentBinding
import com.app.pepperfry.databinding.LayoutEmptyBinding
import com.app.pepperfry.databinding.LayoutEmptySearchBinding
import com.app.pepperfry.databinding.PhoneCollapseBinding
import com.app.pepperfry.databinding.PhoneExpandedBinding
import com.app.pepperfry.databinding.ToolbarBinding
import com.app.pepperfry.filter.SortOption
import com.app.pepperfry.filter.fragment.FilterFragment
import com.app.pepperfry.filter.fragment.SortBottomSheetFragment
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.dpToPx
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.parseQueryParams
import com.app.pepperfry.kbase.extensions.setImageRes
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.util.WishlistDao
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.net.URI
import java.util.regex.Pattern

/**
 * Gets adapter row callbacks through ClipInteraction, header and empty-state clicks through
 * OnClickListener, and colour picks through MoreColorsSheet.ColorSelectionListener, so all of them
 * end up on this one fragment.
 */
class ClipFragment() : BaseFragment(), View.OnClickListener, ClipInteraction,
    MoreColorsSheet.ColorSelectionListener {

    /**
     * BaseFragment builds the view model from getViewModelClass and createViewModelFactory. The
     * cast to ClipViewModel holds only while those two keep supplying that class.
     */
    internal val viewModel by lazy {
        getViewModel() as ClipViewModel
    }
    /**
     * Created once per fragment with this fragment as its ClipInteraction, so every item callback
     * below arrives here. clipAdapterRd returns this same instance.
     */
    val adapter by lazy { ClipDelegationAdapter(this) }
    val clipAdapterRd get() = adapter

    /**
     * True while the category strip is expanded. Only the category click in onClick flips it, and
     * that click does nothing while viewModel.selectedPosition is -1.
     */
    var hFiltersExpanded = false
    /**
     * onCreate sets this from the "search" argument, which becomes empty when absent or null, or
     * from the url's q parameter. When it is non-empty, updateEmptyState shows the no-result view
     * and onViewCreated may save the term to recent searches.
     */
    var searchQuery: String? = null
    /**
     * The page model that openFilterSheet, the deal branch of onFilterToggled and the collapse
     * branch of onClick read. Each of them does nothing while it is null.
     */
    var clipMainData: ClipMainModel? = null
    /**
     * Listing path passed to buildListingParams and to the feedback dialog, for example
     * "category/sofas" or "site_product/search".
     */
    var categoryUrl: String? = null
    @JvmField var categoryChanged = false
    var initialized = false
    /**
     * Cleared in onViewCreated each time a new view is built.
     */
    var firstLoadDone = false
    /**
     * Created on first use and kept for the fragment's life; it holds listing flags and the
     * analytics screen name.
     */
    val tracker by lazy {
        Tracker()
    }
    /**
     * Built in setupRecyclerView, attached in onViewCreated, and its paging counters are rewound
     * by loadProducts(true).
     */
    var scrollListener: ClipScrollListener? = null
    /**
     * Names the same layout that onCreateView inflates and binds by hand.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_clip_rd
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return ClipViewModel::class.java
    }


    /**
     * An inner class so that getScreenName can read the fragment's view model. visible is set to
     * false whenever a new filter set is applied, through a popular filter card or the filter
     * sheet.
     */
    inner class Tracker {
        var visible: Boolean = false
        var reloadPending: Boolean = false
        var canLoadMore: Boolean = true

        /**
         * Names the screen for Segment product events from the clip type. The when is an
         * expression with no else branch, so adding a ClipType fails to compile until this mapping
         * covers it.
         */
        fun getScreenName(): String {
            return when (viewModel.clipType) {
                ClipType.CATEGORY_CLIP -> "CLIP"
                ClipType.BRAND_CLIP -> "Brand CLIP"
                ClipType.SEARCH_CLIP -> "Search"
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BottomBarController.instance.hideBottomBar()
        selectBottomTab(BottomTab.HOME)

        // Without arguments nothing here runs, so categoryUrl stays null and onFeedbackClicked
        // then shows nothing.
        arguments?.let { bundle ->
            searchQuery = bundle.getString("search", "")
            // May be a path with a leading slash, a path without one, or empty. A blank value
            // skips query parsing, but it still goes through the path steps below.
            val url = bundle.getString("url") ?: ""
            // Turn the url's query parameters into applied filters and the sort order
            viewModel.run {
                if (!isBlankString(url)) {
                    try {
                        // A fixed host is put in front so that java.net.URI can parse a relative
                        // url. Only the query part of the result is used.
                        val uri = if (url.startsWith("/")) {
                            URI("https://www.store.example$url")
                        } else {
                            URI("https://www.store.example/$url")
                        }
                        // URI.query is the decoded query and is null when the url has no '?'.
                        if (uri.query.isNullOrEmpty().not()) {
                            // Each pair is "key=value", and a value may be a comma list such as
                            // "12,14". A pair with no '=' throws at parts[1]; the catch below then
                            // stops parsing the remaining pairs and keeps the filters already
                            // added.
                            val params = Pattern.compile("&").split(uri.query)
                            // Counts the filters added so far, which gives each new filter its
                            // position in productIds.
                            var index = 0
                            for (param in params) {
                                val parts = param.split("=")
                                val key = parts[0]
                                val value = parts[1]

                                // A key outside allowedKeys becomes an applied filter: a range
                                // filter for dimension keys, an equals filter otherwise. For
                                // example, "?width=100,200", with width in dimensionKeys and not
                                // in allowedKeys, adds ("width", 0, "range", ["100","200"]).
                                if (!ClipViewModel.allowedKeys.contains(key)) {
                                    val type = if (ClipViewModel.dimensionKeys.contains(key)) "range" else "equals"
                                    productIds.add(
                                        AppliedFilterModel(
                                            key,
                                            index,
                                            type,
                                            value.split(",")
                                        )
                                    )
                                    index++
                                }
                                // A "cat" or "category" key, in any case, also adds a cat_id
                                // filter while productIds holds no single cat_id entry. So
                                // "?cat=7&category=9" ends with one cat_id filter holding ["7"].
                                if (productIds.singleOrNull { it.name == "cat_id" } == null && (key.equals(
                                        "cat", true
                                    ) || key.equals(
                                        "category", true
                                    ))
                                ) {
                                    productIds.add(
                                        AppliedFilterModel(
                                            "cat_id",
                                            index,
                                            "equals",
                                            value.split(",")
                                        )
                                    )
                                    index++
                                }
                                // Picks the SortOption whose sort string equals the value, and an
                                // unknown value gives RELEVANCE. When no sort_name is present, the
                                // view model's sortOrder is left as it was.
                                if (key == "sort_name") {
                                    sortOrder = when (value) {
                                        SortOption.RELEVANCE.sort -> SortOption.RELEVANCE
                                        SortOption.HIGHEST_PRICE_FIRST.sort -> SortOption.HIGHEST_PRICE_FIRST
                                        SortOption.LOWEST_PRICE_FIRST.sort -> SortOption.LOWEST_PRICE_FIRST
                                        SortOption.FASTEST_SHIPPING.sort -> SortOption.FASTEST_SHIPPING
                                        SortOption.NEWEST.sort -> SortOption.NEWEST
                                        SortOption.CUSTOMER_RATING.sort -> SortOption.CUSTOMER_RATING
                                        else -> SortOption.RELEVANCE
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // A non-empty search term keeps this search path; otherwise the path is taken from
            // url.
            var path = "site_product/search"
            if (!isNotEmptyString(searchQuery)) {
                // Strips the known hosts and the leading slash of the four known sections. replace
                // acts on every match, not only at the start. A full store url for
                // "/category/sofas?x=1" becomes "category/sofas".
                path = url.split("?")[0]
                    .replace("https://www.store.example", "")
                    .replace("https://www.cdn-store.example", "")
                    .replace("https://api.store.example", "")
                    .replace("https://api-qa.store.example", "")
                    .replace("/category", "category")
                    .replace("/discover", "discover")
                    .replace("/brands", "brands")
                    .replace("/site_product", "site_product")
                // A search url keeps this path and takes its term from q. When q is missing,
                // searchQuery becomes null.
                if (path.contains("site_product/search")) {
                    searchQuery = parseQueryParams(url)["q"] as String?
                } else if (path.split("/")[0] == "") {
                    path = "category$path"
                }
            }
            // Both values have to be set here, because onCreate runs before onViewCreated and the
            // first loadProducts reads categoryUrl to build its request.
            categoryUrl = path
            viewModel.updateClipType(path)
        }
    }

    companion object {
        /**
         * Lives in the companion, so every ClipFragment shares it. The category toggle sets it and
         * onDestroyView clears it.
         */
        var expandedFlag = false
        /**
         * Builds a fragment from a search. A query with the "/search?q=" text loses it, so
         * "/search?q=sofa" is stored as "sofa". og is stored as "saveToRecent", which
         * onViewCreated reads to decide whether to record the term.
         */
        fun newInstance(
            searchQuery: String?, url: String?, savedQuery: String?, savedCategory: String?, og: Boolean
        ) = ClipFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "search",
                    if (searchQuery != null && searchQuery.startsWith("/search?q=")) {
                        searchQuery.replace("/search?q=", "")
                    } else {
                        searchQuery
                    }
                )
                putString("category", url)
                putInt("searchType", 1)
                putString("savedQuery", savedQuery)
                putString("searchCategory", savedCategory)
                putBoolean("saveToRecent", og)
            }
        }

        /**
         * Uses the caller's bundle as it is. onCreate reads "search" and "url" from it, and
         * onViewCreated reads "saveToRecent", which defaults to true.
         */
        fun withArguments(args: Bundle) = ClipFragment().apply {
            arguments = args
        }
    }

    /**
     * Assigned only in onCreateView. onStart, onViewCreated and the click handlers throw
     * UninitializedPropertyAccessException if they reach it before that.
     */
    lateinit var binding: ClipFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_clip_rd, container, false)
        // Binds the layout's views, failing on the first required view that is missing
        var missingId = R.id.clCategory
        // Before each root-level lookup, missingId is moved to that view's id. A failed lookup
        // leaves the block through return@bind, and the throw after the block names that id. Views
        // inside included layouts throw straight away with their own message.
        run bind@{
            val clCategory = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.clCategory)
                ?: return@bind
            missingId = R.id.clPhone
            // Only checked for presence: clPhone, tvCategories, tvFilter, tvSortBy and view1 to
            // view4 must exist but are not kept in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.clPhone) ?: return@bind
            // The root must be a CoordinatorLayout, or this cast throws. It serves both as the
            // binding root and as clToast, which hosts the wishlist snackbars.
            val clToast = rootView as CoordinatorLayout
            missingId = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgClose)
                ?: return@bind
            missingId = R.id.ivBrand
            val ivBrand = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivBrand)
                ?: return@bind
            missingId = R.id.ivCategory
            val ivCategory = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivCategory)
                ?: return@bind
            missingId = R.id.layoutEmpty
            val layoutEmptyView = ViewBindings.findChildViewById<View>(rootView, R.id.layoutEmpty)
                ?: return@bind
            val clEmpty = layoutEmptyView as ConstraintLayout
            val ivEmptyIcon = ViewBindings.findChildViewById<AppCompatImageView>(layoutEmptyView, R.id.ivEmptyIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptyView.resources.getResourceName(R.id.ivEmptyIcon)
                )
            val tvGoBackAndRetry = ViewBindings.findChildViewById<PfTextView>(layoutEmptyView, R.id.tvGoBackAndRetry)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptyView.resources.getResourceName(R.id.tvGoBackAndRetry)
                )
            val tvResetFilter = ViewBindings.findChildViewById<PfTextView>(layoutEmptyView, R.id.tvResetFilter)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptyView.resources.getResourceName(R.id.tvResetFilter)
                )
            val layoutEmpty = LayoutEmptyBinding(clEmpty, clEmpty, ivEmptyIcon, tvGoBackAndRetry, tvResetFilter)
            missingId = R.id.layoutEmptySearch
            val layoutEmptySearchView = ViewBindings.findChildViewById<View>(rootView, R.id.layoutEmptySearch)
                ?: return@bind
            val ivEmptyLogo = ViewBindings.findChildViewById<ImageView>(layoutEmptySearchView, R.id.ivEmptyLogo)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptySearchView.resources.getResourceName(R.id.ivEmptyLogo)
                )
            val llEmptySearch = layoutEmptySearchView as LinearLayout
            val tvButton = ViewBindings.findChildViewById<PfTextView>(layoutEmptySearchView, R.id.tvButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptySearchView.resources.getResourceName(R.id.tvButton)
                )
            val tvEmptyMessage = ViewBindings.findChildViewById<PfTextView>(layoutEmptySearchView, R.id.tvEmptyMessage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptySearchView.resources.getResourceName(R.id.tvEmptyMessage)
                )
            val tvEmptyTitle = ViewBindings.findChildViewById<PfTextView>(layoutEmptySearchView, R.id.tvEmptyTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutEmptySearchView.resources.getResourceName(R.id.tvEmptyTitle)
                )
            val layoutEmptySearch = LayoutEmptySearchBinding(
                llEmptySearch, ivEmptyLogo, llEmptySearch, tvButton, tvEmptyMessage, tvEmptyTitle
            )
            missingId = R.id.layoutPhoneCollapse
            val layoutPhoneCollapseView = ViewBindings.findChildViewById<View>(rootView, R.id.layoutPhoneCollapse)
                ?: return@bind
            // The phone panels, like the chatbot button below, are bound through their generated
            // bind methods, which check their own children.
            val layoutPhoneCollapse = PhoneCollapseBinding.bind(layoutPhoneCollapseView)
            missingId = R.id.layoutPhoneExpanded
            val layoutPhoneExpandedView = ViewBindings.findChildViewById<View>(rootView, R.id.layoutPhoneExpanded)
                ?: return@bind
            val layoutPhoneExpanded = PhoneExpandedBinding.bind(layoutPhoneExpandedView)
            missingId = R.id.layout_toolBar
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_toolBar)
                ?: return@bind
            val toolbar = toolbarView as Toolbar
            val layoutToolBar = ToolbarBinding(toolbar, toolbar)
            missingId = R.id.pbLoading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pbLoading)
                ?: return@bind
            missingId = R.id.rvProduct
            val rvProduct = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvProduct)
                ?: return@bind
            missingId = R.id.tvBrandDescription
            val tvBrandDescription = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvBrandDescription)
                ?: return@bind
            missingId = R.id.tvBrandName
            val tvBrandName = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvBrandName)
                ?: return@bind
            missingId = R.id.tvCategories
            ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvCategories) ?: return@bind
            missingId = R.id.tvFilter
            ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvFilter) ?: return@bind
            missingId = R.id.tvNumberOfFilters
            val tvNumberOfFilters = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvNumberOfFilters)
                ?: return@bind
            missingId = R.id.tvPopular
            val tvPopular = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvPopular)
                ?: return@bind
            missingId = R.id.tvPopularList
            val tvPopularList = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvPopularList)
                ?: return@bind
            missingId = R.id.tvSortBy
            ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvSortBy) ?: return@bind
            missingId = R.id.tvSortType
            val tvSortType = ViewBindings.findChildViewById<PfTextView>(rootView, R.id.tvSortType)
                ?: return@bind
            missingId = R.id.view1
            ViewBindings.findChildViewById<View>(rootView, R.id.view1) ?: return@bind
            missingId = R.id.view2
            ViewBindings.findChildViewById<View>(rootView, R.id.view2) ?: return@bind
            missingId = R.id.view3
            ViewBindings.findChildViewById<View>(rootView, R.id.view3) ?: return@bind
            missingId = R.id.view4
            ViewBindings.findChildViewById<View>(rootView, R.id.view4) ?: return@bind
            missingId = R.id.viewBrandsHeader
            val viewBrandsHeader = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.viewBrandsHeader)
                ?: return@bind
            missingId = R.id.viewCategory
            val viewCategory = ViewBindings.findChildViewById<View>(rootView, R.id.viewCategory)
                ?: return@bind
            missingId = R.id.viewChatbot
            val viewChatbotView = ViewBindings.findChildViewById<View>(rootView, R.id.viewChatbot)
                ?: return@bind
            val viewChatbot = ChatbotButtonBinding.bind(viewChatbotView)
            missingId = R.id.viewFilter
            val viewFilter = ViewBindings.findChildViewById<View>(rootView, R.id.viewFilter)
                ?: return@bind
            missingId = R.id.viewSort
            val viewSort = ViewBindings.findChildViewById<View>(rootView, R.id.viewSort)
                ?: return@bind
            binding = ClipFragmentBinding(
                clToast,
                clCategory,
                clToast,
                imgClose,
                ivBrand,
                ivCategory,
                layoutEmpty,
                layoutEmptySearch,
                layoutPhoneCollapse,
                layoutPhoneExpanded,
                layoutToolBar,
                pbLoading,
                rvProduct,
                tvBrandDescription,
                tvBrandName,
                tvNumberOfFilters,
                tvPopular,
                tvPopularList,
                tvSortType,
                viewBrandsHeader,
                viewCategory,
                viewChatbot,
                viewFilter,
                viewSort
            )
            // Returns the root view only after the binding is fully assigned.
            return clToast
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }


    override fun onDestroyView() {
        // Clears the shared expand flag when this view is torn down.
        expandedFlag = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The color sheet's listener is shared and outlives the page, so the page that set it lets
        // it go.
        if (MoreColorsSheet.activeListener === this) MoreColorsSheet.activeListener = null
        super.onDestroy()
    }

    /**
     * Wires the collapsed and expanded contact panels again on every start, with "CLIP" as the
     * section tag. The casts need SimpleDraweeView in both phone layouts.
     */
    override fun onStart() {
        super.onStart()
        val clPhoneCollapse = binding.layoutPhoneCollapse.root
        val imgShapePhone = binding.layoutPhoneCollapse.imgShapePhone as SimpleDraweeView
        val imgShapePhoneExp = binding.layoutPhoneExpanded.imgShapePhoneExp as SimpleDraweeView
        val tvBuyNow = binding.layoutPhoneCollapse.tvBuyNow
        val tvPhone = binding.layoutPhoneCollapse.tvPhone
        val tvSalesExecutive = binding.layoutPhoneExpanded.tvSalesExecutive
        val tvSalesNumber = binding.layoutPhoneExpanded.tvSalesNumber
        val clPhoneExp = binding.layoutPhoneExpanded.root
        val imgClose = binding.imgClose
        setupContactSection(
            clPhoneCollapse,
            imgShapePhone,
            imgShapePhoneExp,
            tvBuyNow,
            tvPhone,
            tvSalesExecutive,
            tvSalesNumber,
            clPhoneExp,
            imgClose,
            "CLIP"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(context, view)
        BottomBarController.instance.hideBottomBar()
        // Reset for each new view, since a fragment may build its view more than once.
        firstLoadDone = false
        val toolbar = binding.layoutToolBar.toolbar
        // The toolbar has an empty title and shows the search, notification, wishlist and cart
        // actions.
        setupToolbar(toolbar, "", intArrayOf(R.id.search, R.id.notification, R.id.wishlist, R.id.cart))
        // Shows the current sortOrder, which onCreate may have set from the url's sort_name.
        binding.tvSortType.text = viewModel.sortOrder.sort
        // Starts with the zero-count plural text.
        binding.tvNumberOfFilters.text =
            resources.getQuantityString(R.plurals.filters, 0, 0)
        // Must run before the block below, because it creates the layout manager and the
        // scrollListener that the block attaches.
        setupRecyclerView()
        binding.rvProduct.apply {
            addItemDecoration(GridSpacingDecoration(4.dpToPx()))
            adapter = this@ClipFragment.adapter
            scrollListener?.let { addOnScrollListener(it) }
        }
        arguments?.let { args ->
            if (args.getBoolean("saveToRecent", true) && isNotEmptyString(searchQuery)) {
                searchQuery?.let { query ->
                    val currentSearches = PreferenceUtils.getRecentSearches()
                    if (!currentSearches.contains(query)) {
                        currentSearches.add(query)
                        val editor = PreferenceUtils.getPrefs().edit()
                        editor.putString(
                            "recently_search_terms", Gson().toJson(currentSearches)
                        )
                        editor.apply()
                    }
                }
            }
        }
        // The chatbot layout's views are cast to SimpleDraweeView and AppCompatImageView before
        // being handed to showChatbotIcon.
        binding.viewChatbot.run {
            val imageView = icChatbot as SimpleDraweeView
            val appCompatImageView = closeChatbot as AppCompatImageView
            showChatbotIcon(imageView, appCompatImageView)
        }

        // All six views share this fragment as their listener, and onClick tells them apart by
        // view id.
        binding.viewCategory.setOnClickListener(this)
        binding.viewSort.setOnClickListener(this)
        binding.viewFilter.setOnClickListener(this)
        binding.layoutEmpty.tvResetFilter.setOnClickListener(this)
        binding.layoutEmptySearch.tvButton.setOnClickListener(this)
        binding.layoutEmpty.tvGoBackAndRetry.setOnClickListener(this)
        // The first load runs without reset, so the paging state stays as setupRecyclerView made
        // it.
        loadProducts(false)
        // Each observer passes emitted values to a handler class bound to this fragment.
        observeLiveData(viewModel.feedbackLiveData, PromoCardUpdater(this))
        observeLiveData(viewModel.detailLiveData, MoreColorsOpener(this))
        observeLiveData(viewModel.loadingLazy.value, LoadingVisibilityHandler(this))
    }

    /**
     * true sets the flags to 0, which clears every scroll flag so the toolbar stays fixed. false
     * applies a fixed nonzero flag set. The filter sheet and popular filter cards call it with
     * true before reloading.
     */
    fun setToolbarScrollFlags(pinToolbar: Boolean) {
        val layoutParams = binding.layoutToolBar.toolbar.layoutParams as AppBarLayout.LayoutParams
        if (pinToolbar) {
            layoutParams.scrollFlags = 0
        } else {
            layoutParams.scrollFlags = 5
        }
    }

    /**
     * Two columns, where ClipSpanSizeLookup decides how many of the two each row takes. The scroll
     * listener is built against this same layout manager.
     */
    fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = ClipSpanSizeLookup(this@ClipFragment)
        }
        binding.rvProduct.layoutManager = gridLayoutManager
        scrollListener = ClipScrollListener(
            this@ClipFragment, binding.rvProduct.layoutManager
        )
    }

    /**
     * Toggles the wishlist state of the item at position. An ordinary row uses the view model's
     * item at that position. A deal row uses the position-th block of the first deal section.
     * WishlistDao membership, checked first, decides whether to remove or add.
     */
    override fun onFilterToggled(position: Int, isDealItem: Boolean) {
        run {
            if (isDealItem.not()) {
                val currentItem = viewModel.getItemAt(position)
                if (currentItem is ClipProductDataModel) {

                    val productId = currentItem.entityId.toString()
                    val data = Pair(position, currentItem)
                    // Remove path: WishListRemovedHandler receives the (position, product) pair.
                    // The wishlist and Segment REMOVE_FROM_WISHLIST events are sent here, not from
                    // the handler.
                    if (WishlistDao.getInstance().isInWishlist(productId)) {
                        removeFromWishlist(
                            productId, data, WishListRemovedHandler(this@ClipFragment)
                        )
                        val helper = tracker
                        Analytics.trackWishlistEvent(
                            currentItem.price.toString(),
                            "",
                            currentItem.entityId.toString(),
                            currentItem.name
                        )
                        ProductAnalyticsSender.sendProductAnalytics(
                            hashMapOf(currentItem.entityId.toString() to 1),
                            SegmentData(helper.getScreenName(), SegmentEvent.REMOVE_FROM_WISHLIST, position),
                            null,
                            null
                        )
                    } else {
                        // Add path: WishListAddedHandler gets the same pair, and three trackers
                        // record the add with quantity 1 and the row position.
                        addToWishlist(
                            productId, data, WishListAddedHandler(this@ClipFragment)
                        )
                        val helper = tracker
                        val brandName = currentItem.brandsName
                        Analytics.trackAddToWishlist(
                            currentItem.price.toString(),
                            "",
                            currentItem.entityId.toString(),
                            currentItem.name,
                            1
                        )
                        // The label joins brand and id, so brand "B" with id 42 gives "B||42".
                        AnalyticsTracker.trackEvent(
                            "Wishlist || Add",
                            "CLIP",
                            "$brandName||${currentItem.entityId}",
                            "CLIP"
                        )
                        ProductAnalyticsSender.sendProductAnalytics(
                            hashMapOf(currentItem.entityId.toString() to 1),
                            SegmentData(helper.getScreenName(), SegmentEvent.ADD_TO_WISHLIST, position),
                            null,
                            null
                        )
                    }

                }
            } else {
                // Only dealData[0] is used. get(position) throws when position is past the end of
                // dealBlocks, and a null dealBlocks skips the toggle.
                val mainData = clipMainData
                if (mainData != null) {
                    val deals = mainData.dealData
                    if (deals != null && deals.isNotEmpty()) {
                        val dealProduct = deals[0].dealBlocks?.get(position)
                        if (dealProduct != null) {
                            if (WishlistDao.getInstance()
                                    .isInWishlist(dealProduct.entityId.toString())
                            ) {
                                // When done, the callback rebinds the row at
                                // viewModel.previousPosition and shows the snackbar only when the
                                // deal block has a name.
                                removeFromWishlist(
                                    dealProduct.entityId.toString(), dealProduct
                                ) { _, _ ->
                                    adapter.notifyItemChanged(viewModel.previousPosition)
                                    val name = dealProduct.name
                                    if (name != null) {
                                        onWishListToggled(name, false)
                                    }
                                }
                            } else {
                                addToWishlist(
                                    dealProduct.entityId.toString(), dealProduct
                                ) { _, _ ->
                                    adapter.notifyItemChanged(viewModel.previousPosition)
                                    val name = dealProduct.name
                                    if (name != null) {
                                        onWishListToggled(name, true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the factory that BaseFragment uses to build ClipViewModel.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory  = ClipViewModelHolder.getViewModel()

    /**
     * Appends "?tag=vip" to the url as given and opens it with the caller tag "CLIP".
     */
    override fun onLinkClicked(url: String?) {
        val bundle = androidx.room.d0.a(
            "caller_screen_tag",
            "CLIP"
        )
        Navigator2.navigateToWithInfo("$url?tag=vip", bundle, null)
    }

    /** An empty state's Back leaves the page, as the toolbar's back arrow does. */
    override fun onDismissed() = navigateBack()

    /**
     * Clears the user's filters but keeps the listing's base filter. For a category clip,
     * [cat_id=7, color=12] becomes [cat_id=7]. A brand clip also keeps brandsname. A search clears
     * everything. The page is then reloaded from the top.
     */
    override fun onAllFiltersClicked() {
        viewModel.run {
            when (clipType) {
                ClipType.SEARCH_CLIP -> {
                    productIds.removeAll { true }
                }

                ClipType.CATEGORY_CLIP -> {
                    productIds.removeAll { it.name != "cat_id" }

                }

                ClipType.BRAND_CLIP -> {
                    productIds.removeAll { it.name != "cat_id" && it.name != "brandsname" }
                }

                else -> Unit
            }
        }

        loadProducts(true)
    }

    /**
     * ACTION_DIAL opens the dialer with the fixed tel: number filled in; it does not place the
     * call.
     */
    override fun onResetClicked() {
        val uri = Uri.parse("tel:5550100")
        val intent = Intent(
            Intent.ACTION_DIAL,
            uri
        )
        startActivity(intent)
    }

    /**
     * Loads colour options for a product row; other row types are ignored. The loading indicator
     * is shown first. The request runs on the io scheduler and delivers on the main thread. In
     * RxJava's two-argument subscribe, the first consumer gets the result and the second gets the
     * error. The subscription is handed on together with the view model's compositeDisposable.
     */
    override fun onPositionClicked(position: Int) {
        val item = viewModel.getItemAt(position)
        if (item is ClipProductDataModel) {
            val vm = viewModel
            val productId = item.entityId
            androidx.appcompat.widget.j.showLoading(vm.loadingSource)
            ch.qos.logback.core.net.ssl.d.addDisposable(
                androidx.appcompat.widget.j.y(
                    vm.clipRepository.getProductColors(productId)
                        .subscribeOn(vm.schedulers.io())
                        .observeOn(vm.schedulers.mainThread())
                ).subscribe(CouponCallbackDispatcher(vm, 2), MultiTypeCallback(vm, 2)),
                vm.compositeDisposable
            )
        }
    }

    /**
     * The snackbar text is "<name> <message>", shown on the root coordinator with a selected or
     * unselected wishlist icon.
     */
    override fun onWishListToggled(name: String?, added: Boolean) {
        if (added) {
            val clToast = binding.clToast
            showSnackbarWithIcon(
                clToast,
                String.format("%s %s", name, getString(R.string.has_been_added_to_wishlist)),
                R.drawable.ic_wishlist_selected_toast
            )
        } else {
            val clToast = binding.clToast
            showSnackbarWithIcon(
                clToast,
                String.format("%s %s", name, getString(R.string.has_been_removed_from_wishlist)),
                R.drawable.ic_wishlist_toast
            )
        }
    }

    /**
     * Shows the feedback dialog only when categoryUrl is set; PRODUCT_NAME is always empty here.
     */
    override fun onFeedbackClicked() {
        val url = categoryUrl
        val feedbackDialog: DialogFragment? = if (url == null) {
            null
        } else {
            val bundle = androidx.core.os.bundleOf("CATEGORY_URL" to url, "PRODUCT_NAME" to "")
            val feedbackFragment = ClipFeedbackFragment()
            feedbackFragment.arguments = bundle
            feedbackFragment
        }
        feedbackDialog?.show(childFragmentManager, "Feedback")
    }

    /**
     * Applies a popular filter card. Its filters are renumbered 0 to n-1 in list order, become
     * productIds, and the page reloads from the top with the toolbar pinned.
     */
    override fun onPopularFilterSelected(item: PopularFilterModel) {
        setToolbarScrollFlags(true)
        item.appliedFilterList.forEachIndexed { index, filter ->
            filter.position = index
        }
        viewModel.productIds = item.appliedFilterList
        tracker.visible = false
        loadProducts(true)
    }

    /**
     * A null or empty url is ignored; otherwise the deep link opens with an empty bundle.
     */
    override fun onBannerClicked(url: String?) {
        if (isNotEmptyString(url)) {
            openDeepLink(url, Bundle())
        }
    }

    /**
     * Changes only the card's pending filter list; nothing reloads until onPopularFilterSelected
     * applies it. Attribute keys lose their "attr_select_" text, so "attr_select_color" matches
     * the filter named "color".
     */
    override fun onFilterOptionSelected(
        item: PopularFilterModel,
        mainModel: FilterItem,
        subModel: FilterOption
    ) {
        // Find the applied filter for this attribute
        val existingFilter = item.appliedFilterList.singleOrNull {
            it.name == mainModel.key?.replace("attr_select_", "")
        }

        if (existingFilter != null) {
            // With values ["12"], selecting 15 gives ["12","15"]. Deselecting 12 then gives
            // ["15"], and deselecting 15 removes the filter.
            if (subModel.isSelected == 1) {
                existingFilter.values = existingFilter.values + subModel.valueId.toString()
            } else {
                existingFilter.values = existingFilter.values - subModel.valueId.toString()
            }

            // Drop the filter once no value is left
            if (existingFilter.values.isEmpty()) {
                item.appliedFilterList.remove(existingFilter)
            }
        } else {
            // With no matching filter, a new equals filter is created that holds this option's
            // value.
            val newFilter = AppliedFilterModel(
                name = mainModel.key?.replace("attr_select_", ""), type = "equals"
            )
            newFilter.values = newFilter.values + subModel.valueId.toString()
            item.appliedFilterList.add(newFilter)
        }

        // The card is rebound with itself as the payload, after shouldRefresh is set to false.
        val index = adapter.items.indexOf(item)
        item.shouldRefresh = false
        adapter.notifyItemChanged(index, item)
    }



    override fun onShareClicked(url: String?) {
        // A null url is passed on as an empty string.
        openUrl(url.orEmpty())
    }

    override fun onApplyClicked() {
        openFilterSheet()
    }

    /**
     * Switches the listing to a deal's category. It resets to page 0 and RELEVANCE, then sets
     * productIds to cat_id at position 0, plus the existing brandsname filter at position 1 on a
     * brand clip. For example, [brandsname=b1, color=12] with catId "7" becomes [cat_id=7,
     * brandsname=b1].
     */
    override fun onDealClicked(catId: String) {
        categoryChanged = true
        viewModel.apply {
            pageIndex = 0
            sortOrder = SortOption.RELEVANCE
            var brandFilter: AppliedFilterModel? = null
            if (clipType == ClipType.BRAND_CLIP) {
                brandFilter = productIds.singleOrNull { it.name == "brandsname" }
            }
            val model = AppliedFilterModel("cat_id", 0, "equals", listOf(catId))
            productIds.clear()
            productIds.add(0, model)
            if (brandFilter != null) {
                brandFilter.position = 1
                productIds.add(brandFilter)
            }
        }
        loadProducts(true)
    }

    /**
     * Sends click analytics for a product row and opens its detail page with the current sort,
     * filters and list position.
     */
    override fun onProductClicked(position: Int) {
        val item = viewModel.getItemAt(position)
        val hasFilters = isNotEmptyList(viewModel.productIds)

        val filterOption = if (hasFilters) {
            // [color=[12,15], cat_id=[7]] gives "color=12,15 ; cat_id=7".
            viewModel.productIds.joinToString(" ; ") { "${it.name}=${it.values.joinToString(",")}" }
        } else {
            ""
        }
        if (item is ClipProductDataModel) {
            val helper = tracker
            val pid = item.entityId.toString()
            // UnbxdTracker is sent a product click only when the id is non-blank.
            if (isBlankString(pid).not()) {
                val params = UnbxdTracker.newParams()
                params.put("pid", pid)
                UnbxdTracker.track(UnbxdEventType.ProductClick, params)
            }

            ProductAnalyticsSender.sendProductAnalytics(
                hashMapOf(item.entityId.toString() to 1),
                SegmentData(helper.getScreenName(), SegmentEvent.PRODUCT_CLICKED, position),
                null,
                null
            )
            val productUrl = item.url
            // Without a product url, analytics are still sent but there is no navigation.
            if (productUrl != null) {
                val bundle = androidx.room.d0.a(
                    "caller_screen_tag",
                    "CLIP"
                )
                bundle.putString("toolbar_title", item.name)
                // Maps each SortOption to "field|direction" for the detail page. The when covers
                // every SortOption with no else branch.
                val sortOption = when (viewModel.sortOrder) {
                    SortOption.RELEVANCE -> "sorting_score|desc"
                    SortOption.HIGHEST_PRICE_FIRST -> "price|desc"
                    SortOption.LOWEST_PRICE_FIRST -> "price|asc"
                    SortOption.FASTEST_SHIPPING -> "time_to_warehouse|asc"
                    SortOption.NEWEST -> "updated_at|desc"
                    SortOption.CUSTOMER_RATING -> "product_rating|desc"
                }
                bundle.putString(
                    "sort_option", sortOption
                )
                bundle.putString("filter_option", if (filterOption.isEmpty()) "" else filterOption)
                val impressionSource = when (viewModel.clipType) {
                    ClipType.SEARCH_CLIP -> "clip_search"
                    ClipType.CATEGORY_CLIP -> "clip"
                    ClipType.BRAND_CLIP -> "clip_brand"
                }
                bundle.putString("impression_source", impressionSource)
                val detailUrl = "$productUrl?tag=vip"
                val pageIndex = viewModel.pageIndex
                val liveMain = viewModel.clipMainModel
                val mainModel = liveMain.value
                // ClickInfo carries the page index, the total product count (0 before any page has
                // loaded) and the clicked position.
                val totalProductCount = if (mainModel != null) mainModel.totalProductCount else 0
                Navigator2.navigateToWithInfo(detailUrl, bundle, ClickInfo(pageIndex, totalProductCount, position))
            }
        }

    }


    /**
     * Fetches a listing page. With reset it first rewinds paging and scrolls to the top.
     */
    fun loadProducts(reset: Boolean) {
        try {
            if (reset) {
                // Reset detaches the grid and rewinds the scroll listener's page counters and the
                // view model's pageIndex. The next fetch then starts at page 0. Without a layout
                // manager, the null-checked calls in scrollListToTop are skipped.
                binding.rvProduct.layoutManager = null
                scrollListener?.let {
                    it.currentPage = 0
                    it.previousTotal = 0
                    it.loading = true
                }
                viewModel.pageIndex = 0
                scrollListToTop()
            }
            // The request is built from categoryUrl and searchQuery as they are at this moment.
            // RenderClipDataFunction receives what the returned LiveData emits.
            observeLiveData(
                viewModel.loadClipMain(viewModel.buildListingParams(categoryUrl, searchQuery), reset),
                RenderClipDataFunction(this)
            )
        } catch (e: Throwable) {
            // Any failure, including a binding not yet assigned, is recorded to Crashlytics and
            // not rethrown, so the page stays as it was.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * With products, it shows the list, category bar and toolbar and hides both empty views.
     * Without products, it picks one of three empty states and hides the list, category bar and
     * toolbar.
     */
    fun updateEmptyState(hasProducts: Boolean, filterCount: Int) {
        if (hasProducts) {
            binding.rvProduct.show2()
            binding.layoutEmpty.clEmpty.hide()
            binding.layoutEmptySearch.llEmptySearch.hide()
            binding.clCategory.show2()
            binding.layoutToolBar.toolbar.show2()
        } else {
            // Filters are applied, so the reset-filter button is shown instead of
            // go-back-and-retry.
            if (filterCount > 0) {
                binding.layoutEmpty.clEmpty.show2()
                binding.layoutEmptySearch.llEmptySearch.hide()
                binding.layoutEmpty.tvGoBackAndRetry.hide()
                binding.layoutEmpty.tvResetFilter.show2()
            } else {
                val query = searchQuery
                // A blank or null search term falls through to the generic empty view with
                // go-back-and-retry.
                if (query != null && query.isNotEmpty()) {
                    // Nothing found for the search term
                    binding.layoutEmptySearch.llEmptySearch.show2()
                    binding.layoutEmpty.clEmpty.hide()
                    binding.layoutEmptySearch.tvEmptyTitle.text =
                        getString(R.string.no_search_result_title, searchQuery)
                } else {
                    binding.layoutEmpty.clEmpty.show2()
                    binding.layoutEmptySearch.llEmptySearch.hide()
                    binding.layoutEmpty.tvGoBackAndRetry.show2()
                }
            }
            binding.rvProduct.hide()
            binding.clCategory.hide()
            binding.layoutToolBar.toolbar.hide()
            // Search listings report "No Product Found" and other listings report "Filters No
            // Data", both with page_type "Empty".
            val pageName = if (viewModel.clipType == ClipType.SEARCH_CLIP) "No Product Found" else "Filters No Data"
            // Reports the empty page
            val properties = com.segment.analytics.f0()
            properties["page_type"] = "Empty"
            properties["page_name"] = pageName
            androidx.core.util.e.putSessionProperties("fet-id", properties, "pf_session_id", "platform", "app_android")
            androidx.core.graphics.e.screen(PfApplication.analytics, "Empty", pageName, properties)
        }
    }



    /**
     * Every click registered in onViewCreated arrives here and is matched by view id, in the order
     * category, sort, filter, reset, then the two back buttons.
     */
    override fun onClick(view: View) {
        val id = view.id

        if (id == binding.viewCategory.id) {
            // Does nothing while no category is selected.
            if (viewModel.selectedPosition == -1) return

            hFiltersExpanded = !hFiltersExpanded
            if (hFiltersExpanded) {
                binding.ivCategory.setImageRes(R.drawable.ic_arrow_top)
                expandedFlag = true
                // Rebinds rows 0 to previousPosition-1, so previousPosition 3 rebinds rows 0, 1
                // and 2, and 0 rebinds none.
                for (i in 0 until viewModel.previousPosition) {
                    adapter.notifyItemChanged(i)
                }
                scrollListToTop()
            } else {
                binding.ivCategory.setImageRes(R.drawable.ic_down_arrow)
                expandedFlag = false
                for (i in 0 until viewModel.previousPosition) {
                    // On collapse, rows are rebound only when the loaded page has items; this is
                    // checked again for each row.
                    val apiModel = clipMainData
                    if (apiModel?.items != null) {
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        } else {
            // Sort option click
            if (id == binding.viewSort.id) {
                // The sheet receives the current order under "sortOptions", and SortOptionListener
                // handles the choice.
                val sortOptions = viewModel.sortOrder
                val bundle = Bundle()
                bundle.putSerializable("sortOptions", sortOptions)
                val sortFragment = SortBottomSheetFragment()
                sortFragment.arguments = bundle
                sortFragment.sortListener = SortOptionListener(this)
                sortFragment.show(childFragmentManager, "Sort")
            } else {
                // Filter click
                if (id == binding.viewFilter.id) {
                    openFilterSheet()
                } else {
                    // Reset filters click
                    if (id == binding.layoutEmpty.tvResetFilter.id) {
                        onAllFiltersClicked()
                    } else {
                        // The empty-search button and go-back-and-retry both leave the page
                        // through onDismissed.
                        if (id == binding.layoutEmptySearch.tvButton.id
                            || id == binding.layoutEmpty.tvGoBackAndRetry.id
                        ) {
                            onDismissed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the full filter screen for the loaded page; it does nothing until a page model exists.
     */
    fun openFilterSheet() {
        val model = clipMainData ?: return

        val filterData = FilterDataModel(
            model.filters, viewModel.productIds
        )
        val applyListener = object : FilterFragment.FilterApplyListener {
            override fun onFiltersApplied(list: List<AppliedFilterModel>, isApplyClicked: Boolean) {
                setToolbarScrollFlags(true)

                // Without Apply, this acts like a reset: onAllFiltersClicked keeps only the base
                // filters. With Apply, productIds becomes a new mutable copy of the list, and the
                // page reloads from the top.
                if (!isApplyClicked) {
                    onAllFiltersClicked()
                } else {
                    viewModel.productIds = list.toMutableList()
                    tracker.visible = false
                    loadProducts(true)
                }
            }
        }

        val bundle = Bundle()
        bundle.putParcelable("filterData", filterData)
        val filterFragment = FilterFragment()
        filterFragment.applyListener = applyListener
        filterFragment.arguments = bundle
        // Added as a full fragment through Navigator2, not shown as a dialog.
        Navigator2.instance.addFragment(filterFragment)
    }


    /**
     * Jumps to the first row through the view. When a layout manager is attached, it also jumps
     * through that, then smooth-scrolls with a null state.
     */
    fun scrollListToTop() {
        binding.rvProduct.run {
            scrollToPosition(0)
            layoutManager?.scrollToPosition(0)
            layoutManager?.smoothScrollToPosition(this, null, 0)
        }
    }
}
