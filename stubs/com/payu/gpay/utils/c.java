package com.payu.gpay.utils;

/** R8-merged statics parked under this name: f = print a caught exception, s = the descriptor's captured KClass. */
public final class c {
    private c() {}

    public static void f(Throwable t) { t.printStackTrace(); }

    public static kotlin.reflect.KClass<?> s(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return kotlinx.serialization.descriptors.ContextAwareKt.getCapturedKClass(descriptor);
    }
}
