/*
 * Carries one customer review row between Gson, which fills the annotated fields from JSON, and
 * Android Parcels, which pass it between components. The private Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so a new field must be added at the same
 * position in both or every later value is read into the wrong field.
 */
package com.app.pepperfry.vip.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One customer review row: text, rating, likes and the current user's vote on it.
 */
public final class Review2 implements Parcelable {
    /**
     * id is public and may be read directly. The other fields are private and go through their
     * getters.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("review_text")
    private String reviewText;
    @SerializedName("rating")
    private float rating;
    @SerializedName("like_count")
    private int likeCount;
    /**
     * voteCount is an Integer written with writeValue, so a null count survives the parcel.
     * likeCount and voteStatus are primitives and become 0 when the JSON leaves them out.
     */
    @SerializedName("vote_count")
    private Integer voteCount;
    @SerializedName("vote_status")
    private int voteStatus;

    public Review2() {
    }

    private Review2(Parcel in) {
        // readValue reads the type tag that writeValue stored before the value, which is how a
        // null id comes back as null instead of 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        reviewText = in.readString();
        rating = in.readFloat();
        likeCount = in.readInt();
        voteCount = (Integer) in.readValue(Integer.class.getClassLoader());
        voteStatus = in.readInt();
    }

    public Integer getId() { return id; }
    public String getUserName() { return userName; }
    public String getReviewText() { return reviewText; }
    public float getRating() { return rating; }
    public int getLikeCount() { return likeCount; }
    public Integer getVoteCount() { return voteCount; }
    public void setVoteCount(Integer voteCount) { this.voteCount = voteCount; }
    public int getVoteStatus() { return voteStatus; }
    public void setVoteStatus(int voteStatus) { this.voteStatus = voteStatus; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userName);
        dest.writeString(reviewText);
        dest.writeFloat(rating);
        dest.writeInt(likeCount);
        dest.writeValue(voteCount);
        dest.writeInt(voteStatus);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Review2 objects and
     * arrays from a Parcel.
     */
    public static final Creator<Review2> CREATOR = new Creator<Review2>() {
        @Override public Review2 createFromParcel(Parcel in) { return new Review2(in); }
        @Override public Review2[] newArray(int size) { return new Review2[size]; }
    };
}
