package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.OnCompleteListener. */
public interface f<T> extends OnCompleteListener<T> {}
