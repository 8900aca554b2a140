/*
 * Pairs two optional banners and treats two instances as equal when both banners are equal. Its
 * hash combines both banner hashes, and a null banner contributes 0.
 */
package com.app.pepperfry.clip.models

import com.google.gson.annotations.SerializedName

class ContentModel(
    @SerializedName("clip_banner")
    var clipBanner: ClipBanner? = null,
    @SerializedName("post_reg_banner")
    var postRegBanner: ClipBanner? = null
) {
    override fun toString(): String {
        return "ContentModel(clipBanner=$clipBanner, postRegBanner=$postRegBanner)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is-check, so unlike the other models here it accepts subclass instances.
        if (other !is ContentModel) return false

        if (clipBanner != other.clipBanner) return false
        if (postRegBanner != other.postRegBanner) return false

        return true
    }

    override fun hashCode(): Int {
        // With both banners null this gives 0, because 31 * 0 + 0 is 0.
        var result = clipBanner.hashCode()
        result = 31 * result + postRegBanner.hashCode()
        return result
    }
}
