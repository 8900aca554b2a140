package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.play.core.listener.StateUpdatedListener;

/**
 * Stand-in for Play Core AppUpdateManager (Play Core is not served here): a = registerListener,
 * b = completeUpdate, e = startUpdateFlowForResult, getAppUpdateInfo. No store: there is never an update to run.
 */
public interface b {
    void a(StateUpdatedListener listener);
    void b();
    boolean e(a_2 info, Activity activity) throws IntentSender.SendIntentException;
    com.google.android.play.core.tasks.Task<a_2> getAppUpdateInfo();
}
