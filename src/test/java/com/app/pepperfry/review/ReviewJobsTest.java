/*
 * Drives the My Reviews screens in Robolectric against the test backend from the rule. The helpers
 * chain in order: myReviews signs in and waits for the list, writeReview checks the bought item's
 * row and opens the write screen, and listedRow reopens the list by its link to read the row's
 * label after the write screen has closed. Two tests submit either typed text or nothing and
 * compare the row's label afterwards. A third signs in with another number and checks the empty
 * state's texts and their vertical order.
 */
package com.app.pepperfry.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.review.fragment.ReviewListingFragment;
import com.app.pepperfry.review.fragment.WriteReviewFragment;
import com.app.pepperfry.user.SignInJobsTest;
import com.app.pepperfry.vip.VipJobsTest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My Reviews lists the items bought; a written review is kept, an empty one refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ReviewJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        // Runs before each test, so the flag is already stored when TestSupport.startApp builds
        // MainActivity.
        PrefUtil.putBoolean("old_user", true);
    }

    /** A signed-in shopper whose data-file order 100000900 (Single Bed) is delivered opens My Reviews from the account menu. */
    private ReviewListingFragment myReviews(MainActivity activity) throws Exception {
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        // Signing in finishes asynchronously, so nothing proceeds until the application reports a
        // logged-in user.
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        VipJobsTest.openFromAccountMenu(activity, "My Reviews");
        // The wait needs the fragment and exactly one drawn row, because firstRow reads child 0
        // and an earlier return could hand back an empty list.
        TestSupport.await("reviews listed", () -> TestSupport.screen(activity, ReviewListingFragment.class) != null
                && VipJobsTest.drawnRows(TestSupport.screen(activity, ReviewListingFragment.class).requireView().findViewById(R.id.rvRatingAndReviews)) == 1);
        return TestSupport.screen(activity, ReviewListingFragment.class);
    }

    private static View firstRow(ReviewListingFragment screen) {
        // Child 0 is the first item only while the list is unscrolled; callers wait for one drawn
        // row before calling this.
        return ((RecyclerView) screen.requireView().findViewById(R.id.rvRatingAndReviews)).getChildAt(0);
    }

    /** The write-review screen, opened from the bought item's "Write a review". */
    private static WriteReviewFragment writeReview(MainActivity activity, ReviewListingFragment list) {
        View row = firstRow(list);
        assertEquals("Single Bed", VipJobsTest.shown(row.findViewById(R.id.tvItemName)));
        assertEquals("Write a review", VipJobsTest.shown(row.findViewById(R.id.tvWriteReview)));
        // The bounds check compares edges: the stars' top must be at or below the label's bottom,
        // their bottom at or above Write a review's top, and their width less than the row's.
        View stars = row.findViewById(R.id.startRating); // under the item's name and label, over Write a review, as wide as its stars
        assertTrue(stars.getTop() >= row.findViewById(R.id.tvRatingLabel).getBottom()
                && stars.getBottom() <= row.findViewById(R.id.tvWriteReview).getTop() && stars.getWidth() < row.getWidth());
        assertFalse(list.requireView().findViewById(R.id.layoutEmpty).isShown()); // no empty-state picture or lines around the rows
        TestSupport.tap(row.findViewById(R.id.tvWriteReview));
        // The write screen is added asynchronously after the tap, so the fragment is looked up
        // only once it exists.
        TestSupport.await("write review", () -> TestSupport.screen(activity, WriteReviewFragment.class) != null);
        WriteReviewFragment write = TestSupport.screen(activity, WriteReviewFragment.class);
        assertEquals("Single Bed", VipJobsTest.shown(write.requireView().findViewById(R.id.tvItemName)));
        return write;
    }

    /** The My Reviews list opened by its link (as the account menu's entry links it), once its row is drawn. */
    private static View listedRow(MainActivity activity) {
        // Opening by link works from any screen; the wait also requires the write screen to be
        // gone, so the row read is the one shown after submitting.
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/reviews?tag=my_reviews", null, null);
        TestSupport.await("reviews listed", () -> TestSupport.screen(activity, WriteReviewFragment.class) == null
                && TestSupport.screen(activity, ReviewListingFragment.class) != null
                && VipJobsTest.drawnRows(TestSupport.screen(activity, ReviewListingFragment.class).requireView().findViewById(R.id.rvRatingAndReviews)) == 1);
        return firstRow(TestSupport.screen(activity, ReviewListingFragment.class));
    }

    @Test
    public void boughtItemAwaitsReviewAndTakesOne() throws Exception {
        MainActivity activity = TestSupport.startApp();
        WriteReviewFragment write = writeReview(activity, myReviews(activity));
        // Text is typed before Submit is tapped, since the empty-review test shows that Submit
        // with no text is refused.
        TestSupport.keys(write.requireView().findViewById(R.id.etReview), "Sturdy and simple"); // the text box, clear of Submit
        TestSupport.tap(write.requireView().findViewById(R.id.btnSubmit));
        // Both the toast and the closed write screen must hold, so the list is not reopened while
        // the write screen is still up.
        TestSupport.await("submitted", () -> "Review submitted".equals(ShadowToast.getTextOfLatestToast())
                && TestSupport.screen(activity, WriteReviewFragment.class) == null);
        // A kept review changes the row's label from "Write a review" to "Shared review".
        assertEquals("Shared review", VipJobsTest.shown(listedRow(activity).findViewById(R.id.tvWriteReview)));
    }

    @Test
    public void emptyReviewIsRefused() throws Exception {
        MainActivity activity = TestSupport.startApp();
        WriteReviewFragment write = writeReview(activity, myReviews(activity));
        TestSupport.tap(write.requireView().findViewById(R.id.btnSubmit));
        // A refusal gives no state change to wait for, so a fixed 1000 ms idle lets any submit
        // finish before the toast is checked; the check also passes when no toast was shown at
        // all.
        TestSupport.idle(1000);
        org.junit.Assert.assertNotEquals("Review submitted", ShadowToast.getTextOfLatestToast());
        // The row still offers Write a review, so nothing was stored for the item.
        assertEquals("Write a review", VipJobsTest.shown(listedRow(activity).findViewById(R.id.tvWriteReview)));
    }

    /** A shopper with nothing bought sees My Reviews' empty state: picture, heading, message, then Start Shopping. */
    @Test
    public void nothingBoughtShowsTheEmptyState() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // This number is signed in instead of the one used by myReviews, and the list is expected
        // to show the empty layout.
        SignInJobsTest.signIn(activity, "9800000021", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        VipJobsTest.openFromAccountMenu(activity, "My Reviews");
        TestSupport.await("empty state", () -> TestSupport.screen(activity, ReviewListingFragment.class) != null
                && TestSupport.screen(activity, ReviewListingFragment.class).requireView().findViewById(R.id.layoutEmpty).isShown());
        View page = TestSupport.screen(activity, ReviewListingFragment.class).requireView();
        android.widget.TextView heading = page.findViewById(R.id.tvNoReviewsText), message = page.findViewById(R.id.tvNoReviewsMsg),
                button = page.findViewById(R.id.tvEmptyButton);
        assertEquals("Nothing to review yet", VipJobsTest.shown(heading));
        assertEquals("The products you order show here", VipJobsTest.shown(message));
        assertEquals("Start Shopping", VipJobsTest.shown(button));
        // Each bottom must be at or above the next view's top, so any overlap or reordering of
        // picture, heading, message and button fails.
        assertTrue(page.findViewById(R.id.ivNoReview).getBottom() <= heading.getTop() && heading.getBottom() <= message.getTop()
                && message.getBottom() <= button.getTop());
    }
}
