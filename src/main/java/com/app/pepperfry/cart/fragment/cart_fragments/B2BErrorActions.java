/*
 * Turns the choices on a B2B payment error sheet into actions on the owning CartFragment, reading
 * its binding, cartSummary and buyNow. Retry and proceed-to-pay reuse the cart's own controls
 * through performClick, so their existing click logic runs synchronously. Changing the address
 * opens AddressSelectionFragment through Navigator2 with the current shipping and billing ids.
 * B2BErrorCallback.onB2BError builds one of these per error and sets it as the sheet's listener.
 * The three remaining callbacks each forward to one of the first three.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.cart_models.BillingAddressModel;
import com.app.pepperfry.cart.models.cart_models.ShippingAddress;
import com.app.pepperfry.checkoutAddress.fragment.AddressSelectionFragment;
import com.app.pepperfry.checkoutNew.interaction.B2BErrorActionListener;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.databinding.CartFragmentBinding;

public final class B2BErrorActions implements B2BErrorActionListener, com.app.pepperfry.checkoutNew.interaction.B2bErrorListener {
  public final CartFragment cartFragment;

  public B2BErrorActions(CartFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public final void onRetry() {
    CartFragmentBinding cartFragmentBinding = this.cartFragment.binding;
    // With no binding there is no retry button to click, so the method ends at throw null, which
    // raises a NullPointerException.
    if (cartFragmentBinding == null) {
      b.w("binding");
      throw null;
    }
    cartFragmentBinding.checkoutLayout.btnRetry.performClick();
  }

  @Override
  public final void onChangeAddress() {
    Navigator2 navigator2 = Navigator2.instance;
    AddressSelectionFragment.AddressFragmentFactory addressFragmentFactory = AddressSelectionFragment.factory;
    CartMainModel cartMainModel = this.cartFragment.cartSummary;
    String addressId = null;
    ShippingAddress shippingAddress;
    Long entityId;
    if (cartMainModel != null && (shippingAddress = cartMainModel.getShippingAddress()) != null) {
      entityId = shippingAddress.getEntityId();
    } else {
      entityId = null;
    }
    // entityId goes through String.valueOf(Object), so a missing summary, address or id gives the
    // text "null" rather than a Java null. The billing id below is handled the same way: with no
    // cartSummary, both ids become "null".
    String valueOf = String.valueOf(entityId);
    CartMainModel cartMainModel2 = this.cartFragment.cartSummary;
    if (cartMainModel2 != null) {
      BillingAddressModel billingAddress = cartMainModel2.getBillingAddress();
      if (billingAddress != null) {
        addressId = billingAddress.getEntityId();
      }
    }
    String valueOf2 = String.valueOf(addressId);
    String string = this.cartFragment.getString(R.string.select_shipping_address_title);
    b.l(string, "getString(R.string.select_shipping_address_title)");
    // The shipping id is passed first and the billing id second, and the fragment itself is passed
    // next to its buyNow flag.
    navigator2.addFragment(addressFragmentFactory.createInstance(valueOf, valueOf2, "1", string, this.cartFragment.buyNow, this.cartFragment, true));
  }

  @Override
  public final void onProceedToPay() {
    String string = this.cartFragment.getResources().getString(R.string.proceed_to_pay);
    b.l(string, "resources.getString(R.string.proceed_to_pay)");
    // couponCode must be set before the click below, because performClick runs the bar's listener
    // synchronously and any read of couponCode inside it already sees this string.
    this.cartFragment.couponCode = string;
    CartFragmentBinding cartFragmentBinding = this.cartFragment.binding;
    if (cartFragmentBinding != null) {
      ((ConstraintLayout) cartFragmentBinding.bottomBar.clProceedToPay).performClick();
    } else {
      b.w("binding");
      throw null;
    }
  }

  /** The sheet's edit-GST button: retry with the GST details. */
  @Override
  public final void onPrimaryAction() {
    onRetry();
  }

  /** The sheet's skip link: go on to pay without the GST invoice. */
  @Override
  public final void onSecondaryAction() {
    onProceedToPay();
  }

  /** The sheet's change-billing button: pick another billing address. */
  @Override
  public final void onDismissed() {
    onChangeAddress();
  }
}
