/*
 * Carries a coupon's amount, cashback amount, code and label, read from JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and CouponCreator.createFromParcel
 * follow one layout. Each nullable Integer is written as a presence int (0 or 1), followed by its
 * value only when present, and then code and label are written as strings. Both sides must keep
 * exactly this order. equals and hashCode cover all four fields.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Data class for coupon
 *
 * @property amount amount
 * @property cashbackAmount cashback amount
 * @property code code
 * @property label label
 */
public final class Coupon implements Parcelable {
    /**
     * Returning 0 signals that the parcel holds no file descriptors or other special objects.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Coupon> CREATOR = new CouponCreator();

    @SerializedName("amount")
    private final Integer amount;

    @SerializedName("cashback_amount")
    private final Integer cashbackAmount;

    @SerializedName("code")
    private final String code;

    @SerializedName("label")
    private final String label;

    /**
     * Creates a coupon with zero amounts and no code or label.
     */
    public Coupon() {
        // The amounts become 0 rather than null, so such a coupon parcels as 1, 0, 1, 0 followed
        // by two null strings.
        this(0, 0, null, null);
    }

    public Integer getAmount() {
        return this.amount;
    }

    public Integer getCashbackAmount() {
        return this.cashbackAmount;
    }

    public String getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    @Override public String toString() {
        return "Coupon(amount=" + amount + ", cashbackAmount=" + cashbackAmount + ", code=" + code + ", label=" + label + ')';
    }

    public Coupon(Integer amount, Integer cashbackAmount, String code, String label) {
        this.amount = amount;
        this.cashbackAmount = cashbackAmount;
        this.code = code;
        this.label = label;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Coupon)) return false;

        Coupon coupon = (Coupon) obj;

        if (!b.f(amount, coupon.amount)) return false;
        if (!b.f(cashbackAmount, coupon.cashbackAmount)) return false;
        if (!b.f(code, coupon.code)) return false;
        return b.f(label, coupon.label);
    }

    @Override public int hashCode() {
        int result = amount == null ? 0 : amount.hashCode();
        result = 31 * result + (cashbackAmount == null ? 0 : cashbackAmount.hashCode());
        result = 31 * result + (code == null ? 0 : code.hashCode());
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }

    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // A lone 0 marks a null amount; otherwise a 1 comes before the value. So amount null and
        // cashback 50 write 0, then 1, 50.
        if (this.amount == null)
        { out.writeInt(0); } else {
            {
                out.writeInt(1);
                int intValue = this.amount.intValue();
                out.writeInt(intValue);
            }
        }
        if (this.cashbackAmount == null)
        { out.writeInt(0); } else {
            {
                out.writeInt(1);
                int intValue = this.cashbackAmount.intValue();
                out.writeInt(intValue);
            }
        }
        // Strings are written after both integer slots, matching the read order in CouponCreator.
        String code = this.code;
        out.writeString(code);
        String label = this.label;
        out.writeString(label);
    }

    public static final class CouponCreator implements Creator<Coupon> {
        public Coupon createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // The presence int is read first, and only when it is non-zero is the next int read as
            // the value. Any non-zero flag therefore counts as present, and a 0 flag consumes no
            // value slot.
            Integer amount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer cashbackAmount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String code = parcel.readString();
            String label = parcel.readString();

            return new Coupon(amount, cashbackAmount, code, label);
        }

        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    }
}
