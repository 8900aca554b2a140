/*
 * Lists studio cities as rows with a header and a sub-header, and passes the id of a tapped city
 * to an optional listener. As a ListAdapter, it diffs each submitted list with
 * StudioCityDiffCallback. onCreateViewHolder inflates a row and gives it the listener, and
 * onBindViewHolder fills in the text. A tap looks up the item in the adapter's current list by its
 * binding position.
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
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel;

public final class StudioCityAdapter extends ListAdapter<StudioCityItemModel, RecyclerView.ViewHolder> {
  /**
   * Null when created with the no-argument constructor, and taps then do nothing.
   */
  @Nullable public final StudioCitySelectListener listener;

  public StudioCityAdapter() {
    super(new StudioCityDiffCallback());
    this.listener = null;
  }

  public StudioCityAdapter(@Nullable StudioCitySelectListener listener) {
    super(new StudioCityDiffCallback());
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull final ViewGroup parent, int viewType) {
    final View rowItemView =
        ViewExtensionsKt.inflateView(parent, R.layout.rv_studio_city_horizontal_item, false);
    return new StudioCityViewHolder(rowItemView, listener);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final StudioCityItemModel city = getItem(position);
    ((StudioCityViewHolder) holder).bind(city);
  }

  public interface StudioCitySelectListener {
    /**
     * Receives the city's id from getId, not the header shown on screen.
     */
    void onStudioCitySelected(String city);
  }

  public static final class StudioCityDiffCallback extends DiffUtil.ItemCallback<StudioCityItemModel> {
    @Override
    public boolean areItemsTheSame(@NonNull StudioCityItemModel oldItem, @NonNull StudioCityItemModel newItem) {
      // Identity rests on the two ids passed to b.f.
      return ch.qos.logback.core.pattern.util.b.f(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull StudioCityItemModel oldItem, @NonNull StudioCityItemModel newItem) {
      // Contents compare the whole old and new items through b.f, so what counts as a change
      // depends on StudioCityItemModel.
      return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
    }
  }

  /**
   * Inner rather than static, so onClick can reach the enclosing adapter's getItem.
   */
  public final class StudioCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Nullable public final StudioCitySelectListener listener;

    public StudioCityViewHolder(
        @NonNull View viewItem, @Nullable StudioCitySelectListener listener) {
      super(viewItem);
      this.listener = listener;
      viewItem.setOnClickListener(this);
    }

    protected void bind(@NonNull StudioCityItemModel studioCity) {
      final View itemView = this.itemView;
      ((PfTextView)itemView.findViewById(ViewIds.tvStudioCityName)).setText(studioCity.getHeader());
      ((PfTextView)itemView.findViewById(ViewIds.tvStudioCityDesc)).setText(studioCity.getSubHeader());
    }

    @Override
    public void onClick(View view) {
      // A row that is being removed or is waiting for a layout reports NO_POSITION. Calling
      // getItem with it would throw, so the tap is ignored.
      if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
      if (this.listener != null) {
        StudioCityItemModel item = getItem(getBindingAdapterPosition());
        this.listener.onStudioCitySelected(item.getId());
      }
    }
  }
}
