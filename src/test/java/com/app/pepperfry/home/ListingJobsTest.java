package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.clip.models.ClipProductDataModel;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.common.navigation.Navigator2;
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

    static ClipFragment openListing(String url) {
        return openListing(TestSupport.startApp(), url);
    }

    /** The same in the running app, from its home tab. */
    static ClipFragment openListing(MainActivity activity, String url) {
        HomeRdFragment home = (HomeRdFragment) HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        TestSupport.await("home rows", () -> home.getBinding().rvHome.getChildCount() > 0);
        // the home tile of the url's category (a link without tag: the backend resolves it)
        String category = url.contains("sofas") ? "Sofas" : url.contains("beds") ? "Beds" : "Dining";
        // the deal rows lead the feed: the shopper scrolls down to the category tiles
        for (int i = 0; i < 40 && ListingToolsJobsTest.shownText(home.getBinding().rvHome, category) == null; i++) {
            home.getBinding().rvHome.scrollBy(0, 150);
            TestSupport.idle(60);
        }
        ListingToolsJobsTest.tap(home.getBinding().rvHome, category);
        TestSupport.await("listing", () -> top(activity) instanceof ClipFragment && top(activity).isResumed());
        ClipFragment clip = (ClipFragment) top(activity);
        TestSupport.await("products", () -> clip.getClipMainData() != null);
        return clip;
    }

    static List<String> names(ClipFragment clip) {
        List<String> names = new ArrayList<>();
        for (ClipProductDataModel p : clip.getClipMainData().getProductData()) names.add(p.getName());
        return names;
    }

    /** HRD-03 + CLIP-01: a home tile without a tag is resolved by the backend and opens the category's listing. */
    @Test
    public void homeTileOpensCategoryListing() {
        ClipFragment clip = openListing("https://www.shop.example/furniture-sofas.html");
        assertEquals(List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa", "Lounge Recliner"), names(clip));
        assertEquals(3, clip.getClipMainData().getTotalProductCount());
        assertEquals("Sofas", clip.getClipMainData().getCategoryData().getName());
    }

    /** CLP-01 + CLP-02: a clp link shows the category's landing sections in the home tab; a tile tapped there opens its product. */
    @Test
    public void categoryLandingShowsSectionsAndOpensTiles() {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        Navigator2.instance.navigateTo("https://www.shop.example/furniture-beds.html?tag=clp", null, null);
        TestSupport.await("landing page", () -> top(activity) instanceof com.app.pepperfry.clp.fragment.ClpFragment && top(activity).isResumed());
        assertEquals(0, activity.bottomNavigationBar.getCurrentTabIndex());
        ListingToolsJobsTest.tap(top(activity).requireView(), "Single Bed"); // a tile of the Beds section
        TestSupport.await("product page", () -> top(activity) instanceof com.app.pepperfry.vip.fragment.VipProductFragment
                && ((com.app.pepperfry.vip.fragment.VipProductFragment) top(activity)).getProductDetails() != null);
        assertEquals("Single Bed", ((com.app.pepperfry.vip.fragment.VipProductFragment) top(activity)).getProductDetails().productName);
    }
}
