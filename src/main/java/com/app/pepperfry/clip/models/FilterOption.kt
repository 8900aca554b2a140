package com.app.pepperfry.clip.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One option of a filter group. Checkbox and radio options carry name/value and the 1/0 flags;
 * a range option carries its limits and the chosen bounds (selectedMin..selectedMax).
 */
data class FilterOption(
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("value_id") var valueId: String? = null,
    @SerializedName("option_id") var optionId: String? = null,
    @SerializedName("selected") var selected: Int? = null,
    @set:JvmName("setIsSelected") @SerializedName("is_selected") var isSelected: Int? = null,
    @SerializedName("checked") var checked: Int? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("product_count") var productCount: Int? = null,
    @SerializedName("disabled") var disabled: Int? = null,
    @SerializedName("color_code") var colorCode: String? = null,
    @JvmField @SerializedName("min") var minValue: Int = 0,
    @JvmField @SerializedName("max") var maxValue: Int = 0,
    @SerializedName("selected_min") var selectedMin: Int = 0,
    @SerializedName("selected_max") var selectedMax: Int = 0,
    @SerializedName("min_limit") var minLimit: Int = 0,
    @SerializedName("max_limit") var maxLimit: Int = 0,
    @SerializedName("item_count") var itemCount: Int? = null // the radio rows' count: copied and parcelled with the rest
) : Parcelable {
    var defaultMin: Int = 0
    var defaultMax: Int = 0
    var rangeStart: Float = 0f
    var rangeEnd: Float = 0f

    /** A typed lower bound becomes the chosen minimum and the range's start. */
    fun updateMin(min: Int) {
        selectedMin = min
        rangeStart = min.toFloat()
    }

    /** A typed upper bound becomes the chosen maximum and the range's end. */
    fun updateMax(max: Int) {
        selectedMax = max
        rangeEnd = max.toFloat()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(listOf(name, value, valueId, optionId, colorCode))
        parcel.writeValue(listOf(selected, isSelected, checked, count, productCount, disabled, itemCount))
        parcel.writeIntArray(intArrayOf(minValue, maxValue, selectedMin, selectedMax, minLimit, maxLimit))
    }

    companion object {
        @JvmStatic
        fun copyOf(option: FilterOption): FilterOption = option.copy()

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOption> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FilterOption {
                val s = parcel.readValue(javaClass.classLoader) as List<String?>
                val f = parcel.readValue(javaClass.classLoader) as List<Int?>
                val n = parcel.createIntArray() ?: IntArray(6)
                return FilterOption(s[0], s[1], s[2], s[3], f[0], f[1], f[2], f[3], f[4], f[5], s[4],
                    n[0], n[1], n[2], n[3], n[4], n[5], f[6])
            }

            override fun newArray(size: Int): Array<FilterOption?> = arrayOfNulls(size)
        }
    }
}
