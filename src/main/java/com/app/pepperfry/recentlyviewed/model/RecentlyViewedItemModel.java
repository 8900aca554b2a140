/*
 * A recently viewed product as Gson reads it from JSON, with strings for prices, ids and texts and
 * primitive flags and counts. Keys absent from the payload leave strings null, booleans false and
 * ints 0. Implementing UrlProvider lets the item be passed wherever one is expected, such as
 * RecentlyViewedInteraction.onItemClicked. equals and hashCode cover the same eighteen fields.
 */
package com.app.pepperfry.recentlyviewed.model;

import com.app.pepperfry.recentlyviewed.contract.UrlProvider;
import com.google.gson.annotations.SerializedName;

public final class RecentlyViewedItemModel implements UrlProvider{
    @Override
    public String getUrl() {
        return url;
    }

    @SerializedName("url")
    private String url;


    @Override
    public String toString() {
        // inCart, isConfigurable and inWishlist are printed as the literal false; this class has
        // no fields for them.
        return "RecentlyViewedItemModel(sku=" + sku + ", brandName=" + brandName + ", name=" + name + ", typeId=" + typeId + ", entityId=" + entityId + ", url=" + url + ", price=" + price + ", specialPrice=" + specialPrice + ", image=" + image + ", productId=" + productId + ", youPay=" + youPay + ", promoMessage=" + promoMessage + ", featuredProducts=" + featuredProducts + ", inStock=" + inStock + ", isFromWishList=" + isFromWishlist + ", savePercent=" + savePercent + ", isRental=" + isRental + ", presence=" + presence + ", inCart=" + false + ", isConfigurable=" + false + ", inWishlist=" + false + ')';
    }

    @SerializedName("is_wishlist_item")
    private boolean isFromWishlist;

    @SerializedName("brands_name")
    private String brandName;


    @SerializedName("name")
    private String name;


    /**
     * sku together with name is the row identity used by RecentlyViewedCardDiffCallback.
     */
    @SerializedName("sku")
    private String sku;

    @SerializedName("type_id")
    private String typeId;


    @SerializedName("entity_id")
    private String entityId;

    /**
     * is_rental arrives as an int rather than a boolean. equals compares it numerically and
     * hashCode adds it directly, so values other than 0 and 1 still count as distinct.
     */
    @SerializedName("is_rental") private int isRental;


    /**
     * Prices stay as the strings the server sends, and nothing here parses them, so any formatting
     * in them passes through unchanged.
     */
    @SerializedName("price")
    private String price;


    @SerializedName("is_in_stock")
    private boolean inStock;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("presence")
    private String presence;


    @SerializedName("image") private String image;

    @SerializedName("product_id") private String productId;

    @SerializedName("you_pay") private String youPay;


    @SerializedName("promo_message")
    private String promoMessage;

    @SerializedName("featured_products")
    private String featuredProducts;


    /**
     * A missing save_percent key reads as 0, which cannot be told apart from a 0 actually sent.
     */
    @SerializedName("save_percent")
    private int savePercent;


    public String getEntityId() {
        return entityId;
    }

    public String getImage() {
        return image;
    }


    public String getName() {
        return name;
    }


    public String getPrice() {
        return price;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentlyViewedItemModel)) return false;
        RecentlyViewedItemModel that = (RecentlyViewedItemModel) other;
        // Fields are checked in the order listed, and the method returns false at the first pair
        // b.f rejects or the first differing primitive. A matching sku alone therefore does not
        // make two items equal.
        if (!ch.qos.logback.core.pattern.util.b.f(sku, that.sku)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(brandName, that.brandName)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(name, that.name)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(typeId, that.typeId)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(entityId, that.entityId)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(url, that.url)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(price, that.price)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(specialPrice, that.specialPrice)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(image, that.image)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(productId, that.productId)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(youPay, that.youPay)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(promoMessage, that.promoMessage)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(featuredProducts, that.featuredProducts)) return false;
        if (inStock != that.inStock) return false;
        if (isFromWishlist != that.isFromWishlist) return false;
        if (savePercent != that.savePercent) return false;
        if (isRental != that.isRental) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(presence, that.presence)) return false;
        return true;
    }

    public String getProductId() {
        return productId;
    }

    public int getSavePercent() {
        return savePercent;
    }


    public String getSku() {
        return sku;
    }



    public String getSpecialPrice() {
        return specialPrice;
    }

    /**
     * Returns the same url field as getUrl.
     */
    public String getLink() {
        return url;
    }

    public String getYouPay() {
        return youPay;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as FrequentItemModel, with booleans mapped to 1 or 0
        // and ints added as they are; int overflow wraps as Java int arithmetic does.
        int result = sku == null ? 0 : sku.hashCode();
        result = 31 * result + (brandName == null ? 0 : brandName.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (typeId == null ? 0 : typeId.hashCode());
        result = 31 * result + (entityId == null ? 0 : entityId.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (specialPrice == null ? 0 : specialPrice.hashCode());
        result = 31 * result + (image == null ? 0 : image.hashCode());
        result = 31 * result + (productId == null ? 0 : productId.hashCode());
        result = 31 * result + (youPay == null ? 0 : youPay.hashCode());
        result = 31 * result + (promoMessage == null ? 0 : promoMessage.hashCode());
        result = 31 * result + (featuredProducts == null ? 0 : featuredProducts.hashCode());
        result = 31 * result + (inStock ? 1 : 0);
        result = 31 * result + (isFromWishlist ? 1 : 0);
        result = 31 * result + savePercent;
        result = 31 * result + isRental;
        result = 31 * result + (presence == null ? 0 : presence.hashCode());
        // The last three steps add 0, in step with the three constant false flags toString prints.
        // Each step only multiplies the running result by 31, so a result r becomes 29791·r, with
        // wrapping.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }
}
