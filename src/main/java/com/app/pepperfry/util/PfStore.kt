package com.app.pepperfry.util

import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.observables.B2BEnteredModel
import com.app.pepperfry.data.observables.CartItemModel
import com.app.pepperfry.main.model.StaticConfigModel

/**
 * The in-memory state the screens share for the running session: cart and wishlist contents and
 * counts, the checkout in progress, the sign-in provider and a few flags.
 */
class PfStore private constructor() : CartStore() {

    // Cart
    /** The same map as items. */
    @JvmField val cartItems = items
    @JvmField var cartItemCount = 0
    @JvmField var cartCount = 0
    /** The same map and the cart count, under the names the product screen uses. */
    @JvmField val cartMap = items
    var count: Int
        get() = cartCount
        set(value) { cartCount = value }
    @JvmField var bagId: String? = null
    @JvmField var allPdpInventory: String? = null
    @JvmField var couponCodes: List<String> = emptyList()
    @JvmField var isNearestWarehouseServicable = true
    @JvmField var deliveryLocation: String? = null

    // Wishlist
    @JvmField val wishlistIds = ArrayList<String>()
    /** The same list, under the name the wishlist sync uses. */
    @JvmField val wishlistProductIds = wishlistIds
    @JvmField var wishlistCount = 0

    // Checkout
    @JvmField var isCheckoutFlow = false
    @JvmField var isAddressChecked = false
    @JvmField var amountPayable: String? = null
    @JvmField var gcCardDetails: String? = null
    @JvmField var useAlternateAmount = false
    @JvmField var discountAmount = 0f
    @JvmField var quoteId = 0L
    @JvmField var orderId: String? = null
    @JvmField var orderEntityId = 0L
    @JvmField var isLinkToPay = false
    @JvmField var linkToPayReference: String? = null
    @JvmField var l2pEnabled = false
    @JvmField var giftCardCode: String? = null
    /** Set while the back key is down on the payment page; released, it is cleared. */
    @JvmField var backPressed = false
    @JvmField var selectedIndex = -1
    @JvmField var redeemCashback = 0f
    @JvmField val redeemCreditUserSet = HashSet<String>()
    @JvmField var isCharity = false
    @JvmField var enabled = false
    @JvmField var growTreeSelected = false
    @JvmField var showDonationError = false
    /** The GST details the user entered for a business purchase (b2BEntered is read only after one is set). */
    @JvmField var b2bEnteredModel: B2BEnteredModel? = null
    @JvmField var hasB2bEntered = false
    var b2BEntered: B2BEnteredModel
        get() = b2bEnteredModel!!
        set(value) { b2bEnteredModel = value }
    /** A payment left pending for a non-apparel order; dropped once the order is retried or left. */
    @JvmField var nonApparelPendingIntent: Any? = null
    /** Store pickup chosen at checkout and its store (-1: none); a payment not yet complete. */
    @JvmField var isStorePickup = false
    @JvmField var storeId = -1
    @JvmField var paymentPending = false

    fun clearNonApparelPendingIntent2() {
        nonApparelPendingIntent = null
    }

    // Session
    /** The signed-in user's id: nothing else hands the store the id the sign-in saved. */
    var userId = 0L
        get() = if (field > 0) field else PreferenceUtils.getLoggedInUser()?.entityId?.toLongOrNull() ?: 0L
    @JvmField var provider: String? = null
    @JvmField var providerEmail: String? = null
    @JvmField var googleEmail: String? = null
    @JvmField var loginType: String? = null
    @JvmField var pendingCount = 0
    @JvmField var configStore: StaticConfigModel? = null
    @JvmField var lmsEnabled = false
    @JvmField var isLoaded = false
    @JvmField var cacheFlag = 0
    @JvmField var phoneLayoutExpanded = false
    @JvmField val viewedProductIds = LinkedHashSet<String>()
    @JvmField var orderListCount = 0
    @JvmField var customerCareCount = 0
    /** The server's feature switches from the last dynamic config. */
    @JvmField var featureFlags: HashMap<String, Boolean>? = null
    /** The products of a buy-now cart, kept while the user leaves the cart. */
    @JvmField var cachedProducts: Any? = null
    /** The details and info blocks of the last cart loaded. */
    @JvmField var cartInfo: com.google.gson.JsonObject? = null
    var cartDetails: com.google.gson.JsonObject? = null

    fun setProducts(products: Any?) {
        cachedProducts = products
    }

    fun cacheProducts(products: Any?) = setProducts(products)

    val hasOrderEntityId get() = orderEntityId != 0L

    fun isInCart(productId: String?): Boolean = productId != null && cartItems.containsKey(productId)

    fun isInWishlist(productId: String?): Boolean =
        productId != null && wishlistIds.contains(productId)

    fun isWishlisted(productId: String?): Boolean = isInWishlist(productId)

    fun containsProduct(productId: String?): Boolean = isInWishlist(productId)

    fun setCouponCodes(codes: List<String>?) {
        couponCodes = codes ?: emptyList()
    }

    fun setWishlistProductIds(ids: List<String>?) {
        wishlistProductIds.clear()
        if (ids != null) wishlistProductIds.addAll(ids)
        wishlistCount = wishlistProductIds.size
    }

    /** Replaces the cart items with the given ones, keyed by item id. */
    fun setCartItems(list: List<CartItemModel>?, source: Int) {
        cartItems.clear()
        updateCartItems(list, source)
    }

    override fun setItems(list: List<CartItemModel>?, source: Int) = setCartItems(list, source)

    override fun clearItems() = clearCartItems()

    /** Adds or replaces the given items, keyed by item id. */
    fun updateCartItems(list: List<CartItemModel>?, source: Int) {
        list?.forEach { cartItems[it.itemId] = it }
        cartItemCount = cartItems.size
        itemCount = cartItemCount
    }

    fun clearCartItems() {
        cartItems.clear()
        cartItemCount = 0
        itemCount = 0
    }

    fun clearCart() {
        clearCartItems()
        cartCount = 0
        bagId = null
        allPdpInventory = null
        couponCodes = emptyList()
    }

    fun resetCart() = clearCart()

    fun clearCheckout() {
        isCheckoutFlow = false
        isAddressChecked = false
        amountPayable = null
        useAlternateAmount = false
        discountAmount = 0f
        quoteId = 0L
        orderId = null
        orderEntityId = 0L
        isLinkToPay = false
        linkToPayReference = null
        giftCardCode = null
        selectedIndex = -1
        redeemCashback = 0f
        redeemCreditUserSet.clear()
        isCharity = false
        growTreeSelected = false
        showDonationError = false
    }

    fun resetCheckout() = clearCheckout()

    /** Everything back to its start value, as after a sign-out. */
    fun clearData() {
        clearCart()
        clearCheckout()
        wishlistIds.clear()
        wishlistProductIds.clear()
        wishlistCount = 0
        userId = 0L
        provider = null
        providerEmail = null
        googleEmail = null
        loginType = null
        pendingCount = 0
        viewedProductIds.clear()
        b2bEnteredModel = null
        hasB2bEntered = false
        isStorePickup = false
        storeId = -1
        paymentPending = false
        nonApparelPendingIntent = null
        cachedProducts = null
    }

    fun reset() = clearData()

    /** Keeps the badge counts across restarts. */
    fun saveData() {
        PreferenceUtils.putInt("store_cart_count", cartCount)
        PreferenceUtils.putInt("store_wishlist_count", wishlistCount)
    }

    fun refresh() {
        cartCount = PreferenceUtils.getInt("store_cart_count")
        wishlistCount = PreferenceUtils.getInt("store_wishlist_count")
    }

    companion object {
        @JvmField
        val instance = PfStore()

        @JvmStatic
        fun getInstance(): PfStore = instance

        @JvmStatic
        fun instance(): PfStore = instance
    }
}
