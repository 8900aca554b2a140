/*
 * Holds the order-listing page data that Gson reads from the JSON keys named on its fields:
 * filters, ongoing and past order sections, status color codes, and texts for titles, reorder,
 * return window, delivery address and the write-review screen. As a Parcelable, writeToParcel
 * emits the fields in a fixed sequence with presence flags before lists and sections, and
 * MyOrderMainModelCreator reads it back, builds the instance through the fifteen-argument
 * constructor, then sets orders and orderItems. hasNext and hasPrevious decide paging through
 * isFullPage.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyOrderMainModel implements Parcelable {
    @SerializedName("delivery_address_text")
    private String deliveryAddressText;

    /**
     * Null when the JSON has no "filters" key; writeToParcel then writes only a 0 flag and the
     * reader restores null, not an empty list.
     */
    @SerializedName("filters")
    private ArrayList<Filter2> filters;

    /**
     * Ongoing and past orders share the OngoingOrders type, so each carries its own limit used by
     * hasNext and hasPrevious.
     */
    @SerializedName("ongoing_orders")
    private OngoingOrders ongoingOrders;

    @SerializedName("ongoing_orders_title")
    private String ongoingOrdersTitle;

    /**
     * Each entry is parcelled through OrderStatusColorCode's own writeToParcel and CREATOR, so its
     * layout is defined there.
     */
    @SerializedName("order_status_color_code")
    private ArrayList<OrderStatusColorCode> orderStatusColorCode;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("past_orders")
    private OngoingOrders pastOrders;

    @SerializedName("past_orders_title")
    private String pastOrdersTitle;

    @SerializedName("reorder_text")
    private String reorderText;

    @SerializedName("return_window_text")
    private String returnWindowText;

    @SerializedName("write_review_header")
    private String writeReviewHeader;

    @SerializedName("write_review_page_title")
    private String writeReviewPageTitle;

    @SerializedName("write_review_placeholder")
    private String writeReviewPlaceholder;

    @SerializedName("write_review_submit_button_text")
    private String writeReviewSubmitButtonText;

    @SerializedName("write_review_terms_policy")
    private String writeReviewTermsPolicy;

    // a page's orders and the list they are merged into (OrderDetailsViewModel.fetchOrderById), keys of their own: not
    // the ongoing and past sections, or each page's ongoing orders would be added to its past ones
    @SerializedName("orders")
    private ArrayList<OrderItem2> orders;

    /**
     * Parcelled with writeList after every other field and set on the rebuilt model outside the
     * constructor, like orders.
     */
    @SerializedName("order_items")
    private ArrayList<OrderItem2> orderItems;

    public static final Creator<MyOrderMainModel> CREATOR = new MyOrderMainModelCreator();

    public final String getDeliveryAddressText() {
        return this.deliveryAddressText;
    }

    /**
     * May return null when the JSON had no filters.
     */
    public final ArrayList<Filter2> getFilters() {
        return this.filters;
    }

    /**
     * Null when the JSON had no ongoing section; hasNext then returns false.
     */
    public final OngoingOrders getOngoingOrders() {
        return this.ongoingOrders;
    }

    public final String getOngoingOrdersTitle() {
        return this.ongoingOrdersTitle;
    }

    public final ArrayList<OrderStatusColorCode> getOrderStatusColorCode() {
        return this.orderStatusColorCode;
    }

    public final OngoingOrders getPastOrders() {
        return this.pastOrders;
    }

    public final String getPastOrdersTitle() {
        return this.pastOrdersTitle;
    }

    public final String getReorderText() {
        return this.reorderText;
    }

    public final String getWriteReviewHeader() {
        return this.writeReviewHeader;
    }

    public final String getWriteReviewPageTitle() {
        return this.writeReviewPageTitle;
    }

    public final String getWriteReviewPlaceholder() {
        return this.writeReviewPlaceholder;
    }

    public final String getWriteReviewSubmitButtonText() {
        return this.writeReviewSubmitButtonText;
    }

    public final String getWriteReviewTermsPolicy() {
        return this.writeReviewTermsPolicy;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // A null list writes just a 0 flag; otherwise, after the e.c call, each Filter2 from the
        // returned iterator appends its key, type and value, and the creator expects a nonzero
        // flag and an element count ahead of these records.
        ArrayList<Filter2> filters = this.filters;
        if (filters == null) {
            out.writeInt(0);
        } else {
            Iterator filterIterator = e.c(out, 1, filters);

            while (filterIterator.hasNext()) {
                Filter2 filter = (Filter2) filterIterator.next();
                filter.writeToParcel(out, flags);
            }
        }

        // The ongoing section goes after the filters and before its title; with a null section
        // only a 0 flag is written.
        OngoingOrders ongoingOrders = this.ongoingOrders;
        if (ongoingOrders == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            ongoingOrders.writeToParcel(out, flags);
        }

        // Strings need no presence flag here because Parcel.writeString records null itself and
        // readString returns it.
        out.writeString(this.ongoingOrdersTitle);
        ArrayList<OrderStatusColorCode> orderStatusColorCode = this.orderStatusColorCode;
        if (orderStatusColorCode == null) {
            out.writeInt(0);
        } else {
            // Each OrderStatusColorCode writes its own fields with the same flags; the creator
            // reads the records back one by one in list order.
            Iterator colorIterator = e.c(out, 1, orderStatusColorCode);

            while (colorIterator.hasNext()) {
                OrderStatusColorCode colorCode = (OrderStatusColorCode) colorIterator.next();
                colorCode.writeToParcel(out, flags);
            }
        }

        // pageTitle is written after the color codes, the same spot where the creator reads it
        // before the past section.
        out.writeString(this.pageTitle);
        OngoingOrders pastOrders = this.pastOrders;
        if (pastOrders == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Past orders use the same OngoingOrders layout as the ongoing section, preceded by
            // their own flag.
            pastOrders.writeToParcel(out, flags);
        }

        // These nine strings follow the exact parameter order of the fifteen-argument constructor
        // from pastOrdersTitle onward, because the creator reads them inline as its arguments.
        out.writeString(this.pastOrdersTitle);
        out.writeString(this.reorderText);
        out.writeString(this.returnWindowText);
        out.writeString(this.deliveryAddressText);
        out.writeString(this.writeReviewPageTitle);
        out.writeString(this.writeReviewHeader);
        out.writeString(this.writeReviewPlaceholder);
        out.writeString(this.writeReviewTermsPolicy);
        out.writeString(this.writeReviewSubmitButtonText);
        // The two order lists go last, through writeList, since the creator fills them only after
        // the constructor call; a null list comes back null from readArrayList.
        out.writeList(this.orders);
        out.writeList(this.orderItems);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves out orders and orderItems, so two instances that print the same may still differ in
     * equals and hashCode.
     */
    @Override
    public final String toString() {
        return "MyOrderMainModel(filters="
                + this.filters
                + ", ongoingOrders="
                + this.ongoingOrders
                + ", ongoingOrdersTitle="
                + this.ongoingOrdersTitle
                + ", orderStatusColorCode="
                + this.orderStatusColorCode
                + ", pageTitle="
                + this.pageTitle
                + ", pastOrders="
                + this.pastOrders
                + ", pastOrdersTitle="
                + this.pastOrdersTitle
                + ", reorderText="
                + this.reorderText
                + ", returnWindowText="
                + this.returnWindowText
                + ", deliveryAddressText="
                + this.deliveryAddressText
                + ", write_review_page_title="
                + this.writeReviewPageTitle
                + ", write_review_header="
                + this.writeReviewHeader
                + ", write_review_placeholder="
                + this.writeReviewPlaceholder
                + ", write_review_terms_policy="
                + this.writeReviewTermsPolicy
                + ", write_review_submit_button_text="
                + this.writeReviewSubmitButtonText
                + ')';
    }

    public static final class MyOrderMainModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            b.m(in, "parcel");
            // Read back in the order writeToParcel writes; lists and nested values carry a 0/1 presence flag
            ArrayList<Filter2> filters;
            if (in.readInt() == 0) {
                filters = null;
            } else {
                // The count serves as both the initial capacity and the loop bound, so a list
                // written empty comes back as an empty list, not null.
                int filterCount = in.readInt();
                filters = new ArrayList<>(filterCount);

                for (int index = 0; index != filterCount; ++index) {
                    // Each Filter2 record consumes three strings, so the next read lands on the
                    // ongoing section's flag only if all filterCount records were present.
                    filters.add(Filter2.CREATOR.createFromParcel(in));
                }
            }

            OngoingOrders ongoingOrders = null;
            // Any nonzero flag means an OngoingOrders record follows; 0 leaves the section null.
            if (in.readInt() != 0) {
                ongoingOrders = OngoingOrders.CREATOR.createFromParcel(in);
            }

            // The title is read between the two flagged blocks, matching its place after
            // ongoingOrders in writeToParcel.
            String ongoingOrdersTitle = in.readString();

            ArrayList<OrderStatusColorCode> orderStatusColorCode = null;
            // Same flag, count and element sequence as the filters, but each element is built by
            // OrderStatusColorCode.CREATOR.
            if (in.readInt() != 0) {
                int colorCount = in.readInt();
                orderStatusColorCode = new ArrayList<>(colorCount);

                for (int index = 0; index != colorCount; ++index) {
                    OrderStatusColorCode colorCode = (OrderStatusColorCode) OrderStatusColorCode.CREATOR.createFromParcel(in);
                    orderStatusColorCode.add(colorCode);
                }
            }

            // pageTitle comes right after the color codes here and is passed as the fifth
            // constructor argument.
            String pageTitle = in.readString();

            OngoingOrders pastOrders = null;
            if (in.readInt() != 0) {
                // After the past section come the nine text fields, read inline below.
                pastOrders = (OngoingOrders) OngoingOrders.CREATOR.createFromParcel(in);
            }

            // Java evaluates the nine readString arguments left to right, so they fill
            // pastOrdersTitle through writeReviewSubmitButtonText in the order writeToParcel wrote
            // them; reordering the constructor parameters would silently shift texts into the
            // wrong fields.
            MyOrderMainModel model = new MyOrderMainModel(
                    filters,
                    ongoingOrders,
                    ongoingOrdersTitle,
                    orderStatusColorCode,
                    pageTitle,
                    pastOrders,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
            // orders and orderItems are read after the constructor call because it takes neither;
            // the OrderItem2 class loader lets readArrayList resolve the list elements.
            model.orders = in.readArrayList(OrderItem2.class.getClassLoader());
            model.orderItems = in.readArrayList(OrderItem2.class.getClassLoader());
            return model;
        }

        @Override
        public final Object[] newArray(int size) {
            return new MyOrderMainModel[size];
        }
    }

    /**
     * Sets every field except orders and orderItems, which stay null until assigned directly, as
     * the creator does.
     */
    public MyOrderMainModel(
            ArrayList<Filter2> filters,
            OngoingOrders ongoingOrders,
            String ongoingOrdersTitle,
            ArrayList<OrderStatusColorCode> orderStatusColorCode,
            String pageTitle,
            OngoingOrders pastOrders,
            String pastOrdersTitle,
            String reorderText,
            String returnWindowText,
            String deliveryAddressText,
            String writeReviewPageTitle,
            String writeReviewHeader,
            String writeReviewPlaceholder,
            String writeReviewTermsPolicy,
            String writeReviewSubmitButtonText) {
        this.filters = filters;
        this.ongoingOrders = ongoingOrders;
        this.ongoingOrdersTitle = ongoingOrdersTitle;
        this.orderStatusColorCode = orderStatusColorCode;
        this.pageTitle = pageTitle;
        this.pastOrders = pastOrders;
        this.pastOrdersTitle = pastOrdersTitle;
        this.reorderText = reorderText;
        this.returnWindowText = returnWindowText;
        this.deliveryAddressText = deliveryAddressText;
        this.writeReviewPageTitle = writeReviewPageTitle;
        this.writeReviewHeader = writeReviewHeader;
        this.writeReviewPlaceholder = writeReviewPlaceholder;
        this.writeReviewTermsPolicy = writeReviewTermsPolicy;
        this.writeReviewSubmitButtonText = writeReviewSubmitButtonText;
    }

    @Override
    public final int hashCode() {
        // orders and orderItems come first, then the fields in constructor order, with multiplier
        // 31, and int overflow wraps
        // silently. Example: with only writeReviewSubmitButtonText set, hash 97, every earlier
        // term is 0 and the result is 97.
        int result = this.orders == null ? 0 : this.orders.hashCode();
        // Each step multiplies the running value by 31 before adding the next field, so the same
        // value placed in a different field gives a different hash.
        result = result * 31 + (this.orderItems == null ? 0 : this.orderItems.hashCode());
        result = result * 31 + (this.filters == null ? 0 : this.filters.hashCode());
        result = result * 31 + (this.ongoingOrders == null ? 0 : this.ongoingOrders.hashCode());
        result = result * 31 + (this.ongoingOrdersTitle == null ? 0 : this.ongoingOrdersTitle.hashCode());
        result = result * 31 + (this.orderStatusColorCode == null ? 0 : this.orderStatusColorCode.hashCode());
        result = result * 31 + (this.pageTitle == null ? 0 : this.pageTitle.hashCode());
        result = result * 31 + (this.pastOrders == null ? 0 : this.pastOrders.hashCode());
        result = result * 31 + (this.pastOrdersTitle == null ? 0 : this.pastOrdersTitle.hashCode());
        result = result * 31 + (this.reorderText == null ? 0 : this.reorderText.hashCode());
        result = result * 31 + (this.returnWindowText == null ? 0 : this.returnWindowText.hashCode());
        result = result * 31 + (this.deliveryAddressText == null ? 0 : this.deliveryAddressText.hashCode());
        result = result * 31 + (this.writeReviewPageTitle == null ? 0 : this.writeReviewPageTitle.hashCode());
        result = result * 31 + (this.writeReviewHeader == null ? 0 : this.writeReviewHeader.hashCode());
        result = result * 31 + (this.writeReviewPlaceholder == null ? 0 : this.writeReviewPlaceholder.hashCode());
        result = result * 31 + (this.writeReviewTermsPolicy == null ? 0 : this.writeReviewTermsPolicy.hashCode());
        return result * 31
                + (this.writeReviewSubmitButtonText == null ? 0 : this.writeReviewSubmitButtonText.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyOrderMainModel)) {
            return false;
        } else {
            MyOrderMainModel model = (MyOrderMainModel) other;
            // Returns false at the first field whose b.f check fails; orders and orderItems are
            // compared near the end, and writeReviewSubmitButtonText decides the result only when
            // every other field has passed.
            if (!b.f(this.filters, model.filters)) {
                return false;
            } else if (!b.f(this.ongoingOrders, model.ongoingOrders)) {
                return false;
            } else if (!b.f(this.ongoingOrdersTitle, model.ongoingOrdersTitle)) {
                return false;
            } else if (!b.f(this.orderStatusColorCode, model.orderStatusColorCode)) {
                return false;
            } else if (!b.f(this.pageTitle, model.pageTitle)) {
                return false;
            } else if (!b.f(this.pastOrders, model.pastOrders)) {
                return false;
            } else if (!b.f(this.pastOrdersTitle, model.pastOrdersTitle)) {
                return false;
            } else if (!b.f(this.reorderText, model.reorderText)) {
                return false;
            } else if (!b.f(this.returnWindowText, model.returnWindowText)) {
                return false;
            } else if (!b.f(this.deliveryAddressText, model.deliveryAddressText)) {
                return false;
            } else if (!b.f(this.writeReviewPageTitle, model.writeReviewPageTitle)) {
                return false;
            } else if (!b.f(this.writeReviewHeader, model.writeReviewHeader)) {
                return false;
            } else if (!b.f(this.writeReviewPlaceholder, model.writeReviewPlaceholder)) {
                return false;
            } else if (!b.f(this.writeReviewTermsPolicy, model.writeReviewTermsPolicy)) {
                return false;
            } else if (!b.f(this.orders, model.orders)) {
                return false;
            } else if (!b.f(this.orderItems, model.orderItems)) {
                return false;
            } else {
                return b.f(this.writeReviewSubmitButtonText, model.writeReviewSubmitButtonText);
            }
        }
    }

    /**
     * Every field starts null; Gson fills those whose JSON keys are present.
     */
    public MyOrderMainModel() {}

    /**
     * Returns the list itself, so changes a caller makes to it are seen by this model.
     */
    public final ArrayList<OrderItem2> getOrders() {
        return this.orders;
    }

    public final ArrayList<OrderItem2> getOrderItems() {
        return this.orderItems;
    }

    /** True when the ongoing section came back as a full page, so a next page may follow. */
    public final boolean hasNext() {
        return isFullPage(this.ongoingOrders);
    }

    /** True when the past section came back as a full page, so older orders may follow. */
    public final boolean hasPrevious() {
        return isFullPage(this.pastOrders);
    }

    /**
     * Requires a positive limit, so a section with limit 0 is never full; with limit 10, ten or
     * more orders give true and seven give false, as does a missing section or order list.
     */
    private static boolean isFullPage(OngoingOrders section) {
        return section != null && section.getOrderData() != null && section.getLimit() > 0
                && section.getOrderData().size() >= section.getLimit();
    }
}
