/*
 * One Observer class serves several screens: kind picks the fragment type the owner is cast to and
 * how the value is handled. Kind 0 toggles an address error on AddressFragment and kind 1 checks
 * the mobile field on AddNewAddressFragment. Kind 2 goes back from AddressListFragment when the
 * value is true, and kind 3 shows a String as a snackbar on ResetPasswordFragment. Any other kind
 * shows a Throwable's message as a toast from OrderRdBottomSheet. The value type differs by kind,
 * so the LiveData observed must match the kind given.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Fragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                AddressFragment addressFragment = (AddressFragment) fragment;
                Boolean bool = (Boolean) obj;
                int i2 = AddressFragment.$stable;
                b.m(addressFragment, "this$0");
                // Same show-or-hide pattern as the other address error, but on tvAddressError1.
                PfTextView pfTextView = (PfTextView) addressFragment.findCachedViewById(ViewIds.tvAddressError1);
                b.l(bool, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView, bool);
                return;
            case 1:
                // The observed Boolean is used only when the mobile field is blank after trimming;
                // when text is present, its length is checked instead.
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) fragment;
                Boolean bool2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding binding = addNewAddressFragment.binding;
                if (binding == null) {
                    b.w("binding");
                    throw null;
                } else if (!kotlin.text.StringsKt.trim(String.valueOf(binding.etMobile.getText())).toString().isEmpty()) {
                    AddressFormBinding binding2 = addNewAddressFragment.binding;
                    if (binding2 == null) {
                        b.w("binding");
                        throw null;
                    } else if (kotlin.text.StringsKt.trim(String.valueOf(binding2.etMobile.getText())).toString().length() < 10) {
                        AddressFormBinding binding3 = addNewAddressFragment.binding;
                        if (binding3 == null) {
                            b.w("binding");
                            throw null;
                        }
                        // The message text is set before the error is shown, so the right text is
                        // on screen when the error becomes visible.
                        binding3.mobileError.setText(addNewAddressFragment.getString(R.string.enter_valid_mobile_number));
                        AddressFormBinding binding4 = addNewAddressFragment.binding;
                        if (binding4 != null) {
                            ViewExtensionsKt.show(binding4.mobileError);
                        } else {
                            b.w("binding");
                            throw null;
                        }
                    }
                } else {
                    // For a blank field, visibility follows the observed Boolean, and the message
                    // is switched to the enter-mobile text.
                    AddressFormBinding binding5 = addNewAddressFragment.binding;
                    if (binding5 == null) {
                        b.w("binding");
                        throw null;
                    }
                    PfTextView pfTextView2 = binding5.mobileError;
                    b.l(bool2, "it");
                    ViewExtensionsKt.setVisibleOrGone(pfTextView2, bool2);
                    AddressFormBinding binding6 = addNewAddressFragment.binding;
                    if (binding6 != null) {
                        binding6.mobileError.setText(addNewAddressFragment.getString(R.string.enter_mobile_number));
                    } else {
                        b.w("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                AddressListFragment addressListFragment = (AddressListFragment) fragment;
                Boolean bool3 = (Boolean) obj;
                AddressListFragment.Factory factory = AddressListFragment.factory;
                b.m(addressListFragment, "this$0");
                b.l(bool3, "it");
                // Only true triggers back navigation; false does nothing.
                if (bool3.booleanValue()) {
                    addressListFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            case 3:
                BaseFragment resetPasswordFragment = (ResetPasswordFragment) fragment;
                String str = (String) obj;
                int i3 = ResetPasswordFragment.DEFAULT_FLAG;
                b.m(resetPasswordFragment, "this$0");
                // The loader is hidden each time a message arrives, right after the snackbar is
                // shown.
                resetPasswordFragment.showSnackbar(str, -1);
                resetPasswordFragment.hideLoader();
                return;
            default:
                OrderRdBottomSheet orderRdBottomSheet = (OrderRdBottomSheet) fragment;
                Throwable th = (Throwable) obj;
                int i4 = OrderRdBottomSheet.$stable;
                b.m(orderRdBottomSheet, "this$0");
                Context context = orderRdBottomSheet.getContext();
                // No toast is shown once the sheet has no context. String.valueOf turns a null
                // message into the text "null", and 1 is Toast.LENGTH_LONG.
                if (context != null) {
                    Toast.makeText(context, String.valueOf(th.getMessage()), 1).show();
                    return;
                }
                return;
        }
    }

    /**
     * kind picks the branch in onChanged; the owner is cast to the matching fragment type only
     * when a value arrives.
     */
    public LiveDataObserver(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
