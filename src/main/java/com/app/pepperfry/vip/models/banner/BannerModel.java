/*
 * Describes one banner entry as Gson reads it: identifiers, a layout number, an HTML body, a
 * nested ContentJSON, meta text, two flags and a from/to pair kept as strings. Every field is
 * final, and the only constructor sets fixed defaults. The shown code never sets any other value;
 * Gson binds the fields by their SerializedName keys. equals, hashCode and toString walk all
 * fourteen fields in declaration order, and the nested ContentJSON contributes its own hashCode
 * and toString. The single accessor, getContentJSON, hands out the nested object.
 */
package com.app.pepperfry.vip.models.banner;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class BannerModel {

    /**
     * The JSON key is all lower case while the field name is camel case; only the annotation value
     * has to match the payload.
     */
    @SerializedName("additiondata")
    private final String additionData;
    @SerializedName("contentHTML")
    private final String contentHTML;
    @SerializedName("contentJSON")
    private final ContentJSON contentJSON;
    @SerializedName("id")
    private final String id;
    @SerializedName("identifier")
    private final String identifier;
    /**
     * A boxed Integer, so a JSON null stays null; the constructor's default is 0.
     */
    @SerializedName("layout_id")
    private final Integer layoutId;
    @SerializedName("metaDescription")
    private final String metaDescription;
    @SerializedName("metaKeyword")
    private final String metaKeyword;
    @SerializedName("metaTitle")
    private final String metaTitle;
    /**
     * status and validityStatus are boxed Booleans, so each can be true, false or null. They hash
     * as 1231, 1237 or 0 respectively.
     */
    @SerializedName("status")
    private final Boolean status;
    @SerializedName("title")
    private final String title;
    /**
     * Both ends of the validity range are kept as raw strings, and nothing here parses or compares
     * them.
     */
    @SerializedName("valid_from")
    private final String validFrom;
    @SerializedName("valid_to")
    private final String validTo;
    @SerializedName("validity_status")
    private final Boolean validityStatus;

    /**
     * Fourteen fields are passed to b.f in declaration order, and the first mismatch returns
     * false. contentJSON is passed as a whole object.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerModel)) {
            return false;
        } else {
            BannerModel that = (BannerModel)other;
            if (!b.f(this.additionData, that.additionData)) {
                return false;
            } else if (!b.f(this.contentHTML, that.contentHTML)) {
                return false;
            } else if (!b.f(this.contentJSON, that.contentJSON)) {
                return false;
            } else if (!b.f(this.id, that.id)) {
                return false;
            } else if (!b.f(this.identifier, that.identifier)) {
                return false;
            } else if (!b.f(this.layoutId, that.layoutId)) {
                return false;
            } else if (!b.f(this.metaDescription, that.metaDescription)) {
                return false;
            } else if (!b.f(this.metaKeyword, that.metaKeyword)) {
                return false;
            } else if (!b.f(this.metaTitle, that.metaTitle)) {
                return false;
            } else if (!b.f(this.status, that.status)) {
                return false;
            } else if (!b.f(this.title, that.title)) {
                return false;
            } else if (!b.f(this.validFrom, that.validFrom)) {
                return false;
            } else if (!b.f(this.validTo, that.validTo)) {
                return false;
            } else if (!b.f(this.validityStatus, that.validityStatus)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 when null, is added to the running value, which is then
        // multiplied by 31. The first field therefore ends up multiplied by 31 thirteen times,
        // while validityStatus is added last with no multiplier.
        String text = this.additionData;
        int lastHash = 0;
        int result;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        int hash = result * 31;
        text = this.contentHTML;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        // The nested object contributes ContentJSON.hashCode, which folds its own six fields. Two
        // banners holding separate but equal-valued ContentJSON instances therefore get equal
        // contributions here.
        ContentJSON json = this.contentJSON;
        if (json == null) {
            result = 0;
        } else {
            result = json.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.id;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.identifier;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        Integer number = this.layoutId;
        if (number == null) {
            result = 0;
        } else {
            result = number.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.metaDescription;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.metaKeyword;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.metaTitle;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        // status adds 1231 when true and 1237 when false, so even a default instance, whose status
        // is FALSE, has a non-zero hash.
        Boolean flag = this.status;
        if (flag == null) {
            result = 0;
        } else {
            result = flag.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.title;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.validFrom;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.validTo;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        flag = this.validityStatus;
        if (flag != null) {
            lastHash = flag.hashCode();
        }

        return hash + lastHash;
    }

    @Override
    public final String toString() {
        // contentJSON is appended through its own toString, so its values appear inline, as in
        // contentJSON=ContentJSON(activeStatus=false, ...), or as contentJSON=null.
        StringBuilder builder = new StringBuilder("BannerModel(additionData=");
        builder = builder.append(this.additionData);
        builder.append(", contentHTML=");
        builder = builder.append(this.contentHTML);
        builder.append(", contentJSON=");
        builder = builder.append(this.contentJSON);
        builder.append(", id=");
        builder = builder.append(this.id);
        builder.append(", identifier=");
        builder = builder.append(this.identifier);
        builder.append(", layoutId=");
        builder = builder.append(this.layoutId);
        builder.append(", metaDescription=");
        builder = builder.append(this.metaDescription);
        builder.append(", metaKeyword=");
        builder = builder.append(this.metaKeyword);
        builder.append(", metaTitle=");
        builder = builder.append(this.metaTitle);
        builder.append(", status=");
        builder = builder.append(this.status);
        builder.append(", title=");
        builder = builder.append(this.title);
        builder.append(", validFrom=");
        builder = builder.append(this.validFrom);
        builder.append(", validTo=");
        builder = builder.append(this.validTo);
        builder.append(", validityStatus=");
        builder = builder.append(this.validityStatus);
        builder.append(')');
        return builder.toString();
    }

    public BannerModel() {
        // Only layoutId and status get non-null defaults, 0 and FALSE; every string and
        // contentJSON start null.
        Integer defaultLayoutId = 0;
        Boolean defaultFlag = Boolean.FALSE;
        this.additionData = null;
        this.contentHTML = null;
        this.contentJSON = null;
        this.id = null;
        this.identifier = null;
        this.layoutId = defaultLayoutId;
        this.metaDescription = null;
        this.metaKeyword = null;
        this.metaTitle = null;
        this.status = defaultFlag;
        this.title = null;
        this.validFrom = null;
        this.validTo = null;
        // Reads status, so it must come after status is assigned; placed earlier, this.status
        // would still be null. As written, validityStatus starts as FALSE.
        this.validityStatus = this.status;
    }

    /**
     * Returns the stored reference itself, which is null for a default-constructed banner.
     */
    public final ContentJSON getContentJSON() {
        return this.contentJSON;
    }

}
