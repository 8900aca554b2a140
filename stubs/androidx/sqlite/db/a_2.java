package androidx.sqlite.db;

import java.io.Closeable;
import java.io.IOException;

/**
 * Minified name of androidx.sqlite.db.SupportSQLiteDatabase as the merged Room code uses it
 * (w = execSQL, t = isWriteAheadLoggingEnabled, C = compileStatement, O0 = one of the auto-closing
 * wrapper's property reads). Only Room's own objects
 * do this work, so these shapes refuse it.
 */
public interface a_2 extends Closeable {
    @Override default void close() throws IOException {}

    default void w(String sql) { throw new UnsupportedOperationException("execSQL"); }

    default boolean t() { throw new UnsupportedOperationException("isWriteAheadLoggingEnabled"); }

    default c C(String sql) { throw new UnsupportedOperationException("compileStatement"); }

    default Object O0() { throw new UnsupportedOperationException("property read"); }
}
