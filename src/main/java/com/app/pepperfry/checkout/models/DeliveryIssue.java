/*
 * Model for one delivery issue, filled by Gson from JSON and written to and read from an Android
 * Parcel. The parcel constructor and writeToParcel must agree on one order: header, then the
 * product list, then the flag. CREATOR sends every unparceling through that constructor.
 */
package com.app.pepperfry.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class for delivery issues: a header message, a serviceability alert and the affected products.
 * The serviceability alert is not written to a parcel.
 */
public final class DeliveryIssue implements Parcelable {

    @SerializedName("header")
    private String header;

    @SerializedName("serviceability_alert")
    private String serviceabilityAlert;

    @SerializedName("products")
    private ArrayList<DeliveryIssueItem> products;

    /**
     * Public and mutable, defaulting to false; it survives a parcel round trip as an int.
     */
    public boolean flagged = false;

    public DeliveryIssue() {}

    /** The message shown for the issue: its header. */
    public final String getMessage() {
        return header;
    }

    /**
     * Reads in the exact order writeToParcel writes, so serviceabilityAlert is null after
     * unparceling.
     */
    public DeliveryIssue(Parcel in) {
        header = in.readString();
        // readList adds into an existing list, so the list is created first.
        products = new ArrayList<>();
        in.readList(products, DeliveryIssueItem.class.getClassLoader());
        // Any stored value other than 1 reads back as false.
        flagged = in.readInt() == 1;
    }

    public static final Creator<DeliveryIssue> CREATOR = new Creator<DeliveryIssue>() {
        @Override
        public DeliveryIssue createFromParcel(Parcel in) {
            return new DeliveryIssue(in);
        }

        @Override
        public DeliveryIssue[] newArray(int size) {
            return new DeliveryIssue[size];
        }
    };

    public String getServiceabilityAlert(){
        return serviceabilityAlert;
    }

    public String getHeader() {
        return header;
    }


    public ArrayList<DeliveryIssueItem> getProducts() {
        return products;
    }

    public void setServiceabilityAlert(String serviceabilityAlert) {
        this.serviceabilityAlert = serviceabilityAlert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeList(products);
        dest.writeInt(flagged ? 1 : 0);
    }
}
