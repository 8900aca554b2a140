package com.app.pepperfry.checkoutNew;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order status page that cash on delivery ends on. (Its cancelled form opens only for a UPI SDK
 * answer, which no gateway here gives.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class OrderStatusJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** A Single Bed ordered from the cart, paid on delivery: the status page once it says the order is placed. */
    private View placed() throws Exception {
        com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment payment = PaymentJobsTest.toPayment(backend, "400001");
        activity = (MainActivity) payment.requireActivity();
        View page = PaymentJobsTest.cashOnDelivery(payment).requireView();
        TestSupport.await("order placed", () -> "Order placed".equals(((TextView) page.findViewById(R.id.tvHeader)).getText().toString()));
        return page;
    }

    private MainActivity activity;

    /** The drawn row of the order's item. */
    private static View itemRow(View page) {
        RecyclerView items = page.findViewById(R.id.rvCartItems);
        TestSupport.await("item row", () -> items.getChildCount() == 1);
        return items.getChildAt(0);
    }

    /** Cart, address step, cash on delivery: the status page confirms the order and lists its item. */
    @Test
    public void cashOnDelivery_confirmedWithItsItem() throws Exception {
        View row = itemRow(placed());
        assertEquals("Single Bed | Not shipped yet | Track item | QUANTITY: 1 | ", CartJobsTest.rows((RecyclerView) row.getParent()).trim() + " ");
    }

    /** The item row's Track item opens the item's tracking. */
    @Test
    public void trackItem_opensItsTracking() throws Exception {
        View page = placed();
        TestSupport.tap(itemRow(page).findViewById(R.id.tvTrackOrder));
        PaymentJobsTest.await(activity, com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment.class);
    }

    /** Ticking WhatsApp updates on the confirmation opts in; the box stays ticked and locked. */
    @Test
    public void whatsAppOptIn_onConfirmationIsSaved() throws Exception {
        View page = placed();
        CheckBox box = page.findViewById(R.id.cbWhatsApp);
        TestSupport.await("opt-in offered", () -> box.isShown());
        assertEquals("Get order updates on WhatsApp", box.getText().toString());
        TestSupport.tap(box);
        TestSupport.await("opted in", () -> !box.isEnabled());
        assertEquals(true, box.isChecked());
    }
}
