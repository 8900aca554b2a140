/*
 * Drives the app's messaging service directly with hand-built intents and reads the results off
 * Robolectric's shadows: the notification manager's posted list, the job scheduler's pending jobs,
 * the saved preferences and the fake backend's map of push tokens by mobile number. Each test
 * builds its own service through Robolectric's service controller. The signed-in token test waits
 * for the sign-in to finish before calling onNewToken, because the outcome differs between
 * signed-in and signed-out users.
 */
package com.app.pepperfry.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.notifications.fcm.GetFCMTokenService;
import com.app.pepperfry.notifications.fcm.PfMessagingService;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.user.SignInJobsTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push from the push service is shown as a notification opening the app (a WebEngage push is left to
 * WebEngage). A new push token of a signed-in user is registered with the backend; signed out, it is only
 * cleared. The push service itself (Firebase, Play services) is not here: the test hands the app's service its intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class PushJobsTest {
    /**
     * Gives each test the fake server whose pushTokens map the token tests read.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a message in the shape the messaging library delivers, with title and body under its
     * gcm.n keys; a null source leaves the source extra out, so the push counts as an ordinary
     * one.
     */
    private static Intent push(String title, String body, String source) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("gcm.n.e", "1");
        push.putExtra("gcm.n.title", title);
        push.putExtra("gcm.n.body", body);
        if (source != null) push.putExtra("source", source);
        return push;
    }

    @Test
    public void pushIsShownAsNotificationOpeningTheApp() {
        // create() takes the service through onCreate before any intent is handed to it, as the
        // system would.
        PfMessagingService service = Robolectric.buildService(PfMessagingService.class).create().get();

        service.handleIntent(push("Sofa sale", "Up to 40% off sofas", null));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification for the one ordinary push.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sofa sale", shadowOf(shown).getContentTitle().toString());
        // The tap target is read from the pending intent's saved intent, whose component must be
        // the main activity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // A push whose source is webengage; the count staying at 1 shows the app posted nothing of
        // its own for it.
        service.handleIntent(push("Campaign", "From the campaign tool", "webengage"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void newTokenOfSignedInUserIsRegistered() {
        MainActivity activity = TestSupport.startApp();
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        PfMessagingService service = Robolectric.buildService(PfMessagingService.class).create().get();

        // Called directly, as the library would on a token refresh.
        service.onNewToken("token-2");

        // the registration is queued as a job; the system would then run the app's job service with it
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Reads the first pending job only; an empty list would throw rather than fail the
        // assertion.
        assertEquals(GetFCMTokenService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        // Runs the job's work by hand, handing the token over under the refreshedToken extra.
        Robolectric.buildService(GetFCMTokenService.class).create().get().onHandleWork(new Intent().putExtra("refreshedToken", "token-2"));
        // The registration reaches the fake server asynchronously, hence the wait; the map is
        // keyed by the signed-in mobile.
        TestSupport.await("token registered", () -> "token-2".equals(backend.server.pushTokens.get("9800000001")));
        // The new token is also saved locally under fcm_token.
        assertEquals("token-2", PreferenceUtils.getString("fcm_token"));
    }

    @Test
    public void newTokenOfSignedOutUserIsOnlyCleared() {
        // A previous token is saved first so that its clearing can be seen.
        PreferenceUtils.saveString("fcm_token", "token-1");
        PfMessagingService service = Robolectric.buildService(PfMessagingService.class).create().get();

        service.onNewToken("token-2");

        // Cleared means the saved value becomes the empty string, not the new token.
        assertEquals("", PreferenceUtils.getString("fcm_token"));
        assertTrue(backend.server.pushTokens.isEmpty());
    }
}
