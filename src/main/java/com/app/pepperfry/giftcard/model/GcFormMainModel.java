/*
 * Holds the gift card form screen's data as Gson reads it from JSON. It has four strings (title,
 * heading, image text colour and image) and four nested objects (denomination, form, footer and
 * pincode search). Gson fills the private fields by the keys in @SerializedName, and there are no
 * setters, so values come only from parsing. Only four fields have getters. equals and hashCode
 * both walk all eight fields in the same declaration order.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class GcFormMainModel {
    @SerializedName("title")
    private String title;

    @SerializedName("heading")
    private String heading;

    @SerializedName("image_text_color")
    private String imageTextColor;

    @SerializedName("image")
    private String image;

    /**
     * Filled from the JSON object under key denomination. It stays null when that key is absent,
     * and both equals and hashCode accept that.
     */
    @SerializedName("denomination")
    private DenominationModel denominationModel;

    @SerializedName("form")
    private FormModel formModel;

    @SerializedName("footer")
    private PreviewFooterModel footerModel;

    /**
     * The JSON key is pincode_search. This field has no getter, so it is read only through
     * toString, equals and hashCode.
     */
    @SerializedName("pincode_search")
    private PincodeModel pincodeModel;

    @Override
    public String toString() {
        // Each nested model prints through its own toString, and a null field prints as the text
        // null.
        return "GcFormMainModel(title=" + ((Object) this.title) + ", heading=" + ((Object) this.heading) + ", imageTextColor=" + ((Object) this.imageTextColor) + ", image=" + ((Object) this.image) + ", denominationModel=" + this.denominationModel + ", formModel=" + this.formModel + ", footerModel=" + this.footerModel + ", pincodeModel=" + this.pincodeModel + ')';
    }

    public final DenominationModel getDenominationModel() {
        return this.denominationModel;
    }

    public final FormModel getFormModel() {
        return this.formModel;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof GcFormMainModel)) {
            return false;
        }
        GcFormMainModel gcFormMainModel = (GcFormMainModel) obj;
        // Fields pass through b.f in declaration order, and the first pair it rejects returns
        // false at once.
        if (!b.f(this.title, gcFormMainModel.title)) {
            return false;
        }
        if (!b.f(this.heading, gcFormMainModel.heading)) {
            return false;
        }
        if (!b.f(this.imageTextColor, gcFormMainModel.imageTextColor)) {
            return false;
        }
        if (!b.f(this.image, gcFormMainModel.image)) {
            return false;
        }
        if (!b.f(this.denominationModel, gcFormMainModel.denominationModel)) {
            return false;
        }
        if (!b.f(this.formModel, gcFormMainModel.formModel)) {
            return false;
        }
        if (!b.f(this.footerModel, gcFormMainModel.footerModel)) {
            return false;
        }
        return b.f(this.pincodeModel, gcFormMainModel.pincodeModel);
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Each step adds the next field's hash, with 0 for null, and multiplies by 31; int
        // overflow wraps silently. For example, if only title is "a" (hash 97), then 97 is
        // multiplied by 31 seven times and wraps to 1548877951.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.heading;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imageTextColor;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.image;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        DenominationModel denominationModel2 = this.denominationModel;
        int hashCode5 = (hashCode4 + (denominationModel2 == null ? 0 : denominationModel2.hashCode())) * 31;
        FormModel formModel2 = this.formModel;
        int hashCode6 = (hashCode5 + (formModel2 == null ? 0 : formModel2.hashCode())) * 31;
        PreviewFooterModel previewFooterModel = this.footerModel;
        int hashCode7 = (hashCode6 + (previewFooterModel == null ? 0 : previewFooterModel.hashCode())) * 31;
        PincodeModel pincodeModel2 = this.pincodeModel;
        // pincodeModel is added last without a trailing *31, so with every other field null the
        // result is just its hash.
        if (pincodeModel2 != null) {
            i = pincodeModel2.hashCode();
        }
        return hashCode7 + i;
    }
}
