package com.app.pepperfry.vip.fragment

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.app.pepperfry.R
import com.app.pepperfry.checkoutAddress.fragment.SwitchingChangeObserver
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.VoteAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import io.reactivex.Observable
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Product detail page. The fragment is its own listener for every click and adapter callback wired
 * in onViewCreated.
 */
class VipProductFragment
    : BaseFragment(),
    BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction,
    View.OnClickListener,
    LocationHelper.LocationCallback,
    OnAnswerSubmitListener,
    ViewCallback,
    VoteAdapter.UpOrDownVoteListener,
    ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener,
    ReviewsFragment.OnReviewsUpdatedListener {
    lateinit var binding: ProductDetailBinding
    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    lateinit var bankOffersBinding: BankOffersBinding
    lateinit var productDetailsBinding: ProductDetailsBinding
    lateinit var customerReviewBinding: CustomerReviewBinding
    var categoryUrl: String? = null
    var locationHelper: LocationHelper? = null
    var productDetails: ProductDetails? = null
    var pageTitle: String? = null
    var isPinCodeVisible: Boolean = false
    var isFetching: Boolean = false
    var imageAdapter: ImageLoaderAdapter? = null

    // The second value of each pair decides whether the subscriber in onViewCreated refreshes
    // price and product data.
    val resultSubject: io.reactivex.subjects.a_2<Pair<Boolean, Boolean>>

    inner class Actions

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before anything below uses it, including the keyboard callback and
        // the scroll view lookup.
        binding = ProductDetailBinding.bind(view)
        binding.apply {
            BottomBarController.instance.showBottomBar()
            pinCodeLayoutBinding = layoutPinCode
            bankOffersBinding = layoutBankOffer
            productDetailsBinding = layoutProductDetails
            // The nested bindings are assigned first because the click listeners, the text watcher
            // and the image list below read them. Reading a lateinit property before it is set
            // throws.
            customerReviewBinding = layoutReviewQa

            //region fetch pincodes details
            val pageUrl = categoryUrl
            if (pageUrl != null) {
                val tempUrl: String = pageUrl
                    .replace("https://www.pepperfry.com/", "")
                    .replace("https://www.pfstat.com/", "")
                    .replace("https://voyager.warpspeed.pepperfry.com/", "")
                    .replace("https://voyager-qa.warpspeed.pepperfry.com/", "")
                when {
                    // This tests pageUrl, not tempUrl. An absolute URL never starts with "/", so
                    // only relative URLs such as "/sofa/abc?x=1" take this branch and lose their
                    // leading slash.
                    pageUrl.startsWith("/") -> {
                        val url = tempUrl.removeRange(0, 1)
                        // When there is no "?", substringBefore returns the whole string, because
                        // the missing-delimiter value is the string itself.
                        loadPincodeDetails(url.substringBefore("?", url), false)
                    }
                    else -> {
                        // Absolute URLs, already reduced to a bare path above, and relative URLs
                        // without a leading slash land here. The query part is cut the same way.
                        val url = tempUrl.substringBefore("?", tempUrl)
                        loadPincodeDetails(url, false)
                    }
                }
            }
            //endregion

            //region - loading state observer
            getViewModel().isLoading.observe(
                viewLifecycleOwner,
                SwitchingChangeObserver(this@VipProductFragment, 2)
            )
            //endregion

            //region -  click listeners
            viewPager.btnCompareColors.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.btnPreview.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.btnFixMyRoom.setOnClickListener(this@VipProductFragment)
            viewPager.btnCompare.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.llColorName.setOnClickListener(this@VipProductFragment)
            viewPager.swipeAfterExit.setOnClickListener(this@VipProductFragment)
            viewPager.swipeUpSeeMore.setOnClickListener(this@VipProductFragment)
            price.priceLayout.ask.setOnClickListener(this@VipProductFragment)
            price.priceLayout.choiceInfo.setOnClickListener(this@VipProductFragment)
            price.priceLayout.workshopInfo.setOnClickListener(this@VipProductFragment)
            price.pinCodeInfo.setOnClickListener(this@VipProductFragment)
            notifyMe.btnNotifyMe.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnDismiss.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnApply.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnEdit.setOnClickListener(this@VipProductFragment)
            dimensions.btnViewDimensions.setOnClickListener(this@VipProductFragment)
            dimensions.rlDimensions.setOnClickListener(this@VipProductFragment)
            bankOffersBinding.tvSeeAll.setOnClickListener(this@VipProductFragment)
            bankOffersBinding.seeMoreFees.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.btnSeeAll.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivSampleImage.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.btnFullsize.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.btnViewAll.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.ivAskQa.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnSize.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llOffers.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnDelivery.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.ivExpandIcon.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnSpecification.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llSpecification.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnHighlights.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llHighlights.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnDescription.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llDescription.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnMoreDetails.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llMoreDetails.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivFullsize.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.btnAddReview.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnDismissReview.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnAddImg.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnSubmitReview.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnRefund.llFooter.setOnClickListener(this@VipProductFragment)
            buySet.btnIgnore.setOnClickListener(this@VipProductFragment)
            buySet.btnAdd.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvInstallation.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvAssembly.setOnClickListener(this@VipProductFragment)
            expertAdvice.frameMovingPackers.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvCarpenter.setOnClickListener(this@VipProductFragment)
            expertAdvice.lottieView.setOnClickListener(this@VipProductFragment)
            expertAdvice.lottieView2.setOnClickListener(this@VipProductFragment)
            expertAdvice.footer.setOnClickListener(this@VipProductFragment)
            expertAdvice.cardFooter.setOnClickListener(this@VipProductFragment)
            checkoutMore.btnSeeAll.setOnClickListener(this@VipProductFragment)
            othersViewed.btnSeeAll.setOnClickListener(this@VipProductFragment)
            recentlyViewed.btnSeeAll.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnCheckout.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnMoveToWishlist.setOnClickListener(this@VipProductFragment)
            //endregion

            //region - keyboard visibility listener
            KeyboardVisibilityEvent.a(requireActivity()) { isOpen ->
                // restore the scroll view's bottom padding once the keyboard is hidden
                if (!isOpen) {
                    // All four sides are set, so any left, top or right padding is reset to zero
                    // when the keyboard hides.
                    binding.nestedScrollView.setPadding(0, 0, 0, 209)
                }
            }
            //endregion

            //region - screen top toolbar view setup
            val includedLayoutToolbar: Toolbar = binding.layoutToolBar.toolbar
            // The title is passed as an empty string. The ids select the toolbar menu actions
            // shown on this page.
            setupToolbar(
                includedLayoutToolbar, "", intArrayOf(
                    R.id.search,
                    R.id.notification,
                    R.id.wishlist,
                    R.id.cart
                )
            )
            //endregion

            //region - set adapter for review images
            customerReviewBinding.rfLayout.rvImages.apply{
                // imageAdapter may still be null here, and then the review image list has no
                // adapter.
                adapter = imageAdapter
            }
            //endregion

            //region - chatbot icon update
            binding.chatbot.let {
                showChatbotIcon(it.icChatbot, it.closeChatbot)
            }
            //endregion

            //region - scroll updates pushed through RxJava
            val rect = Rect()
            val size = Point()
            val scrollView: NestedScrollView = binding.nestedScrollView
            // One Rect and one Point are created here and handed to the listener, so every scroll
            // event reuses the same pair.
            scrollView.setOnScrollChangeListener(
                ScrollChangeListener(this@VipProductFragment, scrollView, rect, size)
            )
            val observable: Observable<Pair<Boolean, Boolean>> =
                io.reactivex.internal.operators.observable.c(resultSubject)
            // A refresh runs only when the pair's second value is true and no fetch is flagged.
            // isFetching is set before the request, so later emissions are skipped while it stays
            // true.
            val disposable = observable.f(300L).i { result ->
                if (result.second && !isFetching) {
                    productDetails?.let {
                        bindProductPrice(product = it)
                        it.plId?.let { plId ->
                            isFetching = true
                            loadRealTimeProduct(plId.toInt(), showLoader = true)
                        }
                    }
                    // The title is written even when productDetails is null, so it can update
                    // without a price refresh.
                    binding.dimensions.tvProductName.text = pageTitle
                }
            }
            // The subscription's lifetime is tied to the view model's disposables container.
            getViewModel().disposables.add(disposable)
            //endregion

            // region - fetch User Current Location
            context?.let { context ->
                locationHelper = LocationHelper(context, this@VipProductFragment)
            }
            //endregion

            //region - input box watcher
            pinCodeLayoutBinding.etEnteredPinCode.addTextChangedListener(
                PinCodeWatcher(this@VipProductFragment)
            )
            //endregion

            // region - observe login changes
            observeLiveData(MainViewModelProvider.getSharedViewModel().loginStatus, SignInObserver(this@VipProductFragment))
            observeLiveData(getViewModel().errorMessage, ImageUploadErrorObserver(this@VipProductFragment))

            //endregion
        }
    }

    override fun onAnswerSubmitted(pincode: String?, show: Boolean, pageTitle: String?) {
        // The title is stored for later emissions from the scroll stream, which write it into the
        // dimensions header.
        this.pageTitle = pageTitle
        // The pincode branch runs only when show is true and the pincode is non-empty. Otherwise
        // the code falls through to a price and product refresh.
        if (show && pincode.isNotEmptyString()) {
            // The page scrolls to the top before pincode details load, so the result area is in
            // view.
            binding.nestedScrollView.smoothScrollTo(0, 0)
            isPinCodeVisible = true
            loadPincodeDetails(pincode, show = true)
        } else productDetails?.let {
            bindProductPrice(product = it)
            it.plId?.let { plId ->
                isFetching = true
                loadRealTimeProduct(plId = plId.toInt(), showLoader = true)
            }
            binding.dimensions.tvProductName.text = pageTitle
        }
    }
}
