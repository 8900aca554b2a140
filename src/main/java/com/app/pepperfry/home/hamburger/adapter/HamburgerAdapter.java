package com.app.pepperfry.home.hamburger.adapter;

import com.app.pepperfry.home.hamburger.delegates.CategoryDelegate;
import com.app.pepperfry.home.hamburger.delegates.DividerDelegate;
import com.app.pepperfry.home.hamburger.delegates.SubSectionDelegate;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItem;
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener;
import com.hannesdorfmann.adapterdelegates4.d;
import com.hannesdorfmann.adapterdelegates4.f;

import java.util.List;

public final class HamburgerAdapter extends f<List<? extends HamburgerItem>> {
    public final HamburgerListener listener;

    /**
     * Both clickable delegates share this listener; the divider takes none because it binds
     * nothing. Nothing is registered when a is null.
     */
    public HamburgerAdapter(HamburgerListener listener) {
        this.listener = listener;
        d manager = a;
        if (manager != null) {
            manager.a(new CategoryDelegate(listener));
            manager.a(new SubSectionDelegate(listener));
            manager.a(new DividerDelegate());
        }
    }
}
