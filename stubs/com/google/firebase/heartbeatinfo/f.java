package com.google.firebase.heartbeatinfo;

import android.content.Context;
import java.util.Set;

/** Minified name of DefaultHeartBeatController: keeps what it is made with (heart beats are not sent here). */
public class f {
    public final Context a;
    public final String b;
    public final Set<HeartBeatConsumer> c;
    public final com.google.firebase.inject.Provider<com.google.firebase.platforminfo.UserAgentPublisher> d;

    public f(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, com.google.firebase.inject.Provider<com.google.firebase.platforminfo.UserAgentPublisher> userAgent) {
        this.a = context; this.b = persistenceKey; this.c = consumers; this.d = userAgent;
    }
}
