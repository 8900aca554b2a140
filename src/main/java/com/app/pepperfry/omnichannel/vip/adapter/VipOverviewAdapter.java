/*
 * Shows a VIP's overview as key/value text rows in a RecyclerView. Lists submitted to this
 * ListAdapter are diffed with VipOverviewDiffCallback. onCreateViewHolder inflates a row, and
 * onBindViewHolder writes the key and the value into it. Rows take no clicks.
 */
package com.app.pepperfry.omnichannel.vip.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.omnichannel.vip.models.OCVipOverviewModel;

public final class VipOverviewAdapter extends ListAdapter<OCVipOverviewModel, RecyclerView.ViewHolder> {

  public VipOverviewAdapter() {
    super(new VipOverviewDiffCallback());
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
    // passed so the row's layout params come from it.
    final View rowItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oc_vip_overview_layout, parent, false);
    return new VipOverviewViewHolder(rowItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from onCreateViewHolder, so the cast on the next line holds for this
    // single view type.
    final OCVipOverviewModel overviewModel = getItem(position);
    ((VipOverviewViewHolder) holder).bind(overviewModel);
  }

  public static final class VipOverviewDiffCallback extends DiffUtil.ItemCallback<OCVipOverviewModel> {
    @Override
    public boolean areItemsTheSame(@NonNull OCVipOverviewModel oldItem, @NonNull OCVipOverviewModel newItem) {
      // Rows are matched by the keys passed to b.f, so two rows with the same key count as one
      // item during diffing.
      return ch.qos.logback.core.pattern.util.b.f(oldItem.getKey(), newItem.getKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull OCVipOverviewModel oldItem, @NonNull OCVipOverviewModel newItem) {
      // Uses the model's equals, and a row rebinds when this returns false.
      return oldItem.equals(newItem);
    }
  }

  public final class VipOverviewViewHolder extends RecyclerView.ViewHolder {
    public VipOverviewViewHolder(@NonNull View viewItem) {
      super(viewItem);
    }

    protected void bind(@NonNull OCVipOverviewModel overviewModel) {
      final View itemView = this.itemView;
      ((PfTextView)itemView.findViewById(ViewIds.tvOverviewKey)).setText(overviewModel.getKey());
      ((PfTextView)itemView.findViewById(ViewIds.tvOverviewValue)).setText(overviewModel.getValue());
    }
  }
}
