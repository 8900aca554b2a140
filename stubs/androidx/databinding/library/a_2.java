package androidx.databinding.library;

/** Minified name of androidx.databinding.library.R.id (stand-in: the runtime is not served): the view tag key of a binding. */
public final class a_2 {
    private a_2() {}
    public static final int dataBinding = 0x7f7f0001;
}
