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
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;
import com.app.pepperfry.home.hamburger.model.HamburgerResponse;
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.homeRd.models.HomeMeta;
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
    }

    static Fragment tabRoot(MainActivity activity, Class<? extends Fragment> type) {
        TestSupport.await(type.getSimpleName(), () -> activity.bottomNavigationBar.getCurrentTab() != null
                && type.isInstance(activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment)
                && activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
        return activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment;
    }

    /** HRD-01: the home tab shows the category strip, the hero banner of the best deal and the category rows. */
    @Test
    public void homeFeedShowsSections() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) tabRoot(activity, HomeRdFragment.class);
        TestSupport.await("home sections", () -> home.getAdapter().getItems() != null && !home.getAdapter().getItems().isEmpty());
        List<HomeSectionModel> items = home.getAdapter().getItems();
        HomeMeta meta = null;
        for (HomeSectionModel m : items) if (m instanceof HomeMeta) meta = (HomeMeta) m;
        List<String> names = new ArrayList<>();
        for (HamburgerItem c : meta.getCategories()) names.add(c.getName());
        assertEquals(List.of("Sofas", "Beds", "Dining"), names);
        List<String> titles = new ArrayList<>();
        for (HomeSectionModel m : items) if (m instanceof HomeSectionItem) titles.add(((HomeSectionItem) m).getTitle());
        // the hero banner leads with the deepest discount: Queen Bed 29,999 of 41,999
        assertTrue(titles.toString(), titles.contains("Queen Bed with Storage"));
        assertTrue(titles.containsAll(List.of("Shop by Category", "Sofas", "Beds", "Dining")));
        assertTrue(home.getBinding().rvHome.getChildCount() > 0);
    }

    /** HOME-02: the drawer menu is fetched after the user info and lists the categories with their products. */
    @Test
    public void hamburgerMenuLoads() {
        TestSupport.startApp();
        HamburgerViewModel vm = HamburgerServices.getApi();
        TestSupport.await("hamburger menu", () -> vm.hamburgerLiveData.d() != null && vm.hamburgerLiveData.d().getData() != null);
        HamburgerResponse menu = (HamburgerResponse) vm.hamburgerLiveData.d().getData();
        List<String> titles = new ArrayList<>();
        for (HamburgerItemModel m : menu.getMenuItems()) titles.add(m.getTitle());
        assertEquals(List.of("Sofas", "Beds", "Dining"), titles);
        assertEquals(3, menu.getMenuItems().get(0).getChildren().size()); // three sofas in the data file
    }

    /** CAT-01: the all-categories tab lists the header's categories. */
    @Test
    public void categoriesTabListsCategories() {
        MainActivity activity = TestSupport.startApp();
        tabRoot(activity, HomeRdFragment.class);
        activity.selectTab("all_categories");
        CategoriesFragment categories = (CategoriesFragment) tabRoot(activity, CategoriesFragment.class);
        TestSupport.await("categories", () -> categories.getCategoriesVM().categoriesLiveData.d() != null
                && categories.getCategoriesVM().categoriesLiveData.d().getData() != null);
        List<String> names = new ArrayList<>();
        for (HamburgerItem c : categories.getCategoriesVM().categoriesLiveData.d().getData().getCategories()) names.add(c.getName());
        assertEquals(List.of("Sofas", "Beds", "Dining"), names);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_categories);
        TestSupport.await("category rows", () -> rows.getChildCount() == 3);
        assertEquals("Beds", ((TextView) rows.getChildAt(1).findViewById(R.id.tvHeading)).getText().toString());
    }

    /** CAT-01 tap: a category tap switches to the home tab and opens that category's listing there. */
    @Test
    public void categoryTapOpensListingInHomeTab() {
        MainActivity activity = TestSupport.startApp();
        tabRoot(activity, HomeRdFragment.class);
        activity.selectTab("all_categories");
        CategoriesFragment categories = (CategoriesFragment) tabRoot(activity, CategoriesFragment.class);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_categories);
        TestSupport.await("category rows", () -> rows.getChildCount() == 3);
        rows.getChildAt(0).findViewById(R.id.lay_cat).performClick(); // Sofas: no sub-list, opens its listing
        TestSupport.await("listing in the home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0
                && ListingJobsTest.top(activity) instanceof com.app.pepperfry.clip.fragment.ClipFragment
                && ((com.app.pepperfry.clip.fragment.ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null);
        TestSupport.idle(500);
        assertTrue(ListingJobsTest.top(activity) instanceof com.app.pepperfry.clip.fragment.ClipFragment);
    }
}
