package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import java.util.HashMap;
import java.util.List;

/** Minified datatransport row reader: adds one PersistedEvent (id from column 0) per events row to the list. */
public final class n implements q.a_2<Cursor, Object> {
    private final q store;
    private final List<i> out;
    private final com.google.android.datatransport.runtime.q context;

    public n(q store, List<i> out, com.google.android.datatransport.runtime.q context) {
        this.store = store; this.out = out; this.context = context;
    }

    @Override public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            out.add(new b(cursor.getLong(0), context, new com.google.android.datatransport.runtime.m(new HashMap<>())));
        }
        return null;
    }
}
