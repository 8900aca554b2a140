package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsFragment;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Booking a free design consultation (OC-05). The backend has no OTP service, so the verification screen's
 * report comes as it calls back: onMobileChanged with the verified number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultationJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private MainActivity activity;
    private BookFreeConsultationFragment form;

    private void openForm() {
        activity = StudioJobsTest.start();
        TestSupport.await("the home tab", () -> StudioJobsTest.shown(activity) != null);
        Navigator2.instance.openBookFcStepOne(activity, null);
        TestSupport.await("the booking form", () -> StudioJobsTest.shown(activity) instanceof BookFreeConsultationFragment
                && StudioJobsTest.shown(activity).getView() != null);
        form = (BookFreeConsultationFragment) StudioJobsTest.shown(activity);
        MaterialSpinner cities = form.getView().findViewById(R.id.spnCity);
        TestSupport.await("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        ((EditText) form.getView().findViewById(R.id.edtName)).setText("Kiran Das");
        ((EditText) form.getView().findViewById(R.id.edtEmail)).setText("kiran@example.com");
        ((EditText) form.getView().findViewById(R.id.edtPhone)).setText("9123456780");
        cities.setText(String.valueOf(cities.getAdapter().getItem(0)), false);
        cities.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void aVerifiedBookingOpensItsDetails() {
        openForm();
        // the served pincodes' cities: Mumbai, Bengaluru
        assertEquals(2, ((MaterialSpinner) form.getView().findViewById(R.id.spnCity)).getAdapter().getCount());
        form.onMobileChanged("9123456780");
        // the details step is opened with the booking's id (its own page, loaded next, is not served: see the report)
        java.util.Map<String, android.os.Bundle> opened = new java.util.HashMap<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle state) {
                opened.put(f.getClass().getSimpleName(), f.getArguments());
            }
        }, true);
        form.getView().findViewById(R.id.btnBookFC).performClick();
        TestSupport.await("the details step", () -> opened.containsKey("BfcDetailsFragment"));
        assertEquals("1", opened.get("BfcDetailsFragment").getString("requirementId"));
    }

    @Test
    public void anUnverifiedMobileIsNotBooked() {
        openForm();
        form.getView().findViewById(R.id.btnBookFC).performClick();
        TestSupport.await("a settled screen", () -> true);
        TextInputLayout phone = form.getView().findViewById(R.id.tiPhone);
        assertEquals(form.getString(R.string.otp_mobile_error), String.valueOf(phone.getError()));
        assertFalse(StudioJobsTest.shown(activity) instanceof BfcDetailsFragment);
    }
}
