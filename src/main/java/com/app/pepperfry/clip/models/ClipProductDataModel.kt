/*
 * Holds one product entry whose fields Gson fills from JSON keys named by each SerializedName, and
 * exposes it through Identifiable with entityId as the primary key and hashCode as the secondary
 * key. Equality and hashing look only at entityId, url, image, the cart and wishlist flags and
 * layoutType. Because isInCart, isInWishlist and layoutType are var, changing any of them changes
 * equals, hashCode and the secondary key. Price, rating, name, coupon and every other field never
 * take part in identity.
 */
package com.app.pepperfry.clip.models

import com.app.pepperfry.kbase.networking.parse.ParseField
import com.google.gson.annotations.SerializedName

class ClipProductDataModel: Identifiable {

        /**
         * The class has no constructor parameters, so Gson can build it through the no-arg
         * constructor, and any key missing from the JSON keeps its initial value here: 0, 0.0f or
         * null.
         */
        @SerializedName("time_to_warehouse")
        val timeToWarehouse = 0
        @SerializedName("xpress_shipping")
        val xpressShipping = 0
        @SerializedName("made_on_order")
        val madeOnOrder = 0
        @SerializedName("price")
        val price = 0
        @SerializedName("you_pay_price")
        val youPayPrice = 0
        @SerializedName("special_price")
        val specialPrice = 0
        @SerializedName("entity_id")
        val entityId = 0
        @SerializedName("product_order_count")
        val productOrderCount = 0
        @SerializedName("total_discount_percentage")
        val totalDiscountPercentage = 0
        @SerializedName("total_discount_amount")
        val totalDiscountAmount = 0
        @SerializedName("is_inhouse_brand")
        val isInHouseBrand = 0
        /**
         * These two flags are mutable and feed both equals and hashCode, so toggling one on a
         * stored instance changes its secondary key.
         */
        @SerializedName("is_in_wishlist")
        var isInWishlist = 0
        @SerializedName("is_in_cart")
        var isInCart = 0
        @SerializedName("no_of_product_rating")
        val noOfProductRating = 0
        @SerializedName("more_color_count")
        val moreColorCount = 0
        @SerializedName("product_rating")
        val productRating = 0.0f
        @SerializedName("merchant_rating")
        val merchantRating = 0.0f
        @SerializedName("name")
        val name: String? = null
        @SerializedName("type_id")
        val typeId: String? = null
        @SerializedName("url")
        val url: String? = null
        @SerializedName("time_to_ship_text")
        val timeToShipText: String? = null
        @SerializedName("image")
        val image: String? = null
        @SerializedName("brands_name")
        val brandsName: String? = null
        @SerializedName("brand_url")
        val brandUrl: String? = null
        @SerializedName("frontend_label")
        val frontendLabel: String? = null
        @SerializedName("frontend_label_color_code")
        val frontendLabelColorCode: String? = null
        @SerializedName("pepperfry_assured")
        val pepperfryAssured: String? = null
        @SerializedName("coupon")
        val coupon: CouponModel? = null

        /**
         * Defaults to "product". It takes part in equals and hashCode, so setting it changes
         * identity.
         */
        @ParseField
        var layoutType: String? = "product"

        /**
         * Entries with entityId 7 share this key even when their url, image or flags differ.
         */
        override fun getKeyHash(): Int {
                return entityId
        }

        /**
         * Tracks hashCode, so this value changes whenever cart, wishlist, layoutType, url or image
         * change.
         */
        override fun getSecondaryKeyHash(): Int {
                return hashCode()
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The exact-class check means a subclass instance is never equal to this class.
                if (javaClass != other?.javaClass) return false

                other as ClipProductDataModel

                // Two entries with entityId 7 and matching url, image, flags and layoutType are
                // equal even if price or name differ.
                if (entityId != other.entityId) return false
                if (url != other.url) return false
                if (image != other.image) return false
                if (isInCart != other.isInCart) return false
                if (isInWishlist != other.isInWishlist) return false
                if (layoutType != other.layoutType) return false
                return true
        }

        override fun hashCode(): Int {
                // Null layoutType, url or image each add 0. With layoutType, url and image null,
                // entityId 7 and both flags 0, this gives 7, 217, 6727, 208537, 6464647, then
                // 200404057. Int arithmetic wraps on overflow.
                var result = 0
                // Mixes the same six fields equals compares, so equal instances always hash alike.
                result = 31 * result + entityId
                result = 31 * result + isInCart
                result = 31 * result + isInWishlist
                result = 31 * result + layoutType.hashCode()
                result = 31 * result + url.hashCode()
                result = 31 * result + image.hashCode()
                return result
        }

        override fun toString(): String {
                // Lists every field, and coupon appears through its own toString.
                return "ClipProductDataModel(timeToWarehouse=$timeToWarehouse, xpressShipping=$xpressShipping, madeOnOrder=$madeOnOrder, price=$price, youPayPrice=$youPayPrice, specialPrice=$specialPrice, entityId=$entityId, productOrderCount=$productOrderCount, totalDiscountPercentage=$totalDiscountPercentage, totalDiscountAmount=$totalDiscountAmount, isInHouseBrand=$isInHouseBrand, isInWishlist=$isInWishlist, isInCart=$isInCart, noOfProductRating=$noOfProductRating, moreColorCount=$moreColorCount, productRating=$productRating, merchantRating=$merchantRating, name=$name, typeId=$typeId, url=$url, timeToShipText=$timeToShipText, image=$image, brandsName=$brandsName, brandUrl=$brandUrl, frontendLabel=$frontendLabel, frontendLabelColorCode=$frontendLabelColorCode, pepperfryAssured=$pepperfryAssured, coupon=$coupon, layoutType=$layoutType)"
        }

}
