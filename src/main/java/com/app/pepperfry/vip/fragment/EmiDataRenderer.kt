/*
 * Fills the review fragment's EMI lists from an EMI response, first from credit card options and
 * then from debit card options, then asks the fragment to refresh its EMI views. For each bank
 * entry it may append one no-cost entry and one standard entry to the matching lists; nothing here
 * clears those lists, so each call adds to what is already there. The standard entry holds the
 * result of the fragment's mergeInstallments applied to the bank's no-cost and standard plans,
 * with a missing file or list treated as empty. updateEmiViews runs only when both emi and options
 * are non-null.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.vip.models.emi.*

class EmiDataRenderer(private val reviewFragment: ReviewFragment) : Function1<EmiModel, Unit> {
    override fun invoke(emiModel: EmiModel) {
        val emi = emiModel.emi
        if (emi != null) {
            val options = emi.options
            if (options != null) {
                // A null or empty credit list adds nothing, but the debit pass and the refresh
                // still run.
                options.creditCardEmi?.let { list ->
                    if (list.isNotEmpty()) {
                        var index = 0
                        while (index < list.size) {
                            val bankEmi = list[index]
                            val file = bankEmi.file
                            // A null file and a null noCostEmi both become an empty list, so a
                            // bank without no-cost plans adds no no-cost entry.
                            val noCostEmiList = if (file != null) {
                                file.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                            } else {
                                java.util.ArrayList<NoCostEmi>()
                            }
                            if (noCostEmiList.isNotEmpty()) {
                                reviewFragment.creditNoCostEmiList.add(
                                    NoCostEmiModifiedModel(
                                        bankEmi.image,
                                        bankEmi.bankName,
                                        bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                                    )
                                )
                            }
                            val list1 = bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                            val list2 = bankEmi.file?.standardEmiCost ?: java.util.ArrayList<StandardEmiCost>()
                            // mergeInstallments runs here only to test for emptiness and is called
                            // again to build the stored entry, so it runs twice for every bank
                            // that gets a standard entry.
                            if (reviewFragment.mergeInstallments(list1, list2).isNotEmpty()) {
                                reviewFragment.creditStandardEmiList.add(
                                    StandardEmiModifiedModel(
                                        bankEmi.image,
                                        bankEmi.bankName,
                                        reviewFragment.mergeInstallments(
                                            bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>(),
                                            bankEmi.file?.standardEmiCost ?: java.util.ArrayList<StandardEmiCost>()
                                        )
                                    )
                                )
                            }
                            index++
                        }
                    }
                }
                // Same steps as the credit pass, writing to the debit no-cost and standard lists
                // instead.
                options.debitCardEmi?.let { list ->
                    if (list.isNotEmpty()) {
                        var index = 0
                        while (index < list.size) {
                            val bankEmi = list[index]
                            val file = bankEmi.file
                            val noCostEmiList = if (file != null) {
                                file.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                            } else {
                                java.util.ArrayList<NoCostEmi>()
                            }
                            if (noCostEmiList.isNotEmpty()) {
                                reviewFragment.debitNoCostEmiList.add(
                                    NoCostEmiModifiedModel(
                                        bankEmi.image,
                                        bankEmi.bankName,
                                        bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                                    )
                                )
                            }
                            val list1 = bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>()
                            val list2 = bankEmi.file?.standardEmiCost ?: java.util.ArrayList<StandardEmiCost>()
                            if (reviewFragment.mergeInstallments(list1, list2).isNotEmpty()) {
                                reviewFragment.debitStandardEmiList.add(
                                    StandardEmiModifiedModel(
                                        bankEmi.image,
                                        bankEmi.bankName,
                                        reviewFragment.mergeInstallments(
                                            bankEmi.file?.noCostEmi ?: java.util.ArrayList<NoCostEmi>(),
                                            bankEmi.file?.standardEmiCost ?: java.util.ArrayList<StandardEmiCost>()
                                        )
                                    )
                                )
                            }
                            index++
                        }
                    }
                }
                // Called once after both passes, even when neither pass added an entry.
                reviewFragment.updateEmiViews()
            }
        }
    }
}
