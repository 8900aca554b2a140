package com.app.pepperfry.productactions;

import static org.junit.Assert.assertEquals;

import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.ProductPageJobsTest;
import com.app.pepperfry.vip.VipJobsTest;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared cart and wishlist actions (ProductActionsProvider), from the screens that call them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ProductActionsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        PrefUtil.putBoolean("old_user", true);
    }

    /** PRODUCT-04: the delivery-issue screen's Remove takes the flagged product out of the cart; the other stays. */
    @Test
    public void removeFlaggedItemFromCart() throws Exception {
        DeliveryIssueFragment screen = com.app.pepperfry.misc.DeliveryIssueJobsTest.openedFromTheAddressList(backend);
        screen.requireView().findViewById(R.id.tvRemoveFromCart).performClick();
        TestSupport.await("removed", () -> !screen.isAdded()); // the flow ends once the cart answers
        assertEquals(List.of("2002"), ProductPageJobsTest.cartIds(backend));
    }

    /** PRODUCT-05: a screen's fetchProduct wishlists a product for the signed-in shopper; checkProductAvailability takes it off. */
    @Test
    public void screenWishlistsAndUnwishlists() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.signedInOnProduct(activity);
        PfStore.getInstance().wishlistIds.clear();
        androidx.lifecycle.LiveData<?> added = vip.getViewModel().fetchProduct("2002");
        added.observeForever(x -> { });
        TestSupport.await("wishlisted", () -> added.getValue() != null);
        assertEquals(true, PfStore.getInstance().wishlistIds.contains("2002"));
        androidx.lifecycle.LiveData<Boolean> removed = vip.getViewModel().checkProductAvailability("2002");
        removed.observeForever(x -> { });
        TestSupport.await("taken off", () -> Boolean.TRUE.equals(removed.getValue()));
        assertEquals(false, PfStore.getInstance().wishlistIds.contains("2002"));
    }
}
