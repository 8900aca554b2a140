/*
 * Renders any landing item as an item_space view and binds nothing from the item.
 * HomeLandingAdapter installs it as the fallback, so items that no other delegate claims still get
 * a view.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;

public final class SpaceDelegate
    extends com.hannesdorfmann.adapterdelegates4.b {

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    ch.qos.logback.core.pattern.util.b.m(parent, "parent");
    return new SpaceViewHolder(ViewExtensionsKt.inflateView(parent , R.layout.item_space , false));
  }

  @Override
  public final boolean d(Object item, List list) {
    OCLandingItemModel model = (OCLandingItemModel) item;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(list, "items");

    // Accepts every item whatever its layout, unlike the other delegates. HomeLandingAdapter sets
    // it in as the fallback delegate instead of adding it with manager.a.
    return true;
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List list) {
    // f binds nothing: after the b.m calls it returns, so the view keeps what item_space inflated.
    OCLandingItemModel model;
    SpaceViewHolder viewHolder;
    model = (OCLandingItemModel) item;
    viewHolder = (SpaceViewHolder) holder;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(viewHolder, "holder");
    ch.qos.logback.core.pattern.util.b.m(list, "payloads");
  }

  /**
   * Holds no state; the inflated view alone makes the space.
   */
  public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(
        View view) {
      super(view);
      ch.qos.logback.core.pattern.util.b.m(SpaceDelegate.this,"this$0");
    }
  }
}
