package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.firebase.transport.c;

/**
 * Minified name of datatransport SQLiteEventStore (its members are not public, so this is the
 * shape the app's inlined code reads): f = the proto encoding, a_2 = Function, b = Metadata,
 * v = run a function over a cursor and close it.
 */
public abstract class q {
    public static final com.google.android.datatransport.Encoding f = com.google.android.datatransport.Encoding.of("proto");

    public Clock b_3;
    public Config d;

    public interface a_2<T, U> {
        U apply(T t);
    }

    public interface Clock {
        long a();
    }

    public interface Config {
        int c();
    }

    /** One metadata row of an event. */
    public static final class b {
        public final String a;
        public final String b;

        public b(String name, String value) { this.a = name; this.b = value; }
    }

    public static <T> T v(Cursor cursor, a_2<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of a transport context, or null. */
    public abstract Long n(SQLiteDatabase db, com.google.android.datatransport.runtime.q context);

    /** recordLogEventDropped. */
    public abstract void f(long count, c.a_2 reason, String logSource);

    /** cleanUp: number of events removed. */
    public abstract int a();

    /** loadBatch. */
    public abstract Iterable<i> E(com.google.android.datatransport.runtime.q context);

    /** hasPendingEventsFor. */
    public abstract boolean S0(com.google.android.datatransport.runtime.q context);

    /** getDb: the store's database. */
    public abstract SQLiteDatabase g();

    /** recordSuccess: drops the sent events. */
    public abstract void r(Iterable<i> events);

    /** loadActiveContexts. */
    public abstract Iterable<com.google.android.datatransport.runtime.q> S();
}
