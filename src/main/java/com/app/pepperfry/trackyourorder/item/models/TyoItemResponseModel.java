/*
 * Wraps the response for one tracked item: product details, a list of timeline entries and an
 * order id read from JSON through the serialized names, plus an attributes map that has no
 * serialized name and that the constructor starts empty. As a Parcelable it writes a presence flag
 * before the details, a flag before the list, and then the id, and CREATOR reads them back in that
 * same sequence. Each nested object is handed to that object's own writeToParcel and CREATOR.
 * equals, hashCode and toString use only the three serialized fields.
 */
package com.app.pepperfry.trackyourorder.item.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TyoItemResponseModel implements Parcelable {
    @SerializedName("product_details")
    private TyoItemProductDetailsModel productDetails;
    @SerializedName("timeline")
    private ArrayList<TyoItemTimelineModel> timeline;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Not part of equals, hashCode, toString or the parcel, so an object rebuilt by CREATOR gets a
     * fresh empty map from the constructor and loses whatever entries this map held.
     */
    @ParseField
    public HashMap<String,String> attributes;

    public TyoItemResponseModel() {
        this(null, null, null);
    }

    @Override
    public String toString() {
        return new StringBuilder("TyoItemResponseModel(productDetails=").append(productDetails)
                .append(", timeline=").append(timeline).append(", orderId=").append(orderId).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        TyoItemProductDetailsModel details = productDetails;
        // An int 0 marks a null details object, and 1 means the details' own fields follow;
        // createFromParcel checks the same flag before reading them.
        if (details == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            details.writeToParcel(out, flags);
        }
        ArrayList<TyoItemTimelineModel> timeline = this.timeline;
        // For a null list only a 0 is written. For a non-null list, createFromParcel expects a
        // nonzero flag, then the size, then each entry as written by
        // TyoItemTimelineModel.writeToParcel.
        if (timeline == null) {
            out.writeInt(0);
        } else {
            Iterator it = e.c(out, 1, timeline);
            while (it.hasNext()) {
                ((TyoItemTimelineModel) it.next()).writeToParcel(out, flags);
            }
        }
        // Written last because createFromParcel reads it only after the details and the list.
        out.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TyoItemResponseModel)) {
            return false;
        }
        TyoItemResponseModel other = (TyoItemResponseModel) o;
        if (!b.f(productDetails, other.productDetails)) {
            return false;
        }
        if (!b.f(timeline, other.timeline)) {
            return false;
        }
        if (!b.f(orderId, other.orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TyoItemProductDetailsModel productDetails = this.productDetails;
        // Uses the same 31-multiplier scheme as the nested models, with null fields as 0, so an
        // object whose three fields are all null hashes to 0.
        int result = (productDetails == null ? 0 : productDetails.hashCode()) * 31;
        ArrayList<TyoItemTimelineModel> timeline = this.timeline;
        result = (result + (timeline == null ? 0 : timeline.hashCode())) * 31;
        String orderId = this.orderId;
        return result + (orderId != null ? orderId.hashCode() : 0);
    }

    public static final Creator<TyoItemResponseModel> CREATOR = new Creator<TyoItemResponseModel>() {
        @Override
        public TyoItemResponseModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            ArrayList<TyoItemTimelineModel> arrayList;
            // Reads follow the write order: first the details flag and fields, then the list, then
            // the id.
            TyoItemProductDetailsModel tyoItemProductDetailsModel = parcel.readInt() == 0 ?
                    null : TyoItemProductDetailsModel.CREATOR.createFromParcel(parcel);

            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                // Presized to the count that was read. A count of 0 skips the loop and yields an
                // empty list, which stays distinct from the null case above.
                arrayList = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    // reads one timeline entry into the list and advances the index
                    i = androidx.room.i.b(TyoItemTimelineModel.CREATOR, parcel, arrayList, i, 1);
                }
            }
            // The id is read here, after the list has been consumed, which matches its position as
            // the last value written.
            return new TyoItemResponseModel(tyoItemProductDetailsModel, arrayList, parcel.readString());
        }

        @Override
        public TyoItemResponseModel[] newArray(int size) {
            return new TyoItemResponseModel[size];
        }
    };

    public TyoItemResponseModel(TyoItemProductDetailsModel productDetails, ArrayList<TyoItemTimelineModel> timeline, String orderId) {
        this.productDetails = productDetails;
        this.timeline = timeline;
        this.orderId = orderId;
        // Every construction, including the no-argument one and the one in CREATOR, gets its own
        // new empty map.
        this.attributes = new HashMap<String, String>();

    }

    public TyoItemProductDetailsModel getProductDetails() {
        return productDetails;
    }

    /**
     * Returns the list held by this object rather than a copy, so changes through it also change
     * this object's equals and hashCode.
     */
    public ArrayList<TyoItemTimelineModel> getTimeline() {
        return timeline;
    }
}
