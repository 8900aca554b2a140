package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/** Minified Remote Config ConfigContainer: a = the configs, d = the A/B experiments. */
public class f {
    public final JSONObject a;
    public final JSONArray d;

    public f(JSONObject configs, JSONArray experiments) { this.a = configs; this.d = experiments; }
}
