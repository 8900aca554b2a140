package com.google.android.play.core.tasks;

/** Stand-in for Play Core's Task: e = getResult, addOnSuccessListener. */
public abstract class Task<T> {
    public abstract T e();
    public abstract Task<T> addOnSuccessListener(b listener);
}
