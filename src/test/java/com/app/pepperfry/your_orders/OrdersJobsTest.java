package com.app.pepperfry.your_orders;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.PendingOrderCancelDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ORD-01/03/04: My Orders (tag my_orders) lists the orders placed, an unpaid one under Ongoing; an unpaid order is cancelled;
 * an item is cancelled with a reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void placedOrderIsListedAsOngoing() throws Exception {
        OrderFixture.place(backend.server, "2002");
        OrderFixture.place(backend.server, "3002");
        MainActivity activity = TestSupport.startApp();

        TestSupport.open(activity, "my_orders", null);
        TestSupport.await("orders", () -> TestSupport.screen(activity, YourOrderRdFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, YourOrderRdFragment.class).getView().findViewById(R.id.rvOngoingOrders))
                        .getAdapter().getItemCount() == 2);
        View page = TestSupport.screen(activity, YourOrderRdFragment.class).getView();
        assertEquals("Ongoing", ((TextView) page.findViewById(R.id.tvOngoingOrderHeader)).getText().toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rvPastOrders)).getAdapter().getItemCount());
    }

    private static int count(Fragment page, int list) {
        return ((RecyclerView) page.getView().findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void unpaidOrderIsCancelledAndMovesToPast() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        TestSupport.open(activity, "my_orders", null);
        TestSupport.await("orders", () -> TestSupport.screen(activity, YourOrderRdFragment.class) != null
                && count(TestSupport.screen(activity, YourOrderRdFragment.class), R.id.rvOngoingOrders) == 1);
        YourOrderRdFragment orders = TestSupport.screen(activity, YourOrderRdFragment.class);

        orders.onCancelOrder(orderId);
        TestSupport.await("cancel dialog", () -> orders.getChildFragmentManager().findFragmentByTag("pending_order_cancel") != null
                && orders.getChildFragmentManager().findFragmentByTag("pending_order_cancel").getView() != null);
        ((PendingOrderCancelDialog) orders.getChildFragmentManager().findFragmentByTag("pending_order_cancel"))
                .getView().findViewById(R.id.tvCancelPendingYes).performClick();

        TestSupport.await("cancelled order under Past", () -> TestSupport.screen(activity, OrderDetailsFragment.class) != null
                && count(TestSupport.screen(activity, OrderDetailsFragment.class), R.id.rvPastOrders) == 1);
        assertEquals(0, count(TestSupport.screen(activity, OrderDetailsFragment.class), R.id.rvOngoingOrders));
    }

    @Test
    public void itemIsCancelledWithReason() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel vm = com.app.pepperfry.your_orders.your_order_rd
                .OrderViewModelFactory.INSTANCE.get().create(com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel.class);

        vm.cancelItem(new com.app.pepperfry.your_orders.models.CancelItemRequest(orderId, "1", "1", "source"));
        TestSupport.await("item cancelled", () -> vm.getCancelItem().getValue() != null);
        assertEquals("The item is cancelled", vm.getCancelItem().getValue().getMessage());

        vm.loadOrders(true, new java.util.HashMap<>());
        TestSupport.await("orders", () -> vm.getOrders().getValue() != null);
        assertEquals(1, vm.getOrders().getValue().getPastOrders().getOrderData().size());
    }
}
