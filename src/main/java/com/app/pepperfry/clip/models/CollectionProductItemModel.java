/*
 * Product tile data read from JSON that can also travel between Android components as a
 * Parcelable. writeToParcel writes nine fields in a fixed order and then count with a presence
 * flag, and ProductCreator reads them back in exactly that order, so a change to one side must be
 * mirrored on the other. equals and hashCode cover all ten fields, count included.
 */
package com.app.pepperfry.clip.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CollectionProductItemModel implements Parcelable {

    public static final Parcelable.Creator<CollectionProductItemModel> CREATOR = new ProductCreator();

    public static final class ProductCreator implements Parcelable.Creator<CollectionProductItemModel> {

        @Override
        public CollectionProductItemModel createFromParcel(Parcel parcel) {
            ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in constructor order:
            // entityId, name, price, image, productUrl, tse, url, specialPrice, youSave, then the
            // flag; a flag of 1 followed by 5 gives count 5, while a flag of 0 gives null and
            // reads nothing more.
            return new CollectionProductItemModel(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public CollectionProductItemModel[] newArray(int i) {
            return new CollectionProductItemModel[i];
        }
    }

    @SerializedName("entity_id")
    private String entityId = null;
    @SerializedName("name")
    private String name = null;
    /**
     * A primitive float, so a missing price stays 0.0f rather than null.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("image")
    private String image = null;
    @SerializedName("product_url")
    private String productUrl = null;
    @SerializedName("tse")
    private String tse = null;
    @SerializedName("url")
    private String url = null;
    @SerializedName("special_price")
    private String specialPrice = null;
    @SerializedName("you_save")
    private String youSave;
    /**
     * Public and mutable, and without a SerializedName key, unlike the other fields.
     */
    public Integer count = null;

    public void writeToParcel(Parcel parcel, int i) {
        Integer num;
        ch.qos.logback.core.pattern.util.b.m(parcel, "out");
        parcel.writeString(this.entityId);
        parcel.writeString(this.name);
        parcel.writeFloat(this.price);
        parcel.writeString(this.image);
        parcel.writeString(this.productUrl);
        parcel.writeString(this.tse);
        parcel.writeString(this.url);
        parcel.writeString(this.specialPrice);
        parcel.writeString(this.youSave);
        Integer num2 = this.count;
        // A leading 1 marks a present count; a lone 0 marks null
        if (num2 == null) {
            num = 0;
        } else {
            parcel.writeInt(1);
            num = num2.intValue();
        }
        // Writes either the 0 flag or the value itself, so a present count of 0 still takes two
        // ints, 1 then 0, and is read back as 0, not null.
        parcel.writeInt(num);
    }

    public final String getImage() {
        return this.image;
    }

    public final String getProductUrl() {
        return this.productUrl;
    }

    public final String getTse() {
        return this.tse;
    }

    public String toString() {
        String str = this.entityId;
        String str2 = this.name;
        float f = this.price;
        String str3 = this.image;
        String str4 = this.productUrl;
        String str5 = this.tse;
        String str6 = this.url;
        String str7 = this.specialPrice;
        String str8 = this.youSave;
        return "CollectionProductItemModel(id=" + str + ", name=" + str2 + ", price=" + f + ", image=" + str3 + ", product_url=" + str4 + ", tse=" + str5 + ", url=" + str6 + ", specialPrice=" + str7 + ", youSave=" + str8 + ", count=" + this.count + ')';
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionProductItemModel) {
                CollectionProductItemModel collectionProductItemModel = (CollectionProductItemModel) obj;
                // price is compared as boxed Float, so equality follows Float.equals: NaN equals
                // NaN, while 0.0f and -0.0f differ.
                if (ch.qos.logback.core.pattern.util.b.f(this.entityId, collectionProductItemModel.entityId) && ch.qos.logback.core.pattern.util.b.f(this.name, collectionProductItemModel.name) && ch.qos.logback.core.pattern.util.b.f(Float.valueOf(this.price), Float.valueOf(collectionProductItemModel.price)) && ch.qos.logback.core.pattern.util.b.f(this.image, collectionProductItemModel.image) && ch.qos.logback.core.pattern.util.b.f(this.productUrl, collectionProductItemModel.productUrl) && ch.qos.logback.core.pattern.util.b.f(this.tse, collectionProductItemModel.tse) && ch.qos.logback.core.pattern.util.b.f(this.url, collectionProductItemModel.url) && ch.qos.logback.core.pattern.util.b.f(this.specialPrice, collectionProductItemModel.specialPrice) && ch.qos.logback.core.pattern.util.b.f(this.youSave, collectionProductItemModel.youSave) && ch.qos.logback.core.pattern.util.b.f(this.count, collectionProductItemModel.count)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.entityId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        // Uses floatToIntBits for price, the same bit comparison Float.equals uses, so equal
        // objects always hash alike.
        int floatToIntBits = (Float.floatToIntBits(this.price) + ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        String str3 = this.image;
        int hashCode2 = (floatToIntBits + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.productUrl;
        int hashCode3 = (hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.tse;
        int hashCode4 = (hashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.url;
        int hashCode5 = (hashCode4 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.specialPrice;
        int hashCode6 = (hashCode5 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.youSave;
        int hashCode7 = (hashCode6 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num = this.count;
        if (num != null) {
            i = num.hashCode();
        }
        // A null count adds 0 and is folded in last without a further multiply.
        return hashCode7 + i;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order matches the parcel read order used by ProductCreator.
     */
    public CollectionProductItemModel(String entityId, String name, float price, String image, String productUrl, String tse, String url, String specialPrice, String youSave, Integer count) {
        this.entityId = entityId;
        this.name = name;
        this.price = price;
        this.image = image;
        this.productUrl = productUrl;
        this.tse = tse;
        this.url = url;
        this.specialPrice = specialPrice;
        this.youSave = youSave;
        this.count = count;
    }

    /**
     * Leaves the strings and count null and price 0.0f until Gson or the caller fills them.
     */
    public CollectionProductItemModel() {
    }
}
