package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.categories.CategoriesFragment;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.adapter.delegate.UspAdapterDelegate;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Home feed, drawer menu and the all-categories tab, each opened the way the app opens it after the start-up config. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true); // a returning user goes straight to the home tab
        ShellJobsTest.offeredSignUpLately();
    }

    static Fragment tabRoot(MainActivity activity, Class<? extends Fragment> type) {
        TestSupport.await(type.getSimpleName(), () -> activity.bottomNavigationBar.getCurrentTab() != null
                && type.isInstance(activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment)
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
        return activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment;
    }

    /** The shopper scrolls the list from its top down until the text shows (true) or its end is reached (false). */
    static boolean scrolledTo(RecyclerView list, String text) {
        list.scrollBy(0, -100_000);
        for (int i = 0; i < 60 && com.app.pepperfry.vip.VipJobsTest.withText(list, text) == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 150);
        }
        return com.app.pepperfry.vip.VipJobsTest.withText(list, text) != null;
    }

    /** The home tab shows the category strip, the hero banner of the best deal and the category rows. */
    @Test
    public void homeFeedShowsSections() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) tabRoot(activity, HomeRdFragment.class);
        RecyclerView feed = home.getBinding().rvHome;
        TestSupport.await("home rows", () -> feed.getChildCount() > 0);
        // the hero banner leads with the deepest discount: Queen Bed 29,999 of 41,999
        for (String shown : List.of("Queen Bed with Storage", "Shop by Category", "Sofas", "Beds", "Dining", "Aria Three Seater Sofa")) {
            assertTrue(shown, scrolledTo(feed, shown));
        }
        // a category's product tiles stand apart: the Sofas row's first two names side by side, a gap between them
        assertTrue(scrolledTo(feed, "Nova Two Seater Sofa"));
        android.view.View nova = com.app.pepperfry.vip.VipJobsTest.withText(feed, "Nova Two Seater Sofa");
        TextView aria = ((android.view.View) nova.getParent().getParent()).findViewById(R.id.tvTitle);
        int[] a = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(aria), n = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(nova);
        assertTrue("Aria Three Seater Sofa".contentEquals(aria.getText()) && a[1] == n[1] && a[0] + aria.getWidth() < n[0]);
        scrolledTo(feed, "Shop by Category"); // its tiles stand in a row across the screen
        RecyclerView tiles = ((android.view.View) com.app.pepperfry.vip.VipJobsTest.withText(feed, "Shop by Category").getParent()).findViewById(R.id.rvItems);
        List<String> row = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tiles.getChildAt(i).getTop() == tiles.getChildAt(0).getTop()) row.add(((TextView) tiles.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        assertEquals(List.of("Sofas", "Beds", "Dining"), row);
        android.view.View band = null; // near home's end, the USP band (section 100) shows its picture
        for (int i = 0; i < 60 && band == null; i++) {
            for (int c = 0; c < feed.getChildCount(); c++) if (feed.getChildViewHolder(feed.getChildAt(c)) instanceof UspAdapterDelegate.UspViewHolder) band = feed.getChildAt(c);
            if (band == null) feed.scrollBy(0, 150);
        }
        assertTrue("USP band", band != null && band.isShown() && band.getHeight() > 0 && band.getBackground() != null);
        // the feed ends with the follow-us block: its heading over the follow-us icons and the payment pictures, each a
        // small square drawn; an icon's touch opens its page titled by it
        assertTrue(scrolledTo(feed, "Follow Us"));
        android.view.View block = (android.view.View) com.app.pepperfry.vip.VipJobsTest.withText(feed, "Follow Us").getParent();
        RecyclerView icons = block.findViewById(R.id.rvSocial), payments = block.findViewById(R.id.rvPaymentMethods);
        TestSupport.await("the block's pictures", () -> icons.getChildCount() == 3 && payments.getChildCount() == 4);
        for (RecyclerView pictures : List.of(icons, payments)) {
            for (int i = 0; i < pictures.getChildCount(); i++) {
                android.view.View picture = pictures.getChildAt(i);
                assertTrue(picture.getWidth() > 0 && picture.getWidth() == picture.getHeight() && picture.getWidth() < feed.getWidth() / 4);
            }
        }
        TestSupport.tapAnew(() -> scrolledTo(feed, "Follow Us") ? ((RecyclerView) ((android.view.View) com.app.pepperfry.vip.VipJobsTest.withText(feed, "Follow Us")
                .getParent()).findViewById(R.id.rvSocial)).getChildAt(1) : null); // Twitter's, where the feed last drew it (scrolled to anew)
        android.view.View page = ShellJobsTest.shownTop(activity, com.app.pepperfry.common.cms.ui.PFWebViewFragment.class).requireView();
        assertEquals("https://twitter.com/shopexample", org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(ShellJobsTest.withText(page, "Twitter") != null);
    }

    /** The all-categories tab lists the header's categories. */
    @Test
    public void categoriesTabListsCategories() {
        MainActivity activity = TestSupport.startApp();
        tabRoot(activity, HomeRdFragment.class);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // the Categories tab
        CategoriesFragment categories = (CategoriesFragment) tabRoot(activity, CategoriesFragment.class);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_categories);
        TestSupport.await("category rows", () -> rows.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) names.add(com.app.pepperfry.vip.VipJobsTest.shown(rows.getChildAt(i).findViewById(R.id.tvHeading)));
        assertEquals(List.of("Sofas", "Beds", "Dining"), names);
    }

    /** Taps the Categories tab, then the category at that row: its listing opens in the home tab. */
    static com.app.pepperfry.clip.fragment.ClipFragment tapCategory(MainActivity activity, int row, String name) {
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // the Categories tab
        CategoriesFragment categories = (CategoriesFragment) tabRoot(activity, CategoriesFragment.class);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_categories);
        TestSupport.await("category rows", () -> rows.getChildCount() == 3);
        TestSupport.tap(rows.getChildAt(row).findViewById(R.id.lay_cat));
        TestSupport.await(name + " listing in the home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0
                && ListingJobsTest.top(activity) instanceof com.app.pepperfry.clip.fragment.ClipFragment
                && ((com.app.pepperfry.clip.fragment.ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null
                && name.equals(((com.app.pepperfry.clip.fragment.ClipFragment) ListingJobsTest.top(activity)).getClipMainData().getCategoryData().getName()));
        return (com.app.pepperfry.clip.fragment.ClipFragment) ListingJobsTest.top(activity);
    }

    /** The first product card drawn on the listing, once one is drawn. */
    static android.view.View firstCard(RecyclerView rows) {
        TestSupport.await("product cards", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i).findViewById(R.id.ivClipItemImg) != null) return true;
            return false;
        });
        int card = 0;
        while (rows.getChildAt(card).findViewById(R.id.ivClipItemImg) == null) card++;
        return rows.getChildAt(card);
    }

    /** Taps the first product card drawn on the listing: the product page opens, showing the bar. */
    static void tapFirstProduct(MainActivity activity, com.app.pepperfry.clip.fragment.ClipFragment clip) {
        TestSupport.tap(firstCard(clip.getBinding().rvProduct));
        TestSupport.await("product page", () -> ListingJobsTest.top(activity) instanceof com.app.pepperfry.vip.fragment.VipProductFragment
                && ListingJobsTest.top(activity).isResumed());
        assertEquals(android.view.View.VISIBLE, activity.bottomNavigationBar.getVisibility());
    }

    /**
     * A category tap opens its listing in the home tab, any number of times, also while a product
     * page is open there; back steps to home, and the Home tab after a product page shows home.
     */
    @Test
    public void categoryTapsOpenListingsInHomeTab() {
        MainActivity activity = TestSupport.startApp();
        tabRoot(activity, HomeRdFragment.class);
        tapFirstProduct(activity, tapCategory(activity, 0, "Sofas"));
        tapCategory(activity, 1, "Beds"); // the home tab holds the Sofas listing and a product page: both give way
        TestSupport.back(ListingJobsTest.top(activity).requireView());
        TestSupport.await("home again", () -> ListingJobsTest.top(activity) instanceof HomeRdFragment && ListingJobsTest.top(activity).isResumed());
        tapFirstProduct(activity, tapCategory(activity, 2, "Dining"));
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4));
        tabRoot(activity, CategoriesFragment.class);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0)); // the Home tab
        TestSupport.await("home tab at its root", () -> ListingJobsTest.top(activity) instanceof HomeRdFragment && ListingJobsTest.top(activity).isResumed());
        assertEquals(0, activity.bottomNavigationBar.getCurrentTabIndex());
        TestSupport.await("home rows", () -> ((HomeRdFragment) ListingJobsTest.top(activity)).getBinding().rvHome.getChildCount() > 0);
    }

    /** The hero banner of the best deal opens that product's page; a touch on the Home tab, shown, brings home back. */
    @Test
    public void heroBannerOpensItsProduct() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) tabRoot(activity, HomeRdFragment.class);
        RecyclerView rows = home.getBinding().rvHome;
        android.view.View[] banner = new android.view.View[1];
        TestSupport.tapAnew(() -> { // the feed may draw its rows anew: the finger taps the new banner
            banner[0] = null;
            TestSupport.await("hero banner drawn", () -> { // the shopper scrolls to it once home has its answers
                List<HomeSectionModel> items = home.getAdapter().getItems();
                for (int i = 0; items != null && i < items.size() && !TestSupport.loading(rows.getRootView()); i++) {
                    if (items.get(i) instanceof HomeSectionItem && "Hero Banner".equals(((HomeSectionItem) items.get(i)).getName())) {
                        rows.scrollToPosition(i);
                        banner[0] = rows.findViewHolderForAdapterPosition(i) == null ? null : rows.findViewHolderForAdapterPosition(i).itemView;
                    }
                }
                return banner[0] != null;
            });
            return banner[0];
        });
        TestSupport.await("product page", () -> ListingJobsTest.top(activity) instanceof com.app.pepperfry.vip.fragment.VipProductFragment
                && ((com.app.pepperfry.vip.fragment.VipProductFragment) ListingJobsTest.top(activity)).binding.layoutProductInfo.tvProductNameBrand.getWidth() > 0);
        assertEquals("Queen Bed with Storage,", com.app.pepperfry.vip.VipJobsTest.shown(
                ((com.app.pepperfry.vip.fragment.VipProductFragment) ListingJobsTest.top(activity)).binding.layoutProductInfo.tvProductNameBrand));
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0)); // the Home tab, the one shown: its first screen comes back
        TestSupport.await("home tab at its root", () -> ListingJobsTest.top(activity) == home && home.isResumed());
    }

    /** A link opened while the tab just tapped is still being made opens in that tab's own stack. */
    @Test
    public void linkOpenedAsATabIsMadeOpensInIt() {
        MainActivity activity = TestSupport.startApp();
        tabRoot(activity, HomeRdFragment.class);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // the Categories tab, made for the first time
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/checkout/cart?tag=cart", null, null);
        TestSupport.await("cart", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class) != null);
        assertEquals(activity.bottomNavigationBar.tabs.get(4).fragment,
                TestSupport.screen(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class).getParentFragment());
    }

    /** The home's dynamic row (recommended / recently viewed), scrolled into view; its title and first card. */
    static android.view.View dynamicRow(HomeRdFragment home) {
        int at = -1;
        for (int i = 0; i < home.getAdapter().getItems().size(); i++) {
            if (home.getAdapter().getItems().get(i) instanceof com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel) at = i;
        }
        home.getBinding().rvHome.scrollToPosition(at);
        int row = at;
        TestSupport.await("dynamic row drawn", () -> home.getBinding().rvHome.findViewHolderForAdapterPosition(row) != null
                && ((RecyclerView) home.getBinding().rvHome.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return home.getBinding().rvHome.findViewHolderForAdapterPosition(row).itemView;
    }

    /** A finger pulls the view down from its top. */
    static void pullDown(android.view.View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 620; y += 20) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 640, android.view.MotionEvent.ACTION_UP, x, 620, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // the spinner's animation ends: a drawn frame reports that to the spinner view (Robolectric draws none)
        android.view.View spinner = null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (((android.view.ViewGroup) view).getChildAt(i) instanceof android.widget.ImageView) spinner = ((android.view.ViewGroup) view).getChildAt(i);
        }
        try {
            java.lang.reflect.Method end = android.view.View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After a product is seen, pulling home down refreshes the feed: the recommended row becomes the recently viewed. */
    @Test
    public void pullDownRefreshesTheFeed() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) tabRoot(activity, HomeRdFragment.class);
        TestSupport.await("home sections", () -> home.getAdapter().getItems() != null && !home.getAdapter().getItems().isEmpty());
        android.view.View row = dynamicRow(home);
        assertEquals("Recommended For You", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        String seen = ((TextView) ((RecyclerView) row.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvDealName)).getText().toString();
        TestSupport.tapAnew(() -> ((RecyclerView) dynamicRow(home).findViewById(R.id.recyclerView)).getChildAt(0)); // the feed may draw the row anew
        TestSupport.await("product page", () -> ListingJobsTest.top(activity) instanceof com.app.pepperfry.vip.fragment.VipProductFragment
                && ((com.app.pepperfry.vip.fragment.VipProductFragment) ListingJobsTest.top(activity)).getProductDetails() != null);
        TestSupport.back(ListingJobsTest.top(activity).requireView());
        TestSupport.await("home again", () -> ListingJobsTest.top(activity) == home && home.isResumed());
        home.getBinding().rvHome.scrollToPosition(0);
        TestSupport.idle(200);
        pullDown(home.requireView().findViewById(R.id.swipeRefreshHome));
        TestSupport.await("recently viewed row", () -> "Recently Viewed".equals(((TextView) dynamicRow(home).findViewById(R.id.tvTitle)).getText().toString()));
        android.view.View first = ((RecyclerView) dynamicRow(home).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(seen, ((TextView) first.findViewById(R.id.tvDealName)).getText().toString());
    }
}
