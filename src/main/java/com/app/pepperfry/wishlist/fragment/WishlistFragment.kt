/*
 * Shows the user's wishlist as a two-column product grid, or an empty-state screen with promo,
 * trending-search chips and recently viewed products, and handles remove, add-to-cart,
 * open-product and brand actions for each item. onViewCreated wires the list and observers and
 * asks the view model for page 1. Every later change goes back through viewModel.wishlistData,
 * whose observer renderData redraws the screen. The add and remove callbacks edit the items map in
 * that LiveData value, keyed by product id, and re-post it. AnalyticsHelper gathers the tracking
 * calls made on view, add and remove, and ConfigHolder gates the landing-page LMS tracking.
 */
package com.app.pepperfry.wishlist.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.cart.fragment.cart_fragments.ViewActionClickListener
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback as RepositoryMapper
import com.app.pepperfry.checkoutAddress.fragment.MultiCallback as LiveDataValueSetter
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.segment.SegmentUtils
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment
import com.app.pepperfry.common.view.recyclerview.RatioLinearLayoutManager
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.ProductModelHandler
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.exceptions.ValidationException
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.ImpressionEvent
import com.app.pepperfry.lms.models.impressionsource.WishlistSource
import com.app.pepperfry.lms.models.landingpage.WishlistLandingPageAnalyticsSource
import com.app.pepperfry.productactions.ErrorConsumer
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.productactions.models.CartItemRequest
import com.app.pepperfry.search.models.search_page.SearchKeyword
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.app.pepperfry.vip.adapter.RecentlyViewedAdapter
import com.app.pepperfry.vip.fragment.OnTextSubmitListener
import com.app.pepperfry.wishlist.WishlistModules
import com.app.pepperfry.wishlist.WishlistViewModel
import com.app.pepperfry.wishlist.adapter.WishlistAdapter
import com.app.pepperfry.wishlist.adapter.WishlistAdapter.WishlistActionListener
import com.app.pepperfry.wishlist.model.WishlistItemModel
import com.app.pepperfry.wishlist.model.WishlistModel
import com.appsflyer.AppsFlyerLib
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.segment.analytics.Properties

/**
 * Acts as the wishlist adapter's action listener and as the text-submit listener, so the adapters
 * call back into the click handlers below.
 */
class WishlistFragment : BaseFragment(), WishlistActionListener, OnTextSubmitListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Fetched lazily from the base fragment and cast, so the first read must happen after the base
     * class can build the view model with the factory below.
     */
    private val viewModel: WishlistViewModel by lazy { getViewModel() as WishlistViewModel }
    /**
     * Lazy because getString needs the fragment attached to a context; the adapter is first
     * touched in onViewCreated, by which point the fragment is attached.
     */
    private val wishlistAdapter: WishlistAdapter by lazy {
        WishlistAdapter(this).apply { addToCartText = getString(R.string.add_to_cart); inCartText = getString(R.string.go_to_cart) }
    }
    private val recentlyViewedAdapter = RecentlyViewedAdapter(this)
    private val configHolder = ConfigHolder()
    private val analyticsHelper = AnalyticsHelper()

    override val layoutRes = R.layout.fragment_wishlist

    override val viewModelClass: Class<WishlistViewModel> = WishlistViewModel::class.java

    /**
     * Supplies the factory the base fragment uses to build viewModelClass.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory =
        WishlistModules.viewModelFactory

    /**
     * Left empty on purpose; the toolbar title is set in renderData from the server title instead.
     */
    override fun updateScreenTitle() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomBarController.instance.showBottomBar()

        val mToolbar = requireView().findViewById<Toolbar>(ViewIds.mainToolbar)
        initToolbarDefault(mToolbar, R.string.wish_list, intArrayOf(R.id.cart))
        setBackNavigationIcon(mToolbar, true)
        // Two spans per row; the same manager instance is handed to the scroll listener below so
        // it can measure positions on the grid being scrolled.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(ViewIds.rvWishlist).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.rvWishlist).adapter = wishlistAdapter
        // The listener gets the layout manager before it is attached, so it can read positions
        // from its first scroll event; with no listener the list only ever shows what fetchPage
        // and loadNextPage bring in.
        viewModel.scrollListener?.let {
            it.layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(ViewIds.rvWishlist).addOnScrollListener(it)
        }

        observeLiveData(viewModel.lazyLoadingData, WishlistVisibilityObserver(this))
        viewModel.let { vm ->
            androidx.appcompat.widget.j.showLoading(vm.loadingSource)
            // Requests page 1 before observing; LiveData still delivers the latest value on
            // observe, so the order does not lose a result.
            vm.fetchPage(1)
            observeLiveData(vm.wishlistData, this::renderData)
        }

        analyticsHelper.trackWishlistViewed()

        // Reads the gated flag so the impression source is set before any LMS event below uses
        // LmsTracker.impressionSource.
        if (configHolder.shouldTrackLms) {
            LmsTracker.impressionSource = WishlistSource()
            LmsTracker.trackLandingPage(WishlistLandingPageAnalyticsSource(), false)
        }
    }

    /**
     * Inner so the getter can read the fragment's isLmsEnabled; being a getter, the value is read
     * again on every access rather than cached.
     */
    private inner class ConfigHolder {
        val shouldTrackLms: Boolean
            get() = isLmsEnabled
    }

    /**
     * Inner so its methods can reach viewModel and wishlistAdapter for page size and list
     * positions.
     */
    private inner class AnalyticsHelper {

        /**
         * Sends one screen view to each analytics channel, tagged as the wishlist under My
         * Account, plus a Segment event with platform set to app_android.
         */
        fun trackWishlistViewed() {
            AnalyticsTracker.trackScreen("WishList")
            TagManagerTracker.trackEvent(PfApplication.instance.applicationContext, "Wishlist", "Account_Feedback", "My Account", "My Account || Your Wishlist")
            SegmentUtils.trackScreenView("My Account", "Wishlist")
            val properties = Properties()
            properties["platform"] = "app_android"
            com.app.pepperfry.common.analytics.Analytics.with(PfApplication.instance.applicationContext)
                .track(SegmentEvent.WISHLIST_VIEWED.eventName, properties)
        }

        /**
         * Every channel is told quantity 1, matching the single unit added in onAddToCartClicked.
         */
        fun trackAddedToCart(item: WishlistItemModel) {
            AnalyticsTracker.trackAddToCart("WishList", item.name, "WishList")
            com.google.android.gms.internal.ads_identifier.f.p(item.name, item.sku, item.price)
            val formattedPrice = item.formattedPrice
            // Thousands separators are stripped from the formatted price before it is sent, so
            // "12,499" becomes "12499"; a null formatted price passes through as null.
            val dataMap = Analytics.getProductEventMap(
                formattedPrice?.replace(",", ""),
                "NA",
                item.sku,
                item.name,
                1
            )
            AppsFlyerLib.getInstance()
                .logEvent(Analytics.appContext, "af_add_to_cart", dataMap)

            val sendList = ArrayList<Map<String, Any>>()
            sendList.add(
                TagManagerTracker.productMap(
                    item.name,
                    item.productId,
                    "" + item.price,
                    "NA",
                    "NA",
                    1
                )
            )
            TagManagerTracker.trackAddToCart(
                PfApplication.instance.applicationContext,
                TagManagerTracker.toObjectList(sendList)
            )

            // Only items with a product id reach the product analytics and Unbxd calls; indexOf
            // uses equality against the adapter's current list and gives -1 when the item is not
            // there.
            item.productId?.let { pid ->
                val payload = hashMapOf(pid to 1)
                ProductAnalyticsSender.sendProductAnalytics(
                    payload,
                    SegmentData("Wishlist", SegmentEvent.ADD_TO_CART, wishlistAdapter.currentList.indexOf(item)),
                    null,
                    null
                )
                UnbxdTracker.uploadCartEvent(pid, 1, false)
            }
        }

        /**
         * page and pageNo come from the view model and are passed through unchanged; position is
         * the item's index in the whole grid.
         */
        fun trackRemovedFromWishlist(page: Int, clicked: WishlistItemModel, position: Int, pageNo: Int) {
            val formattedPrice = clicked.formattedPrice
            Analytics.trackRemoveFromWishlist(formattedPrice?.replace(",", ""), "NA", clicked.sku, clicked.name)
            // Converts the grid position to an index within its page, e.g. page size 20 and
            // position 23 give 3, sent as the 1-based 4.
            val index = position % viewModel.pageSize
            LmsTracker.trackWithSource(
                "wishlist",
                false,
                ImpressionEvent(clicked.productId, page, index + 1),
                pageNo,
                LmsTracker.impressionSource
            )
            clicked.productId?.let { pid ->
                val payload = hashMapOf(pid to 1)
                ProductAnalyticsSender.sendProductAnalytics(
                    payload,
                    SegmentData("Wishlist", SegmentEvent.REMOVE_FROM_WISHLIST, wishlistAdapter.currentList.indexOf(clicked)),
                    null,
                    null
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a confirmation sheet whose body embeds the item name in bold, coloured with the
     * primary text colour, between two localised sentences.
     */
    override fun onRemoveClicked(position: Int, item: WishlistItemModel) {
        val body = SpannableStringBuilder()
            .append(getString(R.string.wishlist_are_u_sure))
            .bold {
                color(ContextCompat.getColor(requireContext(), R.color.text_primary)) {
                    append(" '${item.name}' ")
                }
            }
            .append(getString(R.string.wishlist_from_the_list))

        val cancelText = getString(R.string.cancel)
        val removeText = getString(R.string.remove)
        // The sheet reads its texts from these argument keys; the empty title string is passed
        // explicitly.
        val bundle = Bundle().apply {
            putString("view_type", "remove_dialog")
            putString("title", "")
            putCharSequence("body", body)
            putString("no_text", removeText)
            putString("yes_text", cancelText)
        }

        val dialog = BottomSheetYesNoFragment().apply {
            arguments = bundle
            listener = object : BottomSheetYesNoFragment.YesNoListener {
                // Shows the loader, then asks for removal; the callback receives the grid position
                // and item as a Pair, and removedFromWishlist hides the loader again.
                override fun onConfirmed() {
                    showLoader()
                    removeFromWishlist(
                        item.productId,
                        Pair(position, item),
                        this@WishlistFragment::removedFromWishlist
                    )
                }

                override fun onCancelled() { }

                override fun onSetDefaultAddress() { }
            }
        }
        // Uses the child fragment manager, so the sheet is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Does nothing when the item has no URL; otherwise sends a product-click event with the grid
     * position and opens the product page.
     */
    override fun onImageClicked(position: Int, item: WishlistItemModel) {
        val url = item.url

        if(url.isNotEmptyString()){

            val bundle = Bundle().apply {
                putString("caller_screen_tag", "WishList")
                putString("toolbar_title", item.name)
                putString("impression_source", "wishlist")
            }
            val lmsQueryParams = hashMapOf(item.productId.toString() to 1)

            ProductAnalyticsSender.sendProductAnalytics(
                lmsQueryParams,
                SegmentData("Wishlist", SegmentEvent.PRODUCT_CLICKED, position),
                null,
                null
            )

            Navigator2.instance.openUrl(
                url, bundle, ClickInfo(
                    viewModel.page,
                    viewModel.pageNo,
                    position % viewModel.pageSize
                )
            )
        }
    }

    /**
     * Three cases are checked in order: an item already in the cart opens the cart, a configurable
     * item opens its product page so options can be chosen, and any other item is added to the
     * cart directly.
     */
    override fun onAddToCartClicked(position: Int, item: WishlistItemModel) {
        if (item.isInCart) {
            val bundle = Bundle().apply {
                putString("event_source", "wishlist")
                putBoolean("buy_now", false)
            }
            val fragment: Fragment = CartFragment()
            fragment.arguments = bundle
            Navigator2.instance.openFragment(fragment, true)
            // Returns early so an item already in the cart is never re-added or opened as a
            // product page.
            return
        }
        if (item.isConfigurable) {
            val url = item.url
            if(url.isNotEmptyString()){
                val bundle = Bundle().apply {
                    putString("caller_screen_tag", "wish_list")
                    putString("toolbar_title", item.name)
                    putBoolean("configurable", true)
                }
                Navigator2.instance.openUrl(
                    url, bundle, ClickInfo(
                        viewModel.page,
                        viewModel.pageNo,
                        position % viewModel.pageSize
                    )
                )
            }
        }
        else {
            // Builds the LMS request object from the raw grid position and page data; it travels
            // inside the cart request below.
            val loe = LmsTracker.requestWithParams(
                "wishlist", item.productId.toString(), viewModel.page, position, viewModel.pageNo, null
            )
            val pid = item.productId

            // simple products are added to the cart directly from the wishlist
            if (pid.isNotEmptyString()) {
                val baseViewModel: KBaseViewModel = getViewModel()
                val repository = baseViewModel.productActionsRepository
                val errorData = baseViewModel.errorData
                val disposables = baseViewModel.disposables
                // Holds the add-to-cart result; it is observed below so addedToCart runs once the
                // response arrives.
                val result = androidx.lifecycle.MutableLiveData<AddToCartResponseModel>()
                if (pid.isNotEmptyString()) {
                    // Always requests one unit of the product.
                    val request = CartItemRequest(pid, 1, null, null, null, null, loe)
                    // The call runs on the io scheduler and delivers on the main thread, so the
                    // result LiveData is set from the main thread.
                    val subscription = repository.api.addToCart(request)
                        .subscribeOn(repository.schedulers.io())
                        .observeOn(repository.schedulers.mainThread())
                        // Unwraps the data and merges the added items into the store's cart.
                        .map(RepositoryMapper(baseViewModel.productActions, 11))
                        .subscribe(LiveDataValueSetter(result, 7), ErrorConsumer(repository, errorData))
                    // Kept in the base view model's disposables so the request is held there
                    // rather than by this fragment's view.
                    disposables.add(subscription)
                } else {
                    errorData.value = ValidationException("Invalid product or quantity")
                }
                // ProductModelHandler carries the item as the payload that addedToCart casts back.
                observeLiveData(result, ProductModelHandler(this, this::addedToCart, item))
            }
        }
    }

    /**
     * Replaces the entry for this product in the items map with a new instance from copyOf, then
     * re-posts the same model so renderData runs and the adapter gets a fresh list.
     */
    private fun addedToCart(response: AddToCartResponseModel?, payload: Any?) {
        val item = payload as WishlistItemModel
        val wishlistViewModel = viewModel
        // If no wishlist data is loaded, the list is left unchanged but the add-to-cart analytics
        // still fire.
        wishlistViewModel.wishlistData.value?.let {
            it.items[item.productId] = WishlistItemModel.copyOf(item)
            wishlistViewModel.wishlistData.value = it
        }
        analyticsHelper.trackAddedToCart(item)
    }

    /**
     * On failure only the loader is hidden; on success the local data is updated without a full
     * reload, unless too few items are left.
     */
    private fun removedFromWishlist(isRemoved: Boolean, pair: Pair<Int, WishlistItemModel>) {
        hideLoader()
        if (isRemoved) {
            // Sets a shared flag on LoginViewModel recording that the wishlist changed.
            LoginViewModel.wishlistUpdated = true
            val wishlistViewModel = viewModel
            val productId = pair.second.productId
            val data = wishlistViewModel.wishlistData.value
            if (data != null) {
                // The count and items map are changed in place, and the same object is re-posted
                // so observers redraw.
                data.count--
                data.items.remove(productId)
                var title = data.title
                if (title != null) {
                    // the title ends with the item count in brackets, e.g. "(3)"
                    try {
                        // Matches a trailing bracketed number only, so "My Wishlist (3)" becomes
                        // "My Wishlist (2)", while a title with no trailing count is kept as it
                        // is; any exception leaves the title unchanged.
                        val regex = Regex("\\((\\d+)\\)$")
                        if (regex.containsMatchIn(title)) {
                            val countText = regex.find(title)?.groupValues?.get(1)
                            if (countText.isNotEmptyString() && TextUtils.isDigitsOnly(countText)) {
                                title = regex.replace(title, "(" + (countText!!.toInt() - 1) + ")")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                data.title = title
                wishlistViewModel.wishlistData.value = data
                // An empty map triggers a fresh page-1 load; five or fewer items left triggers the
                // next page so the grid stays filled; more than five leaves it as is.
                if (data.items.isEmpty()) {
                    androidx.appcompat.widget.j.showLoading(wishlistViewModel.loadingSource)
                    wishlistViewModel.fetchPage(1)
                } else if (data.items.size <= 5) {
                    wishlistViewModel.loadNextPage()
                }
            }
            // Tracking runs after every successful removal, even when no wishlist data was loaded.
            analyticsHelper.trackRemovedFromWishlist(
                viewModel.page,
                pair.second,
                pair.first,
                viewModel.pageNo
            )
        }
    }

    /**
     * Falls back to the default wishlist title when the server sends none, then shows either the
     * grid or the empty-state views.
     */
    private fun renderData(data: WishlistModel) {
        setToolbarTitle(data.title ?: getString(R.string.wish_list))
        val root = requireView()
        if (!data.items.isEmpty()) {
            root.findViewById<RecyclerView>(ViewIds.rvWishlist).show()
            root.findViewById<View>(ViewIds.noWishlist).hide()
            // Config and extras are set before submitList so the adapter has them when it binds
            // the new rows; rows follow the iteration order of the items map.
            wishlistAdapter.listConfig = data.listConfig
            wishlistAdapter.listExtras = data.listExtras
            wishlistAdapter.submitList(data.items.values.toList())
        } else {
            root.findViewById<RecyclerView>(ViewIds.rvWishlist).hide()
            root.findViewById<View>(ViewIds.noWishlist).show()
            root.findViewById<PfTextView>(ViewIds.tvEmptyTitle).setTextOrGone(data.emptyTitle)
            root.findViewById<PfTextView>(ViewIds.tvEmptyMessage).setTextOrGone(data.emptyMessage)
            root.findViewById<ImageView>(ViewIds.ivEmptyLogo).show()
            root.findViewById<ImageView>(ViewIds.ivEmptyLogo).loadImage(data.emptyImageUrl, false)
            root.findViewById<PfTextView>(ViewIds.tvEmptyButton).setTextIfNotEmpty(data.emptyButtonText)
            // The empty-state button click goes through a shared dispatcher with action code 15.
            root.findViewById<PfTextView>(ViewIds.tvEmptyButton)
                .setOnClickListener(ViewClickDispatcher(this, 15))

            // The promo image shows only when it has a URL, and becomes clickable only when a link
            // is present as well.
            if (data.promo?.imageUrl.isNotEmptyString()) {
                root.findViewById<View>(ViewIds.divider1).show()
                root.findViewById<AppCompatImageView>(ViewIds.ivPromo).show()
                root.findViewById<AppCompatImageView>(ViewIds.ivPromo).loadImage(data.promo?.imageUrl, false)
                if (data.promo?.link.isNotEmptyString()) {
                    root.findViewById<AppCompatImageView>(ViewIds.ivPromo)
                        .setOnClickListener(MultiActionClickListener3(data, 14))
                }
            } else {
                root.findViewById<View>(ViewIds.divider1).hide()
                root.findViewById<AppCompatImageView>(ViewIds.ivPromo).hide()
            }

            val trendingSearches = data.trendingSearches
            // Both chip groups are cleared first so a repeated render does not duplicate chips.
            if (trendingSearches != null && trendingSearches.keywords.isNotEmptyList()) {
                root.findViewById<ChipGroup>(ViewIds.trendChipGrp1).removeAllViews()
                root.findViewById<ChipGroup>(ViewIds.trendChipGrp2).removeAllViews()
                if (!trendingSearches.keywords.isEmpty()) {
                    root.findViewById<PfTextView>(ViewIds.trendTitle).text = trendingSearches.title
                    root.findViewById<View>(ViewIds.divider2).show()
                    root.findViewById<PfTextView>(ViewIds.trendTitle).show()
                    // Up to five keywords fill the first row; with more, the first five go in row
                    // one and keywords six to ten in row two, so with 12 keywords the last two are
                    // not shown.
                    if (trendingSearches.keywords.size <= 5) {
                        root.findViewById<HorizontalScrollView>(ViewIds.trendScroll).show()
                        addSearchChips(root.findViewById(ViewIds.trendChipGrp1), trendingSearches.keywords)
                    } else {
                        root.findViewById<HorizontalScrollView>(ViewIds.trendScroll).show()
                        addSearchChips(root.findViewById(ViewIds.trendChipGrp1), trendingSearches.keywords.take(5))
                        addSearchChips(
                            root.findViewById(ViewIds.trendChipGrp2),
                            trendingSearches.keywords.drop(5).take(5)
                        )
                    }
                }
            } else {
                root.findViewById<View>(ViewIds.divider2).hide()
                root.findViewById<PfTextView>(ViewIds.trendTitle).hide()
                root.findViewById<HorizontalScrollView>(ViewIds.trendScroll).hide()
            }

            val recentlyViewed = data.recentlyViewed
            // The recently viewed list gets a RatioLinearLayoutManager and this fragment's adapter
            // on every render, and is then given a copy of the items.
            if (recentlyViewed != null && recentlyViewed.items.isNotEmptyList()) {
                root.findViewById<ConstraintLayout>(ViewIds.clRecentlyViewed).show()
                root.findViewById<PfTextView>(ViewIds.tvRecentlyViewedHeader).setTextIfNotEmpty(recentlyViewed.header)
                root.findViewById<RecyclerView>(ViewIds.rvRecentlyViewedList)?.let { list ->
                    list.layoutManager = RatioLinearLayoutManager(list.context)
                    list.adapter = recentlyViewedAdapter
                    recentlyViewedAdapter.submitList(recentlyViewed.items.toList())
                }
            } else {
                root.findViewById<View>(ViewIds.divider3).hide()
            }

            // These screen properties are sent only when the wishlist is empty, naming the page as
            // Empty Wishlist.
            val properties = Properties()
            properties["page_type"] = "Empty"
            properties["page_name"] = "Empty Wishlist"
            androidx.core.util.e.putSessionProperties("fet-id", properties, "pf_session_id", "platform", "app_android")
            androidx.core.graphics.e.screen(PfApplication.instance, "Empty", "Empty Wishlist", properties)
        }
    }

    /**
     * Opens the brand page only when a brand URL exists, passing whether the item is configurable
     * and no ClickInfo.
     */
    override fun onBrandClicked(item: WishlistItemModel) {
        if (item.brandUrl.isNotEmptyString()) {
            Navigator2.instance.openUrl(
                item.brandUrl, Bundle().apply {
                    putString("caller_screen_tag", "wish_list")
                    putBoolean("configurable", item.isConfigurable)
                }, null
            )
        }
    }

    /**
     * The submitted text is itself opened as a URL; null or blank text is ignored.
     */
    override fun onSelect(text: String?) {
        if (!text.isNullOrBlank()) {
            Navigator2.instance.openUrl(
                text, Bundle().apply {
                    putString("caller_screen_tag", "wish_list")
                }, null)
        }
    }

    /**
     * Makes the group visible and adds one chip per keyword, styled by wrapping the group's
     * context in the small chip text style.
     */
    fun addSearchChips(cgTrendingSearch: ChipGroup, it: List<SearchKeyword>) {
        cgTrendingSearch.show()
        it.forEach { trendingSearch ->
            val chip = Chip(
                ContextThemeWrapper(
                    cgTrendingSearch.context, R.style.Text_Manrope_Body_Small_Chip
                ), null
            ).apply {
                text = trendingSearch.heading
                setEnsureMinTouchTargetSize(false)
                // Alpha is the keyword's opacity scaled to 0–255, e.g. 0.4 gives 102; with no
                // background colour a default colour at alpha 102 is used. Color.parseColor throws
                // on a string it cannot parse.
                if (trendingSearch.backgroundColor.isNotEmptyString()){
                    chipBackgroundColor = ColorStateList.valueOf(
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(trendingSearch.backgroundColor),
                            (trendingSearch.opacity * 255).toInt()
                        )
                    )
                }else{
                    chipBackgroundColor = ColorStateList.valueOf(
                        ColorUtils.setAlphaComponent(
                            Color.parseColor("#e0e0e0"),
                            (0.4 * 255).toInt()
                        )
                    )
                }
                // A chip click is routed through a shared listener holding the keyword and action
                // code 6.
                setOnClickListener(ViewActionClickListener(trendingSearch, 6))
            }
            cgTrendingSearch.addView(chip)
        }
    }
}
