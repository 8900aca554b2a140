/*
 * Covers the sign-up branches that follow the OTP step on the login sheet. Which step comes next
 * depends on the account state the backend holds for the number or email typed: completing a new
 * account, picking one of several emails, or adding a missing mobile. completeSignUp and
 * addMobileStep go through SignInJobsTest.signIn with the accepted OTP and then await the next
 * step's fragment. The tests confirm sign-in with isLoggedIn and the user stored by
 * PreferenceUtils. Two tests check that an email or mobile already held by another account is
 * refused.
 */
package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.AddMobileNumberFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.CompleteSignupFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SelectEmailFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SignInFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A mobile number without an account is verified by OTP, then the sign-up is completed with a name and email.
 * A mobile number of several accounts is verified, then the user picks the account's email to sign in with.
 * An account without a mobile number adds one, verified by OTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class SignUpJobsTest {
    /**
     * Each test runs under this shared backend rule; JUnit requires the field to be public.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** A new mobile (the sign-in sheet shown, else the My Account tab's) verified by OTP types a name and email into the fields shown. */
    public static View completeSignUp(MainActivity activity, String name, String email) {
        // This mobile has no account, so after the accepted OTP the flow goes to the complete
        // sign-up step instead of the account page.
        SignInJobsTest.signIn(activity, "9800000007", "246810");
        TestSupport.await("complete sign-up step", () -> TestSupport.screen(activity, CompleteSignupFragment.class) != null);
        View step = TestSupport.screen(activity, CompleteSignupFragment.class).getView();
        // Both fields must be visible before typing, because typing into a hidden field would not
        // show what the user sees.
        for (int field : new int[] {R.id.etName, R.id.etEmail}) assertTrue(step.findViewById(field).isShown());
        // each field says what it takes
        assertEquals("Enter your name", ((com.google.android.material.textfield.TextInputLayout) step.findViewById(R.id.textInputName)).getHint().toString());
        assertEquals("Enter your email", ((com.google.android.material.textfield.TextInputLayout) step.findViewById(R.id.textInputEmail)).getHint().toString());
        TestSupport.keys(step.findViewById(R.id.etName), name);
        TestSupport.keys(step.findViewById(R.id.etEmail), email);
        // Returns the step's view without waiting, so the caller can await either a sign-in or the
        // error shown in that same view.
        TestSupport.tap(step.findViewById(R.id.btnContinue));
        return step;
    }

    /** A new mobile verified by OTP completes sign-up and is signed in; each step's raised labels stand above the typed words, and after the 30 s countdown the OTP step offers "Resend OTP". */
    @Test
    public void newMobileCompletesSignUpAndIsSignedIn() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // Opens only the sheet, not the whole sign-in, because this test checks the labels and the
        // countdown on each step as it goes.
        SignInJobsTest.loginSheet(activity);
        View signIn = TestSupport.screen(activity, SignInFragment.class).getView();
        TestSupport.keys(signIn.findViewById(R.id.emailMobileEdit), "9800000007");
        TestSupport.idle(300); // the label's rise
        // The label check comes after the idle above; checking earlier would catch the floating
        // label still in the middle of its rise.
        com.app.pepperfry.misc.AfterSalesJobsTest.labelAbove(signIn.findViewById(R.id.textInputEmailMobile));
        com.app.pepperfry.home.ShellJobsTest.tapText(signIn, "Continue");
        TestSupport.await("OTP step", () -> TestSupport.screen(activity, OtpVerificationFragment.class) != null
                && TestSupport.screen(activity, OtpVerificationFragment.class).getView() != null);
        View otpStep = TestSupport.screen(activity, OtpVerificationFragment.class).getView();
        TestSupport.idle(300);
        com.app.pepperfry.misc.AfterSalesJobsTest.labelAbove(otpStep.findViewById(R.id.textInputMobile));
        // Moves the main looper's clock 31 seconds, one past the 30-second countdown, and runs the
        // tasks that fall due, so the countdown ends without the test waiting in real time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        TextView resend = otpStep.findViewById(R.id.resendButton);
        TestSupport.await("Resend shown", resend::isShown);
        // Being visible is not enough; the button must also take taps, which the enabled check
        // confirms.
        assertTrue(resend.isEnabled());
        assertEquals("Resend OTP", resend.getText().toString());
        TestSupport.keys(otpStep.findViewById(R.id.otpEdit), "246810");
        TestSupport.tap(otpStep.findViewById(R.id.submitButton));
        TestSupport.await("complete sign-up step", () -> TestSupport.screen(activity, CompleteSignupFragment.class) != null);
        View step = TestSupport.screen(activity, CompleteSignupFragment.class).getView();
        TestSupport.keys(step.findViewById(R.id.etName), "Ravi Kumar");
        TestSupport.keys(step.findViewById(R.id.etEmail), "ravi.k@example.com");
        TestSupport.idle(300);
        // Both labels are checked only after both fields are filled and the 300 ms idle has
        // passed.
        for (int field : new int[] {R.id.textInputName, R.id.textInputEmail}) com.app.pepperfry.misc.AfterSalesJobsTest.labelAbove(step.findViewById(field));
        TestSupport.tap(step.findViewById(R.id.btnContinue));

        // The sign-up answer arrives asynchronously, so the test waits for the logged-in state
        // before reading the stored user.
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        assertEquals("ravi.k@example.com", PreferenceUtils.getUser().getEmail());
    }

    @Test
    public void emailOfAnotherAccountIsRefused() {
        com.app.pepperfry.common.util.PrefUtil.putBoolean("old_user", true); // past onboarding: the app drives its tabs
        MainActivity activity = TestSupport.startApp();

        // The email given already belongs to an existing account in the data, so the complete
        // sign-up step must refuse it.
        View step = completeSignUp(activity, "Ravi Kumar", "asha@example.com");

        // The error view can exist with empty text before the answer arrives, so the test waits
        // for non-empty text.
        TestSupport.await("refusal shown", () -> ((TextView) step.findViewById(R.id.tvErrorMessage)).getText().length() > 0);
        assertEquals("This email already has an account", ((TextView) step.findViewById(R.id.tvErrorMessage)).getText().toString());
        assertFalse(PfApplication.getInstance().isLoggedIn());
        // the guest gives up: the sheet's X closes it, and the app goes home
        TestSupport.tap(step.getRootView().findViewById(R.id.ivClose));
        // Both conditions are needed: the tab index alone could read 0 while the sign-up step is
        // still attached.
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0
                && TestSupport.screen(activity, CompleteSignupFragment.class) == null);
    }

    @Test
    public void mobileOfSeveralAccountsSignsInWithTheEmailPicked() {
        MainActivity activity = TestSupport.startApp();
        // This mobile belongs to more than one account, so after the OTP the flow asks which email
        // to sign in with.
        SignInJobsTest.signIn(activity, "9800000003", "246810");
        TestSupport.await("pick an email", () -> TestSupport.screen(activity, SelectEmailFragment.class) != null);
        View step = TestSupport.screen(activity, SelectEmailFragment.class).getView();
        // The preselected first email has its own view, and the others are added to the radio
        // group; the last child is the alternative the test picks.
        assertEquals("meera@example.com", ((TextView) step.findViewById(R.id.emailRadio)).getText().toString());
        android.widget.RadioGroup others = step.findViewById(R.id.radioGroup);
        View other = others.getChildAt(others.getChildCount() - 1);
        assertEquals("meera.work@example.com", ((TextView) other).getText().toString());

        TestSupport.tap(other);
        TestSupport.tap(step.findViewById(R.id.continueButton));

        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        // The stored user's email shows which account the sign-in used: the one picked, not the
        // first.
        assertEquals("meera.work@example.com", PreferenceUtils.getUser().getEmail());
    }

    private static com.app.pepperfry.databinding.BaseMobileEntryBinding addMobileStep(MainActivity activity) {
        // This email's account has no mobile number, so the OTP leads to the add-mobile step.
        SignInJobsTest.signIn(activity, "kabir@example.com", "246810");
        TestSupport.await("add-mobile step", () -> TestSupport.screen(activity, AddMobileNumberFragment.class) != null);
        // Returns the included layout's binding, so callers reach the mobile field, Continue
        // button and error text directly instead of looking up ids.
        return TestSupport.screen(activity, AddMobileNumberFragment.class).getBinding().layoutAddMobileNumber;
    }

    @Test
    public void accountWithoutMobileAddsOneVerifiedByOtp() {
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.databinding.BaseMobileEntryBinding step = addMobileStep(activity);
        TestSupport.keys(step.etMobile, "9800000009");
        TestSupport.tap(step.btnContinue);

        // Waits for the add-mobile step to be gone as well as the OTP step to appear, so the OTP
        // typed goes to the new number's check.
        TestSupport.await("OTP step for the new mobile", () -> TestSupport.screen(activity, AddMobileNumberFragment.class) == null
                && TestSupport.screen(activity, OtpVerificationFragment.class) != null);
        View otpStep = TestSupport.screen(activity, OtpVerificationFragment.class).getView();
        TestSupport.keys(otpStep.findViewById(R.id.otpEdit), "246810");
        TestSupport.tap(otpStep.findViewById(R.id.submitButton));

        // The mobile stored on the user must be the one just added; the email check afterwards
        // shows it is still the same account.
        TestSupport.await("signed in with the mobile", () -> PfApplication.getInstance().isLoggedIn()
                && "9800000009".equals(PreferenceUtils.getUser().getMobile()));
        assertEquals("kabir@example.com", PreferenceUtils.getUser().getEmail());
    }

    /** The mobile number added must be no other account's: the step says it is that number. */
    @Test
    public void mobileOfAnotherAccountIsRefused() {
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.databinding.BaseMobileEntryBinding step = addMobileStep(activity);

        // This number already belongs to the account used in the sign-in tests, so it cannot be
        // added to another account.
        TestSupport.keys(step.etMobile, "9800000001");
        TestSupport.tap(step.btnContinue);

        // The error must be both visible and non-empty; the view can be laid out with empty text
        // before the refusal arrives.
        TestSupport.await("refusal shown", () -> step.tvErrorMessage.isShown() && step.tvErrorMessage.getText().length() > 0);
        assertEquals("This mobile number already has an account", step.tvErrorMessage.getText().toString());
    }
}
