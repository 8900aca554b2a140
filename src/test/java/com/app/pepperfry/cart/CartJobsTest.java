package com.app.pepperfry.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.cart.fragment.cart_fragments.w;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.common.base.ui.CartIconClickListener;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.main.MainActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart: view, quantity, removal, pincode, coupons (CART-01..04, CART-07). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Puts a product in the stand-in's cart, as the product page's add-to-cart does. */
    public static void seed(TestSupport.Backend backend, String id, int qty) throws Exception {
        post(backend, "/cart/add", "{\"product_id\":\"" + id + "\",\"qty\":" + qty + "}");
    }

    public static void post(TestSupport.Backend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Opens the cart the way the toolbar's cart icon does and waits for it to load. */
    static CartFragment openCart() {
        MainActivity activity = TestSupport.startApp();
        CartIconClickListener.instance.onClick(activity.findViewById(android.R.id.content));
        TestSupport.await("cart fragment", () -> TestSupport.screen(activity, CartFragment.class) != null);
        CartFragment cart = TestSupport.screen(activity, CartFragment.class);
        TestSupport.await("cart loaded", () -> cart.cartSummary != null);
        return cart;
    }

    /** Lets the main looper's clock run on, for work the app posts with a delay. */
    public static void later(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static CartItemModel item(CartFragment cart, String id) {
        return cart.cartSummary.getCartItemList().get(id);
    }

    @Test
    public void viewCart_showsItemsAndAmountPayable() throws Exception {
        seed(backend, "1001", 1);
        seed(backend, "2002", 2);
        CartFragment cart = openCart();
        assertEquals(2, cart.cartSummary.items.size());
        assertEquals(24999f + 2 * 9999f, cart.cartSummary.getTotal(), 0.01f);
        assertEquals(2, cart.getAdapter().getItemCount());
        assertEquals(View.GONE, cart.binding.emptyCartLayout.getVisibility());
    }

    @Test
    public void emptyCart_showsEmptyState() {
        CartFragment cart = openCart();
        assertEquals(View.VISIBLE, cart.binding.emptyCartLayout.getVisibility());
        assertEquals(View.GONE, cart.binding.cartItemsLayout.getVisibility());
    }

    @Test
    public void changeQuantity_updatesTotal() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        cart.onQuantityChanged(0, item(cart, "2002"), 1, 3);
        TestSupport.await("quantity 3", () -> item(cart, "2002") != null && item(cart, "2002").getItemQuantity() == 3);
        assertEquals(3 * 9999f, cart.cartSummary.getTotal(), 0.01f);
    }

    @Test
    public void removeItem_leavesTheOthers() throws Exception {
        seed(backend, "1001", 1);
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        cart.onDeleteItem(0, item(cart, "1001"));
        TestSupport.await("item removed", () -> cart.cartSummary.items.size() == 1);
        assertNull(item(cart, "1001"));
        assertEquals(9999f, cart.cartSummary.getTotal(), 0.01f);
    }

    @Test
    public void pincode_savesCityAndShowsIt() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        cart.binding.layoutCartLocationRedesign.etEnteredPinCode.setText("400001");
        TestSupport.await("pincode applied", () -> "400001, Mumbai".equals(PreferenceUtils.getString("city_pincode")));
        assertEquals("400001, Mumbai", cart.binding.pincodeSection.tvPincodeLocation.getText().toString());
        assertEquals(cart.getString(R.string.pincode_sucessfully_added), cart.binding.pincodeSection.tvPincodeMessage.getText().toString());
    }

    /** Opens the coupon screen the way the cart's coupon row does, and waits for its lists. */
    static CouponFragment openCoupons(CartFragment cart) {
        new w(cart, 0).onClick(null);
        MainActivity activity = (MainActivity) cart.requireActivity();
        TestSupport.await("coupon screen", () -> TestSupport.screen(activity, CouponFragment.class) != null);
        CouponFragment coupons = TestSupport.screen(activity, CouponFragment.class);
        later(400); // the list loads 300 ms after the screen opens
        TestSupport.await("coupon list", () -> coupons.getCouponViewModel().couponList.getValue() != null);
        return coupons;
    }

    @Test
    public void coupons_listSplitsByMinimumAndApplyDiscounts() throws Exception {
        seed(backend, "2002", 1); // 9,999: FLAT500 (min 5,000) applies, SAVE10 (min 10,000) does not
        CartFragment cart = openCart();
        CouponFragment coupons = openCoupons(cart);
        RecyclerView available = coupons.binding.rvAvailable;
        TestSupport.await("rows", () -> available.getChildCount() == 1);
        assertEquals(1, coupons.binding.rvUnAvailable.getAdapter().getItemCount());
        View row = available.getChildAt(0);
        assertEquals("FLAT500", ((TextView) row.findViewById(R.id.tvCouponCode)).getText().toString());
        row.findViewById(R.id.tvApply).performClick();
        TestSupport.await("coupon applied", () -> coupons.getCouponViewModel().couponResponse.getValue() != null);
        assertEquals("500", coupons.getCouponViewModel().couponResponse.getValue().getCouponInfo().getDiscount());
    }

    @Test
    public void coupon_belowMinimum_isRefusedWithReason() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        CouponFragment coupons = openCoupons(cart);
        coupons.getCouponViewModel().applyCoupon("SAVE10", false);
        TestSupport.await("refusal", () -> coupons.getCouponViewModel().responseMessage.getValue() != null);
        assertEquals("coupon SAVE10 needs a cart of at least 10000", coupons.getCouponViewModel().responseMessage.getValue());
        assertNull(coupons.getCouponViewModel().couponResponse.getValue());
        assertEquals(View.VISIBLE, coupons.binding.footer.tvEnterValidCouponCode.getVisibility());
    }

    @Test
    public void moveToWishlist_itemLeavesCart() throws Exception {
        seed(backend, "1001", 1);
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        cart.onMoveToWishlist(0, item(cart, "2002"));
        TestSupport.await("item moved", () -> cart.cartSummary.items.size() == 1);
        assertNull(item(cart, "2002"));
        assertEquals(24999f, cart.cartSummary.getTotal(), 0.01f);
    }

    @Test
    public void proceedToCheckout_signedOut_opensSignIn() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart();
        assertEquals(cart.getString(R.string.login_to_proceed), cart.couponCode);
        cart.binding.bottomBar.clProceedToPay.performClick();
        TestSupport.await("sign-in sheet", () -> cart.getChildFragmentManager().getFragments().stream().anyMatch(
                f -> f instanceof com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet));
    }

    @Test
    public void notifyMe_confirmsInASheet() throws Exception {
        seed(backend, "1002", 1);
        CartFragment cart = openCart();
        cart.onNotifyMe(item(cart, "1002"), "asha@example.com");
        TestSupport.await("notify answer", () -> cart.getViewModel().notifyMeData.getValue() != null);
        assertEquals("Nova Two Seater Sofa is in stock now", cart.getViewModel().notifyMeData.getValue().getFirst().getText());
        TestSupport.await("confirmation sheet", () -> cart.getChildFragmentManager().getFragments().stream().anyMatch(
                f -> f instanceof com.app.pepperfry.cart.fragment.cart_fragments.BottomSheetNotifyMeFragment));
    }

    /** CART-08: "Apply GSTIN" opens the GST form; a number the backend accepts fills the cart's GST panel. */
    @Test
    public void gstin_confirmedNumberShowsInTheCart() throws Exception {
        seed(backend, "1001", 1);
        CartFragment cart = openCart();
        com.app.pepperfry.main.MainActivity activity = (com.app.pepperfry.main.MainActivity) cart.requireActivity();
        cart.binding.gstLayout.btnApplyGst.performClick();
        TestSupport.await("GST form", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class) != null);
        com.app.pepperfry.cart.fragment.gst.GstinFragment form = TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class);
        form.binding.edtGstRegNum.setText("27abcde1234f1z5");
        form.binding.edtGstRegComp.setText("Rao Interiors");
        form.binding.btnSave.performClick();
        TestSupport.await("GST applied", () -> cart.binding.gstLayout.layoutGstDetails.getVisibility() == android.view.View.VISIBLE);
        assertEquals("27ABCDE1234F1Z5", cart.binding.gstLayout.tvGstNumber.getText().toString());
        assertEquals("Rao Interiors", cart.binding.gstLayout.tvCompanyName.getText().toString());
    }
}
