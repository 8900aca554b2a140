/*
 * Text and an image value for the card issuer, read by Gson from the keys text and image. Both
 * fields have getters and both feed toString, equals and hashCode.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class IssuesByModel {

    @SerializedName("text")
    private String issueByText;

    @SerializedName("image")
    private String issueByImage;

    @Override
    public String toString() {
        // The labels here are the JSON keys text and image, not the field names issueByText and
        // issueByImage.
        return "IssuesByModel(text=" + ((Object) this.issueByText) + ", image=" + ((Object) this.issueByImage) + ')';
    }

    public final String getImage() {
        return this.issueByImage;
    }

    public final String getText() {
        return this.issueByText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IssuesByModel)) {
            return false;
        }
        IssuesByModel issuesByModel = (IssuesByModel) obj;
        if (!b.f(this.issueByText, issuesByModel.issueByText)) {
            return false;
        }
        return b.f(this.issueByImage, issuesByModel.issueByImage);
    }

    @Override
    public int hashCode() {
        String str = this.issueByText;
        int i = 0;
        // With text "a" (hash 97) and image null, the hash is 3007. Swapping the two gives 97,
        // because image is the last term and gets no *31.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.issueByImage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
