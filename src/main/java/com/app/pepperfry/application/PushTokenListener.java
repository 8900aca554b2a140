/*
 * Hands the push token from a completed task to WebEngage as its registration id, and swallows
 * errors from a reactive stream; the two shared instances behave identically.
 */
package com.app.pepperfry.application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.webengage.sdk.android.WebEngage;

public final class PushTokenListener implements OnCompleteListener<String>, io.reactivex.functions.Consumer {

    public static final PushTokenListener completeListener = new PushTokenListener();
    public static final PushTokenListener errorListener = new PushTokenListener();

    @Override
    public final void onComplete(Task<String> result) {
        PfApplication pfApplication = PfApplication.instance;
        // getResult throws when the task failed, so a failed token fetch ends in the catch below.
        try {
            // Any failure is printed and not rethrown.
            WebEngage.get().setRegistrationID(result.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Errors are ignored.
    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
