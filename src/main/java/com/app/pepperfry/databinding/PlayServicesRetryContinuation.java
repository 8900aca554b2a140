/*
 * Chooses between the task it receives and a new follow-up task, based on the Android version and
 * the task's Integer result. The same object also works as a property holder: getValue and
 * setValue read and replace the first field.
 */
package com.app.pepperfry.databinding;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;

public final class PlayServicesRetryContinuation implements com.google.android.gms.tasks.Continuation {
    public Object context;
    public final Object intent;

    /**
     * then needs context to hold a Context and intent an Intent, as the two-argument constructor
     * can set them; other contents make the casts throw ClassCastException.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(com.google.android.gms.tasks.Task task) {
        Context context = (Context) this.context;
        Intent intent = (Intent) this.intent;
        Object handler = com.google.firebase.messaging.j.b;
        // Calls j.a only when PlatformVersion.isAtLeastO() is true and the task result is 402. Otherwise the original
        // task is returned unchanged. The result must be an Integer.
        return com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402 ? com.google.firebase.messaging.j.a(context, intent).continueWith(Runnable::run, (com.google.android.gms.tasks.Continuation) ch.qos.logback.classic.util.c.INSTANCE) : task;
    }

    public PlayServicesRetryContinuation(Object context, Object intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * Stores the same object in both fields.
     */
    public PlayServicesRetryContinuation(Object member) {
        this.context = member;
        this.intent = member;
    }

    /**
     * Fills the fields with a ConcurrentHashMap (initial capacity 16, load factor 0.75,
     * concurrency level 10) and a ReferenceQueue instead of a Context and an Intent.
     */
    public PlayServicesRetryContinuation() {
        this.context = new ConcurrentHashMap(16, 0.75f, 10);
        this.intent = new ReferenceQueue();
    }

    /**
     * Returns whatever context holds, and setValue overwrites it; intent is final and stays
     * unchanged. Both first pass their thisRef and property arguments to b.m.
     */
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        ch.qos.logback.core.pattern.util.b.m(thisRef, "thisRef");
        ch.qos.logback.core.pattern.util.b.m(property, "property");
        return this.context;
    }

    public void setValue(Object thisRef, kotlin.reflect.KProperty property, Object value) {
        ch.qos.logback.core.pattern.util.b.m(thisRef, "thisRef");
        ch.qos.logback.core.pattern.util.b.m(property, "property");
        this.context = value;
    }
}
