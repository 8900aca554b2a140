/*
 * Holds one event's fields as Gson fills them from the server keys, and carries them between
 * screens as a Parcelable. The Parcel constructor reads exactly what writeToParcel writes, in the
 * same order: five strings, a string list, then the when, where and entry-fee details, any of
 * which may be null. Equality and hashing look only at the event id, studio id and name, so two
 * events that differ only in description, images or details count as the same. The nested detail
 * type is a label and value pair, parcelled the same way.
 */
package com.app.pepperfry.omnichannel.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A studio event as the landing banners list it; passed to the RSVP form under the "event" key.
 */
public final class OcEventItemModel implements Parcelable {
    /**
     * Rebuilds an event through the private Parcel constructor, which is the only constructor the
     * class has.
     */
    public static final Parcelable.Creator<OcEventItemModel> CREATOR = new Parcelable.Creator<OcEventItemModel>() {
        @Override
        public OcEventItemModel createFromParcel(Parcel in) {
            return new OcEventItemModel(in);
        }

        @Override
        public OcEventItemModel[] newArray(int size) {
            return new OcEventItemModel[size];
        }
    };

    @SerializedName("event_id")
    private String eventId;
    @SerializedName("studio_id")
    private String studioId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("large_image")
    private List<String> largeImageUrl;
    @SerializedName("when")
    private EventDetail eventWhen;
    @SerializedName("where")
    private EventDetail where;
    @SerializedName("entry_fee")
    private EventDetail entryFee;

    /**
     * Reads the fields in writeToParcel's order; moving or adding a field on one side without the
     * other shifts every later read onto the wrong value.
     */
    private OcEventItemModel(Parcel in) {
        eventId = in.readString();
        studioId = in.readString();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // createStringArrayList gives null when null was written, so a missing large_image list
        // comes back as null rather than as an empty list.
        largeImageUrl = in.createStringArrayList();
        // Each detail is read with EventDetail's class loader so the nested Parcelable can be
        // rebuilt; a detail written as null comes back as null.
        eventWhen = in.readParcelable(EventDetail.class.getClassLoader());
        where = in.readParcelable(EventDetail.class.getClassLoader());
        entryFee = in.readParcelable(EventDetail.class.getClassLoader());
    }

    public final String getEventId() { return eventId; }

    public final String getStudioId() { return studioId; }

    public final String getName() { return name; }

    public final String getDescription() { return description; }

    public final String getImageUrl() { return imageUrl; }

    public final List<String> getLargeImageUrl() { return largeImageUrl; }

    public final EventDetail getEventWhen() { return eventWhen; }

    public final EventDetail getWhere() { return where; }

    public final EventDetail getEntryFee() { return entryFee; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(eventId);
        out.writeString(studioId);
        out.writeString(name);
        out.writeString(description);
        out.writeString(imageUrl);
        // A null list is written as null so the reader can restore it as null; otherwise the
        // elements are written in list order.
        out.writeStringList(largeImageUrl == null ? null : new ArrayList<>(largeImageUrl));
        out.writeParcelable(eventWhen, flags);
        out.writeParcelable(where, flags);
        out.writeParcelable(entryFee, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OcEventItemModel)) return false;
        OcEventItemModel that = (OcEventItemModel) other;
        // Only these three fields decide equality, matching hashCode below, so a HashSet keeps
        // just one of two events with the same ids and name even when their descriptions or images
        // differ.
        return Objects.equals(eventId, that.eventId) && Objects.equals(studioId, that.studioId) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, studioId, name);
    }

    /** A labelled value of an event, such as its date or place. */
    public static final class EventDetail implements Parcelable {
        public static final Parcelable.Creator<EventDetail> CREATOR = new Parcelable.Creator<EventDetail>() {
            @Override
            public EventDetail createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first string read becomes the
                // label and the second becomes the value, mirroring the order in writeToParcel.
                return new EventDetail(in.readString(), in.readString());
            }

            @Override
            public EventDetail[] newArray(int size) {
                return new EventDetail[size];
            }
        };

        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;

        public EventDetail(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public final String getLabel() { return label; }

        public final String getValue() { return value; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(label);
            out.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
