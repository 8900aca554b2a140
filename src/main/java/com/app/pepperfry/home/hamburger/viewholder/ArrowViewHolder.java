/*
 * Binds one expandable group row to a HamburgerItem and keeps the row's ivArrow icon in step with
 * whether the group is open. A tap on the row goes to a MultiActionClickListener3 created in the
 * constructor. onExpandToggled first reports the bound item to the ItemSelectListener. It then
 * shows or hides the arrow, depending on whether the item has sub-items. setExpanded records the
 * state and swaps the icon drawable. The public item field is read only when a toggle happens, so
 * it has to be assigned before the row is toggled.
 */
package com.app.pepperfry.home.hamburger.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class ArrowViewHolder extends ViewHolder.ExpandableGroupViewHolder {


    /**
     * Can be null, because the constructor stores whatever it is given; onExpandToggled checks it
     * before calling it.
     */
    public final ItemSelectListener<HamburgerItem> clickListener;

    /**
     * While this is null, a toggle skips the listener and passes null to isNotEmptyList.
     */
    public HamburgerItem item;
    public static final Companion Companion =
            new Companion();

    @Override
    public final void onExpandToggled(boolean expanded) {
        // The field is read once into a local, so the null check and the callback see the same
        // reference.
        HamburgerItem item = this.item;
        if (item != null && clickListener != null) {
            clickListener.onItemSelected(item);
        }
        // The arrow is shown only when the sub-item list passes isNotEmptyList; otherwise it is
        // hidden and no drawable is chosen.
        if (!FormatExtensionsKt.isNotEmptyList(this.item == null ? null : this.item.getSubItems())) {
            ViewExtensionsKt.hide(((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow)));
        } else {
            ViewExtensionsKt.show(((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow)));
            if (expanded) {
                ViewExtensionsKt.setImageDrawableRes((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow), R.drawable.ic_plus_sub_cat);
            } else {
                ViewExtensionsKt.setImageDrawableRes((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow), R.drawable.ic_minus_sub_cat);
            }

        }

    }

    @Override
    public final void setExpanded(boolean expanded) {
        // The inherited expanded field is written before the icon is redrawn, so the stored state
        // and the drawn state stay matched.
        this.expanded = expanded;
        if (expanded) {
            ViewExtensionsKt.setImageDrawableRes((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow), R.drawable.ic_minus_sub_cat);
        } else {
            ViewExtensionsKt.setImageDrawableRes((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow), R.drawable.ic_plus_sub_cat);
        }
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }


    public ArrowViewHolder(View view, ItemSelectListener<HamburgerItem> clickListener) {
        super(view);
        this.clickListener = clickListener;
        // The dispatcher receives this holder and the code 5; MultiActionClickListener3 decides
        // what that code selects.
        view.setOnClickListener(new MultiActionClickListener3(this, 5));
    }

    public static final class Companion {
    }
}
