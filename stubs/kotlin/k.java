package kotlin;

/** Minified name of kotlin.Pair (final there): a = first, b_3 = second. */
public final class k<A, B> implements java.io.Serializable {
    public final A a;
    public final B b_3;
    public k(A a, B b) { this.a = a; this.b_3 = b; }
    public Pair<A, B> pair() { return new Pair<>(a, b_3); }
    @Override public String toString() { return "(" + a + ", " + b_3 + ")"; }
    @Override public boolean equals(Object o) {
        return o instanceof k && java.util.Objects.equals(a, ((k<?, ?>) o).a) && java.util.Objects.equals(b_3, ((k<?, ?>) o).b_3);
    }
    @Override public int hashCode() { return java.util.Objects.hashCode(a) * 31 + java.util.Objects.hashCode(b_3); }
}
