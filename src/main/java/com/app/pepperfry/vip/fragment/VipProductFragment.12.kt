package com.app.pepperfry.vip.fragment

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.HighlightAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.SpacingItemDecoration
import com.app.pepperfry.vip.adapter.VipBrandAdapter
import com.app.pepperfry.vip.adapter.VipProductDetailAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.getProductDetails.ProductDetailsModel
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b
import java.util.Locale

/**
 * Product page fragment. It implements the callback interfaces of its adapters, sheets and
 * helpers, so each of them reports back to this one instance.
 */
class VipProductFragment : BaseFragment(), ColorAdapter.ColorInteraction,
    BreadcrumbAdapter.BreadcrumbInteraction, BoughtTogetherAdapter.BoughtTogetherInteraction, QnaAdapter.QnaInteraction,
    View.OnClickListener, LocationHelper.LocationListener, ProductActionListener,
    ViewCallback, WishlistAdapter.WishlistInteraction, ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction, ImagePickerSheet.ImagePickerListener, CustomerReviewFragment.OnReviewsUpdatedListener {

    lateinit var binding: ProductDetailBinding

    lateinit var productDetailsBinding: ProductDetailsBinding

    lateinit var customerReviewBinding: CustomerReviewBinding

    inner class Actions

    /**
     * Fills the details, extra-info tabs, brand, highlights and write-review areas from one
     * ProductDetails. The sections here are only ever shown, never hidden, so a section stays
     * visible if it was shown before.
     */
    fun bindProductDetails(productDetails: ProductDetails) {

        // Brand and Sku rows appear only when specifications is non-null, even if brand or sku is
        // set.
        if (productDetails.specifications != null) {
            ArrayList<ProductDetailsModel>().let { detailsModels ->
                productDetails.brand?.let {
                    // Row order is Brand, Sku, then the specifications in their iteration order.
                    detailsModels.add(ProductDetailsModel("Brand", it))
                }
                productDetails.sku?.let {
                    detailsModels.add(ProductDetailsModel("Sku", it))
                }
                productDetails.specifications.forEach {
                    detailsModels.add(ProductDetailsModel(it.key, it.value))
                }
                // The list is empty when brand and sku are null and specifications has no entries.
                // In that case no adapter is set.
                if (detailsModels.isNotEmpty()) {
                    binding.layoutProductDetails.productDetailsList.setHasFixedSize(false)
                    binding.layoutProductDetails.productDetailsList.addItemDecoration(SpacingItemDecoration())
                    binding.layoutProductDetails.productDetailsList.adapter =
                        VipProductDetailAdapter(detailsModels)
                }
            }


        }

        val tabs = productDetails.tabs
        if (tabs != null) {
            for (tabsCount in tabs.indices) {
                // Tab keys must match these literals exactly. A tab with any other key is ignored.
                when (tabs[tabsCount].key) {
                    "Warranty & Installation" -> {
                        // A null warrantyPrice counts as 0, so warranty terms show only for a
                        // positive price with non-empty terms.
                        if ((productDetails.warrantyPrice ?: 0) > 0 && tabs[tabsCount].dataSpecification?.warrantyTerms.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.warrantyTerms.toString(),
                                binding.layoutProductDetails.nsvWarrantyDesc)
                            binding.layoutProductDetails.warrantyTitle.show()
                            binding.layoutProductDetails.warrantyDivider.show()
                            binding.layoutProductDetails.warrantySection.show()
                        }
                    }
                    "Merchant Info" -> {
                        if (tabs[tabsCount].dataSpecification?.merchantDetailsImage.isNotEmptyString()) {
                            loadImage(
                                binding.layoutProductDetails.merchantImage,
                                "https://images.store.example/${tabs[tabsCount].dataSpecification?.merchantDetailsImage}",
                                false
                            )
                            binding.layoutProductDetails.merchantTitle.show()
                            binding.layoutProductDetails.merchantDivider.show()
                            binding.layoutProductDetails.merchantSection.show()
                        }
                    }
                    "Additional Info" -> {
                        if (tabs[tabsCount].dataSpecification?.specificationGeneral.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.specificationGeneral.toString(),
                                binding.layoutProductDetails.webViewSpecificationsDesc)
                            binding.layoutProductDetails.specificationsTitle.show()
                            binding.layoutProductDetails.specificationsDivider.show()
                            binding.layoutProductDetails.specificationsSection.show()
                        }
                    }
                    "Care" -> {
                        if (tabs[tabsCount].dataSpecification?.care.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.care.toString(),
                                binding.layoutProductDetails.nsvCareAndMaintenanceDesc)
                            binding.layoutProductDetails.careTitle.show()
                            binding.layoutProductDetails.careDivider.show()
                            binding.layoutProductDetails.careSection.show()
                        }
                    }
                }
            }
        }

        // Type 0 uses the HTML brand-and-collection text. Any other type uses the structured
        // brandsData and highlights.
        if (productDetails.productType == 0) {
            if (productDetails.brandAndCollection.isNotEmptyString()) {
                productDetailsBinding.layoutBrandAndCollection.brandDetailsContainer.hide()
                productDetailsBinding.layoutBrandAndCollection.webViewBrandAndCollection.show()
                getVipViewModel().loadHtmlDescription(productDetails.brandAndCollection, productDetailsBinding.layoutBrandAndCollection.webViewBrandAndCollection)
            } else {
                // With no HTML brand text, the brand title and layout are hidden for type 0.
                productDetailsBinding.noBrandLayout.hide()
                productDetailsBinding.noBrandTitle.hide()
            }
        } else {
            productDetails.brandsData?.let {
                with(it) {
                    with(productDetailsBinding.layoutBrandAndCollection) {
                        brandHeader.setVisibleOrGone(it.brandName.isNotEmptyString())
                        tvBrandName.setTextIfNotEmpty(it.brandName)
                        // The text is set even for an empty brandName, but the next line then
                        // hides the view.
                        tvVisitStore.text = getString(R.string.vip_visit_store,it.brandName)
                        tvVisitStore.setVisibleOrGone(it.brandName.isNotEmptyString())

                        it.styleGuruData?.let { styleGuruData ->
                            with(styleGuruData) {
                                ivBrandImage.setVisibleOrGone(brandImage.isNotEmptyString())
                                loadImage(ivBrandImage, brandImage, false)
                                collectionGroup.setVisibleOrGone(productDetails.collectionName.isNotEmptyString())
                                tvCollection.setTextIfNotEmpty(productDetails.collectionName)
                                tvBrandDescription.setTextIfNotEmpty(styleGuruData.description)

                                inHouseBrandContent?.let { brandContent ->
                                    rvInHouseBrandContent.show()
                                    rvInHouseBrandContent.adapter = VipBrandAdapter(brandContent)
                                }
                            }
                        }
                    }
                }
            }
             // Highlights are shown only for a non-zero productType with at least one entry.
             if(!productDetails.highlights.isNullOrEmpty()){
                productDetailsBinding.layoutBrandAndCollection.rvHighlights.show()
                productDetailsBinding.layoutBrandAndCollection.rvHighlights.adapter = HighlightAdapter(productDetails.highlights)
             }
        }

        //Review and Rating
        if (PfApplication.instance.isLoggedIn()) {
            // The name is shown as first name, a space, then last name.
            customerReviewBinding.layoutWriteReview.reviewerName.text = String.format("%s %s",
                PreferenceUtils.getInstance().firstName,
                PreferenceUtils.getInstance().lastName
            )
            customerReviewBinding.layoutWriteReview.reviewerName.show()
        } else {
            customerReviewBinding.layoutWriteReview.reviewerName.hide()
            customerReviewBinding.layoutWriteReview.guestHint.show()
            // If the fragment has no context, the guest prompt is left unset.
            context?.let {

                // Clickable spans in a TextView respond to taps only with LinkMovementMethod set.
                customerReviewBinding.layoutWriteReview.guestPrompt.movementMethod = LinkMovementMethod()
                val guestPrompt = customerReviewBinding.layoutWriteReview.guestPrompt
                val richText = b()
                val pleaseStyle = a_2()
                pleaseStyle.d(ContextCompat.getColor(it, R.color.text_tertiary))
                richText.b(context?.getString(R.string.please), pleaseStyle)
                // The prompt reads as three parts, "please", the login word and "to post a
                // review", with a space between each part.
                richText.a.append(" ")
                val loginStyle = a_2()
                loginStyle.d(ContextCompat.getColor(it, R.color.colorAccentNew))
                loginStyle.a(CouponCallbackDispatcher(this, 10))
                // Locale.ROOT keeps the uppercased login word the same on every device locale.
                richText.b(context?.getString(R.string.ham_login)?.uppercase(Locale.ROOT), loginStyle)
                richText.a.append(" ")
                val reviewStyle = a_2()
                reviewStyle.d(ContextCompat.getColor(it, R.color.text_tertiary))
                richText.b(context?.getString(R.string.vip_to_post_a_review), reviewStyle)
                guestPrompt.text = richText.c()
            }
        }

        // The limit is 300 characters. For example, 42 typed characters show "42/300", and an
        // empty field shows "0/300".
        if(customerReviewBinding.layoutWriteReview.etShoppingExperience.text.toString().isEmpty()){
            customerReviewBinding.layoutWriteReview.characterCount.text =  getString(R.string.vip_qna_edittext_character_limit, "0/300")
        }else {
            customerReviewBinding.layoutWriteReview.characterCount.text =  getString(R.string.vip_qna_edittext_character_limit, customerReviewBinding.layoutWriteReview.etShoppingExperience.text.toString().length.toString()+"/300")
        }

        // The counter above sets the text once for the current content. This watcher keeps it
        // current as the user types.
        customerReviewBinding.layoutWriteReview.etShoppingExperience.addTextChangedListener(CharacterCountWatcher(this))

        // Assigning the listener replaces any earlier one on the rating bar.
        customerReviewBinding.layoutWriteReview.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

    }



}
