/*
 * Describes one product entry in the order status model: id, name, image, link, three prices, a
 * save percentage and a wishlist flag. All fields are public, and all but inWishlist are final and
 * fixed by the constructor, so the flag is the only state that can change after creation. equals
 * and hashCode cover all nine fields in the same order.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;

public final class OrderStatusItem {
    public final Integer itemId;
    public final String itemName;
    public final String itemImage;
    public final String itemUrl;
    public final Float price;
    public final Float youPayPrice;
    public final Float specialPrice;
    public final Integer savePercent;
    /**
     * Mutable, and both equals and hashCode read it. Toggling it while the instance sits in a
     * hash-based set, or serves as a map key, leaves it filed under its old hash.
     */
    public boolean inWishlist;

    /**
     * Leaves every reference null except savePercent, which starts at 0, and sets inWishlist to
     * false; such an instance hashes to 0.
     */
    public OrderStatusItem() {
        this(null,null,null,null,null,null,null,0,false);
    }
    /**
     * Stores each argument as given with no checks, so any boxed value, including savePercent, may
     * be null.
     */
    public OrderStatusItem(Integer itemId,
                           String itemName,
                           String itemImage,
                           String itemUrl,
                           Float price,
                           Float youPayPrice,
                           Float specialPrice,
                           Integer savePercent,
                           boolean inWishlist) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.itemUrl = itemUrl;
        this.price = price;
        this.youPayPrice = youPayPrice;
        this.specialPrice = specialPrice;
        this.savePercent = savePercent;
        this.inWishlist = inWishlist;
    }

    @Override
    public String toString() {
        return "COStatusModel(itemId=" + itemId + ", itemName=" + itemName + ", itemImage=" + itemImage + ", itemUrl=" + itemUrl + ", price=" + price + ", youPayPrice=" + youPayPrice + ", specialPrice=" + specialPrice + ", savePercent=" + savePercent + ", inWishlist=" + inWishlist + ')';
    }


    /**
     * Fields go to b.f pairwise in declaration order, and the first false result returns false.
     * inWishlist is a primitive, so it is compared directly with !=.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderStatusItem)) return false;

        OrderStatusItem COStatusModel = (OrderStatusItem) other;

        if (!b.f(itemId, COStatusModel.itemId)) return false;
        if (!b.f(itemName, COStatusModel.itemName)) return false;
        if (!b.f(itemImage, COStatusModel.itemImage)) return false;
        if (!b.f(itemUrl, COStatusModel.itemUrl)) return false;
        if (!b.f(price, COStatusModel.price)) return false;
        if (!b.f(youPayPrice, COStatusModel.youPayPrice)) return false;
        if (!b.f(specialPrice, COStatusModel.specialPrice)) return false;
        if (!b.f(savePercent, COStatusModel.savePercent)) return false;
        if (inWishlist != COStatusModel.inWishlist) return false;

        return true;
    }

    /**
     * Uses a 31-multiplier fold with null counting as 0 and inWishlist counting as 1 when true.
     * For example, the no-argument instance gives 0, and setting only inWishlist to true gives 31
     * * 0 + 1 = 1.
     */
    @Override
    public int hashCode() {
        int result = itemId == null ? 0 : itemId.hashCode();
        result = 31 * result + (itemName == null ? 0 : itemName.hashCode());
        result = 31 * result + (itemImage == null ? 0 : itemImage.hashCode());
        result = 31 * result + (itemUrl == null ? 0 : itemUrl.hashCode());
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (youPayPrice == null ? 0 : youPayPrice.hashCode());
        result = 31 * result + (specialPrice == null ? 0 : specialPrice.hashCode());
        result = 31 * result + (savePercent == null ? 0 : savePercent.hashCode());
        result = 31 * result + (inWishlist ? 1 : 0);
        return result;
    }
}
