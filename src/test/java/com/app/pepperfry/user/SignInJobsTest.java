package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SignInFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The My Account tab's login sheet sends an OTP to an email (the mobile's in AccountJobsTest) and the OTP signs
 * the user in; a wrong OTP is refused, and the OTP step says so.
 * Facebook sign-in opens the SDK's own screen; no account there, it ends not signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class SignInJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * Signs in as a user does, on the app's own login sheet: the one the screen shows (its own login prompt), else the
     * My Account tab's, which that tab shows a signed-out user. Returns the OTP step; the user stays on that tab.
     */
    public static OtpVerificationFragment signIn(FragmentActivity activity, String mobile, String otp) {
        AuthenticationBottomSheet shown = TestSupport.screen((MainActivity) activity, AuthenticationBottomSheet.class);
        return signIn(shown != null && shown.getDialog() != null && shown.getDialog().isShowing() ? shown
                : loginSheet((MainActivity) activity), mobile, otp);
    }

    /** Signs in through a login sheet the app has shown. */
    public static OtpVerificationFragment signIn(AuthenticationBottomSheet sheet, String mobile, String otp) {
        TestSupport.await("sign-in step", () -> step(sheet) instanceof SignInFragment && step(sheet).getView() != null);
        View signIn = step(sheet).getView();
        assertEquals("Mobile number or email ID", ((com.google.android.material.textfield.TextInputLayout) signIn.findViewById(R.id.textInputEmailMobile)).getHint().toString());
        assertEquals("By continuing, you agree to our Terms of Use", ((TextView) signIn.findViewById(R.id.termsText)).getText().toString());
        TestSupport.keys(signIn.findViewById(R.id.emailMobileEdit), mobile);
        com.app.pepperfry.home.ShellJobsTest.tapText(signIn, "Continue");
        TestSupport.await("OTP step", () -> step(sheet) instanceof OtpVerificationFragment && step(sheet).getView() != null);
        OtpVerificationFragment otpStep = (OtpVerificationFragment) step(sheet);
        TestSupport.keys(otpStep.getView().findViewById(R.id.otpEdit), otp);
        TestSupport.tap(otpStep.getView().findViewById(R.id.submitButton));
        return otpStep;
    }

    private static Fragment step(AuthenticationBottomSheet sheet) {
        return sheet.isAdded() ? sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainerUserAuth) : null;
    }

    /** Taps the My Account tab; signed out, the tab shows the login sheet. */
    static AuthenticationBottomSheet loginSheet(MainActivity activity) {
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(1));
        TestSupport.await("login sheet", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && TestSupport.screen(activity, ProfileFragment.class).getChildFragmentManager().findFragmentByTag("") instanceof AuthenticationBottomSheet);
        AuthenticationBottomSheet sheet = (AuthenticationBottomSheet) TestSupport.screen(activity, ProfileFragment.class)
                .getChildFragmentManager().findFragmentByTag("");
        TestSupport.await("sign-in step", () -> step(sheet) instanceof SignInFragment && step(sheet).getView() != null);
        return sheet;
    }

    @Test
    public void emailOtpSignsInTheUserOfTheDataFile() {
        MainActivity activity = TestSupport.startApp();

        signIn(activity, "asha@example.com", "246810");

        TestSupport.await("account page", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && AccountJobsTest.drawn(TestSupport.screen(activity, ProfileFragment.class).getView().findViewById(R.id.rv_account),
                        R.id.tvName, "Asha Rao") != null);
        assertTrue(PfApplication.getInstance().isLoggedIn());
        assertEquals("9800000001", PreferenceUtils.getUser().getMobile());
    }

    @Test
    public void wrongOtpIsRefused() {
        MainActivity activity = TestSupport.startApp();

        OtpVerificationFragment otpStep = signIn(activity, "9800000001", "135790");
        assertEquals("+91 ", ((com.google.android.material.textfield.TextInputLayout) otpStep.getView().findViewById(R.id.textInputMobile)).getPrefixText().toString());

        TextView error = otpStep.getView().findViewById(R.id.textInputOtpError);
        TestSupport.await("OTP refused", () -> error.isShown() && error.getText().length() > 0);
        assertEquals("The OTP entered is not valid", error.getText().toString());
        assertFalse(PfApplication.getInstance().isLoggedIn());
        // the guest asks for help instead: the sheet goes and the Need help screen shows (it crashed, leaving Home)
        TestSupport.tap(otpStep.getView().findViewById(R.id.tvGetHelp));
        TestSupport.await("Need help shown", () -> TestSupport.screen(activity, com.app.pepperfry.needhelp.fragment.NeedHelpFragment.class) != null
                && com.app.pepperfry.home.ShellJobsTest.withText(TestSupport.screen(activity,
                        com.app.pepperfry.needhelp.fragment.NeedHelpFragment.class).getView(), "Need Help") != null);
        assertEquals(null, TestSupport.screen(activity, AuthenticationBottomSheet.class));
    }

    @Test
    public void facebookSignInEndsNotSignedIn() {
        MainActivity activity = TestSupport.startApp();
        AuthenticationBottomSheet sheet = loginSheet(activity);
        SignInFragment signIn = (SignInFragment) step(sheet);

        // the sheet's two other ways in read their names
        assertTrue(com.app.pepperfry.home.ShellJobsTest.withText(signIn.getView(), "Google") == signIn.getBinding().layoutSignInSignUp.googleButton);
        com.app.pepperfry.home.ShellJobsTest.tapText(signIn.getView(), "Facebook");
        org.robolectric.shadows.ShadowActivity.IntentForResult facebook =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(activity).receiveResult(facebook.intent, android.app.Activity.RESULT_CANCELED, null);

        TestSupport.idle(500);
        assertFalse(PfApplication.getInstance().isLoggedIn());
        assertTrue(step(sheet) instanceof SignInFragment && step(sheet).getView().isShown());
    }
}
