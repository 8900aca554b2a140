package com.google.android.datatransport;

/** Minified name of datatransport TransportScheduleCallback: a = onSchedule(error or null). */
public interface h {
    void a(Exception error);
}
