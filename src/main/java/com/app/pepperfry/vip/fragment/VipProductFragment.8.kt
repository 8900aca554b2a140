package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.clip.fragment.ClipFeedbackFragment
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.*
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.review.UserReview

/*
 * VIP product screen fragment. Its click handler dispatches taps on the
 * price, pin code, bank offers, product detail sections, reviews and Q&A
 * controls.
 */
class VipProductFragment : BaseFragment(),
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
    ImagePickerSheet.AccountUiListener,
    CustomerReviewFragment.OnReviewsUpdatedListener {

    /**
     * Every lateinit binding read in onClick must be assigned before the first click arrives. A
     * when without a subject evaluates each condition until one matches, so one unset binding
     * throws UninitializedPropertyAccessException for every branch below it.
     */
    lateinit var binding: ProductDetailBinding

    var productDetails: ProductDetails? = null
    /**
     * Quantity starts at 0, so a total computed before it is set comes to 0.
     */
    var quantity = 0

    var lastRequestTime: Long? = null
    var categoryUrl: String? = null

    /**
     * Null means the offer list has not been toggled yet.
     */
    var isDataLoaded: Boolean? = null
    var pageTitle: String? = null
    lateinit var customerReviewBinding: CustomerReviewBinding
    lateinit var imageLoadAdapter: ImageLoaderAdapter

    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    lateinit var bankOffersBinding: BankOffersBinding
    lateinit var productDetailsBinding: ProductDetailsBinding

    var reviews: ArrayList<UserReview>? = ArrayList()

    inner class Delegate

    /**
     * Conditions are checked from top to bottom and the first id that matches wins. A tap on a
     * view with no matching id does nothing.
     */
    override fun onClick(view: View) {
        when {
            // Tapping the rating forwards a click to expandToggle only while the review body is
            // hidden. That click re-enters this handler through the expandToggle branch, which
            // opens the section, flips the arrow and fetches reviews. When the body is already
            // open, it stays open, because a second toggle would collapse it.
            view.id == binding.viewPager.layoutRating.id -> {
                binding.nestedScrollView.C(0, binding.viewCustomerReview.top)
                val clReview = customerReviewBinding.layoutReview.clReview
                if (clReview.visibility != VISIBLE)
                    customerReviewBinding.expandToggle.performClick()
            }

            view.id == binding.viewPager.layoutActions.ivShare.id -> shareProduct()

            view.id == binding.viewPager.ivPfAssured.id -> PfAssuredBottomSheet().showSheet(childFragmentManager, " ")

            view.id == binding.viewPager.layoutActions.ivExpertAdvice.id -> binding.nestedScrollView.C(0, binding.viewExpertAdvice.top)

            // When productDetails is null, the id and the name are passed as the text "null",
            // because toString on a null reference returns that.
            view.id == binding.viewPager.layoutActions.ivWishlist.id -> addToWishlist(
                VipSection.VIP,
                productDetails?.productId.toString(),
                productDetails?.productName.toString()
            )

            view.id == binding.viewPager.ivClip.id -> {
                var route: String? = productDetails?.brandCollection?.url
                // The clip route is followed only when the brand collection url is non-empty, with
                // a tag=clip query appended.
                if (isNotEmptyString(route)) Navigator.getInstance().navigateTo("$route?tag=clip", Bundle())
            }

            // The first non-empty url wins: primaryViewUrl opens the viewer, then threeDViewUrl
            // opens a web view. Otherwise fallbackViewUrl is opened as a link even when it is null
            // or empty.
            view.id == binding.viewPager.iv3dView.id -> {
                var route: String?
                if (isNotEmptyString(productDetails?.primaryViewUrl)) {
                    route = productDetails?.primaryViewUrl
                    openViewer(route)
                } else if (isNotEmptyString(productDetails?.threeDViewUrl)) {
                    route = productDetails?.threeDViewUrl
                    Navigator.getInstance().openWebView(getString(R.string.title_3d_view), route)
                } else {
                    route = productDetails?.fallbackViewUrl
                    Navigator.getInstance().openLink(context, route)
                }
            }

            view.id == binding.layoutPrice.priceLayout.tvRedeemCashback.id -> showRedeemCashback()

            // The text and the icon both trigger the same refresh.
            view.id == binding.layoutPrice.priceLayout.tvRefresh.id -> refreshIfLoggedOut()

            view.id == binding.layoutPrice.priceLayout.ivRefresh.id -> refreshIfLoggedOut()

            view.id == binding.layoutPrice.ivInfo.id ->
                ch.qos.logback.core.net.d.i(productDetails?.priceInfo, binding.layoutPrice.ivInfo)

            view.id == binding.notifyMe.btnNotifyMe.id -> submitNotifyMe()

            view.id == pinCodeLayoutBinding.arrowIcon.id -> {
                // While delivery details are open the arrow sits at 0°, and at 180° while they are
                // collapsed.
                if (pinCodeLayoutBinding.deliveryAssemblyContent.visibility == VISIBLE) {
                    hide(pinCodeLayoutBinding.deliveryAssemblyContent)
                    pinCodeLayoutBinding.arrowIcon.rotation = 180f
                } else {
                    show(pinCodeLayoutBinding.deliveryAssemblyContent)
                    pinCodeLayoutBinding.arrowIcon.rotation = 0f
                }
            }

            view.id == pinCodeLayoutBinding.locationButton.id -> requestLocationPermission()

            view.id == pinCodeLayoutBinding.pinSubmit.id -> {
                // The PIN field is reset for a new entry, limited to six characters to match
                // six-digit PIN codes, and then focused.
                setMaxLength(pinCodeLayoutBinding.etEnteredPinCode, 6)
                clearText(pinCodeLayoutBinding.etEnteredPinCode)
                pinCodeLayoutBinding.etEnteredPinCode.setEnabled(true)
                hide(pinCodeLayoutBinding.pinSubmit)
                pinCodeLayoutBinding.etEnteredPinCode.requestFocus()
                ch.qos.logback.core.joran.conditional.f.q(activity)
                setTextIfNotEmpty(pinCodeLayoutBinding.tvPinDelivery, getString(R.string.add_pin_code_for_details))
                hide(pinCodeLayoutBinding.pinError)
                hide(pinCodeLayoutBinding.pinClose)

                // A null price returns from onClick altogether, so the input reset above has
                // already happened but the total and EMI are left unchanged. For example, quantity
                // 2 at price 1499 sends "2998" to both the amount label and loadLowestEmi. A
                // quantity of 0 sends "0".
                val price = productDetails?.price?.toInt() ?: return
                setTextIfNotEmpty(binding.layoutQuantity.tvAmount, formatPriceString((quantity * price).toString()))
                loadLowestEmi((quantity * price).toString())
            }

            view.id == binding.cartLayout.tvSelectSize.id || view.id == binding.cartLayout.clSelectSize.id -> {
                val bundle = Bundle()
                bundle.putString("buyingGuideUrl", productDetails?.buyingGuide?.url)
                // Null dimension or thickness lists are stored as null entries rather than left
                // out.
                bundle.putParcelableArrayList("dimension", productDetails?.dimensions)
                bundle.putParcelableArrayList("thickness", productDetails?.variantData?.thicknessData?.thicknessList)
                bundle.putString("SelectedMattress", pageTitle)
                bundle.putString("productName", productDetails?.productName)
                // productPrice is put only when a price exists, so the size screen sees no such
                // key otherwise.
                productDetails?.price?.let { bundle.putInt("productPrice", it.toInt()) }

                val fragment = SelectSizeFragment()
                // The size screen reports back through a listener held on its class
                SelectSizeFragment.listener = this
                fragment.arguments = bundle
                Navigator.getInstance().addFragment(fragment)
            }

            view.id == bankOffersBinding.tvViewMore.id -> {
                // A null flag counts as false, so the first tap sets it to true and later taps
                // alternate. The offers are rebound after the flip.
                isDataLoaded = isDataLoaded != true
                productDetails?.bankOffers?.let { bindBankOffers(it) }
            }

            view.id == bankOffersBinding.ivArrow.id -> {
                // The bank offers arrow uses the same rotation rule as the delivery arrow.
                if (bankOffersBinding.bankOfferContent.visibility == VISIBLE) {
                    hide(bankOffersBinding.bankOfferContent)
                    bankOffersBinding.ivArrow.rotation = 180f
                } else {
                    show(bankOffersBinding.bankOfferContent)
                    bankOffersBinding.ivArrow.rotation = 0f
                }
            }

            view.id == productDetailsBinding.ivProductDetailsArrow.id
                    || view.id == productDetailsBinding.tvProductDetails.id -> {

                // Either the title or the arrow toggles a section. The chevron points up while the
                // section is open and down while it is closed, and the other detail sections
                // follow the same rule.
                if (productDetailsBinding.rvProductDetails.visibility == VISIBLE) {
                    hide(productDetailsBinding.rvProductDetails)

                    setImageResource(
                        productDetailsBinding.ivProductDetailsArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.rvProductDetails)
                    setImageResource(
                        productDetailsBinding.ivProductDetailsArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivSpecificationsArrow.id
                    || view.id == productDetailsBinding.tvSpecifications.id -> {

                if (productDetailsBinding.webViewSpecificationsDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.webViewSpecificationsDesc)

                    setImageResource(
                        productDetailsBinding.ivSpecificationsArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.webViewSpecificationsDesc)
                    setImageResource(
                        productDetailsBinding.ivSpecificationsArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivBrandArrow.id
                    || view.id == productDetailsBinding.tvBrand.id -> {

                if (productDetailsBinding.layoutBrandCollection.clBrand.visibility == VISIBLE) {
                    hide(productDetailsBinding.layoutBrandCollection.clBrand)

                    setImageResource(
                        productDetailsBinding.ivBrandArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.layoutBrandCollection.clBrand)
                    setImageResource(
                        productDetailsBinding.ivBrandArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivCareArrow.id
                    || view.id == productDetailsBinding.tvCareAndMaintenance.id -> {

                if (productDetailsBinding.nsvCareAndMaintenanceDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.nsvCareAndMaintenanceDesc)

                    setImageResource(
                        productDetailsBinding.ivCareArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.nsvCareAndMaintenanceDesc)
                    setImageResource(
                        productDetailsBinding.ivCareArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivSellerArrow.id
                    || view.id == productDetailsBinding.tvSeller.id -> {

                if (productDetailsBinding.ivSeller.visibility == VISIBLE) {
                    hide(productDetailsBinding.ivSeller)

                    setImageResource(
                        productDetailsBinding.ivSellerArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.ivSeller)
                    setImageResource(
                        productDetailsBinding.ivSellerArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivWarrantyArrow.id
                    || view.id == productDetailsBinding.tvWarranty.id -> {

                if (productDetailsBinding.nsvWarrantyDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.nsvWarrantyDesc)

                    setImageResource(
                        productDetailsBinding.ivWarrantyArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.nsvWarrantyDesc)
                    setImageResource(
                        productDetailsBinding.ivWarrantyArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == customerReviewBinding.ivReviewArrow.id
                    || view.id == customerReviewBinding.expandToggle.id -> {

                if (customerReviewBinding.layoutReview.clReview.visibility == VISIBLE) {
                    hide(customerReviewBinding.layoutReview.clReview)

                    setImageResource(
                        customerReviewBinding.ivReviewArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(customerReviewBinding.layoutReview.clReview)
                    setImageResource(
                        customerReviewBinding.ivReviewArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                    // Reviews are fetched each time the section expands, so repeated toggling
                    // fetches again. Collapsing never fetches.
                    observeResult(
                        getVipViewModel().fetchReviews(
                            getVipViewModel().buildReviewParams(
                                productDetails?.productId.toString()
                            )
                        ),
                        ReviewDataObserver(this)
                    )

                }
            }

            view.id == customerReviewBinding.layoutReview.ivAddImage.id -> {

                // At most three review images are allowed. Once the adapter holds three, the
                // picker does not open.
                if (imageLoadAdapter.itemCount == 3) {
                    return
                }

                val frag = ImagePickerSheet()
                val args = Bundle()
                // The picker opens without a remove option.
                args.putBoolean("allow_remove", false)
                frag.arguments = args
                frag.setListener(this)
                frag.showSheet(
                    childFragmentManager,
                    tag
                )
            }

            view.id == customerReviewBinding.layoutReview.tvViewAllReviews.id -> {
                val bundle = Bundle()
                // The list passed may be null, since reviews is nullable.
                bundle.putParcelableArrayList("userReview", reviews)
                // As above, a missing product gives productId the value "null".
                bundle.putString("productId", productDetails?.productId.toString())
                val fragment = CustomerReviewFragment()
                fragment.arguments = bundle
                // Unlike the size screen, the reviews screen keeps its listener on the instance.
                fragment.listener = this
                Navigator.getInstance().addFragment(fragment)
            }

            view.id == customerReviewBinding.layoutReview.btnSubmitReview.id -> {

                // Logged-out users only see the login prompt, and no validation runs for them.
                if (!PfApplication.getInstance().isLoggedIn) {
                    show(customerReviewBinding.layoutReview.tvLoginToReview)
                } else {
                    // The float rating is truncated before the check, so a rating of 0.5 counts as
                    // zero and is rejected like no rating at all.
                    if (customerReviewBinding.layoutReview.ratingBar.rating.toInt() == 0) {
                        show(customerReviewBinding.layoutReview.tvReviewError)
                        customerReviewBinding.layoutReview.tvReviewError.text =
                            getString(R.string.vip_please_enter_rating)
                        return
                    }

                    // An empty review text is allowed. Non-empty text needs at least 3 characters,
                    // so "ok" is rejected and "good" passes. Each rejection returns from onClick
                    // before anything is sent.
                    if (customerReviewBinding.layoutReview.etReview.text.toString().isNotEmpty()) {
                        if (customerReviewBinding.layoutReview.etReview.text.toString().length < 3) {
                            show(customerReviewBinding.layoutReview.tvReviewError)
                            customerReviewBinding.layoutReview.tvReviewError.text =
                                getString(R.string.vip_please_enter_valid_review)
                            return
                        }
                    }

                    // When images are attached, ReviewImagesObserver receives the upload result.
                    // Without images, submitReview is called directly with null.
                    if (imageLoadAdapter.imagesList != null && imageLoadAdapter.imagesList.isNotEmpty()) {
                        observeResult(
                            getVipViewModel().uploadReviewImages(imageLoadAdapter.imagesList),
                            ReviewImagesObserver(this)
                        )
                    } else {
                        submitReview(null)
                    }
                }
            }

            view.id == productDetailsBinding.layoutBrandCollection.tvBrandLink.id -> {
                val brandUrl = productDetails?.brandCollection?.url

                if (isNotEmptyString(brandUrl)) {
                    // The relative brand url is appended to the site base, and only when it is
                    // non-empty.
                    navigateToUrl("https://www.shop.example/${productDetails?.brandCollection?.url}", Bundle())
                }
            }

            view.id == binding.layoutExpertAdvice.tvBuyingGuide.id || view.id == binding.layoutExpertAdvice.ivBuyingGuide.id -> {
                val buyingGuide = productDetails?.buyingGuide?.url
                if (isNotEmptyString(buyingGuide))
                    // The buying guide follows the same rule: it is opened only when its relative
                    // url is non-empty.
                    Navigator.getInstance().navigateTo("https://www.shop.example/${productDetails?.buyingGuide?.url}", Bundle())
            }

            view.id == binding.layoutExpertAdvice.tvStudios.id || view.id == binding.layoutExpertAdvice.ivStudios.id ->
                Navigator.getInstance().navigateTo(
                    "https://studios.shop.example?tag=web_view&platform=app",
                    Bundle()
                )

            view.id == binding.layoutExpertAdvice.tvContactExpert.id || view.id == binding.layoutExpertAdvice.ivContactExpert.id
                    || view.id == binding.layoutExpertAdvice.btnContactExpert.id -> contactExpert()

            view.id == binding.layoutExpertAdvice.clExpertAdviceHeader.id -> {
                // This arrow is inverted compared with the delivery and offer arrows: 0° when
                // collapsed and 180° when open.
                if (binding.layoutExpertAdvice.clNeedExpertAdviceSection.visibility == VISIBLE) {
                    hide(binding.layoutExpertAdvice.clNeedExpertAdviceSection)
                    binding.layoutExpertAdvice.ivExpertAdviceArrow.rotation = 0f
                } else {
                    show(binding.layoutExpertAdvice.clNeedExpertAdviceSection)
                    binding.layoutExpertAdvice.ivExpertAdviceArrow.rotation = 180f
                }
            }

            // The title and the arrow both toggle Q&A.
            view.id == customerReviewBinding.tvQna.id -> toggleQnaSection()

            view.id == customerReviewBinding.ivQnaArrow.id -> toggleQnaSection()

            view.id == customerReviewBinding.layoutQna.btnLoginToAsk.id -> showLoginBottomSheet()

            view.id == customerReviewBinding.layoutQna.btnSubmitQuestion.id -> submitQuestion()

            view.id == customerReviewBinding.layoutQna.tvViewAllAnswers.id -> openAnswerList()

            view.id == binding.feedbackSection.btnFeedback.id || view.id == binding.feedbackCard.btnFeedback.id
                    || view.id == binding.feedbackBanner.btnFeedback.id -> {
                // All three feedback buttons open the same sheet, and only when categoryUrl is
                // non-empty. A missing product or product name is sent as an empty string.
                if (isNotEmptyString(categoryUrl)) {
                    categoryUrl?.let { url ->
                        val bundle = Bundle()
                        bundle.putString("CATEGORY_URL", url)
                        bundle.putString(
                            "PRODUCT_NAME",
                            if (productDetails == null || productDetails?.productName == null) "" else productDetails?.productName
                        )
                        val dialog = ClipFeedbackFragment()
                        dialog.arguments = bundle
                        dialog.showSheet(childFragmentManager, "Feedback")
                    }
                }
            }

            view.id == binding.layoutSetOffer.btnBuySet.id -> buyNowSet()

            // A null lastRequestTime reaches the dialog as the text "null".
            view.id == binding.layoutSetOffer.tvChangeAmount.id -> showAmountDialog(lastRequestTime.toString())

            view.id == binding.bottomBar.btnBuyNow.id -> onBuyNowClick()

            view.id == binding.bottomBar.btnPrimary.id -> onPrimaryButtonClick()
        }
    }
}
