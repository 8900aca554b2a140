package androidx.sqlite.db;

/** Minified name of androidx.sqlite.db.SupportSQLiteQuery (a marker here). */
public interface e {
}
