/*
 * Describes a set of purchasable amounts: a label, a note, the main product id, and a list of
 * OptionsModel entries under the "options" key, all filled by Gson. equals and hashCode cover all
 * four fields. The options list is compared through its own equality, so both its order and its
 * elements matter.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DenominationModel {
    @SerializedName("label")
    private String label;
    @SerializedName("note")
    private String note;
    @SerializedName("mainProductId")
    private String mainProductId;
    @SerializedName("options")
    private List<OptionsModel> options;

    public final String toString() {
        StringBuilder sb = new StringBuilder("DenominationModel(label=");
        sb.append(this.label);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", mainProductId=");
        sb.append(this.mainProductId);
        // The list is labelled optionsModel here, not options as the field and JSON key are named.
        sb.append(", optionsModel=");
        return sb.append(this.options).append(')').toString();
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getMainProductId() {
        return this.mainProductId;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Returns the list Gson built, or null when the "options" key was absent from the JSON.
     */
    public final List<OptionsModel> getOptions() {
        return this.options;
    }

    /**
     * Fields are compared as label, note, mainProductId, then options, and the first failed check
     * returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DenominationModel)) {
            return false;
        }
        DenominationModel denominationModel = (DenominationModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.label, denominationModel.label)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.note, denominationModel.note)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.mainProductId, denominationModel.mainProductId)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.options, denominationModel.options);
    }

    /**
     * Folds label, note, mainProductId and options with multiplier 31, with null as 0. For
     * example, if only label "a" is set, the result is 97*31*31*31 = 2,889,727.
     */
    public final int hashCode() {
        String str = this.label;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.note;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.mainProductId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        List<OptionsModel> list = this.options;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }
}
