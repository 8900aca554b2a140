/*
 * Holds one ordered item shown on the review page and carries it between screens as a Parcelable.
 * Gson maps nine private fields from snake_case JSON keys, and five public ParseField fields hold
 * the write-review page texts. equals and hashCode cover all fourteen fields. writeToParcel,
 * ReviewItemCreator and the full constructor must list the fields in the same order for a parcel
 * to round-trip.
 */
package com.app.pepperfry.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.e;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class ReviewItem implements Parcelable {
    /**
     * Android reads this static CREATOR to rebuild instances from a parcel, so it must stay public
     * and static.
     */
    public static final Creator<ReviewItem> CREATOR = new ReviewItemCreator();
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("image_path")
    private String imagePath;
    /**
     * Decides which rating-bar branch the adapter binds; the adapter shows the stored rating only
     * when this is true.
     */
    @SerializedName("is_rating_given")
    private boolean isRatingGiven;
    /**
     * When true, the adapter shows the shared-review text and removes the row's write-review click
     * handler.
     */
    @SerializedName("is_review_given")
    private boolean isReviewGiven;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("name")
    private String name;
    /**
     * RatingTouchListener sends this to the rating screen under the order_id key.
     */
    @SerializedName("order_id")
    private String orderId;
    /**
     * Written with writeFloat and read back with readFloat, so the value round-trips exactly.
     */
    @SerializedName("rating")
    private float rating;
    @SerializedName("review")
    private String review;
    /**
     * Unlike the Gson fields above, these five are public and carry ParseField instead of
     * SerializedName; they are still parcelled, compared and hashed.
     */
    @ParseField
    public String writeReviewHeader;
    @ParseField
    public String writeReviewPageTitle;
    @ParseField
    public String writeReviewPlaceholder;
    @ParseField
    public String writeReviewSubmitButtonText;
    @ParseField
    public String writeReviewTermsPolicy;

    /**
     * Rebuilds an item by reading values in the order writeToParcel wrote them, which is also the
     * constructor's parameter order; reading one out of place shifts every later value.
     */
    public static final class ReviewItemCreator implements Creator {
        @Override
        public Object[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new ReviewItem[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Booleans travel as ints: true is written as 1 and read back as 1 != 0, giving true,
            // while 0 gives false.
            return new ReviewItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public int describeContents() {
        // Zero flags mean nothing in the parcel is a file descriptor.
        return 0;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final float getRating() {
        return this.rating;
    }

    public final boolean isRatingGiven() {
        return this.isRatingGiven;
    }

    public final boolean isReviewGiven() {
        return this.isReviewGiven;
    }

    /**
     * Checks each of the fourteen fields in turn, the twelve others through b.f and the two
     * booleans by direct comparison, and returns false at the first mismatch; the class is final,
     * so no subclass instance can pass instanceof.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewItem)) {
            return false;
        }
        ReviewItem reviewItem = (ReviewItem) obj;
        if (!b.f(this.imagePath, reviewItem.imagePath)) {
            return false;
        }
        if (!b.f(this.name, reviewItem.name)) {
            return false;
        }
        if (!b.f(this.brandName, reviewItem.brandName)) {
            return false;
        }
        if (!b.f(this.review, reviewItem.review)) {
            return false;
        }
        if (!b.f(this.orderId, reviewItem.orderId)) {
            return false;
        }
        if (!b.f(this.itemId, reviewItem.itemId)) {
            return false;
        }
        if (!b.f(Float.valueOf(this.rating), Float.valueOf(reviewItem.rating))) {
            return false;
        }
        if (this.isRatingGiven != reviewItem.isRatingGiven) {
            return false;
        }
        if (this.isReviewGiven != reviewItem.isReviewGiven) {
            return false;
        }
        if (!b.f(this.writeReviewPageTitle, reviewItem.writeReviewPageTitle)) {
            return false;
        }
        if (!b.f(this.writeReviewHeader, reviewItem.writeReviewHeader)) {
            return false;
        }
        if (!b.f(this.writeReviewPlaceholder, reviewItem.writeReviewPlaceholder)) {
            return false;
        }
        if (!b.f(this.writeReviewTermsPolicy, reviewItem.writeReviewTermsPolicy)) {
            return false;
        }
        if (!b.f(this.writeReviewSubmitButtonText, reviewItem.writeReviewSubmitButtonText)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals' order into a running total, counting a null as 0 and multiplying
     * by 31 after each; with imagePath null and name "a", the total goes 0, then (0 + 97) × 31 =
     * 3007.
     */
    @Override
    public int hashCode() {
        int hashCode = (this.imagePath == null ? 0 : this.imagePath.hashCode()) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.brandName == null ? 0 : this.brandName.hashCode())) * 31;
        hashCode = (hashCode + (this.review == null ? 0 : this.review.hashCode())) * 31;
        hashCode = (hashCode + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        hashCode = (hashCode + (this.itemId == null ? 0 : this.itemId.hashCode())) * 31;
        hashCode = e.a(this.rating, hashCode, 31);
        // Each boolean adds 1 or 0 before the multiply, so flipping either flag changes the
        // result.
        hashCode = (hashCode + (this.isRatingGiven ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isReviewGiven ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.writeReviewPageTitle == null ? 0 : this.writeReviewPageTitle.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewHeader == null ? 0 : this.writeReviewHeader.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewPlaceholder == null ? 0 : this.writeReviewPlaceholder.hashCode())) * 31;
        hashCode = (hashCode + (this.writeReviewTermsPolicy == null ? 0 : this.writeReviewTermsPolicy.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31.
        return hashCode + (this.writeReviewSubmitButtonText == null ? 0 : this.writeReviewSubmitButtonText.hashCode());
    }

    /**
     * Not all labels match the field names: brandName prints as brand, the flags as isRating and
     * isReview, and the write-review fields in snake_case.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviewItem(imagePath=");
        builder.append(this.imagePath);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", brand=");
        builder.append(this.brandName);
        builder.append(", review=");
        builder.append(this.review);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", isRating=");
        builder.append(this.isRatingGiven);
        builder.append(", isReview=");
        builder.append(this.isReviewGiven);
        builder.append(", write_review_page_title=");
        builder.append(this.writeReviewPageTitle);
        builder.append(", write_review_header=");
        builder.append(this.writeReviewHeader);
        builder.append(", write_review_placeholder=");
        builder.append(this.writeReviewPlaceholder);
        builder.append(", write_review_terms_policy=");
        builder.append(this.writeReviewTermsPolicy);
        builder.append(", write_review_submit_button_text=");
        return builder.append(this.writeReviewSubmitButtonText).append(')').toString();
    }

    /**
     * This write order is the contract ReviewItemCreator reads back, so a new field must go here,
     * in the creator and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.imagePath);
        parcel.writeString(this.name);
        parcel.writeString(this.brandName);
        parcel.writeString(this.review);
        parcel.writeString(this.orderId);
        parcel.writeString(this.itemId);
        parcel.writeFloat(this.rating);
        parcel.writeInt(this.isRatingGiven ? 1 : 0);
        parcel.writeInt(this.isReviewGiven ? 1 : 0);
        parcel.writeString(this.writeReviewPageTitle);
        parcel.writeString(this.writeReviewHeader);
        parcel.writeString(this.writeReviewPlaceholder);
        parcel.writeString(this.writeReviewTermsPolicy);
        parcel.writeString(this.writeReviewSubmitButtonText);
    }

    /**
     * Parameter order mirrors the parcel order, which ReviewItemCreator depends on.
     */
    public ReviewItem(String imagePath, String name, String brandName, String review, String orderId, String itemId, float rating, boolean isRatingGiven, boolean isReviewGiven, String writeReviewPageTitle, String writeReviewHeader, String writeReviewPlaceholder, String writeReviewTermsPolicy, String writeReviewSubmitButtonText) {
        this.imagePath = imagePath;
        this.name = name;
        this.brandName = brandName;
        this.review = review;
        this.orderId = orderId;
        this.itemId = itemId;
        this.rating = rating;
        this.isRatingGiven = isRatingGiven;
        this.isReviewGiven = isReviewGiven;
        this.writeReviewPageTitle = writeReviewPageTitle;
        this.writeReviewHeader = writeReviewHeader;
        this.writeReviewPlaceholder = writeReviewPlaceholder;
        this.writeReviewTermsPolicy = writeReviewTermsPolicy;
        this.writeReviewSubmitButtonText = writeReviewSubmitButtonText;
    }

    /**
     * Leaves the strings null, rating 0 and both flags false until the fields are filled in
     * directly.
     */
    public ReviewItem() {
    }
}
