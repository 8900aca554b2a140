package com.app.pepperfry.trackyourorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelProvider;
import com.app.pepperfry.your_orders.OrderFixture;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** TYO-01/02: a guest finds an order by id and mobile; one item's tracking shows its status and steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrackOrderJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static TrackOrderStatusViewModel viewModel() {
        TrackOrderStatusViewModel vm = TrackOrderViewModelProvider.INSTANCE.getViewModel().create(TrackOrderStatusViewModel.class);
        vm.context = RuntimeEnvironment.getApplication();
        return vm;
    }

    @Test
    public void itemTrackingShowsProductStatusAndSteps() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        TrackOrderStatusViewModel vm = viewModel();

        vm.fetchItemTrack(vm.getRepo().getItem(orderId, "1"));

        TestSupport.await("tracking", () -> vm.itemTrackLiveData.getValue() != null);
        TyoItemResponseModel track = vm.itemTrackLiveData.getValue();
        assertEquals("Single Bed", track.getProductDetails().getName());
        assertEquals("pending_payment", track.getProductDetails().getOrderStatus());
        assertEquals(4, track.getTimeline().size());
    }

    @Test
    public void guestFindsOrderByIdAndMobile() throws Exception {
        String orderId = OrderFixture.place(backend.server, "3002");
        TrackOrderStatusViewModel vm = viewModel();

        vm.fetchGuestTrack(vm.getRepo().saveGuestForm(new GuestFormRequestModel("9800000001", orderId)));

        TestSupport.await("guest order", () -> vm.getGuestTrackData().getValue() != null);
        assertEquals(orderId, vm.getGuestTrackData().getValue().getOrderId());
        assertEquals("Four Seater Dining Set", vm.getGuestTrackData().getValue().getProductDetails().get(0).getName());
    }

    @Test
    public void guestWithAnotherMobileIsRefused() throws Exception {
        String orderId = OrderFixture.place(backend.server, "3002");
        TrackOrderStatusViewModel vm = viewModel();

        vm.fetchGuestTrack(vm.getRepo().saveGuestForm(new GuestFormRequestModel("9800000009", orderId)));

        TestSupport.await("refusal", () -> vm.getError().getValue() != null);
        assertNull(vm.getGuestTrackData().getValue());
    }
}
