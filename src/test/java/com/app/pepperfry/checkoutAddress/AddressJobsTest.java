package com.app.pepperfry.checkoutAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressListFragment;
import com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address book, opened by the account page's "My Addresses" link (?tag=address): add and edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class AddressJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    public static <T extends androidx.fragment.app.Fragment> T await(MainActivity activity, Class<T> screen) {
        TestSupport.await(screen.getSimpleName(), () -> TestSupport.screen(activity, screen) != null);
        return TestSupport.screen(activity, screen);
    }

    /** Waits for the screen's load to end (its grey loading layer gone), as a user does before tapping. */
    static void loaded(MainActivity activity) {
        TestSupport.idle(100); // a load started as the screen opened puts its layer up first
        TestSupport.await("load done", () -> com.app.pepperfry.checkoutNew.PaymentJobsTest.loaderDown(activity));
    }

    /** Fills the address form as a user types it (the pincode fills the city) and saves it. */
    public static void typeAddress(android.view.View form, String pincode) {
        TestSupport.retype(form.findViewById(R.id.etName), "Asha Rao"); // a signed-in user's name and mobile come filled in
        TestSupport.retype(form.findViewById(R.id.etMobileNumber), "9800000001");
        TestSupport.keys(form.findViewById(R.id.etPinCode), pincode);
        TestSupport.keys(form.findViewById(R.id.etAddressLine1), "12 Marine Street");
        TestSupport.keys(form.findViewById(R.id.etAddressLine2), "Fort");
        if (!form.findViewById(R.id.tvHome).isSelected()) TestSupport.tap(form.findViewById(R.id.tvHome)); // tagged Home
        TestSupport.await("city from the pincode", () -> ((EditText) form.findViewById(R.id.etCity)).getText().length() > 0);
        TestSupport.tap(form.findViewById(R.id.btSave));
    }

    /** The address book with one address added through its form; returns the list's rows. */
    public static RecyclerView bookWithOneAddress(MainActivity activity, String pincode) {
        Navigator2.instance.navigateTo("https://www.shop.example/address?tag=address", null, null);
        AddressListFragment book = await(activity, AddressListFragment.class);
        loaded(activity);
        com.app.pepperfry.vip.VipJobsTest.tap(book.requireView(), "Add new address"); // above the list, or the empty book's own
        typeAddress(await(activity, AddNewAddressFragment.class).requireView(), pincode);
        RecyclerView rows = await(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        TestSupport.await("address row", () -> rows.getChildCount() == 1);
        return rows;
    }

    /** An address typed in the book's form is listed with its city. */
    @Test
    public void addAddress_listed() {
        RecyclerView rows = bookWithOneAddress(TestSupport.startApp(), "400001");
        String address = ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString();
        assertTrue(address, address.contains("400001"));
        assertEquals("Asha Rao", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    /** An address edited from its row is listed with the change. */
    @Test
    public void editAddress_listedWithTheChange() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(bookWithOneAddress(activity, "400001").getChildAt(0).findViewById(R.id.tvEdit));
        android.view.View form = await(activity, AddNewAddressFragment.class).requireView();
        TestSupport.await("form filled", () -> "Asha Rao".equals(((EditText) form.findViewById(R.id.etName)).getText().toString()));
        TestSupport.retype(form.findViewById(R.id.etAddressLine1), "7 Harbour Road");
        TestSupport.tap(form.findViewById(R.id.btSave));
        TestSupport.await("edited row", () -> TestSupport.screen(activity, AddNewAddressFragment.class) == null
                && TestSupport.screen(activity, AddressListFragment.class) != null && rowText(activity).contains("7 Harbour Road"));
        RecyclerView rows = TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        assertEquals(1, rows.getChildCount());
    }

    private static String rowText(MainActivity activity) {
        RecyclerView rows = TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        return rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString();
    }

    /** Adds one more address through the book's form (the book is open); waits for it to be listed. */
    static void addAnother(MainActivity activity, String pincode) {
        int before = ((RecyclerView) await(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress)).getChildCount();
        loaded(activity);
        TestSupport.tap(await(activity, AddressListFragment.class).requireView().findViewById(R.id.tvAddNewAddress));
        typeAddress(await(activity, AddNewAddressFragment.class).requireView(), pincode);
        TestSupport.await("address added", () -> TestSupport.screen(activity, AddNewAddressFragment.class) == null
                && ((RecyclerView) TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress)).getChildCount() == before + 1);
    }

    /**
     * Signed in on the cart, the addresses added in the book (the first one is the default), then the cart's checkout:
     * the address step, its page loaded.
     */
    public static CheckoutAddressFragment step(MainActivity activity, String... pincodes) {
        return step(activity, cart -> {}, pincodes);
    }

    /** The same, with what the user does in the cart before its checkout. */
    public static CheckoutAddressFragment step(MainActivity activity, java.util.function.Consumer<com.app.pepperfry.cart.fragment.cart_fragments.CartFragment> inCart,
            String... pincodes) {
        com.app.pepperfry.cart.CartJobsTest.signedInCart(activity);
        bookWithOneAddress(activity, pincodes[0]);
        for (int i = 1; i < pincodes.length; i++) addAnother(activity, pincodes[i]);
        com.app.pepperfry.cart.fragment.cart_fragments.CartFragment cart = com.app.pepperfry.cart.CartJobsTest.openCart(activity);
        inCart.accept(cart);
        TestSupport.tap(cart.binding.bottomBar.clProceedToPay);
        CheckoutAddressFragment step = await(activity, CheckoutAddressFragment.class);
        TestSupport.await("address page loaded", () -> step.getViewModel6().billingAddressLiveData.getValue() != null);
        return step;
    }

    /** Opens the step's list of that address line (shipping or billing) and taps the row of the pincode. */
    static AddressListFragment pick(CheckoutAddressFragment step, int line, String pincode) {
        MainActivity activity = (MainActivity) step.requireActivity();
        TestSupport.tap(step.requireView().findViewById(line));
        AddressListFragment list = await(activity, AddressListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rvListAddress);
        TestSupport.await("row of " + pincode, () -> row(rows, pincode) != null);
        TestSupport.tap(row(rows, pincode).findViewById(R.id.clMain));
        return list;
    }

    private static android.view.View row(RecyclerView rows, String pincode) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvAddress)).getText().toString().contains(pincode)) return rows.getChildAt(i);
        }
        return null;
    }

    /** Picks the address of the pincode for that line and continues: back on the step, the line shows it. */
    static void picked(CheckoutAddressFragment step, int line, String pincode) {
        AddressListFragment list = pick(step, line, pincode);
        TestSupport.tap(list.requireView().findViewById(R.id.tvContinue));
        TestSupport.await("back on the step with " + pincode, () -> !list.isAdded()
                && ((TextView) step.requireView().findViewById(line)).getText().toString().endsWith(pincode));
    }

    /** Where the view is drawn on the screen: its left and top. */
    public static int[] onScreen(android.view.View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at;
    }

    private static int top(android.view.View v) {
        return onScreen(v)[1];
    }

    private static int bottom(android.view.View v) {
        return top(v) + v.getHeight();
    }

    /** On the address step, another shipping address picked in its list is shown; so is a billing address picked. */
    @Test
    public void shippingAndBillingPicked() throws Exception {
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "2002", 1);
        CheckoutAddressFragment step = step(TestSupport.startApp(), "400001", "560001");
        TextView shipTo = step.requireView().findViewById(R.id.tvShipmentAdd);
        TestSupport.await("default address", () -> shipTo.getText().toString().endsWith("400001"));
        // each line under its heading, the "same as shipping" switch right under the billing line
        android.view.View page = step.requireView(), billTo = page.findViewById(R.id.tvBillingAdd), same = page.findViewById(R.id.swOnOff);
        assertEquals(top(shipTo), bottom(com.app.pepperfry.vip.VipJobsTest.withText(page, "Delivering to")));
        assertEquals(top(billTo), bottom(com.app.pepperfry.vip.VipJobsTest.withText(page, "Billing to")));
        assertEquals(true, top(billTo) > bottom(shipTo) && same.isShown() && top(same) == bottom(billTo));
        picked(step, R.id.tvShipmentAdd, "560001");
        picked(step, R.id.tvBillingAdd, "400001");
        assertEquals(true, shipTo.getText().toString().endsWith("560001"));
    }

    /**
     * The address step lists the cart's products, each with its delivery; its Price summary link scrolls to the
     * summary's header, under which its rows read (free shipping as ₹0).
     */
    @Test
    public void addressStepListsTheProducts() throws Exception {
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "2002", 1);
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "1001", 1);
        android.view.View page = step(TestSupport.startApp(), "400001").requireView();
        RecyclerView products = page.findViewById(R.id.productListView);
        TestSupport.await("product rows", () -> products.getChildCount() == 2);
        String rows = com.app.pepperfry.cart.CartJobsTest.rows(products);
        assertEquals(rows, 2, rows.split("Delivery by .* \\| Free shipping", -1).length - 1);
        TestSupport.tap(page.findViewById(R.id.tvViewSummary));
        TextView header = page.findViewById(R.id.priceSummaryHeader);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertEquals(true, page.findViewById(R.id.nestedScrollView).getScrollY() > 0 && header.getGlobalVisibleRect(seen) && seen.height() == header.getHeight());
        assertEquals("Price summary", header.getText().toString());
        android.view.View shipping = com.app.pepperfry.user.AccountJobsTest.row(page.findViewById(R.id.rvPriceSummary), R.id.tvText, "Shipping");
        assertEquals("₹0", ((TextView) shipping.findViewById(R.id.tvPriceAmount)).getText().toString());
    }

    /** Leaving the address step at once (before its total is painted) breaks nothing: checkout opens it again. */
    @Test
    public void addressStepLeftAtOnce() throws Exception {
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "2002", 1);
        MainActivity activity = TestSupport.startApp();
        step(activity, "400001");
        TestSupport.back(activity.getWindow().getDecorView());
        com.app.pepperfry.cart.CartJobsTest.later(250); // the step paints its total 200 ms after it opens
        TestSupport.await("the cart, its load done", () -> com.app.pepperfry.vip.VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
                && com.app.pepperfry.checkoutNew.PaymentJobsTest.loaderDown(activity));
        TestSupport.tap(((com.app.pepperfry.cart.fragment.cart_fragments.CartFragment) com.app.pepperfry.vip.VipJobsTest.top(activity)).binding.bottomBar.clProceedToPay);
        CheckoutAddressFragment again = await(activity, CheckoutAddressFragment.class);
        TextView shipTo = again.requireView().findViewById(R.id.tvShipmentAdd);
        TestSupport.await("address shown", () -> shipTo.getText().toString().endsWith("400001"));
    }

    /** An address made the default from its row in the book says so; the other one is then another address. */
    @Test
    public void defaultAddressSet() {
        MainActivity activity = TestSupport.startApp();
        bookWithOneAddress(activity, "400001");
        addAnother(activity, "560001");
        AddressListFragment book = await(activity, AddressListFragment.class);
        RecyclerView list = book.requireView().findViewById(R.id.rvListAddress);
        TestSupport.tap(row(list, "560001").findViewById(R.id.clMain));
        TestSupport.await("default dialog", () -> yesNo(book) != null);
        TestSupport.tap(yesNo(book).findViewById(R.id.tvRemove)); // Yes
        TestSupport.await("default row", () -> row(list, "560001") != null && "Default address".equals(
                ((TextView) row(list, "560001").findViewById(R.id.tvTypeAddress)).getText().toString()));
        assertEquals("Other address", ((TextView) row(list, "400001").findViewById(R.id.tvTypeAddress)).getText().toString());
        // the other address edited (its default box left alone) stays the other one
        TestSupport.tap(row(list, "400001").findViewById(R.id.tvEdit));
        android.view.View form = await(activity, AddNewAddressFragment.class).requireView();
        TestSupport.await("form filled", () -> "Asha Rao".equals(((EditText) form.findViewById(R.id.etName)).getText().toString()));
        TestSupport.retype(form.findViewById(R.id.etAddressLine1), "7 Harbour Road");
        com.app.pepperfry.cart.CartJobsTest.later(400); // a user's pause before saving
        TestSupport.tap(form.findViewById(R.id.btSave));
        TestSupport.await("edited row", () -> TestSupport.screen(activity, AddNewAddressFragment.class) == null
                && TestSupport.screen(activity, AddressListFragment.class) != null && row(rows(activity), "7 Harbour Road") != null);
        assertEquals("Other address", ((TextView) row(rows(activity), "400001").findViewById(R.id.tvTypeAddress)).getText().toString());
    }

    private static RecyclerView rows(MainActivity activity) {
        return TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
    }

    private static android.view.View yesNo(AddressListFragment book) {
        for (androidx.fragment.app.Fragment f : book.getChildFragmentManager().getFragments()) {
            if (f instanceof com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** On the address step, picking the address the cart's product cannot go to says so and holds Continue. */
    @Test
    public void undeliverableAddressPicked_saysSoAndHoldsContinue() throws Exception {
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "3001", 1); // the data file's dining set is not delivered to 560001
        AddressListFragment list = undeliverablePicked(TestSupport.startApp());
        TextView issue = list.requireView().findViewById(R.id.tvShippingAddressError);
        TestSupport.await("delivery issue", () -> issue.isShown() && "1 item(s) cannot be delivered to 560001".equals(issue.getText().toString()));
        assertEquals(false, list.requireView().findViewById(R.id.tvContinue).isEnabled());
    }

    /** Signed in on the cart, two addresses added (400001, 560001), then checkout's address step: 560001 picked in its list. */
    public static AddressListFragment undeliverablePicked(MainActivity activity) {
        return pick(step(activity, "400001", "560001"), R.id.tvShipmentAdd, "560001");
    }
}
