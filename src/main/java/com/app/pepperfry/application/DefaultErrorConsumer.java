package com.app.pepperfry.application;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Error handler for background loads whose failure the user need not see: it only logs. */
public final class DefaultErrorConsumer implements Consumer<Throwable> {
    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

    private DefaultErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("PfApplication", "background load failed", throwable);
    }
}
