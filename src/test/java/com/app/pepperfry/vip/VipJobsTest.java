package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.clip.models.ClipProductDataModel;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import androidx.lifecycle.ViewModelProvider;
import com.app.pepperfry.wishlist.WishlistViewModel;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;
import com.app.pepperfry.wishlist.model.WishlistItem;
import java.util.ArrayList;
import java.util.List;
import com.app.pepperfry.recentlyviewed.RecentlyViewedViewModel;
import com.app.pepperfry.recentlyviewed.fragment.RecentlyViewedFragment;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The product page, opened from a listing the way a shopper opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class VipJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        // PreferenceUtils keeps its preferences in a static field: start from this test's application
        PrefUtil.putBoolean("old_user", true);
    }

    public static Fragment top(MainActivity activity) {
        return activity.bottomNavigationBar.getCurrentTab().fragment.childManager.findFragmentById(R.id.childFragmentContainer);
    }

    /** Home -> Beds listing -> the first bed's page. */
    public static VipProductFragment openProduct(MainActivity activity, int position) {
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTab() != null
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment instanceof HomeRdFragment
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
        ((HomeRdFragment) activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment)
                .onUrlClicked("https://www.shop.example/furniture-beds.html");
        TestSupport.await("listing", () -> top(activity) instanceof ClipFragment && ((ClipFragment) top(activity)).getClipMainData() != null);
        ClipFragment clip = (ClipFragment) top(activity);
        int row = 0; // the listing's rows: headers and filters first, then the products
        for (int seen = -1; row < clip.getClipMainData().items.size(); row++) {
            if (clip.getClipMainData().items.get(row) instanceof ClipProductDataModel && ++seen == position) break;
        }
        clip.onProductClicked(row);
        TestSupport.await("product page", () -> top(activity) instanceof VipProductFragment
                && ((VipProductFragment) top(activity)).getProductDetails() != null);
        return (VipProductFragment) top(activity);
    }

    /** VIP-01: tapping a listed product opens its page with its name, id and price. */
    @Test
    public void productPageShowsTheProduct() {
        MainActivity activity = TestSupport.startApp();
        ProductDetails product = openProduct(activity, 0).getProductDetails();
        assertEquals("Queen Bed with Storage", product.name());
        assertEquals(Integer.valueOf(2001), product.getProductId());
        assertEquals(Integer.valueOf(29999), product.P()); // the special price; 41,999 is the MRP
    }

    /** Opens a product, signs in through the login sheet, then opens the Queen Bed's page again (sign-in returns to the start). */
    public static VipProductFragment signedInOnProduct(MainActivity activity) {
        openProduct(activity, 0);
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/bd2001.html?tag=vip", null, null);
        TestSupport.await("product page", () -> top(activity) instanceof VipProductFragment && top(activity).getView() != null
                && ((VipProductFragment) top(activity)).getProductDetails() != null);
        TestSupport.idle(1000); // the sign-in's own return to the start may still replace the page: take the one that stays
        TestSupport.await("product page", () -> top(activity) instanceof VipProductFragment && top(activity).getView() != null
                && ((VipProductFragment) top(activity)).getProductDetails() != null);
        return (VipProductFragment) top(activity);
    }

    /** VIP-07 + PRODUCT-02 + WL-01: a signed-in shopper hearts the product; it is stored and listed on the wishlist. */
    @Test
    public void wishlistAddFromProductPage() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = signedInOnProduct(activity);
        com.app.pepperfry.util.PfStore.getInstance().wishlistProductIds.clear(); // the store outlives earlier tests
        vip.addToWishlist(VipSection.VIP, "2001", "Queen Bed with Storage");
        TestSupport.await("stored in wishlist", () -> com.app.pepperfry.util.PfStore.getInstance().isInWishlist("2001"));

        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/wishlist?tag=wishlist", null, null);
        TestSupport.await("wishlist screen", () -> top(activity) instanceof WishlistFragment && top(activity).isResumed());
        WishlistViewModel wl = new ViewModelProvider(top(activity)).get(WishlistViewModel.class);
        TestSupport.await("wishlist page", () -> wl.wishlistData.getValue() != null);
        List<String> names = new ArrayList<>();
        for (WishlistItem item : wl.wishlistData.getValue().items.values()) names.add(item.getName());
        assertEquals(List.of("Queen Bed with Storage"), names);
    }

    /** VIP-11 + RV-01: the product page records the visit; the recently viewed screen lists it under today. */
    @Test
    public void recentlyViewedListsTheVisitedProduct() {
        MainActivity activity = TestSupport.startApp();
        openProduct(activity, 1); // the Single Bed
        com.app.pepperfry.common.navigation.Navigator2.instance.replaceFragment(new RecentlyViewedFragment(), true);
        TestSupport.await("recently viewed screen", () -> top(activity) instanceof RecentlyViewedFragment && top(activity).isResumed());
        RecentlyViewedViewModel vm = new ViewModelProvider(top(activity)).get(RecentlyViewedViewModel.class);
        TestSupport.await("viewed products", () -> vm.getRecentlyViewedData() != null && vm.getRecentlyViewedData().getValue() != null);
        List<String> names = new ArrayList<>();
        for (RecentlyViewedItemModel item : vm.getRecentlyViewedData().getValue().getLastDayItems()) names.add(item.getName());
        assertEquals(List.of("Single Bed"), names);
        android.view.View today = top(activity).getView().findViewById(R.id.lastDayLayout);
        assertEquals("Viewed today", ((android.widget.TextView) today.findViewById(R.id.header)).getText().toString());
        androidx.recyclerview.widget.RecyclerView row = today.findViewById(R.id.rvItems);
        TestSupport.await("today's row", () -> row.getAdapter() != null && row.getAdapter().getItemCount() == 1);
    }

    /** VIP-07 branch: the heart on a wishlisted product takes it off again (the answer's action is "removed"). */
    @Test
    public void wishlistHeartTwiceRemoves() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = signedInOnProduct(activity);
        com.app.pepperfry.util.PfStore.getInstance().wishlistProductIds.clear();
        vip.addToWishlist(VipSection.VIP, "2001", "Queen Bed with Storage");
        TestSupport.await("added", () -> com.app.pepperfry.util.PfStore.getInstance().isInWishlist("2001"));
        vip.addToWishlist(VipSection.VIP, "2001", "Queen Bed with Storage");
        androidx.lifecycle.LiveData<com.app.pepperfry.kbase.networking.RemoteResponseV2<com.app.pepperfry.vip.models.wishlist.WishlistModel>>
                answer = com.app.pepperfry.productactions.ProductActionsProvider.INSTANCE.getService().wishlist;
        TestSupport.await("removed", () -> answer.getValue() != null && "removed".equals(answer.getValue().getAction()));
        assertEquals(false, com.app.pepperfry.util.PfStore.getInstance().isInWishlist("2001"));
    }
}
