/*
 * Holds one child row bound to a HamburgerItemModel. It keeps the given ClickListener and sends
 * row taps to a CartFragmentClickListener built with this holder and the code 4.
 */
package com.app.pepperfry.home.hamburger.viewholder;

import android.view.View;

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragmentClickListener;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;

public final class SubCategoryViewHolder extends ViewHolder.ExpandableChildViewHolder {


    public final ClickListener<HamburgerItemModel> clickListener;

    public HamburgerItemModel item;
    public static final Companion Companion =
            new Companion();


    public interface ClickListener<T> {
        /**
         * The item arrives as Object together with its position, so T does not restrict the
         * argument type.
         */
        void onItemClick(Object item, int position);
    }

    public SubCategoryViewHolder(View view, ClickListener<HamburgerItemModel> clickListener) {
        super(view);
        this.clickListener = clickListener;
        view.setOnClickListener(new CartFragmentClickListener(this, 4));
    }


    public static final class Companion {
    }
}
