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
import com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Checkout as a user goes: cart, address step (a new address), payment page, order status. */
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
     * (which shows that address) to the payment page.
     */
    public static CheckoutPaymentFragment toPayment(TestSupport.Backend backend, String pincode) throws Exception {
        CartJobsTest.seed(backend, "2002", 1);
        return toPayment(com.app.pepperfry.checkoutAddress.AddressJobsTest.step(TestSupport.startApp(), pincode));
    }

    /** From the address step (which shows the address added) by its Continue to the payment page, its options loaded. */
    static CheckoutPaymentFragment toPayment(CheckoutAddressFragment step) {
        MainActivity activity = (MainActivity) step.requireActivity();
        TextView shipTo = step.requireView().findViewById(R.id.tvShipmentAdd);
        TestSupport.await("address shown", () -> shipTo.getText().toString().contains("Asha Rao"));
        com.app.pepperfry.home.ShellJobsTest.tapText(step.requireView(), "Continue");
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
        TestSupport.tap(rv.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.header));
        TestSupport.idle(100);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Places the order by the payment page's Place order and waits for the status page's answer. */
    static OrderStatusFragment2 placeOrder(CheckoutPaymentFragment payment) {
        MainActivity activity = (MainActivity) payment.requireActivity();
        com.app.pepperfry.home.ShellJobsTest.tapText(payment.requireView(), "Place order");
        // the status page opens 100 ms after the order's answer, which comes on the app's threads: the clock goes on till then
        TestSupport.await("OrderStatusFragment2", () -> {
            CartJobsTest.later(50);
            return TestSupport.screen(activity, OrderStatusFragment2.class) != null;
        });
        OrderStatusFragment2 status = TestSupport.screen(activity, OrderStatusFragment2.class);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        TestSupport.await("order status", () -> status.getViewModel9().paymentStatus.getValue() != null);
        return status;
    }

    /** Cash on Delivery picked and the order placed: the status page it ends on. */
    public static OrderStatusFragment2 cashOnDelivery(CheckoutPaymentFragment payment) {
        RecyclerView choices = pickOption(payment, "Cash on Delivery").findViewById(R.id.rvRadioList);
        TestSupport.await("cash on delivery choice", () -> choices.getChildCount() == 1);
        TestSupport.tap(choices.getChildAt(0).findViewById(R.id.tvBankName)); // its name
        return placeOrder(payment);
    }

    /** Types into a field as a user does: a tap gives it focus, what it holds is deleted key by key, then the keys. */
    static void type(View row, int field, String text) {
        TestSupport.retype(row.findViewById(field), text);
    }

    /** The gateway's pages (PaymentsActivity) the payment page started, opened. */
    public static org.robolectric.android.controller.ActivityController<com.app.pepperfry.checkout.fragment.PaymentsActivity> gateway(MainActivity activity) {
        android.content.Intent[] started = new android.content.Intent[1];
        TestSupport.await("gateway pages", () -> {
            for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(com.app.pepperfry.checkout.fragment.PaymentsActivity.class.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        return org.robolectric.Robolectric.buildActivity(com.app.pepperfry.checkout.fragment.PaymentsActivity.class, started[0]).setup();
    }

    /** The gateway's answer (or a back out of it) handed back to checkout; its finished pages go, as the system takes them. */
    public static void gatewayReturns(MainActivity activity, org.robolectric.android.controller.ActivityController<com.app.pepperfry.checkout.fragment.PaymentsActivity> pages) {
        com.app.pepperfry.checkout.fragment.PaymentsActivity gateway = pages.get();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(gateway.getIntent(), org.robolectric.Shadows.shadowOf(gateway).getResultCode(),
                org.robolectric.Shadows.shadowOf(gateway).getResultIntent());
        pages.pause().stop().destroy();
    }

    /** A card typed in the card row: 4111 1111 1111 1111, Asha Rao, 12/29, 123. */
    public static void card(CheckoutPaymentFragment payment) {
        card(pickOption(payment, "Credit Card"));
    }

    static void card(View row) {
        type(row, R.id.etCardNum, "4111 1111 1111 1111");
        type(row, R.id.etCardName, "Asha Rao");
        type(row, R.id.etValidity, "12/29");
        type(row, R.id.etCardCVV, "123");
    }

    /**
     * A card with a CVV of two digits is refused under the card row; with its CVV mended it goes to
     * the gateway, which takes no payment here; the order is placed again from its page.
     */
    @Test
    public void card_unpaidThenPlacedAgain() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        MainActivity activity = (MainActivity) payment.requireActivity();
        View row = pickOption(payment, "Credit Card"); // its empty fields say what goes in each
        assertEquals("Card number | Name on card | Expiry (MM/YY) | CVV", hints(row, R.id.etCardNum, R.id.etCardName, R.id.etValidity, R.id.etCardCVV));
        card(row);
        type(pickedRow(payment, "Credit Card"), R.id.etCardCVV, "12");
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        TestSupport.await("card error", () -> shows(pickedRow(payment, "Credit Card"), "Please enter valid card details"));
        type(pickedRow(payment, "Credit Card"), R.id.etCardCVV, "123");
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        org.robolectric.android.controller.ActivityController<com.app.pepperfry.checkout.fragment.PaymentsActivity> gateway = gateway(activity);
        CartJobsTest.later(1000); // the gateway answers once the payment has run on its pages
        gatewayReturns(activity, gateway);
        CartJobsTest.later(150); // the status page opens 100 ms after the answer
        OrderStatusFragment2 status = await(activity, OrderStatusFragment2.class);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        View page = status.requireView();
        TestSupport.await("payment not received", () -> page.findViewById(R.id.tvPendingHeader) != null
                && "Payment not received".equals(((TextView) page.findViewById(R.id.tvPendingHeader)).getText().toString()));
        assertEquals("Order 100000001: ₹8300 to pay", ((TextView) page.findViewById(R.id.tvDisplayMessage)).getText().toString().split("\n")[0]);
        TextView again = page.findViewById(R.id.tvPlaceOrder);
        assertEquals("Place order again", again.getText().toString());
        TestSupport.tap(again);
        CartFragment cart = await(activity, CartFragment.class);
        CartJobsTest.row(cart, "Single Bed");
    }

    /** Backing out of the gateway's pages before they answer ends in the app's failed-payment sheet. */
    @Test
    public void gatewayBackedOut_failedPaymentSheet() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        MainActivity activity = (MainActivity) payment.requireActivity();
        card(payment);
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        org.robolectric.android.controller.ActivityController<com.app.pepperfry.checkout.fragment.PaymentsActivity> gateway = gateway(activity);
        TestSupport.back(gateway.get().getWindow().getDecorView());
        gatewayReturns(activity, gateway);
        CartJobsTest.later(150); // checkout reads the answer 100 ms after it
        TestSupport.await("failed-payment sheet", () -> payment.getChildFragmentManager().findFragmentByTag("RetryPayment") != null
                && payment.getChildFragmentManager().findFragmentByTag("RetryPayment").getView() != null);
        View sheet = payment.getChildFragmentManager().findFragmentByTag("RetryPayment").requireView();
        TextView title = sheet.findViewById(R.id.tvTitle); // the unpaid order's own line: its number and what is left to pay
        assertEquals(true, title.isShown() && title.getText().toString().matches("Order \\d+: ₹\\d+ to pay"));
    }

    /** A bank picked from the net banking row is paid through the gateway. */
    @Test
    public void netBanking_bankPickedGoesToTheGateway() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        RecyclerView banks = pickOption(payment, "Net Banking").findViewById(R.id.rvRadioList);
        TestSupport.await("banks", () -> banks.getChildCount() > 0);
        TestSupport.tap(banks.getChildAt(0));
        TestSupport.idle(100);
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        gateway((MainActivity) payment.requireActivity());
    }

    /**
     * Verify stays off while the id is not of the form name@handle; an id of a handle the backend does not take is
     * refused under the field, the row's cancel icon opens the field again, and an id typed then is verified.
     */
    @Test
    public void upiRefusedThenAnotherVerified() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        pickOption(payment, "UPI");
        TestSupport.keys(pickedRow(payment, "UPI").findViewById(R.id.etUpiId), "ravi");
        assertEquals(false, pickedRow(payment, "UPI").findViewById(R.id.btnVerify).isEnabled());
        TestSupport.keys(pickedRow(payment, "UPI").findViewById(R.id.etUpiId), "@nobank");
        TestSupport.tap(pickedRow(payment, "UPI").findViewById(R.id.btnVerify));
        TestSupport.await("refused", () -> "Enter a valid UPI ID".equals(upiMessage(payment)));
        TestSupport.tap(pickedRow(payment, "UPI").findViewById(R.id.btnVerify)); // the cancel icon now
        TestSupport.keys(pickedRow(payment, "UPI").findViewById(R.id.etUpiId), "asha@okaxis");
        TestSupport.tap(pickedRow(payment, "UPI").findViewById(R.id.btnVerify));
        TestSupport.await("verified", () -> "UPI ID verified".equals(upiMessage(payment)));
    }

    private static String upiMessage(CheckoutPaymentFragment payment) {
        return String.valueOf(((com.google.android.material.textfield.TextInputLayout) pickedRow(payment, "UPI").findViewById(R.id.tilUpiId)).getError());
    }

    /**
     * With a coupon for Bank A cards applied in the cart, another card brings up the card check's sheet at Place
     * order; paid without the coupon, the page's payable goes up by the coupon's 300, and the gateway gets that amount.
     */
    @Test
    public void cardOtherThanTheCoupons_binSheet() throws Exception {
        CartJobsTest.seed(backend, "1001", 1);
        CartJobsTest.seed(backend, "2002", 1);
        CheckoutPaymentFragment payment = toPayment(com.app.pepperfry.checkoutAddress.AddressJobsTest.step(TestSupport.startApp(),
                cart -> CartJobsTest.applyCoupon(cart, "BANKACARD", "Flat 300 off with Bank A cards"), "400001"));
        card(payment);
        TestSupport.idle(100);
        TestSupport.await("card checked", () -> loaderDown(payment.requireActivity())); // its first six digits, as they are typed
        TextView payable = payment.requireView().findViewById(R.id.tvTotalPayable);
        int withCoupon = amount(payable);
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        TestSupport.await("card check sheet", () -> payment.getChildFragmentManager().findFragmentByTag("BinValidationDialogFragment") != null
                && payment.getChildFragmentManager().findFragmentByTag("BinValidationDialogFragment").getView() != null);
        View sheet = payment.getChildFragmentManager().findFragmentByTag("BinValidationDialogFragment").requireView();
        assertEquals("Coupon BANKACARD is for Bank A cards only: pay with this card without it, or edit the card details",
                ((TextView) sheet.findViewById(R.id.tvMessage)).getText().toString());
        TestSupport.tap(sheet.findViewById(R.id.tvProceed)); // Pay without coupon
        TestSupport.await("payable without the coupon", () -> amount(payable) == withCoupon + 300);
        TestSupport.tap(payment.requireView().findViewById(R.id.tvPlaceOrder));
        String sent = ((com.payu.india.Model.f) gateway((MainActivity) payment.requireActivity()).get().getIntent().getParcelableExtra("payuConfig")).a;
        assertEquals(sent, true, sent.endsWith("&amount=" + (withCoupon + 300)));
        assertEquals(sent, true, sent.contains("&hash=stand-in&")); // the order's payment hash
    }

    /** Cash on Delivery picked by its radio button places the order. */
    @Test
    public void cashOnDeliveryByItsRadio_orderPlaced() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        RecyclerView choices = pickOption(payment, "Cash on Delivery").findViewById(R.id.rvRadioList);
        TestSupport.await("cash on delivery choice", () -> choices.getChildCount() == 1);
        TestSupport.tap(choices.getChildAt(0).findViewById(R.id.radioBtn));
        View page = placeOrder(payment).requireView();
        TestSupport.await("order placed", () -> "Order placed".equals(((TextView) page.findViewById(R.id.tvHeader)).getText().toString()));
    }

    /** The EMI option lists the amount's plans: a bank picked shows its tenures, and a tenure picked is the plan. */
    @Test
    public void emiPlanPicked() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        pickOption(payment, "EMI on Credit Card");
        String emi = "EMI on Credit Card";
        TestSupport.await("EMI plans", () -> com.app.pepperfry.vip.VipJobsTest.withText(pickedRow(payment, emi), "EMI plans for 8300") != null); // 9,999 less the wallet's 1,699
        TestSupport.tap(pickedRow(payment, emi).findViewById(R.id.wrapperExpand));
        TestSupport.idle(100);
        TestSupport.tap(pickedRow(payment, emi).findViewById(R.id.tvSpinner));
        TestSupport.idle(100);
        TestSupport.tap(com.app.pepperfry.vip.VipJobsTest.withText(pickedRow(payment, emi), "Bank A"));
        TestSupport.idle(100);
        TestSupport.tap(((View) com.app.pepperfry.vip.VipJobsTest.withText(pickedRow(payment, emi), "6 months").getParent()));
        TestSupport.idle(100);
        TestSupport.tap(pickedRow(payment, emi).findViewById(R.id.btnConfirm));
        TestSupport.await("plan", () -> ((TextView) pickedRow(payment, emi).findViewById(R.id.tvEmiPlan)).getText().toString()
                .startsWith("6 months EMI for 6 Months"));
    }

    /** Cash on delivery still places the order after the gift card and EMI rows were opened on the same page. */
    @Test
    public void cashOnDeliveryAfterGiftCardAndEmiOpened() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        pickOption(payment, "Gift Card");
        TestSupport.idle(500);
        pickOption(payment, "EMI on Credit Card");
        TestSupport.await("EMI plans", () -> com.app.pepperfry.vip.VipJobsTest.withText(pickedRow(payment, "EMI on Credit Card"), "EMI plans for 8300") != null);
        View page = cashOnDelivery(payment).requireView();
        TestSupport.await("order placed", () -> "Order placed".equals(((TextView) page.findViewById(R.id.tvHeader)).getText().toString()));
    }

    /** No grey loading layer lies over the screen. */
    public static boolean loaderDown(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v.isShown() && v instanceof android.widget.FrameLayout && ((android.widget.FrameLayout) v).getChildAt(0) instanceof android.widget.ProgressBar) return false;
        }
        return true;
    }

    /** The drawn row of the option titled so. */
    static View pickedRow(CheckoutPaymentFragment payment, String title) {
        RecyclerView rv = payment.requireView().findViewById(R.id.rvPaymentMethods);
        for (int i = 0; i < payment.getPaymentOptionAdapter().getItems().size(); i++) {
            if (title.equals(payment.getPaymentOptionAdapter().getItems().get(i).title)) return rv.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    /** The rupees a total reads, its digits alone. */
    static int amount(TextView total) {
        return Integer.parseInt(total.getText().toString().replaceAll("\\D", ""));
    }

    /** The hints the row's fields show while empty, joined by " | ". */
    static String hints(View row, int... fields) {
        StringBuilder out = new StringBuilder();
        for (int field : fields) {
            TextView edit = row.findViewById(field);
            out.append(out.length() > 0 ? " | " : "").append(edit.isShown() && edit.length() == 0 ? edit.getHint() : null);
        }
        return out.toString();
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

    /**
     * A gift card with a wrong pin is refused, and the reason reads above the place-order bar (the page stays); with
     * its pin the card takes its 5,000 off, which the summary reads with a minus, and its Remove gives them back.
     */
    @Test
    public void giftCardWrongPin_refusedWithItsReason() throws Exception {
        CheckoutPaymentFragment payment = toPayment(backend, "400001");
        View row = pickOption(payment, "Gift Card");
        assertEquals("Gift card number", String.valueOf(((TextView) row.findViewById(R.id.etGiftCardNumber)).getHint()));
        type(row, R.id.etGiftCardNumber, "GC1000");
        type(row, R.id.etGiftCardPin, "9999");
        TestSupport.tap(row.findViewById(R.id.tvApplyGiftCard));
        View decor = payment.requireActivity().getWindow().getDecorView();
        TestSupport.await("refusal", () -> shows(decor, "the pin does not match the gift card"));
        assertEquals(payment, TestSupport.screen((MainActivity) payment.requireActivity(), CheckoutPaymentFragment.class));
        TextView payable = payment.requireView().findViewById(R.id.tvTotalPayable);
        int before = amount(payable);
        View again = pickedRow(payment, "Gift Card");
        type(again, R.id.etGiftCardNumber, "GC5000");
        type(again, R.id.etGiftCardPin, "2222");
        TestSupport.idle(500); // the list settles from the focus's scroll
        TestSupport.tap(again.findViewById(R.id.tvApplyGiftCard));
        RecyclerView summary = payment.requireView().findViewById(R.id.rvPriceSummary);
        TestSupport.await("card taken", () -> com.app.pepperfry.user.AccountJobsTest.row(summary, R.id.tvText, "Gift Card") != null);
        View gift = com.app.pepperfry.user.AccountJobsTest.row(summary, R.id.tvText, "Gift Card");
        assertEquals("- ₹5,000", ((TextView) gift.findViewById(R.id.tvPriceAmount)).getText().toString());
        assertEquals(true, amount(payable) < before);
        View applied = pickOption(payment, "Gift Card"); // the page came back with the option folded
        com.app.pepperfry.home.ShellJobsTest.tapText(applied.findViewById(R.id.rvGiftCard), "Remove");
        TestSupport.await("total back", () -> amount(payable) == before);
    }
}
