package com.app.pepperfry.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.checkoutAddress.AddressJobsTest;
import com.app.pepperfry.data.notification.NotificationDb;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.notifications.receiver.PFPushMessageReceiver;
import com.app.pepperfry.trackyourorder.item.TrackOrderDetailsFragment;
import com.app.pepperfry.trackyourorder.item.MilestoneDialogFragment;
import com.app.pepperfry.trackyourorder.item.TrackOrderItemFragment;
import com.app.pepperfry.user.AccountJobsTest;
import com.app.pepperfry.user.login.fragment.WhatsAppOptInSuccessFragment;
import com.app.pepperfry.user.login.fragment.WhatsAppOtpFragment;
import com.app.pepperfry.vip.VipJobsTest;
import com.app.pepperfry.your_orders.views.FeedbackDialog;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A push broadcast is shown as a system notification and kept for the inbox (the drawer's
 * "Notifications"); an order push is kept for a signed-in user only, whose inbox also lists the server's notifications,
 * whose links open an order's feedback, its tracking details and the WhatsApp updates' sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class NotificationJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The store and the inbox's view model factory (which holds the store's DAO) are static: bind them to this test. */
    @Before
    public void freshStart() {
        ReflectionHelpers.setStaticField(NotificationDb.class, "instance", null);
        NotificationServices.FactoryHolder.viewModelFactory = null;
    }

    private static Intent push(String title, String message, boolean order) {
        Intent push = new Intent("com.app.pepperfry.PUSH");
        push.putExtra("nt", title);
        push.putExtra("nm", message);
        push.putExtra("targetUrl", "https://www.shop.example/furniture-sofas.html");
        push.putExtra("ll", "{\"ca\": " + (order ? 43 : 42) + "}");
        push.putExtra("isOrder", order ? "1" : "0");
        return push;
    }

    /** Goes to the home tab, opens the drawer and taps its "Notifications"; returns the inbox's list. */
    private static RecyclerView openInbox(MainActivity activity) {
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));
        ShellJobsTest.tapText(ShellJobsTest.openDrawer(activity), "Notifications");
        TestSupport.await("inbox", () -> ShellJobsTest.frame(activity) && TestSupport.screen(activity, NotificationListFragment.class) != null);
        return TestSupport.screen(activity, NotificationListFragment.class).getView().findViewById(R.id.notificationRV);
    }

    @Test
    public void orderPushOfSignedInUserShowsInTheInbox() {
        MainActivity activity = TestSupport.startApp();
        AccountJobsTest.openAccount(activity);

        new PFPushMessageReceiver().onReceive(app, push("Order shipped", "Your order is on its way", true));
        RecyclerView inbox = openInbox(activity);

        TestSupport.await("the push's row", () -> AccountJobsTest.drawn(inbox, R.id.nTitle, "Order shipped") != null);
        assertTrue(inbox.getChildCount() > 0);
        // the server's notification of this user (the data file's account_notifications) is listed too
        TestSupport.await("the server's row", () -> AccountJobsTest.drawn(inbox, R.id.nTitle, "Your order is delivered") != null);
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void orderPushOfSignedOutUserIsShownButNotKeptForTheInbox() {
        MainActivity activity = TestSupport.startApp();

        new PFPushMessageReceiver().onReceive(app, push("Sofa sale", "Up to 40% off sofas", false));
        new PFPushMessageReceiver().onReceive(app, push("Order shipped", "Your order is on its way", true));
        RecyclerView inbox = openInbox(activity);

        TestSupport.await("the sale's row", () -> AccountJobsTest.drawn(inbox, R.id.nTitle, "Sofa sale") != null);
        assertEquals(1, inbox.getChildCount());
        assertEquals("Up to 40% off sofas", ((TextView) inbox.getChildAt(0).findViewById(R.id.nMessage)).getText().toString());
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    /** Opens the inbox's row of that title and taps its link ("Click here"), signed in. */
    private static void openLinkOf(MainActivity activity, String title) {
        AccountJobsTest.openAccount(activity);
        RecyclerView inbox = openInbox(activity);
        TestSupport.await("the row", () -> AccountJobsTest.row(inbox, R.id.nTitle, title) != null);
        TestSupport.tap(AccountJobsTest.row(inbox, R.id.nTitle, title));
        TestSupport.await("the notification", () -> TestSupport.screen(activity, NotificationDetailFragment.class) != null);
        ShellJobsTest.tapText(TestSupport.screen(activity, NotificationDetailFragment.class).getView(), "Click here");
    }

    /** The inbox's feedback link of a delivered order opens the feedback dialog, whose rating and comment are kept. */
    @Test
    public void orderFeedbackFromTheInbox() {
        MainActivity activity = TestSupport.startApp();
        openLinkOf(activity, "How did order 100000900 go?");

        TestSupport.await("feedback dialog", () -> TestSupport.screen(activity, FeedbackDialog.class) != null);
        // its Cancel closes it; the link opens it again
        TestSupport.tap(TestSupport.screen(activity, FeedbackDialog.class).getView().findViewById(R.id.cancel_button));
        TestSupport.await("dialog closed", () -> TestSupport.screen(activity, FeedbackDialog.class) == null);
        ShellJobsTest.tapText(TestSupport.screen(activity, NotificationDetailFragment.class).getView(), "Click here");
        TestSupport.await("feedback dialog again", () -> TestSupport.screen(activity, FeedbackDialog.class) != null);
        android.view.View dialog = TestSupport.screen(activity, FeedbackDialog.class).getView();
        TestSupport.tap(dialog.findViewById(R.id.seekbar)); // the middle of the scale
        TestSupport.keys(dialog.findViewById(R.id.feedback_comment), "Came on time");
        ShellJobsTest.tapText(dialog, "Submit");

        // the feedback, rated and with its comment, is taken: the dialog thanks and closes
        TestSupport.await("thanked", () -> "Thank You For Your Feedback".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                && TestSupport.screen(activity, FeedbackDialog.class) == null);
    }

    /**
     * The inbox's WhatsApp link: heading, the mobile, Send OTP; the sent code's message, its six boxes in one row (the code
     * reads left to right), Resend (neither shown before the code is sent); the code subscribes: heading, sub-heading,
     * picture, then Continue shopping, which lands on Home.
     */
    @Test
    public void whatsAppUpdatesFromTheInbox() {
        MainActivity activity = TestSupport.startApp();
        openLinkOf(activity, "Order updates on WhatsApp");

        TestSupport.await("the opt-in", () -> TestSupport.screen(activity, WhatsAppOtpFragment.class) != null);
        View page = TestSupport.screen(activity, WhatsAppOtpFragment.class).getView();
        assertEquals("Get your order updates on WhatsApp", VipJobsTest.shown(page.findViewById(R.id.tvHeading)));
        assertTrue(top(page, R.id.tvHeading) < top(page, R.id.etMobileNumber) && top(page, R.id.etMobileNumber) < top(page, R.id.btnSendOTP));
        assertEquals("Confirm your mobile number with an OTP", VipJobsTest.shown(page.findViewById(R.id.tvTermsConditions)));
        assertEquals("+91", VipJobsTest.shown(page.findViewById(R.id.tvCountryCode)));
        assertTrue(top(page, R.id.tvHeading) < top(page, R.id.tvTermsConditions) && top(page, R.id.tvTermsConditions) < top(page, R.id.etMobileNumber)
                && AddressJobsTest.onScreen(page.findViewById(R.id.tvCountryCode))[0] < AddressJobsTest.onScreen(page.findViewById(R.id.etMobileNumber))[0]
                && AccountJobsTest.top(page.findViewById(R.id.tvCountryCode)) + page.findViewById(R.id.tvCountryCode).getHeight() > top(page, R.id.etMobileNumber));
        // no code boxes nor Resend before the code is sent
        assertFalse(page.findViewById(R.id.edtOne).isShown() || page.findViewById(R.id.tvResendOTPMobile).isShown());
        TestSupport.tap(page.findViewById(R.id.btnSendOTP));
        TestSupport.await("code sent", () -> "OTP sent to 9800000001".contentEquals(((TextView) page.findViewById(R.id.tvSuccessErrorMessage)).getText()));

        TestSupport.keys(page.findViewById(R.id.edtOne), "24681");
        int[] boxes = {R.id.edtOne, R.id.edtTwo, R.id.edtThree, R.id.edtFour, R.id.edtFive};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals("24681".substring(i, i + 1), VipJobsTest.shown(page.findViewById(boxes[i])));
            assertEquals(top(page, R.id.edtOne), top(page, boxes[i]));
            assertTrue(i == 0 || AddressJobsTest.onScreen(page.findViewById(boxes[i - 1]))[0] < AddressJobsTest.onScreen(page.findViewById(boxes[i]))[0]);
        }
        assertTrue(page.findViewById(R.id.tvResendOTPMobile).isShown() && top(page, R.id.tvSuccessErrorMessage) < top(page, R.id.edtOne) && top(page, R.id.edtOne) < top(page, R.id.tvResendOTPMobile));
        TestSupport.keys(page.findViewById(R.id.edtSix), "0");

        TestSupport.await("subscribed", () -> TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class) != null
                && TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class).getView() != null);
        View done = TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class).getView();
        TestSupport.await("its words", () -> "You are subscribed".contentEquals(((TextView) done.findViewById(R.id.tvHeading)).getText()));
        assertEquals("Continue shopping", VipJobsTest.shown(done.findViewById(R.id.btnStartShopping)));
        assertTrue(top(done, R.id.tvHeading) < top(done, R.id.tvSubHeading) && top(done, R.id.tvSubHeading) < top(done, R.id.ivWhatsAppOptin)
                && top(done, R.id.ivWhatsAppOptin) <= top(done, R.id.btnStartShopping));
        // Continue shopping lands on Home, in the app
        TestSupport.tap(done.findViewById(R.id.btnStartShopping));
        TestSupport.await("home", () -> TestSupport.screen(activity, WhatsAppOptInSuccessFragment.class) == null
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment instanceof HomeRdFragment
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
    }

    private static int top(View page, int id) {
        return AccountJobsTest.top(page.findViewById(id));
    }

    /**
     * The inbox's tracking link of an order opens its tracking details; an item's View details shows its timeline, whose
     * reached milestones tell their details in the app (a dialog: the milestone, its day and what the order's line says of it,
     * no browser); a touch on one not reached does nothing.
     */
    @Test
    public void orderTrackingDetailsFromTheInbox() throws Exception {
        MainActivity activity = TestSupport.startApp();
        openLinkOf(activity, "Where order 100000900 went");

        RecyclerView delivered = openTimeline(activity, "Single Bed");
        android.view.View item = TestSupport.screen(activity, TrackOrderItemFragment.class).getView();
        assertEquals("Single Bed", ((TextView) item.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("Order placed | DAY | View details | \nPayment received | DAY | View details | \nShipped | DAY | View details | \n"
                + "Delivered | DAY | View details | \n", days(delivered));
        ShellJobsTest.tapText(delivered.getChildAt(0), "View details");
        assertEquals("Order placed | DAY | Order 100000900, Single Bed | TIME | \n", milestone(activity, "100000900"));
        for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) assertEquals(null, opened.getData()); // no browser
        TestSupport.tap(TestSupport.screen(activity, MilestoneDialogFragment.class).getView().findViewById(R.id.ivClose));
        TestSupport.await("details closed", () -> TestSupport.screen(activity, MilestoneDialogFragment.class) == null);

        // an order placed today, told by a push: shipped and delivered are not reached yet
        String orderId = com.app.pepperfry.your_orders.OrderFixture.place(backend.server, "2002", true);
        Intent push = push("Where order " + orderId + " is", "Its tracking details", true);
        push.putExtra("targetUrl", "https://www.shop.example/track-order?order_id=" + orderId + "&mobile_no=9800000001&tag=track_order_details");
        new PFPushMessageReceiver().onReceive(app, push);
        openLinkOf(activity, "Where order " + orderId + " is");
        RecyclerView timeline = openTimeline(activity, "Order ID: " + orderId);
        String rows = "Order placed | DAY | View details | \nPayment received | DAY | View details | \nShipped | \nDelivered | \n";
        assertEquals(rows, days(timeline));
        View shipped = timeline.getChildAt(2).findViewById(R.id.trackTimelineLayoutRight).findViewById(R.id.tvTrackTimelineViewStatus);
        assertTrue(shipped.isShown());
        TestSupport.tap(shipped);
        TestSupport.idle(500);
        assertTrue(TestSupport.screen(activity, TrackOrderItemFragment.class).isResumed());
        assertEquals(rows, days(timeline));
        for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) assertEquals(null, opened.getData()); // no link
        // this order's details are its own, not those shown before
        ShellJobsTest.tapText(timeline.getChildAt(1), "View details");
        assertEquals("Payment received | DAY | Order " + orderId + ", Single Bed | TIME | \n", milestone(activity, orderId));
    }

    /** The rows of a milestone's details dialog once it tells of this order, each day read as DAY and time as TIME. */
    private static String milestone(MainActivity activity, String orderId) {
        TestSupport.await("its details", () -> TestSupport.screen(activity, MilestoneDialogFragment.class) != null
                && ShellJobsTest.withText(TestSupport.screen(activity, MilestoneDialogFragment.class).getView(), "Order " + orderId + ", Single Bed") != null);
        return days(TestSupport.screen(activity, MilestoneDialogFragment.class).getView().findViewById(R.id.rvMilestones))
                .replaceAll("\\d{1,2}:\\d{2} [AP]M", "TIME");
    }

    /** The tracking details showing these words: its View details opens the item's timeline of four milestones. */
    private static RecyclerView openTimeline(MainActivity activity, String words) {
        TestSupport.await("tracking details", () -> TestSupport.screen(activity, TrackOrderDetailsFragment.class) != null
                && ShellJobsTest.withText(TestSupport.screen(activity, TrackOrderDetailsFragment.class).getView(), words) != null
                && ShellJobsTest.withText(TestSupport.screen(activity, TrackOrderDetailsFragment.class).getView(), "Single Bed") != null);
        ShellJobsTest.tapText(TestSupport.screen(activity, TrackOrderDetailsFragment.class).getView(), "View details");
        TestSupport.await("the item's timeline", () -> TestSupport.screen(activity, TrackOrderItemFragment.class) != null
                && TestSupport.screen(activity, TrackOrderItemFragment.class).isResumed()
                && ((RecyclerView) TestSupport.screen(activity, TrackOrderItemFragment.class).getView().findViewById(R.id.rvTyoDetails))
                        .getChildCount() == 4);
        return TestSupport.screen(activity, TrackOrderItemFragment.class).getView().findViewById(R.id.rvTyoDetails);
    }

    /** The timeline's rows as drawn, each day read as DAY. */
    private static String days(RecyclerView timeline) {
        return com.app.pepperfry.cart.CartJobsTest.rows(timeline).replaceAll("\\d{1,2} [A-Z][a-z]{2} \\d{4}", "DAY");
    }
}
