package androidx.sqlite.db;

import java.io.Closeable;
import java.io.IOException;

/** Minified name of androidx.sqlite.db.SupportSQLiteDatabase, as far as the merged Room code uses it: something closeable. */
public interface a_2 extends Closeable {
    @Override default void close() throws IOException {}
}
