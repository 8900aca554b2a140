/*
 * Supplies a blank spacer row: c inflates item_space into a bare holder, and f binds nothing.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class SpaceDelegate extends com.hannesdorfmann.adapterdelegates4.b {
  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    return new SpaceViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_space, false));
  }

  @Override
  public final boolean d(Object item, List items) {
    // Answers true for any item and list, whatever the item's type.
    return true;
  }

  @Override
  public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
  }

  public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(View view) {
      super(view);
    }
  }
}
