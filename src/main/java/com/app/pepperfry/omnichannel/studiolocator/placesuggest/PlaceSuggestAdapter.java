/*
 * Shows Places autocomplete predictions as rows in a RecyclerView and reports a tapped row to an
 * optional listener. The adapter is a ListAdapter, so each submitted list is diffed with
 * PlaceDiffCallback and only changed rows rebind. onCreateViewHolder inflates a row and hands it
 * the listener, and onBindViewHolder fills the name and address lines. A tap goes from the holder
 * back to the adapter's current list to find the prediction before onPlaceSelected is called.
 */
package com.app.pepperfry.omnichannel.studiolocator.placesuggest;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

public final class PlaceSuggestAdapter extends ListAdapter<AutocompletePrediction, RecyclerView.ViewHolder> {
  /**
   * Null when built with the no-argument constructor, and taps are then ignored.
   */
  @Nullable public final PlaceSelectListener placeListener;

  public PlaceSuggestAdapter() {
    super(new PlaceDiffCallback());
    this.placeListener = null;
  }

  public PlaceSuggestAdapter(@Nullable PlaceSelectListener placeListener) {
    super(new PlaceDiffCallback());
    this.placeListener = placeListener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull final ViewGroup parent, int viewType) {
    final View rowItemView =
        ViewExtensionsKt.inflateView(parent, R.layout.rv_placesuggest_item, false);
    return new PlaceSuggestViewHolder(rowItemView, placeListener);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // getItem reads the list last submitted. The cast on the next line holds because there is one
    // view type and every holder comes from onCreateViewHolder.
    final AutocompletePrediction prediction = getItem(position);
    ((PlaceSuggestViewHolder) holder).bind(prediction);
  }

  public interface PlaceSelectListener {
    void onPlaceSelected(AutocompletePrediction prediction);
  }

  public static final class PlaceDiffCallback extends DiffUtil.ItemCallback<AutocompletePrediction> {
    @Override
    public boolean areItemsTheSame(@NonNull AutocompletePrediction oldItem, @NonNull AutocompletePrediction newItem) {
      // Rows count as the same item when their place IDs, passed to b.f, match. The text plays no
      // part here.
      return ch.qos.logback.core.pattern.util.b.f(oldItem.getPlaceId(), newItem.getPlaceId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull AutocompletePrediction oldItem, @NonNull AutocompletePrediction newItem) {
      // A row rebinds only when this returns false. Both the place ID and the full text, taken
      // with no style span, are handed to b.f.
      return ch.qos.logback.core.pattern.util.b.f(oldItem.getPlaceId(), newItem.getPlaceId()) && ch.qos.logback.core.pattern.util.b.f(oldItem.getFullText(null), newItem.getFullText(null));
    }
  }

  /**
   * Inner rather than static, so onClick can call the enclosing adapter's getItem on the current
   * list.
   */
  public final class PlaceSuggestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Nullable public final PlaceSelectListener placeListener;

    public PlaceSuggestViewHolder(
        @NonNull View viewItem, @Nullable PlaceSelectListener placeListener) {
      super(viewItem);
      this.placeListener = placeListener;
      viewItem.setOnClickListener(this);
    }

    /**
     * Primary text goes to the name view and secondary text to the address view, both with no
     * highlight style.
     */
    protected void bind(@NonNull AutocompletePrediction prediction) {
      final View itemView = this.itemView;
      ((PfTextView)itemView.findViewById(ViewIds.tvSuggestName)).setText(prediction.getPrimaryText(null));
      ((PfTextView)itemView.findViewById(ViewIds.tvSuggestAddress)).setText(prediction.getSecondaryText(null));
    }

    @Override
    public void onClick(@Nullable View view) {
      // NO_POSITION means the row was removed or is waiting for a layout. getItem(-1) would throw,
      // so the tap is dropped.
      if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
      if (this.placeListener != null) {
        AutocompletePrediction prediction = getItem(getBindingAdapterPosition());
        placeListener.onPlaceSelected(prediction);
      }
    }
  }
}
