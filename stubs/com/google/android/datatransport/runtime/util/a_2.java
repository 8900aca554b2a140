package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.d;

/** Minified name of datatransport PriorityMapping: b = the priority stored under a number. */
public final class a_2 {
    private a_2() {}

    public static d b(int value) {
        if (value < 0 || value >= d.values().length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return d.values()[value];
    }
}
