package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /** The sort button opens the sort sheet; picking "lowest price first" relists and closes it. */
    @Test
    public void sortSheetPickRelists() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        covers(clip.getBinding().viewSort, ShellJobsTest.withText(clip.requireView(), "Relevance")); // a touch on the words opens the sheet
        TestSupport.tap(clip.getBinding().viewSort);
        TestSupport.await("sort sheet", () -> shown(clip, SortBottomSheetFragment.class) != null);
        RecyclerView rows = shown(clip, SortBottomSheetFragment.class).requireView().findViewById(R.id.rvSortItems);
        TestSupport.await("sort rows", () -> rows.getChildCount() == 6);
        TestSupport.tap(rows.getChildAt(2)); // Lowest Priced First
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // applied after 200 ms
        TestSupport.await("relisted", () -> ListingJobsTest.names(clip).equals(
                List.of("Nova Two Seater Sofa", "Lounge Recliner", "Aria Three Seater Sofa")));
        TestSupport.await("sheet closed", () -> shown(clip, SortBottomSheetFragment.class) == null);
    }

    /** The touch view lies over the drawn words (declared after them, so it takes a touch on them). */
    static void covers(View touch, View words) {
        android.graphics.Rect over = new android.graphics.Rect(), under = new android.graphics.Rect();
        assertTrue(words.isShown() && words.getGlobalVisibleRect(under) && under.width() > 0);
        assertTrue(touch.getGlobalVisibleRect(over) && over.contains(under));
    }

    /** The shown text view with exactly that text, or null. */
    static android.widget.TextView shownText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        com.app.pepperfry.vip.VipJobsTest.tap(root, text);
    }

    /** A finger opens the picker's list and taps the row at that position. */
    public static void pick(android.widget.AutoCompleteTextView field, int position) {
        TestSupport.tap(field);
        android.widget.ListPopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(field, "mPopup");
        TestSupport.await("its list", () -> field.isPopupShowing() && popup.getListView().getChildCount() > position);
        TestSupport.tap(popup.getListView().getChildAt(position - popup.getListView().getFirstVisiblePosition()));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the click follows the row's pressed state, and the list fades out
    }

    static FilterFragment openFilter(ClipFragment clip) {
        com.app.pepperfry.main.MainActivity activity = (com.app.pepperfry.main.MainActivity) clip.requireActivity();
        covers(clip.getBinding().viewFilter, clip.getBinding().tvNumberOfFilters); // "N Filters": a touch on it opens the screen
        TestSupport.tap(clip.getBinding().viewFilter);
        TestSupport.await("filter screen", () -> ListingJobsTest.top(activity) instanceof FilterFragment
                && ListingJobsTest.top(activity).isResumed());
        return (FilterFragment) ListingJobsTest.top(activity);
    }

    static void backOnListing(ClipFragment clip, List<String> products) {
        com.app.pepperfry.main.MainActivity activity = (com.app.pepperfry.main.MainActivity) clip.requireActivity();
        TestSupport.await("the listing again", () -> ListingJobsTest.top(activity) == clip && clip.isResumed()
                && ListingJobsTest.names(clip).equals(products) && clip.getBinding().rvProduct.getChildCount() > 0);
    }

    /**
     * The filter screen opens over the listing and X goes back to it; a checked brand, applied,
     * relists and shows the listing; Clear All lists every product again, on the listing; the discount group's option,
     * picked, lists the products with that discount.
     */
    @Test
    public void filterAppliesAndClearsOnTheListing() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        List<String> all = ListingJobsTest.names(clip);
        TestSupport.tap(openFilter(clip).requireView().findViewById(R.id.ivClose));
        backOnListing(clip, all);

        FilterFragment filter = openFilter(clip);
        TestSupport.await("filter rows", () -> ((RecyclerView) filter.requireView().findViewById(R.id.rvFilters)).getChildCount() > 0);
        if (shownText(filter.requireView(), "Comfy") == null) tap(filter.requireView(), "Brand"); // opens the brand group
        tap(filter.requireView(), "Comfy");
        tap(filter.requireView(), "Apply");
        backOnListing(clip, List.of("Lounge Recliner"));

        tap(openFilter(clip).requireView(), "Clear All");
        backOnListing(clip, all);

        View stock = openFilter(clip).requireView();
        tap(stock, "Availability"); // opens the group: its option reads its name and count
        TestSupport.await("In stock", () -> shownText(stock, "In stock") != null);
        View arrow = ((View) shownText(stock, "Availability").getParent()).findViewById(R.id.ivArrow); // the header's arrow, turned
        assertTrue(arrow.isShown() && arrow.getWidth() > 0 && arrow.getRotation() == 180f);
        oneRow(shownText(stock, "In stock"), "(2)");
        tap(stock, "In stock");
        tap(stock, "Apply");
        backOnListing(clip, List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa"));

        tap(openFilter(clip).requireView(), "Clear All");
        backOnListing(clip, all);
        View discount = openFilter(clip).requireView();
        tap(discount, "Discount"); // a radio group: its options read "10 % and Above", "20 % and Above"
        TestSupport.await("20 % and Above", () -> shownText(discount, "20 % and Above") != null);
        oneRow(shownText(discount, "20 % and Above"), "(2)");
        tap(discount, "20 % and Above");
        TestSupport.await("the picked option's mark", () -> org.robolectric.Shadows.shadowOf(((android.widget.ImageView) ((View) shownText(discount,
            "20 % and Above").getParent()).findViewById(R.id.ivCheck)).getDrawable()).getCreatedFromResId() == R.drawable.ic_radio_checked_rd);
        tap(discount, "Apply");
        backOnListing(clip, List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa"));
    }

    /** The dimensions group's unit switch, turned on, shows the width range in cm (36 to 60 in: 91 to 152 cm) and stays on. */
    @Test
    public void dimensionsSwitchShowsCentimetres() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-beds.html");
        View filter = openFilter(clip).requireView();
        tap(filter, "Dimensions"); // opens the group
        TestSupport.await("the width range", () -> shownText(filter, "Width") != null);
        View group = (View) shownText(filter, "Width").getParent();
        assertEquals("36 60", text(group, R.id.etMinWidth) + " " + text(group, R.id.etMaxWidth));
        TestSupport.tap(group.findViewById(R.id.switchDimension));
        TestSupport.await("the range in cm", () -> "91 152".equals(text(group, R.id.etMinWidth) + " " + text(group, R.id.etMaxWidth)));
        assertTrue(((android.widget.CompoundButton) group.findViewById(R.id.switchDimension)).isChecked());
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The option's row reads its count and lays its tick, name and count out in one row, centred on one line. */
    static void oneRow(View name, String count) {
        View row = (View) name.getParent();
        assertEquals(count, ((android.widget.TextView) row.findViewById(R.id.tvCount)).getText().toString());
        View[] inRow = {row.findViewById(R.id.ivCheck), name, row.findViewById(R.id.tvCount)};
        for (int i = 1; i < inRow.length; i++) {
            assertTrue(inRow[i - 1].getRight() <= inRow[i].getLeft());
            assertEquals(inRow[0].getTop() + inRow[0].getBottom(), inRow[i].getTop() + inRow[i].getBottom(), 2);
        }
    }

    /** The feedback sheet lists the reasons; a picked reason is sent and the sheet closes. */
    @Test
    public void feedbackSheetSendsTheReason() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        RecyclerView rows = clip.getBinding().rvProduct;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the feedback row ends the listing
        TestSupport.await("feedback row", () -> shownText(rows, "Didn't find what you were looking for?") != null);
        tap(rows, "Share your feedback"); // the row's words, read as drawn
        TestSupport.await("feedback sheet", () -> shown(clip, ClipFeedbackFragment.class) != null);
        ClipFeedbackFragment sheet = shown(clip, ClipFeedbackFragment.class);
        TestSupport.await("reasons", () -> sheet.reasons != null && sheet.reasons.size() == 2);
        TestSupport.tap(sheet.binding.layoutFeedback.btnSubmit); // no reason yet: the error shows
        assertEquals(View.VISIBLE, sheet.binding.layoutFeedback.reasonError.getVisibility());
        pick(sheet.binding.layoutFeedback.reasonDropdown, 1); // the second reason picked from the opened list
        TestSupport.tap(sheet.binding.layoutFeedback.btnSubmit);
        TestSupport.await("sheet closed", () -> shown(clip, ClipFeedbackFragment.class) == null);
        assertEquals("listing feedback", backend.server.complaints.get(0).get("kind")); // the shop keeps what was sent
    }

    /** A category's listing leads with its deals row, biggest discount first; the row's banner opens its link. */
    @Test
    public void dealRowShowsDealsAndItsBannerOpens() {
        ClipFragment clip = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html");
        com.app.pepperfry.main.MainActivity activity = (com.app.pepperfry.main.MainActivity) clip.requireActivity();
        RecyclerView rows = clip.getBinding().rvProduct;
        TestSupport.await("deals row", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.rvDealData) != null
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rvDealData)).getChildCount() == 2);
        RecyclerView deals = rows.getChildAt(0).findViewById(R.id.rvDealData);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < deals.getChildCount(); i++) names.add(((android.widget.TextView) deals.getChildAt(i).findViewById(R.id.tvDealName)).getText().toString());
        assertEquals(List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa"), names);
        TestSupport.tap(rows.getChildAt(0).findViewById(R.id.ivDealBanner));
        TestSupport.await("the banner's listing", () -> ListingJobsTest.top(activity) instanceof ClipFragment && ListingJobsTest.top(activity) != clip
                && ((ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null);
        assertEquals("Sofas", ((ClipFragment) ListingJobsTest.top(activity)).getClipMainData().getCategoryData().getName());
    }

    /** The listing draws the shop's promo banner among its rows. */
    @Test
    public void promoBannerShows() {
        RecyclerView rows = ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html").getBinding().rvProduct;
        TestSupport.await("promo banner", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View banner = rows.getChildAt(i).findViewById(R.id.ivBanner);
                if (banner != null && banner.isShown() && banner.getHeight() > 0) return true;
            }
            rows.scrollBy(0, 150); // the shopper scrolls down to it
            return false;
        });
    }

    /** A signed-in shopper's heart on a listing row puts that product in the wishlist. */
    @Test
    public void listingHeartAddsToWishlist() {
        com.app.pepperfry.main.MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0)); // from My Account back to Home
        ClipFragment clip = ListingJobsTest.openListing(activity, "https://www.shop.example/furniture-sofas.html");
        android.view.View cardView = HomeJobsTest.firstCard(clip.getBinding().rvProduct);
        String name = ((android.widget.TextView) cardView.findViewById(R.id.tvProductName)).getText().toString();
        String id = null;
        for (com.app.pepperfry.clip.models.ClipProductDataModel p : clip.getClipMainData().getProductData()) if (name.equals(p.getName())) id = String.valueOf(p.getEntityId());
        TestSupport.tap(cardView.findViewById(R.id.ivWishlist)); // the card's heart
        String product = id;
        TestSupport.await("in the wishlist", () -> com.app.pepperfry.util.WishlistDao.getInstance().isInWishlist(product));
    }
}
