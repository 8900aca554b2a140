/*
 * Holds one studio as Gson fills it and parcels it for the forms that take it. The Parcel
 * constructor reads seven strings, then the two coordinates, then the url, the exact order
 * writeToParcel writes, so the two must change together. Equality and hashing use id, name,
 * address, distance, status and the coordinates, and leave the status colour, phone and url out.
 */
package com.app.pepperfry.omnichannel.studiolocator.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One studio as the locator lists it; passed to the booking forms under the "studio" key.
 */
public final class Studio implements Parcelable {
    public static final Parcelable.Creator<Studio> CREATOR = new Parcelable.Creator<Studio>() {
        @Override
        public Studio createFromParcel(Parcel in) {
            return new Studio(in);
        }

        @Override
        public Studio[] newArray(int size) {
            return new Studio[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("distance")
    private String distance;
    @SerializedName("status")
    private String status;
    @SerializedName("status_color")
    private String statusColor;
    @SerializedName("phone")
    private String phone;
    /**
     * Gson leaves a missing coordinate at 0.0, which then goes into the geo link and into equality
     * like any real value.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /** The studio's own page. */
    @SerializedName("url")
    private String url;

    private Studio(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        distance = in.readString();
        status = in.readString();
        statusColor = in.readString();
        phone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        url = in.readString();
    }

    public final String getId() { return id; }

    /** The booking forms send the studio under this name. */
    public final String getStudioId() { return id; }

    public final String getName() { return name; }

    public final String getAddress() { return address; }

    public final String getDistance() { return distance; }

    public final String getStatus() { return status; }

    /** A colour string such as "#2E7D32"; black when the server sends none. */
    public final String getStatusColor() { return statusColor == null ? "#000000" : statusColor; }

    public final String getPhone() { return phone; }

    public final double getLatitude() { return latitude; }

    public final double getLongitude() { return longitude; }

    public final String getUrl() { return url; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        out.writeString(distance);
        out.writeString(status);
        out.writeString(statusColor);
        out.writeString(phone);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Studio)) return false;
        Studio that = (Studio) other;
        // Doubles are compared with ==, so the coordinates must match exactly, and a studio whose
        // status text changed is a different item.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(address, that.address)
                && Objects.equals(distance, that.distance) && Objects.equals(status, that.status)
                && latitude == that.latitude && longitude == that.longitude;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, with the coordinates boxed as Double.
        return Objects.hash(id, name, address, distance, status, latitude, longitude);
    }
}
