/*
 * Holds one purchasable variant of a product, read from JSON keys such as mattress_size, price,
 * coupon and sku, plus a local isSelected flag, and passes between Android components as a
 * Parcelable. writeToParcel and ConfigurableMappedModelCreator.createFromParcel must handle the
 * same fields in the same order with the same null markers. That order follows the full
 * constructor's parameter list, not the order in which the fields are declared. equals, hashCode
 * and toString each cover all fourteen fields, including isSelected, so toggling selection changes
 * both equality and the hash.
 */
package com.app.pepperfry.clip.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.app.pepperfry.vip.models.getProductDetails.Coupon;
import com.google.gson.annotations.SerializedName;

public final class ConfigurableMappedModel implements Parcelable {
    @SerializedName("mattress_size")
    private String mattressSize;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("price")
    private int price;
    @SerializedName("special_price")
    private int specialPrice;
    @SerializedName("entity_id")
    private int entityId;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("you_pay_price")
    private int youPayPrice;
    @SerializedName("total_discount_percentage")
    private int totalDiscountPercentage;
    @SerializedName("total_discount_amount")
    private int totalDiscountAmount;
    @SerializedName("super_attribute_code")
    private String superAttributeCode;
    /**
     * Boxed Integer, so an absent quantity stays null instead of collapsing to 0; the parcel code
     * writes a presence marker for it.
     */
    @SerializedName("qty")
    private Integer qty;
    @SerializedName("coupon")
    private Coupon coupon;
    /**
     * Public and mutable, and both equals and hashCode include it, so flipping it on an instance
     * already stored in a hash-based collection leaves that instance filed under its old hash.
     */
    @ParseField
    public boolean isSelected;
    @SerializedName("sku")
    private String sku;

    /**
     * Parameters run price, totalDiscountPercentage, totalDiscountAmount, youPayPrice, entityId,
     * specialPrice, parentId, which differs from the field order. createFromParcel passes its
     * values by position in this order, so reordering parameters needs matching changes there and
     * in writeToParcel.
     */
    public ConfigurableMappedModel(String mattressSize, String typeId, int price, int totalDiscountPercentage, int totalDiscountAmount, int youPayPrice, int entityId, int specialPrice, int parentId, Coupon coupon, Integer qty, String superAttributeCode, String sku, boolean isSelected) {
        this.mattressSize = mattressSize;
        this.typeId = typeId;
        this.price = price;
        this.totalDiscountPercentage = totalDiscountPercentage;
        this.totalDiscountAmount = totalDiscountAmount;
        this.youPayPrice = youPayPrice;
        this.entityId = entityId;
        this.specialPrice = specialPrice;
        this.parentId = parentId;
        this.coupon = coupon;
        this.qty = qty;
        this.superAttributeCode = superAttributeCode;
        this.sku = sku;
        this.isSelected = isSelected;
    }

    public final Coupon getCoupon() {
        return coupon;
    }

    public final int getEntityId() {
        return entityId;
    }

    public final String getMattressSize() {
        return mattressSize;
    }

    public final int getParentId() {
        return parentId;
    }

    public final int getPrice() {
        return price;
    }

    public final Integer getQty() {
        return qty;
    }

    public final String getSku() {
        return sku;
    }

    public final int getSpecialPrice() {
        return specialPrice;
    }

    public final String getSuperAttributeCode() {
        return superAttributeCode;
    }

    public final int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public final int getTotalDiscountPercentage() {
        return totalDiscountPercentage;
    }

    public final String getTypeId() {
        return typeId;
    }

    public final int getYouPayPrice() {
        return youPayPrice;
    }

    /**
     * The sku value is printed under the label skuId, so a log search for "sku=" will not find it.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigurableMappedModel(mattressSize=");
        sb.append(this.mattressSize);
        sb.append(", typeId=");
        sb.append(this.typeId);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", totalDiscountPercentage=");
        sb.append(this.totalDiscountPercentage);
        sb.append(", totalDiscountAmount=");
        sb.append(this.totalDiscountAmount);
        sb.append(", youPayPrice=");
        sb.append(this.youPayPrice);
        sb.append(", entityId=");
        sb.append(this.entityId);
        sb.append(", specialPrice=");
        sb.append(this.specialPrice);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", coupon=");
        sb.append(this.coupon);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", superAttributeCode=");
        sb.append(this.superAttributeCode);
        sb.append(", skuId=");
        sb.append(this.sku);
        sb.append(", isSelected=");
        return sb.append(this.isSelected).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order equals checks them; a null
        // reference adds 0, and int overflow wraps silently. isSelected is added last with no
        // multiplier, so two instances that differ only in isSelected have hashes exactly 1 apart.
        int hashCode = (((((((this.mattressSize == null ? 0 : this.mattressSize.hashCode()) * 31) + (this.typeId == null ? 0 : this.typeId.hashCode())) * 31) + this.price) * 31) + this.totalDiscountPercentage) * 31;
        int i = this.totalDiscountAmount;
        int hashCode2 = (((((((hashCode + i) * 31) + this.youPayPrice) * 31) + this.entityId) * 31) + this.specialPrice) * 31;
        int i2 = this.parentId;
        int hashCode3 = hashCode2 + i2;
        int hashCode4 = this.coupon == null ? 0 : this.coupon.hashCode();
        // A present qty adds its int value and a null qty adds 0, so qty 0 and a null qty make the
        // same contribution to the hash.
        int hashCode5 = this.qty == null ? 0 : this.qty.intValue();
        return (((((((((hashCode3 * 31) + hashCode4) * 31) + hashCode5) * 31) + (this.superAttributeCode == null ? 0 : this.superAttributeCode.hashCode())) * 31) + (this.sku != null ? this.sku.hashCode() : 0)) * 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks fields in the same order hashCode folds them and returns false at the first field
        // that differs.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConfigurableMappedModel)) {
            return false;
        } else {
            ConfigurableMappedModel other = (ConfigurableMappedModel) obj;
            if (!b.f(this.mattressSize, other.mattressSize)) {
                return false;
            } else if (!b.f(this.typeId, other.typeId)) {
                return false;
            } else if (this.price != other.price) {
                return false;
            } else if (this.totalDiscountPercentage != other.totalDiscountPercentage) {
                return false;
            } else if (this.totalDiscountAmount != other.totalDiscountAmount) {
                return false;
            } else if (this.youPayPrice != other.youPayPrice) {
                return false;
            } else if (this.entityId != other.entityId) {
                return false;
            } else if (this.specialPrice != other.specialPrice) {
                return false;
            } else if (this.parentId != other.parentId) {
                return false;
            } else if (!b.f(this.coupon, other.coupon)) {
                return false;
            } else if (!b.f(this.qty, other.qty)) {
                return false;
            } else if (!b.f(this.superAttributeCode, other.superAttributeCode)) {
                return false;
            } else if (!b.f(this.sku, other.sku)) {
                return false;
            } else {
                return this.isSelected == other.isSelected;
            }
        }
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        b.m(out, "out");
        out.writeString(this.mattressSize);
        out.writeString(this.typeId);
        out.writeInt(this.price);
        out.writeInt(this.totalDiscountPercentage);
        out.writeInt(this.totalDiscountAmount);
        out.writeInt(this.youPayPrice);
        out.writeInt(this.entityId);
        out.writeInt(this.specialPrice);
        out.writeInt(this.parentId);
        // A null coupon is written as a single 0 marker; otherwise a 1 marker comes first, then
        // the coupon's own parcel data. The reader treats any nonzero marker as present.
        Coupon coupon = this.coupon;
        if (coupon == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            coupon.writeToParcel(out, i);
        }
        // Same marker scheme as the coupon: a null qty writes 0, and qty 3 writes 1 and then 3.
        Integer num = this.qty;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.superAttributeCode);
        out.writeString(this.sku);
        // Written as an int, 1 or 0; the reader maps any nonzero value back to true.
        out.writeInt(this.isSelected ? 1 : 0);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     */
    public static final class ConfigurableMappedModelCreator implements Parcelable.Creator<ConfigurableMappedModel> {
        @Override
        public final ConfigurableMappedModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Layout read here: two strings, seven ints in constructor order, the coupon marker
            // and its data, the qty marker and its value, two strings, then the selection int.
            // Reading any item out of turn shifts every value after it.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            int readInt4 = parcel.readInt();
            int readInt5 = parcel.readInt();
            int readInt6 = parcel.readInt();
            int readInt7 = parcel.readInt();
            Coupon coupon;
            if (parcel.readInt() == 0) {
                coupon = null;
            } else {
                coupon = (Coupon) Coupon.CREATOR.createFromParcel(parcel);
            }
            Integer qty;
            if (parcel.readInt() != 0) {
                qty = Integer.valueOf(parcel.readInt());
            } else {
                qty = null;
            }
            // The last three reads happen inside the argument list. Java evaluates arguments left
            // to right, so superAttributeCode, sku and isSelected are read in the order they were
            // written.
            ConfigurableMappedModel configurableMappedModel = new ConfigurableMappedModel(readString, readString2, readInt, readInt2, readInt3, readInt4, readInt5, readInt6, readInt7, coupon, qty, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            return configurableMappedModel;
        }

        @Override
        public final ConfigurableMappedModel[] newArray(int size) {
            return new ConfigurableMappedModel[size];
        }
    }


    /**
     * Leaves every field at its Java default: null for the strings, coupon and qty, 0 for the
     * ints, false for isSelected.
     */
    public ConfigurableMappedModel() {
    }

    /**
     * Android's Parcel code finds the creator through this public static field named CREATOR, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<ConfigurableMappedModel> CREATOR = new ConfigurableMappedModelCreator();
}
