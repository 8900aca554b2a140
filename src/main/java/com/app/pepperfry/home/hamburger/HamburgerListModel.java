/*
 * Models one hamburger menu entry as a tree: Gson fills the title, url, type, CMS block name and
 * child items from their serialized names, and each child is itself a HamburgerListModel.
 * resolveUrl returns the url, or builds a link from TAG and the title when the url is absent. As a
 * Parcelable, writeToParcel and Creator.createFromParcel must write and read the same fields in
 * the same order, children included recursively. equals and hashCode cover all six fields, TAG
 * among them.
 */
package com.app.pepperfry.home.hamburger;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class HamburgerListModel implements Parcelable {
    public static final Parcelable.Creator<HamburgerListModel> CREATOR = new Creator();
    @SerializedName("title")
    private final String title;
    @SerializedName("url")
    private final String url;
    @SerializedName("type")
    private final String type;
    @SerializedName("cms_block_name")
    private final String cmsBlockName;
    @SerializedName("items")
    private final ArrayList<HamburgerListModel> items;
    /**
     * A String.format pattern with one %s slot, which resolveUrl fills when url is null; the
     * no-arg constructor sets it to "?tag=%s".
     */
    @ParseField
    public final String TAG;

    public HamburgerListModel(String title, String url, String type, String cmsBlockName,
            ArrayList<HamburgerListModel> items, String TAG) {
        this.title = title;
        this.url = url;
        this.type = type;
        this.cmsBlockName = cmsBlockName;
        this.items = items;
        this.TAG = TAG;
    }

    public HamburgerListModel() {
        // Every field but TAG starts null, so an entry parsed without a url still has a pattern to
        // fall back on.
        this(null, null, null, null, null, "?tag=%s");
    }

    /** Returns the url, or TAG formatted with the lower-cased title whose spaces become underscores. */
    public final String resolveUrl() {
        String url = this.url;
        if (url == null) {
            String tag = this.TAG;
            Object[] args = new Object[1];
            String title = this.title;
            String formattedTitle;
            if (title == null) {
                // A null title passes null to String.format, which prints it as "null", so the
                // default pattern yields "?tag=null".
                formattedTitle = null;
            } else {
                // Lower-casing uses the device's default locale, so the result can differ between
                // locales; e.g. "Living Room" becomes "living room", then "?tag=living_room" under
                // the default pattern.
                String lowerCased = title.toLowerCase(Locale.getDefault());
                Pattern pattern = Pattern.compile(" ");
                // Each single space is replaced, so two spaces in a row give two underscores; tabs
                // and other whitespace are kept.
                formattedTitle = pattern.matcher(lowerCased).replaceAll("_");
            }
            args[0] = formattedTitle;
            url = String.format(tag, args);
        }
        return url;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HamburgerListModel(title=").append((Object) title).append(", url=")
                .append((Object) url).append(", type=").append((Object) type).append(", cmsBlockName=")
                .append((Object) cmsBlockName).append(", itemsList=").append(items).append(", TAG=")
                .append(TAG).append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The field order here must mirror Creator.createFromParcel exactly, because a parcel is
        // read back by position.
        out.writeString(title);
        out.writeString(url);
        out.writeString(type);
        out.writeString(cmsBlockName);
        ArrayList<HamburgerListModel> items = this.items;
        if (items == null) {
            // A 0 marks a null list and a 1 a present one, so an empty list comes back empty (1,
            // then size 0) rather than null.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(items.size());
            Iterator<HamburgerListModel> iterator = items.iterator();
            while (iterator.hasNext()) {
                // Each child writes its own fields inline, so nested items are flattened
                // depth-first into the same parcel.
                iterator.next().writeToParcel(out, flags);
            }
        }
        out.writeString(TAG);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HamburgerListModel)) {
            return false;
        }
        HamburgerListModel other = (HamburgerListModel) o;
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (!Objects.equals(cmsBlockName, other.cmsBlockName)) {
            return false;
        }
        // List equality compares children element by element, so whole subtrees must match.
        if (!Objects.equals(items, other.items)) {
            return false;
        }
        if (!Objects.equals(TAG, other.TAG)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (cmsBlockName == null ? 0 : cmsBlockName.hashCode())) * 31;
        result = (result + (items != null ? items.hashCode() : 0)) * 31;
        return TAG.hashCode() + result;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String title = parcel.readString();
            String url = parcel.readString();
            String type = parcel.readString();
            String cmsBlockName = parcel.readString();
            ArrayList<HamburgerListModel> items;
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // Reads exactly size children, each through CREATOR, so a nested tree is rebuilt
                // in the order it was written.
                for (int index = 0; index != size; index++) {
                    items.add(HamburgerListModel.CREATOR.createFromParcel(parcel));
                }
            }
            String tag = parcel.readString();
            return new HamburgerListModel(title, url, type, cmsBlockName, items, tag);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HamburgerListModel[size];
        }
    }
}
