/*
 * Represents one page-sized section of orders: the JSON "limit", the "orderCount" string and the
 * "orderData" list of OrderItem2. MyOrderMainModel holds two of these, for ongoing and past
 * orders, and compares the size of orderData with limit to decide whether more may follow. As a
 * Parcelable it writes limit, then orderCount, then a presence flag and the orders, and
 * OngoingOrdersCreator reads them back in that same sequence.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public final class OngoingOrders implements Parcelable {
    /**
     * 0 when Gson finds no "limit" key, which MyOrderMainModel treats as never full.
     */
    @SerializedName("limit")
    private int limit;

    @SerializedName("orderCount")
    private String orderCount;

    @SerializedName("orderData")
    private ArrayList<OrderItem2> orderData;

    public static final Creator<OngoingOrders> CREATOR = new OngoingOrdersCreator();

    public final int getLimit() {
        return this.limit;
    }

    public final String getOrderCount() {
        return this.orderCount;
    }

    public final ArrayList<OrderItem2> getOrderData() {
        return this.orderData;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // limit goes first, as an int with no flag, since a primitive can't be null; the creator
        // reads it before anything else.
        out.writeInt(this.limit);
        out.writeString(this.orderCount);
        ArrayList<OrderItem2> orderData = this.orderData;
        if (orderData == null) {
            out.writeInt(0);
        } else {
            // Each OrderItem2 writes itself with the same flags; the creator expects a nonzero
            // flag, an element count, and then that many OrderItem2 records.
            Iterator iterator = e.c(out, 1, orderData);

            while (iterator.hasNext()) {
                OrderItem2 orderItem = (OrderItem2) iterator.next();
                orderItem.writeToParcel(out, flags);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "OngoingOrders(limit=" + this.limit + ", orderCount=" + this.orderCount + ", orderData=" + this.orderData + ')';
    }

    public static final class OngoingOrdersCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            b.m(in, "parcel");
            int limit = in.readInt();
            String orderCount = in.readString();
            ArrayList<OrderItem2> orderData = null;
            if (in.readInt() != 0) {
                // size serves as both the capacity and the loop bound, so an empty list
                // round-trips as empty and a missing one as null.
                int size = in.readInt();
                orderData = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    orderData.add((OrderItem2) OrderItem2.CREATOR.createFromParcel(in));
                }
            }

            return new OngoingOrders(limit, orderCount, orderData);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OngoingOrders[size];
        }
    }

    public OngoingOrders(int limit, String orderCount, ArrayList<OrderItem2> orderData) {
        this.limit = limit;
        this.orderCount = orderCount;
        this.orderData = orderData;
    }

    @Override
    public final int hashCode() {
        // With limit 10 and both references null: 10 * 31 = 310, then (310 + 0) * 31 = 9610, plus
        // 0 gives 9610.
        int result = this.limit * 31;
        result = (result + (this.orderCount == null ? 0 : this.orderCount.hashCode())) * 31;
        ArrayList<OrderItem2> orderData = this.orderData;
        int dataHash;
        if (orderData == null) {
            dataHash = 0;
        } else {
            dataHash = orderData.hashCode();
        }

        return result + dataHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OngoingOrders)) {
            return false;
        } else {
            OngoingOrders orders = (OngoingOrders) other;
            // limit is an int and is compared directly; the two references go through b.f,
            // orderCount before orderData.
            if (this.limit != orders.limit) {
                return false;
            } else if (!b.f(this.orderCount, orders.orderCount)) {
                return false;
            } else {
                return b.f(this.orderData, orders.orderData);
            }
        }
    }

    /**
     * limit starts at 0 and both references start null until Gson fills them.
     */
    public OngoingOrders() {}
}
