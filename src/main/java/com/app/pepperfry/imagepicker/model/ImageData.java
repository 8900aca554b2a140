/*
 * Pairs a numeric image id with its Uri as a Parcelable value. Equality, hashing and parcel round
 * trips all rest on those two fields alone.
 */
package com.app.pepperfry.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

public final class ImageData implements Parcelable {
    public long id;
    public Uri uri;
    /**
     * Android looks up this creator by the CREATOR name when unparcelling, and its read order must
     * match writeToParcel.
     */
    public static final Parcelable.Creator<ImageData> CREATOR = new ImageDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageData)) {
            return false;
        } else {
            ImageData otherData = (ImageData)other;
            if (this.id != otherData.id) {
                return false;
            } else {
                // When the ids match, the Uri comparison is left to b.f.
                return b.f(this.uri, otherData.uri);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 1
        // with a null uri hashes to 1 * 31 + 0 = 31.
        int idHash = (int)(this.id ^ this.id >>> 32);
        return idHash * 31 + (this.uri == null ? 0 : this.uri.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImageData(id=").append(this.id).append(", uri=").append(this.uri).append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The id is written before the uri, and createFromParcel reads them back in that same
        // order.
        out.writeLong(this.id);
        out.writeParcelable(this.uri, flags);
    }

    public ImageData(long id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    /**
     * Leaves id at 0 and uri null.
     */
    public ImageData() {}

    public static final class ImageDataCreator implements Parcelable.Creator {
        @Override
        public ImageData createFromParcel(Parcel parcel) {
            // The class loader is passed so readParcelable can resolve the Uri class.
            return new ImageData(parcel.readLong(), (Uri) parcel.readParcelable(ImageData.class.getClassLoader()));
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    }
}
