/*
 * Robolectric tests for the EMI plans dialog: each seeds a one-line cart, opens the checkout
 * address step for a pincode, waits past the step's delay and taps the EMI area. Both tests reach
 * the dialog's view through the dialog helper, which searches the step's child fragments. The
 * first checks the offer, heading, plan rows and where the plan columns and switch sit on screen.
 * The second taps a bank's arrow twice and checks the plan list hides and shows again.
 */
package com.app.pepperfry.emi;

import static com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** EMI plans dialog, opened from the address step's EMI offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class EmiJobsTest {
    /**
     * JUnit builds a new test instance, and so a new backend rule, for each test, so each test
     * must seed its own cart.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void emiDialog_listsBanksAndTenuresForTheAmountToPay() throws Exception {
        CartJobsTest.seed(backend, "2002", 1);
        CheckoutAddressFragment step = com.app.pepperfry.checkoutAddress.AddressJobsTest.step(TestSupport.startApp(), "400001");
        CartJobsTest.later(250); // the step shows its amount to pay and EMI offer 200 ms after it opens
        TextView offer = step.requireView().findViewById(R.id.tvEmiOffer);
        TestSupport.await("EMI offer", offer::isShown);
        assertEquals("EMI from Rs. 744/month", offer.getText().toString()); // the lowest bank rate over 12 months
        TestSupport.tap(step.requireView().findViewById(R.id.clEMI));
        // The helper is called again inside the condition because it returns null until the dialog
        // fragment has a view.
        TestSupport.await("dialog", () -> dialog(step) != null
                && "EMI plans for 8300".equals(((TextView) dialog(step).findViewById(R.id.tvEmiDialogHeading)).getText().toString()));
        androidx.recyclerview.widget.RecyclerView tenures = dialog(step).findViewById(R.id.rvTenureList); // the first bank's plans
        // The code treats child 0 as the header row and children 1 to 4 as plans, so five children
        // means four plans.
        TestSupport.await("tenures", () -> tenures.getChildCount() == 5);
        assertEquals(true, CartJobsTest.rows(tenures).contains("12 | 15 | ₹ 700 | 750 | "));
        // each plan reads across, its columns under the header's
        View header = tenures.getChildAt(0), plan = tenures.getChildAt(4);
        // onScreen gives x at index 0 and y at index 1, so this compares tops (same row) and the
        // next line compares left edges (same column).
        assertEquals(onScreen(plan.findViewById(R.id.tvTenure))[1], onScreen(plan.findViewById(R.id.tvDiscount))[1]);
        assertEquals(onScreen(header.findViewById(R.id.tvTotalEmiPayment))[0], onScreen(plan.findViewById(R.id.tvTotalEmiPayment))[0]);
        assertEquals(true, onScreen(plan.findViewById(R.id.tvTotalEmiPayment))[0] > onScreen(plan.findViewById(R.id.tvTenure))[0]);
        for (int id : new int[] {R.id.tvTenure, R.id.tvInterestPercent, R.id.tvInterestValue, R.id.tvTotalEmiPayment, R.id.tvDiscount}) {
            TextView word = header.findViewById(id); // each header word reads whole: no more lines than words
            // The header's text is the failure message. A two-word header may wrap onto at most
            // two lines; a word split across lines would push the count past the word count.
            assertEquals(word.getText() + "", true, word.getLineCount() <= word.getText().toString().split(" ").length);
        }
        assertEquals("Show no cost EMI plans only", com.app.pepperfry.vip.VipJobsTest.shown(dialog(step).findViewById(R.id.tvSwitchText)));
        View toggle = dialog(step).findViewById(R.id.noCostEmiSwitch), words = dialog(step).findViewById(R.id.tvSwitchText);
        // The words must start at or right of the switch's right edge, so they cannot overlap it.
        assertEquals(true, onScreen(words)[0] >= onScreen(toggle)[0] + toggle.getWidth()); // its words beside the switch, on its line
        // Vertical centres must match within 1 pixel, which absorbs the rounding from integer
        // halving of odd heights.
        assertEquals(onScreen(toggle)[1] + toggle.getHeight() / 2, onScreen(words)[1] + words.getHeight() / 2, 1);
    }

    /** A bank's arrow folds its plans and opens them again. */
    @Test
    public void emiDialog_bankToggleFoldsAndOpensItsPlans() throws Exception {
        CartJobsTest.seed(backend, "2002", 1);
        CheckoutAddressFragment step = com.app.pepperfry.checkoutAddress.AddressJobsTest.step(TestSupport.startApp(), "400001");
        CartJobsTest.later(250);
        TestSupport.tap(step.requireView().findViewById(R.id.clEMI));
        TestSupport.await("dialog", () -> dialog(step) != null && dialog(step).findViewById(R.id.rvTenureList) != null);
        View tenures = dialog(step).findViewById(R.id.rvTenureList), toggle = dialog(step).findViewById(R.id.ivTenureToggleImage);
        TestSupport.tap(toggle);
        // isShown is false once the list or any parent is hidden, so this holds whichever level
        // the fold hides.
        assertEquals(false, tenures.isShown());
        TestSupport.tap(toggle);
        assertEquals(true, tenures.isShown());
    }

    /**
     * Returns the view of the first EMI dialog fragment that has one, or null, so callers can poll
     * it inside await.
     */
    private static View dialog(CheckoutAddressFragment step) {
        for (androidx.fragment.app.Fragment f : step.getChildFragmentManager().getFragments()) {
            if (f instanceof EmiTenureDialogFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
