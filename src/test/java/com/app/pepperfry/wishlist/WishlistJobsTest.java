package com.app.pepperfry.wishlist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.VipJobsTest;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;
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

    /** Signs in, taps the Queen Bed's heart and opens the wishlist; answers the screen once its row is drawn. */
    static WishlistFragment wishlistWithTheBed(MainActivity activity) {
        com.app.pepperfry.vip.fragment.VipProductFragment vip = VipJobsTest.signedInOnProduct(activity);
        PfStore.getInstance().wishlistProductIds.clear(); // the store outlives earlier tests
        VipJobsTest.tapHeart(vip, true);
        return VipJobsTest.openWishlist(activity);
    }

    private static RecyclerView rows(WishlistFragment screen) {
        return screen.requireView().findViewById(R.id.rvWishlist);
    }

    /** The row's remove asks first; confirming takes the item off the list and the shop's wishlist. */
    @Test
    public void removeAfterConfirming() {
        MainActivity activity = TestSupport.startApp();
        WishlistFragment screen = wishlistWithTheBed(activity);
        TestSupport.tap(rows(screen).getChildAt(0).findViewById(R.id.ivRemove));
        TestSupport.idle(200);
        BottomSheetYesNoFragment sheet = (BottomSheetYesNoFragment) screen.getChildFragmentManager().getFragments().get(0);
        android.widget.TextView remove = sheet.requireView().findViewById(R.id.tvCancel);
        assertEquals(screen.getString(R.string.remove), VipJobsTest.shown(remove));
        TestSupport.tap(remove);
        TestSupport.await("removed", () -> VipJobsTest.drawnRows(rows(screen)) == 0);
        assertEquals(0, PfStore.getInstance().wishlistCount); // the removal's answer updates the store's count
    }

    /** The row's Add to cart adds the item to the cart: the toolbar's cart then lists it. */
    @Test
    public void moveToCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        WishlistFragment screen = wishlistWithTheBed(activity);
        TestSupport.tap(rows(screen).getChildAt(0).findViewById(R.id.btnAddToCart));
        TestSupport.await("in the cart", () -> PfStore.getInstance().isInCart("2001"));
        TestSupport.tap(screen.requireView().findViewById(R.id.iconCountContainer)); // the toolbar's cart
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        com.app.pepperfry.cart.CartJobsTest.row((com.app.pepperfry.cart.fragment.cart_fragments.CartFragment) VipJobsTest.top(activity), "Queen Bed with Storage");
    }
}
