package androidx.room;

/** Minified Room query holder; e = one bound query (sql and its arguments; a = release). */
public final class l0 {
    private l0() {}

    public static final class e {
        public String sql;
        public Object[] args;

        /** Releases the query: its SQL and bound arguments are dropped. */
        public void a() { sql = null; args = null; }
    }
}
