/*
 * Multi-role callback. apply builds transport contexts from cursor rows, passes a remote response
 * through unless it carries an error, or queries an SQLite wrapper. e() hides the bottom bar on
 * keyboard changes. accept() prints a throwable, so an instance can act as an RxJava error
 * consumer.
 */
package androidx.room;

import android.database.Cursor;
import android.util.Base64;

import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;

import java.util.ArrayList;

/**
 * Field a selects the apply() branch. e() and accept() ignore it.
 */
public final class g implements androidx.arch.core.util.Function, net.yslibrary.android.keyboardvisibilityevent.b, io.reactivex.functions.Consumer, io.reactivex.functions.Function, com.google.android.datatransport.runtime.scheduling.persistence.q.a_2 {
    /**
     * Tags 1, 2 and 4 match no case in apply, so they all take the cursor branch.
     */
    public static final g b_3 = new g(0);
    public static final g c = new g(1);
    public static final g d = new g(2);
    public static final g e = new g(3);
    public static final g f = new g(4);
    public final int a;
    public g(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object object) {
        final int tag = this.a;
        switch (tag) {
            default: {
                Cursor cursor = (Cursor)object;
                // The argument variable is reused to hold the result list. An empty cursor yields
                // an empty list.
                object = new ArrayList();
                while (cursor.moveToNext()) {
                    // Columns are read by index 1, 2 and 3, so the query behind this cursor must
                    // keep that order; column 0 is never read.
                    final com.google.android.datatransport.runtime.q.a_2 builder = com.google.android.datatransport.runtime.q.a();
                    builder.a(cursor.getString(1));
                    final int priorityValue = cursor.getInt(2);
                    // The stored integer is mapped back to a Priority enum value.
                    final com.google.android.datatransport.Priority priority = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(priorityValue);
                    final com.google.android.datatransport.runtime.i.a_2 contextBuilder = (com.google.android.datatransport.runtime.i.a_2) builder;
                    contextBuilder.c = priority;
                    String string = cursor.getString(3);
                    byte[] decode;
                    // A null column leaves the bytes null instead of decoding. Otherwise the text
                    // is decoded with flag 0, which is Base64.DEFAULT.
                    if (string == null) {
                        decode = null;
                    }
                    else {
                        decode = Base64.decode(string, 0);
                    }
                    contextBuilder.b = decode;
                    ((ArrayList)object).add(contextBuilder.b());
                }
                return object;
            }
            case 3: {
                final RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2)object;
                final Throwable error = androidx.appcompat.widget.j.N(remoteResponseV2);
                object = remoteResponseV2;
                // When no error is extracted, the response is returned unchanged. Otherwise the
                // error is thrown, so an Rx chain using this as a mapper ends in onError.
                if (error != null) {
                    throw rethrow$(error);
                }
                break;
            }
            case 0: {
                object = ((androidx.sqlite.db.a_2)object).O0();
                break;
            }
        }
        return object;
    }

    @Override
    public final void e(boolean isOpen) {
        BottomBarController.instance.hideBottomBar();
    }

    /**
     * Only prints the stack trace; the error is neither rethrown nor passed on.
     */
    @Override
    public final void accept(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
