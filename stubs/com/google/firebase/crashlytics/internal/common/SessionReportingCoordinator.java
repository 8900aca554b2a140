package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

/** Stand-in for Crashlytics' report coordinator: a = a report send finished (true when it succeeded; nothing is sent here). */
public class SessionReportingCoordinator {
    public static boolean a(SessionReportingCoordinator coordinator, Task task) { return task.isSuccessful(); }
}
