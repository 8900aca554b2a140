package androidx.sqlite.db;

/** Minified name of androidx.sqlite.db.SupportSQLiteProgram/Statement: A0 = bindNull, a0 = bindLong, J = bindDouble, x = bindString, g0 = bindBlob. */
public interface c {
    default void A0(int index) { throw new UnsupportedOperationException("bindNull"); }

    default void a0(int index, long value) { throw new UnsupportedOperationException("bindLong"); }

    default void J(int index, double value) { throw new UnsupportedOperationException("bindDouble"); }

    default void x(int index, String value) { throw new UnsupportedOperationException("bindString"); }

    default void g0(int index, byte[] value) { throw new UnsupportedOperationException("bindBlob"); }
}
