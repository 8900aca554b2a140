/*
 * Gift card preview page data parsed by Gson. It has four strings (title, heading, content and
 * image), a carousel list, and nested inclusions, issued-by and footer objects. All eight fields
 * have getters. equals and hashCode both go through them in declaration order, so any difference,
 * including carousel order, makes two previews unequal.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PreviewModel {

    @SerializedName("title")
    private String title;

    @SerializedName("heading")
    private String heading;

    @SerializedName("content")
    private String content;

    @SerializedName("image")
    private String image;

    /**
     * Gson builds this list from a JSON array of strings. It is null when carousel is absent.
     */
    @SerializedName("carousel")
    private List<String> carousel;

    @SerializedName("inclusions")
    private InclusionsModel inclusionsModel;

    /**
     * The JSON key is issued_by, held as an IssuesByModel and returned by getIssuedBy.
     */
    @SerializedName("issued_by")
    private IssuesByModel issuedByModel;

    /**
     * The JSON key footer maps to a UrlModel, which getFooter returns.
     */
    @SerializedName("footer")
    private UrlModel footerModel;

    @Override
    public String toString() {
        return "PreviewModel(title=" + ((Object) this.title) + ", heading=" + ((Object) this.heading) + ", content=" + ((Object) this.content) + ", image=" + ((Object) this.image) + ", carousel=" + this.carousel + ", inclusionsModel=" + this.inclusionsModel + ", issuedByModel=" + this.issuedByModel + ", footerModel=" + this.footerModel + ')';
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this model's equality and
     * hash.
     */
    public final List<String> getCarousel() {
        return this.carousel;
    }

    public final String getContent() {
        return this.content;
    }

    public final UrlModel getFooter() {
        return this.footerModel;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * Returns the nested object as stored. It is null when inclusions is absent from the JSON.
     */
    public final InclusionsModel getInclusions() {
        return this.inclusionsModel;
    }

    public final IssuesByModel getIssuedBy() {
        return this.issuedByModel;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewModel)) {
            return false;
        }
        PreviewModel previewModel = (PreviewModel) obj;
        // Each of the eight fields passes through b.f in order, and the first rejected pair
        // returns false.
        if (!b.f(this.title, previewModel.title)) {
            return false;
        }
        if (!b.f(this.heading, previewModel.heading)) {
            return false;
        }
        if (!b.f(this.content, previewModel.content)) {
            return false;
        }
        if (!b.f(this.image, previewModel.image)) {
            return false;
        }
        if (!b.f(this.carousel, previewModel.carousel)) {
            return false;
        }
        if (!b.f(this.inclusionsModel, previewModel.inclusionsModel)) {
            return false;
        }
        if (!b.f(this.issuedByModel, previewModel.issuedByModel)) {
            return false;
        }
        return b.f(this.footerModel, previewModel.footerModel);
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Each field folds in as (acc + hash) * 31, with 0 for null. If only title is "a", the
        // result is 97 * 31^7, which wraps in int to 1548877951.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.heading;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.content;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.image;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        List<String> list = this.carousel;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        InclusionsModel inclusionsModel2 = this.inclusionsModel;
        int hashCode6 = (hashCode5 + (inclusionsModel2 == null ? 0 : inclusionsModel2.hashCode())) * 31;
        IssuesByModel issuesByModel = this.issuedByModel;
        int hashCode7 = (hashCode6 + (issuesByModel == null ? 0 : issuesByModel.hashCode())) * 31;
        UrlModel urlModel = this.footerModel;
        // footerModel is the last term and is added without *31, so if it is the only non-null
        // field the hash equals its own.
        if (urlModel != null) {
            i = urlModel.hashCode();
        }
        return hashCode7 + i;
    }
}
