/*
 * Tells a grid how many columns each clip list row spans, reading the row's model from the
 * fragment's current clip data at every call. Product models take one column. Deal, category,
 * static, selected-category and popular-filter models take two.
 */
package com.app.pepperfry.clip.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.pepperfry.clip.models.CategoryDataModel;
import com.app.pepperfry.clip.models.ClipMainModel;
import com.app.pepperfry.clip.models.ClipProductDataModel;
import com.app.pepperfry.clip.models.DealDataModel;
import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.clip.models.PopularFilterModel;
import com.app.pepperfry.clip.models.SelectedCategoryModel;
import com.app.pepperfry.clip.models.StaticDataModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClipSpanSizeLookup
  extends GridLayoutManager.SpanSizeLookup {
  public final ClipFragment fragment;

  public ClipSpanSizeLookup(ClipFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final int getSpanSize(int position) {
    // The data is read again on every call, so the answer follows whatever list the fragment holds
    // at that moment.
    ClipMainModel mainModel = this.fragment.getClipMainData();
    int spanSize = 0;
    if (mainModel != null) {
      List<Identifiable> items = mainModel.items;
      if (items != null) {
        // A position past the end of the list yields null, which matches none of the types below,
        // so the span stays 0.
        Identifiable item = CollectionsKt.getOrNull(items, position);
        if (item instanceof ClipProductDataModel) {
          spanSize = 1;
        } else if (item instanceof DealDataModel || item instanceof CategoryDataModel
            || item instanceof StaticDataModel || item instanceof SelectedCategoryModel
            || item instanceof PopularFilterModel) {
          spanSize = 2;
        }
        return spanSize;
      }
    }
    // The span is also 0 when the main data or its item list is null.
    return 0;
  }
}
