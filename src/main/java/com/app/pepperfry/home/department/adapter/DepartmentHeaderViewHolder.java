/*
 * Child row of the expandable department list that shows a sub-category title. On click it reports
 * its bound item to the item listener through ClickActionListener kind 0.
 */
package com.app.pepperfry.home.department.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.department.model.BrowseSubCatModel;

public final class DepartmentHeaderViewHolder extends ViewHolder.ExpandableChildViewHolder {

  public static final DepartmentHeaderViewHolder.Companion Companion = new DepartmentHeaderViewHolder.Companion();

  public TextView titleView;

  /**
   * Must be set before a click takes effect; while it is null, clicks do nothing.
   */
  public BrowseSubCatModel item;

  public final DepartmentHeaderViewHolder.ItemClickListener<BrowseSubCatModel> listener;

  public DepartmentHeaderViewHolder(View itemView, DepartmentHeaderViewHolder.ItemClickListener<BrowseSubCatModel> listener) {
    super(itemView);
    this.listener = listener;
    View initializedView = this.itemView.findViewById(R.id.tvTitle);
    this.titleView = (TextView) initializedView;
    this.itemView.setOnClickListener(new ClickActionListener(this, 0));
  }

  public static final class Companion {
  }

  public interface ItemClickListener<T> {
    /**
     * Receives the item as Object, together with the position stored on the model.
     */
    void onItemClick(Object item, int position);
  }
}
