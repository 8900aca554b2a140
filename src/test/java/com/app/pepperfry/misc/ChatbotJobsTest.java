package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.welraro.android.wrapper.sdk.WelraroSDK;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat bubble on the home screen (BOT-01, BOT-02). The chat SDK is a stand-in that only records which
 * conversation the app asked for; signed out, that is a guest conversation, signed in the user's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ChatbotJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** A bubble closed in an earlier session stays closed; these start from one never closed. */
    @org.junit.Before public void neverClosed() { PreferenceUtils.putLong("chatbot_close_time", 0L); }

    private View bubble(MainActivity activity) {
        TestSupport.await("the home screen", () -> StudioJobsTest.shown(activity) != null && StudioJobsTest.shown(activity).getView() != null);
        return StudioJobsTest.shown(activity).getView().findViewById(R.id.icChatbot);
    }

    @Test
    public void tappingTheBubbleStartsAGuestChat() {
        MainActivity activity = StudioJobsTest.start();
        View bot = bubble(activity);
        assertEquals(View.VISIBLE, bot.getVisibility());
        bot.performClick();
        assertTrue(WelraroSDK.INSTANCE.isInitialized());
        assertNull(WelraroSDK.INSTANCE.getSignupData());
    }

    /** Signed in, the app opened again: the start-up config carries the user's chat credentials, the chat the user's data. */
    @Test
    public void aSignedInUsersChatCarriesTheirData() {
        MainActivity first = StudioJobsTest.start();
        com.app.pepperfry.user.SignInJobsTest.signIn(first, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        MainActivity activity = TestSupport.startApp();
        View bot = bubble(activity);
        TestSupport.await("the user's chat", () -> {
            bot.performClick();
            return WelraroSDK.INSTANCE.getSignupData() != null;
        });
        assertEquals("9800000001", WelraroSDK.INSTANCE.getSignupData().getMobileNo());
        assertEquals("chat-501", WelraroSDK.INSTANCE.getSignupData().getAuthId());
    }

    @Test
    public void closingTheBubbleHidesItAndIsRemembered() {
        MainActivity activity = StudioJobsTest.start();
        View bot = bubble(activity);
        View close = StudioJobsTest.shown(activity).getView().findViewById(R.id.closeChatbot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtils.getLong("chatbot_close_time") > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        assertEquals(View.GONE, bot.getVisibility());
    }
}
