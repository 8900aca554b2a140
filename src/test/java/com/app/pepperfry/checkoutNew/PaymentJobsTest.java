package com.app.pepperfry.checkoutNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment page: options and totals, coupon, gift card, offers, placing an order from the page (PAY-01, 06, 07, 10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** A cart with a delivery address chosen, as the address step leaves it. */
    static void cartWithAddress(TestSupport.Backend backend, String productId, String pincode) throws Exception {
        CartJobsTest.seed(backend, productId, 1);
        CartJobsTest.post(backend, "/customers/address", "{\"name\":\"Asha Rao\",\"mobile\":\"9800000001\",\"address\":\"12 Marine Street\","
                + "\"area\":\"Fort\",\"address_tag\":\"Home\",\"postalcode\":\"" + pincode + "\"}");
        CartJobsTest.post(backend, "/checkout/address/selection", "{\"shipping_address_id\":\"1\"}");
    }

    /** Opens the payment page the way the address step's "place order" does. */
    static CheckoutPaymentFragment openPayment() {
        MainActivity activity = TestSupport.startApp();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_assembly_issue_shown", false);
        bundle.putBoolean("is_extressCheckout", true);
        bundle.putBoolean("buy_now", false);
        bundle.putInt("totalItemQty", 0);
        CheckoutPaymentFragment.sourceFragment = null;
        CheckoutPaymentFragment payment = new CheckoutPaymentFragment();
        payment.setArguments(bundle);
        Navigator2.instance.addFragment(payment, true);
        TestSupport.await("payment page", () -> payment.getView() != null);
        CartJobsTest.later(250); // the options load 200 ms after the page opens
        TestSupport.await("payment options", () -> payment.getViewModel().onList.d() != null);
        return payment;
    }

    static List<String> types(List<PaymentOption2> rows) {
        List<String> out = new ArrayList<>();
        for (PaymentOption2 r : rows) out.add(r.type);
        return out;
    }

    @Test
    public void paymentPage_listsOptionsAndAmountPayable() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        assertTrue(types(payment.getViewModel().onList.d()).containsAll(List.of("UPI", "CREDIT_CARD", "NET_BANKING", "WALLET")));
        assertEquals("10498", payment.getViewModel().checkoutDetails.d().getAmountPayable()); // 9,999 + 499 shipping
    }

    /** The option row titled so, tapped open (its header), as the user picks an option. */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder pickOption(CheckoutPaymentFragment payment, String title) {
        androidx.recyclerview.widget.RecyclerView rv = payment.requireView().findViewById(com.app.pepperfry.R.id.rvPaymentMethods);
        int index = -1;
        for (int i = 0; i < payment.getPaymentOptionAdapter().getItems().size(); i++) {
            if (title.equals(payment.getPaymentOptionAdapter().getItems().get(i).title)) index = i;
        }
        int at = index;
        rv.scrollToPosition(at);
        TestSupport.await("option row", () -> rv.findViewHolderForAdapterPosition(at) != null);
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(com.app.pepperfry.R.id.header).performClick();
        TestSupport.idle(100);
        return rv.findViewHolderForAdapterPosition(at);
    }

    @Test
    public void placeOrder_cashOnDelivery_opensOrderStatusWithThePlacedOrder() throws Exception {
        cartWithAddress(backend, "2002", "400001");
        CheckoutPaymentFragment payment = openPayment();
        MainActivity activity = (MainActivity) payment.requireActivity();
        androidx.recyclerview.widget.RecyclerView choices = pickOption(payment, "Cash on Delivery").itemView.findViewById(com.app.pepperfry.R.id.rvRadioList);
        TestSupport.await("cash on delivery choice", () -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        payment.requireView().findViewById(com.app.pepperfry.R.id.tvPlaceOrder).performClick();
        TestSupport.await("order placed", () -> payment.getViewModel().paymentResult.d() != null);
        CartJobsTest.later(150); // the status page opens 100 ms after the answer
        TestSupport.await("status page", () -> TestSupport.screen(activity, OrderStatusFragment2.class) != null);
        OrderStatusFragment2 status = TestSupport.screen(activity, OrderStatusFragment2.class);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        TestSupport.await("order status", () -> status.getViewModel9().paymentStatus.d() != null);
        OrderStatusResponse order = status.getViewModel9().paymentStatus.d().b_3;
        assertEquals(payment.getViewModel().paymentResult.d().getOrderId(), order.getOrderId());
        assertEquals("confirmed", order.getStatus());
        assertEquals("9999", order.getAmountPayable());
    }

    /** PAY-05: the credit card EMI option gets the plans for the order's grand total. */
    @Test
    public void emiAtPayment_plansForTheGrandTotal() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        TestSupport.await("EMI plans", () -> payment.getViewModel().emiOptions.d() != null);
        assertEquals("EMI plans for 10498", payment.getViewModel().emiOptions.d().getHeading());
        assertEquals(2, payment.getViewModel().emiOptions.d().getBankEmiList().size());
    }

    @Test
    public void couponAtPayment_lowersAmountPayable() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        payment.onCouponApplied("FLAT500");
        TestSupport.await("coupon applied", () -> Boolean.TRUE.equals(payment.getViewModel().couponApplied.d()));
        assertEquals("9998", payment.getViewModel().checkoutDetails.d().getAmountPayable()); // 10,498 - 500
    }

    @Test
    public void giftCardAtPayment_coversPartOfTheAmount() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        payment.onEmiSelected("GC1000", "1111"); // the gift card row hands on its number and pin
        TestSupport.await("gift card added", () -> payment.getViewModel().checkedGcVoucher.d() != null);
        assertEquals("9498", payment.getViewModel().checkoutDetails.d().getAmountPayable());
        assertEquals("1000", payment.getViewModel().checkoutDetails.d().getGiftCardBalance());
    }

    @Test
    public void giftCardAtPayment_wrongPinIsRefused() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        payment.onEmiSelected("GC1000", "9999");
        TestSupport.await("refusal", () -> !Boolean.TRUE.equals(payment.getViewModel().loader.d()));
        CartJobsTest.later(100);
        assertEquals(null, payment.getViewModel().checkedGcVoucher.d());
        assertEquals("10498", payment.getViewModel().checkoutDetails.d().getAmountPayable());
    }

    @Test
    public void offerCode_lowersAmountPayable() throws Exception {
        cartWithAddress(backend, "2002", "560001");
        CheckoutPaymentFragment payment = openPayment();
        payment.onOfferCodeApplied("UPI200");
        TestSupport.await("offer applied", () -> Boolean.TRUE.equals(payment.getViewModel().couponApplied.d()));
        assertEquals("10298", payment.getViewModel().checkoutDetails.d().getAmountPayable());
    }
}
