/*
 * Routes each LiveData change to one of eight screen handlers chosen by kind. These cover the
 * coupon message, pincode and name errors on address forms, an address-list toast, and navigation
 * to the cart from a gift card. The rest are a null-filtering forwarder to a Function1, field
 * errors on password reset, and navigation to the cart from order-again with add-to-cart
 * analytics. Each branch casts both target and the emitted value to its own types (String,
 * Boolean, LoginFieldState, AddedItemsModel), so an observer must be attached to a LiveData whose
 * values match its kind. Branches that read a fragment binding expect it to be set whenever the
 * LiveData emits.
 */
package com.app.pepperfry.cart.fragment.coupon;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressListFragment;
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.giftcard.fragment.PhysicalGiftCardPreviewFragment;
import com.app.pepperfry.kbase.PFBaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.user.login.LoginField;
import com.app.pepperfry.user.login.LoginFieldState;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import com.app.pepperfry.your_orders.models.AddedItemsModel;
import com.app.pepperfry.your_orders.models.ItemQuantity;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// One observer class shared by several screens; kind selects the screen callback to run.
public final class CouponObserver implements Observer {
    /**
     * Values 0 to 6 select their own branch; any other value runs the order-again branch.
     */
    public final int kind;
    /**
     * The fragment, bottom sheet or function the chosen branch acts on; its type must match that
     * branch's cast.
     */
    public final Object target;

    public CouponObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used only by the address-name branch, to record whether the trimmed name is empty.
        boolean z = false;
        switch (this.kind) {
            case 0:
                CouponFragment this$0 = (CouponFragment) this.target;
                String str = (String) obj;
                CouponCallbacks callbacks = CouponFragment.retainedCallback;
                b.m(this$0, "this$0");
                // An empty message changes nothing, so a message shown earlier stays visible
                // rather than being hidden.
                if (FormatExtensionsKt.isNotEmptyString(str)) {
                    TenureListBinding tenureListBinding = this$0.binding;
                    if (tenureListBinding != null) {
                        tenureListBinding.footer.couponMessage.setText(str);
                        TenureListBinding tenureListBinding2 = this$0.binding;
                        if (tenureListBinding2 != null) {
                            tenureListBinding2.footer.couponMessage.setVisibility(android.view.View.VISIBLE);
                            return;
                        } else {
                            // Reached only when binding is null; throw null raises a
                            // NullPointerException.
                            b.w("binding");
                            throw null;
                        }
                    }
                    b.w("binding");
                    throw null;
                }
                return;
            case 1:
                AddressFragment this$02 = (AddressFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i = AddressFragment.CLASS_INIT;
                b.m(this$02, "this$0");
                ((PfTextView) this$02._$_findCachedViewById(ViewIds.tvPincodeError)).setText(this$02.getString(R.string.enter_valid_pincode));
                PfTextView tvPincodeError = (PfTextView) this$02._$_findCachedViewById(ViewIds.tvPincodeError);
                b.l(bool, "it");
                // The error's visibility follows the emitted flag. The view-details link is hidden
                // on every emission, whether the flag is true or false.
                ViewExtensionsKt.setVisibleOrGone(tvPincodeError, bool);
                AppCompatTextView tvViewDetails = (AppCompatTextView) this$02._$_findCachedViewById(ViewIds.tvViewDetails);
                ViewExtensionsKt.hide(tvViewDetails);
                return;
            case 2:
                AddNewAddressFragment this$03 = (AddNewAddressFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                AddNewAddressFragment.Companion companion2 = AddNewAddressFragment.companion;
                b.m(this$03, "this$0");
                AddressFormBinding addressFormBinding = this$03.binding;
                if (addressFormBinding != null) {
                    PfTextView pfTextView = addressFormBinding.nameError;
                    b.l(bool2, "it");
                    // The flag only controls visibility. The text below is chosen on every
                    // emission, even when the error ends up hidden.
                    ViewExtensionsKt.setVisibleOrGone(pfTextView, bool2);
                    AddressFormBinding addressFormBinding2 = this$03.binding;
                    if (addressFormBinding2 != null) {
                        // The name input is trimmed before the check. For example, "   " trims to
                        // "" and shows enter_your_name, while "A1" is non-empty and shows
                        // enter_valid_name.
                        if (StringsKt.trim(String.valueOf(addressFormBinding2.nameInput.getText())).toString().length() == 0) {
                            z = true;
                        }
                        if (z) {
                            AddressFormBinding addressFormBinding3 = this$03.binding;
                            if (addressFormBinding3 != null) {
                                addressFormBinding3.nameError.setText(this$03.getString(R.string.enter_your_name));
                                return;
                            } else {
                                b.w("binding");
                                throw null;
                            }
                        }
                        AddressFormBinding addressFormBinding4 = this$03.binding;
                        if (addressFormBinding4 != null) {
                            addressFormBinding4.nameError.setText(this$03.getString(R.string.enter_valid_name));
                            return;
                        } else {
                            b.w("binding");
                            throw null;
                        }
                    }
                    b.w("binding");
                    throw null;
                }
                b.w("binding");
                throw null;
            case 3:
                AddressListFragment this$04 = (AddressListFragment) this.target;
                String str2 = (String) obj;
                AddressListFragment.Factory factory = AddressListFragment.factory;
                b.m(this$04, "this$0");
                // The emitted string is passed to the toast unchanged.
                this$04.showToast(str2);
                return;
            case 4:
                PhysicalGiftCardPreviewFragment this$05 = (PhysicalGiftCardPreviewFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                int i2 = PhysicalGiftCardPreviewFragment.DEFAULT_INDEX;
                b.m(this$05, "this$0");
                Navigator2 navigator2 = Navigator2.instance;
                // The emitted Boolean is not read, so any emission, true or false, replaces the
                // screen with a cart opened with event_source "physical_gift_card" and buy_now
                // false.
                Bundle bundle = new Bundle();
                bundle.putString("event_source", "physical_gift_card");
                bundle.putBoolean("buy_now", false);
                CartFragment cartFragment = new CartFragment();
                cartFragment.setArguments(bundle);
                navigator2.replaceFragment(cartFragment, true);
                return;
            case 5:
                Function1 lVar = (Function1) this.target;
                int i3 = PFBaseFragment.NONE;
                b.m(lVar, "$onChanged");
                // Null emissions are dropped, so the wrapped function only ever receives non-null
                // values.
                if (obj != null) {
                    lVar.invoke(obj);
                    return;
                }
                return;
            case 6:
                ResetPasswordFragment this$06 = (ResetPasswordFragment) this.target;
                LoginFieldState loginFieldState = (LoginFieldState) obj;
                int i4 = ResetPasswordFragment.DEFAULT_FLAG;
                b.m(this$06, "this$0");
                // A null state skips everything, including the reset of mobileLiveData below.
                if (loginFieldState != null) {
                    LoginField loginField = loginFieldState.field;
                    // Only the new-password and confirm-password fields get an error with an icon.
                    // Any other field goes straight to the reset.
                    switch (loginField) {
                        case N_PASSWORD: {
                            TextInputLayout tilNewPassword = (TextInputLayout) this$06.findCachedView(ViewIds.tilNewPassword);
                            b.l(tilNewPassword, "tilNewPassword");
                            ViewExtensionsKt.setErrorWithIcon(tilNewPassword, this$06.getString(loginFieldState.textResId));
                            break;
                        }
                        case C_PASSWORD: {
                            TextInputLayout tilConfirmPassword = (TextInputLayout) this$06.findCachedView(ViewIds.tilConfirmPassword);
                            b.l(tilConfirmPassword, "tilConfirmPassword");
                            ViewExtensionsKt.setErrorWithIcon(tilConfirmPassword, this$06.getString(loginFieldState.textResId));
                            break;
                        }
                        default:
                            break;
                    }
                    ((com.app.pepperfry.user.login.vm.LoginViewModel) this$06.provideViewModel()).mobileLiveData.setValue(null);
                    return;
                }
                return;
            default:
                OrderRdBottomSheet this$07 = (OrderRdBottomSheet) this.target;
                // The emitted model must be non-null, because getAddedItems is called on it
                // without a check.
                AddedItemsModel addedItemsModel = (AddedItemsModel) obj;
                int i5 = OrderRdBottomSheet.CLASS_INIT;
                b.m(this$07, "this$0");
                this$07.d3();
                Navigator2 navigator22 = Navigator2.instance;
                // Opens the cart the same way as the gift-card branch, but with event_source
                // "order again".
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_source", "order again");
                bundle2.putBoolean("buy_now", false);
                CartFragment cartFragment2 = new CartFragment();
                cartFragment2.setArguments(bundle2);
                navigator22.replaceFragment(cartFragment2, true);
                // The map pairs each added item's key with its quantity. When addedItems is null
                // or empty, the map stays empty and the analytics event is still sent.
                HashMap<String, Integer> hashMap = new HashMap<>();
                if (!(addedItemsModel.getAddedItems() == null || addedItemsModel.getAddedItems().isEmpty())) {
                    for (Map.Entry<String, ItemQuantity> entry : addedItemsModel.getAddedItems().entrySet()) {
                        hashMap.put(entry.getKey(), entry.getValue().getQuantity());
                    }
                }
                // Sent after navigation is requested, as an ADD_TO_CART event named "Order Again"
                // with the map built above.
                ProductAnalyticsSender.sendProductAnalytics(hashMap, new SegmentData("Order Again", SegmentEvent.ADD_TO_CART, null, null, null, null, null, null, null, null, false, 2147483644), null, null);
                return;
        }
    }
}
