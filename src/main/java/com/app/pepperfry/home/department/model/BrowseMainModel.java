/*
 * Holds one department that Gson fills from the id, name, url and sub_categories keys, and carries
 * it across a Parcel. writeToParcel and CREATOR.createFromParcel must write and read in the same
 * order: id, name, url, then the sub-category text.
 */
package com.app.pepperfry.home.department.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A department: its name, listing url and sub-categories. Parcelable, so it can travel as a
 * fragment argument.
 */
public final class BrowseMainModel implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("sub_categories")
    public ArrayList<BrowseSubCatModel> subCategories;

    public BrowseMainModel(int id, String name, String url, ArrayList<BrowseSubCatModel> subCategories) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.subCategories = subCategories;
    }

    public final int getId() { return id; }

    public final String getTitle() { return name; }

    public final String getName() { return name; }

    public final String getUrl() { return url; }

    public final ArrayList<BrowseSubCatModel> getSubCategories() { return subCategories; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowseMainModel)) return false;
        BrowseMainModel that = (BrowseMainModel) other;
        // Sub-categories are left out of equality, so two departments that differ only in their
        // sub-category lists count as equal.
        return id == that.id && Objects.equals(name, that.name) && Objects.equals(url, that.url);
    }

    /**
     * Hashes the same three fields that equals compares, so equal models keep equal hashes;
     * DepartmentDiffCallback treats equal hashes as unchanged contents.
     */
    @Override
    public int hashCode() { return Objects.hash(id, name, url); }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(url);
        // Sub-categories go as a JSON string, so the whole tree survives.
        dest.writeString(subCategories == null ? null : new com.google.gson.Gson().toJson(subCategories));
    }

    public static final Creator<BrowseMainModel> CREATOR = new Creator<BrowseMainModel>() {
        @Override
        public BrowseMainModel createFromParcel(Parcel in) {
            // Reads back in exactly the order writeToParcel wrote: the int, then name, url and the
            // JSON; a mismatch would shift every later value.
            int id = in.readInt();
            String name = in.readString();
            String url = in.readString();
            // A null string means the list was null when written, and it comes back null rather
            // than empty.
            String json = in.readString();
            // The TypeToken keeps the element type, so Gson rebuilds BrowseSubCatModel objects
            // with their nested children instead of generic maps; Gson skips the transient
            // position field, so each one comes back with position 0.
            ArrayList<BrowseSubCatModel> subs = json == null ? null : new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<ArrayList<BrowseSubCatModel>>() { }.getType());
            return new BrowseMainModel(id, name, url, subs);
        }

        @Override
        public BrowseMainModel[] newArray(int size) { return new BrowseMainModel[size]; }
    };
}
