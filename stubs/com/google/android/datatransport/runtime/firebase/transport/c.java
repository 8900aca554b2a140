package com.google.android.datatransport.runtime.firebase.transport;

/** Minified name of datatransport LogEventDropped; a_2 = the reason an event was dropped. */
public final class c {
    private c() {}

    public enum a_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
