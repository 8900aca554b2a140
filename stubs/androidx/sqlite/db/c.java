package androidx.sqlite.db;

/** Minified name of androidx.sqlite.db.SupportSQLiteProgram (a marker here). */
public interface c {
}
