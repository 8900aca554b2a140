package com.app.pepperfry.your_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.AccountJobsTest;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.CancelDialogFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.PendingOrderCancelDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My Orders (the account page's menu) lists each order once, with its number: the ongoing ones with their items,
 * the data file's delivered order under Past; an item is cancelled with a reason from its page (the order is then
 * a past one); an unpaid order is cancelled from its row; its Retry opens the payment page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class OrdersJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Signs in from the My Account tab and taps its "My Orders" row; returns the orders page once it shows rows. */
    public static YourOrderRdFragment openMyOrders(MainActivity activity) {
        RecyclerView menu = AccountJobsTest.openAccount(activity).getView().findViewById(R.id.rv_account);
        TestSupport.tap(AccountJobsTest.row(menu, R.id.tvTitle, "My Orders"));
        TestSupport.await("orders", () -> TestSupport.screen(activity, YourOrderRdFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, YourOrderRdFragment.class).getView()
                        .findViewById(R.id.rvPastOrders)).getChildCount() > 0);
        return TestSupport.screen(activity, YourOrderRdFragment.class);
    }

    /** The laid-out item rows of the order rows of a list (each order row's own list of items). */
    public static RecyclerView items(Fragment page, int orders, int position, int itemList) {
        RecyclerView list = page.getView().findViewById(orders);
        return list.getChildAt(position).findViewById(itemList);
    }

    /** The order row's own view with that id (not one of its items' views of the same id). */
    public static View own(Fragment page, int orders, int position, int id) {
        ViewGroup row = (ViewGroup) ((RecyclerView) page.getView().findViewById(orders)).getChildAt(position);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getId() == id) return row.getChildAt(i);
        }
        return null;
    }

    /** Taps a drop-down, then that choice of the list its pop-up draws. */
    public static void pick(com.app.pepperfry.common.view.widgets.MaterialSpinner spinner, int choice) {
        TestSupport.tap(spinner);
        android.widget.ListPopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(spinner, "mPopup");
        TestSupport.await("the choices", () -> popup.getListView() != null && popup.getListView().getChildCount() > choice);
        android.widget.ListView choices = popup.getListView();
        TestSupport.tap(choices.getChildAt(choice));
        TestSupport.await("the list closed", () -> { // it fades out as frames pass
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return !choices.isShown();
        });
    }

    /** Asserts that a shown view is drawn wholly above another, by their places on the screen. */
    public static void above(View upper, View lower) {
        int[] a = new int[2], b = new int[2];
        upper.getLocationOnScreen(a);
        lower.getLocationOnScreen(b);
        assertTrue(upper.isShown() && upper.getHeight() > 0 && a[1] + upper.getHeight() <= b[1]);
    }

    /** The text of a shown text view. */
    static String text(View view) {
        assertTrue("not shown", view.isShown());
        return ((TextView) view).getText().toString();
    }

    @Test
    public void itemIsCancelledWithAReason() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002", true);
        MainActivity activity = TestSupport.startApp();
        YourOrderRdFragment page = openMyOrders(activity);
        TestSupport.await("item rows", () -> items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList).getChildCount() > 0);

        TestSupport.tap(items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList).getChildAt(0).findViewById(R.id.tvCancelOrder));
        TestSupport.await("item page", () -> TestSupport.screen(activity, TrackOrderFragment.class) != null
                && TestSupport.screen(activity, TrackOrderFragment.class).getView().findViewById(R.id.tvCancelOrder).isEnabled());
        TestSupport.tap(TestSupport.screen(activity, TrackOrderFragment.class).getView().findViewById(R.id.tvCancelOrder));
        TestSupport.await("cancel dialog", () -> TestSupport.screen(activity, CancelDialogFragment.class) != null);
        View dialog = TestSupport.screen(activity, CancelDialogFragment.class).getView();
        ShellJobsTest.tapText(dialog, "Cancel item"); // no reason picked yet
        assertEquals("Select reason of cancellation", text(dialog.findViewById(R.id.tvError)));
        pick(dialog.findViewById(R.id.msCancelReason), 0);
        assertEquals("No, keep this item", text(dialog.findViewById(R.id.cbConsent)));
        TestSupport.tap(dialog.findViewById(R.id.cbConsent));
        assertEquals("Yes, cancel this item", text(dialog.findViewById(R.id.cbConsent)));
        ShellJobsTest.tapText(dialog, "Cancel item");
        TestSupport.await("dialog closed", () -> TestSupport.screen(activity, CancelDialogFragment.class) == null);
        assertEquals("The item is cancelled", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // back to the account page, My Orders again: the order, its one item cancelled, is a past one
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.back(activity.getWindow().getDecorView());
        YourOrderRdFragment again = openMyOrders(activity);
        TestSupport.await("past rows", () -> ((RecyclerView) again.getView().findViewById(R.id.rvPastOrders)).getChildCount() == 2);
        assertEquals("Order " + orderId + " | 1 item", text(own(again, R.id.rvPastOrders, 0, R.id.tvOrderItemHeading)));
        assertEquals("Cancelled", text(own(again, R.id.rvPastOrders, 0, R.id.tvOrderStatus)));
    }

    /** Each order in one list with its number; an ongoing item's Track and Cancel and the unpaid order's Cancel read so. */
    @Test
    public void eachOrderIsListedOnceWithItsNumber() throws Exception {
        String paid = OrderFixture.place(backend.server, "2002", true);
        String unpaid = OrderFixture.place(backend.server, "3002");
        MainActivity activity = TestSupport.startApp();

        YourOrderRdFragment page = openMyOrders(activity);

        RecyclerView ongoing = page.getView().findViewById(R.id.rvOngoingOrders);
        RecyclerView past = page.getView().findViewById(R.id.rvPastOrders);
        TestSupport.await("order rows", () -> ongoing.getChildCount() == 2 && past.getChildCount() == 1
                && items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList).getChildCount() == 1
                && items(page, R.id.rvOngoingOrders, 1, R.id.rvOngoingSubOrderList).getChildCount() == 1);
        assertEquals("Ongoing", text(page.getView().findViewById(R.id.tvOngoingOrderHeader)));
        // the newest first: the unpaid order, then the one paid on delivery with its item
        assertEquals(unpaid, text(own(page, R.id.rvOngoingOrders, 0, R.id.tvOrderItemHeading)));
        assertEquals("Cancel order", text(own(page, R.id.rvOngoingOrders, 0, R.id.tvCancelOrder)));
        assertEquals(paid, text(own(page, R.id.rvOngoingOrders, 1, R.id.tvOrderItemHeading)));
        View item = items(page, R.id.rvOngoingOrders, 1, R.id.rvOngoingSubOrderList).getChildAt(0);
        assertEquals("Single Bed", text(item.findViewById(R.id.tvProductHeading)));
        assertEquals("Track item", text(item.findViewById(R.id.tvTrackOrder)));
        assertEquals("Cancel order", text(item.findViewById(R.id.tvCancelOrder)));
        // each row reads its number, then its items; an item its name, then its price and buttons
        above(own(page, R.id.rvOngoingOrders, 1, R.id.tvOrderItemHeading), own(page, R.id.rvOngoingOrders, 1, R.id.rvOngoingSubOrderList));
        above(item.findViewById(R.id.tvProductHeading), item.findViewById(R.id.tvPrice));
        above(item.findViewById(R.id.tvPrice), item.findViewById(R.id.tvCancelOrder));
        // Past: the data file's delivered order alone
        assertEquals("Order 100000900 | 1 item", text(own(page, R.id.rvPastOrders, 0, R.id.tvOrderItemHeading)));
        assertEquals("Delivered", text(own(page, R.id.rvPastOrders, 0, R.id.tvOrderStatus))); // its item's state, in words
        View pastItem = items(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList).getChildAt(0);
        assertEquals("Single Bed", text(pastItem.findViewById(R.id.tvProductHeading)));
        above(own(page, R.id.rvPastOrders, 0, R.id.tvOrderItemHeading), own(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList));
        above(pastItem.findViewById(R.id.tvProductHeading), pastItem.findViewById(R.id.tvViewOrderDetails));
        // each item's picture (the unpaid order's too) is an 80 dp square above its name; a touch on the ongoing item's opens its product
        View picture = item.findViewById(R.id.ivProductImage);
        assertTrue(picture.getWidth() == 160 && picture.getHeight() == 160 && pastItem.findViewById(R.id.ivProductImage).getHeight() == 160);
        View unpaidPicture = items(page, R.id.rvOngoingOrders, 0, R.id.rvOngoingSubOrderList).getChildAt(0).findViewById(R.id.ivProductImageR);
        assertTrue(unpaidPicture.isShown() && unpaidPicture.getWidth() == 160 && unpaidPicture.getHeight() == 160);
        above(picture, item.findViewById(R.id.tvProductHeading));
        TestSupport.tap(picture);
        assertEquals("Single Bed,", productPageName(activity));

        // back in My Orders, a touch on the past item's picture opens its product as well
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("My Orders again", () -> page.isResumed() && items(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList).getChildCount() == 1);
        TestSupport.tap(items(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList).getChildAt(0).findViewById(R.id.ivProductImage));
        assertEquals("Single Bed,", productPageName(activity));
    }

    /** The product page a touch opened, once loaded: its name as drawn. */
    private static String productPageName(MainActivity activity) {
        TestSupport.await("product page", () -> com.app.pepperfry.vip.VipJobsTest.top(activity) instanceof VipProductFragment
                && ((VipProductFragment) com.app.pepperfry.vip.VipJobsTest.top(activity)).getProductDetails() != null);
        VipProductFragment product = (VipProductFragment) com.app.pepperfry.vip.VipJobsTest.top(activity);
        return com.app.pepperfry.vip.VipJobsTest.shown(product.binding.layoutProductInfo.tvProductNameBrand);
    }

    @Test
    public void unpaidOrderIsCancelledFromItsRow() throws Exception {
        OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        YourOrderRdFragment page = openMyOrders(activity);
        TestSupport.await("unpaid row", () -> own(page, R.id.rvOngoingOrders, 0, R.id.tvCancelOrder).isShown());

        TestSupport.tap(own(page, R.id.rvOngoingOrders, 0, R.id.tvCancelOrder));
        TestSupport.await("cancel dialog", () -> page.getChildFragmentManager().findFragmentByTag("pending_order_cancel") != null
                && page.getChildFragmentManager().findFragmentByTag("pending_order_cancel").getView() != null);
        // the dialog asks, its answers and its close say what they are
        View dialog = ((PendingOrderCancelDialog) page.getChildFragmentManager().findFragmentByTag("pending_order_cancel")).getView();
        assertTrue(ShellJobsTest.withText(dialog, "Do you want to cancel this order?").isShown());
        assertEquals("No", text(dialog.findViewById(R.id.tvCancelNo)));
        assertEquals("Yes", text(dialog.findViewById(R.id.tvCancelPendingYes)));
        assertTrue(dialog.findViewById(R.id.ivCancelbtn).getHeight() > 0);
        TestSupport.tap(dialog.findViewById(R.id.tvCancelPendingYes));

        // the orders page again: the cancelled order under Past, with the data file's delivered one
        TestSupport.await("cancelled order under Past", () -> TestSupport.screen(activity, OrderDetailsFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, OrderDetailsFragment.class).getView().findViewById(R.id.rvPastOrders))
                        .getChildCount() == 2);
        assertEquals("Cancelled", text(own(TestSupport.screen(activity, OrderDetailsFragment.class), R.id.rvPastOrders, 0,
                R.id.tvOrderStatus)));
        assertEquals(0, ((RecyclerView) TestSupport.screen(activity, OrderDetailsFragment.class).getView()
                .findViewById(R.id.rvOngoingOrders)).getChildCount());
    }

    /**
     * A new user's card payment ends unpaid (the gateway takes none); back from its status page leaves the
     * checkout, and the order's Retry in My Orders opens its payment page (its back arrow drawn), which the back key leaves
     * for My Orders.
     */
    @Test
    public void retryOfAnUnpaidOrderOpensThePayment() throws Exception {
        CheckoutPaymentFragment checkout = com.app.pepperfry.checkoutNew.PaymentJobsTest.toPayment(backend, "400001");
        MainActivity activity = (MainActivity) checkout.requireActivity();
        RecyclerView options = checkout.requireView().findViewById(R.id.rvPaymentMethods);
        TestSupport.tap(AccountJobsTest.row(options, R.id.tvPaymentTitle, "Credit Card").findViewById(R.id.header));
        TestSupport.idle(100);
        View card = AccountJobsTest.row(options, R.id.tvPaymentTitle, "Credit Card");
        int[] fields = {R.id.etCardNum, R.id.etCardName, R.id.etValidity, R.id.etCardCVV};
        String[] typed = {"4111 1111 1111 1111", "Asha Rao", "12/29", "123"};
        for (int i = 0; i < fields.length; i++) {
            TestSupport.keys(card.findViewById(fields[i]), typed[i]);
        }
        TestSupport.tap(checkout.requireView().findViewById(R.id.tvPlaceOrder));
        // the gateway's pages answer unpaid a second after they open
        android.content.Intent[] gateway = new android.content.Intent[1];
        TestSupport.await("gateway pages", () -> (gateway[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && gateway[0].getComponent() != null && gateway[0].getComponent().getClassName().endsWith("PaymentsActivity"));
        org.robolectric.android.controller.ActivityController<?> pages = org.robolectric.Robolectric
                .buildActivity(com.app.pepperfry.checkout.fragment.PaymentsActivity.class, gateway[0]).setup();
        com.app.pepperfry.cart.CartJobsTest.later(1000);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(gateway[0], org.robolectric.Shadows.shadowOf(pages.get()).getResultCode(),
                org.robolectric.Shadows.shadowOf(pages.get()).getResultIntent());
        pages.pause().stop().destroy();
        com.app.pepperfry.cart.CartJobsTest.later(150); // the status page opens 100 ms after the answer, asks 400 ms later
        TestSupport.await("status page", () -> TestSupport.screen(activity, OrderStatusFragment2.class) != null);
        com.app.pepperfry.cart.CartJobsTest.later(450);
        TestSupport.await("payment not received", () -> ShellJobsTest.withText(activity.getWindow().getDecorView(), "Payment not received") != null);

        // back from the status page leaves the checkout: home, with the bottom bar
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("home", () -> TestSupport.screen(activity, CheckoutPaymentFragment.class) == null
                && TestSupport.screen(activity, HomeRdFragment.class) != null && activity.bottomNavigationBar.isShown());

        YourOrderRdFragment page = openMyOrders(activity);
        TestSupport.await("unpaid row", () -> own(page, R.id.rvOngoingOrders, 0, R.id.tvRetryPayment).isShown());
        TestSupport.tap(own(page, R.id.rvOngoingOrders, 0, R.id.tvRetryPayment));

        // the order's retry page: the payment options and what is left to pay (they load 200 ms after the page shows)
        TestSupport.await("payment page", () -> ShellJobsTest.frame(activity)
                && TestSupport.screen(activity, CheckoutPaymentFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, CheckoutPaymentFragment.class).getView().findViewById(R.id.rvPaymentMethods))
                        .getChildCount() > 0);
        View payment = TestSupport.screen(activity, CheckoutPaymentFragment.class).getView();
        assertTrue(ShellJobsTest.withText(payment, "Net Banking") != null);
        assertEquals("You pay 8,300", ((TextView) payment.findViewById(R.id.tvTotal)).getText().toString());
        // its toolbar draws the back arrow (the toolbar's one image button)
        androidx.appcompat.widget.Toolbar bar = payment.findViewById(R.id.toolbar);
        View arrow = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) arrow = bar.getChildAt(i);
        assertTrue("the back arrow", arrow != null && arrow.isShown() && arrow.getWidth() > 0 && bar.getNavigationIcon() != null);

        // back goes back to My Orders, with the bottom bar
        TestSupport.back(payment);
        TestSupport.await("My Orders again", () -> TestSupport.screen(activity, CheckoutPaymentFragment.class) == null
                && TestSupport.screen(activity, YourOrderRdFragment.class).isResumed() && activity.bottomNavigationBar.isShown());
    }

    /** A card picked on the retry page goes to the gateway, which answers unpaid again, as a first payment's does. */
    @Test
    public void retryPaysByCardAgain() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        YourOrderRdFragment page = openMyOrders(activity);
        TestSupport.await("unpaid row", () -> own(page, R.id.rvOngoingOrders, 0, R.id.tvRetryPayment).isShown());
        // the user first thinks of cancelling it, says No, then pays
        TestSupport.tap(own(page, R.id.rvOngoingOrders, 0, R.id.tvCancelOrder));
        TestSupport.await("cancel dialog", () -> page.getChildFragmentManager().findFragmentByTag("pending_order_cancel") != null
                && page.getChildFragmentManager().findFragmentByTag("pending_order_cancel").getView() != null);
        TestSupport.tap(page.getChildFragmentManager().findFragmentByTag("pending_order_cancel").requireView().findViewById(R.id.tvCancelNo));
        TestSupport.await("dialog closed", () -> page.getChildFragmentManager().findFragmentByTag("pending_order_cancel") == null);
        TestSupport.tap(own(page, R.id.rvOngoingOrders, 0, R.id.tvRetryPayment));
        CheckoutPaymentFragment payment = com.app.pepperfry.checkoutNew.PaymentJobsTest.await(activity, CheckoutPaymentFragment.class);
        com.app.pepperfry.cart.CartJobsTest.later(250); // the options load 200 ms after the page opens
        TestSupport.await("payment options", () -> ((RecyclerView) payment.requireView().findViewById(R.id.rvPaymentMethods)).getChildCount() > 0);
        com.app.pepperfry.checkoutNew.PaymentJobsTest.card(payment);
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        org.robolectric.android.controller.ActivityController<com.app.pepperfry.checkout.fragment.PaymentsActivity> gateway =
                com.app.pepperfry.checkoutNew.PaymentJobsTest.gateway(activity);
        com.app.pepperfry.cart.CartJobsTest.later(1000); // the gateway answers once the payment has run on its pages
        com.app.pepperfry.checkoutNew.PaymentJobsTest.gatewayReturns(activity, gateway);
        com.app.pepperfry.cart.CartJobsTest.later(150); // the status page opens 100 ms after the answer, asks 400 ms later
        TestSupport.await("status page", () -> TestSupport.screen(activity, OrderStatusFragment2.class) != null);
        com.app.pepperfry.cart.CartJobsTest.later(450);
        View status = TestSupport.screen(activity, OrderStatusFragment2.class).requireView();
        TestSupport.await("payment not received", () -> ShellJobsTest.withText(status, "Payment not received") != null);
        assertEquals("Order " + orderId + ": ₹9999 to pay", text(status.findViewById(R.id.tvDisplayMessage)).split("\n")[0]);
    }
}
