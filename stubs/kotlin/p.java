package kotlin;

/** Minified name of kotlin.Unit: a = the one value. */
public final class p {
    public static final p a = new p();
    private p() {}
    @Override public String toString() { return "kotlin.Unit"; }
}
