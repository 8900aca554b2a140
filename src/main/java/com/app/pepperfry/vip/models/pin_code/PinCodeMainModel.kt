/*
 * Gson model for a pincode check response: serviceability, COD and quantity flags as nullable
 * Ints, assembly and shipping charges, available quantity, delivery info, location and tooltip
 * text. Every field is nullable, but deliveryInfo, locality and featuredProducts get non-null
 * defaults when the constructor runs.
 */
package com.app.pepperfry.vip.models.pin_code

import com.google.gson.annotations.SerializedName

/**
 * messages is declared in the body rather than the constructor, so it takes no part in the
 * generated equals, hashCode, copy or componentN, and Gson fills it by reflection.
 */
data class PinCodeMainModel(
    @SerializedName("serviceable") val serviceable: Int? = null,
    @SerializedName("assembly") val assembly: String? = null,
    @SerializedName("assembly_charges") val assemblyCharges: Int? = null,
    @SerializedName("shipping_charges") val shippingCharges: Int? = null,
    @SerializedName("cod") val cod: Int? = null,
    @SerializedName("avl_qty") val avlQty: Int? = null,
    @SerializedName("is_quantity_serviceable") val isQuantityServiceable: Int? = null,
    @SerializedName("delivery_info") val deliveryInfo: DeliveryInfoModel? = DeliveryInfoModel(""),
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("locality") val locality: ArrayList<String?>? = arrayListOf(),
    @SerializedName("low_stock_inventory") val lowStockInventory: Boolean? = null,
    @SerializedName("featured_products") val featuredProducts: ArrayList<Any?>? = arrayListOf(),
    @SerializedName("tooltip_assembly") val tooltipAssembly: String? = null
) {
    /** Why the pincode cannot be served; empty or missing for an unknown pincode. */
    @SerializedName("messages") val messages: ArrayList<String?>? = null

    /**
     * Some labels differ from the property names, for example assemblyByBrand for assembly and
     * availableQunatity for avlQty, and messages is left out.
     */
    override fun toString(): String {
        return "PinCodeMainModel(serviceable=$serviceable, assemblyByBrand=$assembly, assemblyCharges=$assemblyCharges, shippingCharges=$shippingCharges, cod=$cod, availableQunatity=$avlQty, isQuantityServiceable=$isQuantityServiceable, deliveryInfo=$deliveryInfo, city=$city, state=$state, locality=$locality, lowStockInventory=$lowStockInventory, featuredProducts=$featuredProducts, tooltipAssembly=$tooltipAssembly)"
    }
}
