/*
 * Holds one entry of the account list as read from JSON by Gson and carried between Android
 * components as a Parcelable. writeToParcel writes seven strings and then the count, and
 * AccountItemCreator reads them back in exactly that order into the eight-argument constructor, so
 * the two must always change together. equals and hashCode cover all eight fields in the same
 * order, so items that compare equal inside lists and sets also hash alike.
 */
package com.app.pepperfry.user.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class AccountItemModel implements Parcelable {
    @SerializedName("type")
    private String type;

    @SerializedName("label")
    private String label;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("targetUrl")
    private String targetUrl;

    @SerializedName("cms_block_name")
    private String cmsBlockName;

    @SerializedName("sub_heading")
    private String subHeading;

    /**
     * count is a primitive, so an item whose JSON has no "count" key is left at 0 rather than
     * null.
     */
    @SerializedName("count")
    private int count;

    /**
     * AccountItemCreator calls this constructor, and its parameter order is the order in which
     * createFromParcel reads the parcel.
     */
    public AccountItemModel(String type, String label, String identifier, String iconUrl, String targetUrl, String cmsBlockName, String subHeading, int count) {
        this.type = type;
        this.label = label;
        this.identifier = identifier;
        this.iconUrl = iconUrl;
        this.targetUrl = targetUrl;
        this.cmsBlockName = cmsBlockName;
        this.subHeading = subHeading;
        this.count = count;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds an AccountItemModel from a
     * Parcel.
     */
    public static final Creator<AccountItemModel> CREATOR = new AccountItemCreator();

    /**
     * Leaves every string null and count 0; Gson can use it when it builds instances from JSON.
     */
    public AccountItemModel() {

    }

    public final String getCmsBlockName() {
        return this.cmsBlockName;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns 0 because the parcel carries only strings and an int and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountItemModel)) {
            return false;
        }
        AccountItemModel accountItemModel = (AccountItemModel) obj;
        // Each string field pair goes through b.f in declaration order, and the first false result
        // ends the comparison; count is compared last with ==.
        if (!b.f(this.type, accountItemModel.type)) {
            return false;
        }
        if (!b.f(this.label, accountItemModel.label)) {
            return false;
        }
        if (!b.f(this.identifier, accountItemModel.identifier)) {
            return false;
        }
        if (!b.f(this.iconUrl, accountItemModel.iconUrl)) {
            return false;
        }
        if (!b.f(this.targetUrl, accountItemModel.targetUrl)) {
            return false;
        }
        if (!b.f(this.cmsBlockName, accountItemModel.cmsBlockName)) {
            return false;
        }
        if (!b.f(this.subHeading, accountItemModel.subHeading)) {
            return false;
        }
        return this.count == accountItemModel.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSubHeading() {
        return this.subHeading;
    }

    public int hashCode() {
        String typeValue = this.type;
        String subHeadingValue = "";
        // Folds the fields in equals order as h = h * 31 + fieldHash, and a null string counts as
        // 0.
        int typeHash = (typeValue == null ? 0 : typeValue.hashCode()) * 31;
        String labelValue = this.label;
        int labelHash = (typeHash + (labelValue == null ? 0 : labelValue.hashCode())) * 31;
        String identifierValue = this.identifier;
        int identifierHash = (labelHash + (identifierValue == null ? 0 : identifierValue.hashCode())) * 31;
        String iconUrlValue = this.iconUrl;
        int iconUrlHash = (identifierHash + (iconUrlValue == null ? 0 : iconUrlValue.hashCode())) * 31;
        String targetUrlValue = this.targetUrl;
        int targetUrlHash = (iconUrlHash + (targetUrlValue == null ? 0 : targetUrlValue.hashCode())) * 31;
        String cmsBlockNameValue = this.cmsBlockName;
        int cmsBlockNameHash = (targetUrlHash + (cmsBlockNameValue == null ? 0 : cmsBlockNameValue.hashCode())) * 31;
        String subHeadingField = this.subHeading;
        // Only subHeading is handled this way: when it is null, the empty string is hashed in its
        // place instead of adding 0 directly.
        if (subHeadingField != null) {
            subHeadingValue = subHeadingField;
        }
        // count is added after the last multiply, so two items that differ only by 1 in count have
        // hashes that differ by exactly 1.
        return ((cmsBlockNameHash + subHeadingValue.hashCode()) * 31) + this.count;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getType() {
        return this.type;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AccountItemModel(type=").append((Object) this.type).append(", label=").append((Object) this.label).append(", identifier=").append((Object) this.identifier).append(", iconUrl=").append((Object) this.iconUrl).append(", targetUrl=").append((Object) this.targetUrl).append(", cmsBlockName=").append((Object) this.cmsBlockName).append(", subHeading=").append((Object) this.subHeading).append(", count=");

        return builder.append(this.count).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // The order here must match createFromParcel: seven strings, then count as an int. If the
        // two orders disagree, every later field shifts into the wrong place.
        out.writeString(this.type);
        out.writeString(this.label);
        out.writeString(this.identifier);
        out.writeString(this.iconUrl);
        out.writeString(this.targetUrl);
        out.writeString(this.cmsBlockName);
        out.writeString(this.subHeading);
        out.writeInt(this.count);
    }

    public static final class AccountItemCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the readString calls fill type, label,
            // identifier, iconUrl, targetUrl, cmsBlockName and subHeading in that order before
            // readInt supplies count.
            return new AccountItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public Object[] newArray(int size) {
            // Returns an array of nulls with the requested size, for the framework to fill.
            return new AccountItemModel[size];
        }
    }
}
