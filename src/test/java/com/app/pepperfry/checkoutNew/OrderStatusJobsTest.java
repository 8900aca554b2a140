package com.app.pepperfry.checkoutNew;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order status page after the payment step (PAY-10, 11, 12, 13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderStatusJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** A cart with a delivery address chosen, as the address step leaves it (posted: these tests start at the status page). */
    static void cartWithAddress(TestSupport.Backend backend, String productId, String pincode) throws Exception {
        CartJobsTest.seed(backend, productId, 1);
        CartJobsTest.post(backend, "/customers/address", "{\"name\":\"Asha Rao\",\"mobile\":\"9800000001\",\"address\":\"12 Marine Street\","
                + "\"area\":\"Fort\",\"address_tag\":\"Home\",\"postalcode\":\"" + pincode + "\"}");
        CartJobsTest.post(backend, "/checkout/address/selection", "{\"shipping_address_id\":\"1\"}");
    }

    /** Places the cart's order through the stand-in's payment step; returns the order id. */
    private String placeOrder(String paymentCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + "/checkout/payment/process").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"payments\":[{\"code\":\"" + paymentCode + "\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
    }

    /** Opens the status page the way the payment page does once the gateway is done. */
    private OrderStatusResponse openStatus(String orderId) {
        return openStatus(orderId, false);
    }

    private OrderStatusFragment2 page;

    private OrderStatusResponse openStatus(String orderId, boolean cancel) {
        MainActivity activity = TestSupport.startApp();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putBoolean("is_cancel_order", cancel);
        bundle.putBoolean("is_upi_payment", false);
        bundle.putString("upi_payment_response", "");
        OrderStatusFragment2 status = new OrderStatusFragment2();
        page = status;
        status.setArguments(bundle);
        Navigator2.instance.replaceFragment(status, true);
        TestSupport.await("status page", () -> status.getView() != null);
        CartJobsTest.later(450); // the status is asked for 400 ms after the page opens
        com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel vm = status.getViewModel9();
        TestSupport.await("order status", () -> vm.paymentStatus.d() != null);
        return vm.paymentStatus.d().b_3;
    }

    /** PAY-13: ticking WhatsApp updates on the confirmation opts in; the box stays ticked and locked. */
    @Test
    public void whatsAppOptIn_onConfirmationIsSaved() throws Exception {
        cartWithAddress(backend, "2002", "400001");
        openStatus(placeOrder("COD"));
        android.widget.CheckBox box = page.requireView().findViewById(com.app.pepperfry.R.id.cbWhatsApp);
        TestSupport.await("opt-in offered", () -> page.requireView().findViewById(com.app.pepperfry.R.id.wrapperWhatsApp).getVisibility() == android.view.View.VISIBLE);
        box.performClick();
        TestSupport.await("opted in", () -> Boolean.TRUE.equals(page.getViewModel9().loading2.d()));
        assertEquals(true, box.isChecked());
        assertEquals(false, box.isEnabled());
    }

    @Test
    public void unpaidOnlineOrder_showsPaymentNotReceived() throws Exception {
        cartWithAddress(backend, "2002", "400001");
        OrderStatusResponse status = openStatus(placeOrder("UPI"));
        assertEquals("pending", status.getStatus());
        assertEquals("Payment not received", status.getHeader());
    }

    @Test
    public void cancelOrder_showsCancelledStatus() throws Exception {
        cartWithAddress(backend, "2002", "400001");
        OrderStatusResponse status = openStatus(placeOrder("COD"), true);
        assertEquals("cancelled", status.getStatus());
        assertEquals("Order cancelled", status.getHeader());
    }

    @Test
    public void placeOrderAgain_unpaidOrderItemsBackInCart() throws Exception {
        cartWithAddress(backend, "2002", "400001");
        openStatus(placeOrder("UPI"));
        TestSupport.await("pending layout", () -> page.requireView().findViewById(com.app.pepperfry.R.id.tvPlaceOrder) != null);
        page.requireView().findViewById(com.app.pepperfry.R.id.tvPlaceOrder).performClick();
        TestSupport.await("reordered", () -> {
            try {
                return cartCount() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private int cartCount() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + "/cart").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("items_count").getAsInt();
    }
}
