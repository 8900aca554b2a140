package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics (play-services-analytics), which no registry here serves: Tracker (minified name i): hits are dropped. */
public class i {
    public final String trackingId;
    /** The tracker's fields (b; "&cid" is the client id when one is set). */
    public final Map<String, String> b = new HashMap<>();
    public i(String trackingId) { this.trackingId = trackingId; }
    /** set(key, value). */
    public void d(String key, String value) { b.put(key, value); }
    /** send(hit): nothing is sent. */
    public void b(Map<String, String> hit) {}

    private final ClientId clientId = new ClientId();

    /** The tracker's initialization check (nothing to set up here). */
    public void zzW() {}

    /** The client id provider: zzb = this install's random client id. */
    public ClientId zzv() { return clientId; }

    public static final class ClientId {
        private final String id = java.util.UUID.randomUUID().toString();

        public String zzb() { return id; }
    }
}
