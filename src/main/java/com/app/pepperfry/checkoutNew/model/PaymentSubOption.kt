package com.app.pepperfry.checkoutNew.model

import com.google.gson.annotations.SerializedName

/**
 * A choice inside a payment method: a bank, an EMI tenure, a wallet, a UPI app or a saved VPA.
 * Banks carry their tenures as children. The @JvmField values are read and set in place by the
 * adapters while the user picks.
 */
class PaymentSubOption(
    @SerializedName("name") val name: String? = null,
    @SerializedName("paytm_code") val paytmCode: String? = null,
    @SerializedName("children") val children: List<PaymentSubOption>? = null,
    @SerializedName("is_default") val isDefault: Boolean = false,
    @SerializedName("payment_table_id") val paymentTableId: Int? = null,
    @SerializedName("gateway_option_name") val gatewayOptionName: String? = null,
    @SerializedName("tenure_int") val tenureInt: Int? = null,
    @SerializedName("is_no_cost_emi") val isNoCostEmi: Boolean? = null,
    @SerializedName("rate") val rate: String? = null,
    @SerializedName("emi_discount") val emiDiscount: String? = null,
    @SerializedName("emi_installment") val emiInstallment: String? = null,
    @SerializedName("interest") val interest: String? = null,
    @SerializedName("emi_table") val emiTable: List<PaymentTag>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("payment_id") val paymentId: Int? = paymentTableId,
    @SerializedName("sub_options") val subOptions: List<PaymentSubOption>? = children,
    @SerializedName("tags") val tags: List<PaymentTag>? = emiTable
) {
    @JvmField @SerializedName("title") var title: String? = name
    @JvmField @SerializedName("enabled") var enabled: Boolean = true
    @JvmField @SerializedName("selected") var selected: Boolean = isDefault
    @JvmField var isSelected: Boolean = isDefault
    @JvmField var months: Int? = tenureInt
    @JvmField var noCost: Boolean? = isNoCostEmi
    @JvmField var charge: String? = interest
    /** Set on a bank row whose pick failed, so the list can mark it. */
    @JvmField var hasError: Boolean = false

    /** The text a bank list shows for this option. */
    val displayName: String? get() = bankName ?: title ?: name

    /** The payment page's names: a bank's tenures (its sub options), its id, an EMI plan's discount. */
    val subItems: List<PaymentSubOption>? get() = subOptions
    val id: Int? get() = paymentId
    val discount: String? get() = emiDiscount
    /** The code a net banking transaction names for the bank (the Paytm code where given). */
    val bankCode: String? get() = paytmCode ?: code

    /**
     * Java form of the defaults constructor: a code and the default flag, the rest left unset.
     * [mask] is the caller's default-value mask.
     */
    constructor(
        code: String?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, isDefault: Boolean,
        a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, mask: Int
    ) : this(name = code, code = code, isDefault = isDefault)
}
