package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.Tasks: e = forResult, g = whenAllComplete. */
public final class m {
    private m() {}

    public static <T> j<T> e(T result) { return j.w(Tasks.forResult(result)); }

    public static j<java.util.List<Task<?>>> g(Task<?>... tasks) { return j.w(Tasks.whenAllComplete(tasks)); }
}
