package com.app.pepperfry.wishlist;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.VipJobsTest;
import com.app.pepperfry.vip.VipSection;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;
import com.app.pepperfry.wishlist.model.WishlistItem;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wishlist screen's actions on a product the signed-in shopper hearted on its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class WishlistJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        PrefUtil.putBoolean("old_user", true);
    }

    /** Signs in, hearts the Queen Bed and opens the wishlist; answers the screen once its page is shown. */
    static WishlistFragment wishlistWithTheBed(MainActivity activity) {
        com.app.pepperfry.vip.fragment.VipProductFragment vip = VipJobsTest.signedInOnProduct(activity);
        PfStore.getInstance().wishlistProductIds.clear(); // the store outlives earlier tests
        vip.addToWishlist(VipSection.VIP, "2001", "Queen Bed with Storage");
        TestSupport.await("stored in wishlist", () -> PfStore.getInstance().isInWishlist("2001"));
        Navigator2.instance.navigateTo("https://www.shop.example/wishlist?tag=wishlist", null, null);
        TestSupport.await("wishlist page", () -> VipJobsTest.top(activity) instanceof WishlistFragment && VipJobsTest.top(activity).isResumed()
                && vm(activity).wishlistData.getValue() != null && vm(activity).wishlistData.getValue().items.size() == 1);
        return (WishlistFragment) VipJobsTest.top(activity);
    }

    static WishlistViewModel vm(MainActivity activity) {
        return new ViewModelProvider(VipJobsTest.top(activity)).get(WishlistViewModel.class);
    }

    /** WL-02 + PRODUCT-03: Remove asks first; confirming takes the item off the list and the shop's wishlist. */
    @Test
    public void removeAfterConfirming() {
        MainActivity activity = TestSupport.startApp();
        WishlistFragment screen = wishlistWithTheBed(activity);
        WishlistItem bed = vm(activity).wishlistData.getValue().items.get("2001");
        screen.onRemoveClicked(0, bed);
        TestSupport.idle(200);
        BottomSheetYesNoFragment sheet = (BottomSheetYesNoFragment) screen.getChildFragmentManager().getFragments().get(0);
        android.widget.TextView remove = sheet.requireView().findViewById(R.id.tvCancel);
        assertEquals(screen.getString(R.string.remove), remove.getText().toString());
        remove.performClick();
        TestSupport.await("removed", () -> vm(activity).wishlistData.getValue().items.isEmpty());
        assertEquals(0, PfStore.getInstance().wishlistCount); // the removal's answer updates the store's count
    }

    /** WL-03 + PRODUCT-01: Add to cart on a wishlist item adds it to the cart and the store's cart. */
    @Test
    public void moveToCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        WishlistFragment screen = wishlistWithTheBed(activity);
        screen.onAddToCartClicked(0, vm(activity).wishlistData.getValue().items.get("2001"));
        TestSupport.await("shown as in the cart", () -> vm(activity).wishlistData.getValue().items.get("2001").isInCart());
        assertEquals(true, PfStore.getInstance().isInCart("2001"));
        assertEquals(List.of("2001"), com.app.pepperfry.vip.ProductPageJobsTest.cartIds(backend));
    }
}
