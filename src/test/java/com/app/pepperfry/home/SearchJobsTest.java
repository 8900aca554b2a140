package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.search.fragment.SearchFragment2;
import com.app.pepperfry.your_orders.OrdersJobsTest;
import com.google.android.material.chip.ChipGroup;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Search from the search button: a trending chip, a typed word and its suggestions, the voice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();
    /** What the app's Rx chains fail with where nobody handles it (on a device: the app ends). */
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true);
        RxJavaPlugins.setErrorHandler(uncaught::add);
    }

    @After
    public void noUncaughtErrors() {
        RxJavaPlugins.reset();
        assertEquals(List.of(), uncaught);
    }

    /** The toolbar's search on home: the search landing opens with the trending chips. */
    static SearchFragment2 openLanding(MainActivity activity) {
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        TestSupport.await("search button", () -> activity.findViewById(R.id.search) != null && activity.findViewById(R.id.search).isShown());
        TestSupport.tap(activity.findViewById(R.id.search)); // the toolbar's search
        TestSupport.await("search landing", () -> ListingJobsTest.top(activity) instanceof SearchFragment2
                && ListingJobsTest.top(activity).isResumed());
        ChipGroup trending = ListingJobsTest.top(activity).requireView().findViewById(R.id.trendChipGrp1);
        TestSupport.await("its trending chips (its loader gone)", () -> trending.isShown() && trending.getChildCount() > 0);
        return (SearchFragment2) ListingJobsTest.top(activity);
    }

    /** The landing's search bar: the search box opens. */
    static SearchFragment openSearchBox(MainActivity activity) {
        TestSupport.tap(openLanding(activity).requireView().findViewById(R.id.searchClickLayout));
        TestSupport.await("search box", () -> ListingJobsTest.top(activity) instanceof SearchFragment
                && ListingJobsTest.top(activity).isResumed());
        return (SearchFragment) ListingJobsTest.top(activity);
    }

    static EditText box(SearchFragment search) {
        return search.requireView().findViewById(androidx.appcompat.R.id.search_src_text);
    }

    /** The titles of the suggestion rows drawn under the box. */
    static List<String> suggestions(SearchFragment search) {
        RecyclerView rows = search.requireView().findViewById(R.id.rvSearchResults);
        List<String> out = new ArrayList<>();
        if (rows.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvSearchResult)).getText().toString());
        }
        return out;
    }

    static ClipFragment listing(MainActivity activity) {
        TestSupport.await("search results", () -> ListingJobsTest.top(activity) instanceof ClipFragment
                && ((ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null);
        ClipFragment clip = (ClipFragment) ListingJobsTest.top(activity);
        TestSupport.await("result rows", () -> clip.getBinding().rvProduct.getChildCount() > 0);
        return clip;
    }

    /** The landing shows the trending terms as chips (and hides the bar); a chip lists its products. */
    @Test
    public void trendingChipListsItsProducts() {
        MainActivity activity = TestSupport.startApp();
        SearchFragment2 landing = openLanding(activity);
        ChipGroup trending = landing.requireView().findViewById(R.id.trendChipGrp1);
        TestSupport.await("trending chips", () -> trending.getChildCount() == 3);
        assertEquals(List.of("sofa", "bed", "dining"), ShellJobsTest.chips(trending));
        assertEquals(View.GONE, activity.bottomNavigationBar.getVisibility());
        RecyclerView sections = landing.requireView().findViewById(R.id.rvSearchList);
        TestSupport.await("most searched", () -> sections.getChildCount() == 1);
        TextView mostSearched = landing.requireView().findViewById(R.id.tvHeader), heading = sections.getChildAt(0).findViewById(R.id.tvHeader);
        View items = sections.getChildAt(0).findViewById(R.id.rvHSearchList);
        assertEquals(List.of("Most Searched", "Categories"), List.of(mostSearched.getText().toString(), heading.getText().toString()));
        OrdersJobsTest.above(landing.requireView().findViewById(R.id.searchClickLayout), mostSearched); // under the top bar,
        OrdersJobsTest.above(mostSearched, sections); // above what it heads
        OrdersJobsTest.above(heading, items);
        View bar = landing.requireView().findViewById(R.id.searchClickLayout), word = ShellJobsTest.withText(bar, "Search"); // the top bar's word,
        assertTrue(word != null && word.getWidth() > 0 && word.getLeft() >= bar.findViewById(R.id.backButton).getRight()
                && word.getRight() <= bar.findViewById(R.id.micIcon).getLeft()); // between its back arrow and mic
        TestSupport.tap(trending.getChildAt(1)); // "bed"
        assertEquals(List.of("Queen Bed with Storage", "Single Bed"), ListingJobsTest.names(listing(activity)));
    }

    /**
     * Typing shows the suggestions titled as the app means them; a suggestion lists its product; search
     * opened a second time suggests again, and a submitted word lists its products.
     */
    @Test
    public void typedWordSuggestsAndLists() {
        MainActivity activity = TestSupport.startApp();
        SearchFragment search = openSearchBox(activity);
        TestSupport.keys(box(search), "din");
        List<String> dining = List.of("Dining", "Six Seater Dining Set In Dining", "Four Seater Dining Set In Dining");
        TestSupport.await("suggestions", () -> suggestions(search).equals(dining));
        RecyclerView list = search.requireView().findViewById(R.id.rvSearchResults);
        assertEquals(search.requireView().getWidth(), list.getWidth()); // a touch right of a row's words is the row's
        View first = list.getChildAt(0), count = first.findViewById(R.id.tvOptions);
        assertTrue(count.isShown() && first.findViewById(R.id.tvSearchResult).getBottom() <= count.getTop()); // its count under its words
        TestSupport.tap(((RecyclerView) search.requireView().findViewById(R.id.rvSearchResults)).getChildAt(1));
        assertEquals(List.of("Six Seater Dining Set"), ListingJobsTest.names(listing(activity)));

        TestSupport.back(activity.getWindow().getDecorView()); // the search box
        TestSupport.back(activity.getWindow().getDecorView()); // the landing
        TestSupport.back(activity.getWindow().getDecorView()); // home
        TestSupport.await("home again", () -> ListingJobsTest.top(activity) instanceof HomeRdFragment
                && ListingJobsTest.top(activity).isResumed());
        SearchFragment again = openSearchBox(activity);
        TestSupport.keys(box(again), "teak");
        TestSupport.await("suggestions again", () -> suggestions(again).equals(dining));
        TestSupport.keys(box(again), "\n"); // the keyboard's search
        assertEquals(List.of("Six Seater Dining Set", "Four Seater Dining Set"), ListingJobsTest.names(listing(activity)));
    }

    /** The landing's mic asks the recogniser; the words it hears are searched. */
    @Test
    public void voiceSearchListsWhatWasSaid() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(openLanding(activity).requireView().findViewById(R.id.micIcon));
        Intent[] asked = new Intent[1];
        TestSupport.await("recogniser asked", () -> { // (home's permission request came first)
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(next.intent.getAction())) asked[0] = next.intent;
            return asked[0] != null;
        });
        ArrayList<String> heard = new ArrayList<>(List.of("sofa"));
        shadowOf(activity).receiveResult(asked[0], Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals(List.of("Aria Three Seater Sofa", "Nova Two Seater Sofa", "Lounge Recliner"), ListingJobsTest.names(listing(activity)));
        assertTrue(ListingJobsTest.top(activity) instanceof ClipFragment);
    }

    /** A word nothing matches lists nothing and says so with the word; its Back leaves the page. */
    @Test
    public void wordWithoutMatchesSaysSo() {
        MainActivity activity = TestSupport.startApp();
        SearchFragment search = openSearchBox(activity);
        TestSupport.keys(box(search), "wardrobe\n");
        TestSupport.await("search results", () -> ListingJobsTest.top(activity) instanceof ClipFragment
                && ((ClipFragment) ListingJobsTest.top(activity)).getClipMainData() != null);
        ClipFragment clip = (ClipFragment) ListingJobsTest.top(activity);
        TestSupport.await("no-result message", () -> clip.getBinding().layoutEmptySearch.tvEmptyTitle.isShown());
        assertEquals("No results found for \"wardrobe\"", clip.getBinding().layoutEmptySearch.tvEmptyTitle.getText().toString());
        assertFalse(clip.getBinding().tvSortType.isShown() || clip.getBinding().tvNumberOfFilters.isShown()); // no sort or filter row
        assertFalse(clip.getBinding().viewBrandsHeader.isShown()); // nor an empty brand band
        assertEquals(0, ((View) clip.getBinding().clCategory.getParent()).getHeight()); // nor a strip of the bar above the message
        ShellJobsTest.tapText(clip.getBinding().layoutEmptySearch.root, "Back");
        TestSupport.await("back on the search box", () -> ListingJobsTest.top(activity) == search && search.isResumed());
    }
}
