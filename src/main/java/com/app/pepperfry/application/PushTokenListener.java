package com.app.pepperfry.application;

import com.google.android.gms.tasks.e;
import com.google.android.gms.tasks.j;
import com.webengage.sdk.android.WebEngage;

/**
 * This type holds no state. Which method runs depends on the interface each shared instance is
 * registered through.
 */
public final class PushTokenListener implements e, io.reactivex.functions.c {

    public static final PushTokenListener completeListener = new PushTokenListener();
    public static final PushTokenListener errorListener = new PushTokenListener();

    @Override
    public final void onComplete(j result) {
        PfApplication pfApplication = PfApplication.instance;
        try {
            // result.m() must be a String. Any failure is printed and not rethrown.
            WebEngage.get().setRegistrationID((String) result.m());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Errors are ignored.
    @Override
    public final void c(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
