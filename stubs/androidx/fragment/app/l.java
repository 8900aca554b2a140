package androidx.fragment.app;

/** Minified name of androidx.fragment.app.DialogFragment. */
public class l extends DialogFragment {
}
