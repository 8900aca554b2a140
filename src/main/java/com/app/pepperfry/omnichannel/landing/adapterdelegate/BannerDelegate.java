/*
 * Binds landing items whose layout is bespoke_banner or studio_page_banner to a card_full_banner
 * view. d picks the items, and c inflates the card into a BannerViewHolder that keeps the layout
 * params the view arrived with. f then sets either those params or zero-margin ones, loads the
 * image, fills the header and subheader, and sets a click listener. Keeping the params lets one
 * recycled holder move between the two banner kinds.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.clip.adapter.ActionClickListener;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;

import kotlin.text.StringsKt;

public final class BannerDelegate
    extends com.hannesdorfmann.adapterdelegates4.b {

  /**
   * Kept for the delegate's lifetime; f hands each click listener the delegate itself, and this
   * field is public on it.
   */
  public final HomeLandingAdapter.HomeInteractions interactionListener;

  public BannerDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
    this.interactionListener = interaction;
  }

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    ch.qos.logback.core.pattern.util.b.m(parent, "parent");
    return new BannerViewHolder(ViewExtensionsKt.inflateView(parent , R.layout.card_full_banner , false));
  }

  @Override
  public final boolean d(Object item, List list) {
    OCLandingItemModel model = (OCLandingItemModel) item;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(list, "items");
    // True when either layout name passes b.f against the item's layout, so both banner kinds
    // share this one delegate and holder type.
    if(ch.qos.logback.core.pattern.util.b.f("bespoke_banner", model.getLayout()) || ch.qos.logback.core.pattern.util.b.f("studio_page_banner", model.getLayout())){
      return true;
    }else {
      return false;
    }
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List list) {
    OCLandingItemModel model;
    BannerViewHolder viewHolder;
    model = (OCLandingItemModel) item;
    viewHolder = (BannerViewHolder) holder;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(viewHolder, "holder");
    ch.qos.logback.core.pattern.util.b.m(list, "payloads");
    // Studio page banners get new MATCH_PARENT by WRAP_CONTENT params with all four margins at 0.
    // These replace the params the inflated layout set. Bespoke banners get back the params the
    // inflated layout set.
    if(StringsKt.equals(model.getLayout(), "studio_page_banner", true)){
        // The layout test above passes true to StringsKt.equals, so it ignores case, while d uses
        // b.f instead.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(
                0,
                0,
                0,
                0
        );
        viewHolder.itemView.setLayoutParams(layoutParams1);
    } else {
        // Needed because a holder that last showed a studio page banner still carries the
        // zero-margin params.
        viewHolder.itemView.setLayoutParams(viewHolder.originalLayoutParams);
    }
    if(FormatExtensionsKt.isNotEmptyString(model.getImageUrl())) {
      ViewExtensionsKt.loadImage(
              (ImageView) viewHolder.itemView.findViewById(
                      ViewIds.ivThumbnail),
              model.getImageUrl(),
              false);
    }
    ((TextView) viewHolder.itemView.findViewById(R.id.tvBannerHeader)).setText(model.getHeader());
    ((TextView) viewHolder.itemView.findViewById(R.id.tvBannerSubHeader)).setText(model.getSubHeader());
    // setOnClickListener replaces the listener from the previous bind, so a recycled view always
    // hands ActionClickListener the item bound last, together with this delegate and the constant
    // 2.
    viewHolder.itemView
        .setOnClickListener(
            new ActionClickListener(
                model, this, 2));

  }

  /**
   * Captures the view's layout params once, at creation, before any call to f can replace them.
   */
  public final class BannerViewHolder extends RecyclerView.ViewHolder {
    private final ViewGroup.LayoutParams originalLayoutParams;

    public BannerViewHolder(
        View view) {
      super(view);
      originalLayoutParams = view.getLayoutParams();
      ch.qos.logback.core.pattern.util.b.m(BannerDelegate.this,"this$0");
    }

    public static final int viewType = 0;
  }
}
