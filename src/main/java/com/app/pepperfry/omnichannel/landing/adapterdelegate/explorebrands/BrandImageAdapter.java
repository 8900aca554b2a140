/*
 * Shows a row of brand images in which each list element is a string passed as the image source to
 * loadImage, with each row inflated from item_image_oc_brands. The constructor hands the
 * ListAdapter base a BrandImageDiffCallback, so a new list arrives through submitList and is
 * diffed against the current one instead of replacing it outright.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.explorebrands;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class BrandImageAdapter extends ListAdapter {

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    b.m(viewGroup, "parent");
    View itemView =
        ViewExtensionsKt.inflateView(viewGroup, R.layout.item_image_oc_brands, false);
    return new BrandImageViewHolder(itemView);
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    b.m(viewHolder, "holder");

    BrandImageViewHolder holder = (BrandImageViewHolder) viewHolder;
    final Object itemObject = getItem(position);
    b.l(itemObject, "getItem(position)");
    // The cast assumes every submitted element is a String; any other element type fails here with
    // a ClassCastException.
    final String item = (String) itemObject;

    View itemView = holder.itemView;
    // An empty string skips loadImage entirely, so nothing is loaded and ivBrandsIcon is left as
    // it was.
    if (FormatExtensionsKt.isNotEmptyString(item)) {
      ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(ViewIds.ivBrandsIcon), item,
          false);
    }
  }

  public final class BrandImageViewHolder extends RecyclerView.ViewHolder {
    public BrandImageViewHolder(View itemView) {
      super(itemView);
      b.m(BrandImageAdapter.this, "this$0");
    }
  }

  public BrandImageAdapter() {
    super(new BrandImageDiffCallback());
  }
}
