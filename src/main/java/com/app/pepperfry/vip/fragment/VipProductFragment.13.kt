package com.app.pepperfry.vip.fragment

import android.location.Address
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.cart_adapters.QuantitySpinnerAdapter
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.PriceLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.imagepicker.ImagePickerHelper
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setMaxLength
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextWithMessage
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.VipBankOfferAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel
import com.google.android.gms.common.api.ResolvableApiException
import java.io.File

/*
 * Product detail (VIP) screen.
 */
class VipProductFragment :
    BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener, BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction, View.OnClickListener, LocationHelper.Listener,
    OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener,
    ItemActionListener, CustomerReviewAdapter.CustomerReviewListener, ImagePickerSheet.AccountUiListener,
    OnReviewsUpdatedListener {

    lateinit var binding: ProductDetailBinding
    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    lateinit var priceLayoutBinding: PriceLayoutBinding
    var quantity: Int = 1
    var productDetails: ProductDetails? = null
    var isFetching: Boolean = false
    override val viewModelClass: Class<out KBaseViewModel> = VipViewModel::class.java
    override val layoutId: Int = R.layout.product_detail
    val viewModel: VipViewModel by lazy {
        ViewModelProvider(this, createViewModelFactory()).get(VipViewModel::class.java)
    }
    val similarAdapter: VipBankOfferAdapter by lazy { VipBankOfferAdapter() }
    val categoryAdapter: WishlistAdapter by lazy { WishlistAdapter(this) }
    val quantityAdapter: WishlistAdapter by lazy { WishlistAdapter(this) }
    val colorAdapter: WishlistAdapter by lazy { WishlistAdapter(this) }
    val variantAdapter: WishlistAdapter by lazy { WishlistAdapter(this) }
    val sellerAdapter: QnaAdapter by lazy { QnaAdapter(this) }
    val notifyMeDescription: String by lazy { getString(R.string.notify_me_description) }
    val imagePicker: ImagePickerHelper by lazy { ImagePickerHelper(this) }
    val innerHolder: OuterRef by lazy { OuterRef() }
    /**
     * Both launchers are registered in property initializers, as the Activity Result API requires
     * registration before the fragment is created. Their results are ignored.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    val addressLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.getFactory()

    /**
     * Runs only when the address has a valid pincode and a non-empty locality. Otherwise only the
     * status message is set and the field stays editable.
     */
    override fun showAddress(address: Address) {
        viewModel.hideLoading()
        if (FieldValidator.isValidPincode(address.postalCode) && address.locality.isNotEmptyString()) {
            pinCodeLayoutBinding.tvStatusPinCode.hide()
            // The field shows "postal code, locality", e.g. "400001, Mumbai" (14 characters). The
            // max length is raised to that length first so setText is not cut short.
            val zip = String.format("%s, %s", address.postalCode, address.locality)
            pinCodeLayoutBinding.etEnteredPinCode.setMaxLength(zip.length)
            pinCodeLayoutBinding.etEnteredPinCode.setText(zip)
            // Only the postal code goes to the delivery lookup, never the combined display text.
            fetchDeliveryDetails(address.postalCode)
            pinCodeLayoutBinding.etEnteredPinCode.clearFocus()
            // The field is disabled because it now holds the combined text rather than a bare
            // pincode.
            pinCodeLayoutBinding.etEnteredPinCode.isEnabled = false
            pinCodeLayoutBinding.pinCodeSubmit.show()
        } else {
            pinCodeLayoutBinding.tvStatusPinCode.setTextIfNotEmpty(getString(R.string.please_enter_valid_pincode))
        }
    }

    fun loadPincodeDetails(pincode: String?, showLoader: Boolean) {
        // The flag is cleared before the request is observed. A null pincode issues no request.
        this.isFetching = false
        if (pincode != null) observe(
            viewModel.loadProductDetails(viewModel.buildRequestParams(pincode), showLoader),
            ProductDetailsObserver(this)
        )
    }

    override fun onResolutionRequired(e: ResolvableApiException) {
        // The loader is hidden before the location-settings resolution dialog is launched. Its
        // result callback is empty, so the screen is not refreshed on return.
        viewModel.hideLoading()
        val intentSenderRequest = IntentSenderRequest(intentSender = e.resolution.intentSender)
        addressLauncher.launch(intentSenderRequest)
    }

    fun bindProductState() {
        if (hasSelectableOptions()) {
            bindColorOptions(this.productDetails, true)
            // Binding and context are only touched while the fragment is attached.
            if (isAdded) {
                val productBinding = binding
                productBinding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(
                    context?.getString(R.string.go_to_cart)
                )
                productBinding.footerProceedToCart.btnBuyNow.setTextIfNotEmpty(
                    context?.getString(R.string.buy_now)
                )
                productBinding.layoutQuantity.root.show()
                productBinding.layoutNotifyMe.notifyContainer.hide()
                var n = 0
                val maxQuantity = productDetails?.stockCount
                val quantityBinding = binding.layoutQuantity
                // The listener is detached while the adapter and selection are replaced, so
                // setSelection below does not fire it. It is reattached at the end with the
                // starting position and saved pincode.
                quantityBinding.spinnerQuantity.onItemSelectedListener = null
                val adp = QuantitySpinnerAdapter(context, "vip")
                if (maxQuantity != null) {
                    adp.itemCount = maxQuantity
                    adp.notifyDataSetChanged()
                }
                quantityBinding.spinnerQuantity.adapter = adp
                if (PfStore.getInstance().isInCart(productDetails?.productId.toString())) {
                    val productBinding1 = binding
                    productBinding1.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(
                        context?.getString(R.string.go_to_cart)
                    )
                    try {
                        // Spinner positions are zero-based, so a cart quantity of 3 selects
                        // position 2. If the quantity fails to parse, n stays at 0.
                        n = (PfStore.getInstance().cartItems[productDetails?.productId.toString()]?.itemQuantity ?: 0)
                            .toString().toInt() - 1
                    } catch (e: NumberFormatException) {
                    }
                } else {
                    n = 0
                    val productBinding1 = binding
                    productBinding1.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(resources.getString(R.string.add_to_cart))
                }
                if (maxQuantity != null) {
                    // The low-stock message appears only when fewer than 5 units remain.
                    if (maxQuantity < 5)
                        quantityBinding.tvItemStockMessage.setTextWithMessage(
                            quantityBinding.tvItemStockMessage.context.getString(
                                R.string.vip_stock_msg_, maxQuantity
                            )
                        )
                }
                // Passing false selects without animation.
                quantityBinding.spinnerQuantity.setSelection(n, false)
                adp.selectedPosition = n
                quantityBinding.tvAmountText.setTextIfNotEmpty(context?.getString(R.string.total_price_))
                // If the spinner has no selected item, quantity falls back to "1".
                val selctedQuantity =
                    quantityBinding.spinnerQuantity.selectedItem?.toString() ?: "1"
                quantity = Integer.parseInt(selctedQuantity)
                // With a saved pincode, the delivery lookup handles the rest. Without one, the
                // total is computed locally below.
                var savedPinCode = PreferenceUtils.getString("pincode")
                if (savedPinCode.isNotEmptyString()) {
                    fetchDeliveryDetails(savedPinCode)
                } else {
                    val price: Int? = productDetails?.maxQuantity?.toInt()
                    if (price != null) {
                        // The total is quantity times this value, e.g. 2 × 1500 gives "3000". The
                        // same string feeds the EMI lookup.
                        binding.layoutQuantity.tvAmount.setTextIfNotEmpty(formatPriceString("" + quantity * price))
                        loadLowestEmi("" + quantity * price)
                    }
                }
                quantityBinding.spinnerQuantity.onItemSelectedListener =
                    QuantitySelectionListener(
                        adp,
                        quantityBinding, n, this, savedPinCode
                    )
            }
        } else {
            bindColorOptions(this.productDetails, false)
            val viewSimilar = context?.getString(R.string.view_similar)
            // If the fragment has no context, none of the unavailable-product buttons or notify
            // views are updated.
            if (viewSimilar != null) {
                val notify = context?.getString(R.string.notify)
                if (notify != null) {
                    val productBinding = binding
                    productBinding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(notify)
                    productBinding.footerProceedToCart.btnBuyNow.setTextIfNotEmpty(viewSimilar)
                    productBinding.layoutQuantity.root.hide()
                    productBinding.layoutNotifyMe.notifyContainer.show()
                    // The notify-me prompt text is set only when notifyFlag is 0. The button and
                    // description are set either way.
                    if (productDetails?.notifyFlag == 0) {
                        val notifyMeBinding = productBinding.layoutNotifyMe
                        notifyMeBinding.tvNotifyMeText.setTextIfNotEmpty(
                            resources.getString(R.string.vip_notify_me_text)
                        )
                    }
                    val notifyMeBinding = productBinding.layoutNotifyMe
                    notifyMeBinding.btnNotifyMe.setTextIfNotEmpty(resources.getString(R.string.notify_me))
                    notifyMeBinding.notifyDescription.setText(notifyMeDescription)
                    productBinding.pinCode.pinCodeContainer.hide()
                    productBinding.viewPager.reviewHeader.viewMoreReview.show()
                    productBinding.viewPager.reviewHeader.tvWriteReview.hide()
                    productBinding.price.discountText.hide()
                }
            }
            val priceBinding = binding.price.priceBinding
            priceBinding.unavailableView.hide()
            binding.buySet.buySetContainer.hide()
            // Unavailable products stop here and never reach the wishlist and login-prompt checks.
            return
        }
        // Wishlist and login prompt state for an in-stock product without variants
        if (productDetails?.stockStatus.isPositive() && productDetails?.stockStatus != null && productDetails?.stockStatus == 1) {
            if (productDetails?.variantFlag != null && productDetails?.variantFlag == 0) {
                var wishListed = false
                val store = PfStore.getInstance()
                val productId = productDetails?.productId.toString()
                // Any exception while reading the wishlist is treated as not wishlisted.
                try {
                    wishListed = store.wishlistIds.contains(productId)
                } catch (e: Exception) { }
                if (wishListed) {
                    val priceBinding = binding.price.priceBinding
                    priceBinding.loginPromptView.hide()
                    showRedeemCashback()
                } else { // Not wishlisted: depends on login state and pending count
                    if (PfApplication.isLoggedIn()) {
                        val pendingCount = PfStore.getInstance().pendingCount
                        // For a logged-in user, a pending count of 0 hides the unavailable view.
                        // Any other count shows the login prompt, as it does for logged-out users.
                        if (pendingCount == 0) {
                            val priceBinding = binding.price.priceBinding
                            priceBinding.unavailableView.hide()
                        } else {
                            val priceBinding = binding.price.priceBinding
                            priceBinding.loginPromptView.show()
                        }
                    } else {
                        val priceBinding = binding.price.priceBinding
                        priceBinding.loginPromptView.show()
                    }
                }
            } else {
                val priceBinding = binding.price.priceBinding
                priceBinding.unavailableView.hide()
            }
        } else {
            val priceBinding = binding.price.priceBinding
            priceBinding.unavailableView.hide()
        }
    }

    /**
     * Dismissing the picker sheet opens the gallery.
     */
    override fun onImagePickerDismiss() { imagePicker.openGallery() }

    override fun onImagePicked(file: File) {}

    /**
     * A refresh from the picker sheet opens the camera.
     */
    override fun onPickerRefresh() { imagePicker.openCamera() }

    override fun onRetry() {}

    inner class OuterRef

}
