/*
 * Carries a guest order-tracking response filled by Gson: an order id, a list of product details
 * and a list of timeline entries. Parcelable is implemented by hand: writeToParcel emits the
 * product list, then the timeline list, then the order id, and the nested creator reads the same
 * three parts in that order. Each element is delegated to its own model's writeToParcel and
 * CREATOR. Each list is preceded by a presence flag, so a null list comes back null rather than
 * empty.
 */
package com.app.pepperfry.trackyourorder.guestform.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.trackyourorder.item.models.TyoItemTimelineModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GuestFormResponseModel implements Parcelable {

    @SerializedName("product_details")
    private ArrayList<GuestFormProductDetailsModel> productDetails;
    @SerializedName("timeline")
    private ArrayList<TyoItemTimelineModel> timeline;
    @SerializedName("order_id")
    private String orderId;

    /**
     * Leaves all three fields null for Gson to fill.
     */
    public GuestFormResponseModel() {
        this.productDetails = null;
        this.timeline = null;
        this.orderId = null;
    }

    @Override
    public String toString() {
        return "GuestTyoFormResponseModel(productDetails=" + productDetails + ", timeline=" + timeline + ", orderId=" + orderId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null list is written as 0; otherwise as 1, its size and then its items.
        ArrayList<GuestFormProductDetailsModel> details = productDetails;
        // Trace: a list of two products writes 1, then 2, then each product's four strings. An
        // empty list writes 1 and 0 with no items, and reads back as an empty list, not null.
        if (details == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(details.size());
            Iterator<GuestFormProductDetailsModel> detailsIterator = details.iterator();
            while (detailsIterator.hasNext()) {
                GuestFormProductDetailsModel guestFormProductDetailsModel = detailsIterator.next();
                // Each element writes itself inline with no class name, so the reader must know
                // the element type and use that type's CREATOR.
                guestFormProductDetailsModel.writeToParcel(parcel, flags);
            }
        }
        // The timeline uses the same flag, size, items layout, written only after the whole
        // product list so the reader can consume both lists in sequence.
        ArrayList<TyoItemTimelineModel> timelineList = timeline;
        if (timelineList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(timelineList.size());
            Iterator<TyoItemTimelineModel> timelineIterator = timelineList.iterator();
            while (timelineIterator.hasNext()) {
                TyoItemTimelineModel tyoItemTimelineModel = timelineIterator.next();
                tyoItemTimelineModel.writeToParcel(parcel, flags);
            }
        }

        // The order id goes last, and createFromParcel reads it only after both lists.
        parcel.writeString(this.orderId);
    }

    public ArrayList<GuestFormProductDetailsModel> getProductDetails() {
        return productDetails;
    }

    /**
     * Stores the given lists by reference; the creator passes in the lists it has just built.
     */
    public GuestFormResponseModel(ArrayList<GuestFormProductDetailsModel> list, ArrayList<TyoItemTimelineModel> list2, String string) {
        this.productDetails = list;
        this.timeline = list2;
        this.orderId = string;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof GuestFormResponseModel))
            return false;
        GuestFormResponseModel guestFormResponseModel = (GuestFormResponseModel) obj;
        // List comparison goes element by element through each element's equals, and element order
        // matters.
        if (!Objects.equals(this.productDetails, guestFormResponseModel.productDetails))
            return false;
        if (!Objects.equals(this.timeline, guestFormResponseModel.timeline))
            return false;
        if (!Objects.equals(this.orderId, guestFormResponseModel.orderId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (productDetails*31 + timeline)*31 + orderId, with null fields counting as 0.
        // With both lists null and orderId "a", the result is 97.
        int result = (this.productDetails == null ? 0 : this.productDetails.hashCode()) * 31;
        result = (result + (this.timeline == null ? 0 : this.timeline.hashCode())) * 31;
        result += (this.orderId == null ? 0 : this.orderId.hashCode());
        return result;
    }


    public static final Creator<GuestFormResponseModel> CREATOR = new ResponseModelCreator();

    public static final class ResponseModelCreator implements Creator<GuestFormResponseModel> {

        public GuestFormResponseModel createFromParcel(Parcel parcel) {
            List<GuestFormProductDetailsModel> arrayList = null;
            // A zero flag means the writer had a null list, so arrayList stays null and no size is
            // read.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // The list is presized to the written count, and the loop then reads exactly that
                // many products, each consuming its four strings.
                arrayList = new ArrayList<GuestFormProductDetailsModel>(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList.add(GuestFormProductDetailsModel.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }

            List<TyoItemTimelineModel> arrayList2 = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList2 = new ArrayList<TyoItemTimelineModel>(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList2.add(TyoItemTimelineModel.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }

            // The order id is read only after both lists, matching the write order.
            String string = parcel.readString();
            // These casts hold because both locals are only ever assigned null or a new ArrayList.
            return new GuestFormResponseModel((ArrayList<GuestFormProductDetailsModel>) arrayList,
                    (ArrayList<TyoItemTimelineModel>) arrayList2, string);
        }

        public GuestFormResponseModel[] newArray(int size) {

            return new GuestFormResponseModel[size];
        }
    }
}
