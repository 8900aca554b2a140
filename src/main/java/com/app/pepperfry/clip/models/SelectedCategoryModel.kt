/*
 * Wraps an optional list of subcategory items with an expanded flag, and reports both Identifiable
 * keys from hashCode. The hash mixes the list's hash with isExpanded, so expanding or collapsing
 * an instance changes its keys.
 */
package com.app.pepperfry.clip.models

class SelectedCategoryModel(
        val items: ArrayList<SubCategoryItemModel>? = null,
        var isExpanded: Boolean = false,
): Identifiable {

    /**
     * The list's hash comes from each SubCategoryItemModel's own hashCode, and a null list
     * contributes 0.
     */
    override fun getKeyHash(): Int {
        return hashCode()
    }

    override fun getSecondaryKeyHash(): Int {
        return hashCode()
    }

    // Only the same instance is ever reported as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectedCategoryModel

        if (items != other.items) return false

        return false
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // Boolean hashCode gives different values for true and false, so isExpanded shifts the
        // result.
        result = 31 * result + isExpanded.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedCategoryModel(data=$items, isExpanded=$isExpanded)"
    }


}
