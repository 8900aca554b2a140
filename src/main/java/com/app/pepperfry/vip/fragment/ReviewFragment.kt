package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.databinding.ActivityVipBinding
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.vip.adapter.EmiBankAdapter
import com.app.pepperfry.vip.adapter.VipEmiBankAdapter
import com.app.pepperfry.vip.models.emi.NoCostEmi
import com.app.pepperfry.vip.models.emi.NoCostEmiModifiedModel
import com.app.pepperfry.vip.models.emi.StandardEmiCost
import com.app.pepperfry.vip.models.emi.StandardEmiModifiedModel
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel

/**
 * EMI plans sheet for the "amount" argument: per bank, the no-cost plans and all plans, for credit
 * cards, or for debit cards while the switch is on. EmiDataRenderer fills the four lists.
 */
class ReviewFragment : PFBaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityVipBinding
    @JvmField var checked = false
    val creditNoCostEmiList = ArrayList<NoCostEmiModifiedModel>()
    val creditStandardEmiList = ArrayList<StandardEmiModifiedModel>()
    val debitNoCostEmiList = ArrayList<NoCostEmiModifiedModel>()
    val debitStandardEmiList = ArrayList<StandardEmiModifiedModel>()
    private val creditNoCostAdapter = EmiBankAdapter()
    private val creditStandardAdapter = VipEmiBankAdapter()
    private val debitNoCostAdapter = EmiBankAdapter()
    private val debitStandardAdapter = VipEmiBankAdapter()

    override fun getLayoutId(): Int = R.layout.activity_vip
    override fun getViewModelClass(): Class<out KBaseViewModel> = VipViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivityVipBinding.bind(view)
        val amount = arguments?.getString("amount") ?: ""
        binding.tvEmiTitle.text = getString(R.string.emi_tenure_dialog_heading)
        binding.tvEmiAmount.text = formatPriceString(amount)
        binding.tvNoEmi.text = getString(R.string.vip_no_emi_plans)
        binding.rvCreditNoCostEmi.adapter = creditNoCostAdapter
        binding.rvCreditStandardEmi.adapter = creditStandardAdapter
        binding.rvDebitNoCostEmi.adapter = debitNoCostAdapter
        binding.rvDebitStandardEmi.adapter = debitStandardAdapter
        binding.checkedContent.hide()
        binding.switchDebitCard.setOnCheckedChangeListener(ReviewToggleListener(binding, this))
        getViewModel<VipViewModel>().getEmiPlans(amount).observe(viewLifecycleOwner) { EmiDataRenderer(this)(it) }
    }

    /**
     * One row per tenure: the no-cost plans first, then the standard plans of tenures that have no
     * no-cost plan, so a tenure offered both ways is listed once, as no-cost.
     */
    fun mergeInstallments(noCost: List<NoCostEmi>, standard: List<StandardEmiCost>): List<StandardEmiCost> {
        val merged = noCost.map {
            StandardEmiCost(it.emiDiscount, it.interestPaid, it.interestRate, it.monthlyInstallments, it.tenure, it.totalAmountPayable, true)
        }.toMutableList()
        standard.filterTo(merged) { plan -> merged.none { it.tenure == plan.tenure } }
        return merged
    }

    /** Hands the filled lists to their adapters. */
    fun updateEmiViews() {
        creditNoCostAdapter.submitList(creditNoCostEmiList.toList())
        creditStandardAdapter.submitList(creditStandardEmiList.toList())
        debitNoCostAdapter.submitList(debitNoCostEmiList.toList())
        debitStandardAdapter.submitList(debitStandardEmiList.toList())
        refreshState()
    }

    /** Shows the "no EMI" text when the card type on screen has no plan. */
    fun refreshState() {
        val empty = if (checked) debitNoCostEmiList.isEmpty() && debitStandardEmiList.isEmpty()
        else creditNoCostEmiList.isEmpty() && creditStandardEmiList.isEmpty()
        binding.tvNoEmi.setVisibleOrGone(empty)
    }
}
