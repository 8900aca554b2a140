/*
 * Routes each value emitted by a LiveData to UI-update code for one of several fragments, chosen
 * by an integer type code fixed at construction. onChanged casts both the stored fragment and the
 * incoming value to the concrete classes that code expects, so the code, the fragment class and
 * the value type must match or the cast throws. Codes 0 to 2 update address screens, 3 builds the
 * EMI tenure lists, 4 fills the physical gift card preview, and 5 handles the social sign-up
 * result. Any other code treats the value as a message string, shows it in a snackbar and
 * dismisses the order bottom sheet. Views are mostly fetched through each fragment's
 * findCachedViewById with ViewIds keys; code 1 goes through the fragment's binding instead.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.view.widgets.ListDividerDecoration
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.emi.EmiTenureDialogFragment
import com.app.pepperfry.emi.adapter.EmiNoteAdapter
import com.app.pepperfry.emi.adapter.OtherBankAdapter
import com.app.pepperfry.emi.model.EmiBreakupData
import com.app.pepperfry.emi.model.EmiDataModel
import com.app.pepperfry.emi.model.EmiOptionModel
import com.app.pepperfry.giftcard.adapter.GiftCardImageAdapter
import com.app.pepperfry.giftcard.adapter.InclusionAdapter
import com.app.pepperfry.giftcard.fragment.PhysicalGiftCardPreviewFragment
import com.app.pepperfry.giftcard.fragment.TermsPageLinkSpan
import com.app.pepperfry.giftcard.model.PreviewModel
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setBackgroundColorRes
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.setTextAppearanceCompat
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.withRupeeSymbol
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet
import com.google.android.material.snackbar.Snackbar

/**
 * One generic observer class serves every screen, so T is not checked at compile time; each branch
 * of onChanged decides at runtime what T must be.
 */
class FragmentLiveDataObserver<T> : Observer<T> {
    /**
     * Receiver of all UI updates; it is cast to a different concrete fragment class in each
     * branch, so it must be an instance of the class its type code expects.
     */
    val fragment: Fragment
    /**
     * Selects the branch in onChanged: 0 to 5 map to specific fragments, and every other value
     * falls to the OrderRdBottomSheet branch.
     */
    val type: Int

    constructor(fragment: Fragment, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    /**
     * Dispatches on type and applies data to the fragment's views directly; nothing is returned or
     * stored on this observer, so all state lives in the fragment.
     */
    override fun onChanged(data: T) {
        when (type) {
            0 -> {
                // The value must be a Boolean: true shows the phone number error text, false hides
                // it.
                val fm = fragment as AddressFragment
                (fm.findCachedViewById(ViewIds.tvPhoneNumerError) as PfTextView).setVisibleOrGone(data as Boolean)
            }
            1 -> {
                val fm = fragment as AddNewAddressFragment
                val data = data as PincodeResponseBody
                if (data.city.isNotEmptyString() && data.state.isNotEmptyString()) {
                    // City and state are filled only if the pincode field is still non-empty when
                    // the response arrives; if the user cleared it meanwhile, both fields are set
                    // to an empty string instead.
                    fm.binding.etCity.setText(if(fm.binding.etPincode.text.toString() != "") {data.city } else {""})
                    fm.binding.etState.setText(if(fm.binding.etPincode.text.toString() != "") {data.state}  else {""})
                    fm.binding.tvCityError.hide()
                    fm.binding.tvStateError.hide()
                } else {
                    // If either city or state is missing, only the pincode error is shown, and the
                    // city and state fields keep whatever they held before.
                    fm.binding.tvPincodeError.show()
                }
            }
            2 -> {
                val fm = fragment as AddressListFragment
                val data = data as PincodeResponseBody
                // A non-null addressError shows its message and disables Continue; any response
                // without one hides the error block and enables Continue again.
                if(data?.addressError != null) {
                    (fm.findCachedViewById(ViewIds.tvShippingAddressError) as PfTextView).text = data?.addressError?.message
                    (fm.findCachedViewById(ViewIds.clShippingError) as ConstraintLayout).show()
                    (fm.findCachedViewById(ViewIds.tvContinue) as PfTextView).isEnabled = false
                } else {
                    (fm.findCachedViewById(ViewIds.clShippingError) as ConstraintLayout).hide()
                    (fm.findCachedViewById(ViewIds.tvContinue) as PfTextView).isEnabled = true
                }
            }
            3 -> {
                val fm = fragment as EmiTenureDialogFragment
                val emiData = data as EmiBreakupData
                (fm.findCachedViewById(ViewIds.tvEmiDialogHeading) as PfTextView).text = emiData.heading ?: fm.getString(R.string.emi_tenure_dialog_heading)
                (fm.findCachedViewById(ViewIds.noCostEmiSwitch) as SwitchCompat).show()
                (fm.findCachedViewById(ViewIds.tvSwitchText) as PfTextView).show()
                (fm.findCachedViewById(ViewIds.tvSwitchText) as PfTextView).text = emiData.switchText
                (fm.findCachedViewById(ViewIds.noCostEmiSwitch) as SwitchCompat).isChecked = fm.noCostEmi

                (fm.findCachedViewById(ViewIds.tvNoCostEmiTnC) as PfTextView).text = fm.getString(R.string.no_cost_emi_tnc)

                // The bank list section runs only when bankEmiList is non-null; with null, the
                // adapter and the fragment's lists keep their earlier contents.
                emiData.bankEmiList?.let { bankPlans ->
                    val rvEmiBankPlans = fm.findCachedViewById(ViewIds.rvEmiBankTenureList) as RecyclerView
                    rvEmiBankPlans.adapter = fm.emiAdapter
                    rvEmiBankPlans.layoutManager = LinearLayoutManager(fm.requireContext())
                    // Item view cache size equals the number of banks, so every bank row can stay
                    // cached; for 4 banks the cache holds 4 views.
                    rvEmiBankPlans.setItemViewCacheSize(bankPlans.size)
                    // A divider is added only when none is attached yet, so repeated emissions do
                    // not stack several dividers on the same list.
                    if ((0 until rvEmiBankPlans.itemDecorationCount).none { rvEmiBankPlans.getItemDecorationAt(it) is ListDividerDecoration }) {
                        rvEmiBankPlans.addItemDecoration(ListDividerDecoration(fm.requireContext()))
                    }
                    // The displayed list is emptied and submitted before the new lists are built,
                    // so rows from a previous emission are not shown alongside the new ones.
                    fm.displayedList.clear()
                    fm.emiAdapter.submitList(fm.displayedList)

                    fm.emiOptions.clear()
                    // The cast requires bankEmiList to be an ArrayList at runtime; emiOptions then
                    // holds the same bank objects, which both filtered lists below are copied
                    // from.
                    fm.emiOptions.addAll(bankPlans as ArrayList<EmiDataModel>)
                    fm.noCostEmiList?.clear()
                    // Banks offering no-cost EMI, each reduced to its no-cost options
                    fm.emiOptions.forEach {
                        // A bank qualifies only if hasNoCostEmi is true and it has options; e.g.
                        // options [A(no-cost), B, C(no-cost)] yield [A', C'], and a bank with no
                        // no-cost options is left out entirely.
                        var nCEMIList: ArrayList<EmiOptionModel> = arrayListOf()
                        if ((it.options).isNotEmptyList() && it.hasNoCostEmi == true) {
                            it.options!!.forEach {
                                val optionModel = it.copy()
                                if (it.isNoCostEmi == true) {
                                    nCEMIList.add(optionModel)
                                }
                            }
                            if (nCEMIList.isNotEmptyList()) {
                                val newEmiBankPlan = it.copy()
                                // An empty EmiOptionModel is put first in each bank's options,
                                // giving every bank the same leading blank entry that allEmiList
                                // also gets.
                                nCEMIList.add(0, EmiOptionModel())
                                newEmiBankPlan.options = nCEMIList
                                fm.noCostEmiList?.add(newEmiBankPlan)
                            }
                        }
                    }

                    // Both lists are rebuilt on every emission, but updateList receives only the
                    // one that matches noCostEmi at this moment.
                    if (fm.noCostEmi) {
                        fm.updateList(fm.noCostEmiList as ArrayList<EmiDataModel>)
                    }

                    fm.allEmiList?.clear()
                    fm.emiOptions.forEach {
                        if ((it.options).isNotEmptyList()) {
                            // The options are copied into a new ArrayList before the blank entry
                            // is prepended, so the bank's own options list is not changed; 3
                            // options become 4 entries.
                            val tempEMIList = ArrayList(it.options!!)
                            tempEMIList.add(0, EmiOptionModel())
                            val newEmiBankPlan = it.copy()
                            newEmiBankPlan.options = tempEMIList
                            fm.allEmiList?.add(newEmiBankPlan)
                        }
                    }
                    if (!fm.noCostEmi) {
                        fm.updateList(fm.allEmiList as ArrayList<EmiDataModel>)
                    }
                }

                // The let chain yields null when otherBankEmi or its banks is null, and only then
                // does the elvis call hideOtherBankOptions.
                emiData.otherBankEmi.let {
                    it?.banks?.let { temp ->
                        (fm.findCachedViewById(ViewIds.tvOtherBankEmiOptions) as PfTextView).text = it.heading
                        val mOtherBankAdapter = OtherBankAdapter()
                        (fm.findCachedViewById(ViewIds.rvOtherEmiBankList) as RecyclerView).adapter = mOtherBankAdapter
                        mOtherBankAdapter.submitList(temp.toList())
                    }
                } ?: fm.hideOtherBankOptions()


                if (emiData.notes.isNullOrEmpty()) {
                    (fm.findCachedViewById(ViewIds.rvEmiNotesList) as RecyclerView).hide()
                } else {
                    (fm.findCachedViewById(ViewIds.rvEmiNotesList) as RecyclerView).show()
                    val mNotesAdapter = EmiNoteAdapter()
                    (fm.findCachedViewById(ViewIds.rvEmiNotesList) as RecyclerView).adapter = mNotesAdapter
                    (fm.findCachedViewById(ViewIds.rvEmiNotesList) as RecyclerView).layoutManager = LinearLayoutManager(fm.requireContext())
                    // The note header is put at index 0 of emiData.notes itself, and the contains
                    // check stops a later emission of the same object from adding it a second
                    // time.
                    if (!emiData.notes.contains(fm.getString(R.string.note))) {
                        emiData.notes.add(0, fm.getString(R.string.note))
                    }
                    // A copy of the notes is submitted, so later changes to emiData.notes do not
                    // reach the adapter's list.
                    mNotesAdapter.submitList(emiData.notes.toList())
                }
                (fm.findCachedViewById(ViewIds.tvNoCostEmiTnC) as PfTextView).setOnClickListener(ViewClickDispatcher(emiData, 5))
                (fm.findCachedViewById(ViewIds.progressBar) as ProgressBar).visibility = View.GONE
            }
            4 -> {
                val fm = fragment as PhysicalGiftCardPreviewFragment
                val dataa = data as PreviewModel
                (fm.findCachedViewById(ViewIds.tvTitle) as PfTextView).text = dataa.heading
                (fm.findCachedViewById(ViewIds.ivDeliveryInfo) as ImageView).setImageDrawable((fm.findCachedViewById(ViewIds.ivDeliveryInfo) as ImageView).context.getDrawable(R.drawable.correct_green_icon))
                (fm.findCachedViewById(ViewIds.tvDeliveryInfo) as PfTextView).setHtmlText(fm.previewModel.deliveryInfo)
                (fm.findCachedViewById(ViewIds.tvValue) as PfTextView).text = fm.previewModel.amount?.withRupeeSymbol()
                (fm.findCachedViewById(ViewIds.tvInclusionsHeader) as PfTextView).text = dataa.inclusions?.heading
                (fm.findCachedViewById(ViewIds.tvIssuedBy) as PfTextView).text = dataa.issuedBy?.text
                (fm.findCachedViewById(ViewIds.ivIssuedBy) as ImageView).loadImage(dataa.issuedBy?.image, false)
                dataa.footer?.let {
                    (fm.findCachedViewById(ViewIds.tvTnC) as PfTextView).setMovementMethod(LinkMovementMethod.getInstance())
                    val text = it.text
                    val link = it.link
                    if (text.isNotEmptyString() && link.isNotEmptyString()) {
                        // The link must appear word for word inside text, and its first occurrence
                        // becomes the clickable range; e.g. text "Read T&C here" with link "T&C"
                        // spans indices 5 to 8.
                        val startIndexOfLink: Int = text!!.indexOf(link!!)

                        // Makes the link part of the footer text clickable
                        val spannableString = SpannableString(text)
                        val clickableSpan = TermsPageLinkSpan(link, it, fm)
                        spannableString.setSpan(
                            clickableSpan,
                            startIndexOfLink,
                            link.length + startIndexOfLink,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        (fm.findCachedViewById(ViewIds.tvTnC) as PfTextView).setText(spannableString)
                    }
                }
                // The inclusions list is filled only when both inclusions and its content are
                // non-null; its heading was already set above, whether or not content is present.
                dataa.inclusions?.let {
                    val tempList = it.content

                    tempList?.let {
                        val mInclusionsAdapter = InclusionAdapter()
                        (fm.findCachedViewById(ViewIds.rvInclusions) as RecyclerView).adapter = mInclusionsAdapter
                        mInclusionsAdapter.submitList(it.toList())
                    }
                }
                // The first carousel image becomes the large preview, and the full carousel,
                // including that first image, is shown in the thumbnail list.
                dataa.carousel?.let {
                    (fm.findCachedViewById(ViewIds.ivPreview) as ImageView).loadImage(it[0], false)

                    val mImageAdapter = GiftCardImageAdapter(fm)
                    (fm.findCachedViewById(ViewIds.rvGiftCards) as RecyclerView).adapter = mImageAdapter
                    mImageAdapter.submitList(it.toList())
                }
                (fm.findCachedViewById(ViewIds.proceedToPay) as PfTextView).setOnClickListener(fm)
            }
            5 -> {
                val fm = fragment as SocialSignUpFragment
                // A null Resource does nothing, and successState is then left as it is.
                val response = data as Resource<*>?
                var tempData = ""

                if (response != null) {
                    // Only a data value of exactly true counts as success; anything else,
                    // including null, takes the error path.
                    if (response.data == true) {
                        val message = response.message
                        val alternateColor = ContextCompat.getColor(fm.requireActivity(), R.color.positive_message_bg_color)

                        // The green success snackbar appears only when the message is non-empty,
                        // but the form is reset either way on success.
                        if (message != null && message.isNotEmpty()) {
                            val snackbar = Snackbar.make(fm.requireView(), message, Snackbar.LENGTH_LONG)
                            snackbar.view.setBackgroundColor(alternateColor)

                            val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                            snackTextView.setTextColor(ContextCompat.getColor(snackbar.context, R.color.white))
                            snackTextView.setTextAppearanceCompat(snackbar.context, R.style.Custom_SnackBar)

                            snackbar.show()
                        }

                        (fm.findCachedViewById(ViewIds.etName) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etEmail) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etMobile) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.tvDob) as PfTextView).setText(tempData)
                        (fm.findCachedViewById(ViewIds.spinnerGender) as MaterialSpinnerGrayArrow).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etPincode) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etCity) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etState) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.etInstaHandle) as PfEditText).setText(tempData)
                        (fm.findCachedViewById(ViewIds.spinnerNumOfFollowers) as MaterialSpinnerGrayArrow).setText(tempData)
                        (fm.findCachedViewById(ViewIds.spinnerCategory) as MaterialSpinnerGrayArrow).setText(tempData)
                        (fm.findCachedViewById(ViewIds.cbTermsConditions) as CheckBox).isChecked = false

                        fm.clearAllErrors()
                        // The OTP state is reset together with the fields, so a new submission
                        // must verify its OTP again.
                        fm.isOtpVerified = false
                        fm.otp = ""
                        fm.pendingValue = ""

                    } else {
                        // On failure the flow is set back to the submit step, and the server
                        // message is shown through the fragment's own snackbar helper.
                        fm.currentStep = "submit"
                        fm.showSnackbar(response.message, -1)
                    }
                    // Cleared once handled, so a recreated form view is not emptied again.
                    fm.socialViewModel.successState.value = null
                }
            }

            else -> {
                val fm = fragment as OrderRdBottomSheet
                // A null or empty message is replaced by the generic something-went-wrong string
                // before display.
                var dataa = data as String?
                if (dataa.isNullOrEmpty()) {
                    dataa = fm.getString(R.string.something_went_wrong)
                }
                // The snackbar is anchored to the activity's content view and stays null when the
                // fragment has no activity or window.
                val mySnackbar: Snackbar? = fm.activity?.window?.decorView?.let {
                    Snackbar.make(it.findViewById(android.R.id.content), dataa, Snackbar.LENGTH_SHORT)
                }
                if (mySnackbar != null) {
                    val snackBarView: View = mySnackbar.view
                    // The snackbar is styled and shown only while the activity is still available.
                    fm.activity?.let { it ->
                        snackBarView.setBackgroundColorRes(R.color.snack_bar_color)
                        val tv = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
                        tv.setTypeface(TypefaceUtils.getTypeface(it, 10))
                        val actionButton = snackBarView.findViewById<View>(R.id.snackbar_action) as Button
                        actionButton.setTypeface(TypefaceUtils.getTypeface(it, 10))
                        mySnackbar.show()
                    }
                }
                // The bottom sheet is dismissed in every case, whether or not the snackbar could
                // be shown.
                fm.dismiss()
            }
        }
    }
}
