package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.TaskCompletionSource. */
public class k<T> extends TaskCompletionSource<T> {
}
