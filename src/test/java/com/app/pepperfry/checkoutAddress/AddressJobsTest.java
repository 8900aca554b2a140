package com.app.pepperfry.checkoutAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Addresses: the book (add, edit, remove, list), pincode autofill, the checkout address step (ADDR-01..05). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();
    private CheckoutAddressViewModel vm;

    @Before
    public void viewModel() throws Exception {
        // the factory the address screens ask for (CheckoutAddressServices)
        vm = CheckoutAddressServices.CheckoutAddressViewModelHolder.INSTANCE.getViewModel().create(CheckoutAddressViewModel.class);
    }

    private void save(String name, String mobile, String pincode, boolean isUpdate, String updateId, String flow) {
        vm.setFlowMode(flow, "0");
        vm.saveAddress(name, mobile, pincode, "12 Marine Street", "Fort", "Mumbai", "Maharashtra", "India", false, "Home",
                isUpdate, updateId, "0", false, false, flow, false);
    }

    private List<ShippingBillingAddress> awaitList(int size) {
        TestSupport.await("address list of " + size, () -> vm.getAddressListLiveData().d() != null
                && vm.getAddressListLiveData().d().size() == size);
        return vm.getAddressListLiveData().d();
    }

    @Test
    public void addressBook_addThenListed() {
        save("Asha Rao", "9800000001", "400001", false, "", "0");
        List<ShippingBillingAddress> list = awaitList(1);
        assertEquals("Mumbai", list.get(0).getCity());
        assertEquals("400001", list.get(0).getPostalcode());
        assertEquals("Asha", list.get(0).getFirstname());
    }

    @Test
    public void addressBook_editChangesPincodeAndCity() throws Exception {
        save("Asha Rao", "9800000001", "400001", false, "", "0");
        String id = awaitList(1).get(0).getEntityId();
        save("Asha Rao", "9800000001", "560001", true, id, "0");
        TestSupport.await("edited", () -> "Bengaluru".equals(vm.getAddressListLiveData().d().get(0).getCity()));
        assertEquals("560001", vm.getAddressListLiveData().d().get(0).getPostalcode());
        assertEquals(1, vm.getAddressListLiveData().d().size());
    }

    @Test
    public void addressBook_removeDeletes() {
        save("Asha Rao", "9800000001", "400001", false, "", "0");
        awaitList(1);
        save("Ravi Rao", "9800000002", "560001", false, "", "0");
        String first = awaitList(2).get(0).getEntityId();
        vm.fetchAddress(first, "0", "0");
        TestSupport.await("deleted", () -> Boolean.TRUE.equals(vm.getAddressDeleted().d()));
        List<ShippingBillingAddress> left = awaitList(1);
        assertEquals("Ravi Rao", left.get(0).getName());
    }

    @Test
    public void addressForm_invalidMobileAndNameAreMarkedAndNothingSent() {
        save("Asha 9", "12345", "400001", false, "", "0");
        TestSupport.await("errors marked", () -> vm.getNameErrorLiveData().d());
        assertTrue(vm.getNameErrorLiveData().d());
        assertTrue(vm.getPhoneErrorLiveData().d());
        assertFalse(vm.getCityErrorLiveData().d());
        vm.loadAddressesForFlow("0", "0");
        CartJobsTest.later(500);
        assertNull(vm.getAddressListLiveData().d()); // the stand-in holds no address
    }

    @Test
    public void pincodeAutofill_fillsCityAndState() {
        vm.fetchAddressDetails("560001", false);
        TestSupport.await("pincode details", () -> vm.addressLiveData.d() != null);
        assertEquals("Bengaluru", vm.addressLiveData.d().getCity());
        assertEquals("Karnataka", vm.addressLiveData.d().getState());
    }

    @Test
    public void pincodeAutofill_unknownPincodeShowsMessage() {
        vm.fetchAddressDetails("999999", false);
        TestSupport.await("message", () -> vm.messageLiveData.d() != null);
        assertNull(vm.addressLiveData.d());
    }

    @Test
    public void checkoutAddressStep_selectShippingThenPageShowsItAndTotals() throws Exception {
        CartJobsTest.seed(backend, "2002", 1);
        save("Asha Rao", "9800000001", "560001", false, "", "0");
        String id = awaitList(1).get(0).getEntityId();
        vm.saveAddressEntity("0", id, false, true, false);
        TestSupport.await("selected", () -> vm.messageLiveData.d() != null);
        vm.loadAddresses(false);
        TestSupport.await("address page", () -> vm.billingAddressLiveData.d() != null);
        CoAddressModel page = vm.billingAddressLiveData.d();
        assertEquals(id, page.getShippingAddress().getEntityId());
        assertEquals("10498", page.getAmountPayable()); // 9,999 + 499 shipping to 560001
    }
}
