package com.app.pepperfry.home.hamburger.model;

import com.app.pepperfry.home.hamburger.listeners.HamburgerItem;

/**
 * Divider row between drawer sections.
 */
public class HamburgerDividerItem implements HamburgerItem {
}
