package com.app.pepperfry.home.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Events queued for the home shell until a screen takes them; clear() drops whatever is pending.
 */
public final class HomeBus {
    public static final HomeBus instance = new HomeBus();
    private final List<Object> pending = new ArrayList<>();

    public synchronized void post(Object event) {
        pending.add(event);
    }

    public synchronized void clear() {
        pending.clear();
    }
}
