/*
 * Shows a list of department models as title rows and reports taps on them. The ListAdapter diffs
 * each submitted list with DepartmentDiffCallback. onCreateViewHolder inflates a row and hands it
 * the adapter's listener, and onBindViewHolder fills in the title. On a tap, the holder looks up
 * the item at its current adapter position and passes it to the listener.
 */
package com.app.pepperfry.home.department.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.department.model.BrowseMainModel;

public final class DepartmentListAdapter extends ListAdapter<BrowseMainModel, DepartmentListAdapter.DepartmentViewHolder> {

  public final DepartmentListAdapter.OnDepartmentClickListener listener;

  public DepartmentListAdapter(DepartmentListAdapter.OnDepartmentClickListener listener) {
    super(new DepartmentDiffCallback());
    this.listener = listener;
  }

  @Override
  public final void onBindViewHolder(DepartmentListAdapter.DepartmentViewHolder holder, int position) {
    BrowseMainModel item = this.getItem(position);
    BrowseMainModel item1 = item;
    // The title view is looked up on every bind, because the holder keeps only the listener and no
    // view references.
    PfTextView v1 = holder.itemView.findViewById(ViewIds.tvTitle);
    v1.setText(item1.getTitle());
  }

  @Override
  public final DepartmentListAdapter.DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    int layoutId = R.layout.layout_department_item;
    View initializedView = inflater.inflate(layoutId, parent, false);
    return new DepartmentListAdapter.DepartmentViewHolder(initializedView, listener);
  }

  public interface OnDepartmentClickListener {
    void onDepartmentClick(BrowseMainModel item);
  }

  /**
   * Rows are matched by getId. A matched row is rebound when the two models' hashCode values
   * differ.
   */
  public static final class DepartmentDiffCallback extends DiffUtil.ItemCallback<BrowseMainModel> {
    @Override
    public final boolean areContentsTheSame(BrowseMainModel oldItem, BrowseMainModel newItem) {
      return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final boolean areItemsTheSame(BrowseMainModel oldItem, BrowseMainModel newItem) {
      return oldItem.getId() == newItem.getId();
    }
  }

  /**
   * This is an inner class, so a tap can read the adapter's current list through
   * DepartmentListAdapter.this.
   */
  public final class DepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final DepartmentListAdapter.OnDepartmentClickListener listener;

    public DepartmentViewHolder(View view, DepartmentListAdapter.OnDepartmentClickListener listener) {
      super(view);
      this.listener = listener;
      // The holder itself is the row's click listener. It is set once when the row is created and
      // kept across rebinds.
      view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
      DepartmentListAdapter.OnDepartmentClickListener listener = this.listener;
      int position = getBindingAdapterPosition();
      // Taps are ignored when there is no listener. They are also skipped when the position is
      // NO_POSITION, which is returned while the holder is being removed or the list is updating;
      // getItem would fail on that value.
      if(listener != null && position != RecyclerView.NO_POSITION) {
        BrowseMainModel item = DepartmentListAdapter.this.getItem(position);
        getBindingAdapterPosition();
        listener.onDepartmentClick(item);
      }
    }
  }
}
