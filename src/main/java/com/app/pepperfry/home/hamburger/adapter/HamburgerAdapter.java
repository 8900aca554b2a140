/*
 * Shows the hamburger menu list by handing each HamburgerItem to a registered delegate, so
 * categories, sub-sections and dividers each get their own row type.
 */
package com.app.pepperfry.home.hamburger.adapter;

import com.app.pepperfry.home.hamburger.delegates.CategoryDelegate;
import com.app.pepperfry.home.hamburger.delegates.DividerDelegate;
import com.app.pepperfry.home.hamburger.delegates.SubSectionDelegate;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItem;
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class HamburgerAdapter extends ListDelegationAdapter<List<? extends HamburgerItem>> {
    public final HamburgerListener listener;

    /**
     * Both clickable delegates share this listener; the divider takes none because it binds
     * nothing. Nothing is registered when delegatesManager is null.
     */
    public HamburgerAdapter(HamburgerListener listener) {
        this.listener = listener;
        // delegatesManager is inherited from ListDelegationAdapter; the manager offers each item
        // to the registered delegates and binds it with the one whose d accepts it.
        AdapterDelegatesManager manager = delegatesManager;
        if (manager != null) {
            manager.addDelegate(new CategoryDelegate(listener));
            manager.addDelegate(new SubSectionDelegate(listener));
            manager.addDelegate(new DividerDelegate());
        }
    }
}
