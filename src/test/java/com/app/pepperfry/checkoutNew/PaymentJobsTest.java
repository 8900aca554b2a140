package com.app.pepperfry.checkoutNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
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

/** The payment page: options and totals, coupon, gift card, offers, order placing (PAY-01, 06, 07, 10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void fresh() throws Exception {
        CartJobsTest.resetAnalytics();
    }

    /** A cart with a delivery address chosen, as the address step leaves it. */
    static void cartWithAddress(TestSupport.Backend backend, String productId, String pincode) throws Exception {
        CartJobsTest.seed(backend, productId, 1);
        CartJobsTest.post(backend, "/customers/address", "{\"name\":\"Asha Rao\",\"mobile\":\"9800000001\",\"address\":\"12 Marine Street\","
                + "\"area\":\"Fort\",\"address_tag\":\"Home\",\"postalcode\":\"" + pincode + "\"}");
        CartJobsTest.post(backend, "/checkout/address/selection", "{\"shipping_address_id\":\"1\"}");
    }

    /** Opens the payment page the way the address step's "place order" does. */
    static CheckoutPaymentFragment openPayment() {
        MainActivity activity = CartJobsTest.startApp();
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
        assertTrue(types(payment.getViewModel().onList.d()).containsAll(List.of("UPI", "CREDIT_CARD", "NET_BANKING", "COD")));
        assertEquals("10498", payment.getViewModel().checkoutDetails.d().getAmountPayable()); // 9,999 + 499 shipping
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
