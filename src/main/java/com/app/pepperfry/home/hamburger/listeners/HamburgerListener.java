package com.app.pepperfry.home.hamburger.listeners;

import com.app.pepperfry.home.hamburger.HamburgerClickType;
import com.app.pepperfry.home.hamburger.model.HamburgerCategory;

/**
 * Row callbacks of the drawer delegates: categories and sections select an entry, sub-sections
 * follow their link.
 */
public interface HamburgerListener extends HamburgerItemListener {
    default void onItemClicked(HamburgerCategory category, HamburgerClickType type) {
        onHamburgerItemSelected(category, type);
    }

    default void onCategoryClick(HamburgerItem item, HamburgerClickType type) {
        onHamburgerItemSelected(item, type);
    }

    default void onSubCategoryClick(HamburgerItem item, HamburgerClickType type) {
        onHamburgerLinkClicked(item, type);
    }
}
