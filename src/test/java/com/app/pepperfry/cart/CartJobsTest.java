package com.app.pepperfry.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.main.MainActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart as a user sees it: rows, price summary, checkout bar, quantity, removal, wishlist, coupons, pincode, sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class CartJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * Puts a product in the stand-in's cart, as the product page's add-to-cart does (the cart test adds by those
     * taps; the other tests start from a filled cart).
     */
    public static void seed(TestSupport.Backend backend, String id, int qty) throws Exception {
        post(backend, "/cart/add", "{\"product_id\":\"" + id + "\",\"qty\":" + qty + "}");
    }

    public static String post(TestSupport.Backend backend, String path, String json) throws Exception {
        return post(backend, device(), path, json);
    }

    /** A request of the shopper on that device; its answer. */
    private static String post(TestSupport.Backend backend, String device, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("dd", device); // the stand-in keeps a cart per device
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The app's device id, which its requests carry. */
    public static String device() {
        return com.app.pepperfry.common.util.PrefUtils.getDeviceId();
    }

    /** Opens the cart and waits for its rows. */
    public static CartFragment openCart(MainActivity activity) {
        TestSupport.open(activity, "cart", null); // as the app's cart links do (home's toolbar shows no cart icon here)
        TestSupport.await("cart", () -> TestSupport.screen(activity, CartFragment.class) != null);
        CartFragment cart = TestSupport.screen(activity, CartFragment.class);
        TestSupport.await("cart rows", () -> cart.cartSummary != null && (cart.cartSummary.getCartItemList().isEmpty()
                || cart.binding.cartItemsLayout.getChildCount() > 0));
        return cart;
    }

    /** Lets the main looper's clock run on, for work the app posts with a delay. */
    public static void later(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The texts of the rows a list draws, one line per row (its text views joined by " | "). */
    public static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i), new StringBuilder())).append('\n');
        }
        return out.toString();
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static String proceedText(CartFragment cart) {
        return ((TextView) cart.binding.bottomBar.clProceedToPay.findViewById(R.id.proceedToPay)).getText().toString();
    }

    /** The cart opened by the toolbar's cart icon shows its products as rows, the price summary and the checkout bar. */
    @Test
    public void viewCart_rowsSummaryAndCheckoutBar() throws Exception {
        seed(backend, "2001", 1);
        seed(backend, "2002", 1);
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(com.app.pepperfry.vip.VipJobsTest.openListing(activity, "https://www.shop.example/furniture-beds.html").requireView()
                .findViewById(R.id.iconCountContainer));
        CartFragment cart = com.app.pepperfry.checkoutAddress.AddressJobsTest.await(activity, CartFragment.class);
        TestSupport.await("two rows", () -> cart.binding.cartItemsLayout.getChildCount() == 2);
        String rows = rows(cart.binding.cartItemsLayout);
        assertEquals(rows, true, rows.contains("Queen Bed with Storage") && rows.contains("Single Bed"));
        assertEquals(rows, true, rows.contains("MRP | ₹ 41999 | You save | – ₹ 12000 | Total price | ₹ 29999 | ")
                && rows.contains("MRP | ₹ 12999 | You save | – ₹ 3000 | Total price | ₹ 9999 | ")); // what each row costs
        View mrp = ((RecyclerView) row(cart, "Single Bed").findViewById(R.id.rvProductValueBreakup)).getChildAt(0);
        View label = mrp.findViewById(R.id.tvProcessingFee), value = mrp.findViewById(R.id.tvProductValue);
        int[] labelAt = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(label), valueAt = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(value);
        assertEquals(labelAt[1], valueAt[1]); // label at the start and value at the end of one line, no info icon
        assertEquals(true, valueAt[0] > labelAt[0] + label.getWidth());
        assertEquals(false, mrp.findViewById(R.id.imgSaveEnv).isShown());
        View picture = row(cart, "Single Bed").findViewById(R.id.cartProductImage); // the row's picture: an 80 dp square
        assertEquals("true 160x160", picture.isShown() + " " + picture.getWidth() + "x" + picture.getHeight());
        assertEquals(false, cart.binding.pincodeSection.cartCheckBox.isShown()); // no bare check box under the pincode
        String summary = rows(cart.binding.cartSummaryLayout);
        assertEquals(summary, true, summary.contains("Cart Value | ₹39998") && summary.contains("Amount Payable | ₹39998"));
        assertEquals(cart.getString(R.string.login_to_proceed), proceedText(cart));
    }

    /** The drawn row of the product of that name. */
    public static View row(CartFragment cart, String name) {
        TestSupport.await("row " + name, () -> rowOf(cart, name) != null);
        return rowOf(cart, name);
    }

    private static View rowOf(CartFragment cart, String name) {
        RecyclerView list = cart.binding.cartItemsLayout;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvItemName)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    static void awaitSummary(CartFragment cart, String text) {
        TestSupport.await("summary " + text, () -> rows(cart.binding.cartSummaryLayout).contains(text));
    }

    /** A quantity picked from a row's spinner changes the cart value, and stays once the row is drawn anew. */
    @Test
    public void quantityPickedInTheRow() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        android.widget.Spinner quantity = row(cart, "Single Bed").findViewById(R.id.quantitySpinner);
        TestSupport.await("quantity choices", () -> quantity.getAdapter().getCount() >= 3);
        TestSupport.tap(quantity); // its list opens in a window of its own, over the cart
        java.util.List<View> windows = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.callStaticMethod(
                android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        TestSupport.await("quantity list", () -> com.app.pepperfry.vip.VipJobsTest.withText(windows.get(windows.size() - 1), "3") != null);
        TestSupport.tap(com.app.pepperfry.vip.VipJobsTest.withText(windows.get(windows.size() - 1), "3"));
        later(200); // a list acts on a tap once its row has shown pressed
        awaitSummary(cart, "Cart Value | ₹29997");
        TestSupport.idle(1500); // the row drawn anew with the cart's answer, its spinner reporting that quantity
        assertEquals(true, rows(cart.binding.cartSummaryLayout).contains("Cart Value | ₹29997"));
        assertEquals(true, post(backend, "/cart", "{}").contains("\"qty\":3,"));
    }

    /** The row's delete leaves the other product. */
    @Test
    public void removeFromTheRow() throws Exception {
        seed(backend, "1001", 1);
        seed(backend, "2002", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        TestSupport.tap(row(cart, "Aria Three Seater Sofa").findViewById(R.id.tvCartDelete));
        TestSupport.await("one row", () -> cart.binding.cartItemsLayout.getChildCount() == 1);
        awaitSummary(cart, "Cart Value | ₹9999");
    }

    /** Move to wishlist takes the product out of the cart into the wishlist. */
    @Test
    public void moveToWishlistFromTheRow() throws Exception {
        seed(backend, "1001", 1);
        seed(backend, "2002", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        TestSupport.tap(row(cart, "Single Bed").findViewById(R.id.tvMoveToWishlist));
        TestSupport.await("one row", () -> cart.binding.cartItemsLayout.getChildCount() == 1);
        assertEquals(true, rows(cart.binding.cartItemsLayout).contains("Aria Three Seater Sofa"));
    }

    /**
     * Before a pincode the row asks for one; a served pincode shows its city; one the shop does not serve says
     * so in the same place.
     */
    @Test
    public void pincodeServedAndNot() throws Exception {
        seed(backend, "2002", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        String row = rows(cart.binding.cartItemsLayout);
        assertEquals(row, true, row.contains(cart.getString(R.string.enter_pincode_to_see_details)) && !row.contains("Delivered by"));
        assertEquals(false, row(cart, "Single Bed").findViewById(R.id.etEmailNotify).isShown()); // no notify-me field on an in-stock row
        TestSupport.keys(cart.binding.layoutCartLocationRedesign.etEnteredPinCode, "400001");
        TestSupport.await("city", () -> "400001, Mumbai".equals(cart.binding.pincodeSection.tvPincodeLocation.getText().toString()));
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) cart.requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        assertEquals(false, org.robolectric.Shadows.shadowOf(keyboard).isSoftInputVisible()); // the entered pincode puts the keyboard away
        assertEquals(cart.getString(R.string.pincode_sucessfully_added), cart.binding.pincodeSection.tvPincodeMessage.getText().toString());
        MainActivity activity = (MainActivity) cart.requireActivity();
        TestSupport.back(cart.requireView()); // the accepted pincode locks the field: the cart is opened anew for another
        TestSupport.await("cart left", () -> TestSupport.screen(activity, CartFragment.class) == null);
        CartFragment again = openCart(activity);
        TestSupport.keys(again.binding.layoutCartLocationRedesign.etEnteredPinCode, "110099");
        String invalid = again.getString(R.string.enter_valid_pin_code);
        TestSupport.await("not served", () -> invalid.equals(again.binding.pincodeSection.tvPincodeMessage.getText().toString()));
        assertEquals(again, TestSupport.screen(activity, CartFragment.class));
    }

    /** A product in the cart that another shopper's order runs out of says so in its row, whose Notify me takes an email. */
    @Test
    public void outOfStockRow_notifyMe() throws Exception {
        seed(backend, "1002", 1); // the two seater sofa: 2 in stock
        String other = "another-shoppers-phone"; // who orders both, paid on delivery
        post(backend, other, "/cart/add", "{\"product_id\":\"1002\",\"qty\":2}");
        post(backend, other, "/checkout/address/selection", "{\"name\":\"Meera Iyer\",\"mobile\":\"9800000003\",\"address\":\"4 Lake Road\","
                + "\"postalcode\":\"560001\"}");
        post(backend, other, "/checkout/payment/process", "{\"payments\":[{\"code\":\"COD\"}]}");
        CartFragment cart = openCart(TestSupport.startApp());
        View row = row(cart, "Nova Two Seater Sofa");
        assertEquals(cart.getString(R.string.product_out_of_stock), ((TextView) row.findViewById(R.id.textOverImage)).getText().toString());
        TestSupport.keys(row.findViewById(R.id.etEmailNotify), "mira.example.com"); // refused, said over the cart
        TestSupport.tap(row.findViewById(R.id.tvNotifyMe));
        TestSupport.await("refusal", () -> com.app.pepperfry.vip.VipJobsTest.withText(cart.requireActivity().getWindow().getDecorView(), "an email address is needed") != null);
        assertEquals(cart, TestSupport.screen((MainActivity) cart.requireActivity(), CartFragment.class));
        TestSupport.retype(row.findViewById(R.id.etEmailNotify), "asha@example.com");
        TestSupport.tap(row.findViewById(R.id.tvNotifyMe));
        TestSupport.await("notify sheet", () -> cart.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.app.pepperfry.cart.fragment.cart_fragments.BottomSheetNotifyMeFragment && f.getView() != null
                        && com.app.pepperfry.vip.VipJobsTest.withText(f.getView(), "Thanks for showing interest") != null));
    }

    /** A code typed on the cart's coupon screen and applied: back in the cart with the coupon's title, its notice closed. */
    public static void applyCoupon(CartFragment cart, String code, String title) {
        MainActivity activity = (MainActivity) cart.requireActivity();
        TestSupport.tap(cart.binding.couponSection.couponContainer);
        com.app.pepperfry.cart.fragment.coupon.CouponFragment coupons = com.app.pepperfry.checkoutAddress.AddressJobsTest.await(activity,
                com.app.pepperfry.cart.fragment.coupon.CouponFragment.class);
        TestSupport.keys(coupons.requireView().findViewById(R.id.tv_coupon_code), code);
        TestSupport.tap(coupons.requireView().findViewById(R.id.tv_apply_coupon));
        TestSupport.await("back in the cart", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.coupon.CouponFragment.class) == null
                && title.equals(cart.binding.couponSection.couponHint.getText().toString()));
        TestSupport.tap(cart.binding.couponOverlay.clOverlay); // the applied coupon's notice, closed
    }

    /** A screen over the cart hides it: it draws opaque, and a touch at the cart's "Move to wishlist" is that screen's, not the cart's. */
    static void coveredAtMoveToWishlist(CartFragment cart, View over) {
        assertEquals(TestSupport.name(over) + " draws over the cart", android.graphics.PixelFormat.OPAQUE,
                over.getBackground() == null ? android.graphics.PixelFormat.TRANSPARENT : over.getBackground().getOpacity());
        try {
            TestSupport.tap(cart.binding.cartItemsLayout.getChildAt(0).findViewById(R.id.tvMoveToWishlist));
        } catch (AssertionError taken) {
            assertEquals(taken.getMessage(), true, taken.getMessage().contains("takes the touch meant for tvMoveToWishlist"));
            return;
        }
        throw new AssertionError("the cart's Move to wishlist takes a touch through the screen over it");
    }

    /** A code typed on the coupon screen applies: back in the cart it shows with its discount; remove takes it off. */
    @Test
    public void couponTypedAppliesAndRemoves() throws Exception {
        seed(backend, "1001", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        View hint = cart.binding.couponSection.couponHint, apply = cart.binding.couponSection.couponApply; // the heading over its "Apply"
        assertEquals(TestSupport.name(apply) + " shown", true, apply.isShown());
        com.app.pepperfry.your_orders.OrdersJobsTest.above(hint, apply);
        TestSupport.tap(cart.binding.couponSection.couponContainer); // the coupon screen hides the cart
        View coupons = com.app.pepperfry.checkoutAddress.AddressJobsTest.await((MainActivity) cart.requireActivity(),
                com.app.pepperfry.cart.fragment.coupon.CouponFragment.class).requireView();
        coveredAtMoveToWishlist(cart, coupons);
        TestSupport.tap(coupons.findViewById(R.id.ivClose));
        TestSupport.await("coupon screen closed", () -> TestSupport.screen((MainActivity) cart.requireActivity(),
                com.app.pepperfry.cart.fragment.coupon.CouponFragment.class) == null);
        applyCoupon(cart, "SAVE10", "10% off, up to 3,000");
        awaitSummary(cart, "Amount Payable | ₹22500"); // 10% of 24,999, in whole rupees
        assertEquals(true, rows(cart.binding.cartSummaryLayout).contains("Coupon (SAVE10) | ₹2499"));
        TestSupport.tap(cart.binding.couponSection.couponRemove);
        TestSupport.await("coupon removed", () -> cart.getString(R.string.apply_coupon).equals(cart.binding.couponSection.couponHint.getText().toString()));
        awaitSummary(cart, "Amount Payable | ₹24999");
        assertEquals(View.GONE, cart.binding.couponSection.couponRemove.getVisibility());
    }

    /** The sign-in sheet the cart opened, driven as a user does: mobile, continue, OTP, submit. */
    public static void signInOnSheet(CartFragment cart, String mobile, String otp) {
        TestSupport.await("sign-in sheet", () -> sheet(cart) != null && step(sheet(cart)) != null && step(sheet(cart)).getView() != null);
        View signIn = step(sheet(cart)).getView();
        TestSupport.keys(signIn.findViewById(R.id.emailMobileEdit), mobile);
        TestSupport.tap(signIn.findViewById(R.id.continueButton));
        TestSupport.await("OTP step", () -> step(sheet(cart)) instanceof com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment
                && step(sheet(cart)).getView() != null);
        View otpStep = step(sheet(cart)).getView();
        TestSupport.keys(otpStep.findViewById(R.id.otpEdit), otp);
        TestSupport.tap(otpStep.findViewById(R.id.submitButton));
    }

    private static com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet sheet(CartFragment cart) {
        for (androidx.fragment.app.Fragment f : cart.getChildFragmentManager().getFragments()) {
            if (f instanceof com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet) {
                return (com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet) f;
            }
        }
        return null;
    }

    private static androidx.fragment.app.Fragment step(androidx.fragment.app.Fragment sheet) {
        return sheet.isAdded() ? sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainerUserAuth) : null;
    }

    /** A signed-in shopper's cart at checkout: the checkout bar signs in, then reads "proceed to pay". */
    public static CartFragment signedInCart(MainActivity activity) {
        CartFragment cart = openCart(activity);
        TestSupport.tap(cart.binding.bottomBar.clProceedToPay);
        signInOnSheet(cart, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        later(250); // the cart is fetched again 200 ms after the sign-in
        String proceed = cart.getString(R.string.proceed_to_pay);
        TestSupport.await("proceed to pay", () -> proceed.equals(proceedText(cart)));
        return cart;
    }

    /** Signing in on the cart's sheet re-renders the cart; checkout then opens the address step. */
    @Test
    public void signInThenCheckoutOpensTheAddressStep() throws Exception {
        seed(backend, "2002", 1);
        MainActivity activity = TestSupport.startApp();
        CartFragment cart = signedInCart(activity);
        awaitSummary(cart, "Wallet | - ₹"); // the wallet's deduction reads with its minus; a row with no note has no (i)
        assertEquals(false, cart.binding.cartSummaryLayout.getChildAt(0).findViewById(R.id.ivInfo).isShown());
        TestSupport.tap(cart.binding.bottomBar.clProceedToPay);
        TestSupport.await("address step", () -> TestSupport.screen(activity,
                com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment.class) != null);
    }

    /**
     * "Apply GSTIN" opens the GST form; a number the backend refuses is said on the form, one it takes fills the
     * cart's GST panel; after a sign-out the form no longer offers it.
     */
    @Test
    public void gstin_confirmedNumberShowsInTheCart() throws Exception {
        seed(backend, "1001", 1);
        CartFragment cart = openCart(TestSupport.startApp());
        MainActivity activity = (MainActivity) cart.requireActivity();
        TestSupport.tap(cart.binding.gstLayout.btnApplyGst);
        TestSupport.await("GST form", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class) != null);
        com.app.pepperfry.cart.fragment.gst.GstinFragment form = TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class);
        coveredAtMoveToWishlist(cart, form.requireView()); // the GST form hides the cart
        TestSupport.keys(form.binding.edtGstRegNum, "29ABCDE12"); // refused by the backend: said under the field, the form stays
        TestSupport.keys(form.binding.edtGstRegComp, "Rao Interiors");
        TestSupport.tap(form.binding.btnSave);
        TestSupport.await("refusal", () -> form.binding.errorGstRegNum.isShown()
                && "the GSTIN is not valid".equals(form.binding.errorGstRegNum.getText().toString()));
        assertEquals(form, TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class));
        TestSupport.retype(form.binding.edtGstRegNum, "27abcde1234f1z5");
        TestSupport.tap(form.binding.btnSave);
        TestSupport.await("GST applied", () -> cart.binding.gstLayout.layoutGstDetails.getVisibility() == View.VISIBLE);
        assertEquals("27ABCDE1234F1Z5", cart.binding.gstLayout.tvGstNumber.getText().toString());
        assertEquals("Rao Interiors", cart.binding.gstLayout.tvCompanyName.getText().toString());

        // the shopper signs in and out: the next one's GST form is empty
        TestSupport.back(cart.getView());
        RecyclerView rows = com.app.pepperfry.user.AccountJobsTest.openAccount(activity).getView().findViewById(R.id.rv_account);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestSupport.await("footer", () -> com.app.pepperfry.user.AccountJobsTest.drawn(rows, R.id.tvLogoutTitle, "Logout") != null);
        TestSupport.tap(com.app.pepperfry.user.AccountJobsTest.drawn(rows, R.id.tvLogoutTitle, "Logout"));
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);
        TestSupport.tap(openCart(activity).binding.gstLayout.btnApplyGst);
        TestSupport.await("GST form again", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class) != null);
        assertEquals("", TestSupport.screen(activity, com.app.pepperfry.cart.fragment.gst.GstinFragment.class).binding.edtGstRegNum.getText().toString());
    }
}
