package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.welraro.android.wrapper.sdk.WelraroWebView;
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
 * The chat bubble on the home screen and the product page. The chat SDK is a stand-in whose chat screen loads a page
 * naming the conversation the app asked for; signed out, that is a guest conversation, signed in the user's.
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

    /** The chat screen the last tap opened, as the system starts it: the page it loads. */
    private static String chat() {
        android.content.Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : shadowOf(org.robolectric.Robolectric.buildActivity(WelraroWebView.class, started).setup().get().webView).getLastLoadedUrl();
    }

    @Test
    public void tappingTheBubbleStartsAGuestChat() {
        MainActivity activity = StudioJobsTest.start();
        TestSupport.tap(bubble(activity));
        assertEquals("https://chat.welraro.example/conversation?guest=1", chat());
    }

    /**
     * Signed in during the run: the device's chat credentials (a guest's until then) get the user, and the product
     * page's bubble opens the user's chat.
     */
    @Test
    public void aUserWhoSignsInChatsAsThemselvesFromTheProductPage() {
        com.app.pepperfry.vip.fragment.VipProductFragment vip = com.app.pepperfry.vip.VipJobsTest.signedInOnProduct(StudioJobsTest.start());
        View bot = vip.binding.chatbot.icChatbot;
        TestSupport.await("the bubble", bot::isShown);
        TestSupport.tap(bot);
        String page = String.valueOf(chat());
        assertTrue(page, page.matches("https://chat\\.welraro\\.example/conversation\\?auth_id=chat-device-[0-9a-f]+&mobile=9800000001"));
    }

    @Test
    public void closingTheBubbleHidesItAndIsRemembered() {
        MainActivity activity = StudioJobsTest.start();
        View bot = bubble(activity);
        View close = StudioJobsTest.shown(activity).getView().findViewById(R.id.closeChatbot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        TestSupport.tap(close);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // both answers' words stand out (3:1 or more) from what lies behind them: the button's fill over the dialog's white
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            android.widget.Button answer = ask.getButton(which);
            int behind = androidx.core.graphics.ColorUtils.compositeColors(answer.getBackgroundTintList()
                    .getColorForState(answer.getDrawableState(), 0), android.graphics.Color.WHITE);
            assertTrue(answer.getText() + " reads", androidx.core.graphics.ColorUtils.calculateContrast(answer.getCurrentTextColor(), behind) >= 3);
        }
        TestSupport.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        assertFalse(bot.isShown() || close.isShown());
        // the app opened again: the bubble stays closed
        assertFalse(bubble(TestSupport.startApp()).isShown());
    }
}
