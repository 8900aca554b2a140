/*
 * Holds one child row of an expandable list. It keeps the given ClickListener and a public
 * HamburgerItem field, and routes row taps to a ViewClickDispatcher built with this holder and the
 * code 3.
 */
package com.app.pepperfry.home.hamburger.viewholder;

import android.view.View;

import com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher;
import com.app.pepperfry.common.view.expandable.ViewHolder;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;

public final class CategoryItemViewHolder extends ViewHolder.ExpandableChildViewHolder {


    public final ClickListener<HamburgerItem> clickListener;
    public HamburgerItem item;

    public static final Companion Companion =
            new Companion();

    public interface ClickListener<T> {
        /**
         * Receives the item as Object together with its position, so the type parameter T does not
         * limit what may be passed.
         */
        void onItemClick(Object item, int position);
    }

    public CategoryItemViewHolder(View view, ClickListener<HamburgerItem> clickListener) {
        super(view);
        this.clickListener = clickListener;
        view.setOnClickListener(new ViewClickDispatcher(this, 3));
    }

    public static final class Companion {
    }
}
