/*
 * Holds a category entry (name, url and entity id) that Gson can fill from JSON or that Android
 * can pass between components as a Parcelable. writeToParcel() writes the three strings, and
 * CREATOR reads them back in the same order into the three-argument constructor, so the two must
 * stay in step.
 */
package com.app.pepperfry.data.models.parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CatDescentModel implements Parcelable {

    @SerializedName("name") private final String name;
    @SerializedName("url") private final String url;
    @SerializedName("entity_id") private final String entityId;

    @Override
    public String toString() {
        return "CatDescentModel(name=" + name + ", url=" + url + ", entityId=" + entityId + ')';
    }

    public String getEntityId() {
        return entityId;
    }

    /**
     * The argument order is name, url, entityId, and createFromParcel relies on it.
     */
    public CatDescentModel(String name, String url, String entityId) {
        this.name = name;
        this.url = url;
        this.entityId = entityId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatDescentModel)) {
            return false;
        }

        CatDescentModel catDescentModel = (CatDescentModel) o;

        if (!ch.qos.logback.core.pattern.util.b.f(name, catDescentModel.name)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(url, catDescentModel.url))
            return false;
        return ch.qos.logback.core.pattern.util.b.f(entityId, catDescentModel.entityId);
    }


    @Override
    public int hashCode() {
        // Worked case: name "a" (hash 97) with url and entityId null gives 97, then 31*97+0 =
        // 3007, then 31*3007+0 = 93217.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (entityId != null ? entityId.hashCode() : 0);

        return result;
    }


    public CatDescentModel() {
        this.name = null;
        this.url = null;
        this.entityId = null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ch.qos.logback.core.pattern.util.b.m(out, "out");
        out.writeString(name);
        out.writeString(url);
        out.writeString(entityId);
    }

    public static final Parcelable.Creator<CatDescentModel> CREATOR
            = new Parcelable.Creator<CatDescentModel>() {
        @Override
        public CatDescentModel createFromParcel(Parcel parcel) {
            ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString() calls return name,
            // url and entityId in the order writeToParcel() wrote them.
            return new CatDescentModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CatDescentModel[] newArray(int size) {
            // Elements start as null, and the array only gives the platform a typed container.
            return new CatDescentModel[size];
        }
    };
}
