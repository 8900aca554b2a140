package com.google.android.play.core.tasks;

/** Stand-in for Play Core OnSuccessListener: a = onSuccess. */
public interface b {
    void a(Object result);
}
