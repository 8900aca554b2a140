/*
 * Binds the landing section whose layout key is "meta_list". The holder built in c owns one
 * MetaListAdapter, attached to rvMetalist a single time, and f feeds that adapter the item's
 * category list. The HomeInteractions given to the constructor is passed to each such adapter,
 * which is how taps on category tiles reach it. Because the adapter outlives individual bindings,
 * rebinding a recycled holder submits a new list that the adapter diffs against the list it
 * received before.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.metalist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.CategoryItem;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MetaListDelegate extends com.hannesdorfmann.adapterdelegates4.b {

  public final HomeLandingAdapter.HomeInteractions interaction;

  /**
   * MetaListDelegate - is a delegate for the meta list section
   *
   * @param interaction HomeInteractions interaction
   */
  public MetaListDelegate(HomeLandingAdapter.HomeInteractions interaction) {
    super();
    b.m(interaction, "interaction");
    this.interaction = interaction;
  }

  @NonNull @Override
  public final RecyclerView.ViewHolder c(@NonNull ViewGroup parent) {
    b.m(parent, "parent");
    View itemView = ViewExtensionsKt.inflateView(parent, R.layout.item_oc_metalist, false);
    return new MetaListViewHolder(itemView);
  }

  @Override
  public final boolean d(Object item, @NonNull List items) {
    OCLandingItemModel item2 = (OCLandingItemModel) item;
    b.m(item2, "item");
    b.m(items, "items");
    // This is the same layout-key test that BrandsDelegate makes, with "meta_list" as the key.
    return b.f("meta_list", item2.getLayout());
  }

  @Override
  public final void f(Object item, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List payloads) {
    OCLandingItemModel item2 = (OCLandingItemModel) item;
    b.m(item2, "item");
    b.m(viewHolder, "holder");
    b.m(payloads, "payloads");

    MetaListViewHolder holder = (MetaListViewHolder) viewHolder;
    // A null list skips submitList, so the nested adapter keeps whatever list it last received.
    List<CategoryItem> categories = item2.getMetaList();
    if (categories != null) {
      MetaListAdapter adapter = holder.adapter;
      Objects.requireNonNull(adapter);
      // A copy is submitted, so the adapter diffs against a list that the model cannot later
      // change in place.
      adapter.submitList(CollectionsKt.toMutableList(categories));
    }
  }

  public final class MetaListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created in the constructor and kept for the holder's whole life, so f can submit to it
     * without attaching anything.
     */
    public final MetaListAdapter adapter;

    public MetaListViewHolder(View itemView) {
      super(itemView);
      b.m(MetaListDelegate.this, "this$0");
      this.adapter = new MetaListAdapter(MetaListDelegate.this.interaction);
      ((RecyclerView) itemView.findViewById(ViewIds.rvMetalist)).setAdapter(this.adapter);
    }
  }
}
