/*
 * Shows a category landing page. onCreate reduces the "url" argument to a category path.
 * onViewCreated then sets up the toolbar, list, chatbot and scroll listener, and loads the page
 * sections through the ClpViewModel repository unless products already has a value. The list is
 * filled from the products LiveData through ProductsObserver, so sections held in the view model
 * can repopulate a recreated view. The fragment is also the HomeInteraction callback for adapter
 * rows, handling wishlist toggles, banner taps and link taps, while tab selections from
 * tabSelected go to ClpTabSelectHandler.
 */
package com.app.pepperfry.clp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.clp.vm.ClpViewModel
import com.app.pepperfry.clp.networking.ClpRepository
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.cms.ui.PFWebViewFragment
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.databinding.FragmentClpRdBinding
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.home.main.model.HomeBanner
import com.app.pepperfry.homeRd.HomeInteraction
import com.app.pepperfry.homeRd.adapter.HomeDelegateAdapter
import com.app.pepperfry.homeRd.models.HomeDealBlockModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Hosts the category page and serves as the HomeInteraction for HomeDelegateAdapter rows, which
 * receive this fragment when the adapter is built.
 */
class ClpFragment : BaseFragment(), HomeInteraction {

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_clp_rd

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return ClpRepository.viewModel
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return ClpViewModel::class.java
    }

    /**
     * Looked up through BaseFragment.getViewModel on first access, then reused.
     */
    val clpViewModel by lazy {
        getViewModel<ClpViewModel>()
    }

    /**
     * Kept as a Lazy so the adapter, and its reference back to this fragment, is built only on
     * first access.
     */
    private val adapterLazy = lazy { HomeDelegateAdapter(this) }
    val adapter by adapterLazy

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentClpRdBinding

    private val chatbotHolderLazy = lazy { ChatbotHolder() }
    private val chatbotState by chatbotHolderLazy

    var categoryPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the bottom bar and marks the home tab at creation; onViewCreated shows the bar
        // again for each new view.
        BottomBarController.instance.showBottomBar()
        selectBottomTab(BottomTab.HOME)
        arguments?.let {
            categoryPath = (it.getString("url") ?: "").split("?")[0]
            categoryPath = categoryPath?.replace("https://www.store.example/", "")
            categoryPath = categoryPath?.replace("https://www.cdn.example/", "")
            categoryPath = categoryPath?.replace("https://app.store.example/", "")
            categoryPath = categoryPath?.replace("https://app-qa.store.example/", "")
            // Turns a leading-slash path such as "/category/sofas" into "category/sofas"; replace
            // affects every occurrence, not only the start.
            categoryPath = categoryPath?.replace("/category", "category")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentClpRdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, after onCreateView, binding the collapsed and expanded phone views
        // and the close button under the CLP source.
        setupContactSection(
            phoneQuery = binding.layoutPhoneCollapse.root,
            imgShapePhoneCollapse = binding.layoutPhoneCollapse.imgShapePhone,
            imgShapePhoneExpand = binding.layoutPhoneExpanded.imgShapePhoneExp,
            buyNowText = binding.layoutPhoneCollapse.tvBuyNow,
            phoneNumberCollapse = binding.layoutPhoneCollapse.tvPhone,
            salesExecutiveText = binding.layoutPhoneExpanded.tvSalesExecutive,
            phoneNumberExpanded = binding.layoutPhoneExpanded.tvSalesNumber,
            phoneExpand = binding.layoutPhoneExpanded.root,
            closeButton = binding.imgClose,
            source = "CLP"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.layoutToolBar.toolbar, "", intArrayOf(
                R.id.search, R.id.notification, R.id.wishlist, R.id.cart
            )
        )
        BottomBarController.instance.showBottomBar()
        // Item animations are off, so the null-then-list reset in ProductsObserver and the payload
        // updates from onPositionChanged redraw without animating.
        with(binding.rvClp) {
            itemAnimator = null
            adapter = this@ClpFragment.adapter
        }
        with(binding.viewChatbot) {
            // Shows the chatbot icon and its close control from the included chatbot layout.
            showChatbotIcon(icChatbot, closeChatbot)
        }
        binding.rvClp.run {
            // The listener casts rvClp's layout manager to LinearLayoutManager, so the list must
            // already have one set here.
            addOnScrollListener(ChatbotScrollListener(this@ClpFragment, layoutManager))
        }
        categoryPath?.apply {
            clpViewModel.run {
                // Fetches only while products holds no value, so a recreated view keeps the
                // sections already in the view model instead of reloading them.
                if (products.value == null && products.value.isNullOrEmpty()) {
                    androidx.appcompat.widget.j.showLoading(loadingSource)
                    val fetchCategories = repository.fetchCategories()
                    val fetchPage = repository.fetchPage(this@apply)
                    val categoryList = MainViewModelProvider.getViewModel().categoryData.value
                    // Reuse the categories already loaded, otherwise fetch them together with the page
                    val call = if (categoryList != null && categoryList.categories.isNotEmptyList()) {
                        // Fetches only the page and combines it with the category data cached in
                        // MainViewModelProvider.
                        fetchPage.subscribeOn(schedulers.io())
                            .map { it.unwrap() }
                            .map { page -> mapToSections(categoryList, page) }
                    } else {
                        // zip emits once both calls have produced a value; an error in either one
                        // goes to onPageLoadError.
                        Observable.zip(
                            fetchCategories.subscribeOn(schedulers.io())
                                .map { it.unwrap() },
                            fetchPage.subscribeOn(schedulers.io())
                                .map { it.unwrap() },
                            BiFunction { categories, page -> mapToSections(categories, page) }
                        )
                    }
                    // Results are handled on the main thread, and the subscription is added to
                    // disposables so that it is cleared along with them.
                    call
                        .observeOn(schedulers.main())
                        .subscribe({
                            onPageLoaded(it)
                        }, { onPageLoadError() })
                        .let { disposables.add(it) }
                }
            }
        }
        // ProductsObserver replaces the adapter items with each products value; tab changes go to
        // ClpTabSelectHandler.
        observe(clpViewModel.products, ProductsObserver(fragment = this))
        observe(clpViewModel.tabSelected, ClpTabSelectHandler(this))
    }

    companion object {
        const val placeholderIndex = 0
    }

    override fun onPositionChanged(tabIndex: Int, position: Int) {
        // singleOrNull gives null when there is no deal block with sectionTypeId 105 or when there
        // is more than one; a wishlist tap then does nothing.
        val dealBlock = adapter.getItems().singleOrNull {
            it is HomeDealBlockModel && it.sectionTypeId == 105
        }
        (dealBlock as? HomeDealBlockModel)?.dealBlocks?.getOrNull(position)?.apply {
            val itemId = "$entityId"
            // The callback refreshes only the deal block's row and passes the block as the
            // payload.
            updateWishlist(
                productId = itemId, wishlistCallbackModel = WishlistCallbackModel(VipSection.RECENTLY_VIEWED, itemId, name, position)
            ) { wishlistModel, _ ->
                adapter.notifyItemChanged(adapter.getItems().indexOf(dealBlock), dealBlock)
                // Any action other than "added" is treated as a removal.
                val isAdded = wishlistModel.action == "added"
                val productTitle = name
                if (isAdded) {
                    // No snackbar appears when the product has no name; the text is the name
                    // followed by the localized message.
                    productTitle?.run {
                        binding.clToast.showSnackbarWithIcon(
                            "%s %s".format(
                                this,
                                getString(R.string.has_been_added_to_wishlist)
                            ), R.drawable.ic_wishlist_selected_toast
                        )
                    }
                } else {
                    productTitle?.run {
                        binding.clToast.showSnackbarWithIcon(
                            "%s %s".format(
                                this,
                                getString(R.string.has_been_removed_from_wishlist)
                            ), R.drawable.ic_wishlist_toast
                        )
                    }
                }
                // Analytics report a quantity of 1 for the item, under the CLP screen with the
                // tapped position, for adds and removals alike.
                val event =
                    if (isAdded) SegmentEvent.ADD_TO_WISHLIST else SegmentEvent.REMOVE_FROM_WISHLIST
                wishlistModel.run {
                    ProductAnalyticsSender.sendProductAnalytics(
                        hashMapOf(
                            Pair(
                                itemId, 1
                            )
                        ),
                        SegmentData("CLP", event, position), null, null
                    )
                }
            }
        }
    }

    /**
     * Opens the banner's url in a web view titled with the banner title, replacing the current
     * fragment.
     */
    override fun onItemSelected(item: HomeBanner) {
        Navigator2.instance.replaceFragment(PFWebViewFragment.newInstance(
            item.title, item.url
        ), true)
    }

    override fun onRefresh() {
        // Shows the authentication sheet, tagged with source "clp", in this fragment's child
        // fragment manager.
        AuthenticationBottomSheet().apply {
            arguments = Bundle().apply {
                putString("source", "clp")
            }
        }.show(childFragmentManager, "")
    }

    override fun onUrlClicked(url: String?) {
        // Null or blank urls are ignored; all others are opened with "clp" as the caller screen
        // tag.
        url?.takeIf { it.isNotBlank() }?.run {
            Navigator2.instance.openUrl(
                this, Bundle().apply {
                    putString("caller_screen_tag", "clp")
                }, null
            )
        }

    }

    /** The chatbot's state, told of each tab selection by ClpTabSelectHandler. */
    val chatbotActionHandler: ChatbotState get() = chatbotState.state

    /**
     * Wraps one ChatbotState so that chatbotState is created lazily through chatbotHolderLazy; as
     * an inner class it keeps a reference to this fragment.
     */
    inner class ChatbotHolder {
        val state = ChatbotState()
    }

    /**
     * Inner, so each instance is tied to this fragment; it stores only the latest tab name.
     */
    inner class ChatbotState {
        /** The category tab on screen ("" before the first selection). */
        var tabName: String = ""
        /**
         * Each call overwrites the previous name, so repeating the same name changes nothing.
         */
        fun onTabSelected(name: String) { tabName = name }
    }
}
