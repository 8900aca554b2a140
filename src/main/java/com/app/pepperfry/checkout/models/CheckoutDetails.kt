/*
 * A Gson-mapped model of checkout options. Each property binds to the snake_case JSON key in its
 * annotation, and a property left out when the object is built in code keeps its false or null
 * default.
 */
package com.app.pepperfry.checkout.models

import com.google.gson.annotations.SerializedName

class CheckoutDetails(
    @SerializedName("is_grow_tree")
    var isGrowTree: Boolean = false,
    @SerializedName("gc_card_details")
    var gcCardDetails: String? = null,
    @SerializedName("b2b_details")
    var b2bDetails: GstDetails? = null,
    @SerializedName("lms_data")
    var lmsData: Any? = null,
    @SerializedName("buy_now")
    var buyNow: Boolean = false,
    @SerializedName("redeem_wallet_credits")
    var redeemWalletCredits: Boolean = false,
    @SerializedName("transaction")
    var transaction: Int? = null
)
