package io.reactivex.android.schedulers;

/** Minified name of AndroidSchedulers' holder: a = the main-thread scheduler. */
public final class a_2 {
    private a_2() {}
    public static final b a = new b(AndroidSchedulers.mainThread());
}
