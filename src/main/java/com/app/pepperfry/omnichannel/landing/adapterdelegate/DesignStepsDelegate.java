/*
 * Binds landing items whose layout passes b.f against "simple_steps" to a layout_oc_design_steps
 * view. f shows the heading and thumbnail only when the item has a non-empty image URL, setting
 * the header text and loading the image; otherwise it hides both. The header text is therefore
 * tied to the image: an item with a header but no URL shows neither.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;

public final class DesignStepsDelegate
    extends com.hannesdorfmann.adapterdelegates4.b {

  public final HomeLandingAdapter.HomeInteractions interactionListener;

  public DesignStepsDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
    this.interactionListener = interaction;
  }

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    ch.qos.logback.core.pattern.util.b.m(parent, "parent");
    return new DesignStepsViewHolder(ViewExtensionsKt.inflateView(parent , R.layout.layout_oc_design_steps , false));
  }

  @Override
  public final boolean d(Object item, List list) {
    OCLandingItemModel model = (OCLandingItemModel) item;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(list, "items");

    return ch.qos.logback.core.pattern.util.b.f("simple_steps", model.getLayout());
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List list) {
    OCLandingItemModel model;
    DesignStepsViewHolder viewHolder;
    model = (OCLandingItemModel) item;
    viewHolder = (DesignStepsViewHolder) holder;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(viewHolder, "holder");
    ch.qos.logback.core.pattern.util.b.m(list, "payloads");
    if(FormatExtensionsKt.isNotEmptyString(model.getImageUrl())) {
      // Visibility is set back to VISIBLE on every bind that has a URL, because a recycled holder
      // may come from an item whose views were hidden in the else branch.
      viewHolder.itemView.findViewById(ViewIds.tvHeading).setVisibility(View.VISIBLE);
      viewHolder.itemView.findViewById(ViewIds.ivThumbnail).setVisibility(View.VISIBLE);
      ((PfTextView) viewHolder.itemView.findViewById(ViewIds.tvHeading)).setText(model.getHeader());
      ViewExtensionsKt.loadImage((ImageView)viewHolder.itemView.findViewById(ViewIds.ivThumbnail) , model.getImageUrl() , false);
    }else {
      // Both views are hidden here and are made visible again in the branch above.
      ViewExtensionsKt.hide((PfTextView)viewHolder.itemView.findViewById(ViewIds.tvHeading));
      ViewExtensionsKt.hide((ImageView) viewHolder.itemView.findViewById(ViewIds.ivThumbnail));
    }



  }

  /**
   * Holds no fields; f looks up tvHeading and ivThumbnail through itemView on each bind.
   */
  public final class DesignStepsViewHolder extends RecyclerView.ViewHolder {
    public DesignStepsViewHolder(
        View view) {
      super(view);
      ch.qos.logback.core.pattern.util.b.m(DesignStepsDelegate.this,"this$0");
    }
  }


}
