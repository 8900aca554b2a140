/*
 * Gson model for a link with four fields: display text, url, link and button label. The clickable
 * spans in the fragment package read getUrl when a tap opens a web view. equals and hashCode cover
 * all four fields, but only text, url and link have getters, so button is reached only through
 * toString, equals and hashCode.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class UrlModel {
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("link")
    private String link;
    @SerializedName("button")
    private String button;

    public final String toString() {
        StringBuilder sb = new StringBuilder("UrlModel(text=");
        sb.append(this.text);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", button=");
        return sb.append(this.button).append(')').toString();
    }

    public final String getLink() {
        return this.link;
    }

    public final String getText() {
        return this.text;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Fields are compared as text, url, link, then button, and the first failed check returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlModel)) {
            return false;
        }
        UrlModel urlModel = (UrlModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.text, urlModel.text)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.url, urlModel.url)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.link, urlModel.link)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.button, urlModel.button);
    }

    /**
     * Folds text, url, link and button with multiplier 31, with null as 0. Two models that differ
     * only in button hash differently unless the two button strings have the same hash. For
     * example, if only text "a" is set, the result is 97*29791 = 2,889,727.
     */
    public final int hashCode() {
        String str = this.text;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.link;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.button;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }
}
