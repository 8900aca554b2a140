package com.app.pepperfry.common.model

import android.os.Parcel
import android.os.Parcelable

/** Where a click happened: the section (id), the number of items in it and the clicked item's position. */
data class ClickInfo(val id: Int?, val itemCount: Int?, val itemId: Int?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(itemCount)
        dest.writeValue(itemId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClickInfo> {
            override fun createFromParcel(source: Parcel): ClickInfo {
                val loader = Int::class.javaObjectType.classLoader
                return ClickInfo(source.readValue(loader) as Int?, source.readValue(loader) as Int?, source.readValue(loader) as Int?)
            }

            override fun newArray(size: Int) = arrayOfNulls<ClickInfo>(size)
        }
    }
}
