/*
 * Holder whose field's a() is called by the tag 0 tasks in g0 and h0.
 */
package androidx.room;

public final class i0 implements androidx.sqlite.db.e {
    public l0.e a;
}
