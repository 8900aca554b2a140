/*
 * Statement holder carrying one raw list and no behaviour.
 */
package androidx.room;

import java.util.ArrayList;

public final class f0 implements androidx.sqlite.db.c {
    public ArrayList a;
}
