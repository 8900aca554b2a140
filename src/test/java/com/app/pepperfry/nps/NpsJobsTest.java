/*
 * Places an order on the fake server, opens the NPS screen by its tag with that order's id, then
 * walks the form: the item's reason boxes, the issue chips one box reveals, a rating set on the
 * slider and the submission. After the thanks it checks the share pictures, each opening an in-app
 * web page whose loaded address is read from the WebView's shadow, and that coming back from the
 * first redraws the form, so a second submission thanks again. The screen and sharePage helpers
 * wrap the lookups of the NPS fragment and of the web page on top.
 */
package com.app.pepperfry.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.your_orders.OrderFixture;
import com.app.pepperfry.your_orders.OrdersJobsTest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order's NPS screen (tag nps_rating) asks the question, takes a 0..10 rating and thanks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NpsJobsTest {
    /**
     * The fake server the order is placed on and the rating is sent to.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void orderRatingIsSentAndThanked() throws Exception {
        // The placed order's id is what the screen is given under order_id.
        String orderId = OrderFixture.place(backend.server, "2002");
        MainActivity activity = TestSupport.startApp();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);

        // Opens the screen by its tag, the way a link carrying that tag would.
        TestSupport.open(activity, "nps_rating", args);

        // The view can exist before the form is set up, so the wait is on the slider's maximum of
        // 10, which gives the eleven ratings 0 to 10.
        TestSupport.await("NPS question", () -> screen(activity) != null && screen(activity).getView() != null
                && ((SeekBar) screen(activity).getView().findViewById(R.id.sbNpsRating)).getMax() == 10);
        View page = screen(activity).getView();
        assertEquals("How likely are you to recommend us to a friend?",
                ((TextView) page.findViewById(R.id.tvNpsQuestion)).getText().toString());
        // the order's item asks what went wrong, each box with its word
        TestSupport.await("the item's reasons", () -> com.app.pepperfry.home.ShellJobsTest.withText(page, "Arrived damaged") != null);
        // under the item's picture and name
        View item = (View) com.app.pepperfry.home.ShellJobsTest.withText(page, "Arrived damaged").getParent();
        // Positions are compared as tops: the picture's at or above the name's, the name's above
        // the first reason box's.
        int name = com.app.pepperfry.user.AccountJobsTest.top(item.findViewById(R.id.tvProductName));
        assertTrue(com.app.pepperfry.user.AccountJobsTest.top(item.findViewById(R.id.ivItem)) <= name
                && name < com.app.pepperfry.user.AccountJobsTest.top(item.findViewById(R.id.cbReason1)));
        // its issue chips show once the item's issue box is ticked, under the box, one under another
        assertTrue(com.app.pepperfry.home.ShellJobsTest.withText(page, "Poor quality") == null);
        // Ticking the fourth box is what reveals the issue chips.
        TestSupport.tap(item.findViewById(R.id.cbReason4));
        // A height above zero waits for the chip to be laid out, not just present.
        TestSupport.await("the item's issues", () -> com.app.pepperfry.home.ShellJobsTest.withText(item, "Poor packaging") != null
                && item.findViewById(R.id.tvIssue4).getHeight() > 0);
        // The expected order top to bottom: the ticked box, then chips 1 to 4, each pair checked
        // with its neighbour.
        int[] chips = {R.id.cbReason4, R.id.tvIssue1, R.id.tvIssue2, R.id.tvIssue3, R.id.tvIssue4};
        for (int i = 1; i < chips.length; i++) OrdersJobsTest.above(item.findViewById(chips[i - 1]), item.findViewById(chips[i]));
        ((SeekBar) page.findViewById(R.id.sbNpsRating)).setProgress(9);
        TestSupport.tap(page.findViewById(R.id.btnSubmitNps));

        // Submission is done once the thanks block becomes visible.
        TestSupport.await("thanks", () -> page.findViewById(R.id.llNpsThanks).getVisibility() == View.VISIBLE);
        assertEquals("Thank you for your feedback", ((TextView) page.findViewById(R.id.tvNpsThanks)).getText().toString());
        // each share picture opens its own page in the app, titled by it
        TestSupport.tap(page.findViewById(R.id.ivFacebook));
        // The share opens a page inside the app, so its address is read from the web view, not
        // from a started activity.
        assertEquals("https://www.facebook.com/shopexample", sharePage(activity, "Facebook"));
        // Back from the share page to the feedback page.
        TestSupport.back(TestSupport.screen(activity, PFWebViewFragment.class).requireView());
        // back on the feedback page, which is drawn anew with its form: sent again, it thanks again
        TestSupport.await("the feedback page again", () -> TestSupport.screen(activity, PFWebViewFragment.class) == null && screen(activity) != null
                && screen(activity).requireView().findViewById(R.id.btnSubmitNps).isShown());
        // The page was drawn anew, so views are looked up through requireView; the earlier page
        // variable still refers to the old view.
        TestSupport.tap(screen(activity).requireView().findViewById(R.id.btnSubmitNps));
        TestSupport.await("thanks again", () -> screen(activity).requireView().findViewById(R.id.llNpsThanks).isShown());
        // The second share picture, checked the same way on the redrawn page.
        TestSupport.tap(screen(activity).requireView().findViewById(R.id.ivTwitter));
        assertEquals("https://twitter.com/shopexample", sharePage(activity, "Twitter"));
    }

    /** The page a share picture opened, once its top bar shows that title: the address it loads. */
    private static String sharePage(MainActivity activity, String title) {
        // Takes the web page fragment on top and waits for the title in its bar before reading, so
        // the address read is the one this share loaded.
        View page = com.app.pepperfry.home.ShellJobsTest.shownTop(activity, PFWebViewFragment.class).requireView();
        TestSupport.await(title + " page", () -> com.app.pepperfry.home.ShellJobsTest.withText(page, title) != null);
        // The shadow reports the address of the last loadUrl call.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Null until the NPS fragment is on screen, which the waits above rely on.
     */
    private static NpsFragment screen(MainActivity activity) {
        return TestSupport.screen(activity, NpsFragment.class);
    }
}
