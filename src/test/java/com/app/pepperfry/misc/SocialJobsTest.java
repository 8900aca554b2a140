package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.pepperfry_social.fragment.DobDateSetListener;
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The community sign-up form (SOC-01). The backend has no OTP service, so the verification screen's
 * answer is given the way it reports back: onCredentialsVerified.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private SocialSignUpFragment form;

    private SocialSignUpFragment openForm() {
        form = StudioJobsTest.shownAs(StudioJobsTest.fromDrawer("Join Our Community"), SocialSignUpFragment.class);
        MaterialSpinnerGrayArrow gender = form.getView().findViewById(R.id.spinnerGender);
        TestSupport.await("the form's choices", () -> gender.getAdapter() != null && gender.getAdapter().getCount() > 0);
        return form;
    }

    private void type(int id, String text) {
        ((EditText) form.getView().findViewById(id)).setText(text);
    }

    private void pick(int id, int position) {
        MaterialSpinnerGrayArrow spinner = form.getView().findViewById(id);
        spinner.setText(String.valueOf(spinner.getAdapter().getItem(position)), false);
    }

    private void fill(String mobile) {
        type(R.id.etName, "Meera Shah");
        type(R.id.etEmail, "meera@example.com");
        type(R.id.etMobile, mobile);
        type(R.id.etInstaHandle, "meera.homes");
        type(R.id.etPincode, "400001");
        TestSupport.await("the pincode's city", () -> "Mumbai".contentEquals(((EditText) form.getView().findViewById(R.id.etCity)).getText()));
        new DobDateSetListener(form).onDateSet(null, 1995, 4, 20);
        pick(R.id.spinnerGender, 0);
        pick(R.id.spinnerNumOfFollowers, 1);
        pick(R.id.spinnerCategory, 0);
        ((CheckBox) form.getView().findViewById(R.id.cbTermsConditions)).setChecked(true);
    }

    @Test
    public void aVerifiedFormSignsUp() {
        openForm();
        // the data file's choices: 3 genders, 3 follower ranges
        assertEquals(3, ((MaterialSpinnerGrayArrow) form.getView().findViewById(R.id.spinnerNumOfFollowers)).getAdapter().getCount());
        fill("9812345678");
        form.onCredentialsVerified("4321", "9812345678");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        TestSupport.await("the OTP verified", () -> form.isOtpVerified);
        form.getView().findViewById(R.id.btnSubmit).performClick();
        TestSupport.await("the sign-up", () -> form.getSocialViewModel().getSuccessState().d() != null);
        assertEquals(ResponseStatus.SUCCESS, form.getSocialViewModel().getSuccessState().d().getStatus());
    }

    @Test
    public void anUnverifiedMobileIsNotSent() {
        openForm();
        fill("9812345678");
        form.getView().findViewById(R.id.btnSubmit).performClick();
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.tvPhoneError).getVisibility());
        assertNull(form.getSocialViewModel().getSuccessState().d());
    }

    @Test
    public void aMobileSignsUpOnlyOnce() {
        openForm();
        fill("9812345678");
        form.onCredentialsVerified("4321", "9812345678");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        TestSupport.await("the OTP verified", () -> form.isOtpVerified);
        form.getView().findViewById(R.id.btnSubmit).performClick();
        TestSupport.await("the sign-up", () -> form.getSocialViewModel().getSuccessState().d() != null);
        form.getView().findViewById(R.id.btnSubmit).performClick();
        // the backend keeps one sign-up a mobile number: the refusal shows where the form's last step (the
        // pincode check) puts server errors, under the pincode
        TextView pincodeError = form.getView().findViewById(R.id.tvPincodeError);
        TestSupport.await("the refusal", () -> pincodeError.getVisibility() == View.VISIBLE && pincodeError.getText().length() > 0);
        assertEquals("HTTP 409 Conflict", pincodeError.getText().toString().trim());
    }
}
