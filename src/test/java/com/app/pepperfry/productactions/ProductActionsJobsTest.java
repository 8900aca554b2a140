package com.app.pepperfry.productactions;

import static org.junit.Assert.assertEquals;

import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.vip.ProductPageJobsTest;
import com.app.pepperfry.vip.VipJobsTest;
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
        TestSupport.tap(screen.requireView().findViewById(R.id.tvRemoveFromCart));
        TestSupport.await("removed", () -> !screen.isAdded()); // the flow ends once the cart answers
        assertEquals(List.of("2002"), ProductPageJobsTest.cartIds(backend));
    }

    /**
     * PRODUCT-05: in a listing's colours sheet a signed-in shopper taps a colour: the shop wishlists it (fetchProduct);
     * a second tap takes it off (checkProductAvailability).
     */
    @Test
    public void colourSheetWishlistsAndUnwishlists() throws Exception {
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0)); // from My Account back to Home
        androidx.recyclerview.widget.RecyclerView list = VipJobsTest.openListing(activity, "https://www.shop.example/furniture-dining.html").getBinding().rvProduct;
        VipJobsTest.tap(list, "+1 more colours");
        TestSupport.await("colours sheet", () -> TestSupport.screen(activity, com.app.pepperfry.clip.fragment.MoreColorsSheet.class) != null
                && VipJobsTest.withText(TestSupport.screen(activity, com.app.pepperfry.clip.fragment.MoreColorsSheet.class).requireView(), "Walnut") != null);
        android.view.View sheet = TestSupport.screen(activity, com.app.pepperfry.clip.fragment.MoreColorsSheet.class).requireView();
        VipJobsTest.tap(sheet, "Walnut");
        TestSupport.await("wishlisted", () -> heartOn(sheet, "Walnut") && wishlistIds(backend).contains("3002"));
        VipJobsTest.tap(sheet, "Walnut");
        TestSupport.await("taken off", () -> !heartOn(sheet, "Walnut") && !wishlistIds(backend).contains("3002"));
    }

    /** Whether the heart on the sheet's row of that colour is drawn filled. */
    static boolean heartOn(android.view.View sheet, String colour) {
        android.view.View row = VipJobsTest.withText(sheet, colour);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        android.widget.ImageView heart = row.findViewById(R.id.ivWishlist);
        return org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_wishlist_active_rd;
    }

    /** The product ids in the backend's wishlist. */
    static List<String> wishlistIds(TestSupport.Backend backend) {
        try (java.io.InputStream in = new java.net.URL(backend.server.url() + "/wishlist/items").openStream()) {
            List<String> ids = new java.util.ArrayList<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"product_id\":\"?(\\w+)").matcher(new String(in.readAllBytes()));
            while (m.find()) ids.add(m.group(1));
            return ids;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
