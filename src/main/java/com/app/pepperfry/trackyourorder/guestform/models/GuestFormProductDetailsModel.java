/*
 * Holds one product row of a guest order-tracking response, with Gson filling the four string
 * fields from the annotated JSON keys and OrderItemAdapter reading them through the getters.
 * Parcelable support writes the fields as four strings, and the nested creator reads them back in
 * the same order through the four-argument constructor. equals and hashCode both cover all four
 * fields, and a null field counts as a value of its own.
 */
package com.app.pepperfry.trackyourorder.guestform.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GuestFormProductDetailsModel implements Parcelable {

    @SerializedName("delivery_status")
    private String deliveryStatus;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("item_id")
    private String itemId;

    /**
     * Leaves every field null so Gson has a no-argument instance to fill by reflection.
     */
    public GuestFormProductDetailsModel() {
        this.deliveryStatus = null;
        this.name = null;
        this.imageUrl = null;
        this.itemId = null;
    }

    @Override
    public String toString() {
        return "GuestTyoItemProductDetailsModel(deliveryStatus=" + deliveryStatus +
                ", name=" + name + ", imageUrl=" + imageUrl + ", itemId=" + itemId + ')';
    }


    public GuestFormProductDetailsModel(String deliveryStatus, String name,
                                        String imageUrl, String itemId) {
        this.deliveryStatus = deliveryStatus;
        this.name = name;
        this.imageUrl = imageUrl;
        this.itemId = itemId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof GuestFormProductDetailsModel))
            return false;
        GuestFormProductDetailsModel guestFormProductDetailsModel = (GuestFormProductDetailsModel) obj;
        if (!Objects.equals(this.deliveryStatus, guestFormProductDetailsModel.deliveryStatus))
            return false;
        if (!Objects.equals(this.name, guestFormProductDetailsModel.name))
            return false;
        if (!Objects.equals(this.imageUrl, guestFormProductDetailsModel.imageUrl))
            return false;
        if (!Objects.equals(this.itemId, guestFormProductDetailsModel.itemId))
            return false;
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null field counting as 0:
     * ((deliveryStatus*31 + name)*31 + imageUrl)*31 + itemId. For example, deliveryStatus "a"
     * (hash 97) with the rest null gives 3007, then 93217, then 2889727.
     */
    @Override
    public int hashCode() {
        int result = (this.deliveryStatus == null ? 0 : this.deliveryStatus.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        result += (this.itemId == null ? 0 : this.itemId.hashCode());
        return result;
    }

    /**
     * The write order here must match the read order in createFromParcel. Adding, removing or
     * reordering a field means changing both together, or values land in the wrong fields after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.deliveryStatus);
        parcel.writeString(this.name);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.itemId);
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. GuestFormResponseModel
     * also calls it directly for each nested product.
     */
    public static final Creator<GuestFormProductDetailsModel> CREATOR = new ProductDetailsModelCreator();

    public static final class ProductDetailsModelCreator implements Creator<GuestFormProductDetailsModel> {
        @Override
        public GuestFormProductDetailsModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill deliveryStatus, name,
            // imageUrl and itemId in the order writeToParcel wrote them.
            return new GuestFormProductDetailsModel(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public GuestFormProductDetailsModel[] newArray(int size) {
            return new GuestFormProductDetailsModel[size];
        }
    }
}
