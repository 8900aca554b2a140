package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Google Tag Manager SDK, which no registry here serves: the data layer, kept in memory. */
public class DataLayer {
    public static final Object OBJECT_NOT_PRESENT = new Object();
    private final List<Map<String, Object>> pushed = new ArrayList<>();
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // An odd trailing argument is dropped here, while the Tag Manager SDK's mapOf throws
        // IllegalArgumentException.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        return map;
    }
    public static List<Object> listOf(Object... values) { return new ArrayList<>(Arrays.asList(values)); }
    public synchronized void push(Map<String, Object> update) { pushed.add(update); }
    public void push(String key, Object value) { push(mapOf(key, value)); }
    /** pushEvent(event, update): the update with "event" set. */
    public void pushEvent(String event, Map<String, Object> update) { Map<String, Object> m = new java.util.HashMap<>(update); m.put("event", event); push(m); }
    public synchronized Object get(String key) {
        for (int i = pushed.size() - 1; i >= 0; i--) if (pushed.get(i).containsKey(key)) return pushed.get(i).get(key);
        return null;
    }
}
