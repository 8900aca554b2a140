package com.app.pepperfry.categories.listeners;

import com.app.pepperfry.home.hamburger.listeners.HamburgerEntry;

/**
 * Reports a chosen category and the adapter position of its row.
 */
public interface CategoryListener {
    void onCategoryClick(HamburgerEntry hamburgerItem, int i);
}
