package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.OnFailureListener. */
public interface e extends OnFailureListener {}
