package com.app.pepperfry.emi.model

import com.app.pepperfry.checkoutNew.model.CardDetails
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.google.gson.annotations.SerializedName

/** Same row type under the name the EMI dialog uses for its lists. */
typealias EmiDataModel = EmiBankPlan

/**
 * The EMI breakup for one amount: plans per bank, other banks' minimum amounts and the notes
 * shown under them.
 */
class EmiBreakupData(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("switch_text") val switchText: String? = null,
    @SerializedName("link_url") val linkUrl: String? = null,
    @SerializedName("bank_emi_list") val bankEmiList: ArrayList<EmiBankPlan>? = null,
    @SerializedName("other_bank_emi") val otherBankEmi: OtherBankEmi? = null,
    @SerializedName("notes") val notes: ArrayList<String>? = null
) {
    class OtherBankEmi(
        @SerializedName("heading") val heading: String? = null,
        @SerializedName("banks") val banks: List<EmiOtherBankPlan>? = null
    )

    /**
     * One EMI row of the payment page (credit or debit card EMI). The @JvmField values hold what
     * the user picked and typed; the adapters read and set them in place.
     */
    class EmiInstallment(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @JvmField @SerializedName("editable") var editable: Boolean = false,
        @JvmField @SerializedName("payment_option") var paymentOption: PaymentSubOption? = null,
        @JvmField @SerializedName("banks") var banks: List<PaymentSubOption>? = null,
        @JvmField @SerializedName("items") var items: List<PaymentSubOption>? = null,
        @JvmField @SerializedName("sub_options") var subOptions: List<PaymentSubOption>? = null
    ) {
        @JvmField var cardDetails: CardDetails? = null
        @JvmField var needsValidation: Boolean = false
        @JvmField var expanded: Boolean = false
        @JvmField var cardIssuerIcon: Int = 0
        @JvmField var selectedOption: PaymentSubOption? = null
        @JvmField var selectedTenure: PaymentSubOption? = null
        /** The picked bank; its sub items are the tenures. */
        val bank: PaymentSubOption? get() = selectedOption
        @JvmField var isSelected: Boolean = false
        @JvmField var showCardError: Boolean = false
    }
}

/** One bank's EMI plans: its tenures in [options]. */
data class EmiBankPlan(
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("bank_code") val bankCode: String? = null,
    @SerializedName("bank_logo") val bankLogo: String? = null,
    @SerializedName("has_no_cost_emi") val hasNoCostEmi: Boolean? = null,
    @SerializedName("options") var options: List<EmiOptionModel>? = null
)

/** A bank without plans for this amount, with the minimum amount it needs. */
data class EmiOtherBankPlan(
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("min_amount") val minAmount: String? = null
)

/** The two EMI rows (credit and debit card) the payment page gets with its plans per bank. */
class EmiBreakupDataModel(
    @SerializedName("installment_one") val installmentOne: EmiInstallment? = null,
    @SerializedName("installment_two") val installmentTwo: EmiInstallment? = null
) {
    class EmiInstallment(
        @SerializedName("bank_plans") val bankPlans: List<EmiBankPlan>? = null,
        @SerializedName("sub_options") var subOptions: List<PaymentSubOption>? = null
    )
}
