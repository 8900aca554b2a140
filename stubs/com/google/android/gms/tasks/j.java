package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.concurrent.Executor;

/**
 * Minified name of com.google.android.gms.tasks.Task: m = getResult, q = isSuccessful, l =
 * getException, i = continueWith. w(task) gives a real task as a j (all members hand on to it).
 */
public abstract class j<T> extends Task<T> {
    public T m() { return getResult(); }
    public boolean q() { return isSuccessful(); }
    public Exception l() { return getException(); }

    /** continueWith(executor, continuation). */
    public <R> j<R> i(Executor executor, Continuation<T, R> continuation) { return w(continueWith(executor, continuation)); }

    /** continueWithTask(executor, continuation). */
    public <R> j<R> k(Executor executor, Continuation<T, Task<R>> continuation) { return w(continueWithTask(executor, continuation)); }

    public static <T> j<T> w(Task<T> task) { return task instanceof j ? (j<T>) task : new W<>(task); }

    static final class W<T> extends j<T> {
        final Task<T> t;
        W(Task<T> t) { this.t = t; }
        @Override public boolean isComplete() { return t.isComplete(); }
        @Override public boolean isSuccessful() { return t.isSuccessful(); }
        @Override public boolean isCanceled() { return t.isCanceled(); }
        @Override public T getResult() { return t.getResult(); }
        @Override public <X extends Throwable> T getResult(Class<X> type) throws X { return t.getResult(type); }
        @Override public Exception getException() { return t.getException(); }
        @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) { return t.addOnSuccessListener(l); }
        @Override public Task<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { return t.addOnSuccessListener(e, l); }
        @Override public Task<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { return t.addOnSuccessListener(a, l); }
        @Override public Task<T> addOnFailureListener(OnFailureListener l) { return t.addOnFailureListener(l); }
        @Override public Task<T> addOnFailureListener(Executor e, OnFailureListener l) { return t.addOnFailureListener(e, l); }
        @Override public Task<T> addOnFailureListener(Activity a, OnFailureListener l) { return t.addOnFailureListener(a, l); }
        @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { return t.addOnCompleteListener(l); }
        @Override public Task<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { return t.addOnCompleteListener(e, l); }
        @Override public <R> Task<R> continueWith(Continuation<T, R> c) { return t.continueWith(c); }
        @Override public <R> Task<R> continueWith(Executor e, Continuation<T, R> c) { return t.continueWith(e, c); }
        @Override public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) { return t.continueWithTask(c); }
        @Override public <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) { return t.continueWithTask(e, c); }
        @Override public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> c) { return t.onSuccessTask(c); }
    }
}
