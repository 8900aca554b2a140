/*
 * One Observer class serves several screens: the creator passes a screen (or MainActivity) and a
 * kind number, and each emitted value is cast to that kind's type and written into views or
 * navigation. Kind 0 fills the credit breakup fragment from its response, kinds 1 to 3 drive
 * address screens, 4 and 5 navigate, and any other kind reports change-password field errors.
 * Kinds 4 and the last one reset their LiveData to null after acting, and their null checks make
 * that reset a no-op.
 */
package com.app.pepperfry.cart.fragment.creditbreakup

import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener
import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse
import com.app.pepperfry.cart.models.creditbreakup.WalletBucketsItem
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment
import com.app.pepperfry.checkoutAddress.fragment.AddressSelectionFragment
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.trackyourorder.guestform.TrackOrderFormFragment
import com.app.pepperfry.user.account.ui.ChangePasswordFragment
import com.app.pepperfry.user.login.LoginField
import com.app.pepperfry.user.login.LoginFieldState
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment

/**
 * The target must match the type that kind casts it to, or the cast throws ClassCastException. Any
 * kind outside 0 to 5 takes the ChangePasswordFragment branch.
 */
class CreditBreakupObserver(private val target: Any, private val kind: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (kind) {
            // A null response changes nothing, so the views keep their previous content.
            0 -> { val fragment = target as CreditBreakupFragment
                val response = t as CreditBreakupResponse?

                response?.let {
                    fragment.binding.tvCreditAmountBreakup.text = it.creditAmountBreakup
                    fragment.binding.tvPleaseNote.text = it.note?.pleaseNote
                    fragment.binding.tvContent.text = it.note?.content
                    fragment.binding.btnGotIt.text = fragment.resources.getString(R.string.got_it)

                    // The first access here creates the fragment's lazy adapter, and later
                    // responses reuse that same adapter.
                    fragment.binding.rvAmountCredit.adapter= fragment.adapter

                    // toList hands the adapter a new list instance rather than the response's own
                    // list.
                    val creditBreakupList = it.walletBuckets as List<WalletBucketsItem>
                    fragment.adapter.submitList(creditBreakupList.toList())

                    // Both listeners are set again on every response, and each call replaces the
                    // listener set before.
                    fragment.binding.imgClose.setOnClickListener(CartNavigationClickListener(fragment, 1))
                    fragment.binding.btnGotIt.setOnClickListener(CreditBreakupClickListener(fragment, 0))
                }
            }
            1 -> { val fragment = target as AddressFragment
                // This cast needs a non-null Boolean. The error label is shown for true and gone
                // for false.
                val it = t as Boolean
                (fragment.findCachedViewById(ViewIds.tvTagError) as PfTextView?).setVisibleOrGone(it)
            }
            2 -> { val fragment = target as AddNewAddressFragment
                val it = t as Boolean
                // A non-null Boolean is required here too; true shows the top divider and false
                // makes it gone.
                fragment.binding.vAddressDividerTop.setVisibleOrGone(it)
            }
            3 -> { val fragment = target as AddressSelectionFragment
                val it = t as ArrayList<ShippingBillingAddress>
                fragment.binding.rvAddress.setAdapter(fragment.adapter)
                // For type "0", the first address becomes both lastSelectedItem and
                // lastSelectedId. An empty list leaves both unchanged.
                if (fragment.currentFragmentTypeSelected == "0") {
                    if (it.isNotEmpty()) {
                    fragment.lastSelectedItem = it[0].addressId
                    fragment.lastSelectedId = it[0].addressId
                    }
                }
                // addressList must hold a value or this throws; at 10 or more addresses the button is
                // hidden and nothing here shows it again.
                if (fragment.viewModel.addressList.value?.size!! >= 10)
                fragment.binding.lyAddShippingButtonParent.hide()
                // The "same as shipping" option is only usable when there is not exactly one address and it is not locked
                if (fragment.viewModel.addressList.value?.size != 1 && !fragment.isSameAddressLocked) {
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.black_1
                        )
                    )
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).setButtonDrawable(
                        fragment.requireContext().getDrawable(
                            R.drawable.ic_checkbox_selector
                        )
                    )
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).isEnabled = true
                } else {
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.disable_text_color
                        )
                    )
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).setButtonDrawable(
                        fragment.requireContext().getDrawable(
                            R.drawable.ic_disabled
                        )
                    )
                    (fragment.binding.rbSameShippingDispatchAddress.billingLayout.rbBilling as CheckBox).isEnabled = false
                }
                // The list is filtered with the same type, GST and organisation values that are
                // then passed to the adapter alongside it.
                fragment.adapter.updateAddresses(
                    fragment.viewModel.filterAddresses(
                        fragment.currentFragmentTypeSelected,
                        fragment.buyerGstInfo,
                        fragment.buyerOrganisationType,
                        it
                    ),
                    fragment.isCheckOutEnable,
                    fragment.isShippingEditable,
                    fragment.currentFragmentTypeSelected,
                    fragment.buyerGstInfo,
                    fragment.buyerOrganisationType
                )
            }
            // first is the url to open and second is stored as the pending toast before
            // loading; null values are skipped.
            4 -> { val activity = target as MainActivity
                val toastinfo = t as Pair<String, String>?
                if (toastinfo != null) {
                    // The pending toast is stored before navigateTo runs, so it is already in
                    // place when the url opens. For example, ("url", "Saved") stores "Saved" and
                    // then navigates to "url".
                    val navigator = Navigator2.instance
                    navigator.pendingToast = toastinfo.second
                    navigator.navigateTo(toastinfo.first, navigator.arguments, null)
                    // Posting null clears the event, and when null comes back to this observer the
                    // toastinfo check skips it, so the navigation does not run a second time.
                    activity.mVMMainActivity.navigationEvent.postValue(null)
                }
            }
            // This cast only checks the target's type and throws if it is not a
            // TrackOrderFormFragment. Its result is not used.
            5 -> { target as TrackOrderFormFragment
                t as Boolean?
                // null is no event (MainActivity clears each one): the value a signed-in user's form gets when it opens
                if (t != null && PfApplication.instance.isLoggedIn()) {
                    // Any non-null value counts, so false pops back to YourOrderRdFragment just as
                    // true does.
                    Navigator2.instance.popToFragment(YourOrderRdFragment::class.java)
                }
            }
            else -> { val fragment = target as ChangePasswordFragment
                val loginFieldState = t as LoginFieldState?
                if (loginFieldState != null) {
                    // Each password field maps to its own error label, and other fields set no
                    // text. For example, N_PASSWORD writes the string of textResId into erNewPass.
                    when(loginFieldState.field) {
                        LoginField.PASSWORD -> {
                            (fragment.findCachedViewById(ViewIds.erOldPass) as PfTextView).setTextIfNotEmpty(fragment.getString(loginFieldState.textResId))
                        }
                        LoginField.N_PASSWORD -> {
                            (fragment.findCachedViewById(ViewIds.erNewPass) as PfTextView).setTextIfNotEmpty(fragment.getString(loginFieldState.textResId))
                        }
                        LoginField.C_PASSWORD -> {
                            (fragment.findCachedViewById(ViewIds.erConfirmPass) as PfTextView).setTextIfNotEmpty(fragment.getString(loginFieldState.textResId))
                        }
                        else -> {}
                    }
                    // Resetting to null makes the observer run again with null, which the null
                    // check ignores, so the same error is not applied twice.
                    fragment.viewModel.changePasswordError.setValue(null)
                }
            }
        }
    }
}
