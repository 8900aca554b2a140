package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Remote Config's cached config set: c = the cached read, b = its file; b() = the cached container. */
public class ConfigCache {
    public Task<f> c;
    public final ConfigStorage b;

    public ConfigCache(ConfigStorage storage) { this.b = storage; }

    public synchronized Task<f> b() {
        if (c == null) c = Tasks.forResult(null);
        return c;
    }
}
