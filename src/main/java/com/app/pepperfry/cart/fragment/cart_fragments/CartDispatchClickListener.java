/*
 * Case-switched View.OnClickListener with three context objects. Case 0 reports a notify-me item
 * to its listener and closes the sheet. Any other case forwards a color swatch click from
 * ColorAdapter to the adapter's interaction, together with the variety's url.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.vip.adapter.ColorAdapter;
import com.app.pepperfry.vip.models.getProductDetails.DataVarietyModel;

// Shared click listener; caseId selects which screen's handler runs.
public final class CartDispatchClickListener implements View.OnClickListener {
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  public final int caseId;

  public CartDispatchClickListener(Object primary, Object secondary, Object tertiary, int caseId) {
    this.caseId = caseId;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        BottomSheetNotifyMeFragment.BottomSheetNotifyMeListener bottomSheetNotifyMeListener = (BottomSheetNotifyMeFragment.BottomSheetNotifyMeListener) primary;
        String itemId = (String) secondary;
        BottomSheetNotifyMeFragment bottomSheetNotifyMeFragment = (BottomSheetNotifyMeFragment) tertiary;
        int defaultFlag = BottomSheetNotifyMeFragment.DEFAULT_FLAG;
        b.m(bottomSheetNotifyMeListener, "$listener");
        b.m(itemId, "$itemId");
        b.m(bottomSheetNotifyMeFragment, "this$0");
        // The item id reaches the listener before the sheet is dismissed.
        bottomSheetNotifyMeListener.onNotifyItemSelected(itemId);
        bottomSheetNotifyMeFragment.dismiss();
        break;
      default:
        ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) primary;
        ColorAdapter colorAdapter = (ColorAdapter) secondary;
        DataVarietyModel dataVarietyModel = (DataVarietyModel) tertiary;
        int viewType = ColorAdapter.ColorViewHolder.VIEW_TYPE;
        b.m(colorViewHolder, "this$0");
        b.m(colorAdapter, "this$1");
        b.m(dataVarietyModel, "$dataVarietyModel");
        // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
        // current adapter position, and the size check keeps the position inside the current list.
        // Failing either drops the click: with 3 items, position 3 fails 3 > 3 and is ignored.
        if (colorViewHolder.getBindingAdapterPosition() != -1) {
          if (colorAdapter.getCurrentList().size() > colorViewHolder.getBindingAdapterPosition()) {
            // String.valueOf turns a null url into the text "null".
            colorAdapter.interaction.onColorClick(colorViewHolder.getBindingAdapterPosition(), String.valueOf(dataVarietyModel.getUrl()));
            return;
          }
          return;
        }
        return;
    }
  }
}
