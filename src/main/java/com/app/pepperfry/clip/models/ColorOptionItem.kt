/*
 * Parcelable color option filled by Gson from its JSON names. The wishlist flag is the only
 * mutable field, reached through getInWishlist and setInWishlist, and it defaults to 0 when the
 * JSON omits it.
 */
package com.app.pepperfry.clip.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The more-colors sheet's name for a color option. */
typealias MoreColorItem = ColorOptionItem

/** Another color of a product: its product id and key, name, image, page url and wishlist flag. */
data class ColorOptionItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("in_wishlist") private var inWishlist: Int = 0
) : Parcelable {

    fun getInWishlist(): Int = inWishlist

    fun setInWishlist(value: Int) {
        inWishlist = value
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in createFromParcel. id goes through writeValue so that
     * a null id survives the round trip; the other fields use plain string and int writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeInt(inWishlist)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorOptionItem> {
            // Reads back in the same order as writeToParcel; readValue returns null when a null id
            // was written.
            override fun createFromParcel(parcel: Parcel) = ColorOptionItem(
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<ColorOptionItem?> = arrayOfNulls(size)
        }
    }
}
