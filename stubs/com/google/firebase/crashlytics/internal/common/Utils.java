package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CountDownLatch;

/** Stand-in for Crashlytics' task helpers: a/b = pass a finished task's outcome to a completion source, c = count down a latch. */
public final class Utils {
    private Utils() {}

    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) source.trySetResult(task.getResult());
        else if (task.getException() != null) source.trySetException(task.getException());
        return null;
    }

    public static Object b(TaskCompletionSource source, Task task) { return a(source, task); }

    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
