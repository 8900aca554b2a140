/*
 * Binds an expandable group row to a HamburgerItemModel and rotates its ivDropDown image to match
 * the expanded state. A tap on the row goes to a CouponClickDispatcher created in the constructor.
 * onExpandToggled reports the bound model to the ItemSelectListener. It then hides the image when
 * the model has no children, or else shows it with a rotation of 0 or 180 degrees. setExpanded
 * stores the state and sets the rotation directly. The item field has to be assigned before a
 * toggle, because it is read at that moment.
 */
package com.app.pepperfry.home.hamburger.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.coupon.CouponClickDispatcher;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class DropDownViewHolder extends ViewHolder.ExpandableGroupViewHolder {


    public final ItemSelectListener<HamburgerItemModel> clickListener;

    /**
     * While this is null, a toggle skips the listener and passes null to isNotEmptyList.
     */
    public HamburgerItemModel item;
    public static final Companion Companion =
            new Companion();

    @Override
    public final void onExpandToggled(boolean expanded) {
        // The field is read into a local once, so the null check and the callback use the same
        // reference.
        HamburgerItemModel item = this.item;
        if (item != null && clickListener != null) {
            clickListener.onItemSelected(item);
        }
        // Whether the image is visible depends only on the model's children list, not on the
        // expanded flag.
        if (!FormatExtensionsKt.isNotEmptyList(this.item == null ? null : this.item.getChildren())) {
            ViewExtensionsKt.hide(((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)));
        } else {
            ViewExtensionsKt.show(((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)));
            if (expanded) {
                ((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)).setRotation(0);
            } else {
                ((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)).setRotation(180);
            }

        }

    }

    @Override
    public final void setExpanded(boolean expanded) {
        // The inherited field is written first, so later reads of the state agree with the
        // rotation that is drawn.
        this.expanded = expanded;
        if (expanded) {
            ((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)).setRotation(180);
        } else {
            ((AppCompatImageView) itemView.findViewById(ViewIds.ivDropDown)).setRotation(0);
        }
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }


    public DropDownViewHolder(View view, ItemSelectListener<HamburgerItemModel> clickListener) {
        super(view);
        this.clickListener = clickListener;
        // The dispatcher is given this holder and the code 7; CouponClickDispatcher decides what
        // that code selects.
        view.setOnClickListener(new CouponClickDispatcher(this, 7));
    }

    public static final class Companion {
    }
}
