package androidx.sqlite.db;

import java.io.Closeable;

/** Minified name of androidx.sqlite.db.SupportSQLiteOpenHelper: k0 = getWritableDatabase. */
public interface b extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    a_2 k0();

    @Override void close();
}
