/*
 * A label and URL pair that Gson reads from the keys label and url. It has getters for both, and
 * equals and hashCode are based on the two values.
 */
package com.app.pepperfry.home.main.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ReturnLearnMoreModel {
    /**
     * The field names differ from the JSON keys, so only the annotation values control which keys
     * are read.
     */
    @SerializedName("label")
    private String learnMoreLabel;
    @SerializedName("url")
    private String learnMoreUrl;

    public String toString() {
        return "ReturnLearnMoreModel(learnMoreLabel=" + this.learnMoreLabel + ", learnMoreUrl=" + this.learnMoreUrl + ')';
    }

    public final String getLearnMoreLabel() {
        return this.learnMoreLabel;
    }

    public final String getLearnMoreUrl() {
        return this.learnMoreUrl;
    }

    /**
     * The identity check returns true early, and instanceof returns false for null or other types.
     * The label is compared before the URL.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnLearnMoreModel)) {
            return false;
        }
        ReturnLearnMoreModel returnLearnMoreModel = (ReturnLearnMoreModel) obj;
        if (!b.f(this.learnMoreLabel, returnLearnMoreModel.learnMoreLabel)) {
            return false;
        }
        if (!b.f(this.learnMoreUrl, returnLearnMoreModel.learnMoreUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Worked example: with label "a" and url "b", the result is 97 times 31 plus 98, which is
     * 3105; a null field adds 0 instead.
     */
    public int hashCode() {
        int i;
        String str = this.learnMoreLabel;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        i *= 31;
        str = this.learnMoreUrl;
        if (str != null) {
            i2 = str.hashCode();
        }
        return i + i2;
    }
}
