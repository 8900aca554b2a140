package com.app.pepperfry.checkoutNew;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressListFragment;
import com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Checkout as a user goes: cart, address step (a new address), payment page, order status (ADDR-01, PAY-*). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class PaymentJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    public static <T extends Fragment> T await(MainActivity activity, Class<T> screen) {
        TestSupport.await(screen.getSimpleName(), () -> TestSupport.screen(activity, screen) != null);
        return TestSupport.screen(activity, screen);
    }

    /**
     * Signed in, with an address added under My Addresses, from the cart (one Single Bed) through the address step
     * (the address picked from its list) to the payment page.
     */
    public static CheckoutPaymentFragment toPayment(TestSupport.Backend backend, String pincode) throws Exception {
        CartJobsTest.seed(backend, "2002", 1);
        MainActivity activity = TestSupport.startApp();
        CartJobsTest.signedInCart(activity);
        com.app.pepperfry.checkoutAddress.AddressJobsTest.bookWithOneAddress(activity, pincode);
        CartFragment cart = CartJobsTest.openCart(activity);
        cart.binding.bottomBar.clProceedToPay.performClick();
        CheckoutAddressFragment step = await(activity, CheckoutAddressFragment.class);
        TestSupport.await("address page loaded", () -> step.getViewModel6().billingAddressLiveData.getValue() != null);
        step.requireView().findViewById(R.id.tvShipmentAdd).performClick();
        AddressListFragment list = await(activity, AddressListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rvListAddress);
        TestSupport.await("address row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.clMain).performClick();
        list.requireView().findViewById(R.id.tvContinue).performClick();
        TestSupport.idle(500);
        activity.onBackPressed();
        TestSupport.await("address shown", () -> TestSupport.screen(activity, CheckoutAddressFragment.class) != null
                && ((TextView) TestSupport.screen(activity, CheckoutAddressFragment.class).requireView().findViewById(R.id.tvShipmentAdd))
                        .getText().toString().contains("Asha Rao"));
        TestSupport.screen(activity, CheckoutAddressFragment.class).requireView().findViewById(R.id.tvPlaceOrder).performClick();
        CheckoutPaymentFragment payment = await(activity, CheckoutPaymentFragment.class);
        CartJobsTest.later(250); // the options load 200 ms after the page opens
        TestSupport.await("payment options", () -> ((RecyclerView) payment.requireView().findViewById(R.id.rvPaymentMethods)).getChildCount() > 0);
        return payment;
    }

    /** The option row titled so, opened by its header as a user picks it. */
    static View pickOption(CheckoutPaymentFragment payment, String title) {
        RecyclerView rv = payment.requireView().findViewById(R.id.rvPaymentMethods);
        int at = -1;
        for (int i = 0; i < payment.getPaymentOptionAdapter().getItems().size(); i++) {
            if (title.equals(payment.getPaymentOptionAdapter().getItems().get(i).title)) at = i;
        }
        int index = at;
        rv.scrollToPosition(index);
        TestSupport.await("option row", () -> rv.findViewHolderForAdapterPosition(index) != null);
        rv.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.header).performClick();
        TestSupport.idle(100);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Places the order from the payment page and waits for the status page's answer. */
    static OrderStatusFragment2 placeOrder(CheckoutPaymentFragment payment) {
        MainActivity activity = (MainActivity) payment.requireActivity();
        payment.requireView().findViewById(R.id.tvPlaceOrder).performClick();
        CartJobsTest.later(150); // the status page opens 100 ms after the answer
        OrderStatusFragment2 status = await(activity, OrderStatusFragment2.class);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        TestSupport.await("order status", () -> status.getViewModel9().paymentStatus.d() != null);
        return status;
    }

    /** ADDR-01, PAY-01, PAY-10: cart, a new address, cash on delivery: the status page confirms the order. */
    @Test
    public void cashOnDelivery_confirmed() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        RecyclerView choices = pickOption(payment, "Cash on Delivery").findViewById(R.id.rvRadioList);
        TestSupport.await("cash on delivery choice", () -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        View page = placeOrder(payment).requireView();
        TestSupport.await("order placed", () -> "Order placed".equals(((TextView) page.findViewById(R.id.tvHeader)).getText().toString()));
    }
}
