package com.app.pepperfry.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.rating.fragment.RatingFragment;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The start-up brings the rate-us card; the rate-the-app dialog loads its scale, sends a rating and thanks; a low rating needs a reason (and the comment a reason asks for, typed in the box it shows); the back key puts it away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        com.app.pepperfry.common.util.PrefUtil.putBoolean("old_user", true);
    }

    /** A returning user's start: the backend's rating widget brings the rate-us card; its tap opens the dialog (five steps bound). */
    private static Dialog openRating() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.await("rate-us card", () -> activity.rateUsView.isShown());
        assertEquals(activity.getString(R.string.rate_us_card), ((TextView) activity.rateUsView.getChildAt(0)).getText().toString());
        TextView card = (TextView) activity.rateUsView.getChildAt(0);
        int[] words = new int[2], fab = new int[2];
        card.getLocationInWindow(words);
        activity.fabSearch.getLocationInWindow(fab);
        assertTrue(activity.fabSearch.isShown() && words[0] + card.getWidth() - card.getTotalPaddingRight() <= fab[0]); // the sentence ends before the search button
        TestSupport.tap(activity.rateUsView);
        TestSupport.await("rating dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("RatingFragment") != null);
        RatingFragment rating = (RatingFragment) activity.getSupportFragmentManager().findFragmentByTag("RatingFragment");
        TestSupport.await("rating scale", () -> rating.getDialog() != null
                && ((SeekBar) rating.getDialog().findViewById(R.id.seekBar)).getMax() == 4);
        assertEquals(false, activity.rateUsView.isShown());
        return rating.getDialog();
    }

    @Test
    public void topRatingIsSentAndThanked() {
        Dialog dialog = openRating();
        assertEquals("Loved it", ((TextView) dialog.findViewById(R.id.ratingMeanTxt)).getText().toString());

        TestSupport.tap(dialog.findViewById(R.id.submitTxt));

        TestSupport.await("thanks", () -> dialog.findViewById(R.id.postRatingLayout).getVisibility() == View.VISIBLE);
        assertEquals("Thank you!", ((TextView) dialog.findViewById(R.id.thankYou)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rateUsBtn).getVisibility());
    }

    @Test
    public void lowRatingWithoutReasonIsNotSent() {
        Dialog dialog = openRating();
        MainActivity activity = (MainActivity) dialog.getOwnerActivity();
        // it opens at 5 with the face of 5
        ImageView face = dialog.findViewById(R.id.imogi);
        assertEquals(R.drawable.rating_5_emoji, face.getDrawable() == null ? 0 : shadowOf(face.getDrawable()).getCreatedFromResId());
        TestSupport.tap(dialog.findViewById(R.id.seekBar)); // the finger at the scale's middle: 3
        assertEquals("3", ((TextView) dialog.findViewById(R.id.ratingCountTxt)).getText().toString());
        assertEquals(R.drawable.rating_3_emoji, shadowOf(face.getDrawable()).getCreatedFromResId());

        TestSupport.tap(dialog.findViewById(R.id.submitTxt));
        TestSupport.await("idle", () -> true);

        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.preRatingLayout).getVisibility());

        // the reason that asks for a comment shows the comment box; the comment typed there goes with the rating
        TestSupport.tap(dialog.findViewById(R.id.spinnerTxt));
        RatingFragment rating = (RatingFragment) activity.getSupportFragmentManager().findFragmentByTag("RatingFragment");
        TestSupport.await("the reasons", () -> rating.getReasonPopup().isShowing()
                && ShellJobsTest.withText(rating.getReasonPopup().getListView(), "Something else") != null);
        ShellJobsTest.tapText(rating.getReasonPopup().getListView(), "Something else");
        TestSupport.await("the reason picked", () -> ShellJobsTest.frame(activity) // a list row's tap is taken once its press shows
                && "Something else".equals(((TextView) dialog.findViewById(R.id.spinnerTxt)).getText().toString()));
        View comment = dialog.findViewById(R.id.commentEdtTxt);
        TestSupport.await("the comment box", () -> ShellJobsTest.frame(activity) && comment.isShown());
        TestSupport.keys(comment, "Checkout is slow");
        TestSupport.tap(dialog.findViewById(R.id.submitTxt));

        TestSupport.await("thanks", () -> dialog.findViewById(R.id.postRatingLayout).getVisibility() == View.VISIBLE);
        assertEquals("Thank you for your feedback", ((TextView) dialog.findViewById(R.id.thankYou)).getText().toString());
        JsonObject sent = backend.server.appRatings.get(backend.server.appRatings.size() - 1);
        assertEquals(3, sent.get("rating").getAsInt());
        assertEquals(3, sent.get("reason_id").getAsInt());
        assertEquals("Checkout is slow", sent.get("comment").getAsString());

        // the back key puts the dialog away (the config has brought no rating intervals) and the app goes on
        TestSupport.back(dialog.findViewById(R.id.submitTxt));
        TestSupport.await("the dialog put away", () -> !dialog.isShowing());
    }
}
