package androidx.room;

/** Minified Room query holder; e = one bound query (sql and its arguments). */
public final class l0 {
    private l0() {}

    public static final class e {
        public String a;
        public Object[] b;
    }
}
