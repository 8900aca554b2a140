package androidx.sqlite.db;

/** Minified name of androidx.sqlite.db.SupportSQLiteQuery: A = getSql. */
public interface e {
    default String A() { throw new UnsupportedOperationException("getSql"); }
}
