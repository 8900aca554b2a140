/*
 * Holds five strings mapped by Gson's @SerializedName to JSON keys and makes them passable between
 * Android components as a Parcelable. writeToParcel writes the five strings in a fixed order, and
 * the nested creator reads them back in that same order into the five-argument constructor.
 * equals, hashCode and toString each cover all five fields.
 */
package com.app.pepperfry.user.login;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class WhatsappSuccessResponse implements Parcelable {
    @SerializedName("whatsapp_subscription_heading")
    private String subscriptionHeading;

    @SerializedName("whatsapp_subscription_subheading")
    private String subscriptionSubheading;

    @SerializedName("whatsapp_subscription_image")
    private String subscriptionImage;

    @SerializedName("shop_button_text")
    private String shopButtonText;

    @SerializedName("shop_button_url")
    private String shopButtonUrl;

    public final String getShopButtonText() {
        return shopButtonText;
    }

    public final String getShopButtonUrl() {
        return shopButtonUrl;
    }

    public final String getSubscriptionHeading() {
        return subscriptionHeading;
    }

    public final String getSubscriptionImage() {
        return subscriptionImage;
    }

    public final String getSubscriptionSubheading() {
        return subscriptionSubheading;
    }

    /**
     * createFromParcel calls this constructor, so the parameter order must match the write order
     * in writeToParcel.
     */
    public WhatsappSuccessResponse(String subscriptionHeading, String subscriptionSubheading, String subscriptionImage, String shopButtonText, String shopButtonUrl) {
        this.subscriptionHeading = subscriptionHeading;
        this.subscriptionSubheading= subscriptionSubheading;
        this.subscriptionImage = subscriptionImage;
        this.shopButtonText = shopButtonText;
        this.shopButtonUrl = shopButtonUrl;
    }

    /**
     * Leaves all five fields null.
     */
    public WhatsappSuccessResponse() {
    }

    @Override
    public final String toString() {
        // Prints the prefix WhatsappSuccessResponseModel and whatsapp-prefixed labels rather than
        // the real class and field names.
        return "WhatsappSuccessResponseModel(" +
                "whatsappSubscriptionHeading=" + subscriptionHeading + ", " +
                "whatsappSubscriptionSubheading=" + subscriptionSubheading + ", " +
                "whatsappSubscriptionImage=" + subscriptionImage + ", " +
                "shopButtonText=" + shopButtonText + ", " +
                "shopButtonUrl=" + shopButtonUrl + ')';
    }

    @Override
    public final int hashCode() {
        // Computes a 31-multiplier hash over the five fields in the order equals checks them,
        // counting null as 0, so an all-null instance hashes to 0.
        String whatsappSubscriptionHeading = this.subscriptionHeading;
        int result = whatsappSubscriptionHeading != null ? whatsappSubscriptionHeading.hashCode() : 0;
        String whatsappSubscriptionSubheading = this.subscriptionSubheading;
        result = 31 * result + (whatsappSubscriptionSubheading != null ? whatsappSubscriptionSubheading.hashCode() : 0);
        String whatsappSubscriptionImage = this.subscriptionImage;
        result = 31 * result + (whatsappSubscriptionImage != null ? whatsappSubscriptionImage.hashCode() : 0);
        String shopButtonText = this.shopButtonText;
        result = 31 * result + (shopButtonText != null ? shopButtonText.hashCode() : 0);
        String shopButtonUrl = this.shopButtonUrl;
        result = 31 * result + (shopButtonUrl != null ? shopButtonUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof WhatsappSuccessResponse)) {
            return false;
        } else {
            WhatsappSuccessResponse other = (WhatsappSuccessResponse) it;
            // Returns false at the first of the five fields whose check fails.
            if (!b.f(this.subscriptionHeading, other.subscriptionHeading)) {
                return false;
            } else if (!b.f(this.subscriptionSubheading, other.subscriptionSubheading)) {
                return false;
            } else if (!b.f(this.subscriptionImage, other.subscriptionImage)) {
                return false;
            } else if (!b.f(this.shopButtonText, other.shopButtonText)) {
                return false;
            } else {
                return b.f(this.shopButtonUrl, other.shopButtonUrl);
            }
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // This write order is the parcel layout, and createFromParcel reads in exactly this
        // sequence. Adding, removing or reordering a field must change both places together, or
        // values end up in the wrong fields.
        out.writeString(this.subscriptionHeading);
        out.writeString(this.subscriptionSubheading);
        out.writeString(this.subscriptionImage);
        out.writeString(this.shopButtonText);
        out.writeString(this.shopButtonUrl);
    }

    public static final class WhatsappSuccessResponseCreator implements Parcelable.Creator<WhatsappSuccessResponse> {
        @Override
        public WhatsappSuccessResponse createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the five readString calls return heading,
            // subheading, image, button text and button URL in the order they were written. A null
            // written by writeString reads back as null.
            return new WhatsappSuccessResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public WhatsappSuccessResponse[] newArray(int size) {
            // The framework sizes this array, and its elements start as null.
            return new WhatsappSuccessResponse[size];
        }
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so it must stay
     * public, static and keep that name.
     */
    public static final Parcelable.Creator<WhatsappSuccessResponse> CREATOR = new WhatsappSuccessResponseCreator();
}
