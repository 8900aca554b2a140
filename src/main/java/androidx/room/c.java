package androidx.room;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;

/**
 * The shared response mapper (c): the data of a successful RemoteResponseV2. A failed response is
 * thrown as its error, so it reaches the subscriber's error consumer.
 */
public final class c implements io.reactivex.functions.Function {
    public static final c c = new c();

    @Override
    public final Object apply(Object obj) throws Exception {
        RemoteResponseV2<?> response = (RemoteResponseV2<?>) obj;
        Throwable error = androidx.appcompat.widget.j.N(response);
        if (error instanceof Exception) {
            throw (Exception) error;
        } else if (error != null) {
            throw new RuntimeException(error);
        }
        return response.getData();
    }
}
