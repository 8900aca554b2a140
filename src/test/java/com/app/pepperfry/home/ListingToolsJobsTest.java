package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFeedbackFragment;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.filter.fragment.FilterFragment;
import com.app.pepperfry.filter.fragment.SortBottomSheetFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The listing's tools: sort sheet, filter screen, feedback sheet, deal chips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ListingToolsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true);
    }

    static <T extends Fragment> T shown(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** FLT-02: the sort button opens the sort sheet; picking "lowest price first" relists and closes it. */
    @Test
    public void sortSheetPickRelists() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        clip.getBinding().viewSort.performClick();
        TestSupport.await("sort sheet", () -> shown(clip, SortBottomSheetFragment.class) != null);
        RecyclerView rows = shown(clip, SortBottomSheetFragment.class).requireView().findViewById(R.id.rvSortItems);
        TestSupport.await("sort rows", () -> rows.getChildCount() == 6);
        rows.getChildAt(2).performClick(); // Lowest Priced First
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // applied after 200 ms
        TestSupport.await("relisted", () -> ListingJobsTest.names(clip).equals(
                List.of("Nova Two Seater Sofa", "Lounge Recliner", "Aria Three Seater Sofa")));
        TestSupport.await("sheet closed", () -> shown(clip, SortBottomSheetFragment.class) == null);
    }

    /** FLT-01 + CLIP-04: the filter screen opens over the listing; a checked brand, applied, relists the listing. */
    @Test
    public void filterByBrandRelists() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        android.app.Activity activity = clip.requireActivity();
        clip.getBinding().viewFilter.performClick();
        TestSupport.await("filter screen", () -> ListingJobsTest.top((com.app.pepperfry.main.MainActivity) activity) instanceof FilterFragment);
        FilterFragment filter = (FilterFragment) ListingJobsTest.top((com.app.pepperfry.main.MainActivity) activity);
        TestSupport.await("filter view", () -> filter.getView() != null);
        FilterItem brand = null;
        for (FilterItem item : clip.getClipMainData().getFilters()) if ("attr_select_brand".equals(item.getKey())) brand = item;
        assertNotNull(brand);
        FilterOption comfy = null;
        for (FilterOption o : brand.getOptions()) if ("Comfy".equals(o.getName())) comfy = o;
        comfy.setSelected(1);
        filter.onOptionChecked(brand, comfy); // what the brand row's checkbox reports
        filter.requireView().findViewById(R.id.btnApply).performClick();
        TestSupport.await("filtered", () -> ListingJobsTest.names(clip).equals(List.of("Lounge Recliner")));
    }

    /** CLIP-07: the feedback sheet lists the reasons; a picked reason is sent and the sheet closes. */
    @Test
    public void feedbackSheetSendsTheReason() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        clip.onFeedbackClicked();
        TestSupport.await("feedback sheet", () -> shown(clip, ClipFeedbackFragment.class) != null);
        ClipFeedbackFragment sheet = shown(clip, ClipFeedbackFragment.class);
        TestSupport.await("reasons", () -> sheet.reasons != null && sheet.reasons.size() == 2);
        sheet.binding.layoutFeedback.btnSubmit.performClick(); // no reason yet: the error shows
        assertEquals(View.VISIBLE, sheet.binding.layoutFeedback.reasonError.getVisibility());
        sheet.binding.layoutFeedback.reasonDropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
        sheet.binding.layoutFeedback.btnSubmit.performClick();
        TestSupport.await("sheet closed", () -> shown(clip, ClipFeedbackFragment.class) == null);
    }

    /** CLIP-08: a banner on the listing opens its link: here another category's listing on top. */
    @Test
    public void bannerClickOpensItsLink() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        com.app.pepperfry.main.MainActivity activity = (com.app.pepperfry.main.MainActivity) clip.requireActivity();
        clip.onBannerClicked("https://www.shop.example/furniture-beds.html");
        TestSupport.await("beds listing", () -> ListingJobsTest.top(activity) instanceof ClipFragment && ListingJobsTest.top(activity) != clip
                && ((ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null);
        assertEquals(List.of("Queen Bed with Storage", "Single Bed"), ListingJobsTest.names((ClipFragment) ListingJobsTest.top(activity)));
    }

    /** CLIP-05: a signed-in shopper's heart on a listing row puts that product in the wishlist. */
    @Test
    public void listingHeartAddsToWishlist() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        com.app.pepperfry.user.SignInJobsTest.signIn(clip.requireActivity(), "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        int row = 0;
        while (!(clip.getClipMainData().items.get(row) instanceof com.app.pepperfry.clip.models.ClipProductDataModel)) row++;
        String id = String.valueOf(((com.app.pepperfry.clip.models.ClipProductDataModel) clip.getClipMainData().items.get(row)).getEntityId());
        clip.onFilterToggled(row, false); // the row's heart
        TestSupport.await("in the wishlist", () -> com.app.pepperfry.util.WishlistDao.getInstance().isInWishlist(id));
    }
}
