/*
 * Carries one product question with its answer, the asking customer and vote counts. Gson reads it
 * through the SerializedName keys, and Android components pass it as a Parcelable. writeToParcel
 * and QuestionAnswersDataCreator.createFromParcel must stay in lockstep: seven strings in
 * declaration order, then three Integers, each preceded by a presence flag. Only upvoteCount and
 * isUpvotedByCustomer can change after construction, through their setters. Because equals and
 * hashCode include both, a vote update changes their results.
 */
package com.app.pepperfry.vip.models.QNA;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class QuestionAnswersData implements Parcelable {

    /**
     * Android looks this public static field up by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<QuestionAnswersData> CREATOR = new QuestionAnswersDataCreator();

    @SerializedName("question_id")
    private final String questionId;
    @SerializedName("customer_name")
    private final String customerName;
    @SerializedName("question")
    private final String question;
    @SerializedName("customer_id")
    private final String customerId;
    @SerializedName("profile_image")
    private final String profileImage;
    @SerializedName("answer")
    private final String answer;
    @SerializedName("sku_id")
    private final String skuId;
    /**
     * Not final, unlike the strings, so setUpvoteCount can update the count in place.
     */
    @SerializedName("upvote_count")
    private Integer upvoteCount;
    @SerializedName("downvote_count")
    private final Integer downvoteCount;
    /**
     * Also mutable, through setIsUpvotedByCustomer; the no-argument constructor starts it at 0.
     */
    @SerializedName("is_upvoted_by_customer")
    private Integer isUpvotedByCustomer;

    /**
     * All ten fields are passed to b.f in declaration order, and the first mismatch returns false.
     * Because the two vote fields are mutable, two instances that compare equal now may not after
     * a setter call.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuestionAnswersData)) {
            return false;
        } else {
            QuestionAnswersData that = (QuestionAnswersData)other;
            if (!b.f(this.questionId, that.questionId)) {
                return false;
            } else if (!b.f(this.customerName, that.customerName)) {
                return false;
            } else if (!b.f(this.question, that.question)) {
                return false;
            } else if (!b.f(this.customerId, that.customerId)) {
                return false;
            } else if (!b.f(this.profileImage, that.profileImage)) {
                return false;
            } else if (!b.f(this.answer, that.answer)) {
                return false;
            } else if (!b.f(this.skuId, that.skuId)) {
                return false;
            } else if (!b.f(this.upvoteCount, that.upvoteCount)) {
                return false;
            } else if (!b.f(this.downvoteCount, that.downvoteCount)) {
                return false;
            } else if (!b.f(this.isUpvotedByCustomer, that.isUpvotedByCustomer)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold as the other models over ten fields, with null
        // counting as 0. For example, if every other field is null or 0, upvoteCount 5 contributes
        // 5*31*31 = 4805, since two more multiplications follow it.
        String text = this.questionId;
        int lastHash = 0;
        int result;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        int hash = result * 31;
        text = this.customerName;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.question;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.customerId;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.profileImage;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.answer;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.skuId;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        // Integer.hashCode is the int value itself, so a count of 0 and a null count both
        // contribute 0 here.
        Integer number = this.upvoteCount;
        if (number == null) {
            result = 0;
        } else {
            result = number.hashCode();
        }

        hash = (hash + result) * 31;
        number = this.downvoteCount;
        if (number == null) {
            result = 0;
        } else {
            result = number.hashCode();
        }

        hash = (hash + result) * 31;
        number = this.isUpvotedByCustomer;
        if (number != null) {
            lastHash = number.hashCode();
        }

        return hash + lastHash;
    }

    /**
     * StringBuilder.append prints null references as "null", so a default instance shows
     * questionId=null and upvoteCount=0.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("QuestionAnswersData(questionId=");
        builder = builder.append(this.questionId);
        builder.append(", customerName=");
        builder = builder.append(this.customerName);
        builder.append(", question=");
        builder = builder.append(this.question);
        builder.append(", customerId=");
        builder = builder.append(this.customerId);
        builder.append(", profileImage=");
        builder = builder.append(this.profileImage);
        builder.append(", answer=");
        builder = builder.append(this.answer);
        builder.append(", skuId=");
        builder = builder.append(this.skuId);
        builder.append(", upvoteCount=");
        builder = builder.append(this.upvoteCount);
        builder.append(", downvoteCount=");
        builder = builder.append(this.downvoteCount);
        builder.append(", isUpvotedByCustomer=");
        builder.append(this.isUpvotedByCustomer);
        builder.append(')');
        return builder.toString();
    }

    public QuestionAnswersData() {
        // The strings default to null, but all three counts default to 0 rather than null.
        // writeToParcel therefore writes a flag of 1 followed by 0 for each count.
        this(null, null, null, null, null, null, null, 0, 0, 0);
    }

    public QuestionAnswersData(String questionId, String customerName, String question, String customerId, String profileImage, String answer, String skuId, Integer upvoteCount, Integer downvoteCount, Integer isUpvotedByCustomer) {
        this.questionId = questionId;
        this.customerName = customerName;
        this.question = question;
        this.customerId = customerId;
        this.profileImage = profileImage;
        this.answer = answer;
        this.skuId = skuId;
        this.upvoteCount = upvoteCount;
        this.downvoteCount = downvoteCount;
        this.isUpvotedByCustomer = isUpvotedByCustomer;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final Integer getUpvoteCount() {
        return this.upvoteCount;
    }

    public final Integer getIsUpvotedByCustomer() {
        return this.isUpvotedByCustomer;
    }

    /**
     * Changes a value that equals and hashCode read. An instance stored in a HashSet, or used as a
     * HashMap key, before this call may not be found after it.
     */
    public final void setUpvoteCount(Integer upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public final void setIsUpvotedByCustomer(Integer isUpvotedByCustomer) {
        this.isUpvotedByCustomer = isUpvotedByCustomer;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelType) {
        b.m(parcel, "out");
        // The seven strings are written in declaration order, and createFromParcel reads them back
        // by position. Reordering either side shifts every later value into the wrong field.
        parcel.writeString(this.questionId);
        parcel.writeString(this.customerName);
        parcel.writeString(this.question);
        parcel.writeString(this.customerId);
        parcel.writeString(this.profileImage);
        parcel.writeString(this.answer);
        parcel.writeString(this.skuId);
        // Each nullable count is preceded by a presence flag (0 = null, 1 = value follows).
        if (this.upvoteCount == null) {
            // A null count takes one int slot and a present count takes two. For example,
            // upvoteCount 5 writes 1 then 5.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            Integer upvotes = this.upvoteCount;
            parcel.writeInt(upvotes.intValue());
        }

        if (this.downvoteCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            Integer downvotes = this.downvoteCount;
            parcel.writeInt(downvotes.intValue());
        }

        if (this.isUpvotedByCustomer == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            Integer upvotedFlag = this.isUpvotedByCustomer;
            parcel.writeInt(upvotedFlag.intValue());
        }

    }

    /**
     * Implements the raw Parcelable.Creator type, which is why its methods are declared to return
     * Object and Object[] while building QuestionAnswersData values.
     */
    public static final class QuestionAnswersDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            b.m(in, "parcel");
            String questionId = in.readString();
            String customerName = in.readString();
            String question = in.readString();
            String customerId = in.readString();
            String profileImage = in.readString();
            String answer = in.readString();
            String skuId = in.readString();
            Integer upvoteCount;
            // Any flag other than 0 counts as present, so the next int becomes the count. The
            // reads must consume exactly the slots writeToParcel produced: three flags and up to
            // three values.
            if (in.readInt() == 0) {
                upvoteCount = null;
            } else {
                // The int read here is autoboxed into an Integer.
                upvoteCount = in.readInt();
            }

            Integer downvoteCount;
            if (in.readInt() == 0) {
                downvoteCount = null;
            } else {
                downvoteCount = in.readInt();
            }

            Integer isUpvotedByCustomer;
            if (in.readInt() == 0) {
                isUpvotedByCustomer = null;
            } else {
                isUpvotedByCustomer = in.readInt();
            }

            // The arguments follow the ten-parameter constructor's order, which matches the read
            // order above.
            return new QuestionAnswersData(questionId, customerName, question, customerId, profileImage, answer, skuId, upvoteCount, downvoteCount, isUpvotedByCustomer);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array of the requested size whose elements all start as null.
            return new QuestionAnswersData[size];
        }
    }


}
