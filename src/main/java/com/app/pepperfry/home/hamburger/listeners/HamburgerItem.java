package com.app.pepperfry.home.hamburger.listeners;

/**
 * An entry of the drawer list (a category or a link); listeners receive it on a tap.
 */
public interface HamburgerItem {
}
