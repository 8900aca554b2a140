/*
 * Gson model for a buy section. It holds a heading, a sub-heading, a FooterModel, and two
 * VirtualModel entries under the "virtual" and "physical" keys. Both card kinds share the
 * VirtualModel shape, so a field added there appears for both. equals, hashCode and toString reach
 * into the nested models, so their values count in comparisons.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class BuyModel {
    @SerializedName("heading")
    private String heading;
    @SerializedName("sub_heading")
    private String subHeading;
    @SerializedName("virtual")
    private VirtualModel virtual;
    /**
     * Uses the same type as virtual, and only the JSON key tells the two apart.
     */
    @SerializedName("physical")
    private VirtualModel physical;
    @SerializedName("footer")
    private FooterModel footer;

    public final String toString() {
        StringBuilder sb = new StringBuilder("BuyModel(heading=");
        sb.append(this.heading);
        sb.append(", subHeading=");
        sb.append(this.subHeading);
        sb.append(", virtual=");
        sb.append(this.virtual);
        sb.append(", physical=");
        sb.append(this.physical);
        sb.append(", footer=");
        sb.append(this.footer);
        sb.append(')');
        return sb.toString();
    }

    public final FooterModel getFooter() {
        return this.footer;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final VirtualModel getPhysical() {
        return this.physical;
    }

    public final String getSubHeading() {
        return this.subHeading;
    }

    public final VirtualModel getVirtual() {
        return this.virtual;
    }

    /**
     * Fields are checked in declaration order, nested models through their own equality, and the
     * first failed check returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyModel)) {
            return false;
        }
        BuyModel buyModel = (BuyModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.heading, buyModel.heading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.subHeading, buyModel.subHeading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.virtual, buyModel.virtual)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.physical, buyModel.physical)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.footer, buyModel.footer);
    }

    /**
     * Uses the same multiplier-31 fold over five fields, with null as 0. The nested models' own
     * hashCode is used, so BuyModels with equal nested values hash alike.
     */
    public final int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subHeading;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        VirtualModel virtualModel = this.virtual;
        int hashCode3 = (hashCode2 + (virtualModel == null ? 0 : virtualModel.hashCode())) * 31;
        VirtualModel virtualModel2 = this.physical;
        if (virtualModel2 != null) {
            i = virtualModel2.hashCode();
        }
        // footer is added last, after (hashCode3 + i) is multiplied by 31. For example, if every
        // field is null except a footer whose hash is 5, the result is 5.
        return (this.footer == null ? 0 : this.footer.hashCode()) + ((hashCode3 + i) * 31);
    }
}
