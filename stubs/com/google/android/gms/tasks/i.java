package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.SuccessContinuation. */
public interface i<T, R> extends SuccessContinuation<T, R> {}
