package com.app.pepperfry.home.hamburger.listeners;

import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.HamburgerClickType;

/**
 * Receives drawer taps: an entry, a link, or a fixed action (account, wallet, orders...).
 */
public interface HamburgerItemListener {
    void onHamburgerItemSelected(HamburgerItem item, HamburgerClickType type);

    void onHamburgerLinkClicked(HamburgerItem item, HamburgerClickType type);

    void onActionSelected(HamburgerAction action);

    /** Header buttons report their action through here. */
    default void onHamburgerAction(HamburgerAction action) {
        onActionSelected(action);
    }
}
