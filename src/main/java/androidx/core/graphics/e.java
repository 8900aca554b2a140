package androidx.core.graphics;

import android.content.Context;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import java.util.HashMap;

/** R8-merged statics parked under this name: a one-entry map and the app's Segment screen call. */
public final class e {
    private e() {}

    public static HashMap<String, Object> d(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Sends a Segment screen event (category = page type, name = page name) with the properties. */
    public static void screen(Context context, String category, String name, Properties properties) {
        Analytics.with(context).screen(category, name, properties);
    }
}
