package androidx.core.util;

import com.app.pepperfry.common.util.PreferenceUtils;
import java.util.Map;

/** R8-merged statics parked under this name: the data-class hashCode step and the app's analytics session properties. */
public final class e {
    private e() {}

    public static int a(Object x, int acc, int m) { return (acc + (x == null ? 0 : x.hashCode())) * m; }

    /**
     * Puts the session id (read from the preference under sessionKey) under idKey, and the platform
     * value under platformKey, into the properties.
     */
    public static void putSessionProperties(String sessionKey, Map<String, Object> properties, String idKey, String platformKey, String platform) {
        properties.put(idKey, PreferenceUtils.getString(sessionKey));
        properties.put(platformKey, platform);
    }
}
