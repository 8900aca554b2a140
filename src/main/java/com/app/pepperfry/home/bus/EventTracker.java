package com.app.pepperfry.home.bus;

/**
 * Tells the home shell that a full-screen flow (checkout payment) has been entered: the bottom bar
 * and the search button make way.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track() {
        BottomBarController.instance.hideBottomBar();
        BottomBarController.instance.collapseSearchFab();
    }
}
