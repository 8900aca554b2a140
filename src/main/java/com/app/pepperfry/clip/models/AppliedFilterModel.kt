package com.app.pepperfry.clip.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One applied filter of a clip request: attribute name, its place in the list, "equals" or
 * "range", and the chosen values ("red", or "500-20000" for a range).
 */
data class AppliedFilterModel(
    @SerializedName("name") var name: String?,
    @SerializedName("position") var position: Int = 0,
    @SerializedName("type") var type: String? = null,
    @SerializedName("values") var values: List<String> = ArrayList()
) : Parcelable {

    constructor(name: String?, type: String?, position: Int) : this(name, position, type, ArrayList())

    /** The filter sheet's name for the attribute. */
    val key: String? get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(position)
        parcel.writeString(type)
        parcel.writeStringList(values)
    }

    companion object {
        @JvmStatic
        fun copyOf(model: AppliedFilterModel): AppliedFilterModel = model.copy(values = ArrayList(model.values))

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppliedFilterModel> {
            override fun createFromParcel(parcel: Parcel): AppliedFilterModel = AppliedFilterModel(
                parcel.readString(), parcel.readInt(), parcel.readString(),
                ArrayList<String>().also { parcel.readStringList(it) }
            )

            override fun newArray(size: Int): Array<AppliedFilterModel?> = arrayOfNulls(size)
        }
    }
}
