/*
 * Three kinds of menu click; the sub-section delegate sends only CATEGORY.
 */
package com.app.pepperfry.home.hamburger;

public enum HamburgerClickType {
    CATEGORY,
    URL,
    LOGOUT
}
