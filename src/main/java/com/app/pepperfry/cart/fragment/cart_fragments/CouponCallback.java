/*
 * Handles the result of applying a coupon, and a reset, for CartFragment. When a response carries
 * coupon info, onResult updates the view model's summary and fills the coupon overlay with the
 * title, an applied message, an approval icon and the saved message. It then wires the overlay's
 * two click handlers, puts the cart into checkout state, publishes the response as partial cart
 * data and posts MultiTaskRunnable 3 seconds later. onReset prepares a result receiver and bundle
 * and then shows the fragment's login sheet.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.coupon.CouponCallbacks;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.common.listener.CallbackResultReceiver;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.Objects;

public final class CouponCallback implements CouponCallbacks {
  public final CartFragment cartFragment;

  public CouponCallback(CartFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public final void onResult(CartResponse cartResponse) {
    // Responses without coupon info, null included, skip every UI step, and only the
    // isDelayedPosted reset at the end still runs.
    if ((cartResponse == null ? null : cartResponse.getCouponInfo()) != null) {
      CartMainModel cartMainModel = this.cartFragment.cartSummary;
      if (cartMainModel != null) {
        // The coupon update needs an existing summary. Without one it is skipped, but the overlay
        // is still filled.
        this.cartFragment.getViewModel2().updateCoupon(cartResponse, cartMainModel);
      }
      CartFragmentBinding cartFragmentBinding = this.cartFragment.binding;
      if (cartFragmentBinding == null) {
        b.w("binding");
        throw null;
      }
      TextView textView = cartFragmentBinding.couponOverlay.tvCouponTitle;
      // The title and the applied text each get their own span object built from typefaces 9 and
      // 8, with a literal space appended to the builder's field a between them, so the overlay
      // reads title, space, applied message.
      com.fueled.snippety.core.b richTextBuilder = new com.fueled.snippety.core.b();
      String savedMessage = "";
      CouponInfo couponInfo;
      String couponTitle;
      if (cartResponse == null || (couponInfo = cartResponse.getCouponInfo()) == null || (couponTitle = couponInfo.getTitle()) == null) {
        couponTitle = "";
      }
      com.fueled.snippety.core.a_2 titleSpan = new com.fueled.snippety.core.a_2();
      titleSpan.g(TypefaceUtils.getTypeface(this.cartFragment.getContext(), 9));
      richTextBuilder.b(couponTitle, titleSpan);
      richTextBuilder.a.append(" ");
      Context context = this.cartFragment.getContext();
      String appliedText;
      // Without a context the applied message falls back to an empty string, leaving the title
      // followed by a space.
      if (context == null || (appliedText = context.getString(R.string.applied_successfully)) == null) {
        appliedText = "";
      }
      com.fueled.snippety.core.a_2 appliedSpan = new com.fueled.snippety.core.a_2();
      appliedSpan.g(TypefaceUtils.getTypeface(this.cartFragment.getContext(), 8));
      richTextBuilder.b(appliedText, appliedSpan);
      textView.setText(richTextBuilder.c());
      CartFragmentBinding cartFragmentBinding2 = this.cartFragment.binding;
      if (cartFragmentBinding2 == null) {
        b.w("binding");
        throw null;
      }
      DrawableUtil.setDrawable(R.drawable.ic_approval, cartFragmentBinding2.couponOverlay.ivCouponStatus);
      CartFragmentBinding cartFragmentBinding3 = this.cartFragment.binding;
      if (cartFragmentBinding3 == null) {
        b.w("binding");
        throw null;
      }
      PfTextView pfTextView = cartFragmentBinding3.couponOverlay.tvSavedMessage;
      b.l(pfTextView, "binding.couponOverlay.tvSavedMessage");
      // Any missing step from the response to the saved message leaves savedMessage empty when
      // passed to showText.
      if (cartResponse != null) {
        CouponInfo savedInfo = cartResponse.getCouponInfo();
        if (savedInfo != null) {
          String message = savedInfo.getSavedMessage();
          if (message != null) {
            savedMessage = message;
          }
        }
      }
      ViewExtensionsKt.showText(pfTextView, savedMessage);
      CartFragmentBinding cartFragmentBinding4 = this.cartFragment.binding;
      if (cartFragmentBinding4 == null) {
        b.w("binding");
        throw null;
      }
      // Both listeners receive this response at construction, so each tap handles the response
      // that set up the overlay.
      cartFragmentBinding4.couponOverlay.clOverlay.setOnClickListener(new CartClickListener2(this.cartFragment, cartResponse, 0));
      CartFragmentBinding cartFragmentBinding5 = this.cartFragment.binding;
      if (cartFragmentBinding5 == null) {
        b.w("binding");
        throw null;
      }
      cartFragmentBinding5.couponOverlay.ivClose.setOnClickListener(new ClickRouter(this.cartFragment, cartResponse, 0));
      this.cartFragment.setCheckoutState(true, cartResponse);
      if (cartResponse != null) {
        CartViewModel viewModel22 = this.cartFragment.getViewModel2();
        Objects.requireNonNull(viewModel22);
        viewModel22.partialCartData.setValue(cartResponse);
      }
      // Posted on the main looper 3000 ms later with the fragment and this response.
      new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this.cartFragment, cartResponse, 0), 3000L);
    }
    // Runs for every result, coupon or not, and clears the flag that B2BErrorCallback.onB2BError
    // sets before its delayed sheet.
    this.cartFragment.isDelayedPosted = false;
  }

  @Override
  public final void onReset() {
    CartFragment cartFragment = this.cartFragment;
    Objects.requireNonNull(cartFragment);
    CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(Looper.getMainLooper()));
    resultReceiver.callback = cartFragment;
    Bundle bundle = new Bundle();
    bundle.putBoolean("buy_now", cartFragment.buyNow);
    bundle.putBoolean("is_checkout_flow", true);
    bundle.putString("caller_screen_tag", "checkout_address_list");
    bundle.putParcelable("result_receiver", resultReceiver);
    cartFragment.showLoginSheet();
  }
}
