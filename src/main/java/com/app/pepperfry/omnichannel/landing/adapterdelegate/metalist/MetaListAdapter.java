/*
 * Shows category tiles for the meta list section: each CategoryItem becomes a tile with its title
 * and an optional thumbnail, and every tile is sized by one LayoutParams object that the adapter
 * owns. Tapping a tile looks up the item currently bound at that position and forwards its URL to
 * the HomeInteractions callback. Diffing uses the nested MetaItemDiffCallback, which judges
 * identity from image URLs and content from titles.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.metalist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.constants.ScreenConstants;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.CategoryItem;

import java.util.Objects;

public final class MetaListAdapter extends ListAdapter {

  /**
   * Receives the URL of each tapped tile.
   */
  public final HomeLandingAdapter.HomeInteractions interaction;
  /**
   * Shared by all tiles: built once in the constructor and given margins by each view holder, so
   * every tile gets the same width and margins. Integer division drops the remainder, so a screen
   * width of 1080 gives tiles 360 wide, and 1081 also gives 360.
   */
  public final LinearLayout.LayoutParams itemParams;

  /**
   * MetaListAdapter - is a adapter for the meta list items
   *
   * @param interaction HomeInteractions interaction
   */
  public MetaListAdapter(HomeLandingAdapter.HomeInteractions interaction) {
    super(new com.app.pepperfry.omnichannel.landing.adapterdelegate.metalist.MetaListAdapter.MetaItemDiffCallback());
    b.m(interaction, "interaction");
    this.interaction = interaction;
    // each item takes a third of the screen width
    itemParams = new LinearLayout.LayoutParams(ScreenConstants.SCREEN_WIDTH / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    b.m(parent, "parent");
    View itemView = ViewExtensionsKt.inflateView(parent, R.layout.layout_oc_metalist_item, false);
    return new MetaItemViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    b.m(viewHolder, "holder");

    MetaItemViewHolder holder = (MetaItemViewHolder) viewHolder;
    final Object itemObject = this.getItem(position);
    b.l(itemObject, "getItem(position)");
    final CategoryItem item = (CategoryItem) itemObject;

    final CategoryItem category = item;
    final View itemView = holder.itemView;

    ((LinearLayout) itemView.findViewById(ViewIds.llOCMetaList)).setLayoutParams(itemParams);
    ((PfTextView) itemView.findViewById(ViewIds.tvHeading)).setText(category.getTitle());
    ViewExtensionsKt.show((PfTextView) itemView.findViewById(ViewIds.tvHeading));
    // With no image URL the drawable is cleared, so a recycled tile does not keep the previous
    // category's thumbnail.
    if (FormatExtensionsKt.isNotEmptyString(category.getImageUrl())) {
      ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(ViewIds.ivThumbnail),
          category.getImageUrl(), false);
    } else {
      ((ImageView) itemView.findViewById(ViewIds.ivThumbnail)).setImageDrawable(null);
    }
  }

  public final class MetaItemViewHolder extends RecyclerView.ViewHolder implements
      View.OnClickListener {

    public MetaItemViewHolder(View itemView) {
      super(itemView);
      b.m(MetaListAdapter.this, "this$0");
      itemView.setOnClickListener(this);
      // Every holder writes the same margins into the shared itemParams, so the result does not
      // depend on how many holders have been created.
      itemParams.setMargins(4, 8, 4, 0);
    }

    @Override
    public final void onClick(View v) {
      // A click can arrive while the holder has no bound position, for example while its item is
      // being removed; such clicks are dropped instead of reading the wrong item.
      if (this.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
        final CategoryItem item = (CategoryItem) MetaListAdapter.this.getItem(this.getBindingAdapterPosition());
        final String url = item.getUrl();
        // The item's URL goes straight to onUrlClicked, and what a null or empty URL leads to is
        // up to the callback.
        MetaListAdapter.this.interaction.onUrlClicked(url);
        Objects.requireNonNull(MetaListAdapter.this);
      }
    }
  }

  public static final class MetaItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object o, Object o2) {
      CategoryItem oldItem = (CategoryItem) o;
      CategoryItem newItem = (CategoryItem) o2;
      b.m(oldItem, "oldItem");
      b.m(newItem, "newItem");
      // Identity is judged from the two image URLs alone, and titles play no part here.
      return b.f(oldItem.getImageUrl(), newItem.getImageUrl());
    }

    @Override
    public final boolean areContentsTheSame(Object o, Object o2) {
      CategoryItem oldItem = (CategoryItem) o;
      CategoryItem newItem = (CategoryItem) o2;
      b.m(oldItem, "oldItem");
      b.m(newItem, "newItem");
      // Content is judged from titles alone, and the URL from getUrl takes part in neither check.
      return b.f(oldItem.getTitle(), newItem.getTitle());
    }
  }
}
