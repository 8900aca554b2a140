/*
 * Gson model of a form: heading and note text plus two HeadingModel blocks read from the "to" and
 * "from" keys. equals, hashCode and toString cover all four fields, so the nested HeadingModel
 * values count in comparisons.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class FormModel {
    @SerializedName("heading")
    private String heading;
    @SerializedName("note")
    private String note;
    /**
     * "to" and "from" share the HeadingModel type, and only the key tells them apart. Swapping
     * them in the JSON gives a model that is unequal to the original unless the two blocks are
     * themselves equal.
     */
    @SerializedName("to")
    private HeadingModel to;
    @SerializedName("from")
    private HeadingModel from;

    public final String toString() {
        StringBuilder sb = new StringBuilder("FormModel(heading=");
        sb.append(this.heading);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", toModel=");
        sb.append(this.to);
        sb.append(", fromModel=");
        sb.append(this.from);
        sb.append(')');
        return sb.toString();
    }

    public final HeadingModel getFrom() {
        return this.from;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getNote() {
        return this.note;
    }

    public final HeadingModel getTo() {
        return this.to;
    }

    /**
     * Fields are checked as heading, note, to, then from, and the first failed check returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormModel)) {
            return false;
        }
        FormModel formModel = (FormModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.heading, formModel.heading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.note, formModel.note)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.to, formModel.to)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.from, formModel.from);
    }

    /**
     * Folds heading, note, to and from with multiplier 31, with null as 0. If only from is set
     * with hash 7 the result is 7, while if only to is set with hash 7 it is (7*31) = 217.
     */
    public final int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.note;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        HeadingModel headingModel = this.to;
        int hashCode3 = (hashCode2 + (headingModel == null ? 0 : headingModel.hashCode())) * 31;
        HeadingModel headingModel2 = this.from;
        if (headingModel2 != null) {
            i = headingModel2.hashCode();
        }
        return hashCode3 + i;
    }
}
