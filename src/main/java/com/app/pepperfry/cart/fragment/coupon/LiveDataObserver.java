/*
 * Routes LiveData updates to one of five handlers chosen by kind. Kind 0 closes the coupon screen
 * once a cart with data arrives. Kinds 1 and 2 show or hide a state error label on two address
 * screens. Kind 3 shows a message on the address selection screen. Any other kind refreshes the
 * main activity after a login state change. Target and value are cast to the types each kind
 * expects, without checks, so a mismatched pairing fails with a ClassCastException.
 */
package com.app.pepperfry.cart.fragment.coupon;

import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressSelectionFragment;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;

import java.util.Objects;

/* Observer shared by several screens; kind selects the handling applied to target. */
public final class LiveDataObserver implements Observer {

    /**
     * Values 0 to 3 pick a branch; any other value falls to the default branch, which expects a
     * MainActivity target and a Boolean value.
     */
    public final int kind;

    /**
     * Cast on each emission to the type the current kind needs.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CouponFragment couponFragment = (CouponFragment) this.target;
                CartResponse cartResponse = (CartResponse) obj;
                CouponCallbacks couponCallbacks = CouponFragment.retainedCallback;
                b.m(couponFragment, "this$0");
                // A null response, or a response without cart data, leaves the coupon screen as it
                // is.
                if ((cartResponse == null ? null : cartResponse.getCartData()) == null) {
                    return;
                }
                TenureListBinding tenureListBinding = couponFragment.binding;
                if (tenureListBinding == null) {
                    b.w("binding");
                    throw null;
                }
                // The header overlay's background is reset before navigateBack runs, while the
                // binding is still at hand.
                ConstraintLayout constraintLayout = (ConstraintLayout) tenureListBinding.header.clTransparentView;
                b.l(constraintLayout, "binding.clTransparent.clTransparentView");
                ViewExtensionsKt.setBackgroundOrDefault(constraintLayout, 0, 1);
                couponFragment.navigateBack();
                return;
            case 1:
                AddressFragment addressFragment = (AddressFragment) this.target;
                Boolean bool = (Boolean) obj;
                int addressState = AddressFragment.INIT_STATE;
                b.m(addressFragment, "this$0");
                // Mirrors the city error handling, but for the state error label, which is looked
                // up through the fragment's view cache.
                PfTextView pfTextView = (PfTextView) addressFragment.getCachedView(ViewIds.tvStateError);
                b.l(bool, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView, bool);
                return;
            case 2:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding addressFormBinding = addNewAddressFragment.binding;
                if (addressFormBinding == null) {
                    b.w("binding");
                    throw null;
                }
                PfTextView pfTextView2 = addressFormBinding.tvStateError;
                b.l(bool2, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView2, bool2);
                return;
            case 3:
                AddressSelectionFragment addressSelectionFragment = (AddressSelectionFragment) this.target;
                String str = (String) obj;
                b.m(addressSelectionFragment, "this$0");
                // Each emitted string is passed straight to the fragment's snackbar helper, with
                // -1 as its second argument.
                addressSelectionFragment.showSnackbar(str, -1);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                Handler handler = MainActivity.handler;
                Objects.requireNonNull(mainActivity);
                // Only the arrival of the event matters: any non-null Boolean, true or false,
                // triggers the refresh, and login state is read from the application instead.
                if (bool3 != null) {
                    if (PfApplication.instance.isLoggedIn()) {
                        mainActivity.onUserLoggedIn();
                        // After the logged-in UI update, the user profile is fetched again through
                        // the view model.
                        mainActivity.viewModel.fetchUserProfile();
                    } else {
                        mainActivity.onUserLoggedOut();
                        // On logout, the saved fcm_token value is overwritten.
                        PreferenceUtils.putString("fcm_token", "");
                        // The is_logout flag makes the success toast appear once; it is cleared
                        // straight away, so later logged-out emissions show no toast until the
                        // flag is set again.
                        if (PreferenceUtils.getBoolean("is_logout")) {
                            mainActivity.showToast(R.string.logout_sucessful);
                            PreferenceUtils.putBoolean("is_logout", false);
                        }
                        mainActivity.updateUserState();
                    }
                    // Posting null resets the user state event on both the logged-in and the
                    // logged-out paths.
                    mainActivity.viewModel.userStateEvent.postValue(null);
                    return;
                }
                return;
        }
    }
}
