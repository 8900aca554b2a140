/*
 * Wraps an SQLite open helper. The database name, write-ahead logging and the delegate all come
 * straight from field a. Closing goes through the wrapper in b, and an IOException from close is
 * rethrown unchecked, so callers need no try block.
 */
package androidx.room;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class j implements androidx.sqlite.db.b, o {
    public androidx.sqlite.db.b a;
    public j.a_2 b;

    @Override
    public final String getDatabaseName() {
        return this.a.getDatabaseName();
    }

    @Override
    public final androidx.sqlite.db.a_2 k0() {
        Objects.requireNonNull(this.b);
        throw null;
    }

    @Override
    public final androidx.sqlite.db.b a() {
        // Hands back the wrapped helper so callers can reach the delegate directly.
        return this.a;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean writeAheadLoggingEnabled) {
        this.a.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
    }

    @Override
    public final void close() {
        try {
            this.b.close();
        }
        catch (IOException e) {
            throw rethrow$(e);
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bound query: the SQL text is in a and its arguments are in b. k.apply binds them in list
     * order.
     */
    public static final class b implements androidx.sqlite.db.e {
        public String a;
        public ArrayList<Object> b;
    }

    public static final class a_2 implements androidx.sqlite.db.a_2 {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
