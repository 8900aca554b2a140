/*
 * Adapts a Kotlin Function0 to an RxJava Action so a Completable can run it; run invokes the
 * stored function and drops its result.
 */
package com.app.pepperfry.lms;

import ch.qos.logback.core.pattern.util.b;

public final class ToRunAction implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 toRun;

    public ToRunAction(kotlin.jvm.functions.Function0 toRun) {
        this.toRun = toRun;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 toRun = this.toRun;
        b.m(toRun, "$toRun");
        toRun.invoke();
    }
}
