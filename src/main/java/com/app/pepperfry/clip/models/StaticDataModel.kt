/*
 * Describes a row identified only by its layoutType string. imageUrl can be set after construction
 * but is left out of equality and hashing. As a result, two rows with the same layoutType and
 * different images are equal and share both key hashes.
 */
package com.app.pepperfry.clip.models

class StaticDataModel(
    @JvmField val layoutType: String
) : Identifiable {

    @JvmField var imageUrl: String? = null

    override fun getKeyHash(): Int {
        return hashCode()
    }

    override fun getSecondaryKeyHash(): Int {
        return hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StaticDataModel

        if (layoutType != other.layoutType) return false

        return true
    }

    override fun toString(): String {
        return "StaticDataModel(layoutType=$layoutType, imageUrl=$imageUrl)"
    }

    override fun hashCode(): Int {
        return layoutType.hashCode()
    }
}
