/*
 * Keeps one object under two field names and acts as a task completion listener that counts that
 * object down as a CountDownLatch. Because onComplete casts the held object, an instance must be
 * built over a latch before it is registered as a listener.
 */
package com.app.pepperfry.cart.repository.gst;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.services.GstService;
import com.app.pepperfry.main.MainApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.xiaomi.push.d1;

import java.util.concurrent.CountDownLatch;

public final class GstLatchCallback implements OnCompleteListener, d1 {
    public final Object latch;
    /** The same object under the name the GST screen reads (the service it was built over). */
    public final Object service;

    public GstLatchCallback(Object mRegisterLatch) {
        // Both fields are assigned in one expression, so they always refer to the same object.
        this.latch = this.service = mRegisterLatch;
    }

    @Override
    public void c() {

    }

    public GstLatchCallback(GstService service) {
        b.m(service, "service");
        this.latch = this.service = service;
    }

    public GstLatchCallback(MainApi service) {
        b.m(service, "mainService");
        this.latch = this.service = service;
    }

    @Override
    public void onComplete(Task elm) {
        CountDownLatch countDownLatch = (CountDownLatch) latch;
        // Each completed task counts the latch down by one, whether it succeeded or not. A thread
        // blocked in await is released once the count reaches zero.
        countDownLatch.countDown();
    }
}
