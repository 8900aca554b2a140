package com.app.pepperfry.vip.fragment

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.constants.ScreenConstants
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.requestModel.CreditsRequest
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel

class VipProductFragment : BaseFragment(),
    ColorAdapter.OnColorClickListener, BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction, BreadcrumbAdapter.OnBreadcrumbClickListener,
    View.OnClickListener, LocationHelper.Listener, OnAnswerSubmitListener,
    ViewCallback, QnaAdapter.UpOrDownVoteListener , ItemActionListener,
    CustomerReviewAdapter.ReviewInteraction,
    ImagePickerSheet.AccountUiListener, CustomerReviewFragment.OnReviewsUpdatedListener {
    lateinit var binding: ProductDetailBinding
    private var quantity = 0
    private var productDetails: ProductDetails? = null
    private var amount: String? = null
    private var lastRequestTime: Long? = null
    private var cartItems:  ArrayList<CartProduct> = ArrayList()

    inner class EventHandler

    /**
     * shouldRefresh defaults to false and is passed on to the view model with the product's
     * params.
     */
    private fun loadRealTimeProduct(productId: Int, shouldRefresh: Boolean = false) {
        observeLiveData(
            viewModel.loadRealTimeProductDetails(viewModel.getRealTimeParams(productId.toString()), shouldRefresh),
            ::renderRealTimeProduct
        )
    }



    override fun onProductClick(productId: Int, url: String?, displaySection: VipSection, position: String?) {
        // An empty url skips both the analytics event and the navigation.
        if (isNotEmptyString(url)) {
            ProductAnalyticsSender.trackEvent(
                hashMapOf(position to 1),
                SegmentData("VIP", SegmentEvent.PRODUCT_CLICKED, productId),
                null,
                null
            )
            // Sections other than the four listed are reported with an empty impression source.
            Navigator2.openLink("$url?tag=vip", bundleOf("caller_screen_tag" to "similar_products", "impression_source" to when(displaySection){
                VipSection.WIDGET1 -> {
                    "vip_widget1"
                }
                VipSection.CATEGORY -> {
                    "vip_category"
                }
                VipSection.WIDGET2 -> {
                    "vip_widget2"
                }
                VipSection.RECENTLY_VIEWED -> {
                    "vip_recently_viewed"
                }
                else -> {
                    ""
                }
            }), null)

        }
    }


    /**
     * Only prompts for login when logged out and does nothing otherwise.
     */
    private fun refreshIfLoggedOut(){
        if (!PfApplication.isLoggedIn()){
            showLoginBottomSheet()
        }

    }

    override fun onFavouriteClick(productId: Int, productPrice: String?, productOldPrice: String?, displaySection: VipSection) {
        modifyWishlist(productPrice, WishlistCallbackModel(displaySection, productPrice, productOldPrice, productId), ::onWishlistUpdated)
    }

    private fun showRedeemCashback(){
        val offerListView: AppCompatImageView = binding.layoutPrice.layoutRedeemCashback.ivRedeemCashback
        val offscreenStart = ScreenConstants.Values.FLOAT_NEGETIVE_1500

        // Any failure while animating is swallowed, so the cashback state below is still applied.
        try {
            val animator = ObjectAnimator.ofFloat(offerListView, "translationX", offscreenStart)
            animator.duration = 1000
            animator.start()

        } catch (e: Exception) {
            // the slide-out animation is only cosmetic
        }
        // Logged-out users only see a sign-up prompt, and only when a stored cashback amount is
        // positive. Otherwise the whole cashback block is hidden.
        if(!PfApplication.isLoggedIn()){
            if(PfStore.getInstance().redeemCashback>0){
                with(binding.layoutPrice.layoutRedeemCashback){
                    layoutCashbackData.show()
                    tvResult.setTextIfNotEmpty(context?.getString(
                        R.string.vip_redeem_signup))

                    pfTxtRedeemCredits.hide()

                    // Waits the same 1000 ms as the slide-out animation before shifting the price.
                    Handler(Looper.getMainLooper()).postDelayed({
                        animateProductPriceRight()
                    }, 1000)
                    // Records this product id as having shown the sign-up cashback prompt.
                    PfStore.getInstance().redeemCreditUserSet.add(productDetails?.productId.toString())
                }
            }else{
                with(binding.layoutPrice.layoutRedeemCashback){
                    layoutCashbackDataContainer.hide()
                }
            }

        }else{
            // An offer price of 0 falls back to the selling price, so 0 and 1200 send 1200.0 as
            // the offer price.
            val creditsRequest = CreditsRequest(productDetails?.productId,
                productDetails?.categoryId,
                productDetails?.brandId,
                productDetails?.mrp?.toDouble(),
                if(productDetails?.offerPrice==0)productDetails?.sellingPrice?.toDouble() else productDetails?.offerPrice?.toDouble(),
                productDetails?.sellingPrice?.toDouble(),
                quantity,
                productDetails?.coupon?.code,
                "",
                "")
            if(PfApplication.isLoggedIn()){
                observeLiveData(viewModel.getRedeemableCredits(creditsRequest), ::renderRedeemableCredits)
            }
        }
    }
    fun loadLowestEmi(price: String) {
        // Stores the price before the request, so amount holds the price the EMI lookup was made
        // for.
        amount = price
        observeLiveData(viewModel.getLowestEmi(price, viewModel.getRequestParams()), ::renderLowestEmi)
    }
    private fun loadObtList(it: ProductDetails) {
        observeLiveData(viewModel.getObtList(it.obtProductIds), ::renderObtList)
    }

    override fun onSelectionChanged(
        position: Int,
        amount: Long,
        tag: String?,
        productId: String?,
        productName: String?,
        productImageUrl: String?,
        price: String?
    ) {
        // Any tag other than the plus string counts as a deselection. lastRequestTime holds the
        // running bundle total here: 5000 plus an item of 1200 gives 6200, and a later minus of
        // 1200 returns it to 5000. While it is null, both branches leave it null and the price is
        // not updated. position must be a valid index into cartItems.
        if (tag == context?.getString(R.string.plus_)) {
            val currentTime = lastRequestTime
            lastRequestTime = currentTime?.plus(amount)
            lastRequestTime?.let { updateBundlePrice(it) }
            cartItems[position].isChecked = true

        }else{
            val currentTime = lastRequestTime
            lastRequestTime = currentTime?.minus(amount)
            lastRequestTime?.let { updateBundlePrice(it) }
            cartItems[position].isChecked = false
        }
    }
}
