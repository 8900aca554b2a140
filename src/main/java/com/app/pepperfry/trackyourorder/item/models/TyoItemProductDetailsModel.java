/*
 * Holds the four text fields of an ordered item's product details, which Gson fills from JSON
 * through the serialized names, and lets the object pass between Android components as a
 * Parcelable. writeToParcel writes the four strings in a fixed order, and CREATOR reads them back
 * in that same order through the four-argument constructor, so the two must always be changed
 * together. equals and hashCode both cover all four fields, so two objects with the same values
 * compare equal and hash alike.
 */
package com.app.pepperfry.trackyourorder.item.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TyoItemProductDetailsModel implements Parcelable {
    @SerializedName("delivery_status")
    private String deliveryStatus;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("order_status")
    private String orderStatus;


    /**
     * Leaves every field null, so each getter can return null until Gson or the other constructor
     * supplies values.
     */
    public TyoItemProductDetailsModel() {
        this(null,null,null,null);
    }

    @Override
    public String toString() {
        return new StringBuilder("TyoItemProductDetailsModel(deliveryStatus=")
                .append(deliveryStatus).append(", name=").append(name).append(", imageUrl=").append(imageUrl)
                .append(", orderStatus=").append(orderStatus).append(')').toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TyoItemProductDetailsModel)) {
            return false;
        }
        TyoItemProductDetailsModel other = (TyoItemProductDetailsModel) o;
        if (!b.f(deliveryStatus, other.deliveryStatus)) {
            return false;
        }
        if (!b.f(name, other.name)) {
            return false;
        }
        if (!b.f(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!b.f(orderStatus, other.orderStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deliveryStatus = this.deliveryStatus;
        // Each null field counts as 0, and the running total is multiplied by 31 before the next
        // field is added. For example, with only orderStatus set, the three earlier steps stay at
        // 0 and the result is just orderStatus.hashCode().
        int result = (deliveryStatus == null ? 0 : deliveryStatus.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String orderStatus = this.orderStatus;
        return result + (orderStatus != null ? orderStatus.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // This write order must match the read order in CREATOR.createFromParcel; adding a field
        // means adding it at the same position in both places.
        out.writeString(deliveryStatus);
        out.writeString(name);
        out.writeString(imageUrl);
        out.writeString(orderStatus);
    }

    public static final Parcelable.Creator<TyoItemProductDetailsModel> CREATOR = new Creator<TyoItemProductDetailsModel>() {
        @Override
        public TyoItemProductDetailsModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads land in deliveryStatus,
            // name, imageUrl and orderStatus, the order in which writeToParcel wrote them.
            return new TyoItemProductDetailsModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public TyoItemProductDetailsModel[] newArray(int size) {
            return new TyoItemProductDetailsModel[size];
        }
    };

    public TyoItemProductDetailsModel(String deliveryStatus, String name, String imageUrl, String orderStatus) {
        this.deliveryStatus = deliveryStatus;
        this.name = name;
        this.imageUrl = imageUrl;
        this.orderStatus = orderStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
