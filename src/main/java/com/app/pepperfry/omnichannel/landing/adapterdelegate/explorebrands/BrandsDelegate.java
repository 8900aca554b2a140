/*
 * Binds the landing section whose layout key is "brands". d selects such items, c inflates
 * item_oc_landing_brands into a holder whose nested list gets spacing once, and f fills the
 * heading and attaches a BrandImageAdapter loaded with the item's brand strings.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.explorebrands;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.decorators.SpacingDecoration;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrandsDelegate extends com.hannesdorfmann.adapterdelegates4.b {

  public final HomeLandingAdapter.HomeInteractions interaction;

  /**
   * BrandsDelegate - is a delegate for explore brands section
   *
   * @param interaction HomeInteractions interaction
   */
  public BrandsDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    super();
    b.m(interaction, "interaction");
    this.interaction = interaction;
  }

  @NonNull @Override
  public final RecyclerView.ViewHolder c(@NonNull ViewGroup viewGroup) {
    b.m(viewGroup, "parent");
    View itemView = ViewExtensionsKt.inflateView(viewGroup, R.layout.item_oc_landing_brands, false);
    return new BrandsViewHolder(itemView);
  }

  @Override
  public final boolean d(Object o, @NonNull List list) {
    OCLandingItemModel item = (OCLandingItemModel) o;
    b.m(item, "item");
    b.m(list, "items");
    // The result comes from b.f on the literal "brands" and the item's layout key, the same key
    // test MetaListDelegate makes with "meta_list".
    return b.f("brands", item.getLayout());
  }

  @Override
  public final void f(Object o, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List payloads) {
    OCLandingItemModel item = (OCLandingItemModel) o;
    b.m(item, "item");
    b.m(viewHolder, "holder");
    b.m(payloads, "payloads");

    BrandsViewHolder holder = (BrandsViewHolder) viewHolder;
    // A null list and an empty list are treated alike, and both go to the else branch.
    boolean isNotEmpty = item.getBrandsList() != null && !item.getBrandsList().isEmpty();
    if (isNotEmpty) {
      ((PfTextView) holder.itemView.findViewById(ViewIds.tvHeading)).setText(item.getHeader());
      // Visibility is set explicitly because a recycled holder may still have the heading hidden
      // from an earlier empty binding.
      holder.itemView.findViewById(ViewIds.tvHeading).setVisibility(View.VISIBLE);
      // A new adapter on each bind means the nested list starts fresh rather than diffing against
      // brands from a previous binding.
      BrandImageAdapter adapter = new BrandImageAdapter();
      ((RecyclerView) holder.itemView.findViewById(ViewIds.rvHorizontal)).setAdapter(adapter);
      // toMutableList hands the adapter a copy, so later changes to the model's list do not reach
      // the adapter's current list.
      adapter.submitList(CollectionsKt.toMutableList(item.getBrandsList()));

    } else {
      // Removing the adapter keeps a recycled holder from still showing brand images from an
      // earlier binding.
      ViewExtensionsKt.hide((PfTextView) holder.itemView.findViewById(ViewIds.tvHeading));
      ((RecyclerView) holder.itemView.findViewById(ViewIds.rvHorizontal)).setAdapter(null);
    }
  }

  public final class BrandsViewHolder extends RecyclerView.ViewHolder {
    public BrandsViewHolder(View itemView) {
      super(itemView);
      // The spacing decoration is added once here, when the holder is built, because
      // addItemDecoration stacks decorations and calling it on every bind would add spacing
      // repeatedly.
      b.m(BrandsDelegate.this, "this$0");
      ((RecyclerView) itemView.findViewById(ViewIds.rvHorizontal)).addItemDecoration(new SpacingDecoration());
    }
  }
}
