package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.login.fragment.WhatsAppOptInSuccessFragment;
import com.app.pepperfry.user.login.fragment.WhatsAppOtpFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** USER-10: WhatsApp opt-in: an OTP is sent to the number typed, the OTP read from the SMS subscribes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class WhatsAppOptInJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static WhatsAppOtpFragment sendOtp(MainActivity activity) {
        Navigator2.getInstance().replaceFragment(new WhatsAppOtpFragment(), true);
        TestSupport.await("opt-in", () -> TestSupport.screen(activity, WhatsAppOtpFragment.class) != null);
        WhatsAppOtpFragment optIn = TestSupport.screen(activity, WhatsAppOtpFragment.class);
        ((EditText) optIn.getView().findViewById(R.id.etMobileNumber)).setText("9800000005");
        optIn.getView().findViewById(R.id.btnSendOTP).performClick();
        TestSupport.await("OTP sent", () -> "OTP sent to 9800000005".equals(
                ((TextView) optIn.getView().findViewById(R.id.tvSuccessErrorMessage)).getText().toString()));
        assertEquals(View.VISIBLE, optIn.getView().findViewById(R.id.clVerifyMobileOTP).getVisibility());
        return optIn;
    }

    @Test
    public void otpFromTheSmsSubscribesTheNumber() {
        MainActivity activity = TestSupport.startApp();
        WhatsAppOtpFragment optIn = sendOtp(activity);

        optIn.onSmsOtpReceived("246810");

        TestSupport.await("subscribed", () -> TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class) != null);
        assertEquals("Order updates for 9800000005 come on WhatsApp", ((TextView) TestSupport.screen(activity,
                WhatsAppOptInSuccessFragment.class).getView().findViewById(R.id.tvSubHeading)).getText().toString());
    }

    @Test
    public void wrongOtpIsRefused() {
        MainActivity activity = TestSupport.startApp();
        WhatsAppOtpFragment optIn = sendOtp(activity);

        optIn.onSmsOtpReceived("111111");

        // the app shows the refusal by its HTTP status (it reads no error body here)
        TestSupport.await("refused", () -> "HTTP 422".equals(
                ((TextView) optIn.getView().findViewById(R.id.tvSuccessErrorMessage)).getText().toString().trim()));
        assertEquals(null, TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class));
    }
}
