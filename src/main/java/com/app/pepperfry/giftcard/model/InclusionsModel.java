/*
 * A heading plus a list of content strings, read by Gson from the keys heading and content. equals
 * and hashCode cover both fields.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InclusionsModel {
    @SerializedName("heading")
    private String heading;

    /**
     * Gson builds this list from a JSON array of strings. It is null when content is absent.
     */
    @SerializedName("content")
    private List<String> contentList;

    @Override
    public String toString() {
        return "InclusionsModel(heading=" + ((Object) this.heading) + ", contentList=" + this.contentList + ')';
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this model's
     * equals and hashCode results.
     */
    public final List<String> getContent() {
        return this.contentList;
    }

    public final String getHeading() {
        return this.heading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InclusionsModel)) {
            return false;
        }
        InclusionsModel inclusionsModel = (InclusionsModel) obj;
        if (!b.f(this.heading, inclusionsModel.heading)) {
            return false;
        }
        return b.f(this.contentList, inclusionsModel.contentList);
    }

    @Override
    public int hashCode() {
        String str = this.heading;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<String> list = this.contentList;
        if (list != null) {
            // List.hashCode depends on the elements and their order. The same strings in a
            // different order usually give a different hash.
            i = list.hashCode();
        }
        return hashCode + i;
    }
}
