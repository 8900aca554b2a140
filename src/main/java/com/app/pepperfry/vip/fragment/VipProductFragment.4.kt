package com.app.pepperfry.vip.fragment

import android.text.style.StrikethroughSpan
import android.view.View
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.checkoutAddress.vm.ErrorConsumer
import com.app.pepperfry.checkoutNew.fragment.FragmentClickListener
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.formatNumber
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setRichText
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.AccountUi
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.requestModel.GenericRequest
import com.app.pepperfry.vip.vm.ReviewSubmitConsumer
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b
import java.util.Objects

class VipProductFragment : BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener, ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction, WishlistAdapter.WishlistInteraction, View.OnClickListener,
    LocationHelper.Listener, OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener, ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction, AccountUi.AccountUiListener, CustomerReviewFragment.OnReviewsUpdatedListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailBinding
    /**
     * Same rule as binding; submitReview reads the review form through it.
     */
    lateinit var customerReviewBinding: CustomerReviewBinding
    var productDetails: ProductDetails? = null

    /**
     * Matched against each child product's mattressSize when picking which child's price to show.
     */
    var selectedCode: String? = null
    var source: String? = null

    inner class Callbacks

    /**
     * Fills the price section from details. For "configurable" and "simple_child" products this
     * first overwrites details with one child product's values, so call it only on an object that
     * may be changed.
     */
    fun bindProductPrice(details: ProductDetails) {
        val priceBinding = binding.layoutPrice
        setTextIfNotEmpty(priceBinding.tvMrp, context?.getString(R.string.mrp))
        setTextIfNotEmpty(priceBinding.tvOfferPrice, context?.getString(R.string.offer_price))
        setTextIfNotEmpty(priceBinding.tvTodayDeal, context?.getString(R.string.todays_deal))
        setTextIfNotEmpty(priceBinding.tvYouSaved, context?.getString(R.string.you_save))


        // Only these two product types take their price fields from a child product.
        if (details.productType == "configurable" ||
            details.productType == "simple_child") {
            val list = details.childProducts
            if (list != null) {
                if (selectedCode != null) {
                    // childProducts must not be empty here, because list[0] throws
                    // IndexOutOfBoundsException on an empty list. The child whose mattressSize
                    // equals selectedCode is used, and the first child is the fallback when none
                    // matches.
                    val childProduct = list.find { selectedCode == it.mattressSize } ?: list[0]
                    // The chosen child's fields are copied onto details itself. Every later step,
                    // and any later reader of this same object, sees the child's values, and the
                    // parent's own values are overwritten.
                    details.isSelected = childProduct.isSelected
                    details.totalDiscountAmount = childProduct.totalDiscountAmount
                    details.price = childProduct.price
                    details.youPayPrice = childProduct.youPayPrice
                    details.couponCode = childProduct.coupon
                    details.specialPrice = childProduct.specialPrice
                    details.entityId = childProduct.entityId
                    details.parentId = childProduct.parentId
                    details.qty = childProduct.qty
                    details.superAttributeCode = childProduct.superAttributeCode
                    details.typeId = childProduct.typeId
                    details.sku = childProduct.sku

                    if (PfApplication.instance.isLoggedIn()) {
                        val redeemCashbackIcon = priceBinding.layoutRedeemCashback.ivRedeemCashback
                        // showRedeemCashback runs only while the icon is not yet visible, so
                        // binding again does not repeat it.
                        if (redeemCashbackIcon.visibility != View.VISIBLE) {
                            showRedeemCashback()
                        }
                    }

                    val addToCartButton = binding.footerProceedToCart.btnAddToCart
                    // resources, unlike the context?. lookups above, throws IllegalStateException
                    // when the fragment is not attached.
                    setTextIfNotEmpty(
                        addToCartButton, resources.getString(R.string.add_to_cart)
                    )
                    // source is set only when a child was picked through selectedCode. The
                    // first-child path below leaves it, the cart button and the cashback
                    // untouched.
                    source = "vip"
                } else {
                    // With no selection, the first child's values are copied. This path also
                    // throws on an empty childProducts list.
                    val childProduct = list[0]
                    details.isSelected = childProduct.isSelected
                    details.totalDiscountAmount = childProduct.totalDiscountAmount
                    details.price = childProduct.price
                    details.youPayPrice = childProduct.youPayPrice
                    details.couponCode = childProduct.coupon
                    details.specialPrice = childProduct.specialPrice
                    details.entityId = childProduct.entityId
                    details.parentId = childProduct.parentId
                    details.qty = childProduct.qty
                    details.superAttributeCode = childProduct.superAttributeCode
                    details.typeId = childProduct.typeId
                    details.sku = childProduct.sku
                }
            }
        }

        // This is null when offerPrice or mrp is null. For example, mrp 25000 and offerPrice 20000
        // give 5000.
        val discountAmount = details.offerPrice?.let { details.mrp?.minus(it) }

        // A null offerPrice also takes this branch, because null != 0.
        if (details.offerPrice != 0) {
            val mrpText = b()
            val mrp = formatPriceString(details.mrp.toString())
            val mrpStyle = a_2()
            mrpStyle.a.add(StrikethroughSpan())
            mrpText.b(mrp, mrpStyle)
            priceBinding.tvMrpAmount.text = mrpText.c()

            priceBinding.tvOfferPriceAmount.setRichText(
                context?.getString(
                    R.string.vip_retail_discount,
                    formatPriceString(details.offerPrice.toString()),
                    formatPriceString(discountAmount.toString())
                )
            )
        } else {
            // Without an offer price, the MRP styling depends on whether a coupon code exists.
            if (details.coupon?.code.isNullOrEmpty()) {
                val mrpText = b()
                val mrp = formatPriceString(details.mrp.toString())
                val mrpStyle = a_2()
                mrpStyle.e(50)
                mrpStyle.g(TypefaceUtils.dpToPx(context, 9))
                mrpText.b(mrp, mrpStyle)
                priceBinding.tvMrpAmount.text = mrpText.c()

                priceBinding.tvMrpAmount.setTextColorRes(R.color.text_primary)
            } else {
                val mrpText = b()
                val mrp = formatPriceString(details.mrp.toString())
                val mrpStyle = a_2()
                mrpStyle.f(1.0f)
                mrpText.b(mrp, mrpStyle)
                priceBinding.tvMrpAmount.text = mrpText.c()
            }
            // With an offerPrice of 0, both offer price rows are hidden and only the MRP stays.
            priceBinding.tvOfferPrice.hide()
            priceBinding.tvOfferPriceAmount.hide()
        }

        // Populate the coupon view
        if (!details.coupon?.code.isNullOrEmpty() && hasSelectableOptions()) {
            // The coupon amount takes priority over cashbackAmount for both the label and the
            // amount below.
            if (details.coupon?.amount.isPositive() || details.coupon?.cashbackAmount.isPositive()) {
                val todayDealText = b()
                val sellingPrice = formatPriceString(details.sellingPrice.toString())
                val sellingPriceStyle = a_2()
                sellingPriceStyle.g(TypefaceUtils.dpToPx(context, 9))
                todayDealText.b(sellingPrice, sellingPriceStyle)
                todayDealText.a.append(" ")
                val offerLabel = if (details.coupon?.amount.isPositive()) {
                    context?.getString(R.string.coupon_discount_)
                } else if (details.coupon?.cashbackAmount.isPositive()) {
                    context?.getString(R.string.earn_cashback)
                } else {
                    ""
                }
                val offerLabelStyle = a_2()
                offerLabelStyle.f(0.6f)
                offerLabelStyle.g(TypefaceUtils.dpToPx(context, 8))
                todayDealText.b(offerLabel, offerLabelStyle)
                todayDealText.a.append(" ")
                val offerAmount = if (details.coupon?.amount.isPositive()) {
                    formatPriceString(details.coupon?.amount.toString())
                } else if (details.coupon?.cashbackAmount.isPositive()) {
                    formatPriceString(details.coupon?.cashbackAmount.toString())
                } else {
                    ""
                }
                val offerAmountStyle = a_2()
                offerAmountStyle.f(0.6f)
                offerAmountStyle.g(TypefaceUtils.dpToPx(context, 9))
                todayDealText.b(offerAmount, offerAmountStyle)
                val closingBracket =
                    if (details.coupon?.amount.isPositive() || details.coupon?.cashbackAmount.isPositive()) {
                        context?.getString(R.string.bracket_right_)
                    } else {
                        ""
                    }
                val closingBracketStyle = a_2()
                closingBracketStyle.f(0.6f)
                closingBracketStyle.g(TypefaceUtils.dpToPx(context, 8))
                todayDealText.b(closingBracket, closingBracketStyle)
                priceBinding.tvTodayDealAmount.text = todayDealText.c()

                // The coupon code is shown when the label is null or empty.
                val couponLabelText: String? = if (details.coupon?.label.isNullOrEmpty()) {
                    details.coupon?.code
                } else {
                    details.coupon?.label
                }

                // "Apply coupon <label> to avail today's deal"
                val couponText = b()
                val applyCoupon = context?.getString(R.string.apply_coupon_)
                val applyCouponStyle = a_2()
                applyCouponStyle.g(TypefaceUtils.dpToPx(context, 8))
                couponText.b(applyCoupon, applyCouponStyle)
                couponText.a.append(" ")
                val couponLabelStyle = a_2()
                couponLabelStyle.f(1.2f)
                couponLabelStyle.g(TypefaceUtils.dpToPx(context, 9))
                couponText.b(couponLabelText, couponLabelStyle)
                couponText.a.append(" ")
                val availDeal = context?.getString(R.string.to_avail_todays_deal_)
                val availDealStyle = a_2()
                availDealStyle.g(TypefaceUtils.dpToPx(context, 8))
                couponText.b(availDeal, availDealStyle)
                priceBinding.tvCouponText.text = couponText.c()
            } else {
                priceBinding.tvTodayDeal.hide()
                priceBinding.tvTodayDealAmount.hide()
                priceBinding.tvCouponText.hide()
                priceBinding.ivCoupon.hide()
                priceBinding.couponDivider.hide()
                priceBinding.tvCouponInfo.hide()
                priceBinding.dealDivider.hide()
                // Only this inner else shows priceDivider again. The outer else leaves
                // priceDivider and dealDivider as they were.
                priceBinding.priceDivider.show()
            }
        } else {
            priceBinding.tvTodayDeal.hide()
            priceBinding.tvTodayDealAmount.hide()
            priceBinding.tvCouponText.hide()
            priceBinding.ivCoupon.hide()
            priceBinding.couponDivider.hide()
            priceBinding.tvCouponInfo.hide()
        }

        // Populate the savings and cashback section
        if (details.sellingPrice == details.mrp && details.coupon?.code.isNullOrEmpty() && details.discountPercent != null && details.discountPercent == 0) {
            priceBinding.tvYouSaved.hide()
            priceBinding.tvYouSavedAmount.hide()
            priceBinding.tvYouSavedAmountDetails.hide()
            priceBinding.tvCashback.hide()
            priceBinding.ivCashback.hide()
            priceBinding.dealDivider.hide()
            priceBinding.cashbackDivider.hide()
            priceBinding.savingsDivider.hide()
        } else if (hasSelectableOptions()) {
            // The branches below split on sellingPrice against mrp, whether a coupon code exists,
            // and discountPercent. A combination that matches none of them leaves these views as
            // they already were.
            if (details.sellingPrice == details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent != null && details.discountPercent == 0) {
                priceBinding.tvCashback.hide()
                priceBinding.tvYouSavedAmount.hide()
                priceBinding.tvYouSavedAmountDetails.hide()
                // Only a cashbackAmount of exactly 0 hides the cashback row, so a null amount
                // takes the else branch.
                if (details.coupon?.cashbackAmount == 0) {
                    priceBinding.tvCashback.hide()
                    priceBinding.ivCashback.hide()
                    priceBinding.cashbackDivider.hide()
                } else {
                    priceBinding.tvCashback.setRichText(
                        context?.getString(
                            R.string.vip_extra_cashback,
                            details.coupon?.cashbackAmount?.let { formatNumber(it) }.toString(),
                            formatPriceString(details.coupon?.cashbackAmount.toString())
                        )
                    )

                    priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                    priceBinding.cashbackDivider.hide()
                }
            } else if (details.sellingPrice != details.mrp &&
                details.coupon?.code.isNullOrEmpty() && details.discountPercent != 0) {
                priceBinding.tvCashback.hide()
                priceBinding.ivCashback.hide()
                priceBinding.dealDivider.hide()
                priceBinding.priceDivider.show()
                val savedAmountText = b()
                savedAmountText.a.append(formatPriceString(details.savedAmount.toString()))
                // With discountPercent 20, this appends "( 20 % off)" right after the formatted
                // saved amount.
                savedAmountText.a.append("( ${details.discountPercent} % off)")
                priceBinding.tvYouSavedAmount.text = savedAmountText.c()
                priceBinding.tvYouSavedAmountDetails.setRichText(
                    context?.getString(
                        R.string.vip_saved_amount_details,
                        formatPriceString(discountAmount.toString())
                    ))
                priceBinding.cashbackDivider.hide()
            } else if (details.sellingPrice != details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent == 0) {
                priceBinding.tvYouSavedAmount.hide()
                priceBinding.tvYouSavedAmountDetails.hide()
                priceBinding.dealDivider.hide()
                priceBinding.priceDivider.show()
                priceBinding.tvCashback.setRichText(
                    context?.getString(
                        R.string.vip_extra_cashback,
                        details.coupon?.cashbackAmount?.let { formatNumber(it) }.toString(),
                        formatPriceString(details.coupon?.cashbackAmount.toString())
                    )
                )
                priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                priceBinding.cashbackDivider.show()
            } else if (details.sellingPrice != details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent != 0) {
                val savedAmountText = b()
                savedAmountText.a.append(formatPriceString(details.savedAmount.toString()))
                savedAmountText.a.append("( ${details.discountPercent} % off)")
                priceBinding.tvYouSavedAmount.text = savedAmountText.c()
                // When there is an offer price, a coupon amount of 0 shows only the retail
                // discount. Any other coupon amount shows the discount and the coupon amount
                // together.
                if (details.offerPrice != 0) {
                    if (details.coupon?.amount == 0) {
                        priceBinding.tvYouSavedAmountDetails.setRichText(
                            context?.getString(
                                R.string.vip_saved_amount_details,
                                formatPriceString(discountAmount.toString())
                            ))
                    } else {
                        priceBinding.tvYouSavedAmountDetails.setRichText(
                            context?.getString(
                                R.string.vip_retail_dic_coupon_code,
                                formatPriceString(discountAmount.toString()),
                                formatPriceString(details.coupon?.amount.toString())
                            ))
                    }
                } else {
                    priceBinding.tvYouSavedAmountDetails.setRichText(
                        context?.getString(
                            R.string.vip_coupon_cashback,
                            formatPriceString(details.coupon?.amount.toString())
                        ))
                }
                if (details.coupon?.cashbackAmount == 0) {
                    priceBinding.tvCashback.hide()
                    priceBinding.ivCashback.hide()
                    priceBinding.cashbackDivider.hide()
                } else {
                    priceBinding.tvCashback.setRichText(
                        context?.getString(
                            R.string.vip_extra_cashback,
                            details.coupon?.cashbackAmount?.let { formatNumber(it) }.toString(),
                            formatPriceString(details.coupon?.cashbackAmount.toString())
                        )
                    )
                    priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                    priceBinding.cashbackDivider.show()
                }
            }
        } else {
            priceBinding.tvYouSaved.hide()
            priceBinding.tvYouSavedAmount.hide()
            priceBinding.tvYouSavedAmountDetails.hide()
            priceBinding.tvCashback.hide()
            priceBinding.ivCashback.hide()
            priceBinding.dealDivider.hide()
            priceBinding.cashbackDivider.hide()
            priceBinding.savingsDivider.hide()
        }

        priceBinding.tvPriceInfo.setOnClickListener(FragmentClickListener(this, 6))
    }

    /**
     * Does nothing when productDetails is null. A missing productId becomes 0 and a missing name
     * becomes an empty string.
     */
    fun submitReview(binGalleryUrls: java.util.ArrayList<String>) {
        if (productDetails != null) {
            val vm = viewModel
            // rating.toInt() truncates the rating, so 3.5 stars is sent as 3.
            val request = GenericRequest(
                productDetails?.productId ?: 0,
                productDetails?.productName ?: "",
                customerReviewBinding.reviewForm.reviewText.text.toString(),
                customerReviewBinding.reviewForm.ratingBar.rating.toInt(),
                binGalleryUrls
            )
            // Loading is shown before the request, so the consumers passed below run when it ends.
            vm.showLoading()
            val single = vm.apiService
                .submitReview("https://api.furniture-shop.example/product-api/vip/v1/submitReview", request)
                .g(vm.schedulers.io())
                .d(vm.schedulers.ui())
            // Subscribe to the request and keep the subscription in the view model's disposables
            val observer = io.reactivex.internal.observers.c(ReviewSubmitConsumer(vm, 0), ErrorConsumer(vm, 15))
            Objects.requireNonNull(observer, "observer is null")
            try {
                single.a(io.reactivex.internal.operators.single.d.a_2(observer, androidx.room.c.c))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
            }
            vm.compositeDisposable.b(observer)
            // The result is observed through ReviewResponseHandler, registered again on each call
            // that reaches this point.
            observeLiveData(vm.reviewSubmitResult, ReviewResponseHandler(this))
        }
    }

}
