/*
 * Reacts to a tap by flipping state on the model it was built with and then updating the views
 * that show it. onClick casts the three Object fields to different types depending on kind, so a
 * caller must pass them in the order its branch expects, or the cast fails only when the row is
 * tapped.
 */
package com.app.pepperfry.filter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.databinding.VipEmiParentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.adapter.EmiBankAdapter;
import com.app.pepperfry.vip.models.emi.NoCostEmiModifiedModel;

/**
 * Click listener shared by the check filter options (kind 0) and the EMI bank rows (any other kind).
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kind 0: the tapped FilterOption; otherwise the NoCostEmiModifiedModel whose isExpanded flag
     * is toggled.
     */
    public final Object model;
    /**
     * Kind 0: the CheckFilterAdapter, with its CheckViewHolder in target; otherwise the
     * EmiBankViewHolder, with its VipEmiParentBinding in target.
     */
    public final Object owner;
    public final Object target;

    public FilterClickListener(Object model, Object owner, Object target, int kind) {
        this.kind = kind;
        this.model = model;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterOption filterOption = (FilterOption) this.model;
                CheckFilterAdapter checkFilterAdapter = (CheckFilterAdapter) this.owner;
                RecyclerView.ViewHolder holder = (CheckFilterAdapter.CheckViewHolder) this.target;
                b.m(checkFilterAdapter, "this$0");
                b.m(holder, "$holder");
                Integer checked = filterOption.getChecked();
                // Options whose checked flag is 1 ignore taps; a null or any other checked value
                // lets the tap through.
                if (!(checked != null && checked.intValue() == 1)) {
                    Integer selected = filterOption.getSelected();
                    boolean isSelected = selected != null && selected.intValue() == 1;
                    // Toggles the selection: 1 becomes 0, while 0, null or any other value becomes
                    // 1, so a null selection counts as unselected.
                    filterOption.setSelected(isSelected ? 0 : 1);
                    // The row is redrawn first; then the option at the holder's position is read
                    // back from the adapter and reported along with the adapter's FilterItem.
                    checkFilterAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
                    FilterAdapter.FilterInteraction filterInteraction = checkFilterAdapter.interaction;
                    FilterItem filterItem = checkFilterAdapter.mainModel;
                    Object item = checkFilterAdapter.getItem(holder.getBindingAdapterPosition());
                    b.l(item, "getItem(holder.bindingAdapterPosition)");
                    filterInteraction.onOptionChecked(filterItem, (FilterOption) item);
                    return;
                }
                return;
            default:
                NoCostEmiModifiedModel noCostEmiModifiedModel = (NoCostEmiModifiedModel) this.model;
                EmiBankAdapter.EmiBankViewHolder emiBankViewHolder = (EmiBankAdapter.EmiBankViewHolder) this.owner;
                VipEmiParentBinding vipEmiParentBinding = (VipEmiParentBinding) this.target;
                b.m(noCostEmiModifiedModel, "$emiModifiedModel");
                b.m(emiBankViewHolder, "this$0");
                b.m(vipEmiParentBinding, "$this_apply");
                // The flag still holds the state from before the tap, so an expanded model is
                // collapsed: the tenure list is hidden and the chevron points down.
                if (noCostEmiModifiedModel.isExpanded) {
                    ViewExtensionsKt.hide(emiBankViewHolder.binding.rvTenureList);
                    ViewExtensionsKt.setImageResource(vipEmiParentBinding.imgChevronDown, R.drawable.ic_icon_chevron_down);
                } else {
                    ViewExtensionsKt.show2(emiBankViewHolder.binding.rvTenureList);
                    ViewExtensionsKt.setImageResource(vipEmiParentBinding.imgChevronDown, R.drawable.ic_icon_chevron_up);
                }
                // Flipped only after the views change, so it records the new state for the next
                // tap.
                noCostEmiModifiedModel.isExpanded = !noCostEmiModifiedModel.isExpanded;
                return;
        }
    }
}
