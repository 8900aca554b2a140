package com.app.pepperfry.vip.models.getProductDetails

/**
 * imageUrl and selected are mutable; type defaults to 0 and is fixed.
 */
data class VIPImageModel(var imageUrl: String? = null, var selected: Boolean = false, val type: Int = 0) {
    override fun toString(): String {
        return "VIPImageModel(imageUrl=$imageUrl, selected=$selected, type=$type)"
    }
}
