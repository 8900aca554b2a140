/*
 * Binds landing items whose layout passes b.f against "call_us" to a card_call_us_banner view. c
 * inflates the card into a CallUsViewHolder. f loads or clears the banner image, sets the header
 * and contact number texts, and attaches an ItemClickListener built from the item. The constructor
 * only stores the interaction listener.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.ItemClickListener;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;

public final class CallUsBannerDelegate
    extends com.hannesdorfmann.adapterdelegates4.b {

  public final HomeLandingAdapter.HomeInteractions interactionListener;

  public CallUsBannerDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
    this.interactionListener = interaction;
  }

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    ch.qos.logback.core.pattern.util.b.m(parent, "parent");
    return new CallUsViewHolder(ViewExtensionsKt.inflateView(parent , R.layout.card_call_us_banner , false));
  }

  @Override
  public final boolean d(Object item, List list) {
    OCLandingItemModel model = (OCLandingItemModel) item;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(list, "items");

    return ch.qos.logback.core.pattern.util.b.f("call_us", model.getLayout());
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List list) {
    OCLandingItemModel model;
    CallUsViewHolder viewHolder;
    model = (OCLandingItemModel) item;
    viewHolder = (CallUsViewHolder) holder;
    ch.qos.logback.core.pattern.util.b.m(model, "item");
    ch.qos.logback.core.pattern.util.b.m(viewHolder, "holder");
    ch.qos.logback.core.pattern.util.b.m(list, "payloads");

     // The banner image is requested only for a non-empty URL; the header and the number show under it.
     if(FormatExtensionsKt.isNotEmptyString(model.getImageUrl())) {
      // The else branch clears the drawable, so a recycled card does not keep the previous item's
      // image when the new URL is empty.
      ViewExtensionsKt.loadImage((ImageView)viewHolder.itemView.findViewById(ViewIds.ivBanner) , model.getImageUrl() , false);
    } else {
      ((ImageView)viewHolder.itemView.findViewById(ViewIds.ivBanner)).setImageDrawable(null);
    }

    ((TextView) viewHolder.itemView.findViewById(R.id.tvCallUsHeader)).setText(model.getHeader());
    ((TextView) viewHolder.itemView.findViewById(R.id.tvCallUsNumber)).setText(model.getContactNumber());
    // A fresh ItemClickListener is made on every bind, given the item, this delegate and the
    // constant 3, and it replaces the one left by the last bind.
    viewHolder.itemView
        .setOnClickListener(
            new ItemClickListener(
                model, this, 3));

  }

  /**
   * Adds no state of its own; f reaches each view through itemView.findViewById on every bind.
   */
  public final class CallUsViewHolder extends RecyclerView.ViewHolder {
    public CallUsViewHolder(
        View view) {
      super(view);
      ch.qos.logback.core.pattern.util.b.m(CallUsBannerDelegate.this,"this$0");
    }

    public static final int viewType = 0;
  }


}
