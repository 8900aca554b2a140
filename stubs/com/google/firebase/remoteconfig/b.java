package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minified FirebaseRemoteConfig (Remote Config is not served here; stand-in): a = A/B registry,
 * b = its executor, c = fetched and d = activated config caches; b(experiments) = them as maps.
 */
public class b {
    public com.google.firebase.abt.b a;
    public final Executor b;
    public final ConfigCache c;
    public final ConfigCache d;

    public b(Executor executor, ConfigCache fetched, ConfigCache activated) { this.b = executor; this.c = fetched; this.d = activated; }

    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject json = experiments.getJSONObject(i);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
