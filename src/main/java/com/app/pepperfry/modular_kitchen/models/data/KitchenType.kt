package com.app.pepperfry.modular_kitchen.models.data

/** A kitchen type tile: its name, the design count and the design images. */
class KitchenType(val name: String? = null, val count: String? = null, val images: ArrayList<KitchenTypeImage>? = null)

/** A wardrobe filter choice. */
class WardrobeOption(val id: String? = null, val name: String? = null) {
    override fun toString() = name ?: ""
}
