/*
 * Holds one category entry that Gson fills from JSON. Both Identifiable keys return hashCode,
 * which mixes the same six fields that equals compares. level is also left out of equals, hashCode
 * and toString, so entries that differ only in level count as the same item.
 */
package com.app.pepperfry.clip.models

import com.google.gson.annotations.SerializedName

class SubCategoryItemModel: Identifiable {

    @SerializedName("category_id")
    val categoryId: String? = null
    @SerializedName("name")
    val name: String? = null
    @SerializedName("url_key")
    val urlKey: String? = null
    @SerializedName("image")
    val image: String? = null
    @SerializedName("category_type")
    val categoryType: String? = null
    @SerializedName("count")
    val count = 0
    /**
     * A numeric flag that counts toward identity, so the same category with a different selected
     * value becomes a distinct item.
     */
    @SerializedName("selected")
    val selected = 0
    @SerializedName("position")
    val position: Int = 0
    /** Depth of the entry in the category tree; the listing builder looks for level 1. */
    @SerializedName("level")
    val level: Int = 0

    /**
     * Both keys return one value, so the primary and secondary keys never differ.
     */
    override fun getKeyHash(): Int {
        return hashCode()
    }

    override fun getSecondaryKeyHash(): Int {
        return hashCode()
    }

    /**
     * Equality uses categoryId, name, urlKey, image, categoryType and selected. count and position never affect
     * equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubCategoryItemModel

        if (categoryId != other.categoryId) return false
        if (name != other.name) return false
        if (urlKey != other.urlKey) return false
        if (image != other.image) return false
        if (categoryType != other.categoryType) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings add 0. With all five strings null and selected 1, result stays 0 until the
        // last step gives 1.
        var result = categoryId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + urlKey.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + categoryType.hashCode()
        result = 31 * result + selected
        return result
    }

    override fun toString(): String {
        // level is missing from this output.
        return "SubCategoryItemModel(categoryId=$categoryId, name=$name, urlKey=$urlKey, image=$image, categoryType=$categoryType, count=$count, selected=$selected, position=$position)"
    }
}
