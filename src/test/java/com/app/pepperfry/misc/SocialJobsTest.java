/*
 * Drives the community sign-up form reached from the drawer: every field filled, the mobile
 * verified on the OTP screen, then submitted, with the result read from the snackbar. openForm
 * sets the shared form field and must run before fill, verify and the type and pick helpers.
 * verify taps Send OTP, types the code on the verification screen and waits until the form is
 * shown again with its mobile marked verified. The tests cover a successful sign-up, a wrong OTP
 * that leaves the mobile unverified, and a second sign-up with the same mobile, which the backend
 * refuses.
 */
package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community sign-up form: its mobile verified by the data file's OTP on the verification screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private SocialSignUpFragment form;

    private SocialSignUpFragment openForm() {
        form = StudioJobsTest.shownAs(StudioJobsTest.fromDrawer("Join Our Community"), SocialSignUpFragment.class);
        // The guest's sign-up sheet comes up over this screen, so it is put away before the form
        // is touched.
        StudioJobsTest.putAwaySignUpSheet((MainActivity) form.requireActivity());
        MaterialSpinnerGrayArrow gender = form.getView().findViewById(R.id.spinnerGender);
        // fill picks the first gender, so the picker must have at least one choice before a test
        // goes on.
        TestSupport.await("the form's choices", () -> gender.getAdapter() != null && gender.getAdapter().getCount() > 0);
        return form;
    }

    private void type(int id, String text) {
        TestSupport.keys(form.getView().findViewById(id), text);
    }

    /**
     * Unlike the kitchen form's pick, this taps the drop-down open and taps the row through
     * StudioJobsTest.choose.
     */
    private void pick(int id, int position) {
        StudioJobsTest.choose(form.getView().findViewById(id), position);
    }

    /** "Send OTP", the data file's OTP typed on the verification screen, back on the form. */
    private void verify() {
        MainActivity activity = (MainActivity) form.requireActivity();
        TestSupport.tap(form.getView().findViewById(R.id.tvSendOTP));
        View otp = StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment.class).getView();
        TestSupport.keys(otp.findViewById(OTP_BOXES[0]), "246810"); // each box hands the focus on to the next
        // Returns only when the form is the shown screen again and its phone line reads Verified,
        // so a following submit sees the verified mobile.
        TestSupport.await("back on the form, verified", () -> StudioJobsTest.shown(activity) == form && form.getView() != null
                && form.getView().findViewById(R.id.tvPhoneError).isShown()
                && "Verified".contentEquals(((TextView) form.getView().findViewById(R.id.tvPhoneError)).getText()));
    }

    /**
     * Only the first box is typed into; the others are listed in the order the six digits fill
     * them.
     */
    private static final int[] OTP_BOXES = {R.id.edtOne, R.id.edtTwo, R.id.edtThree, R.id.edtFour, R.id.edtFive, R.id.edtSix};

    /**
     * The mobile is the one argument, so the repeat test can send the same number twice.
     */
    private void fill(String mobile) {
        type(R.id.etName, "Meera Shah");
        type(R.id.etEmail, "meera@example.com");
        type(R.id.etMobile, mobile);
        type(R.id.etInstaHandle, "meera.homes");
        type(R.id.etPincode, "400001");
        // City and state come from the pincode after it is typed, so the city is awaited before
        // the state is compared.
        TestSupport.await("the pincode's city", () -> "Mumbai".contentEquals(((EditText) form.getView().findViewById(R.id.etCity)).getText()));
        assertEquals("Maharashtra", ((EditText) form.getView().findViewById(R.id.etState)).getText().toString()); // and its state
        TestSupport.tap(form.getView().findViewById(R.id.tvDob));
        android.app.DatePickerDialog calendar = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month argument is zero-based, as DatePicker's is.
        calendar.updateDate(1995, 4, 20);
        TestSupport.tap(calendar.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pick(R.id.spinnerGender, 0);
        pick(R.id.spinnerNumOfFollowers, 1);
        pick(R.id.spinnerCategory, 0);
        // The terms box is ticked last; a form with it unticked is not exercised here.
        TestSupport.tap(form.getView().findViewById(R.id.cbTermsConditions));
    }

    @Test
    public void aVerifiedFormSignsUp() {
        openForm();
        fill("9812345678");
        verify();
        TestSupport.tap(form.getView().findViewById(R.id.btnSubmit));
        TestSupport.await("the welcome", () -> ModularJobsTest.snackbar(form.requireActivity()) != null);
        assertEquals("Welcome to the community, Meera Shah", ModularJobsTest.snackbar(form.requireActivity()));
        // the form is emptied for the next sign-up
        assertEquals("", ((EditText) form.getView().findViewById(R.id.etName)).getText().toString());
    }

    /**
     * verify's steps are repeated by hand with a wrong code, so the refusal on the verification
     * screen can be checked before going back.
     */
    @Test
    public void anUnverifiedMobileIsNotSent() {
        openForm();
        fill("9812345678");
        // a wrong OTP is refused: the verification screen says so, and back on the form the mobile is not verified
        MainActivity activity = (MainActivity) form.requireActivity();
        TestSupport.tap(form.getView().findViewById(R.id.tvSendOTP));
        View otp = StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment.class).getView();
        TestSupport.keys(otp.findViewById(OTP_BOXES[0]), "135790");
        TestSupport.await("the refusal", () -> otp.findViewById(R.id.tvOTPError).isShown());
        assertEquals("Something went wrong", ((TextView) otp.findViewById(R.id.tvOTPError)).getText().toString());
        // Going back leaves the verification screen without a verified mobile.
        TestSupport.back(otp);
        TestSupport.await("back on the form", () -> StudioJobsTest.shown(activity) == form && form.getView() != null);
        TestSupport.tap(form.getView().findViewById(R.id.btnSubmit));
        TextView phoneError = form.getView().findViewById(R.id.tvPhoneError);
        // Submitting with an unverified mobile shows the phone line's error and raises no snackbar
        // at all.
        assertEquals(true, phoneError.isShown());
        assertEquals("Verify your mobile number", phoneError.getText().toString());
        assertNull(ModularJobsTest.snackbar(form.requireActivity()));
    }

    @Test
    public void aMobileSignsUpOnlyOnce() {
        openForm();
        fill("9812345678");
        verify();
        TestSupport.tap(form.getView().findViewById(R.id.btnSubmit));
        TestSupport.await("the welcome", () -> ModularJobsTest.snackbar(form.requireActivity()) != null);
        // the same details again on the same form
        fill("9812345678");
        verify();
        TestSupport.tap(form.getView().findViewById(R.id.btnSubmit));
        // the backend keeps one sign-up a mobile number: the refusal is said by snackbar, not under the pincode
        TestSupport.await("the refusal", () -> "this mobile number has already signed up".equals(ModularJobsTest.snackbar(form.requireActivity())));
        // The duplicate refusal leaves the pincode error hidden and the typed name in place.
        assertEquals(false, form.getView().findViewById(R.id.tvPincodeError).isShown());
        assertEquals("Meera Shah", ((EditText) form.getView().findViewById(R.id.etName)).getText().toString()); // the form kept
    }
}
