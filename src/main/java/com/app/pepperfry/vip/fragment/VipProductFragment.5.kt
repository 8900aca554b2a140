package com.app.pepperfry.vip.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.EcommerceItemData
import com.app.pepperfry.common.analytics.FloodlightTracker
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.util.DateUtil
import com.app.pepperfry.common.util.DisplayUtils
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.OfferCountDownTimer
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.databinding.ColorOptionsBinding
import com.app.pepperfry.databinding.CouponCodeBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.formatRating
import com.app.pepperfry.kbase.extensions.hasItems
import com.app.pepperfry.kbase.extensions.hasText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNonZero
import com.app.pepperfry.kbase.extensions.isNullOrEmptyValue
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.setTextOrHide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.ProductMediaPagerAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.requestModel.RecommendationRequest
import com.app.pepperfry.vip.vm.RecommendationErrorConsumer
import com.app.pepperfry.vip.vm.RecommendationResultConsumer
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.android.material.tabs.TabLayoutMediator
import com.segment.analytics.Properties
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern

class VipProductFragment :
    BaseFragment(),
    BreadcrumbAdapter.OnCategoryClickListener,
    ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction,
    WishlistAdapter.WishlistInteraction,
    View.OnClickListener,
    LocationHelper.Listener,
    OnAnswerSubmitListener,
    ViewCallback,
    QnaAdapter.UpOrDownVoteListener,
    ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener,
    CustomerReviewFragment.OnReviewsUpdatedListener {

    lateinit var binding: ProductDetailBinding
    lateinit var couponBinding: CouponCodeBinding
    lateinit var pinCodeBinding: PinCodeLayoutBinding
    lateinit var colorOptionsBinding: ColorOptionsBinding
    var source: String? = null
    var callerScreenTag: String? = null
    var currentPosition = 0
    var locationHelper: LocationHelper? = null
    var productDetails: ProductDetails? = null
    /**
     * A size chosen earlier; when set, it replaces the product's own Size attribute in the size
     * row.
     */
    var amount: String? = null
    var isUpdated = false
    var pageTitle: String? = null
    var hasPendingPinCode = false
    /**
     * When true, bindProductDetails refreshes only stock state and the buy set.
     */
    var isFetching = false
    var lastCategory: String? = null
    var categoryUrl: String? = null
    var imageUrls = ArrayList<String>()
    var isFirstLoad: Boolean? = null
    var cartProducts: ArrayList<CartProduct>? = null

    inner class InnerOuterClass

    fun bindProductDetails(product: ProductDetails?) {
        // Cleared on every bind, whether or not a product is current.
        hasPendingPinCode = false

        // Nothing is bound until productDetails is set; a null product skips the merge but still
        // rebinds the current values.
        productDetails?.let { current ->
            product?.let {
                // Prices, quantities and sku overwrite the current values only when isNonZero
                // passes, so a partial refresh keeps what is already shown; stockInfo and
                // isOutOfStock are always copied, even when the incoming value is empty.
                if (it.mrp.isNonZero()) current.mrp = it.mrp
                if (it.offerPrice.isNonZero()) current.offerPrice = it.offerPrice
                if (it.specialPrice.isNonZero()) current.specialPrice = it.specialPrice
                current.stockInfo = it.stockInfo
                if (it.stockQty.isNonZero()) current.stockQty = it.stockQty
                if (it.stock.isNonZero()) current.stock = it.stock
                if (it.sku.isNonZero()) current.sku = it.sku
                current.isOutOfStock = it.isOutOfStock
                if (current.isOutOfStock == 1) {
                    // Already subscribed to the stock alert
                    binding.layoutNotifyMe.btnNotifyMe.hide()
                    binding.layoutNotifyMe.ivNotifyMe.hide()

                    binding.layoutNotifyMe.tvNotifyMeStock.setHtmlText(resources.getString(R.string.you_are_already_subscribed_))
                }
            }

            // While fetching, only stock state and the buy set are rebound, and the method returns
            // before the analytics events and view setup run again.
            if (isFetching) {
                bindProductState()
                bindBuySet()
                return
            }

            binding.nsvContent.show()
            binding.layoutBottomBar.clBottomActions.show()

            val catList = current.categories
            val lastCat = catList?.lastOrNull()
            val categoryName = lastCat?.name ?: ""

            val screenTag = callerScreenTag

            // All ecommerce, Facebook, AppsFlyer and Floodlight events below fire only when at
            // least one category exists; the last category is the one reported.
            if (current.categories.size > 0) {
                Analytics.currentCategory = current.categories[current.categories.size - 1].name

                val products = ArrayList<Map<String, Any>>()
                // String concatenation turns a null specialPrice into the text "null" rather than
                // failing.
                val purchaseAmount = "" + current.specialPrice
                products.add(
                    DataLayer.mapOf(
                        "name", current.name,
                        "id", current.id.toString(),
                        "price", purchaseAmount,
                        "brand", current.brand,
                        "category", Analytics.currentCategory,
                        "variant", "NA"
                    )
                )

                // Tag Manager product click
                val clickContext = PfApplication.instance.applicationContext
                val clickProducts = TagManagerTracker.toProductList(products)
                // Both Tag Manager events report the list name "CLIP".
                val clickListName = "Clip".uppercase(Locale.getDefault())
                if (TagManagerTracker.isEnabled) {
                    val user = PreferenceUtils.getUser()
                    val dataLayer = TagManager.getInstance(clickContext).dataLayer
                    dataLayer.pushEvent(
                        "productClick",
                        DataLayer.mapOf(
                            "ecommerce",
                            DataLayer.mapOf(
                                "click",
                                DataLayer.mapOf(
                                    "actionField", DataLayer.mapOf("list", clickListName),
                                    "products", clickProducts,
                                    "hitTimeStamp", TagManagerTracker.dateFormat.format(Date()),
                                    "clientId", TagManagerTracker.getClientId(clickContext),
                                    "userId", if (user != null && user.userId != null) user.userId else ""
                                )
                            )
                        )
                    )
                    dataLayer.toString()
                    // Pushing null for "ecommerce" clears that key in the data layer, so the next
                    // ecommerce push does not merge with this one.
                    dataLayer.push("ecommerce", null)
                }

                // Tag Manager product detail
                val detailContext = PfApplication.instance.applicationContext
                val detailProducts = TagManagerTracker.toProductList(products)
                val detailListName = "Clip".uppercase(Locale.getDefault())
                if (TagManagerTracker.isEnabled) {
                    val user = PreferenceUtils.getUser()
                    val dataLayer = TagManager.getInstance(detailContext).dataLayer
                    dataLayer.pushEvent(
                        "productDetail",
                        DataLayer.mapOf(
                            "ecommerce",
                            DataLayer.mapOf(
                                "detail",
                                DataLayer.mapOf(
                                    "actionField", DataLayer.mapOf("list", detailListName),
                                    "products", detailProducts,
                                    "hitTimeStamp", TagManagerTracker.dateFormat.format(Date()),
                                    "clientId", TagManagerTracker.getClientId(detailContext),
                                    "userId", if (user != null && user.userId != null) user.userId else ""
                                )
                            )
                        )
                    )
                    dataLayer.toString()
                    dataLayer.push("ecommerce", null)
                }

                // Facebook Product View Event
                val fbPrice = current.offerPrice!!.toInt().toFloat()
                val fbParams = Bundle().apply {
                    putString("fb_currency", "INR")
                    putString("fb_content_type", current.name)
                }
                fbParams.putString("fb_content_id", current.id.toString())

                PfApplication.facebookLogger.logEvent("fb_mobile_content_view", fbPrice, fbParams)

                val categoryGoogle = StringBuilder()
                for (value in current.categories) {
                    categoryGoogle.append("||").append(value.name)
                }
                if (!categoryGoogle.toString().isEmpty()) {
                    categoryGoogle.substring(2)
                }

                val af_price: String = current.specialPrice.toString()
                val af_content_id: String = current.id.toString()
                val af_content: String? = current.name
                val eventValue = HashMap<String, Any?>()
                eventValue.put("af_price", af_price)
                eventValue.put("af_content_type", categoryName)
                eventValue.put("af_content_id", af_content_id)
                eventValue.put("af_content", af_content)
                eventValue.put("af_currency", "INR")

                AppsFlyerLib.getInstance().logEvent(AppsFlyerTracker.appContext, "af_content_view", eventValue)

                // Floodlight: first two categories go separately, the rest are joined with "|"
                val subCategories = StringBuilder()
                if (current.categories != null && !current.categories.isEmpty()) {
                    var firstCategory: String? = ""
                    var secondCategory: String? = ""
                    // With categories [A, B, C, D], A and B go in their own fields and the rest
                    // join as "C|D", with no trailing pipe.
                    for (i in 0 until current.categories.size) {
                        if (i == 0) {
                            firstCategory = current.categories[i].name
                        } else if (i == 1) {
                            secondCategory = current.categories[i].name
                        } else {
                            subCategories.append(current.categories[i].name)
                            if (i < current.categories.size - 1) {
                                subCategories.append("|")
                            }
                        }
                    }
                    FloodlightTracker.track(
                        "floodlightProduct",
                        EcommerceItemData(
                            "", "", "",
                            current.id.toString(),
                            firstCategory,
                            current.brand,
                            subCategories.toString(),
                            secondCategory,
                            "product page",
                            current.specialPrice.toString(),
                            current.offerPrice.toString(),
                            "", "", "",
                            current.offerPrice.toString()
                        )
                    )
                }
            }

            // With id 42 and name Sofa, the screen is "VIP || 42 || Sofa".
            val screenName = "VIP || ${current.id} || ${current.name}"
            if (StringUtils.isValid(screenName)) {
                TagManagerTracker.sendScreenView(
                    PfApplication.instance.applicationContext,
                    screenName
                )
            }

            val pid: String = current.id.toString()
            if (!pid.isNullOrEmptyValue()) {
                val json = UnbxdTracker.baseParams()
                json.put("pid", pid)

                UnbxdTracker.trackEvent(UnbxdEventType.ProductView, json)
            }

            // A new Properties is built for the product-viewed event, so it does not carry the
            // screen call's values.
            var properties = Properties()
            var categories = current.categories
            categories?.let { SegmentAnalytics.addCategories(it, properties) }

            properties.put("brand", current.brand)

            SegmentAnalytics.screen("VIP", current.name, properties)

            val pinData = vipViewModel.pinCodeData?.value

            properties = Properties()

            categories = current.categories
            categories?.let { SegmentAnalytics.addCategories(it, properties) }

            properties.put("brand", current.brand)
            properties.put("dimensions", current.dimensions)
            properties.put("discount_vip", current.discountVip)
            // Missing prices are sent as 0.0 rather than left out.
            properties.put("mrp", current.mrp ?: 0.0f)
            properties.put("offer_price", current.offerPrice ?: 0.0f)
            properties.put("special_price", current.specialPrice ?: 0.0f)
            properties.put("name", current.name)
            properties.put("pid", current.id)
            properties.put("primary_material", current.primaryMaterial)
            properties.put("rating", current.rating)
            properties.put("sku_id", current.skuId)
            properties.put("tag", current.tag)
            properties.put("url", "https://www.shop.example${current.url}")
            properties.put("assembly_charges", pinData?.assemblyCharges ?: 0.0f)

            val assemblyRequired = current.assemblyRequired
            // Sent as null when the product has no assemblyRequired value, otherwise true only for
            // 1.
            val isAssemblyRequired = assemblyRequired?.let { it == 1 }
            properties.put("assembly_required", isAssemblyRequired)

            properties.put("delivery_charges", pinData?.shippingCharges ?: 0.0f)

            // Delivery counts as required only when pin code data exists and its cod flag is 1.
            val deliveryRequired = pinData != null && pinData.cod == 1
            properties.put("delivery_required", deliveryRequired)

            properties.put("rating_count", current.ratingCount)
            properties.put("shipping_time", current.shippingTime)

            val oosFlag = current.stock
            // is_oos is the negation of stock == 1, so stock 1 sends false, and any other value,
            // including null, sends true.
            val isOos = oosFlag?.let { it == 1 } ?: false
            properties.put("is_oos", !isOos)

            properties.put("stock_qty", current.stockQty)

            if (current.imageList.hasItems()) {
                properties.put("product_image_url", current.imageList.get(0))
            }

            SegmentAnalytics.track(SegmentEvent.PRODUCT_VIEWED, properties)

            with(binding.layoutProductInfo) {
                tvProductNameBrand.setTextOrHide("${current.name},")

                tvProductBrand.setTextOrHide(context?.getString(R.string.vip_brand_name, current.brand))

                // The rating row needs at least one review and a positive rating or rating count;
                // when rating is 0 the rating count is shown in its place.
                if (current.reviewCount > 0 && (current.rating > 0F || current.ratingCount > 0F)) {
                    // Ratings
                    llRating.show()
                    viewRatingSeparator.show()
                    if (current.rating > 0F) {
                        ratingBar.setRating(current.rating)
                        tvRating.setText(current.rating.formatRating())
                    } else {
                        ratingBar.setRating(current.ratingCount)
                        tvRating.setText(current.ratingCount.formatRating())
                    }
                    val reviewText =
                        getString(R.string.vip_purchase_count, current.reviewCount)
                    tvPurchaseCount.setText(reviewText)
                } else {
                    llRating.hide()
                }

                // The viewing row is only ever shown here; a zero or null count leaves it as the
                // layout had it.
                if (current.viewingCount != null && current.viewingCount!! > 0) {
                    ivPeopleViewing.show()
                    viewPeopleViewingSeparator.show()

                    tvPeopleViewing.setHtmlText(
                        context?.getString(R.string.vip_peoples_viewing, current.viewingCount)
                    )
                }

                rvViewPager.tvFrontendLabel.setTextOrHide(current.tag)

                val labelColor = current.color
                if (labelColor.hasText()) {
                    try {
                        rvViewPager.tvFrontendLabel.setBackgroundColor(Color.parseColor(labelColor))
                    } catch (e: Exception) {
                        // An invalid color keeps the default background
                    }
                }
            }

            current.imageList?.let { imageList ->
                if (imageList.isEmpty()) {
                    binding.layoutProductInfo.rvViewPager.vpProductImages.hide()
                    binding.layoutProductInfo.rvViewPager.tabIndicator.hide()
                } else {
                    binding.layoutProductInfo.rvViewPager.tabIndicator.show()
                    // The list is replaced, not appended, so it always matches the latest image
                    // list.
                    imageUrls.clear()
                    imageUrls.addAll(imageList)

                    // Set the height of the ViewPager dynamically based on the screen width.
                    val screenWidth = resources.displayMetrics.widthPixels.toFloat()

                    val layoutParams =
                        binding.layoutProductInfo.rvViewPager.vpProductImages.getLayoutParams() as RelativeLayout.LayoutParams

                    // On a screen 1080 px wide, a "2x1" layout gets a 540 px pager and any other
                    // layout 1188 px.
                    if ("2x1" == productDetails?.layout) {
                        layoutParams.height = (screenWidth / 2).toInt()
                    } else {
                        layoutParams.height = (screenWidth * 1.1).toInt()
                    }

                    binding.layoutProductInfo.rvViewPager.vpProductImages.setLayoutParams(layoutParams)

                    binding.layoutProductInfo.rvViewPager.vpProductImages.setAdapter(
                        ProductMediaPagerAdapter(
                            requireActivity(),
                            productDetails
                        )
                    )

                    TabLayoutMediator(
                        binding.layoutProductInfo.rvViewPager.tabIndicator,
                        binding.layoutProductInfo.rvViewPager.vpProductImages
                    ) { _, _ -> }.a()

                    binding.layoutProductInfo.rvViewPager.vpProductImages.b(ImagePageChangeCallback(this))
                }
            }

            binding.layoutProductInfo.rvViewPager.tvViewSimilarItems.setTextOrHide(context?.getString(R.string.view_similar_items))

            // "View in your room" needs the flag or a room view link
            val has3D = current.viewInRoom.equals("Yes", ignoreCase = true)
            val hasRoomImages = current.roomViewUrl?.isNotEmpty() ?: false

            if (has3D || hasRoomImages) {
                binding.layoutProductInfo.tvViewInRoom.setTextOrHide(context?.getString(R.string.view_in_your_room))
            } else {
                binding.layoutProductInfo.tvViewInRoom.hide()
                binding.layoutProductInfo.ivViewInRoom.hide()
                binding.layoutProductInfo.viewRoomSeparator.hide()
            }

            binding.layoutExpertAdvice.apply {
                tvNeedExpertAdvice.setTextOrHide(context?.getString(R.string.need_expert_advice))
                val buyingGuide = current.buyingGuide?.title
                // A buying guide without a title hides the whole card.
                if (buyingGuide.isNullOrEmpty()) {
                    clBuyingGuide.hide()
                } else {
                    tvBuyingGuideText.setHtmlText(
                        context?.getString(
                            R.string.here_buying_guide,
                            current.buyingGuide?.title.toString()
                        )
                    )
                }
                tvNearestStudioText.setHtmlText(context?.getString(R.string.nearest_studio))
                tvTalkToExpert.setTextOrHide(context?.getString(R.string.talk_to_expert))
            }

            // Unlike viewInRoom, this match is case-sensitive, so only "Yes" shows the tag.
            if (current.featured == "Yes") {
                binding.layoutProductInfo.tvFeaturedTag.show()
                binding.layoutProductInfo.viewRatingSeparator.show()
            } else {
                binding.layoutProductInfo.tvFeaturedTag.hide()
            }

            if (PfStore.getInstance().isWishlisted(current.id.toString())) {
                binding.layoutProductInfo.rvViewPager.ivWishlist.setImageResource(R.drawable.ic_image_vip_fav_filled)
            } else {
                binding.layoutProductInfo.rvViewPager.ivWishlist.setImageResource(R.drawable.ic_image_vip_fav_default)
            }

            bindProductState()

            // Variant rows are bound only for "configurable" and "simple_child" products, compared
            // without case.
            if (current.productType.equals("configurable", ignoreCase = true) || current.productType
                    .equals("simple_child", ignoreCase = true)
            ) {
                val variants = binding.layoutVariants
                val att = current.attributes
                if (att != null) {
                    val dimensionsArray = current.sizeVariants
                    if (!dimensionsArray.isNullOrEmpty()) {
                        binding.layoutVariants.clSize.show()
                        // A size chosen earlier wins over the product's own size
                        if (amount.hasText()) {
                            amount?.let { setDimensionText(it) }
                        } else if (att.containsKey("Size")) {
                            att.get("Size")?.let { setDimensionText(it) }
                        } else {
                            variants.tvSizeTitle.hide()
                            variants.ivSizeArrow.hide()
                        }
                    }
                    val varietiesData = current.varietySets?.thicknessOptions?.items
                    // Thickness is shown only when the variety set has items and the attributes
                    // hold a "Mattress Thickness" value.
                    if (!varietiesData.isNullOrEmpty() && att.containsKey("Mattress Thickness")) {
                        variants.tvThickness.setText(att.get("Mattress Thickness"))
                        val thicknessTitle = variants.tvSelectThickness
                        val info = com.fueled.snippety.core.b()
                        // The title joins the select_thickness text with the inches label, which
                        // gets its own style.
                        info.a.append(getString(R.string.select_thickness))
                        val quantityLabel = getString(R.string.h_in_inches)
                        val style = com.fueled.snippety.core.a()
                        style.f(0.8f)
                        style.g(DisplayUtils.dpToPx(context, 8))
                        style.d(R.color.text_secondary)
                        info.b(quantityLabel, style)
                        thicknessTitle.setText(info.c())
                    } else {
                        variants.tvSelectThickness.hide()
                        variants.clThickness.hide()
                    }
                }
            }

            val reviews = current.bankOffers
            if (reviews != null) bindBankOffers(reviews)

            // Countdown Timer Logic
            productDetails?.let { valueD ->
                if (valueD.coupon?.code.hasText() || valueD.bankOffers.hasItems()) {
                    DateUtil.timerListener = this
                    val currentTime = System.currentTimeMillis()
                    // Midnight at the start of the next local day: at 22:30 the countdown is 1.5
                    // hours, or 5,400,000 ms.
                    val midnight: Calendar = GregorianCalendar()
                    midnight.set(Calendar.HOUR_OF_DAY, 0)
                    midnight.set(Calendar.MINUTE, 0)
                    midnight.set(Calendar.SECOND, 0)
                    midnight.set(Calendar.MILLISECOND, 0)
                    midnight.add(Calendar.DATE, 1)
                    val dateFormatter: DateFormat = SimpleDateFormat(
                        "EEE MMM dd HH:mm:ss z yyyy",
                        Locale.ENGLISH
                    )
                    var dateAsObj: Date? = null
                    try {
                        // Date.toString prints in the same "EEE MMM dd HH:mm:ss z yyyy" shape,
                        // read back here with the English locale so day and month names match.
                        dateAsObj = dateFormatter.parse(midnight.getTime().toString())
                    } catch (ignored: Exception) {
                        // A failed parse leaves the end time at 0
                    }

                    val endTime = if (dateAsObj != null) dateAsObj.getTime() else 0L

                    val timerOFF = OfferCountDownTimer(endTime - currentTime)

                    timerOFF.start()
                }
            }

            val productId = current.id
            val recommendations: androidx.lifecycle.s<RecommendedProducts>
            // Recommendations already loaded in the view model are reused; otherwise a new holder
            // is created and a request is sent.
            if (vipViewModel.recommendedProductsData != null && vipViewModel.recommendedProducts.value != null) {
                recommendations = vipViewModel.recommendedProducts
            } else {
                androidx.appcompat.widget.j.Q(vipViewModel.loading)
                vipViewModel.recommendedProductsData = androidx.lifecycle.s()

                // No request is made without a product id, and the id is narrowed to Int for it.
                val request = productId?.let { RecommendationRequest(it.toInt()) }
                if (request != null) {
                    val single = vipViewModel.repository.getRecommendedProducts(request)
                        .g(vipViewModel.schedulers.io())
                        .d(vipViewModel.schedulers.ui())
                    val observer = io.reactivex.internal.observers.c<RecommendedProducts>(
                        RecommendationResultConsumer(vipViewModel, 0),
                        RecommendationErrorConsumer(vipViewModel, 0)
                    )
                    try {
                        single.a(io.reactivex.internal.operators.single.d.a(observer, androidx.room.c.c))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw androidx.constraintlayout.solver.widgets.a.a(e, "subscribeActual failed", e)
                    }
                    vipViewModel.compositeDisposable.b(observer)
                }
                recommendations = vipViewModel.recommendedProducts
            }

            observeLiveData(recommendations, RenderRecommendationDataFunction(this))

            val recentlyViewedLiveData = vipViewModel.recentlyViewed

            observeLiveData(recentlyViewedLiveData, RecentlyViewedResponseFunction(this))

            val bankIds = current.bankIds

            // Banks are hidden only for an empty id list; a null list still goes to bindBanks.
            if (bankIds != null && bankIds.size == 0) {
                binding.layoutBanks.clBanks.hide()
            } else {
                bindBanks(current)
            }

            loadObtList(current)
            bindSimilarProducts(current)

            // The recent view is recorded only when the product has an id.
            current.id?.let { id ->
                recordRecentView(id.toInt())
            }

            // lastCategory is null when the categories list is null, and a single space when the
            // last entry has no name or the list is empty.
            val index = current.categories?.let { it.size - 1 }

            lastCategory = if (index == null) {
                null
            } else {
                current.categories?.getOrNull(index)?.name ?: " "
            }

            val bannerHtml = current.bannerHtml
            // Only the first src="..." value is used: for <img src="a.jpg"> the banner loads
            // "a.jpg"; the "src" check is case-sensitive.
            if (bannerHtml.hasText() && bannerHtml.contains("src", false)) {
                val imageView = binding.layoutBanner.ivBanner as AppCompatImageView
                val matcher = Pattern.compile("src=\"([^\"]+)\"").matcher(bannerHtml)
                matcher.find()
                imageView.loadImage(matcher.group(1), false)
            } else {
                loadBanners()
            }
        }
    }
}
