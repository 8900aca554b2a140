/*
 * In-memory log of analytics entries, kept in one static list of at most 200 strings, with each
 * entry also written to logcat under the tag AnalyticsTracker. Every track method builds its entry
 * through record. record, getEvents and flush are all synchronized on the class, so the list is
 * never read while it is being changed. getEvents hands out a copy, so callers cannot alter the
 * log.
 */
package com.app.pepperfry.common.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's analytics events (action, category, label, screen), screens and checkout
 * steps, most recent last. No analytics service is reached from here.
 */
public final class AnalyticsTracker {
    /**
     * Cap on kept entries. Once the list is full, the oldest entry is dropped before each add.
     */
    private static final int MAX_EVENTS = 200;
    private static final List<String> EVENTS = new ArrayList<>();

    /** The recorded events, oldest first, each as "kind: part | part ...". */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized void record(String kind, Object... parts) {
        StringBuilder entry = new StringBuilder(kind).append(':');
        // Parts are joined after the kind. For example, record("event", "Tap", null) gives "event:
        // Tap | null", and a call with no parts gives just "event:".
        for (int i = 0; i < parts.length; i++) entry.append(i == 0 ? " " : " | ").append(parts[i]);
        // The size is checked before the add, so it never exceeds MAX_EVENTS.
        if (EVENTS.size() == MAX_EVENTS) EVENTS.remove(0);
        EVENTS.add(entry.toString());
        Log.d("AnalyticsTracker", entry.toString());
    }

    /**
     * The overloads differ only in how many parts they pass. track and trackEvent with the same
     * arguments give identical entries.
     */
    public static void trackEvent(Object action) { record("event", action); }
    public static void trackEvent(Object action, Object category) { record("event", action, category); }
    public static void trackEvent(Object action, Object category, Object label) { record("event", action, category, label); }
    public static void trackEvent(Object action, Object category, Object label, Object screen) {
        record("event", action, category, label, screen);
    }

    public static void track(Object action, Object category) { record("event", action, category); }
    public static void track(Object action, Object category, Object label, Object screen) {
        record("event", action, category, label, screen);
    }

    /**
     * trackScreen, trackScreenView and trackPage all record the kind screen, so an entry does not
     * show which of them was called.
     */
    public static void trackScreen(String screen) { record("screen", screen); }
    public static void trackScreenView(String screen) { record("screen", screen); }
    public static void trackPage(String page) { record("screen", page); }
    public static void trackCheckoutStep(int step) { record("checkout_step", step); }
    /**
     * The boolean becomes a word: trackGiftCardResult(false) records "event: Gift card result |
     * failure".
     */
    public static void trackGiftCardResult(boolean success) { record("event", "Gift card result", success ? "success" : "failure"); }
    public static void trackGiftCardStatus(boolean valid) { record("event", "Gift card status", valid ? "valid" : "invalid"); }
    public static void trackVerificationEvent(String action, String category, String label, String screen) {
        record("event", action, category, label, screen);
    }
    public static void trackOrderSuccess(Object order) { record("order_success", order); }
    public static void trackAddToCart(String screen, Object productName, String label) {
        record("add_to_cart", screen, productName, label);
    }

    /**
     * Empties the log; lines already sent to logcat remain.
     */
    public static synchronized void flush() {
        EVENTS.clear();
    }
}
