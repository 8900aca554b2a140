package com.segment.analytics;

import android.content.Context;

/** Minified name of com.segment.analytics.Analytics (its constructor is not public): holds the real one; i = with, h = track. */
public final class c {
    /** Minified callback interface nested in Analytics (implemented by merged lambda classes). */
    public interface e {}

    public final Analytics a_;
    private c(Analytics analytics) { this.a_ = analytics; }

    public static c i(Context context) { return new c(Analytics.with(context)); }
    public void h(String event, Properties properties) { a_.track(event, properties); }
    public void identify(String userId, Traits traits) { a_.identify(userId, traits, null); }
}
