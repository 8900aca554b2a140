package com.app.pepperfry.home.hamburger.model;

/**
 * Divider row the app inserts between drawer sections.
 */
public final class DividerItem extends HamburgerDividerItem {
}
