/*
 * Describes one listed product as twenty immutable fields bound from JSON keys: seven strings and
 * thirteen boxed integers. Instances come either from the all-argument constructor or from the
 * no-argument one, which fills in defaults before JSON binding overwrites the keys that are
 * present. Named getters and five one-letter accessors read a subset of the fields. toString,
 * equals and hashCode walk all twenty fields in declaration order.
 */
package com.app.pepperfry.vip.models.obt;

import com.google.gson.annotations.SerializedName;

public final class ObtModel {

    /**
     * Every field is final and set once in the all-argument constructor. brandUrl, isInCart,
     * isInWishlist, isLive, qty, specialPrice, status, stockStatus and totalDiscountAmount have no
     * getter and appear only through toString, equals and hashCode.
     */
    @SerializedName("brand_url")
    private final String brandUrl;

    @SerializedName("brands_name")
    private final String brandsName;

    @SerializedName("entity_id")
    private final Integer entityId;

    @SerializedName("image")
    private final String image;

    @SerializedName("is_in_cart")
    private final Integer isInCart;

    @SerializedName("is_in_wishlist")
    private final Integer isInWishlist;

    @SerializedName("is_live")
    private final Integer isLive;

    @SerializedName("name")
    private final String name;

    @SerializedName("parent_id")
    private final Integer parentId;

    @SerializedName("price")
    private final Integer price;

    @SerializedName("qty")
    private final Integer qty;

    @SerializedName("special_price")
    private final Integer specialPrice;

    @SerializedName("status")
    private final Integer status;

    @SerializedName("stock_status")
    private final Integer stockStatus;

    @SerializedName("total_discount_amount")
    private final Integer totalDiscountAmount;

    @SerializedName("total_discount_percentage")
    private final Integer totalDiscountPercentage;

    @SerializedName("type_id")
    private final String typeId;

    @SerializedName("url")
    private final String url;

    @SerializedName("you_pay_price")
    private final Integer youPayPrice;

    @SerializedName("super_attribute_code")
    private final String superAttributeCode;

    /**
     * Every String slot gets null and every Integer slot gets a boxed 0: seven nulls and thirteen
     * zeros. Gson calls a no-argument constructor when one exists, so an Integer field whose key
     * is absent from the JSON reads 0 rather than null.
     */
    public ObtModel() {

        // The argument order must match the twenty-parameter constructor exactly. entityId is the
        // third slot and superAttributeCode the last, so shifting a value moves it into a
        // different field.
        this(null, null, 0, null, 0, 0,
                0, null, 0, 0, 0, 0, 0, 0,
                0, 0, null, null, 0, null);
    }

    public final String getBrandsName() {
        return brandsName;
    }

    public final Integer getEntityId() {
        return entityId;
    }

    public final String getImage() { return image; }

    public final String getName() {
        return name;
    }

    public final Integer getParentId() {
        return parentId;
    }

    public final Integer getPrice() {
        return price;
    }

    public final String getSuperAttributeCode() {
        return superAttributeCode;
    }

    public final Integer getTotalDiscountPercentage() {
        return totalDiscountPercentage;
    }

    /** Type, product id, child sku, parent sku and the price paid, as the bought-together set reads them. */
    public final String i() { return typeId; }
    /**
     * These return the same fields as getEntityId, getSuperAttributeCode, getParentId and
     * getYouPayPrice, and i() matches getTypeId, so either accessor of a pair yields the same
     * value.
     */
    public final Integer b() { return entityId; }
    public final String e() { return superAttributeCode; }
    public final Integer g() { return parentId; }
    public final Integer k() { return youPayPrice; }

    public final String getTypeId() {
        return typeId;
    }

    public final String getUrl() {
        return url;
    }

    public final Integer getYouPayPrice() {
        return youPayPrice;
    }

    /**
     * Assigns each parameter straight to its field with no checks, so any null passed in is kept
     * as given.
     */
    public ObtModel(String brandUrl, String brandsName, Integer entityId, String image, Integer isInCart, Integer isInWishlist, Integer isLive, String name, Integer parentId, Integer price, Integer qty, Integer specialPrice, Integer status, Integer stockStatus, Integer totalDiscountAmount, Integer totalDiscountPercentage, String typeId, String url, Integer youPayPrice, String superAttributeCode) {
        this.brandUrl = brandUrl;
        this.brandsName = brandsName;
        this.entityId = entityId;
        this.image = image;
        this.isInCart = isInCart;
        this.isInWishlist = isInWishlist;
        this.isLive = isLive;
        this.name = name;
        this.parentId = parentId;
        this.price = price;
        this.qty = qty;
        this.specialPrice = specialPrice;
        this.status = status;
        this.stockStatus = stockStatus;
        this.totalDiscountAmount = totalDiscountAmount;
        this.totalDiscountPercentage = totalDiscountPercentage;
        this.typeId = typeId;
        this.url = url;
        this.youPayPrice = youPayPrice;
        this.superAttributeCode = superAttributeCode;
    }

    @Override
    public final String toString() {
        // Prints all twenty fields in declaration order, and a null value appears as the text
        // null.
        StringBuilder sb = new StringBuilder("ObtModel(brandUrl=");
        sb.append((Object) this.brandUrl);
        sb.append(", brandsName=");
        sb.append((Object) this.brandsName);
        sb.append(", entityId=");
        sb.append(this.entityId);
        sb.append(", image=");
        sb.append((Object) this.image);
        sb.append(", isInCart=");
        sb.append(this.isInCart);
        sb.append(", isInWishlist=");
        sb.append(this.isInWishlist);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", specialPrice=");
        sb.append(this.specialPrice);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", stockStatus=");
        sb.append(this.stockStatus);
        sb.append(", totalDiscountAmount=");
        sb.append(this.totalDiscountAmount);
        sb.append(", totalDiscountPercentage=");
        sb.append(this.totalDiscountPercentage);
        sb.append(", typeId=");
        sb.append((Object) this.typeId);
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(", youPayPrice=");
        sb.append(this.youPayPrice);
        sb.append(", superAttributeCode=");
        return sb.append(this.superAttributeCode).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObtModel)) {
            return false;
        }
        ObtModel obtModel = (ObtModel) obj;
        // Compares the twenty field pairs in declaration order through b.f and returns false at
        // the first pair that fails.
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.brandUrl, (Object) obtModel.brandUrl)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.brandsName, (Object) obtModel.brandsName)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.entityId, (Object) obtModel.entityId)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.image, (Object) obtModel.image)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.isInCart, (Object) obtModel.isInCart)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.isInWishlist, (Object) obtModel.isInWishlist)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.isLive, (Object) obtModel.isLive)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.name, (Object) obtModel.name)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.parentId, (Object) obtModel.parentId)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.price, (Object) obtModel.price)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.qty, (Object) obtModel.qty)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.specialPrice, (Object) obtModel.specialPrice)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.status, (Object) obtModel.status)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.stockStatus, (Object) obtModel.stockStatus)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.totalDiscountAmount, (Object) obtModel.totalDiscountAmount)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.totalDiscountPercentage, (Object) obtModel.totalDiscountPercentage)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.typeId, (Object) obtModel.typeId)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.url, (Object) obtModel.url)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.youPayPrice, (Object) obtModel.youPayPrice)) {
            return false;
        }
        // The last pair's b.f result becomes the return value directly, so true requires all
        // twenty checks to pass.
        return ch.qos.logback.core.pattern.util.b.f((Object) this.superAttributeCode, (Object) obtModel.superAttributeCode);
    }

    @Override
    public final int hashCode() {
        String brandUrl = this.brandUrl;
        int i = 0;
        // Each field adds its hash, or 0 for null, and then the running total is multiplied by 31;
        // superAttributeCode is added last without a multiply. An Integer hashes to its own value,
        // so a default-constructed instance, with seven nulls and thirteen zeros, hashes to 0.
        int result = (brandUrl == null ? 0 : brandUrl.hashCode()) * 31;
        String brandsName = this.brandsName;
        result = (result + (brandsName == null ? 0 : brandsName.hashCode())) * 31;
        Integer entityId = this.entityId;
        // Example: entityId 1 with every other field null or 0 gives 31 at this step. Sixteen
        // further multiplications by 31 raise that to 31^17, and int arithmetic wraps silently, so
        // the result is that power taken modulo 2^32 as a signed int.
        result = (result + (entityId == null ? 0 : entityId.hashCode())) * 31;
        String image = this.image;
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        Integer isInCart = this.isInCart;
        result = (result + (isInCart == null ? 0 : isInCart.hashCode())) * 31;
        Integer isInWishlist = this.isInWishlist;
        result = (result + (isInWishlist == null ? 0 : isInWishlist.hashCode())) * 31;
        Integer isLive = this.isLive;
        result = (result + (isLive == null ? 0 : isLive.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        Integer parentId = this.parentId;
        result = (result + (parentId == null ? 0 : parentId.hashCode())) * 31;
        Integer price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        Integer qty = this.qty;
        result = (result + (qty == null ? 0 : qty.hashCode())) * 31;
        Integer specialPrice = this.specialPrice;
        result = (result + (specialPrice == null ? 0 : specialPrice.hashCode())) * 31;
        Integer status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        Integer stockStatus = this.stockStatus;
        result = (result + (stockStatus == null ? 0 : stockStatus.hashCode())) * 31;
        Integer totalDiscountAmount = this.totalDiscountAmount;
        result = (result + (totalDiscountAmount == null ? 0 : totalDiscountAmount.hashCode())) * 31;
        Integer totalDiscountPercentage = this.totalDiscountPercentage;
        result = (result + (totalDiscountPercentage == null ? 0 : totalDiscountPercentage.hashCode())) * 31;
        String typeId = this.typeId;
        result = (result + (typeId == null ? 0 : typeId.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        Integer youPayPrice = this.youPayPrice;
        result = (result + (youPayPrice == null ? 0 : youPayPrice.hashCode())) * 31;
        String superAttributeCode = this.superAttributeCode;
        if (superAttributeCode != null) {
            i = superAttributeCode.hashCode();
        }
        return result + i;
    }
}
