package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.OnSuccessListener. */
public interface g<T> extends OnSuccessListener<T> {}
