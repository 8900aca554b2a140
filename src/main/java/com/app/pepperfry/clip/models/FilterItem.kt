/*
 * Parcelable filter group whose parcel holds only the constructor fields. The five strings travel
 * as one list value, the visibility flag as a nullable value and the options as a typed list. The
 * four flags declared in the body are not written, so after a parcel round trip they are back to
 * false and null.
 */
package com.app.pepperfry.clip.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One filter group ("Checkbox", "Radio" or "Range") with its options. The flags in the body are
 * screen state, outside equals and the parcel.
 */
data class FilterItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("search_visible") val searchVisible: Int? = null,
    @SerializedName("unit") var unit: String = "in",
    @SerializedName("options") var options: List<FilterOption>? = null
) : Parcelable {
    @JvmField var isApplied: Boolean = false
    @JvmField var isExpanded: Boolean = false
    @JvmField var showApplyHover: Boolean = false
    @JvmField var checkedState: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order id, key, title, type, unit must match the indices s[0] to s[4] read in
        // createFromParcel.
        parcel.writeValue(listOf(id, key, title, type, unit))
        parcel.writeValue(searchVisible)
        parcel.writeTypedList(options)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FilterItem {
                // The unchecked cast relies on writeToParcel having stored exactly this
                // five-element list first.
                val s = parcel.readValue(javaClass.classLoader) as List<String?>
                val visible = parcel.readValue(javaClass.classLoader) as Int?
                val options = parcel.createTypedArrayList(FilterOption.CREATOR)
                // unit cannot be null but comes back through a nullable list, so a null falls back
                // to "in", the same default as the constructor's.
                return FilterItem(s[0], s[1], s[2], s[3], visible, s[4] ?: "in", options)
            }

            override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
        }
    }
}
