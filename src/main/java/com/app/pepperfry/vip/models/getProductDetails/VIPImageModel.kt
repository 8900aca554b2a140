package com.app.pepperfry.vip.models.getProductDetails

/**
 * type defaults to 0 (an image); 1 marks the demo video page.
 */
data class VIPImageModel(@JvmField var imageUrl: String? = null, @JvmField var selected: Boolean = false, @JvmField var type: Int = 0) {
    override fun toString(): String {
        return "VIPImageModel(imageUrl=$imageUrl, selected=$selected, type=$type)"
    }
}
