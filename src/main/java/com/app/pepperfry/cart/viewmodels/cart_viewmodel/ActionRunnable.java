package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import kotlin.jvm.functions.Function0;

/** Runs a deferred screen action (kind 1: a Kotlin function the order status screen posts). */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Function0<?>) target).invoke();
    }
}
