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
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address book, opened by the account page's "My Addresses" link (?tag=address): add and edit (ADDR-02, 04). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class AddressJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    public static <T extends androidx.fragment.app.Fragment> T await(MainActivity activity, Class<T> screen) {
        TestSupport.await(screen.getSimpleName(), () -> TestSupport.screen(activity, screen) != null);
        return TestSupport.screen(activity, screen);
    }

    /** Fills the address form as a user types it (the pincode fills the city) and saves it. */
    public static void typeAddress(android.view.View form, String pincode) {
        ((EditText) form.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("9800000001");
        ((EditText) form.findViewById(R.id.etPinCode)).setText(pincode);
        ((EditText) form.findViewById(R.id.etAddressLine1)).setText("12 Marine Street");
        ((EditText) form.findViewById(R.id.etAddressLine2)).setText("Fort");
        if (!form.findViewById(R.id.tvHome).isSelected()) form.findViewById(R.id.tvHome).performClick(); // tagged Home
        TestSupport.await("city from the pincode", () -> ((EditText) form.findViewById(R.id.etCity)).getText().length() > 0);
        form.findViewById(R.id.btSave).performClick();
    }

    /** The address book with one address added through its form; returns the list's rows. */
    public static RecyclerView bookWithOneAddress(MainActivity activity, String pincode) {
        Navigator2.instance.navigateTo("https://www.shop.example/address?tag=address", null, null);
        AddressListFragment book = await(activity, AddressListFragment.class);
        book.requireView().findViewById(R.id.tvAddNewAddress).performClick();
        typeAddress(await(activity, AddNewAddressFragment.class).requireView(), pincode);
        RecyclerView rows = await(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        TestSupport.await("address row", () -> rows.getChildCount() == 1);
        return rows;
    }

    /** ADDR-02: an address typed in the book's form is listed with its city. */
    @Test
    public void addAddress_listed() {
        RecyclerView rows = bookWithOneAddress(TestSupport.startApp(), "400001");
        String address = ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString();
        assertTrue(address, address.contains("400001"));
        assertEquals("Asha Rao", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    /** ADDR-04: an address edited from its row is listed with the change. */
    @Test
    public void editAddress_listedWithTheChange() {
        MainActivity activity = TestSupport.startApp();
        bookWithOneAddress(activity, "400001").getChildAt(0).findViewById(R.id.tvEdit).performClick();
        android.view.View form = await(activity, AddNewAddressFragment.class).requireView();
        TestSupport.await("form filled", () -> "Asha Rao".equals(((EditText) form.findViewById(R.id.etName)).getText().toString()));
        ((EditText) form.findViewById(R.id.etAddressLine1)).setText("7 Harbour Road");
        form.findViewById(R.id.btSave).performClick();
        TestSupport.await("edited row", () -> TestSupport.screen(activity, AddNewAddressFragment.class) == null
                && TestSupport.screen(activity, AddressListFragment.class) != null && rowText(activity).contains("7 Harbour Road"));
        RecyclerView rows = TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        assertEquals(1, rows.getChildCount());
    }

    private static String rowText(MainActivity activity) {
        RecyclerView rows = TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress);
        return rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString();
    }

    /** ADDR-05, CART-11: on the address step, picking the address the cart's product cannot go to says so and holds Continue. */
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
        com.app.pepperfry.cart.CartJobsTest.signedInCart(activity);
        bookWithOneAddress(activity, "400001");
        await(activity, AddressListFragment.class).requireView().findViewById(R.id.tvAddNewAddress).performClick(); // and a second one
        typeAddress(await(activity, AddNewAddressFragment.class).requireView(), "560001");
        TestSupport.await("two addresses", () -> TestSupport.screen(activity, AddNewAddressFragment.class) == null
                && ((RecyclerView) TestSupport.screen(activity, AddressListFragment.class).requireView().findViewById(R.id.rvListAddress)).getChildCount() == 2);
        com.app.pepperfry.cart.CartJobsTest.openCart(activity).binding.bottomBar.clProceedToPay.performClick();
        com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment step = await(activity,
                com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment.class);
        TestSupport.await("address page loaded", () -> step.getViewModel6().billingAddressLiveData.getValue() != null);
        com.app.pepperfry.cart.CartJobsTest.later(250); // the page paints its total 200 ms after it opens
        step.requireView().findViewById(R.id.tvShipmentAdd).performClick();
        AddressListFragment list = await(activity, AddressListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rvListAddress);
        TestSupport.await("address rows", () -> rows.getChildCount() == 2);
        android.view.View undeliverable = ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString().contains("560001")
                ? rows.getChildAt(0) : rows.getChildAt(1);
        undeliverable.findViewById(R.id.clMain).performClick();
        return list;
    }
}
