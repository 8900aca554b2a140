/*
 * Adds EMI installment plans to the credit-card EMI entry of the fragment's payment option adapter
 * when breakup data arrives. Up to two installments are gathered, and each installment's bank
 * plans are turned into a tree of PaymentSubOption objects. The list is then stored on the
 * matching option, and the adapter is told to redraw only that item, with the option as payload.
 */
package com.app.pepperfry.checkoutNew.fragment

import com.app.pepperfry.checkoutNew.PaymentOptionType
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.emi.model.EmiBreakupDataModel

internal class EmiDataRenderer(private val fragment: CheckoutPaymentFragment) :
    (EmiBreakupDataModel?) -> Unit {
    override fun invoke(emiBreakupData: EmiBreakupDataModel?) {
        if (emiBreakupData != null) {
            // Only non-null installments are kept, so the list holds zero to two entries, and
            // nothing changes when both are missing.
            val emiInstallments = arrayListOf<EmiBreakupDataModel.EmiInstallment>().apply {
                emiBreakupData.installmentOne?.let { add(it) }
                emiBreakupData.installmentTwo?.let { add(it) }
            }

            if (emiInstallments.isNotEmpty()) {
                val data = fragment.paymentOptionAdapter.items
                // An unknown typeName makes valueOf throw, which is caught as null and never
                // matches; singleOrNull also gives null when two or more items are EMI options, so
                // no item is updated then.
                val paymentOption = data.singleOrNull {
                    it?.typeName?.let { name ->
                        try {
                            PaymentOptionType.valueOf(
                                name
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } == PaymentOptionType.CREDIT_CARD_EMI
                }

                paymentOption?.let {
                    val index = data.indexOf(paymentOption)
                    // Each bank plan becomes a parent node that is never default, with one child
                    // per tenure option; only the first child is default, e.g. a bank with three
                    // tenures gets children flagged true, false, false.
                    emiInstallments.forEach { installment ->
                        installment.subOptions =
                            installment.bankPlans?.map { bankPlan ->
                                PaymentSubOption(
                                    name = bankPlan.bankName,
                                    paytmCode = bankPlan.bankCode,
                                    children = bankPlan.options?.mapIndexed { i, emiSubOption ->
                                        PaymentSubOption(
                                            name = emiSubOption.label,
                                            paymentTableId = emiSubOption.paymentId,
                                            gatewayOptionName = emiSubOption.gatewayName,
                                            isDefault = i == 0,
                                            tenureInt = emiSubOption.tenureInt,
                                            isNoCostEmi = emiSubOption.isNoCostEmi,
                                            rate = emiSubOption.rate,
                                            emiDiscount = emiSubOption.emiDiscount,
                                            emiInstallment = emiSubOption.installment,
                                            interest = emiSubOption.interest,
                                            emiTable = emiSubOption.emiTable
                                        )
                                    },
                                    isDefault = false
                                )
                            }
                    }
                    paymentOption.emiInstallments = emiInstallments
                    // Passing the option as payload lets the adapter rebind just that row instead
                    // of the whole list.
                    fragment.paymentOptionAdapter.notifyItemChanged(index, paymentOption)
                }
            }
        }
    }
}
