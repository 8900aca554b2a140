/*
 * Implements a_2 and only holds a public DatabaseConnection, null until assigned.
 */
package androidx.room;

import database.DatabaseConnection;

public final class e0 implements androidx.sqlite.db.a_2 {
    public DatabaseConnection a;
}
