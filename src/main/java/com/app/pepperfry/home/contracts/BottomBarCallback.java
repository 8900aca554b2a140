package com.app.pepperfry.home.contracts;

/**
 * It carries no arguments, so it only says that the bar changed, not how.
 */
public interface BottomBarCallback {
    void onBottomBarChanged();

    /** The home tab was picked: the bar changed to home. */
    default void onHomeTabSelected() {
        onBottomBarChanged();
    }
}
