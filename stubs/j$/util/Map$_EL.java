package j$.util;

import java.util.Map;

/** The desugaring library's Map helpers (R8 rewrote Map default-method calls to these): getOrDefault hands on to Map.getOrDefault. */
public final class Map$_EL {
    private Map$_EL() {}

    public static <K, V> V getOrDefault(Map<K, V> map, Object key, V defaultValue) { return map.getOrDefault(key, defaultValue); }
}
