package com.google.firebase.remoteconfig.internal;

import android.content.Context;

/** Remote Config's file store of one config set: a = the context, b = the file name. */
public class ConfigStorage {
    public final Context a;
    public final String b;

    public ConfigStorage(Context context, String fileName) { this.a = context; this.b = fileName; }
}
