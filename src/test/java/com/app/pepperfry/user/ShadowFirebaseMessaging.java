package com.app.pepperfry.user;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The device's push service for tests: Firebase is not set up here (no Play services, no google-services config),
 * so FirebaseMessaging hands out one fixed token. Use with {@code @Config(shadows = ShadowFirebaseMessaging.class)}
 * in tests whose path signs in (the sign-in tracking asks for the push token).
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("test-push-token");
    }
}
