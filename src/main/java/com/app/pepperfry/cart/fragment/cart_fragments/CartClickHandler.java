/*
 * Another case-switched View.OnClickListener: onClick casts two context objects according to
 * caseId. Case 0 matches the cancel handling of CartActionClickListener2 case 0, and case 1
 * answers a yes/no sheet according to its view_type argument. Case 2 hands a PDF link from a
 * social sign-up screen to any app that views application/pdf. Any other case opens item details
 * for an order item.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;

// Shared click listener; caseId selects which screen's handler runs.
public final class CartClickHandler implements View.OnClickListener {
  public final Object first;
  public final Object second;

  public final int caseId;

  public CartClickHandler(Object first, Object second, int caseId) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        CartRemoveWishlistSheet.CartRemoveWishlistListener cartRemoveWishlistListener = (CartRemoveWishlistSheet.CartRemoveWishlistListener) first;
        CartRemoveWishlistSheet cartRemoveWishlistSheet = (CartRemoveWishlistSheet) second;
        b.m(cartRemoveWishlistSheet, "this$0");
        if (cartRemoveWishlistListener != null) {
          cartRemoveWishlistListener.onCancelClicked();
        }
        cartRemoveWishlistSheet.dismiss();
        break;
      case 1:
        // Here the sheet comes first and the listener second, the reverse of the yes/no case in
        // CartActionClickListener2.
        BottomSheetYesNoFragment bottomSheetYesNoFragment = (BottomSheetYesNoFragment) first;
        BottomSheetYesNoFragment.YesNoListener yesNoListener = (BottomSheetYesNoFragment.YesNoListener) second;
        int zeroArg = BottomSheetYesNoFragment.ZERO_ARG;
        b.m(bottomSheetYesNoFragment, "this$0");
        BaseBundle arguments = bottomSheetYesNoFragment.getArguments();
        // The match is case-sensitive, and only the exact view_type "setDefaultAddress" calls
        // onCancelled. Any other value, or missing arguments, calls onSetDefaultAddress, and
        // either way the sheet is dismissed afterwards.
        if (kotlin.text.StringsKt.equals(arguments != null ? arguments.getString("view_type") : null, "setDefaultAddress", false)) {
          if (yesNoListener != null) {
            yesNoListener.onCancelled();
          }
        } else if (yesNoListener != null) {
          yesNoListener.onSetDefaultAddress();
        }
        bottomSheetYesNoFragment.dismiss();
        break;
      case 2:
        String url = (String) first;
        SocialSignUpFragment socialSignUpFragment = (SocialSignUpFragment) second;
        int tagIdNone = SocialSignUpFragment.TAG_ID_NONE;
        b.m(url, "$url");
        b.m(socialSignUpFragment, "this$0");
        // A url that is not a PDF returns without any effect.
        if (FormatExtensionsKt.isPdfUrl(url)) {
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(Uri.parse(url), "application/pdf");
          try {
            Context context = socialSignUpFragment.getContext();
            // A fragment with no context drops the intent. If no app handles application/pdf, the
            // ActivityNotFoundException is caught and the click does nothing.
            if (context != null) {
              context.startActivity(intent);
              break;
            } else {
              break;
            }
          } catch (ActivityNotFoundException ignored) {
            break;
          }
        } else {
          return;
        }
      default:
        OrderRdBottomSheet orderRdBottomSheet = (OrderRdBottomSheet) first;
        OrderItem orderItem = (OrderItem) second;
        int defaultFlag = OrderRdBottomSheet.DEFAULT_FLAG;
        b.m(orderRdBottomSheet, "this$0");
        b.m(orderItem, "$item");
        orderRdBottomSheet.openItemDetails(orderItem.getItemId());
        break;
    }
  }
}
