/*
 * Acts as a single View.OnClickListener for several unrelated screens. The constructor stores two
 * context objects and a case number, and onClick casts first and second to the types that case
 * expects. A wrong pairing of caseId and objects therefore fails with ClassCastException at click
 * time, not at construction. The cases cover a remove-wishlist sheet's cancel, continuing shopping
 * after an order status, a yes/no sheet's confirm, a wardrobe info tooltip and a notification
 * link, with any other number handling a promo banner.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.modular_kitchen.models.wardrobe.WardrobeInfo;
import com.app.pepperfry.modular_kitchen.models.wardrobe.WardrobeInfoItem;
import com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment;
import com.app.pepperfry.notifications.NotificationDetailFragment;
import com.app.pepperfry.selection_pages.adapters.SelectionProductAdapter;
import com.app.pepperfry.selection_pages.model.PromoBannerModel;
import com.app.pepperfry.selection_pages.ui.SelectionPageFragment;
import com.app.pepperfry.tooltip.builder.TooltipBuilder;

import java.util.HashMap;
import java.util.Objects;

// Shared click listener; caseId selects which screen's handler runs.
public final class CartActionClickListener2 implements View.OnClickListener {
  /**
   * The fields are typed Object so that one class can carry any case's pair, and what each one
   * holds depends entirely on caseId.
   */
  public final Object first;
  public final Object second;

  public final int caseId;

  public CartActionClickListener2(Object first, Object second, int caseId) {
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
        // The listener is told before the sheet is dismissed, and a null listener still lets the
        // sheet close.
        cartRemoveWishlistSheet.dismiss();
        break;
      case 1:
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) first;
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) second;
        int defaultFlag = OrderStatusFragment.DEFAULT_FLAG;
        Objects.requireNonNull(orderStatusFragment);
        // Only a buy-now order records is_back_from_buy_now in preferences. Both paths continue
        // shopping and pass whether the order was buy-now.
        if (orderStatusResponse.isBuyNow()) {
          PreferenceUtils.putBoolean("is_back_from_buy_now", true);
          orderStatusFragment.navigationListener.continueShopping(true);
        } else {
          orderStatusFragment.navigationListener.continueShopping(false);
        }
        break;
      case 2:
        BottomSheetYesNoFragment.YesNoListener yesNoListener = (BottomSheetYesNoFragment.YesNoListener) first;
        BottomSheetYesNoFragment bottomSheetYesNoFragment = (BottomSheetYesNoFragment) second;
        int zeroArg = BottomSheetYesNoFragment.ZERO_ARG;
        b.m(bottomSheetYesNoFragment, "this$0");
        if (yesNoListener != null) {
          // The confirm call runs before the sheet closes, and the sheet is dismissed even when no
          // listener was given.
          yesNoListener.onConfirmed();
        }
        bottomSheetYesNoFragment.dismiss();
        break;
      case 3:
        ModularWardrobeFragment modularWardrobeFragment = (ModularWardrobeFragment) first;
        WardrobeInfo wardrobeInfo = (WardrobeInfo) second;
        TooltipBuilder tooltipBuilder = new TooltipBuilder(modularWardrobeFragment.imvNumberInfo);
        // Reads info item index 3, the fourth entry, so the wardrobe info must hold at least four
        // items or get fails before any tooltip is built.
        tooltipBuilder.text = ((WardrobeInfoItem) wardrobeInfo.getInfoItems().get(3)).getDescription();
        tooltipBuilder.setTextColor(-1);
        tooltipBuilder.cancelable = true;
        // As 32-bit ints, -1 is 0xFFFFFFFF and -16777216 is 0xFF000000. Read as Android ARGB
        // colors, that is opaque white text on an opaque black background.
        tooltipBuilder.backgroundColor = -16777216;
        tooltipBuilder.applyDefaults();
        tooltipBuilder.showArrow = true;
        tooltipBuilder.build().show();
        break;
      case 4:
        String url = (String) first;
        NotificationDetailFragment notificationDetailFragment = (NotificationDetailFragment) second;
        int defaultFlags = NotificationDetailFragment.DEFAULT_FLAGS;
        b.m(url, "$url");
        b.m(notificationDetailFragment, "this$0");
        // The url's query parameters are read into a map. A "tag" equal to "register", compared
        // ignoring case, from a logged-in user shows a toast and closes the screen instead of
        // following the link: for example "?tag=Register" while logged in. A missing or different
        // tag, or a logged-out user, takes the else branch with the url.
        if (kotlin.text.StringsKt.equals((String) ((HashMap) FormatExtensionsKt.getQueryParams(url)).get("tag"), "register", true) && notificationDetailFragment.getUserSession().isLoggedIn()) {
          notificationDetailFragment.showToast(R.string.you_have_already_registered);
          notificationDetailFragment.closeScreen();
          break;
        } else {
          androidx.appcompat.view.f.c(Navigator2.instance, url, null);
          break;
        }
      default:
        SelectionProductAdapter.SelectionProductViewHolder selectionProductViewHolder = (SelectionProductAdapter.SelectionProductViewHolder) first;
        PromoBannerModel promoBannerModel = (PromoBannerModel) second;
        // The cast and requireNonNull only check that the holder's listener is a non-null
        // SelectionPageFragment. Navigation itself uses a fresh Navigator keyed "target_url" with
        // the banner's target URL.
        Objects.requireNonNull((SelectionPageFragment) selectionProductViewHolder.listener);
        Navigator.Builder builder = new Navigator.Builder();
        builder.key = "target_url";
        builder.value = promoBannerModel.getTargetUrl();
        new Navigator(builder).navigate();
        break;
    }
  }
}
