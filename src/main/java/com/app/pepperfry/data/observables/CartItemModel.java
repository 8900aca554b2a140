/*
 * Holds one cart or order line item, filled by Gson from JSON through the SerializedName keys and
 * passed between Android components as a Parcelable. The stock helpers combine availableQuantity
 * with limits read from PreferenceUtils, so the same item can report differently when those
 * preferences change. writeToParcel and the Parcel constructor must move the same fields in the
 * same order. assemblyNote, inventoryChangeMessage, featuredProducts, the registry fields,
 * serviceabilityInfo and productId are not parcelled and come back null or zero. equals and
 * hashCode use a mixed rule set: some fields must match exactly, while many optional strings count
 * only when both sides hold a value.
 */
package com.app.pepperfry.data.observables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.e;

import com.app.pepperfry.cart.models.cart_models.PriceSummaryDraft;
import com.app.pepperfry.clip.models.FeaturedProduct;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cloneable lets clone return a field-by-field copy. Parcelable is met by CREATOR, the Parcel
 * constructor, writeToParcel and describeContents working as a pair.
 */
public final class CartItemModel implements Cloneable, Parcelable {
    @SerializedName("sku")
    private String sku;
    @SerializedName("b2b_flag")
    private boolean isB2b;
    @SerializedName("item_id")
    private String itemIdForCancel;
    @SerializedName("is_deliverable")
    private boolean isDeliverable;
    /**
     * pincode is parcelled last and printed by toString, but equals and hashCode leave it out, so
     * two items that differ only in pincode are equal.
     */
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("assembly_note")
    private String assemblyNote;

    @SerializedName("is_partpay")
    private boolean isPartPay;

    @SerializedName("is_cbc")
    private boolean isCashPay;

    /**
     * The field starts as an empty string, so an item built by Gson through the no-arg constructor
     * still has a non-null value when the JSON lacks id. equals calls itemId.equals on it
     * directly.
     */
    @SerializedName("id")
    private String itemId = "";

    @SerializedName("name")
    private String itemName;

    @SerializedName("image")
    private String itemImage;

    @SerializedName("url")
    private String itemUrl;

    /**
     * availableQuantity feeds isInStock, isLimitedStock and getMaxCartQuantity. Nothing here
     * bounds it, and a value of zero or below makes isInStock false.
     */
    @SerializedName("avl_qty")
    private int availableQuantity;

    /**
     * The field is set to 0 here and again in both constructors. The Parcel constructor then
     * replaces it with the parcelled value.
     */
    @SerializedName("qty")
    private int itemQuantity = 0;

    /**
     * equals compares this price with Float.compare, so 0.0f and -0.0f differ there, while
     * hashCode maps both to 0.
     */
    @SerializedName("price")
    private float itemPrice;

    /**
     * equals compares this price with the primitive != operator, so 0.0f and -0.0f count as equal.
     * hashCode gives both 0.
     */
    @SerializedName("offer_price")
    private float offerPrice;

    @SerializedName("is_in_stock")
    private boolean isItemAvailable;

    @SerializedName("assembly")
    private String assemblyMessage;

    @SerializedName("discount")
    private String discount;

    @SerializedName("brands_name")
    private String brandName;
    @SerializedName("delivery_date")
    private String shipDate;

    @SerializedName("is_giftcard")
    private boolean isGiftcard;

    @SerializedName("giftcard_details")
    private GiftCardDetails giftCardDetails;

    /**
     * equals compares this message with Objects.equals, so null matches only null. Because it is
     * not parcelled, a copy read back from a Parcel holds null here. Such a copy compares unequal
     * to an original that had a message.
     */
    @SerializedName("inventory_change_message")
    private String inventoryChangeMessage;

    @SerializedName("is_rental")
    private boolean isRental;
    @SerializedName("tenureText")
    private String tenureText;
    @SerializedName("tenure")
    private String tenure;
    @SerializedName("warranty")
    private String warranty;
    @SerializedName("cod_text")
    private String codText;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("category")
    private String category;

    @SerializedName("delivery_note")
    private String deliveryNote;

    @SerializedName("delivery_label")
    private String deliveryLabel;

    @SerializedName("assembly_label")
    private String assemblyLabel;

    @SerializedName("coupon_code")
    private String couponCode;

    @SerializedName("delivery_date_text")
    private String deliveryDateText;

    @SerializedName("track_order_text")
    private String trackOrderText;

    @SerializedName("track_order_link")
    private String trackOrderLink;

    @SerializedName("cat_descent")
    private List<String> categoryDescent;

    @SerializedName("featured_products")
    private List<FeaturedProduct> featuredProducts;

    @SerializedName("delivery_charges")
    private float deliveryCharges;

    @SerializedName("delivery_charges_title")
    private String deliveryChargesTitle;

    @SerializedName("assembly_charges")
    private float assemblyCharges;

    @SerializedName("assembly_charges_title")
    private String assemblyChargesTitle;

    @SerializedName("dimension")
    private String dimension;

    @SerializedName("primary_material")
    private String primaryMaterial;

    @SerializedName("rating")
    private float rating;

    @SerializedName("rating_count")
    private int ratingCount;

    @SerializedName("free_shipping")
    private boolean isFreeShipping;

    @SerializedName("discount_value")
    private float discountValue;

    /**
     * Only the value 1 makes isCodAvailable return true. The default 0 and any other value make it
     * return false.
     */
    @SerializedName("cod_flag")
    private int codFlag;

    @SerializedName("special_price")
    private float specialPrice;

    @SerializedName("registry_info")
    private RegistryInfo registryInfo;

    @SerializedName("registry_id")
    private int registryId;

    @SerializedName("assembly_required")
    private boolean isAssemblyRequired;

    @SerializedName("delivery_required")
    private boolean isDeliveryRequired;

    /**
     * The Parcel constructor always rebuilds this as a fresh ArrayList rather than leaving it
     * null.
     */
    @SerializedName("priceSummary")
    private List<PriceSummaryDraft> priceSummary;

    /**
     * Android finds this static field by name when it rebuilds items from a Parcel. The raw
     * Creator type is why the methods return Object and Object[].
     */
    public static final Creator<CartItemModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {

            return new CartItemModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns a typed CartItemModel array of length i with every slot null, as Parcel
            // array reads expect.
            return new CartItemModel[i];
        }
    };
    /**
     * This field is public and has no setter, so callers assign it directly. It is compared in
     * equals, mixed into hashCode and parcelled, so changing it after an item is placed in a
     * hash-based collection moves its hash.
     */
    public int itemInitialQuantity;

    /**
     * Gson uses this no-arg constructor when one exists, so the field initializers (itemId "" and
     * itemQuantity 0) apply to items built from JSON before the parsed values are written.
     */
    public CartItemModel() {
        this.itemQuantity = 0;
    }

    public final boolean isB2b() {
        return this.isB2b;
    }

    /**
     * codFlag 1 gives true. codFlag 0 or 2 gives false.
     */
    public final boolean isCodAvailable() {
        return this.codFlag == 1;
    }

    public final boolean isDeliverable() {
        return this.isDeliverable;
    }

    public final boolean isDeliveryRequired() {
        return this.isDeliveryRequired;
    }

    /**
     * Both conditions must hold. isItemAvailable true with availableQuantity 0 gives false, and
     * isItemAvailable false with availableQuantity 5 also gives false.
     */
    public final boolean isInStock() {
        if (this.isItemAvailable && this.availableQuantity > 0) {
            return true;
        }
        return false;
    }

    /**
     * The stored "limitedStockQty" preference is read on every call. With a threshold of 3, an
     * availableQuantity of 2 gives true and 4 gives false. An availableQuantity of 0 also gives
     * true, so callers that need in-stock and limited must check isInStock as well.
     */
    public final boolean isLimitedStock() {
        return this.availableQuantity <= PreferenceUtils.getInt("limitedStockQty");
    }

    /**
     * The result is the smaller of availableQuantity and the "skuMaxCart" preference, which is
     * read twice. With skuMaxCart 5, availableQuantity 12 gives 5 and availableQuantity 3 gives 3.
     * On a tie, availableQuantity is returned.
     */
    public final int getMaxCartQuantity() {
        if (this.availableQuantity > PreferenceUtils.getInt("skuMaxCart")) {
            return PreferenceUtils.getInt("skuMaxCart");
        }
        return this.availableQuantity;
    }

    public final boolean isRental() {
        return this.isRental;
    }

    public final void setAssemblyChargesTitle(String str) {
        this.assemblyChargesTitle = str;
    }

    public final String getDeliveryChargesTitle() {
        return this.deliveryChargesTitle;
    }

    public final void setAssemblyMessage(String str) {
        this.assemblyMessage = str;
    }

    // Other names the cart code uses for the fields above.
    public final void setAssembly(String str) {
        this.assemblyMessage = str;
    }

    /**
     * Returns brandName, the same value as getBrandName.
     */
    public final String getBrand() {
        return this.brandName;
    }

    /**
     * Returns assemblyNote, the same value as getAssemblyNote, not assemblyMessage, which
     * getAssembly returns.
     */
    public final String getAssemblyInfo() {
        return this.assemblyNote;
    }

    /**
     * Returns deliveryDateText, the same value as getDeliveryDateText, not deliveryNote or
     * shipDate.
     */
    public final String getDeliveryMessage() {
        return this.deliveryDateText;
    }

    /** Where and how the item can be delivered, as the pincode check reports it (not parcelled). */
    @SerializedName("serviceability_info")
    private com.google.gson.JsonObject serviceabilityInfo;

    /**
     * Returns the stored JsonObject reference itself, so a caller's changes to it show up in this
     * item.
     */
    public final com.google.gson.JsonObject getServiceabilityInfo() {
        return this.serviceabilityInfo;
    }

    /** The product of an ordered item, as the order status page lists it (not parcelled). */
    @SerializedName("product_id")
    private String productId;

    public final String getProductId() {
        return this.productId;
    }

    /**
     * Stores the reference as given. Because the field is not parcelled, the value is lost when
     * the item crosses a Parcel.
     */
    public final void setServiceabilityInfo(com.google.gson.JsonObject info) {
        this.serviceabilityInfo = info;
    }

    public final void setAssemblyNote(String str) {
        this.assemblyNote = str;
    }

    public final void setAvailableQuantity(int i) {
        this.availableQuantity = i;
    }

    public final void setCodText(String str) {
        this.codText = str;
    }

    public final void setDeliverable(boolean z) {
        this.isDeliverable = z;
    }

    public final void setDeliveryChargesTitle(String str) {
        this.deliveryChargesTitle = str;
    }

    public final void setDeliveryNote(String str) {
        this.deliveryNote = str;
    }

    public final void setDiscount(String str) {
        this.discount = str;
    }

    public final void setInventoryChangeMessage(String str) {
        this.inventoryChangeMessage = str;
    }

    public final String getDeliveryDateText() {
        return this.deliveryDateText;
    }

    public final void setCodFlag(int i) {
        this.codFlag = i;
    }

    public final String getDeliveryLabel() {
        return this.deliveryLabel;
    }

    /**
     * This sets only the flag. isInStock also needs availableQuantity above 0 before it returns
     * true.
     */
    public final void setItemAvailable(boolean z) {
        this.isItemAvailable = z;
    }

    public final String getDeliveryNote() {
        return this.deliveryNote;
    }

    public final void setItemId(String str) {
        this.itemId = str;
    }

    public final void setItemPrice(float f) {
        this.itemPrice = f;
    }

    public final String getDimension() {
        return this.dimension;
    }

    /**
     * The value is stored unchecked, with no bound against getMaxCartQuantity. Because
     * itemQuantity takes part in equals and hashCode, changing it alters both.
     */
    public final void setItemQuantity(int i) {
        this.itemQuantity = i;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final void setOfferPrice(float f) {
        this.offerPrice = f;
    }

    public final float getDiscountValue() {
        return this.discountValue;
    }

    public final void setPincode(String str) {
        this.pincode = str;
    }

    /**
     * The list is not parcelled, so it is null on any item rebuilt by the Parcel constructor.
     */
    public final List<FeaturedProduct> getFeaturedProducts() {
        return this.featuredProducts;
    }

    /**
     * Stores the list reference as given. writeToParcel writes it with writeList.
     */
    public final void setPriceSummary(List<PriceSummaryDraft> priceSummaryDrafts) {
        this.priceSummary = priceSummaryDrafts;
    }

    public final GiftCardDetails getGiftCardDetails() {
        return this.giftCardDetails;
    }

    public final void setShipDate(String str) {
        this.shipDate = str;
    }

    public final float getAssemblyCharges() {
        return this.assemblyCharges;
    }

    public final String getInventoryChangeMessage() {
        return this.inventoryChangeMessage;
    }

    public final int getCodFlag() {
        return this.codFlag;
    }

    public final String getAssemblyChargesTitle() {
        return this.assemblyChargesTitle;
    }

    public final boolean isGiftcard() {
        return this.isGiftcard;
    }

    /**
     * The string leaves out several fields, such as dimension, rating, the charge amounts and the
     * lists. Some labels differ from the field names: isCODFlag prints codFlag, tenure prints
     * tenureText and tenureNode prints tenure.
     */
    @Override
    public final String toString() {
        return "CartItemModel{isPartPay=" + this.isPartPay + ", isCashPay=" + this.isCashPay + ", itemId='" + this.itemId + '\'' + ", itemName='" + this.itemName + '\'' + ", sku='" + this.sku + '\'' + ", itemImage='" + this.itemImage + '\'' + ", itemUrl='" + this.itemUrl + '\'' + ", availableQuantity=" + this.availableQuantity + ", itemQuantity=" + this.itemQuantity + ", isCODFlag=" + this.codFlag + ", isFreeShipping=" + this.isFreeShipping + ", shipDate='" + this.shipDate + '\'' + ", itemPrice=" + this.itemPrice + ", offerPrice=" + this.offerPrice + ", isItemAvailable=" + this.isItemAvailable + ", assemblyMessage='" + this.assemblyMessage + '\'' + ", assemblyChargesTitle='" + this.assemblyChargesTitle + '\'' + ", discount='" + this.discount + '\'' + ", brandname='" + this.brandName + '\'' + ", is_giftcard=" + this.isGiftcard + ", giftCarddata=" + this.giftCardDetails + ", is_rental=" + this.isRental + ", tenure='" + this.tenureText + '\'' + ", tenureNode='" + this.tenure + '\'' + ", warranty='" + this.warranty + '\'' + ", codText='" + this.codText + '\'' + ", totalPrice='" + this.totalPrice + '\'' + ", category='" + this.category + '\'' + ", coupon='" + this.couponCode + '\'' + ", isB2b=" + this.isB2b + ", itemInitialQuantity=" + this.itemInitialQuantity + ", deliveryNote=" + this.deliveryNote + ", deliveryLabel=" + this.deliveryLabel + ", assemblyLabel=" + this.assemblyLabel + ", deliveryDateText=" + this.deliveryDateText + ", trackOrderText=" + this.trackOrderText + ", trackOrderLink=" + this.trackOrderLink + ", itemIdForCancelItem =" + this.itemIdForCancel + ", pincode=" + this.pincode + '}';
    }

    public final float getItemPrice() {
        return this.itemPrice;
    }

    public final String getAssembly() {
        return this.assemblyMessage;
    }

    public final int getItemQuantity() {
        return this.itemQuantity;
    }

    public final String getAssemblyNote() {
        return this.assemblyNote;
    }

    public final String getItemUrl() {
        return this.itemUrl;
    }

    public final int getAvailableQuantity() {
        return this.availableQuantity;
    }

    public final float getOfferPrice() {
        return this.offerPrice;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getPincode() {
        return this.pincode;
    }

    public final List<String> getCategoryDescent() {
        return this.categoryDescent;
    }

    public final List<PriceSummaryDraft> getPriceSummary() {
        return this.priceSummary;
    }

    public final String getPrimaryMaterial() {
        return this.primaryMaterial;
    }

    /**
     * The primitive float is boxed, so the result is never null; it is 0.0 when the JSON had no
     * rating.
     */
    public final Float getRating() {
        return this.rating;
    }

    public final String getCategory() {
        return this.category;
    }

    public final int getRatingCount() {
        return this.ratingCount;
    }

    public final String getShipDate() {
        return this.shipDate;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getCodText() {
        return this.codText;
    }

    public final float getSpecialPrice() {
        return this.specialPrice;
    }

    public final String getTenure() {
        return this.tenure;
    }

    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final String getTrackOrderLink() {
        return this.trackOrderLink;
    }

    public final String getTrackOrderText() {
        return this.trackOrderText;
    }

    public final float getDeliveryCharges() {
        return this.deliveryCharges;
    }

    public final String getWarranty() {
        return this.warranty;
    }
    public final boolean isAssemblyRequired() {
        return this.isAssemblyRequired;
    }

    public final String getAssemblyLabel() {
        return this.assemblyLabel;
    }

    public final String getItemImage() {
        return this.itemImage;
    }

    public final String getItemName() {
        return this.itemName;
    }

    /**
     * Object.clone makes a shallow copy, so the lists, giftCardDetails, registryInfo and
     * serviceabilityInfo are shared between the copy and the original. Since the class implements
     * Cloneable, the declared exception is not thrown here.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written by writeToParcel, so no content flags are reported.
        return 0;
    }

    public final String getItemId() {
        return this.itemId;
    }

    /**
     * Reads the value of the JSON key item_id. equals and hashCode use it alongside itemId.
     */
    public final String getItemIdForCancel() {
        return this.itemIdForCancel;
    }

    /**
     * Fields are compared under different rules. The primitives, itemId, inventoryChangeMessage
     * and itemIdForCancel must match exactly. itemName, the remaining strings and giftCardDetails
     * are checked only when both sides hold a value. specialPrice, the charges and their titles,
     * rating, registry data, the lists and pincode take no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CartItemModel cartItemModel = (CartItemModel) obj;
        // Any single mismatch here rejects the pair before any optional string is examined.
        // itemId.equals is called on this side's value without a null check. isDeliverable is
        // checked at the end instead of here.
        if (this.isPartPay != cartItemModel.isPartPay || this.isCashPay != cartItemModel.isCashPay || this.availableQuantity != cartItemModel.availableQuantity || this.itemQuantity != cartItemModel.itemQuantity || this.codFlag != cartItemModel.codFlag || this.isFreeShipping != cartItemModel.isFreeShipping || Float.compare(cartItemModel.itemPrice, this.itemPrice) != 0 || this.offerPrice != cartItemModel.offerPrice || this.isItemAvailable != cartItemModel.isItemAvailable || this.isGiftcard != cartItemModel.isGiftcard || this.isRental != cartItemModel.isRental || this.isB2b != cartItemModel.isB2b || this.itemInitialQuantity != cartItemModel.itemInitialQuantity || !this.itemId.equals(cartItemModel.itemId)) {
            return false;
        }
        // A null itemName on either item matches any name on the other.
        String str = cartItemModel.itemName;
        if (str != null && this.itemName != null && !this.itemName.equals(str)) {
            return false;
        }
        // The remaining optional fields only count when both sides have a value
        String str2 = this.sku;
        // Example: skus "A" and null pass, while "A" and "B" fail. An item with a null sku
        // therefore equals both of those items even though they are unequal to each other, and the
        // same holds for each null-tolerant check below.
        if (str2 != null && cartItemModel.sku != null && !str2.equals(cartItemModel.sku)) {
            return false;
        }
        String str3 = this.itemImage;
        if (str3 != null && cartItemModel.itemImage != null && !str3.equals(cartItemModel.itemImage)) {
            return false;
        }
        String str4 = this.itemUrl;
        if (str4 != null && cartItemModel.itemUrl != null && !str4.equals(cartItemModel.itemUrl)) {
            return false;
        }
        String str5 = this.shipDate;
        if (str5 != null && cartItemModel.shipDate != null && !str5.equals(cartItemModel.shipDate)) {
            return false;
        }
        String str6 = this.assemblyMessage;
        if (str6 != null && cartItemModel.assemblyMessage != null && !str6.equals(cartItemModel.assemblyMessage)) {
            return false;
        }
        String str7 = this.assemblyChargesTitle;
        // assemblyChargesTitle is among the null-tolerant checks, while deliveryChargesTitle is
        // not compared at all.
        if (str7 != null && cartItemModel.assemblyChargesTitle != null && !str7.equals(cartItemModel.assemblyChargesTitle)) {
            return false;
        }
        String str8 = this.discount;
        if (str8 != null && cartItemModel.discount != null && !str8.equals(cartItemModel.discount)) {
            return false;
        }
        String str9 = this.brandName;
        if (str9 != null && cartItemModel.brandName != null && !str9.equals(cartItemModel.brandName)) {
            return false;
        }
        GiftCardDetails giftCardDetails = this.giftCardDetails;
        // When both sides hold details, GiftCardDetails.equals decides; when either is null, the
        // check passes.
        if (giftCardDetails != null && cartItemModel.giftCardDetails != null && !giftCardDetails.equals(cartItemModel.giftCardDetails)) {
            return false;
        }
        String str10 = this.tenureText;
        if (str10 != null && cartItemModel.tenureText != null && !str10.equals(cartItemModel.tenureText)) {
            return false;
        }
        String str11 = this.tenure;
        if (str11 != null && cartItemModel.tenure != null && !str11.equals(cartItemModel.tenure)) {
            return false;
        }
        String str12 = this.warranty;
        if (str12 != null && cartItemModel.warranty != null && !str12.equals(cartItemModel.warranty)) {
            return false;
        }
        String str13 = this.codText;
        if (str13 != null && cartItemModel.codText != null && !str13.equals(cartItemModel.codText)) {
            return false;
        }
        String str14 = this.totalPrice;
        if (str14 != null && cartItemModel.totalPrice != null && !str14.equals(cartItemModel.totalPrice)) {
            return false;
        }
        String str15 = this.category;
        if (str15 != null && cartItemModel.category != null && !str15.equals(cartItemModel.category)) {
            return false;
        }
        String str16 = this.deliveryNote;
        if (str16 != null && cartItemModel.deliveryNote != null && !str16.equals(cartItemModel.deliveryNote)) {
            return false;
        }
        String str17 = this.deliveryLabel;
        if (str17 != null && cartItemModel.deliveryLabel != null && !str17.equals(cartItemModel.deliveryLabel)) {
            return false;
        }
        String str18 = this.assemblyLabel;
        if (str18 != null && cartItemModel.assemblyLabel != null && !str18.equals(cartItemModel.assemblyLabel)) {
            return false;
        }
        String str19 = this.couponCode;
        if (str19 != null && cartItemModel.couponCode != null && !str19.equals(cartItemModel.couponCode)) {
            return false;
        }
        String str20 = this.deliveryDateText;
        if (str20 != null && cartItemModel.deliveryDateText != null && !str20.equals(cartItemModel.deliveryDateText)) {
            return false;
        }
        String str21 = this.trackOrderText;
        if (str21 != null && cartItemModel.trackOrderText != null && !str21.equals(cartItemModel.trackOrderText)) {
            return false;
        }
        String str22 = this.trackOrderLink;
        if (str22 != null && cartItemModel.trackOrderLink != null && !str22.equals(cartItemModel.trackOrderLink)) {
            return false;
        }
        // Unlike the checks above, Objects.equals treats null as a real value, so null versus a
        // message fails.
        if (!Objects.equals(this.inventoryChangeMessage, cartItemModel.inventoryChangeMessage)) {
            return false;
        }
        if (!Objects.equals(this.itemIdForCancel, cartItemModel.itemIdForCancel)) {
            return false;
        }
        if (this.isDeliverable != cartItemModel.isDeliverable) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in a fixed order with multiplier 31. Each boolean adds 1 or 0 before the
     * next multiply, so reordering these lines changes every hash value. Fields that equals
     * skips when null, and pincode, add nothing, so equal items share a hash.
     */
    @Override
    public final int hashCode() {
        // Example: with isPartPay true and isCashPay false, i is (1*31+0)*31 = 961 before itemId
        // is mixed in.
        int i = (((this.isPartPay ? 1 : 0) * 31) + (this.isCashPay ? 1 : 0)) * 31;
        // The running value, itemId and the multiplier 31 are passed to e.a, and its result seeds
        // the quantity terms that follow.
        int a = e.a(this.itemId, i, 31);
        int i2 = ((((a + this.availableQuantity) * 31 + this.itemQuantity) * 31 + this.codFlag) * 31 + (this.isFreeShipping ? 1 : 0)) * 31;
        float f = this.itemPrice;
        // A zero price adds 0; any other value adds its IEEE bit pattern from
        // Float.floatToIntBits. -0.0f compares equal to 0.0f here and also adds 0.
        int i3 = (i2 + (f != 0.0f ? Float.floatToIntBits(f) : 0)) * 31;
        float f2 = this.offerPrice;
        int i4 = ((i3 + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0)) * 31 + (this.isItemAvailable ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isGiftcard ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isRental ? 1 : 0)) * 31;
        // isAssemblyRequired, isDeliveryRequired, discountValue and the other fields that equals
        // does not compare are left out here too.
        int i7 = ((i6 + (this.isB2b ? 1 : 0)) * 31 + this.itemInitialQuantity) * 31;
        // pincode takes no part, as in equals.
        return (e.a(this.itemIdForCancel, i7, 31) + (this.isDeliverable ? 1 : 0)) * 31;
    }

    /**
     * Each boolean is written as one byte, 1 or 0. The flags argument i is passed on to
     * giftCardDetails. Adding, removing or moving any write shifts every later read in the Parcel
     * constructor, and the constructor must change in the same place.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.isPartPay ? 1 : 0));
        parcel.writeByte((byte) (this.isCashPay ? 1 : 0));
        parcel.writeString(this.itemId);
        parcel.writeString(this.itemName);
        parcel.writeString(this.sku);
        parcel.writeString(this.itemImage);
        parcel.writeString(this.itemUrl);
        parcel.writeInt(this.availableQuantity);
        parcel.writeInt(this.itemQuantity);
        parcel.writeInt(this.codFlag);
        parcel.writeByte((byte) (this.isFreeShipping ? 1 : 0));
        parcel.writeString(this.shipDate);
        parcel.writeString(this.deliveryChargesTitle);
        parcel.writeFloat(this.itemPrice);
        parcel.writeFloat(this.offerPrice);
        parcel.writeFloat(this.specialPrice);
        parcel.writeFloat(this.assemblyCharges);
        parcel.writeFloat(this.deliveryCharges);
        parcel.writeByte((byte) (this.isItemAvailable ? 1 : 0));
        parcel.writeString(this.assemblyMessage);
        parcel.writeString(this.assemblyChargesTitle);
        parcel.writeString(this.discount);
        parcel.writeString(this.brandName);
        parcel.writeByte((byte) (this.isGiftcard ? 1 : 0));
        // writeParcelable records a null marker when giftCardDetails is null, and readParcelable
        // then returns null.
        parcel.writeParcelable(this.giftCardDetails, i);
        parcel.writeByte((byte) (this.isRental ? 1 : 0));
        parcel.writeString(this.tenureText);
        parcel.writeString(this.tenure);
        parcel.writeString(this.warranty);
        parcel.writeString(this.codText);
        parcel.writeString(this.totalPrice);
        parcel.writeString(this.category);
        parcel.writeString(this.couponCode);
        parcel.writeByte((byte) (this.isB2b ? 1 : 0));
        parcel.writeInt(this.itemInitialQuantity);
        parcel.writeString(this.deliveryNote);
        parcel.writeString(this.deliveryLabel);
        parcel.writeString(this.assemblyLabel);
        parcel.writeString(this.deliveryDateText);
        parcel.writeString(this.trackOrderText);
        parcel.writeString(this.trackOrderLink);
        parcel.writeString(this.itemIdForCancel);
        parcel.writeByte((byte) (this.isDeliverable ? 1 : 0));
        parcel.writeByte((byte) (this.isAssemblyRequired ? 1 : 0));
        parcel.writeByte((byte) (this.isDeliveryRequired ? 1 : 0));
        // A null categoryDescent is written as a null list, and createStringArrayList returns null
        // for it.
        parcel.writeStringList(this.categoryDescent);
        parcel.writeString(this.dimension);
        parcel.writeString(this.primaryMaterial);
        parcel.writeInt(this.ratingCount);
        parcel.writeFloat(this.rating);
        parcel.writeFloat(this.discountValue);
        parcel.writeList(this.priceSummary);
        // pincode is written last, so the constructor must read it last.
        parcel.writeString(this.pincode);
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. The type of each read (byte,
     * int, float, string or list) must match its write, or every later field is misread.
     */
    public CartItemModel(Parcel parcel) {
        // This 0 is replaced by the parcelled quantity a few lines below; it only mirrors the
        // no-arg constructor.
        this.itemQuantity = 0;
        this.isPartPay = parcel.readByte() != 0;
        this.isCashPay = parcel.readByte() != 0;
        this.itemId = parcel.readString();
        this.itemName = parcel.readString();
        this.sku = parcel.readString();
        this.itemImage = parcel.readString();
        this.itemUrl = parcel.readString();
        this.availableQuantity = parcel.readInt();
        this.itemQuantity = parcel.readInt();
        this.codFlag = parcel.readInt();
        this.isFreeShipping = parcel.readByte() != 0;
        this.shipDate = parcel.readString();
        this.deliveryChargesTitle = parcel.readString();
        this.itemPrice = parcel.readFloat();
        this.offerPrice = parcel.readFloat();
        this.specialPrice = parcel.readFloat();
        this.assemblyCharges = parcel.readFloat();
        this.deliveryCharges = parcel.readFloat();
        // z is never reassigned, so the isDeliveryRequired line below evaluates to the same result
        // as readByte() != 0.
        boolean z = true;
        this.isItemAvailable = parcel.readByte() != 0;
        this.assemblyMessage = parcel.readString();
        this.assemblyChargesTitle = parcel.readString();
        this.discount = parcel.readString();
        this.brandName = parcel.readString();
        this.isGiftcard = parcel.readByte() != 0;
        // The GiftCardDetails class loader is passed so the nested Parcelable can be rebuilt.
        this.giftCardDetails = (GiftCardDetails) parcel.readParcelable(GiftCardDetails.class.getClassLoader());
        this.isRental = parcel.readByte() != 0;
        this.tenureText = parcel.readString();
        this.tenure = parcel.readString();
        this.warranty = parcel.readString();
        this.codText = parcel.readString();
        this.totalPrice = parcel.readString();
        this.category = parcel.readString();
        this.couponCode = parcel.readString();
        this.isB2b = parcel.readByte() != 0;
        this.itemInitialQuantity = parcel.readInt();
        this.deliveryNote = parcel.readString();
        this.deliveryLabel = parcel.readString();
        this.assemblyLabel = parcel.readString();
        this.deliveryDateText = parcel.readString();
        this.trackOrderText = parcel.readString();
        this.trackOrderLink = parcel.readString();
        this.itemIdForCancel = parcel.readString();
        this.isDeliverable = parcel.readByte() != 0;
        this.isAssemblyRequired = parcel.readByte() != 0;
        this.isDeliveryRequired = parcel.readByte() == 0 ? false : z;
        this.categoryDescent = parcel.createStringArrayList();
        this.dimension = parcel.readString();
        this.primaryMaterial = parcel.readString();
        this.ratingCount = parcel.readInt();
        this.rating = parcel.readFloat();
        this.discountValue = parcel.readFloat();
        // readList appends into the list it is given, so the ArrayList must exist first. The
        // result is a non-null list, which is empty when the writer had an empty list.
        this.priceSummary = new ArrayList<>();
        parcel.readList(this.priceSummary, PriceSummaryDraft.class.getClassLoader());
        // Reading pincode last mirrors the final writeString in writeToParcel.
        this.pincode = parcel.readString();
    }
}
