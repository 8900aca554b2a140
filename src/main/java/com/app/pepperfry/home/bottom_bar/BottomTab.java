/*
 * Names the five bottom bar tabs.
 */
package com.app.pepperfry.home.bottom_bar;

public enum BottomTab {
    HOME, MY_ACCOUNT, GIFT_CARDS, STUDIOS, CATEGORIES
}
