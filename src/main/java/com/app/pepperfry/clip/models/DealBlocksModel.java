/*
 * Describes one product tile in a deal section: prices and discount, an entity id, wishlist and
 * cart markers, names, links and image references, each taken from its SerializedName key. Only
 * some fields have getters. isInWishlist, isInCart, typeId, brandsName, brandUrl and
 * isBestSellerAdded are read in this class only by toString, equals and hashCode. Each of those
 * three methods covers all eighteen fields.
 */
package com.app.pepperfry.clip.models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class DealBlocksModel {
    @SerializedName("total_discount_percentage")
    private final int totalDiscountPercentage;
    @SerializedName("price")
    private final int price;
    @SerializedName("entity_id")
    private final int entityId;
    @SerializedName("you_pay_price")
    private final int youPayPrice;
    /**
     * isInWishlist and isInCart are ints, not booleans, and are stored as received; no code here
     * interprets their values.
     */
    @SerializedName("is_in_wishlist")
    private final int isInWishlist;
    @SerializedName("is_in_cart")
    private final int isInCart;
    @SerializedName("type_id")
    private final String typeId;
    @SerializedName("name")
    private final String name;
    @SerializedName("url")
    private final String url;
    @SerializedName("image")
    private final String image;
    @SerializedName("image_999")
    private final String image999;
    @SerializedName("tse")
    private final String tse;
    @SerializedName("brands_name")
    private final String brandsName;
    @SerializedName("brand_url")
    private final String brandUrl;
    /**
     * Unlike its neighbours this field is not final, but the class gives it no setter either.
     */
    @SerializedName("is_best_seller_added")
    private boolean isBestSellerAdded;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("category_url")
    private final String categoryUrl;
    /**
     * Public and non-final, so callers can overwrite it. Because hashCode includes it, reassigning
     * it changes the tile's hash.
     */
    @SerializedName("sub_heading_category_name")
    public String subHeadingCategoryName;

    /**
     * Every field starts at 0, null or false. With final fields and no setters, real values arrive
     * only through reflective filling such as Gson's.
     */
    public DealBlocksModel() {
        this.totalDiscountPercentage = 0;
        this.price = 0;
        this.entityId = 0;
        this.youPayPrice = 0;
        this.isInWishlist = 0;
        this.isInCart = 0;
        this.typeId = null;
        this.name = null;
        this.url = null;
        this.image = null;
        this.image999 = null;
        this.tse = null;
        this.brandsName = null;
        this.brandUrl = null;
        this.isBestSellerAdded = false;
        this.categoryName = null;
        this.categoryUrl = null;
        this.subHeadingCategoryName = null;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getCategoryUrl() {
        return this.categoryUrl;
    }

    public final int getEntityId() {
        return this.entityId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getImage999() {
        return this.image999;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getSubHeadingCategoryName() {
        return this.subHeadingCategoryName;
    }

    public final int getTotalDiscountPercentage() {
        return this.totalDiscountPercentage;
    }

    public final String getTse() {
        return this.tse;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getYouPayPrice() {
        return this.youPayPrice;
    }

    /**
     * Most labels use the Java field names, but is_best_seller_added uses the JSON key spelling.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DealBlocksModel(totalDiscountPercentage=");
        sb.append(this.totalDiscountPercentage);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", entityId=");
        sb.append(this.entityId);
        sb.append(", youPayPrice=");
        sb.append(this.youPayPrice);
        sb.append(", isInWishlist=");
        sb.append(this.isInWishlist);
        sb.append(", isInCart=");
        sb.append(this.isInCart);
        sb.append(", typeId=");
        sb.append((Object) this.typeId);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(", image=");
        sb.append((Object) this.image);
        sb.append(", image999=");
        sb.append((Object) this.image999);
        sb.append(", tse=");
        sb.append((Object) this.tse);
        sb.append(", brandsName=");
        sb.append((Object) this.brandsName);
        sb.append(", brandUrl=");
        sb.append((Object) this.brandUrl);
        sb.append(", is_best_seller_added=");
        sb.append(this.isBestSellerAdded);
        sb.append(", categoryName=");
        sb.append((Object) this.categoryName);
        sb.append(", categoryUrl=");
        sb.append((Object) this.categoryUrl);
        sb.append(", subHeadingCategoryName=");
        return sb.append(this.subHeadingCategoryName).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The six int fields are folded first with a multiplier of 31, followed by the strings and
        // the boolean in declaration order. Each null string adds 0.
        int hashCode = ((((((((((this.totalDiscountPercentage * 31) + this.price) * 31) + this.entityId) * 31) + this.youPayPrice) * 31) + this.isInWishlist) * 31) + this.isInCart) * 31;
        String typeId = this.typeId;
        // i stays 0 when subHeadingCategoryName is null, so that last field adds nothing. Two
        // tiles that differ only in that field, "A" versus null, end up with hashes 65 apart.
        int i = 0;
        int hashCode2 = (hashCode + (typeId == null ? 0 : typeId.hashCode())) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.url;
        int hashCode4 = (hashCode3 + (url == null ? 0 : url.hashCode())) * 31;
        String image = this.image;
        int hashCode5 = (hashCode4 + (image == null ? 0 : image.hashCode())) * 31;
        String image999 = this.image999;
        int hashCode6 = (hashCode5 + (image999 == null ? 0 : image999.hashCode())) * 31;
        String tse = this.tse;
        int hashCode7 = (hashCode6 + (tse == null ? 0 : tse.hashCode())) * 31;
        String brandsName = this.brandsName;
        int hashCode8 = (hashCode7 + (brandsName == null ? 0 : brandsName.hashCode())) * 31;
        String brandUrl = this.brandUrl;
        int hashCode9 = (hashCode8 + (brandUrl == null ? 0 : brandUrl.hashCode())) * 31;
        boolean bestSellerAdded = this.isBestSellerAdded;
        // The boolean adds 1 when true and 0 when false.
        int i2 = bestSellerAdded ? 1 : 0;
        int i3 = (hashCode9 + i2) * 31;
        String categoryName = this.categoryName;
        int hashCode10 = (i3 + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        String categoryUrl = this.categoryUrl;
        int hashCode11 = (hashCode10 + (categoryUrl == null ? 0 : categoryUrl.hashCode())) * 31;
        String subHeadingCategoryName = this.subHeadingCategoryName;
        if (subHeadingCategoryName != null) {
            i = subHeadingCategoryName.hashCode();
        }
        return hashCode11 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealBlocksModel)) {
            return false;
        }
        DealBlocksModel dealBlocksModel = (DealBlocksModel) obj;
        if (this.totalDiscountPercentage != dealBlocksModel.totalDiscountPercentage) {
            return false;
        }
        if (this.price != dealBlocksModel.price) {
            return false;
        }
        if (this.entityId != dealBlocksModel.entityId) {
            return false;
        }
        if (this.youPayPrice != dealBlocksModel.youPayPrice) {
            return false;
        }
        if (this.isInWishlist != dealBlocksModel.isInWishlist) {
            return false;
        }
        if (this.isInCart != dealBlocksModel.isInCart) {
            return false;
        }
        if (!b.f(this.typeId, dealBlocksModel.typeId)) {
            return false;
        }
        if (!b.f(this.name, dealBlocksModel.name)) {
            return false;
        }
        if (!b.f(this.url, dealBlocksModel.url)) {
            return false;
        }
        if (!b.f(this.image, dealBlocksModel.image)) {
            return false;
        }
        if (!b.f(this.image999, dealBlocksModel.image999)) {
            return false;
        }
        if (!b.f(this.tse, dealBlocksModel.tse)) {
            return false;
        }
        if (!b.f(this.brandsName, dealBlocksModel.brandsName)) {
            return false;
        }
        if (!b.f(this.brandUrl, dealBlocksModel.brandUrl)) {
            return false;
        }
        if (this.isBestSellerAdded != dealBlocksModel.isBestSellerAdded) {
            return false;
        }
        if (!b.f(this.categoryName, dealBlocksModel.categoryName)) {
            return false;
        }
        // Both of the last two fields must pass for the result to be true.
        return b.f(this.categoryUrl, dealBlocksModel.categoryUrl) && b.f(this.subHeadingCategoryName, dealBlocksModel.subHeadingCategoryName);
    }
}
