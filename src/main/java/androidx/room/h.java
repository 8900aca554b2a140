package androidx.room;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class h {
    public static io.reactivex.k b(final SchedulerProvider schedulerProvider, final io.reactivex.k observable) {
        return androidx.appcompat.widget.j.v(observable.d(schedulerProvider.computation()));
    }

    public static int a(final String s, final int n) {
        // String.valueOf turns a null s into "null", so a(null, 2) is 6 and a("abc", 2) is 5.
        return String.valueOf(s).length() + n;
    }
}
