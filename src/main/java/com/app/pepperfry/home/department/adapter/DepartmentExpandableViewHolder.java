/*
 * Group row of the expandable department list. It holds one sub-category, shows its title and an
 * arrow, and switches both between a collapsed and an expanded look. Clicks go to a shared
 * FragmentActionClickListener with kind 3. Binding expansion first reports the item to the toggle
 * listener, then hides the arrow when the item has no children.
 */
package com.app.pepperfry.home.department.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.FragmentActionClickListener;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.department.model.BrowseSubCatModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class DepartmentExpandableViewHolder extends ViewHolder.ExpandableGroupViewHolder {

  public static final DepartmentExpandableViewHolder.Companion Companion = new DepartmentExpandableViewHolder.Companion();

  public TextView titleView;

  public ImageView arrowView;

  /**
   * While this is null, bindExpansion skips the toggle listener callback.
   */
  public BrowseSubCatModel item;

  public final DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel> listener;

  public DepartmentExpandableViewHolder(View itemView, DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel> listener) {
    super(itemView);
    this.listener = listener;
    View initializedView = this.itemView.findViewById(R.id.tvTitle);
    this.titleView = (TextView) initializedView;
    View arrow = this.itemView.findViewById(R.id.ivArrow);
    this.arrowView = (ImageView) arrow;
    // The action for this row is picked by kind 3 on the shared listener.
    this.itemView.setOnClickListener(new FragmentActionClickListener(this, 3));
  }

  @Override
  public final void bindExpansion(boolean expanded) {
    BrowseSubCatModel item = this.item;
    if(item != null) {
      DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel> listener = this.listener;
      if(listener != null) {
        listener.onItemToggled(item);
      }
    }

    BrowseSubCatModel item1 = this.item;
    // When the child list is not a non-empty list, the arrow is hidden and the method returns
    // before it changes the typeface or icon.
    if(!FormatExtensionsKt.isNotEmptyList(item1 == null ? null : item1.getChildren())) {
      ViewExtensionsKt.hide(this.arrowView);
      return;
    }

    ViewExtensionsKt.show(this.arrowView);
    if(expanded) {
      showCollapsed();
    } else {
      showExpanded();
    }
  }

  @Override
  public final void setExpanded(boolean expanded) {
    // Unlike bindExpansion, this records the state and never notifies the toggle listener.
    this.expanded = expanded;
    if(expanded) {
      showExpanded();
    } else {
      showCollapsed();
    }
  }

  /**
   * Collapsed rows use typeface code 10 and the add icon; expanded rows use code 9 and the remove
   * icon.
   */
  public final void showCollapsed() {
    TextView titleView = this.titleView;
    titleView.setTypeface(TypefaceUtils.getTypeface(titleView.getContext(), 10));
    this.arrowView.setImageResource(R.drawable.ic_add);
  }

  public final void showExpanded() {
    TextView titleView = this.titleView;
    titleView.setTypeface(TypefaceUtils.getTypeface(titleView.getContext(), 9));
    this.arrowView.setImageResource(R.drawable.ic_remove);
  }

  public static final class Companion {
  }

  public interface ItemToggleListener<T> {
    void onItemToggled(T item);
  }
}
