package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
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
 * Booking a free design consultation, a studio appointment and answering a studio event's invitation;
 * each form's mobile is verified on the verification screen with the data file's OTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultationJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private MainActivity activity;
    private BookFreeConsultationFragment form;

    /** The drawer's studios, the first studio's card, its page's booking button; the form filled. */
    private void openForm() {
        activity = StudioJobsTest.fromDrawer("Our Studios");
        com.app.pepperfry.omnichannel.landing.OcLandingFragment landing =
                StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.landing.OcLandingFragment.class);
        StudioJobsTest.tapIn(landing.getView().findViewById(R.id.rvOcLanding), 2, 0);
        android.view.View studio = StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment.class).getView();
        TestSupport.await("the booking button", () -> studio.findViewById(R.id.tvContinue).hasOnClickListeners());
        TestSupport.tap(studio.findViewById(R.id.tvContinue));
        form = StudioJobsTest.shownAs(activity, BookFreeConsultationFragment.class);
        MaterialSpinner cities = form.getView().findViewById(R.id.spnCity);
        TestSupport.await("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        StudioJobsTest.putAwaySignUpSheet(activity); // the guest's sign-up sheet would come up over the form while it is typed in
        TestSupport.keys(form.getView().findViewById(R.id.edtName), "Kiran Das");
        TestSupport.keys(form.getView().findViewById(R.id.edtEmail), "kiran@example.com");
        TestSupport.keys(form.getView().findViewById(R.id.edtPhone), "9123456780");
        StudioJobsTest.choose(cities, 0);
    }

    /** "Verify with OTP", the data file's OTP typed, back on the form with the mobile ticked. */
    static void verify(MainActivity activity, com.app.pepperfry.omnichannel.forms.BaseFormFragment form) {
        TestSupport.tap(form.getView().findViewById(R.id.tvVerifyWithOtp));
        typeOtp(StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment.class).getView(), "246810");
        TestSupport.await("back on the form, verified", () -> {
            // the tick shows a moment after the form is back
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return StudioJobsTest.shown(activity) == form && form.getView().findViewById(R.id.ivPhoneVerified).isShown();
        });
    }

    /** "Verify with OTP" opens the verification screen; another OTP keeps it open, the data file's verifies the form's mobile. */
    @Test
    public void aFormsMobileIsVerifiedByOtp() {
        openForm();
        TestSupport.tap(form.getView().findViewById(R.id.tvVerifyWithOtp));
        android.view.View otp = StudioJobsTest.shownAs(activity,
                com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment.class).getView();
        typeOtp(otp, "135791");
        TestSupport.idle(1000); // the refusal: the screen stays
        assertEquals(otp, StudioJobsTest.shown(activity).getView());
        erase(otp.findViewById(OTP_BOXES[5]), 6);
        typeOtp(otp, "246810");
        TestSupport.await("back on the form, the mobile ticked", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return StudioJobsTest.shown(activity) == form && form.getView().findViewById(R.id.ivPhoneVerified).isShown();
        });
        assertEquals("9123456780", ((EditText) form.getView().findViewById(R.id.edtPhone)).getText().toString());
        assertFalse(form.getView().findViewById(R.id.tvVerifyWithOtp).isShown());
    }

    private static final int[] OTP_BOXES = {R.id.edtOne, R.id.edtTwo, R.id.edtThree, R.id.edtFour, R.id.edtFive, R.id.edtSix};

    /** A tap on the first box and the code's keys: each box hands the focus on to the next. */
    private static void typeOtp(android.view.View screen, String code) {
        TestSupport.keys(screen.findViewById(OTP_BOXES[0]), code);
    }

    /** A tap on the box and that many delete keys: an emptied box hands the focus back to the one before. */
    private static void erase(android.view.View box, int times) {
        TestSupport.tap(box);
        TestSupport.await(TestSupport.name(box) + " focused", box::hasFocus);
        TestSupport.press(box.getRootView(), android.view.KeyEvent.KEYCODE_MOVE_END); // the cursor after the digit
        for (int i = 0; i < times; i++) TestSupport.press(box.getRootView(), android.view.KeyEvent.KEYCODE_DEL);
        TestSupport.idle(0);
    }

    /** After booking, the details form's steps (the data file's) are answered and sent; its end offers the studio locator. */
    @Test
    public void theBookedConsultationsDetailsAreSent() {
        openForm();
        verify(activity, form);
        TestSupport.tap(form.getView().findViewById(R.id.btnBookFC));
        TestSupport.await("the details form", () -> StudioJobsTest.shown(activity) instanceof BfcDetailsFragment
                && StudioJobsTest.shown(activity).getView() != null
                && "Your space".contentEquals(((android.widget.TextView) StudioJobsTest.shown(activity).getView().findViewById(R.id.tvHeading)).getText()));
        android.view.View page = StudioJobsTest.shown(activity).getView();
        // the mandatory question unanswered: the step stays, the question shows its error
        next(activity, page);
        androidx.recyclerview.widget.RecyclerView questions = page.findViewById(R.id.rvBFCDetails);
        TestSupport.await("the question's error", () -> questions.getChildCount() > 0
                && questions.getChildAt(0).findViewById(R.id.tvError).isShown()
                && "Pick one".contentEquals(((android.widget.TextView) questions.getChildAt(0).findViewById(R.id.tvError)).getText()));
        assertEquals("Your space", ((android.widget.TextView) page.findViewById(R.id.tvHeading)).getText().toString());
        // the question, its choices, its error; no text field on a choice question
        assertEquals("What kind of home? | Apartment | Villa | Pick one | \n", com.app.pepperfry.cart.CartJobsTest.rows(questions));
        assertFalse(questions.getChildAt(0).findViewById(R.id.edtInput).isShown());
        android.widget.RadioGroup homes = (android.widget.RadioGroup) ((android.view.ViewGroup) questions.getChildAt(0).findViewById(R.id.llChoicesHolder)).getChildAt(0);
        TestSupport.tap(homes.getChildAt(1));
        next(activity, page);
        android.widget.TextView heading = page.findViewById(R.id.tvHeading);
        TestSupport.await("the second step", () -> "Your rooms".contentEquals(heading.getText()));
        // the rooms are optional: the last step's button sends the answers
        next(activity, page);
        TestSupport.await("the success panel", () -> page.findViewById(R.id.llSuccess).isShown());
        TestSupport.tap(page.findViewById(R.id.btnLocateStore));
        assertEquals(com.app.pepperfry.storelocator.StoreLocatorActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the details form's Next once the step's scroll to its top has ended (a scrolling page takes a touch as a drag),
     * the guest's sign-up sheet (up 5 s after the start) put away with the back key.
     */
    private static void next(MainActivity activity, android.view.View page) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        androidx.fragment.app.Fragment sheet = StudioJobsTest.shown(activity).getParentFragmentManager().findFragmentByTag("");
        if (sheet instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) sheet).getDialog() != null) {
            TestSupport.back(sheet.requireView());
            TestSupport.await("the sheet gone", () -> !sheet.isAdded());
        }
        TestSupport.tap(page.findViewById(R.id.btnPrimary));
    }

    /** A studio row's "location" opens the send-location form for that studio; a verified mobile gets it. */
    @Test
    public void aStudiosLocationIsSent() {
        activity = StudioJobsTest.fromDrawer("Our Studios");
        com.app.pepperfry.omnichannel.landing.OcLandingFragment landing =
                StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.landing.OcLandingFragment.class);
        // the studio map's first city, Mumbai
        StudioJobsTest.tapIn(landing.getView().findViewById(R.id.rvOcLanding), 1, 0);
        com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment locator =
                StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment.class);
        androidx.recyclerview.widget.RecyclerView studios = locator.getView().findViewById(R.id.rvStudios);
        TestSupport.await("the city's studios", () -> studios.getChildCount() == 1);
        TestSupport.tap(studios.getChildAt(0).findViewById(R.id.tvLocation));
        TestSupport.await("the send-location form", () -> StudioJobsTest.shown(activity) instanceof com.app.pepperfry.omnichannel.forms.getlocation.GetLocationFragment
                && StudioJobsTest.shown(activity).getView() != null);
        com.app.pepperfry.omnichannel.forms.BaseFormFragment send = (com.app.pepperfry.omnichannel.forms.BaseFormFragment) StudioJobsTest.shown(activity);
        assertEquals("12 Marine Street, Fort, Mumbai 400001", ((android.widget.TextView) send.getView().findViewById(R.id.tvFormSubheader)).getText().toString());
        TestSupport.keys(send.getView().findViewById(R.id.edtName), "Kiran Das");
        TestSupport.keys(send.getView().findViewById(R.id.edtEmail), "kiran@example.com");
        TestSupport.keys(send.getView().findViewById(R.id.edtPhone), "9123456780");
        verify(activity, send);
        TestSupport.tap(send.getView().findViewById(R.id.btnGetLocation));
        TestSupport.await("the location sent", () -> send.getView().findViewById(R.id.llGLSuccess).isShown());
        assertEquals("The studio's location is on its way to your mobile", sentText(send.getView().findViewById(R.id.llGLSuccess)));
        assertFalse(send.getView().findViewById(R.id.edtName).isShown() || send.getView().findViewById(R.id.btnGetLocation).isShown());
    }

    /** The text a form's sent panel shows. */
    private static String sentText(android.view.View panel) {
        return StudioJobsTest.find(panel, android.widget.TextView.class, null).getText().toString();
    }

    @Test
    public void aStudioEventIsAttended() {
        activity = StudioJobsTest.fromDrawer("Our Studios");
        com.app.pepperfry.omnichannel.landing.OcLandingFragment landing =
                StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.landing.OcLandingFragment.class);
        // the events card: the data file's first event is the Fort studio's sofa workshop
        StudioJobsTest.tapIn(landing.getView().findViewById(R.id.rvOcLanding), 3, 0);
        TestSupport.await("the RSVP form", () -> StudioJobsTest.shown(activity) instanceof com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment
                && StudioJobsTest.shown(activity).getView() != null);
        com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment rsvp =
                (com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment) StudioJobsTest.shown(activity);
        assertEquals("Sofa Styling Workshop", ((android.widget.TextView) rsvp.getView().findViewById(R.id.tvEventName)).getText().toString());
        TestSupport.keys(rsvp.getView().findViewById(R.id.edtName), "Kiran Das");
        TestSupport.keys(rsvp.getView().findViewById(R.id.edtEmail), "kiran@example.com");
        TestSupport.keys(rsvp.getView().findViewById(R.id.edtPhone), "9123456780");
        verify(activity, rsvp);
        TestSupport.tap(rsvp.getView().findViewById(R.id.btnAttendEvent));
        TestSupport.await("the RSVP answer", () -> rsvp.getView().findViewById(R.id.llRsvpSuccess).isShown());
        assertEquals("You are on the list. See you at the event!", sentText(rsvp.getView().findViewById(R.id.llRsvpSuccess)));
        assertFalse(rsvp.getView().findViewById(R.id.edtName).isShown() || rsvp.getView().findViewById(R.id.btnAttendEvent).isShown());
    }

    /** A studio row's "book an appointment" opens the booking form for that studio; the calendar's day and a slot book it. */
    @Test
    public void aStudioAppointmentIsBooked() {
        activity = StudioJobsTest.fromDrawer("Our Studios");
        com.app.pepperfry.omnichannel.landing.OcLandingFragment landing =
                StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.landing.OcLandingFragment.class);
        StudioJobsTest.tapIn(landing.getView().findViewById(R.id.rvOcLanding), 1, 0);
        androidx.recyclerview.widget.RecyclerView studios = StudioJobsTest.shownAs(activity,
                com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment.class).getView().findViewById(R.id.rvStudios);
        TestSupport.await("the city's studios", () -> studios.getChildCount() == 1);
        TestSupport.tap(studios.getChildAt(0).findViewById(R.id.btnBookAppointment));
        TestSupport.await("the booking form", () -> StudioJobsTest.shown(activity) != null && StudioJobsTest.shown(activity).getView() != null
                && StudioJobsTest.shown(activity).getClass().getSimpleName().equals("BookAppointmentFragment"));
        com.app.pepperfry.omnichannel.forms.BaseFormFragment booking = (com.app.pepperfry.omnichannel.forms.BaseFormFragment) StudioJobsTest.shown(activity);
        // a guest's sign-up sheet comes up over it 5 s after the start: the form's toolbar keeps one set of items
        TestSupport.await("the sign-up sheet", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            androidx.fragment.app.Fragment sheet = booking.getParentFragmentManager().findFragmentByTag("");
            return sheet != null && sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainerUserAuth) != null;
        });
        TestSupport.idle(200);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) booking.getParentFragmentManager().findFragmentByTag("");
        assertEquals(3, StudioJobsTest.find(booking.getView().findViewById(R.id.toolbar), androidx.appcompat.widget.ActionMenuView.class, null).getChildCount());
        assertEquals(0, StudioJobsTest.find(booking.getView().findViewById(R.id.toolbar), android.widget.TextView.class, "Book an appointment")
                .getLayout().getEllipsisCount(0)); // and its title shows whole
        TestSupport.back(sheet.requireView()); // the sheet put away with the back key
        TestSupport.await("the sheet gone", () -> !sheet.isAdded());
        TestSupport.keys(booking.getView().findViewById(R.id.edtName), "Kiran Das");
        TestSupport.keys(booking.getView().findViewById(R.id.edtEmail), "kiran@example.com");
        TestSupport.keys(booking.getView().findViewById(R.id.edtPhone), "9123456780");
        verify(activity, booking);
        // the calendar opens on today; "Select" takes it
        TestSupport.tap(booking.getView().findViewById(R.id.edtDateOfVisit));
        TestSupport.tap(StudioJobsTest.shownAs(activity, com.app.pepperfry.omnichannel.forms.bookappointment.calendar.DateSelectionFragment.class)
                .getView().findViewById(R.id.btnFilterApply));
        TestSupport.await("the day on the form", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return StudioJobsTest.shown(activity) == booking && booking.getView().findViewById(R.id.edtDateOfVisit).isShown()
                    && ((EditText) booking.getView().findViewById(R.id.edtDateOfVisit)).length() > 0;
        });
        assertEquals(com.app.pepperfry.common.util.DateUtil.getDate("yyyy-MM-dd", new java.util.Date()),
                ((EditText) booking.getView().findViewById(R.id.edtDateOfVisit)).getText().toString());
        MaterialSpinner slots = booking.getView().findViewById(R.id.spnTimeSlot);
        // the data file's studios open from 10 to 21: five two-hour slots
        assertEquals("10:00 to 12:00 | 12:00 to 14:00 | 14:00 to 16:00 | 16:00 to 18:00 | 18:00 to 20:00", StudioJobsTest.choose(slots, 0));
        TestSupport.tap(booking.getView().findViewById(R.id.btnBookAppointment));
        TestSupport.await("the booked summary", () -> booking.getView().findViewById(R.id.clAppointmentBooked).isShown());
        assertEquals("10:00 to 12:00", ((android.widget.TextView) booking.getView().findViewById(R.id.tvABTime)).getText().toString());
        assertEquals("12 Marine Street, Fort, Mumbai 400001", ((android.widget.TextView) booking.getView().findViewById(R.id.tvABAddress)).getText().toString());
    }

    @Test
    public void anUnverifiedMobileIsNotBooked() {
        openForm();
        TestSupport.tap(form.getView().findViewById(R.id.btnBookFC));
        TestSupport.await("a settled screen", () -> true);
        TextInputLayout phone = form.getView().findViewById(R.id.tiPhone);
        assertEquals(form.getString(R.string.otp_mobile_error), String.valueOf(phone.getError()));
        assertFalse(StudioJobsTest.shown(activity) instanceof BfcDetailsFragment);
    }
}
