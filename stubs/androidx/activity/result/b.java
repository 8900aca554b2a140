package androidx.activity.result;

/** Minified name of androidx.activity.result.ActivityResultCallback: d(result) = onActivityResult. */
public interface b<O> extends ActivityResultCallback<O> {
    void d(O result);
    @Override default void onActivityResult(O result) { d(result); }
}
