/*
 * Binds landing items whose layout passes b.f against "usp_section" to a card_usp_banner view. f
 * loads the banner image when the URL is non-empty and clears it otherwise, and sets the heading
 * text on every bind. No click listener is set here.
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

public final class UspBannerDelegate
    extends com.hannesdorfmann.adapterdelegates4.b {

  public final HomeLandingAdapter.HomeInteractions interactionListener;

  public UspBannerDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
    this.interactionListener = interaction;
  }

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    ch.qos.logback.core.pattern.util.b.m(parent, "parent");
    return new UspViewHolder(ViewExtensionsKt.inflateView(parent , R.layout.card_usp_banner , false));
  }

  @Override
  public final boolean d(Object item, List list) {
    OCLandingItemModel model = (OCLandingItemModel) item;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(list, "items");

    return ch.qos.logback.core.pattern.util.b.f("usp_section", model.getLayout());
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List list) {
    OCLandingItemModel model;
    UspViewHolder viewHolder;
    model = (OCLandingItemModel) item;
    viewHolder = (UspViewHolder) holder;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(viewHolder, "holder");
    ch.qos.logback.core.pattern.util.b.m(list, "payloads");
    // Clearing the image in the else branch keeps a recycled card from showing the previous item's
    // image.
    if(FormatExtensionsKt.isNotEmptyString(model.getImageUrl())) {
      ViewExtensionsKt.loadImage((ImageView)viewHolder.itemView.findViewById(ViewIds.ivBanner) , model.getImageUrl() , false);
    } else {
      ((ImageView)viewHolder.itemView.findViewById(ViewIds.ivBanner)).setImageDrawable(null);
    }

    ((PfTextView)viewHolder.itemView.findViewById(ViewIds.tvHeading)).setText(model.getHeader());


  }

  /**
   * No fields; f finds ivBanner and tvHeading through itemView on each bind.
   */
  public final class UspViewHolder extends RecyclerView.ViewHolder {
    public UspViewHolder(
        View view) {
      super(view);
      ch.qos.logback.core.pattern.util.b.m(UspBannerDelegate.this,"this$0");
    }
  }


}
