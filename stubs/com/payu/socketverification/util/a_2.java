package com.payu.socketverification.util;

/** R8-merged statics parked under this name: m = io.reactivex.exceptions.Exceptions.throwIfFatal. */
public final class a_2 {
    private a_2() {}

    public static void m(Throwable t) { io.reactivex.exceptions.Exceptions.throwIfFatal(t); }
}
