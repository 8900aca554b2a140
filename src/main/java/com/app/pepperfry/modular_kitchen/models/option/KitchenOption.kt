package com.app.pepperfry.modular_kitchen.models.option

/** A kitchen layout the user can ask about (e.g. L-shaped). */
class KitchenOption(val id: String? = null, val name: String? = null) {
    override fun toString() = name ?: ""
}
