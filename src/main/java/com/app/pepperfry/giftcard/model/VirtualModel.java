/*
 * Gson model for one card option: heading, icon, image and sub-heading strings plus a button
 * UrlModel. BuyModel uses it for both its "virtual" and "physical" entries. equals and hashCode
 * include the nested button, so its four fields count in comparisons too.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class VirtualModel {
    @SerializedName("heading")
    private String heading;
    @SerializedName("icon")
    private String icon;
    @SerializedName("image")
    private String image;
    @SerializedName("sub_heading")
    private String subHeading;
    /**
     * Parsed as a full UrlModel, so the button carries its own text, url, link and label.
     */
    @SerializedName("button")
    private UrlModel button;

    public final String toString() {
        StringBuilder sb = new StringBuilder("VirtualModel(heading=");
        sb.append(this.heading);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", subHeading=");
        sb.append(this.subHeading);
        sb.append(", btnModel=");
        sb.append(this.button);
        sb.append(')');
        return sb.toString();
    }

    public final UrlModel getButton() {
        return this.button;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getSubHeading() {
        return this.subHeading;
    }

    /**
     * Fields are checked in declaration order with button last, and the first failed check returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualModel)) {
            return false;
        }
        VirtualModel virtualModel = (VirtualModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.heading, virtualModel.heading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.icon, virtualModel.icon)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.image, virtualModel.image)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.subHeading, virtualModel.subHeading)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.button, virtualModel.button);
    }

    /**
     * Folds heading, icon, image, subHeading and then button, multiplying by 31 at each step with
     * null as 0. For example, if only heading "a" is set, the result is 97*31^4 = 89,581,537.
     */
    public final int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.icon;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.image;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.subHeading;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // button is added after the running value is multiplied by 31, which completes the same
        // fold used for the earlier fields.
        return (this.button == null ? 0 : this.button.hashCode()) + ((hashCode3 + i) * 31);
    }
}
