package com.app.pepperfry.checkoutNew;

import static org.junit.Assert.assertEquals;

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

    /** Types into a field as a user does: a tap gives it focus, then the keys. */
    static void type(View row, int field, String text) {
        android.widget.EditText edit = row.findViewById(field);
        edit.requestFocus();
        edit.setText(text);
    }

    /** The gateway's pages the payment page started (PaymentsActivity), run to their end: their answer goes back to checkout. */
    static void gatewayAnswers(MainActivity activity) {
        android.content.Intent[] started = new android.content.Intent[1];
        TestSupport.await("gateway pages", () -> {
            for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(com.app.pepperfry.checkout.fragment.PaymentsActivity.class.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        com.app.pepperfry.checkout.fragment.PaymentsActivity gateway = org.robolectric.Robolectric
                .buildActivity(com.app.pepperfry.checkout.fragment.PaymentsActivity.class, started[0]).setup().get();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started[0], org.robolectric.Shadows.shadowOf(gateway).getResultCode(),
                org.robolectric.Shadows.shadowOf(gateway).getResultIntent());
    }

    /** Places the order online: the gateway's pages answer unpaid, the status page says so and offers to place it again. */
    static void payOnlineUnpaid(CheckoutPaymentFragment payment) {
        MainActivity activity = (MainActivity) payment.requireActivity();
        payment.requireView().findViewById(R.id.tvPlaceOrder).performClick();
        gatewayAnswers(activity);
        CartJobsTest.later(150); // the status page opens 100 ms after the answer
        OrderStatusFragment2 status = await(activity, OrderStatusFragment2.class);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        View page = status.requireView();
        TestSupport.await("payment not received", () -> page.findViewById(R.id.tvPendingHeader) != null
                && "Payment not received".equals(((TextView) page.findViewById(R.id.tvPendingHeader)).getText().toString()));
        assertEquals("Place order again", ((TextView) page.findViewById(R.id.tvPlaceOrder)).getText().toString());
        // which order is unpaid, and what is left to pay
        assertEquals("Order 100000001: ₹8300 to pay", ((TextView) page.findViewById(R.id.tvDisplayMessage)).getText().toString().split("\n")[0]);
    }

    /** PAY-02, PAY-10: a card typed in the card row goes to the gateway, which takes no payment here. */
    @Test
    public void card_unpaid() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        View row = pickOption(payment, "Credit Card");
        type(row, R.id.etCardNum, "4111 1111 1111 1111");
        type(row, R.id.etCardName, "Asha Rao");
        type(row, R.id.etValidity, "12/29");
        type(row, R.id.etCardCVV, "123");
        payOnlineUnpaid(payment);
    }

    /** PAY-03: a bank picked from the net banking row goes to the gateway, which takes no payment here. */
    @Test
    public void netBanking_unpaid() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        RecyclerView banks = pickOption(payment, "Net Banking").findViewById(R.id.rvRadioList);
        TestSupport.await("banks", () -> banks.getChildCount() > 0);
        banks.getChildAt(0).performClick();
        TestSupport.idle(100);
        payOnlineUnpaid(payment);
    }

    /** PAY-04: a VPA typed in the UPI row is verified (not applied as a coupon), then paid through the gateway: unpaid here. */
    @Test
    public void upiVerified_unpaid() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        type(pickOption(payment, "UPI"), R.id.etUpiId, "asha@okaxis");
        pickedRow(payment, "UPI").findViewById(R.id.btnVerify).performClick();
        TestSupport.await("verified", () -> "UPI ID verified".equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                pickedRow(payment, "UPI").findViewById(R.id.tilUpiId)).getError())));
        payOnlineUnpaid(payment);
    }

    /** The drawn row of the option titled so. */
    static View pickedRow(CheckoutPaymentFragment payment, String title) {
        RecyclerView rv = payment.requireView().findViewById(R.id.rvPaymentMethods);
        for (int i = 0; i < payment.getPaymentOptionAdapter().getItems().size(); i++) {
            if (title.equals(payment.getPaymentOptionAdapter().getItems().get(i).title)) return rv.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    /** Whether a shown text view under root reads that text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** PAY-06: a gift card with a wrong pin is refused, and the reason reads above the place-order bar (the page stays). */
    @Test
    public void giftCardWrongPin_refusedWithItsReason() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        View row = pickOption(payment, "Gift Card");
        type(row, R.id.etGiftCardNumber, "GC1000");
        type(row, R.id.etGiftCardPin, "9999");
        row.findViewById(R.id.tvApplyGiftCard).performClick();
        View decor = payment.requireActivity().getWindow().getDecorView();
        TestSupport.await("refusal", () -> shows(decor, "the pin does not match the gift card"));
        assertEquals(payment, TestSupport.screen((MainActivity) payment.requireActivity(), CheckoutPaymentFragment.class));
    }
}
