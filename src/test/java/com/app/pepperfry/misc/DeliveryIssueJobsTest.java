package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;

import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutAddress.AddressJobsTest;
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Items that cannot be delivered: moved to the wishlist and off the cart, from the address list's View details
 * on an address the cart's dining set can't go to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class DeliveryIssueJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** The cart's dining set (3001) and single bed (2002); the screen opened by View details once 560001 is picked. */
    public static DeliveryIssueFragment openedFromTheAddressList(TestSupport.Backend backend) throws Exception {
        CartJobsTest.seed(backend, "3001", 1);
        CartJobsTest.seed(backend, "2002", 1);
        MainActivity activity = TestSupport.startApp();
        android.view.View details = AddressJobsTest.undeliverablePicked(activity).requireView().findViewById(R.id.tvViewDetails);
        TestSupport.await("view details", details::isShown); // with the address's delivery issue
        TestSupport.tap(details);
        DeliveryIssueFragment screen = AddressJobsTest.await(activity, DeliveryIssueFragment.class);
        TestSupport.await("its items", () -> screen.requireView().findViewById(R.id.tvMoveToWishlst).isShown());
        return screen;
    }

    @Test
    public void undeliverableItemsMoveToTheWishlist() throws Exception {
        DeliveryIssueFragment screen = openedFromTheAddressList(backend);
        MainActivity activity = (MainActivity) screen.requireActivity();
        TestSupport.tap(screen.requireView().findViewById(R.id.tvMoveToWishlst));
        // the flow ends once the wishlist answers, back on the address step; back again, the cart keeps the other item
        TestSupport.await("the move", () -> !screen.isAdded() && com.app.pepperfry.vip.VipJobsTest.top(activity)
                instanceof com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment);
        CartJobsTest.later(250); // the step paints its total 200 ms after it opens
        // its total is the cart's as it now is (the single bed and its shipping, less the wallet), not the one with the dining set
        android.widget.TextView total = TestSupport.screen(activity, com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment.class)
                .requireView().findViewById(R.id.tvGrandTotal);
        TestSupport.await("the new total", () -> total.isShown() && "₹8749".contentEquals(total.getText()));
        TestSupport.back(total);
        TestSupport.await("the cart", () -> com.app.pepperfry.vip.VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        androidx.recyclerview.widget.RecyclerView rows = TestSupport.screen(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class).binding.cartItemsLayout;
        TestSupport.await("its rows", () -> rows.getChildCount() == 1);
        assertEquals(true, CartJobsTest.rows(rows).startsWith("Single Bed | "));
        // and the wishlist shows the dining set
        assertEquals(true, CartJobsTest.rows(com.app.pepperfry.vip.VipJobsTest.openWishlist(activity).requireView()
                .findViewById(R.id.rvWishlist)).startsWith("Teakhouse | Six Seater Dining Set | "));
    }
}
