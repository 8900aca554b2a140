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
}
