/*
 * Holds one EMI plan as Gson reads it. Amounts and rates stay strings, and because every parameter
 * has a default, keys missing from the JSON keep those defaults.
 */
package com.app.pepperfry.emi.model

import com.app.pepperfry.checkoutNew.model.PaymentTag
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only to missing keys; an explicit JSON null still sets the field to null.
 */
data class EmiOptionModel(
    @SerializedName("emi_discount") val emiDiscount: String? = "0",
    @SerializedName("gateway_name") val gatewayName: String? = "",
    @SerializedName("installment") val installment: String? = "0",
    @SerializedName("interest") val interest: String? = "0",
    @SerializedName("is_no_cost_emi") val isNoCostEmi: Boolean? = null,
    @SerializedName("label") val label: String? = "",
    @SerializedName("payable") val payable: String? = "",
    @SerializedName("payment_id") val paymentId: Int? = null,
    @SerializedName("rate") val rate: String? = null,
    @SerializedName("tenure") val tenure: String? = null,
    @SerializedName("tenure_int") val tenureInt: Int? = null,
    @SerializedName("emi_table") var emiTable: List<PaymentTag>? = null
)
