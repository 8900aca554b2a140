package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.recentlyviewed.fragment.RecentlyViewedFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product page, opened from a listing the way a shopper opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class VipJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        // PreferenceUtils keeps its preferences in a static field: start from this test's application
        PrefUtil.putBoolean("old_user", true);
    }

    /** The screen on top of the shown tab's stack (null while the tab is being made). */
    public static Fragment top(MainActivity activity) {
        com.app.pepperfry.home.bottom_bar.BottomNavigationItem tab = activity.bottomNavigationBar.getCurrentTab();
        return tab == null || tab.fragment.childManager == null ? null : tab.fragment.childManager.findFragmentById(R.id.childFragmentContainer);
    }

    /** Home (back to it first) -> the shopper scrolls the feed to the category's tile and taps it: its listing. */
    public static ClipFragment openListing(MainActivity activity, String categoryUrl) {
        HomeRdFragment home = backHome(activity);
        RecyclerView feed = home.getBinding().rvHome;
        TestSupport.await("home rows", () -> home.isResumed() && feed.getChildCount() > 0);
        String category = categoryUrl.contains("sofas") ? "Sofas" : categoryUrl.contains("beds") ? "Beds" : "Dining";
        for (int tries = 0; tries < 3 && !(top(activity) instanceof ClipFragment); tries++) {
            // a feed that draws its rows anew as the home's answers come in drops a tap: the finger waits and taps again
            TestSupport.await("home loaded", () -> !TestSupport.loading(feed.getRootView()) && feed.getChildCount() > 0);
            feed.scrollBy(0, -100_000); // back to the top by a finger's scroll, which lays out what the feed holds now
            for (int i = 0; i < 40 && withText(feed, category) == null; i++) feed.scrollBy(0, 150); // the deal rows lead the feed
            View tile = withText(feed, category);
            try {
                if (tile != null) TestSupport.tap(tile);
            } catch (AssertionError replaced) {
                if (tile.isAttachedToWindow() || tries == 2) throw replaced;
            }
            for (int waited = 0; waited < 30 && !(top(activity) instanceof ClipFragment); waited++) TestSupport.idle(100);
        }
        TestSupport.await("listing", () -> top(activity) instanceof ClipFragment && top(activity).isResumed()
                && ((ClipFragment) top(activity)).getClipMainData() != null);
        return (ClipFragment) top(activity);
    }

    /** The shopper presses back (one screen at a time) until the home tab shows home. */
    public static HomeRdFragment backHome(MainActivity activity) {
        TestSupport.await("home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0 && top(activity) != null);
        for (int i = 0; i < 5 && !(top(activity) instanceof HomeRdFragment); i++) {
            Fragment left = top(activity);
            TestSupport.back(left.requireView());
            TestSupport.await("a step back", () -> top(activity) != left && top(activity) != null && top(activity).isResumed());
        }
        return (HomeRdFragment) top(activity);
    }

    /** A finger's tap on the shown text (the row around it takes it where the text takes no taps). */
    public static void tap(View root, String text) {
        TestSupport.tapAnew(() -> {
            TestSupport.await("\"" + text + "\" shown", () -> withText(root, text) != null);
            return withText(root, text);
        });
    }

    /** Home -> Beds listing -> a tap on the bed card drawn at that place. */
    public static VipProductFragment openProduct(MainActivity activity, int position) {
        RecyclerView rows = openListing(activity, "https://www.shop.example/furniture-beds.html").getBinding().rvProduct;
        View[] card = new View[1];
        TestSupport.await("product card " + position, () -> {
            int seen = -1; // the listing's rows: headers and filters first, then the product cards
            for (int i = 0; i < rows.getChildCount() && card[0] == null; i++) {
                if (rows.getChildAt(i).findViewById(R.id.ivClipItemImg) != null && ++seen == position) card[0] = rows.getChildAt(i);
            }
            return card[0] != null;
        });
        TestSupport.tap(card[0]);
        TestSupport.await("product page", () -> top(activity) instanceof VipProductFragment && top(activity).isResumed()
                && ((VipProductFragment) top(activity)).getProductDetails() != null);
        return (VipProductFragment) top(activity);
    }

    /** The shown view under root whose text is exactly that, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of a laid-out, shown view. */
    public static String shown(TextView view) {
        assertTrue("not on screen", view.isShown() && view.getWidth() > 0);
        return view.getText().toString();
    }

    /** The rows a list has laid out. */
    public static int drawnRows(RecyclerView list) {
        return list.isShown() ? list.getChildCount() : 0;
    }

    /** Tapping a listed product opens its page with its name and the price to pay (and what it saves). */
    @Test
    public void productPageShowsTheProduct() {
        VipProductFragment vip = openProduct(TestSupport.startApp(), 0);
        assertEquals("Queen Bed with Storage,", shown(vip.binding.layoutProductInfo.tvProductNameBrand));
        TestSupport.await("price", () -> vip.binding.layoutPrice.tvOfferPriceAmount.getText().length() > 0);
        String price = shown(vip.binding.layoutPrice.tvOfferPriceAmount);
        assertTrue(price, price.contains("29,999") && price.contains("12,000"));
        assertFalse(vip.binding.buySet.btnIgnore.isShown() || vip.binding.buySet.btnAdd.isShown()); // no IGNORE / ADD with nothing to set
    }

    /** Signs in on the My Account tab's login sheet, goes back Home and opens the Queen Bed's page. */
    public static VipProductFragment signedInOnProduct(MainActivity activity) {
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));
        return openProduct(activity, 0);
    }

    /** Taps the product page's heart and waits until the shop's answer is in. */
    public static void tapHeart(VipProductFragment vip, boolean wishlisted) {
        TestSupport.tap(vip.binding.viewPager.layoutActions.ivWishlist);
        TestSupport.await("wishlist answer", () -> com.app.pepperfry.util.PfStore.getInstance().isInWishlist("2001") == wishlisted);
    }

    /** The wishlist screen, opened by its link, once its rows are drawn. */
    public static WishlistFragment openWishlist(MainActivity activity) {
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/wishlist?tag=wishlist", null, null);
        TestSupport.await("wishlist rows", () -> top(activity) instanceof WishlistFragment && top(activity).isResumed()
                && drawnRows(top(activity).requireView().findViewById(R.id.rvWishlist)) > 0);
        return (WishlistFragment) top(activity);
    }

    /** A signed-in shopper taps the heart; the wishlist screen then shows the bed. */
    @Test
    public void wishlistAddFromProductPage() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = signedInOnProduct(activity);
        com.app.pepperfry.util.PfStore.getInstance().wishlistProductIds.clear(); // the store outlives earlier tests
        tapHeart(vip, true);
        RecyclerView rows = openWishlist(activity).requireView().findViewById(R.id.rvWishlist);
        assertEquals(1, rows.getChildCount());
        assertEquals("Queen Bed with Storage", shown(rows.getChildAt(0).findViewById(R.id.tvProductName)));
    }

    /** A second tap on the heart takes the product off the wishlist again (the answer's action is "removed"). */
    @Test
    public void wishlistHeartTwiceRemoves() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = signedInOnProduct(activity);
        com.app.pepperfry.util.PfStore.getInstance().wishlistProductIds.clear();
        tapHeart(vip, true);
        tapHeart(vip, false);
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/wishlist?tag=wishlist", null, null);
        TestSupport.await("wishlist screen", () -> top(activity) instanceof WishlistFragment && top(activity).isResumed());
        TestSupport.idle(1000);
        assertEquals(0, drawnRows(top(activity).requireView().findViewById(R.id.rvWishlist)));
    }

    /** The visited product is listed under today on the account tab's Recently Viewed; its card opens its page there. */
    @Test
    public void recentlyViewedListsAndOpensTheVisitedProduct() {
        MainActivity activity = TestSupport.startApp();
        signedInOnProduct(activity); // the Queen Bed
        openFromAccountMenu(activity, "Recently Viewed");
        TestSupport.await("recently viewed screen", () -> TestSupport.screen(activity, RecentlyViewedFragment.class) != null);
        View today = TestSupport.screen(activity, RecentlyViewedFragment.class).requireView().findViewById(R.id.lastDayLayout);
        RecyclerView items = today.findViewById(R.id.rvItems);
        TestSupport.await("today's row", () -> drawnRows(items) > 0);
        assertEquals("Viewed today", shown(today.findViewById(R.id.header)));
        assertNotNull(withText(items, "Queen Bed with Storage"));
        TestSupport.tap(items.getChildAt(0).findViewById(R.id.ivProduct)); // the card's picture
        TestSupport.await("the product page, in the account tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 1
                && top(activity) instanceof VipProductFragment && top(activity).isResumed()
                && ((VipProductFragment) top(activity)).binding.layoutProductInfo.tvProductNameBrand.getWidth() > 0
                && "Queen Bed with Storage,".equals(((VipProductFragment) top(activity)).binding.layoutProductInfo.tvProductNameBrand.getText().toString()));
    }

    /** Opens the My Account tab and taps the menu entry with that label (scrolling the menu down to it). */
    public static void openFromAccountMenu(MainActivity activity, String label) {
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(1));
        TestSupport.await("account menu", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && withText(TestSupport.screen(activity, ProfileFragment.class).requireView(), "My Orders") != null);
        RecyclerView menu = TestSupport.screen(activity, ProfileFragment.class).requireView().findViewById(R.id.rv_account);
        menu.scrollBy(0, menu.getHeight()); // the shopper scrolls down the menu
        TestSupport.await(label, () -> withText(menu, label) != null);
        View row = withText(menu, label);
        while (row.getParent() != menu) row = (View) row.getParent();
        TestSupport.tap(row);
    }

    /** A dining set's tile offers its other colour; the tap lists it in the colours sheet. */
    @Test
    public void moreColoursFromListing() {
        MainActivity activity = TestSupport.startApp();
        ClipFragment clip = openListing(activity, "https://www.shop.example/furniture-dining.html");
        RecyclerView list = clip.requireView().findViewById(R.id.rvProduct);
        tap(list, "+1 more colours");
        TestSupport.await("colours sheet", () -> TestSupport.screen(activity, com.app.pepperfry.clip.fragment.MoreColorsSheet.class) != null
                && withText(TestSupport.screen(activity, com.app.pepperfry.clip.fragment.MoreColorsSheet.class).requireView(), "Walnut") != null);
    }
}
