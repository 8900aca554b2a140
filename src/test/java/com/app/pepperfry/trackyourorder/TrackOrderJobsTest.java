package com.app.pepperfry.trackyourorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.trackyourorder.guestform.TrackOrderFormFragment;
import com.app.pepperfry.user.AccountJobsTest;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.your_orders.OrderFixture;
import com.app.pepperfry.your_orders.OrdersJobsTest;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.MilestoneStatusDialogFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An item's Track in My Orders shows its tracking page and timeline. The drawer's "Track
 * Order" opens the guest form, which finds an order, delivered or ongoing, by id and mobile (signed out or signed in),
 * and its item's Track shows its timeline; a mobile number that is not one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class TrackOrderJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void itemTrackShowsItsTimeline() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002", true);
        MainActivity activity = TestSupport.startApp();
        YourOrderRdFragment page = OrdersJobsTest.openMyOrders(activity);
        TestSupport.await("item rows", () -> OrdersJobsTest.items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList)
                .getChildCount() > 0);

        TestSupport.tap(OrdersJobsTest.items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList).getChildAt(0)
                .findViewById(R.id.tvTrackOrder));

        TestSupport.await("timeline", () -> TestSupport.screen(activity, TrackOrderFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, TrackOrderFragment.class).getView()
                        .findViewById(R.id.rvTrackOrderStatus)).getChildCount() == 4);
        View tracking = TestSupport.screen(activity, TrackOrderFragment.class).getView();
        assertEquals(orderId, ((TextView) tracking.findViewById(R.id.tvOrderNumber)).getText().toString());
        assertEquals("Single Bed", ((TextView) tracking.findViewById(R.id.tvProductHeading)).getText().toString());
        // the day the order was placed (today) and the product's brand
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ROOT).format(java.time.LocalDate
                .now(java.time.ZoneId.of("Asia/Kolkata"))), ((TextView) tracking.findViewById(R.id.tvOrderPlaceDate)).getText().toString());
        assertEquals("Sleepwell", ((TextView) tracking.findViewById(R.id.tvProductBrand)).getText().toString());
        // the page reads heading, order number, date, brand, product, delivery, milestones, address, Cancel order, one under the other
        int[] order = {R.id.tv_heading, R.id.tvOrderNumber, R.id.tvOrderPlaceDate, R.id.tvProductBrand, R.id.tvProductHeading,
                R.id.tvDeliveryDate, R.id.rvTrackOrderStatus, R.id.tvShippingAddress, R.id.tvCancelOrder};
        for (int i = 1; i < order.length; i++) OrdersJobsTest.above(tracking.findViewById(order[i - 1]), tracking.findViewById(order[i]));
        // each milestone with the day it was reached (placed and paid on delivery today), the reached ones with their details
        RecyclerView timeline = tracking.findViewById(R.id.rvTrackOrderStatus);
        assertEquals("Order placed | DAY | View details | \nPayment received | DAY | View details | \nShipped | \nDelivered | \n",
                com.app.pepperfry.cart.CartJobsTest.rows(timeline).replaceAll("\\d{1,2} [A-Z][a-z]{2} \\d{4}", "DAY"));
        for (int i = 0; i < 4; i++) assertEquals(i < 2, timeline.getChildAt(i).findViewById(R.id.tvViewStatus).isShown());
        ShellJobsTest.tapText(timeline.getChildAt(0), "View details");
        TestSupport.await("the milestone's details", () -> TestSupport.screen(activity, MilestoneStatusDialogFragment.class) != null
                && ShellJobsTest.withText(TestSupport.screen(activity, MilestoneStatusDialogFragment.class).getView(),
                        "Order placed - Order " + orderId + ", Single Bed") != null);
        // the dialog takes the screen's width, as the app's other dialogs do: its words read whole, each on one line
        View details = TestSupport.screen(activity, MilestoneStatusDialogFragment.class).getView();
        assertTrue(details.getWidth() > activity.getWindow().getDecorView().getWidth() * 3 / 4);
        assertEquals(1, ((TextView) ShellJobsTest.withText(details, "Order placed")).getLineCount());
        assertEquals(1, ((TextView) ShellJobsTest.withText(details, "Order placed - Order " + orderId + ", Single Bed")).getLineCount());
    }

    /** Opens the drawer from the home toolbar and taps its "Track Order" (at the top of the drawer's menu). */
    private static TrackOrderFormFragment openTrackForm(MainActivity activity) {
        View drawer = ShellJobsTest.openDrawer(activity);
        ((RecyclerView) drawer.findViewById(R.id.rv_left)).scrollToPosition(0);
        TestSupport.await("Track Order", () -> ShellJobsTest.frame(activity) && ShellJobsTest.withText(drawer, "Track Order") != null);
        ShellJobsTest.tapText(drawer, "Track Order");
        TestSupport.await("track form", () -> ShellJobsTest.frame(activity) && TestSupport.screen(activity, TrackOrderFormFragment.class) != null);
        return TestSupport.screen(activity, TrackOrderFormFragment.class);
    }

    /** Types the order id and mobile into the form and taps "Track my order". */
    private static void track(View form, String orderId, String mobile) {
        TestSupport.retype(form.findViewById(R.id.edtOrderId), orderId); // a form come back to holds what was typed before
        TestSupport.retype(form.findViewById(R.id.edtMobileNumber), mobile);
        ShellJobsTest.tapText(form, "Track my order");
    }

    /** The order shown by the guest's order page: its number, once its row is drawn. */
    private static String shownOrder(MainActivity activity) {
        TestSupport.await("the order", () -> TestSupport.screen(activity, GuestTyoDetailsFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, GuestTyoDetailsFragment.class).getView()
                        .findViewById(R.id.rvOngoingOrderList)).getChildCount() == 1);
        return ((TextView) OrdersJobsTest.own(TestSupport.screen(activity, GuestTyoDetailsFragment.class), R.id.rvOngoingOrderList, 0,
                R.id.tvOrderItemHeading)).getText().toString();
    }

    @Test
    public void guestFindsTheirOrderFromTheDrawersTrackOrder() throws Exception {
        String orderId = OrderFixture.place(backend.server, "3002", true); // paid on delivery: an unpaid one's Track is greyed
        ShellJobsTest.offeredSignUpLately(); // the typing takes a user's time: home's offer, 5 s on, would come over the form
        MainActivity activity = TestSupport.startApp();
        View form = openTrackForm(activity).getView();
        OrdersJobsTest.above(form.findViewById(R.id.ibCancelIcon), form.findViewById(R.id.tilOrderId)); // its close comes first, at the top

        // a mobile the order does not ship to: the refusal is told on the form
        track(form, orderId, "9800000002");
        TestSupport.await("refused", () -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null
                && ("no order " + orderId + " for that mobile number").equals(((TextView) activity.getWindow().getDecorView()
                        .findViewById(R.id.snackbar_text)).getText().toString()));
        TestSupport.await("the form again", () -> TestSupport.screen(activity, GuestTyoDetailsFragment.class) == null
                && TestSupport.screen(activity, TrackOrderFormFragment.class).isResumed());

        // the data file's delivered order is found as well; back on the form, the ongoing one
        track(TestSupport.screen(activity, TrackOrderFormFragment.class).getView(), "100000900", "9800000001");
        assertEquals("100000900", shownOrder(activity));
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("the form again", () -> TestSupport.screen(activity, GuestTyoDetailsFragment.class) == null
                && TestSupport.screen(activity, TrackOrderFormFragment.class).isResumed());
        track(TestSupport.screen(activity, TrackOrderFormFragment.class).getView(), orderId, "9800000001");
        assertEquals(orderId, shownOrder(activity));
        // the guest's item offers tracking, not a cancel (that needs the signed-in orders page); Track shows its timeline
        View item = OrdersJobsTest.items(TestSupport.screen(activity, GuestTyoDetailsFragment.class), R.id.rvOngoingOrderList, 0,
                R.id.rvOngoingSubOrderList).getChildAt(0);
        assertFalse(item.findViewById(R.id.tvCancelOrder).isShown());
        TestSupport.tap(item.findViewById(R.id.tvTrackOrder));
        TestSupport.await("timeline", () -> TestSupport.screen(activity, TrackOrderFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, TrackOrderFragment.class).getView()
                        .findViewById(R.id.rvTrackOrderStatus)).getChildCount() == 4);
        assertEquals(orderId, ((TextView) TestSupport.screen(activity, TrackOrderFragment.class).getView()
                .findViewById(R.id.tvOrderNumber)).getText().toString());
    }

    /** A signed-in user (who had signed out once before) tracks an order from the drawer's form too. */
    @Test
    public void signedInUserTracksFromTheDrawersTrackOrder() throws Exception {
        String orderId = OrderFixture.place(backend.server, "3002");
        ShellJobsTest.offeredSignUpLately();
        MainActivity activity = TestSupport.startApp();
        AccountJobsTest.openAccount(activity);
        RecyclerView rows = TestSupport.screen(activity, com.app.pepperfry.user.account.ui.ProfileFragment.class).getView().findViewById(R.id.rv_account);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestSupport.await("footer", () -> AccountJobsTest.drawn(rows, R.id.tvLogoutTitle, "Logout") != null);
        TestSupport.tap(AccountJobsTest.drawn(rows, R.id.tvLogoutTitle, "Logout"));
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);
        AccountJobsTest.openAccount(activity);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));

        View form = openTrackForm(activity).getView();
        // the form says what each field takes, and its button what it does
        assertEquals("Order ID", String.valueOf(((TextInputLayout) form.findViewById(R.id.tilOrderId)).getHint()));
        assertEquals("Enter mobile number", String.valueOf(((TextInputLayout) form.findViewById(R.id.tilMobileNumber)).getHint()));
        track(form, orderId, "9800000001");

        assertEquals(orderId, shownOrder(activity));
    }

    @Test
    public void trackFormRefusesAMobileThatIsNotOne() {
        MainActivity activity = TestSupport.startApp();
        View form = openTrackForm(activity).getView();

        track(form, "100000001", "98000");

        TestSupport.idle(300);
        assertEquals(activity.getString(R.string.enter_valid_mobile),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.tilMobileNumber)).getError()));
        assertNull(TestSupport.screen(activity, GuestTyoDetailsFragment.class));
    }
}
