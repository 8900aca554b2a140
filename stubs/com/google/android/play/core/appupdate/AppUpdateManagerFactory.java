package com.google.android.play.core.appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core's AppUpdateManagerFactory (Play Core is not served here): the manager of a device with no
 * store, whose update info always answers "no update" (a_2: install status 0, availability 1).
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static b create(Context context) {
        return new b() {
            @Override public void a(StateUpdatedListener listener) {}
            @Override public void b() {}
            @Override public boolean e(a_2 info, android.app.Activity activity) { return false; }
            @Override public Task<a_2> getAppUpdateInfo() {
                a_2 info = new a_2();
                return new Task<a_2>() {
                    @Override public a_2 e() { return info; }
                    @Override public Task<a_2> addOnSuccessListener(com.google.android.play.core.tasks.b listener) {
                        new Handler(Looper.getMainLooper()).post(() -> listener.a(info));
                        return this;
                    }
                };
            }
        };
    }
}
