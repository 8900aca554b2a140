/*
 * Holds a cart request body whose fields Gson serializes under their SerializedName keys. itemId
 * carries ParseField instead of a key name. A new instance means one unit, not rental, tenure 0
 * and not buy-now. equals and hashCode compare all eight fields, so requests with equal values
 * match each other.
 */
package com.app.pepperfry.data.models.request

import com.app.pepperfry.kbase.networking.parse.ParseField
import com.google.gson.annotations.SerializedName

class CartRequestModel {
    @SerializedName("id")
    var cartItemId: String? = null
    @SerializedName("parent_id")
    var parentId: String? = null
    @SerializedName("super_attribute_code")
    var superAttributeCode: String? = null
    @SerializedName("qty")
    var qty: Int = 1
    @ParseField
    var itemId: String? = null
    @SerializedName("is_rental")
    var rental: Int  = 0
    @SerializedName("tenure")
    var tenure: Int = 0
    @SerializedName("buy_now")
    var buyNow: Boolean = false

    override fun toString(): String {
        return "CartRequestModel(id=${cartItemId}, parentId=${parentId}, superAttributeCode=${superAttributeCode}, qty=${qty}, itemId=${itemId}, isRental=${rental}, tenure=${tenure}, isBuyNow=${buyNow})"
    }

    /**
     * rental is an Int flag sent as is_rental, so this switches it from 0 to 1 rather than setting
     * a Boolean.
     */
    fun markAsRental() {
        rental = 1
    }

    /**
     * Every field is mutable, so an instance used as a hash key or set member must not be changed
     * after insertion.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartRequestModel) return false

        if (cartItemId != other.cartItemId) return false
        if (parentId != other.parentId) return false
        if (superAttributeCode != other.superAttributeCode) return false
        if (qty != other.qty) return false
        if (itemId != other.itemId) return false
        if (rental != other.rental) return false
        if (tenure != other.tenure) return false
        if (buyNow != other.buyNow) return false

        return true
    }

    /**
     * This folds the same eight fields as equals, in the same order, with multiplier 31. Null
     * strings and a false buyNow add 0. For example, a fresh model gives 1 after qty, and the
     * remaining four steps multiply by 31 each time, so the result is 31^4 = 923521.
     */
    override fun hashCode(): Int {
        var result = cartItemId?.hashCode() ?: 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (superAttributeCode?.hashCode() ?: 0)
        result = 31 * result + qty
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + rental
        result = 31 * result + tenure
        result = 31 * result + (if (buyNow) 1 else 0)
        return result
    }
}
