/*
 * Gson model for a section with a heading, whose "body" array becomes a list of BodyModel entries.
 * equals and hashCode include the list, so the list's element-by-element rules and its order
 * decide comparisons.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ContentModel {
    @SerializedName("heading")
    private String heading;
    @SerializedName("body")
    private List<BodyModel> body;

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentModel(heading=");
        sb.append(this.heading);
        sb.append(", body=");
        return sb.append(this.body).append(')').toString();
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this model.
     */
    public final List<BodyModel> getBody() {
        return this.body;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentModel)) {
            return false;
        }
        ContentModel contentModel = (ContentModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.heading, contentModel.heading)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.body, contentModel.body);
    }

    /**
     * Computes 31*h(heading)+h(body), with null as 0. List.hashCode folds elements in order, so
     * reordering the body entries changes the hash.
     */
    public final int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<BodyModel> list = this.body;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }
}
