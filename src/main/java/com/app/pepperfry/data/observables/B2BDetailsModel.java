/*
 * Maps a B2B form response from JSON keys through Gson's SerializedName. The response holds an
 * availability flag, a form label and a form data block. That block carries a header plus
 * availability and non-availability details, each with a message and an optional note. The note
 * and error types also implement Parcelable and write and read their fields in one fixed order.
 * All five types compare field by field through b.f and hash with the usual multiply-by-31 scheme.
 */
package com.app.pepperfry.data.observables;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

/**
 * formLabel and formData are final and preset to null, and no constructor or setter here assigns
 * them, so this code never gives them another value.
 */
public final class B2BDetailsModel {

    /**
     * Public, mutable and defaulting to false, with no SerializedName key. As a boxed Boolean it
     * can still be set to null, which hashCode counts as 0.
     */
    @ParseField
    public Boolean isAvailable = false;
    @SerializedName(value = "form_label")
    private final String formLabel = null;
    @SerializedName(value = "form_data")
    private final B2BFormDataModel formData = null;


    @Override
    public String toString() {
        return "B2BDetailsModel(isAvailable=" + this.isAvailable + ", formLabel=" + ((Object)this.formLabel) + ", formData=" + this.formData + ')';
    }

    public final String getFormLabel() {
        return this.formLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof B2BDetailsModel)) {
            return false;
        }
        B2BDetailsModel b2BDetailsModel = (B2BDetailsModel)other;
        // Fields are checked in declaration order, and the first pair that b.f rejects ends the
        // comparison with false.
        if (!b.f(this.isAvailable, b2BDetailsModel.isAvailable)) {
            return false;
        }
        if (!b.f(this.formLabel, b2BDetailsModel.formLabel)) {
            return false;
        }
        return b.f(this.formData, b2BDetailsModel.formData);
    }


    @Override
    public int hashCode() {
        // Each null field counts as 0, and the running total is multiplied by 31 before the next
        // field is added. For the default state (isAvailable false, Boolean hash 1237, other
        // fields null) the result is (1237 * 31 + 0) * 31 + 0 = 1188757.
        int n2 = this.isAvailable == null ? 0 : this.isAvailable.hashCode();
        // n2 is reassigned inside the expression to the running total times 31, and formData's
        // hash is then added to that value.
        int n3 = (n2 = (n2 * 31 + (this.formLabel == null ? 0 : this.formLabel.hashCode())) * 31) + (this.formData != null ? this.formData.hashCode() : 0);
        return n3;
    }

    /**
     * A heading and message pair, written to a Parcel as two strings. B2BErrorModel and
     * B2BAvailabilityModel both hold one as their note.
     */
    public static final class B2BNoteModel implements Parcelable {

        @SerializedName(value = "heading")
        private final String heading;
        @SerializedName(value = "message")
        private final String message;

        /**
         * CREATOR is the static field Android reads to rebuild a Parcelable from a Parcel.
         */
        public static final Creator<B2BNoteModel> CREATOR = new NoteCreator();

        public B2BNoteModel() {
            this.heading = null;
            this.message = null;
        }

        public B2BNoteModel(String heading, String message) {
            this.heading = heading;
            this.message = message;
        }


        public final String getHeading() {
            return this.heading;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "B2BNoteModel(heading=" + ((Object)this.heading) + ", message=" + this.message + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof B2BNoteModel)) {
                return false;
            }
            B2BNoteModel b2BNoteModel = (B2BNoteModel)other;
            if (!b.f(this.heading, b2BNoteModel.heading)) {
                return false;
            }
            return b.f(this.message, b2BNoteModel.message);
        }

        @Override
        public int hashCode() {
            int n2;
            // With both fields null the result is 0 * 31 + 0 = 0.
            int n = this.heading == null ? 0 : this.heading.hashCode();
            return (n2 = n * 31 + (this.message == null ? 0 : this.message.hashCode()));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            b.m(out, "out");
            // heading is written before message, and NoteCreator reads them back in that order.
            // Swapping either side would swap the two values.
            out.writeString(this.heading);
            out.writeString(this.message);
        }

        public static final class NoteCreator implements Creator<B2BNoteModel> {
            @Override
            public B2BNoteModel createFromParcel(Parcel in) {
                b.m(in, "parcel");
                // Java evaluates arguments left to right, so the first readString becomes heading
                // and the second becomes message, matching writeToParcel.
                return new B2BNoteModel(in.readString(), in.readString());
            }

            @Override
            public B2BNoteModel[] newArray(int size) {
                // Parcel uses this to size arrays of this type, and every entry starts out null.
                return new B2BNoteModel[size];
            }
        }
    }

    /**
     * Error content with a title, a header and an optional note. When parcelled, the note is
     * written inline after the two strings behind a presence flag.
     */
    public static final class B2BErrorModel implements Parcelable {

        @SerializedName(value = "title")
        private final String title;
        @SerializedName(value = "header")
        private final String header;
        @SerializedName(value = "note")
        private final B2BNoteModel note;

        public static final Creator<B2BErrorModel> CREATOR = new ErrorCreator();

        public B2BErrorModel() {
            this.title = null;
            this.header = null;
            this.note = null;
        }

        public B2BErrorModel(String title, String header, B2BNoteModel note) {
            this.title = title;
            this.header = header;
            this.note = note;
        }


        public final String getHeader() {
            return this.header;
        }

        public final B2BNoteModel getNote() {
            return this.note;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public String toString() {
            return "B2BErrorModel(title=" + ((Object)this.title) + ", header=" + ((Object)this.header) + ", note=" + this.note + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof B2BErrorModel)) {
                return false;
            }
            B2BErrorModel b2BErrorModel = (B2BErrorModel)other;
            if (!b.f(this.title, b2BErrorModel.title)) {
                return false;
            }
            if (!b.f(this.header, b2BErrorModel.header)) {
                return false;
            }
            return b.f(this.note, b2BErrorModel.note);
        }

        @Override
        public int hashCode() {
            int n2;
            // With all three fields null the result is (0 * 31 + 0) * 31 + 0 = 0. Only a non-null
            // note adds its own hash, which comes from its heading and message.
            int n = this.title == null ? 0 : this.title.hashCode();
            int n3 = this.header == null ? 0 : this.header.hashCode();
            return (n2 = (n * 31 + n3) * 31) + (this.note != null ? this.note.hashCode() : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            b.m(out, "out");
            out.writeString(this.title);
            out.writeString(this.header);
            // A leading 0 marks a missing note, 1 a note that follows
            if (this.note == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // The note's heading and message follow directly in the same parcel, using the
                // same flags.
                this.note.writeToParcel(out, flags);
            }
        }

        public static final class ErrorCreator implements Creator<B2BErrorModel> {
            @Override
            public B2BErrorModel createFromParcel(Parcel in) {
                b.m(in, "parcel");
                // Reads mirror writeToParcel: title, then header, then the flag. A 0 flag yields a
                // null note, and any other value hands the parcel to B2BNoteModel.CREATOR, which
                // consumes the next two strings.
                return new B2BErrorModel(in.readString(), in.readString(), in.readInt() == 0 ? null : B2BNoteModel.CREATOR.createFromParcel(in));
            }

            @Override
            public B2BErrorModel[] newArray(int size) {
                return new B2BErrorModel[size];
            }
        }
    }

    /**
     * A message plus an optional note, used by B2BFormDataModel for both the available and
     * not-available cases. Its fields are preset to null with no constructor to set them, and
     * unlike the note it holds, it is not Parcelable.
     */
    public static final class B2BAvailabilityModel {

        @SerializedName(value = "message")
        private final String message = null;
        @SerializedName(value = "note")
        private final B2BNoteModel note = null;

        @Override
        public String toString() {
            return "B2BAvailabilityModel(message=" + ((Object)this.message) + ", note=" + this.note + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof B2BAvailabilityModel)) {
                return false;
            }
            B2BAvailabilityModel b2BAvailabilityModel = (B2BAvailabilityModel)other;
            if (!b.f(this.message, b2BAvailabilityModel.message)) {
                return false;
            }
            return b.f(this.note, b2BAvailabilityModel.note);
        }

        @Override
        public int hashCode() {
            int n;
            int n2 = this.message == null ? 0 : this.message.hashCode();
            return (n = n2 * 31) + (this.note != null ? this.note.hashCode() : 0);
        }
    }

    /**
     * The form payload under header, availability_details and non_availability_details, where both
     * details fields share the B2BAvailabilityModel type.
     */
    public static final class B2BFormDataModel {

        @SerializedName(value = "header")
        private final String header = null;
        @SerializedName(value = "availability_details")
        private final B2BAvailabilityModel availabilityDetails = null;
        @SerializedName(value = "non_availability_details")
        private final B2BAvailabilityModel nonAvailabilityDetails = null;

        @Override
        public String toString() {
            // The string labels the details availableModel and nonAvailableModel, not by their
            // field names.
            return "B2BFormDataModel(header=" + ((Object)this.header) + ", availableModel=" + this.availabilityDetails + ", nonAvailableModel=" + this.nonAvailabilityDetails + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof B2BFormDataModel)) {
                return false;
            }
            B2BFormDataModel b2BFormDataModel = (B2BFormDataModel)other;
            if (!b.f(this.header, b2BFormDataModel.header)) {
                return false;
            }
            if (!b.f(this.availabilityDetails, b2BFormDataModel.availabilityDetails)) {
                return false;
            }
            return b.f(this.nonAvailabilityDetails, b2BFormDataModel.nonAvailabilityDetails);
        }

        @Override
        public int hashCode() {
            int n2;
            int n = this.header == null ? 0 : this.header.hashCode();
            int n3 = this.availabilityDetails == null ? 0 : this.availabilityDetails.hashCode();
            return (n2 = (n * 31 + n3) * 31) + (this.nonAvailabilityDetails != null ? this.nonAvailabilityDetails.hashCode() : 0);
        }
    }

}
