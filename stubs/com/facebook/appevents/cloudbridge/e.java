package com.facebook.appevents.cloudbridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Minified Conversions-API request state of the Facebook SDK (its own copy is not public): a_5 =
 * the instance, b_3 = accepted HTTP codes, c_3 = codes that requeue, f = retry count, c() = the
 * queue of transformed events.
 */
public final class e {
    public static final e a_5 = new e();
    public static final Set<Integer> b_3 = new HashSet<>(Arrays.asList(200, 202));
    public static final Set<Integer> c_3 = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int f;
    private final List<Object> events = new ArrayList<>();

    private e() {}

    public List<Object> c() { return events; }
}
