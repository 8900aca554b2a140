package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel
import com.app.pepperfry.vip.models.getProductDetails.OfferModel
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.requestModel.BuyNowRequest
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.requestModel.CartRequest
import com.app.pepperfry.vip.vm.AddToCartErrorConsumer
import com.app.pepperfry.vip.vm.CartOrErrorConsumer
import com.app.pepperfry.vip.vm.VipDetailsConsumer
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import java.util.ArrayList
import java.util.HashMap

class VipProductFragment :
    BaseFragment(),
    BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction,
    View.OnClickListener,
    LocationHelper.LocationListener,
    OnAnswerSubmitListener,
    ViewCallback,
    QnaAdapter.UpOrDownVoteListener,
    ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener, CustomerReviewFragment.OnReviewsUpdatedListener {

    /** Variables of the class **/
    lateinit var binding: ProductDetailBinding
    lateinit var bankOffersBinding: BankOffersBinding
    lateinit var productDetailsBinding: ProductDetailsBinding
    var clickInfo: ClickInfo? = null
    var quantity: Int = 0
    var productDetails: ProductDetails? = null
    var brandName: String? = null
    var source: String? = null
    var productCode: String? = null
    var isDataLoaded: Boolean? = null

    inner class Callback

    /**
     * Appends a tag by breadcrumb depth. Index 0 gets home, 1 gets clp and anything deeper gets
     * clip, so "/sofas" at index 1 becomes "/sofas?tag=clp".
     */
    override fun onCategoryClick(categoryIndex: Int, categoryUrl: String) {

        // categoryUrl is non-null, so this returns only on an empty string.
        if (categoryUrl.isNullOrEmpty()) return

        when (categoryIndex) {
            0 -> {
                val categoryUrlHome = "$categoryUrl?tag=home"
                Navigator2.openScreen(categoryUrlHome)
            }

            1 -> {
                val categoryUrlClp = "$categoryUrl?tag=clp"
                Navigator2.openScreen(categoryUrlClp)
            }

            else -> {
                val categoryUrlClip = "$categoryUrl?tag=clip"
                Navigator2.openScreen(categoryUrlClip)
            }
        }
    }

    /**
     * The primary button's current label decides the action, so these branches must match its
     * strings: add to cart, go to cart, or notify. Matching ignores case.
     */
    fun onPrimaryButtonClick() {
        if (binding.footerProceedToCart.primaryButton.getText().toString()
                .equals(getString(R.string.add_to_cart), ignoreCase = true)
        ) {
            val cartItem = ArrayList<CartProduct>()
            // Simple products are sent without a parent id or analytics data; every other type
            // carries both.
            if (productDetails?.getType() == "simple") {
                val item = CartProduct(
                    productDetails?.getType(),
                    productDetails?.getId().toString(),
                    quantity,
                    null,
                    null,
                )
                cartItem.add(item)
            } else {
                val item = CartProduct(
                    productDetails?.getType(),
                    productDetails?.getId().toString(),
                    quantity,
                    productDetails?.getParentId().toString(),
                    productDetails?.getAnalyticsData(),
                )
                cartItem.add(item)
            }
            // The click item id is passed only when positive, otherwise as an empty string. Source
            // falls back to "vip".
            val cartRequest = CartRequest(
                "vip",
                getVipViewModel().createAddToCartRequest(if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "", productCode ?: "", brandName ?: "", source ?: "vip", productDetails?.getId().toString(), "add_to_cart"),
                cartItem,
                "app"
            )
            // Post the cart request and publish the result to addToCartResponse
            val viewModel = getVipViewModel()
            // The response holder is reset and replaced before subscribing. The observer attached
            // at the end then watches this new instance and receives only this request's outcome.
            viewModel.resetAddToCart()
            viewModel.addToCartResponse = MutableLiveData()
            val disposable = viewModel.repository
                .addToCart("https://api.store.example/checkout-api/cart/cart", cartRequest)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.ui())
                .doFinally { }
                .subscribe(VipDetailsConsumer(viewModel, 1), MultiplexedCallback(viewModel, 13))
            // Added to the view model's composite so the subscription is disposed together with
            // it.
            viewModel.compositeDisposable.add(disposable)
            observeData(viewModel.addToCartResponse, AddToCartObserver(this))
        } else if (binding.footerProceedToCart.primaryButton.getText().toString()
                .equals(getString(R.string.go_to_cart), ignoreCase = true)
        ) {
            val bundle = Bundle()
            bundle.putString("event_source", "vip")
            // buy_now is false because this path opens the existing cart, not the buy-now flow.
            bundle.putBoolean("buy_now", false)
            val cartFragment = CartFragment().apply {
                arguments = bundle
            }
            Navigator2.replaceFragment(cartFragment, true)

        } else if (binding.footerProceedToCart.primaryButton.getText().toString()
                .equals(getString(R.string.notify), ignoreCase = true)
        ) {
            // Notify has no request of its own; it scrolls to the clCheckoutMore2 section instead.
            binding.nestedScrollView.smoothScrollTo(0, binding.clCheckoutMore2.top)
        }
    }

    override fun onVoteClicked(
        isUpvote: Boolean?,
        item: QuestionAnswersData,
        upvoteCount: Int?
    ) {
        // A null or -1 count sends no vote.
        if (upvoteCount != null && upvoteCount != -1) {
            val voteReqModel = UpOrDownVoteReqModel()
            voteReqModel.setSkuId(item.getSkuId())
            voteReqModel.setQuestionId(item.getQuestionId())
            // Exactly one flag is 1. A null isUpvote is treated as a downvote.
            if (isUpvote == true) {
                voteReqModel.setUpvoteFlag(1)
                voteReqModel.setDownvoteFlag(0)
            } else {
                voteReqModel.setUpvoteFlag(0)
                voteReqModel.setDownvoteFlag(1)
            }
            getVipViewModel().submitUpOrDownVote(voteReqModel)
            // The observer receives the count this click reported.
            getVipViewModel().upOrDownVote.observe(
                viewLifecycleOwner,
                VoteObserver(this, upvoteCount)
            )
        }
    }

    fun onColorClick(position: Int, url: String?) {
        if (isNotEmptyString(url)) {
            // Position 0 never navigates; only later colour options open a screen.
            if (position > 0) {
                val similarCateUrl = "$url?tag=vip"
                val colorOptionsBundle = Bundle()
                colorOptionsBundle.putString("caller_screen_tag", "similar_products")
                colorOptionsBundle.putString("impression_source", "vip_color")
                // Records the tapped position so the opened screen knows which option was chosen.
                val similarProductClickInfo = ClickInfo(
                    1,
                    1,
                    position
                )
                Navigator2.openScreen(similarCateUrl, colorOptionsBundle, similarProductClickInfo)
            }
        }

    }

    /**
     * WIDGET1, WIDGET2, CATEGORY and RECENTLY_VIEWED redraw one adapter row at itemPosition. Any
     * section not listed does nothing.
     */
    fun refreshWidgetItem(
        widgetDisplay: VipSection,
        itemPosition: Int = 0,
        clickInfoItemId: Int = 0
    ) {
        when (widgetDisplay) {
            VipSection.WIDGET1 -> {
                getCartAdapter().notifyItemChanged(itemPosition)
            }

            VipSection.WIDGET2 -> {
                getQuantityAdapter().notifyItemChanged(itemPosition)
            }

            VipSection.CATEGORY -> {
                getVariantAdapter().notifyItemChanged(itemPosition)
            }

            VipSection.RECENTLY_VIEWED -> {
                getColorAdapter().notifyItemChanged(itemPosition)
            }

            VipSection.VIP -> {
                // For VIP, clickInfoItemId is used as a drawable resource id, so it must be a
                // valid resource.
                binding.viewPager.imageContainer.imageView.setImageResource(clickInfoItemId)
            }

            else -> {

            }
        }
    }

    /**
     * Shows the bank offers block, or hides it and the viewBankOffer divider when the list is
     * empty. With more than two offers, the collapsed state shows two and the "see all" count is
     * min(size, 10) - 2; for example, 5 offers gives 3 and 15 offers gives 8.
     */
    fun bindBankOffers(bankOfferData: ArrayList<OfferModel>) {
        if (isNotEmptyList(bankOfferData)) {
            show(bankOffersBinding.root)
            bankOffersBinding.tvSaveBankOffer.setTextIfNotEmpty(
                context?.getString(
                    R.string.save_extra_with_bank_offers
                )
            )
            bankOffersBinding.tvUseCoupon.setTextIfNotEmpty(
                context?.getString(
                    R.string.use_the_coupon_during_checkout
                )
            )
            bankOffersBinding.rvBankOffers.adapter = getSimilarAdapter()
            if (bankOfferData.size > 2) {
                // Only true expands the list to at most 10 offers; null is treated the same as
                // false.
                if (isDataLoaded == true) {
                    bankOffersBinding.tvSeeAll.setTextIfNotEmpty(
                        (getString(
                            R.string.see_less_text
                        ))
                    )

                    getSimilarAdapter().submitList(
                        bankOfferData.take(
                            10
                        ).toList()
                    )
                } else {
                    val limitedOffers: ArrayList<OfferModel> = bankOfferData.take(
                        2
                    ) as ArrayList<OfferModel>

                    if (isNotEmptyList(limitedOffers))
                        getSimilarAdapter().submitList(
                            limitedOffers.take(
                                10
                            ).toList()
                        )
                    bankOffersBinding.tvSeeAll.setTextIfNotEmpty(
                        getString(
                            R.string.vip_see_all_count,
                            bankOfferData.take(10).size - 2
                        )
                    )
                }
            } else {
                // With two or fewer offers there is nothing to expand, so every offer is shown and
                // the toggle is hidden.
                hide(bankOffersBinding.tvSeeAll)
                getSimilarAdapter().submitList(bankOfferData)
            }
        } else {
            hide(bankOffersBinding.root)
            hide(binding.viewBankOffer)
        }
    }

    /**
     * Unlike the primary button, the secondary label is compared case-sensitively, against buy now
     * or view similar.
     */
    fun onBuyNowClick() {
        if (binding.footerProceedToCart.secondaryButton.getText()
                .equals(context?.getString(R.string.buy_now))
        ) {
            val buyNowData: BuyNowRequest
            // Configurable and simple_child products need their parent id; any other type sends
            // null.
            if (productDetails?.getType() == "configurable" || productDetails?.getType() == "simple_child") {
                buyNowData = BuyNowRequest(
                    getVipViewModel().createAddToCartRequest(
                        if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "",
                        productCode ?: "",
                        brandName ?: "",
                        source?:"vip",
                        productDetails?.getId().toString(),
                        "buy_now"
                    ),
                    parentId = productDetails?.getParentId().toString(),
                    productId = productDetails?.getId().toString(),
                    qty = quantity,
                    source = "app"
                )
            } else {
                buyNowData = BuyNowRequest(
                    getVipViewModel().createAddToCartRequest(
                        if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "",
                        productCode ?: "",
                        brandName ?: "",
                        source?:"vip",
                        productDetails?.getId().toString(),
                        "buy_now"
                    ),
                    productId = productDetails?.getId().toString(),
                    qty = quantity,
                    source = "app",
                    parentId = null,
                )
            }
            val viewModel = getVipViewModel()
            // Carries buy_now=1 alongside the request body so the call is told apart from a plain
            // add to cart.
            val prams = HashMap<String,String>().apply {
                this["buy_now"] = "1"
            }

            // Post the buy-now request and publish the result to addToCartResponse
            viewModel.resetAddToCart()
            viewModel.addToCartResponse = MutableLiveData()
            val disposable = viewModel.repository
                .buyNow("https://api.store.example/checkout-api/cart/cart", prams, buyNowData)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.ui())
                .doFinally { }
                .subscribe(CartOrErrorConsumer(viewModel, 0), AddToCartErrorConsumer(viewModel, 0))
            viewModel.compositeDisposable.add(disposable)
            observeData(viewModel.addToCartResponse, BuyNowObserver(this))
        } else if (binding.footerProceedToCart.secondaryButton.getText()
                .equals(context?.getString(R.string.view_similar))
        ) {
            // View similar scrolls to the top of the expert advice section.
            binding.nestedScrollView.smoothScrollTo(0, binding.viewExpertAdvice.getTop())
        }
    }

}
