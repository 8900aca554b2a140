package androidx.room;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class h {
    public static <T> io.reactivex.Single<T> observeOnMain(final SchedulerProvider schedulerProvider, final io.reactivex.Single<T> observable) {
        // Results come back on the main thread: every caller sets LiveData values or views with them.
        return androidx.appcompat.widget.j.v(observable.observeOn(schedulerProvider.mainThread()));
    }

    public static int a(final String s, final int n) {
        // String.valueOf turns a null s into "null", so a(null, 2) is 6 and a("abc", 2) is 5.
        return String.valueOf(s).length() + n;
    }
}
