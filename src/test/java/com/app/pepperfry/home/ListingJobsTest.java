package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import android.view.View;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Product listings opened from the home feed, as a shopper reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListingJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true);
    }

    /** The screen on top of the current tab's stack. */
    static Fragment top(MainActivity activity) {
        return activity.bottomNavigationBar.getCurrentTab().fragment.childManager.findFragmentById(R.id.childFragmentContainer);
    }

    /** Starts the app and taps the home tile of the url's category. */
    static ClipFragment openListing(String url) {
        ShellJobsTest.offeredSignUpLately(); // its offer, 5 s after home, would come over the listing
        return openListing(TestSupport.startApp(), url);
    }

    /** The same in the running app, from its home tab. */
    static ClipFragment openListing(MainActivity activity, String url) {
        return com.app.pepperfry.vip.VipJobsTest.openListing(activity, url);
    }

    /** The names on the product cards the listing draws, top to bottom (the shopper scrolls down it and back up). */
    static List<String> names(ClipFragment clip) {
        androidx.recyclerview.widget.RecyclerView rows = clip.getBinding().rvProduct;
        List<String> names = new ArrayList<>();
        for (int pass = 0; pass < 20; pass++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.tvProductName);
                if (rows.getChildAt(i).findViewById(R.id.ivClipItemImg) != null && name.isShown() && !names.contains(name.getText().toString())) {
                    names.add(name.getText().toString());
                }
            }
            if (!rows.canScrollVertically(1)) break;
            rows.scrollBy(0, rows.getHeight() / 2);
        }
        rows.scrollToPosition(0);
        return names;
    }

    /** A home tile without a tag is resolved by the backend and opens the category's listing. */
    @Test
    public void homeTileOpensCategoryListing() {
        ClipFragment clip = openListing("https://www.shop.example/furniture-sofas.html");
        assertEquals(List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa", "Lounge Recliner"), names(clip));
        assertEquals(3, clip.getClipMainData().getTotalProductCount());
        assertEquals("Sofas", clip.getClipMainData().getCategoryData().getName());
        android.view.View tile = clip.getBinding().rvProduct.getChildAt(0); // reads picture, name, brand, stars, price, savings
        int[] read = {R.id.ivClipItemImg, R.id.tvProductName, R.id.tvBrand, R.id.starRating, R.id.tvYouPay, R.id.tvPrice, R.id.tvYouSavedAmount};
        for (int i = 1; i < read.length; i++) {
            android.view.View above = tile.findViewById(read[i - 1]), below = tile.findViewById(read[i]);
            int[] a = new int[2], b = new int[2]; // on the screen: stars and savings lie in their rows
            above.getLocationOnScreen(a);
            below.getLocationOnScreen(b);
            org.junit.Assert.assertTrue(TestSupport.name(below), below.isShown() && a[1] + above.getHeight() <= b[1]);
        }
        assertEquals("Aria Three Seater Sofa", ((android.widget.TextView) tile.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals(4.4f, ((android.widget.RatingBar) tile.findViewById(R.id.starRating)).getRating(), 0.001f); // filled to its rating
        assertEquals("120 orders", com.app.pepperfry.vip.VipJobsTest.shown(tile.findViewById(R.id.tvProductSold)));
        android.view.View unrated = (android.view.View) com.app.pepperfry.vip.VipJobsTest.withText(clip.getBinding().rvProduct, "Lounge Recliner").getParent();
        org.junit.Assert.assertFalse(unrated.findViewById(R.id.starRating).isShown()); // never ordered: no stars
    }

    /** On a product page, the shopper scrolls down to the path above the product and taps its category: its landing page. */
    static com.app.pepperfry.clp.fragment.ClpFragment landingOf(MainActivity activity, com.app.pepperfry.vip.fragment.VipProductFragment vip, String category) {
        androidx.recyclerview.widget.RecyclerView path = vip.binding.breadCrumbs.rvBreadcrumbs;
        TestSupport.await("the product's path", () -> com.app.pepperfry.vip.VipJobsTest.withText(path, category) != null);
        vip.binding.nestedScrollView.scrollTo(0, ((android.view.View) path.getParent()).getTop());
        TestSupport.idle(100);
        android.view.View home = path.getChildAt(0), item = path.getChildAt(1), arrow = item.findViewById(R.id.imgArrow);
        assertEquals("Home", ((android.widget.TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(home.getTop(), item.getTop()); // a row: Home, the arrow, the category
        org.junit.Assert.assertTrue(arrow.isShown() && arrow.getWidth() > 0 && item.getLeft() >= home.getRight());
        com.app.pepperfry.vip.VipJobsTest.tap(path, category);
        TestSupport.await(category + " landing page", () -> top(activity) instanceof com.app.pepperfry.clp.fragment.ClpFragment
                && top(activity).isResumed() && ((androidx.recyclerview.widget.RecyclerView) top(activity).requireView().findViewById(R.id.rvClp)).getChildCount() > 0);
        return (com.app.pepperfry.clp.fragment.ClpFragment) top(activity);
    }

    /**
     * A product's category in its path opens the category's landing page with that category's
     * sections (Beds, then Sofas: each its own); a tile tapped there opens its product.
     */
    @Test
    public void categoryLandingPagesShowTheirOwnSections() {
        MainActivity activity = TestSupport.startApp();
        View beds = landingOf(activity, com.app.pepperfry.vip.VipJobsTest.openProduct(activity, 0), "Beds").requireView();
        TestSupport.await("Beds tiles", () -> com.app.pepperfry.vip.VipJobsTest.withText(beds, "Single Bed") != null);

        ClipFragment sofas = com.app.pepperfry.vip.VipJobsTest.openListing(activity, "https://www.shop.example/furniture-sofas.html");
        HomeJobsTest.tapFirstProduct(activity, sofas);
        View landing = landingOf(activity, (com.app.pepperfry.vip.fragment.VipProductFragment) top(activity), "Sofas").requireView();
        TestSupport.await("Sofas tiles", () -> com.app.pepperfry.vip.VipJobsTest.withText(landing, "Nova Two Seater Sofa") != null);
        assertEquals(null, com.app.pepperfry.vip.VipJobsTest.withText(landing, "Single Bed"));
        com.app.pepperfry.vip.VipJobsTest.tap(landing, "Nova Two Seater Sofa");
        TestSupport.await("product page", () -> top(activity) instanceof com.app.pepperfry.vip.fragment.VipProductFragment
                && top(activity).isResumed() && ((com.app.pepperfry.vip.fragment.VipProductFragment) top(activity)).binding.layoutProductInfo.tvProductNameBrand.isShown()
                && "Nova Two Seater Sofa,".equals(((com.app.pepperfry.vip.fragment.VipProductFragment) top(activity)).binding.layoutProductInfo.tvProductNameBrand.getText().toString()));
    }

    /** A finger's tap on the toolbar's back arrow (its one image button). */
    static void tapBackArrow(androidx.appcompat.widget.Toolbar toolbar) {
        View arrow = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) arrow = toolbar.getChildAt(i);
        org.junit.Assert.assertTrue("the back arrow", arrow != null && toolbar.getNavigationIcon() != null);
        TestSupport.tap(arrow);
    }

    /**
     * A landing page's, a product page's and the listing's toolbars draw the back arrow,
     * whose tap goes back a screen; the Beds listing draws no empty-state "Back" over its products.
     */
    @Test
    public void toolbarBackArrowsGoBack() {
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.vip.fragment.VipProductFragment vip = com.app.pepperfry.vip.VipJobsTest.openProduct(activity, 0);
        tapBackArrow(landingOf(activity, vip, "Beds").binding.layoutToolBar.toolbar);
        TestSupport.await("the product page again", () -> top(activity) == vip && vip.isResumed());
        tapBackArrow(vip.binding.layoutToolBar.toolbar);
        TestSupport.await("the Beds listing again", () -> top(activity) instanceof ClipFragment && top(activity).isResumed()
                && ((ClipFragment) top(activity)).getBinding().rvProduct.getChildCount() > 0);
        ClipFragment beds = (ClipFragment) top(activity);
        assertEquals(null, ShellJobsTest.withText(beds.requireView(), "Back"));
        tapBackArrow(beds.getBinding().layoutToolBar.toolbar);
        TestSupport.await("home again", () -> top(activity) instanceof HomeRdFragment && top(activity).isResumed());
    }
}
