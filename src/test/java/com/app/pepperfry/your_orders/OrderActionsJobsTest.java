package com.app.pepperfry.your_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.trackyourorder.guestform.TrackOrderFormFragment;
import com.app.pepperfry.your_orders.models.CancelOrderData;
import com.app.pepperfry.your_orders.models.OrderItem2;
import com.app.pepperfry.your_orders.views.FeedbackDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.InitiateReturnFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.ReturnReasonSelectedListener;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;
import com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * ORD-06 order again, ORD-02 an order item's tracking page, ORD-08 a guest's order found by the track form,
 * ORD-09 the order feedback dialog, ORD-05 a return request (refused for an item not delivered yet: the stand-in's
 * orders are never delivered).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class OrderActionsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void orderAgainPutsTheOrderInTheCart() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        OrderRdBottomSheet sheet = new OrderRdBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable("order_detail", new OrderItem2(null, orderId, orderId, null, null, null, null, null, null, null,
                null, null, null, null, null));
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "order");
        TestSupport.await("sheet", () -> sheet.getView() != null);

        sheet.getView().findViewById(R.id.tvOrderAgain).performClick();

        TestSupport.await("cart", () -> TestSupport.screen(activity, CartFragment.class) != null);
        assertEquals("order again", TestSupport.screen(activity, CartFragment.class).getArguments().getString("event_source"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void orderItemTrackingShowsItsOrderAndSteps() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        Bundle args = new Bundle();
        args.putParcelable("order_cancel_data", new CancelOrderData(orderId, "1", null, null, null));

        TestSupport.open(activity, "track_order_status", args);

        TestSupport.await("tracking", () -> TestSupport.screen(activity, TrackOrderFragment.class) != null
                && orderId.equals(((TextView) TestSupport.screen(activity, TrackOrderFragment.class).getView()
                        .findViewById(R.id.tvOrderNumber)).getText().toString()));
        android.view.View page = TestSupport.screen(activity, TrackOrderFragment.class).getView();
        assertEquals("Single Bed", ((TextView) page.findViewById(R.id.tvProductHeading)).getText().toString());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rvTrackOrderStatus)).getAdapter().getItemCount());
    }

    @Test
    public void guestFindsTheirOrderWithTheTrackForm() throws Exception {
        String orderId = OrderFixture.place(backend.server, "3002");
        MainActivity activity = TestSupport.startApp();
        Navigator2.getInstance().replaceFragment(new TrackOrderFormFragment(), true);
        TestSupport.await("form", () -> TestSupport.screen(activity, TrackOrderFormFragment.class) != null);
        android.view.View form = TestSupport.screen(activity, TrackOrderFormFragment.class).getView();

        ((EditText) form.findViewById(R.id.edtOrderId)).setText(orderId);
        ((EditText) form.findViewById(R.id.edtMobileNumber)).setText("9800000001");
        form.findViewById(R.id.btnTrackOrder).performClick();

        TestSupport.await("guest order", () -> TestSupport.screen(activity, GuestTyoDetailsFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, GuestTyoDetailsFragment.class).getView()
                        .findViewById(R.id.rvOngoingOrderList)).getAdapter() != null
                && ((RecyclerView) TestSupport.screen(activity, GuestTyoDetailsFragment.class).getView()
                        .findViewById(R.id.rvOngoingOrderList)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void orderFeedbackIsSentAndThanked() {
        MainActivity activity = TestSupport.startApp();
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.show(activity.getSupportFragmentManager(), "feedback");
        TestSupport.await("dialog", () -> dialog.getView() != null);

        dialog.seekBar.setProgress(0);
        dialog.feedbackSubmit.performClick();
        assertEquals(activity.getString(R.string.kindly_rate_the_feedback), ShadowToast.getTextOfLatestToast());

        dialog.seekBar.setProgress(9);
        dialog.feedbackComment.setText("Came on time");
        dialog.feedbackSubmit.performClick();

        TestSupport.await("thanked", () -> "Thank You For Your Feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void returnOfAnItemNotDeliveredIsRefused() throws Exception {
        OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        TestSupport.open(activity, "my_orders", null);
        TestSupport.await("orders", () -> TestSupport.screen(activity, YourOrderRdFragment.class) != null
                && TestSupport.screen(activity, YourOrderRdFragment.class).getOrderViewModel().getOrders().getValue() != null);
        YourOrderRdFragment orders = TestSupport.screen(activity, YourOrderRdFragment.class);
        orders.onReturnItem(orders.getOrderViewModel().getOrders().getValue().getOngoingOrders().getOrderData().get(0).getItems().get(0));
        TestSupport.await("return reasons", () -> TestSupport.screen(activity, InitiateReturnFragment.class) != null
                && TestSupport.screen(activity, InitiateReturnFragment.class).getViewModel().getReturnReasons().getValue() != null);
        InitiateReturnFragment form = TestSupport.screen(activity, InitiateReturnFragment.class);

        new ReturnReasonSelectedListener(form, form.getViewModel().getReturnReasons().getValue()).onItemClick(null, null, 1, 1);
        ((EditText) form.getView().findViewById(R.id.etReturnComment)).setText("The colour is not the one shown");
        form.getView().findViewById(R.id.btnReturnSubmit).performClick();

        TestSupport.await("refusal", () -> form.getViewModel().getError().getValue() != null);
        org.junit.Assert.assertTrue(form.getViewModel().getError().getValue().getMessage().startsWith("HTTP 422"));
    }
}
