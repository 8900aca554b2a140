/*
 * Carries the review page payload: titles and labels, the empty-state heading, subheading and
 * image, a continue button, the write-review texts and the list of ReviewItems. Gson fills the
 * private fields from the snake_case keys in each SerializedName, because no setter or constructor
 * here sets them. ReviewItemAdapter reads writeReviewText on each bind and uses a string resource
 * when it is null. equals and hashCode span all thirteen fields, so the item list takes part in
 * both.
 */
package com.app.pepperfry.review.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ReviewResponse {
    @SerializedName("continue_button_text")
    private String continueButtonText;
    @SerializedName("continue_button_url")
    private String continueButtonUrl;
    @SerializedName("empty_review_heading")
    private String emptyReviewHeading;
    @SerializedName("empty_review_image")
    private String emptyReviewImage;
    @SerializedName("empty_review_subheading")
    private String emptyReviewSubheading;
    @SerializedName("page_title")
    private String pageTitle;
    /**
     * Stays null when the key is missing from the JSON, since nothing here initialises it; callers
     * of getReviewRatingItems must handle null as well as an empty list.
     */
    @SerializedName("review_rating_items")
    private List<ReviewItem> reviewRatingItems;
    /**
     * These write_review_* fields share their names with ReviewItem's ParseField fields.
     */
    @SerializedName("write_review_header")
    private String writeReviewHeader;
    @SerializedName("write_review_page_title")
    private String writeReviewPageTitle;
    @SerializedName("write_review_placeholder")
    private String writeReviewPlaceholder;
    @SerializedName("write_review_submit_button_text")
    private String writeReviewSubmitButtonText;
    @SerializedName("write_review_terms_policy")
    private String writeReviewTermsPolicy;
    /**
     * Label for each unreviewed row's write-review link; when this is null, the adapter uses the
     * write_a_review resource.
     */
    @SerializedName("write_review_text")
    private String writeReviewText;

    public final String getContinueButtonText() {
        return this.continueButtonText;
    }

    public final String getEmptyReviewHeading() {
        return this.emptyReviewHeading;
    }

    public final String getEmptyReviewImage() {
        return this.emptyReviewImage;
    }

    public final String getEmptyReviewSubheading() {
        return this.emptyReviewSubheading;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode.
     */
    public final List<ReviewItem> getReviewRatingItems() {
        return this.reviewRatingItems;
    }

    public final String getWriteReviewHeader() {
        return this.writeReviewHeader;
    }

    public final String getWriteReviewPageTitle() {
        return this.writeReviewPageTitle;
    }

    public final String getWriteReviewPlaceholder() {
        return this.writeReviewPlaceholder;
    }

    public final String getWriteReviewSubmitButtonText() {
        return this.writeReviewSubmitButtonText;
    }

    public final String getWriteReviewTermsPolicy() {
        return this.writeReviewTermsPolicy;
    }

    public final String getWriteReviewText() {
        return this.writeReviewText;
    }

    /**
     * Compares the fields with b.f in an order that differs from the declarations, pageTitle first
     * and the item list last, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewResponse)) {
            return false;
        }
        ReviewResponse reviewResponse = (ReviewResponse) obj;
        if (!b.f(this.pageTitle, reviewResponse.pageTitle)) {
            return false;
        }
        if (!b.f(this.writeReviewText, reviewResponse.writeReviewText)) {
            return false;
        }
        if (!b.f(this.writeReviewPageTitle, reviewResponse.writeReviewPageTitle)) {
            return false;
        }
        if (!b.f(this.writeReviewHeader, reviewResponse.writeReviewHeader)) {
            return false;
        }
        if (!b.f(this.writeReviewPlaceholder, reviewResponse.writeReviewPlaceholder)) {
            return false;
        }
        if (!b.f(this.writeReviewTermsPolicy, reviewResponse.writeReviewTermsPolicy)) {
            return false;
        }
        if (!b.f(this.writeReviewSubmitButtonText, reviewResponse.writeReviewSubmitButtonText)) {
            return false;
        }
        if (!b.f(this.emptyReviewHeading, reviewResponse.emptyReviewHeading)) {
            return false;
        }
        if (!b.f(this.emptyReviewSubheading, reviewResponse.emptyReviewSubheading)) {
            return false;
        }
        if (!b.f(this.emptyReviewImage, reviewResponse.emptyReviewImage)) {
            return false;
        }
        if (!b.f(this.continueButtonText, reviewResponse.continueButtonText)) {
            return false;
        }
        if (!b.f(this.continueButtonUrl, reviewResponse.continueButtonUrl)) {
            return false;
        }
        // Compared last, so the per-item check runs only once every text field has matched.
        if (!b.f(this.reviewRatingItems, reviewResponse.reviewRatingItems)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals, counting each null as 0 and multiplying the total by 31
     * before the next field; with only pageTitle "a" set, the result is 97 × 31^12, wrapped in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        int hashCode = (this.pageTitle == null ? 0 : this.pageTitle.hashCode()) * 31;
        hashCode = (hashCode + (this.writeReviewText == null ? 0 : this.writeReviewText.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewPageTitle == null ? 0 : this.writeReviewPageTitle.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewHeader == null ? 0 : this.writeReviewHeader.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewPlaceholder == null ? 0 : this.writeReviewPlaceholder.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewTermsPolicy == null ? 0 : this.writeReviewTermsPolicy.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewSubmitButtonText == null ? 0 : this.writeReviewSubmitButtonText.hashCode())) * 31;
        hashCode = (hashCode + (this.emptyReviewHeading == null ? 0 : this.emptyReviewHeading.hashCode())) * 31;
        hashCode = (hashCode + (this.emptyReviewSubheading == null ? 0 : this.emptyReviewSubheading.hashCode())) * 31;
        hashCode = (hashCode + (this.emptyReviewImage == null ? 0 : this.emptyReviewImage.hashCode())) * 31;
        hashCode = (hashCode + (this.continueButtonText == null ? 0 : this.continueButtonText.hashCode())) * 31;
        hashCode = (hashCode + (this.continueButtonUrl == null ? 0 : this.continueButtonUrl.hashCode())) * 31;
        // List.hashCode combines each element's hashCode, so every ReviewItem's fields feed into
        // this value.
        List<ReviewItem> list = this.reviewRatingItems;
        // Added without a final multiply, and a null list adds 0.
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        // Output starts with ReviewResponseModel rather than the class name, so search logs for
        // that prefix; the labels mix camelCase and snake_case.
        StringBuilder builder = new StringBuilder("ReviewResponseModel(pageTitle=");
        builder.append(this.pageTitle);
        builder.append(", writeReviewText=");
        builder.append(this.writeReviewText);
        builder.append(", write_review_page_title=");
        builder.append(this.writeReviewPageTitle);
        builder.append(", write_review_header=");
        builder.append(this.writeReviewHeader);
        builder.append(", write_review_placeholder=");
        builder.append(this.writeReviewPlaceholder);
        builder.append(", write_review_terms_policy=");
        builder.append(this.writeReviewTermsPolicy);
        builder.append(", write_review_submit_button_text=");
        builder.append(this.writeReviewSubmitButtonText);
        builder.append(", empty_review_heading=");
        builder.append(this.emptyReviewHeading);
        builder.append(", empty_review_subheading=");
        builder.append(this.emptyReviewSubheading);
        builder.append(", empty_review_image=");
        builder.append(this.emptyReviewImage);
        builder.append(", continue_button_text=");
        builder.append(this.continueButtonText);
        builder.append(", continue_button_url=");
        builder.append(this.continueButtonUrl);
        builder.append(", reviewRatingItems=");
        return builder.append(this.reviewRatingItems).append(')').toString();
    }
}
