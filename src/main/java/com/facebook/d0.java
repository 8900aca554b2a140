/*
 * An OutputStream that keeps none of the written data and only counts bytes. a() selects the
 * current request s, and each write passes its length to b(). b() looks up or lazily creates an h0
 * for that request in the map, adds the length to its field f and to the overall total e.
 */
package com.facebook;

import android.os.Handler;

import java.io.OutputStream;
import java.util.HashMap;

// Counts the bytes written for each request; the data itself is discarded.
public final class d0 extends OutputStream implements f0 {
    /**
     * Current request, its h0 entry, and the byte total across all requests.
     */
    public s c;
    public h0 d;
    public int e;
    public final Handler a;
    /**
     * Keyed by request, so switching back to an earlier request reuses its h0 instead of creating
     * another.
     */
    public final HashMap b_3;

    @Override
    public final void a(s request) {
        this.c = request;
        // A null request clears both the current request and its entry.
        this.d = request != null ? (h0) this.b_3.get(request) : null;
    }

    public final void b(long delta) {
        s request = this.c;
        // Bytes written while no request is set are dropped entirely and do not reach e either.
        if (request == null) {
            return;
        }

        if (this.d == null) {
            this.d = new h0(this.a, request);
            this.b_3.put(request, this.d);
        }

        h0 progress = this.d;
        if (progress != null) {
            progress.f += delta;
        }
        // e keeps growing across requests: writes of 100 bytes under one request and 50 under
        // another give e = 150.
        this.e += (int) delta;
    }

    @Override
    public final void write(byte[] bytes) {
        b(bytes.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) {
        // Only count matters; offset and buffer contents are ignored because nothing is stored.
        b(count);
    }

    @Override
    public final void write(int oneByte) {
        b(1);
    }

    public d0(Handler handler) {
        this.a = handler;
        this.b_3 = new HashMap();
    }
}
