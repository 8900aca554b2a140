package com.app.pepperfry.vip.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.cart.viewmodels.gst.GstResponseCallback
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ReviewFormBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setImageDrawableRes
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.requestModel.CartRequest
import com.app.pepperfry.vip.models.review.Review2
import com.app.pepperfry.vip.vm.VipErrorConsumer
import com.app.pepperfry.vip.vm.VipRequestErrorConsumer
import com.app.pepperfry.vip.vm.VipSuccessConsumer
import com.yalantis.ucrop.UCrop

class VipProductFragment : BaseFragment(),
    BreadcrumbAdapter.OnCategoryClickListener, ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction, WishlistAdapter.WishlistInteraction,
    View.OnClickListener,
    LocationHelper.Listener, OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener,
    ItemActionListener, CustomerReviewAdapter.CustomerReviewInteraction, ImagePickerSheet.Listener,
    VipOptionsSheet.Listener {


    lateinit var binding: ProductDetailBinding
    lateinit var bankOffersBinding: BankOffersBinding
    lateinit var customerReviewBinding: CustomerReviewBinding
    var addressModel: ClickInfo? = null

    var locationHelper: LocationHelper? = null
    var productDetails: ProductDetails? = null
    var reviews: ArrayList<Review2>? = null
    var qnaAdapter: CustomerReviewAdapter? = null
    var brandName: String? = null
    var source: String? = null
    var productCode: String? = null
    val cartViewModel: ColorAdapter by lazy { ColorAdapter() }
    var lastRequestTime: Long? = null
    lateinit var cartItems: ArrayList<CartProduct>
    /**
     * Holds at most 40 URIs, and the least recently used entry is evicted first.
     */
    val imageUriCache by lazy { android.util.LruCache<Int, Uri>(40) }
    lateinit var imageAdapter: ImageLoaderAdapter
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    inner class BuyThisSetOnClickListener

    /**
     * Only checked items go into the request. Their ids are joined with "|", so ids 12 and 40 give
     * "12|40". With nothing checked the id string is empty and the cart list is empty.
     */
    fun buyNowSet() {
        val cartList = cartItems.filter {
            it.isChecked
        }
        val requestId = if (cartList.isNotEmptyList()) {
            cartList.joinToString(separator = "|") { it.id.toString() }
        } else {
            ""
        }
        // The address id is sent only when it is positive; otherwise an empty string goes. A null
        // source falls back to "vip".
        val lmsDataRequest = vipViewModel().createAddToCartRequest(
            if (addressModel?.id.isPositive()) addressModel?.id.toString() else "",
            productCode ?: "",
            brandName ?: "",
            source ?: "vip",
            requestId,
            "buy_this_set"
        )
        val cartRequest = CartRequest(
            storeId = "vip", lmsData = lmsDataRequest, cartProducts = cartList, "app"
        )
        val viewModel = vipViewModel()
        val queryMap = hashMapOf("buynow" to "1")
        viewModel.showLoading()
        // A fresh LiveData is set before subscribing, so the observer added below sees only this
        // request's result, never a value left from an earlier call.
        viewModel.addToCartResponse = MutableLiveData()
        val addToCartCall = viewModel.repository.addToCart(queryMap, cartRequest)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
        viewModel.compositeDisposable.add(
            androidx.appcompat.widget.j.x(addToCartCall)
                .subscribe(VipSuccessConsumer(viewModel, 1), VipErrorConsumer(viewModel, 1))
        )
        observeLiveData(viewModel.addToCartResponse, ObtResponseHandler(this))
    }

    /**
     * The quantity falls back to "1" when the spinner has no selection. A blank pincode or a
     * missing product id sends nothing.
     */
    fun fetchDeliveryDetails(pincode: String?) {
        val qty = binding.layoutQuantity.spinnerQuantity.selectedItem?.toString()
        if (pincode.isBlankString()) return
        val details = productDetails
        if (details?.productId != null) {
            val viewModel = vipViewModel()
            val queryMap = hashMapOf(
                "pincode" to pincode,
                "product_id" to details.productId.toString(),
                "qty" to (qty ?: "1"),
                "requestPlatform" to "app"
            )
            // A cache hit needs all three: a non-empty pincode, the same pincode as the last
            // lookup, and loaded details. Changing the quantity alone does not force a new
            // request.
            val requestedPincode = queryMap["pincode"]
            // the same pincode was already looked up: reuse the loaded result
            val deliveryDetails = if (requestedPincode.isNotEmptyString()
                && requestedPincode == viewModel.lastPincode
                && viewModel.cachedDeliveryDetails() != null
            ) {
                viewModel.getDeliveryAndAssemblyDetails
            } else {
                // On a miss, the old LiveData is replaced before the call, so the observer never
                // gets the previous pincode's details.
                viewModel.getDeliveryAndAssemblyDetails = MutableLiveData()
                viewModel.showLoading()
                val deliveryCall = viewModel.repository.fetchDeliveryDetails(queryMap)
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.ui())
                // Adding the call to compositeDisposable ties its lifetime to the view model, so
                // clearing that container cancels it.
                viewModel.compositeDisposable.add(
                    androidx.appcompat.widget.j.x(deliveryCall).subscribe(
                        GstResponseCallback(viewModel, requestedPincode, 3),
                        VipRequestErrorConsumer(viewModel, 1)
                    )
                )
                viewModel.getDeliveryAndAssemblyDetails
            }
            observeLiveData(deliveryDetails, ProductDetailsObserver(this))
        }
    }

    override fun onAddToCartClick(position: Int, productUrl: String?, img: String?) {
        // Position 0 and an empty URL are ignored, so no tracking and no navigation happen for
        // them.
        if (position > 0 && productUrl.isNotEmptyString()) {
            ProductAnalyticsSender.track(
                hashMapOf(img to 1),
                SegmentData("VIP", SegmentEvent.PRODUCT_CLICKED, position),
                null,
                null
            )
            Navigator2.openWithArgs(
                productUrl + "?tag=vip",
                androidx.activity.result.d.a(
                    "caller_screen_tag", "similar_products", "impression_source", "vip_obt"
                ),
                null
            )
        }
    }

    /**
     * Configurable products need at least one option and must be in stock and saleable. Other
     * products also need a stock quantity above zero, so a null or zero stockQuantity gives false.
     */
    fun hasSelectableOptions(): Boolean {
        val isConfigurable = productDetails?.productType.isNotEmptyString()
                && productDetails?.productType == "configurable"
        if (isConfigurable) {
            val hasToOptions = productDetails?.configurableOptions.run {
                !isNullOrEmpty()
            }
            return hasToOptions && productDetails?.inStock == 1 && productDetails?.saleable == 1
        }
        val stock = productDetails?.stockQuantity?.toInt() ?: return false
        val isSimple = productDetails?.inStock == 1 && productDetails?.saleable == 1 && stock > 0

        return isSimple
    }

    fun showLoginBottomSheet() {
        val cartFragment = AuthenticationBottomSheet()
        val args = Bundle()
        args.putString("source", "cart")
        cartFragment.arguments = args
        cartFragment.showAllowingStateLoss(parentFragmentManager, "")
    }

    fun bindColorOptions(productDetails: ProductDetails?, colorSelected: Boolean) {
        val variants = productDetails?.varietySets?.colorVariety?.variants
        if (!variants.isNullOrEmpty()) { // if product has color options
            val colorOptions = binding.layoutColorOptions
            colorOptions.tvSelectColor.setTextIfNotEmpty(
                context?.getString(
                    R.string.select_color,
                    productDetails?.varietySets?.colorVariety?.label
                )
            )
            colorOptions.rvColors.adapter = cartViewModel
            val list = variants.toList()
            cartViewModel.submitList(list)
            cartViewModel.colorSelected = colorSelected
        } else { // no color options, hide the color option views
            binding.layoutColorOptions.tvSelectColor.hide()
            binding.layoutColorOptions.rvColors.hide()
            binding.dividerColorOptions.hide()
        }
        // This runs after the branch above, so configurable and simple_child products always hide
        // the color views, even when variants exist.
        if (productDetails?.productType == "configurable" || productDetails?.productType == "simple_child") {
            binding.layoutColorOptions.tvSelectColor.hide()
            binding.layoutColorOptions.rvColors.hide()
            binding.dividerColorOptions.hide()
        }
    }

    override fun onReviewsUpdated(reviews: ArrayList<Review2>?) {
        this.reviews = reviews
        qnaAdapter?.let {
            it.items = reviews
            it.notifyDataSetChanged()
        }
    }

    /**
     * The price is kept in lastRequestTime. The same value labels the buy-set button and is sent
     * to the lowest-EMI query.
     */
    fun loadLowestEmi(price: Long) {
        lastRequestTime = price
        binding.layoutBuySet.btnBuySet.setTextIfNotEmpty(
            binding.layoutBuySet.btnBuySet.context.getString(R.string.buy_set_, formatPriceString(lastRequestTime.toString()))
        )

        val viewModel = vipViewModel()
        observeLiveData(
            viewModel.getObtLowestEmi(lastRequestTime.toString(), vipViewModel().queryParams()),
            LowestEmiObserver(this)
        )
    }

    fun requestLocationPermission() {
        context?.let { ctx ->
            val hasCoarseLocation = ContextCompat.checkSelfPermission(
                ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val hasFineLocation = ContextCompat.checkSelfPermission(
                ctx, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Either location permission is enough to fetch. Without both, both are requested
            // together.
            val hasLocation = hasCoarseLocation || hasFineLocation

            if (hasLocation) {
                // Loading is shown before the fetch starts, and fetchLocation is skipped when
                // locationHelper is null.
                vipViewModel().showLoading()
                locationHelper?.fetchLocation()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                )
            }
        }
    }

    override fun updateCountdown(timeStr: String?) {
        // An empty time string leaves both countdown labels as they were.
        if (timeStr.isNotEmptyString()) {
            bankOffersBinding.tvCountDown.setTextIfNotEmpty(context?.getString(R.string.vip_ending_in, timeStr))
            (binding.layoutDealTimer.tvTimer as PfTextView).text = context?.getString(R.string.vip_ending_in, timeStr)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop that returns data is handled. Cancelled or failed crops change
        // nothing.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val uri = UCrop.getOutput(data)
            // toFile needs a file-scheme URI with a path, so a URI with a null path is skipped.
            if (uri != null && uri.path != null) {
                imageAdapter.addImage(uri.toFile())
                // Any count other than three restores the active upload look, so it also resets
                // after images are removed.
                if (imageAdapter.itemCount == 3) {
                    // three images added: show the upload option as unavailable
                    (customerReviewBinding.layoutReview as ReviewFormBinding).tvUploadImage.setTextColorRes(R.color.gray_1)
                    (customerReviewBinding.layoutReview as ReviewFormBinding).ivUploadImage
                        .setImageDrawableRes(R.drawable.ic_icon_camera_un_selected)

                } else {
                    (customerReviewBinding.layoutReview as ReviewFormBinding).tvUploadImage.setTextColorRes(R.color.brown1)
                    (customerReviewBinding.layoutReview as ReviewFormBinding).ivUploadImage
                        .setImageDrawableRes(R.drawable.ic_icon_camera)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both sources are enabled again on every attach, so the picker offers camera and gallery
        // each time the fragment returns.
        imagePickerHelper().enableCamera(true)
        imagePickerHelper().enableGallery(true)

    }
}
