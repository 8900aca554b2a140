package androidx.constraintlayout.solver.widgets;

/** R8 outline of RxJava's subscribe error path parked under this name. */
public final class a {
    private a() {}
    public static NullPointerException a(Throwable t, String msg, Throwable cause) {
        NullPointerException npe = new NullPointerException(msg);
        npe.initCause(cause);
        return npe;
    }
}
