/*
 * Model of one product affected by a delivery issue, filled by Gson from JSON or rebuilt from a
 * Parcel. Ten values go through the constructor, while category is assigned separately, only by
 * Gson or by createFromParcel. writeToParcel and DeliveryIssueItemCreator must use the same field
 * order. equals, hashCode and toString cover the ten constructor values but not category.
 */
package com.app.pepperfry.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class DeliveryIssueItem implements Parcelable {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "image")
    private String image;

   @SerializedName(value = "brands_name")
    private final String brandsName;

    @SerializedName(value = "item_status")
    private final String itemStatus;

    @SerializedName("id")
    private String itemId;

    @SerializedName("price")
    private int price;

    /**
     * Filled from the constructor's saving argument.
     */
    @SerializedName(value = "save_percent")
    private final int savePercent;

    @SerializedName(value = "mrp")
    private final int mrp;

    @SerializedName(value = "qty")
    private final int qty;

    @SerializedName(value = "position")
    private final int position;
    /**
     * Not final and outside the constructor, so createFromParcel assigns it after building the
     * item.
     */
    @SerializedName("category")
    private String category;

    /**
     * Parameter order is the order in which createFromParcel reads values from the parcel, so
     * reordering the parameters breaks unparceling.
     */
    public DeliveryIssueItem(String itemId, String name, String image, int price, int saving, int mrp, String brandsName,
                             int qty, int position, String itemStatus) {
        this.itemId = itemId;
        this.name = name;
        this.image = image;
        this.price = price;
        this.savePercent = saving;
        this.mrp = mrp;
        this.brandsName = brandsName;
        this.qty = qty;
        this.position = position;
        this.itemStatus = itemStatus;
    }

    /**
     * Gives null strings and zero numbers, with category also left null.
     */
    public DeliveryIssueItem(){
        this(null,null,null,0,0,0,
                null,0,0,null);
    }

    /**
     * Returns the same itemId as getItemId.
     */
    final public String getItemKey(){
        return itemId;
    }

    final public String getItemId() {return itemId;}

    final public String getImage() {

        return image;
    }

    final public String getName() {

        return name;
    }

    final public int getPrice() {
        return price;
    }

    final public int getSavePercent(){
        return savePercent;
    }

    final public String getBrandsName() {
        return brandsName;
    }


    public final int getMrp(){
        return mrp;
    }

    final public int getQty(){ return qty;}

    final public int getPosition(){ return position; }

    public final String getCategory() { return category; }

    public final String getItemStatus(){
        return itemStatus;
    }

    /**
     * Checks the ten constructor values one by one and returns false at the first mismatch.
     * Category is not compared, so two items that differ only in category are equal.
     */
    @Override
    final public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof DeliveryIssueItem)) {
            return false;
        }

        DeliveryIssueItem asOtherDeliveryIssueItemModel = (DeliveryIssueItem) other;

        if (!b.f(itemId, asOtherDeliveryIssueItemModel.itemId)) {
            return false;
        }

        if (!b.f(name, asOtherDeliveryIssueItemModel.name)) {
            return false;
        }

        if (!b.f(image, asOtherDeliveryIssueItemModel.image)) {
            return false;
        }

        if (price != asOtherDeliveryIssueItemModel.price) {
            return false;
        }

        if (savePercent != asOtherDeliveryIssueItemModel.savePercent) {
            return false;
        }

        if (mrp != asOtherDeliveryIssueItemModel.mrp) {
            return false;
        }

        if (!b.f(brandsName, asOtherDeliveryIssueItemModel.brandsName)) {
            return false;
        }

        if(qty != asOtherDeliveryIssueItemModel.qty){
            return false;
        }

        if(position != asOtherDeliveryIssueItemModel.position){
            return false;
        }

        if (!b.f(itemStatus, asOtherDeliveryIssueItemModel.itemStatus)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the same ten values as equals, in field order, multiplying by 31 at each step; a null
     * string adds 0. Example: with price 1 and every other value null or zero, the result is 31^6
     * = 887503681, and larger inputs wrap around on int overflow.
     */
    @Override
    final public int hashCode() {
        int hashCode = 0;

        hashCode = 31 * hashCode + (itemId == null ? 0 : itemId.hashCode());

        hashCode = 31 * hashCode + (name == null ? 0 : name.hashCode());

        hashCode = 31 * hashCode + (image == null ? 0 : image.hashCode());

        hashCode = 31 * hashCode + price;

        hashCode = 31 * hashCode + savePercent;

        hashCode = 31 * hashCode + mrp;

        hashCode = 31 * hashCode + (brandsName == null ? 0 : brandsName.hashCode());

        hashCode = 31 * hashCode + qty;

        hashCode = 31 * hashCode + position;

        hashCode = 31 * hashCode + (itemStatus == null ? 0 : itemStatus.hashCode());

        return hashCode;
    }

    /**
     * Labels the output DeliveryIssueItemModel and leaves out category.
     */
    @Override
    final public String toString() {
        return "DeliveryIssueItemModel(itemId=" + itemId + ", name=" + name + ", image=" + image + ", " +
                "price=" + price + ", savePercent=" + savePercent + ", mrp=" + mrp + ", brandsName=" + brandsName + "," +
                " qty=" + qty + ", position=" + position + ", itemStatus=" + itemStatus + ")";
    }

    @Override
    final public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values: the ten in constructor-parameter order, then category last, which the
     * creator reads back separately.
     */
    @Override
    final public void writeToParcel(final Parcel parcel, final int flags) {
        b.m(parcel, "parcel");
        parcel.writeString(itemId);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeInt(price);
        parcel.writeInt(savePercent);
        parcel.writeInt(mrp);
        parcel.writeString(brandsName);
        parcel.writeInt(qty);
        parcel.writeInt(position);
        parcel.writeString(itemStatus);
        parcel.writeString(category);

    }

    /**
     * Implements the raw Creator type, so both methods are typed with Object.
     */
    public static final class DeliveryIssueItemCreator implements Creator {

        @Override
        final public Object createFromParcel(final Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads take values from the parcel
            // in the order writeToParcel wrote them.
            DeliveryIssueItem item = new DeliveryIssueItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readString());
            // Category is last in the parcel, so it is read after the constructor values.
            item.category = parcel.readString();
            return item;
        }

        @Override
        final public Object[] newArray(final int size) {
            return new DeliveryIssueItem[size];
        }
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel a Parcelable class.
     */
    public static final DeliveryIssueItemCreator CREATOR = new DeliveryIssueItemCreator();
}
