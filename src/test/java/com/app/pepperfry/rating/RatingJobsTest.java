package com.app.pepperfry.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.rating.fragment.RatingFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** MAIN-06 + RATE-01: the start-up brings the rate-us card; the rate-the-app dialog loads its scale, sends a rating and thanks; a low rating needs a reason; the back key puts it away. */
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
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(1);

        TestSupport.tap(dialog.findViewById(R.id.submitTxt));
        TestSupport.await("idle", () -> true);

        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.preRatingLayout).getVisibility());

        // the back key puts the dialog away (the config has brought no rating intervals) and the app goes on
        TestSupport.back(dialog.findViewById(R.id.submitTxt));
        TestSupport.await("the dialog put away", () -> !dialog.isShowing());
    }
}
