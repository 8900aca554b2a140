/*
 * Receives the chosen category together with the row position it was reported from.
 */
package com.app.pepperfry.categories.listeners;

import com.app.pepperfry.home.hamburger.model.HamburgerItem;

public interface CategoryListener {
    void onCategoryClick(HamburgerItem hamburgerItem, int i);
}
