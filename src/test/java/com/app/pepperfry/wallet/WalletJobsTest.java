/*
 * Robolectric tests drive the app as a signed-in shopper through the wallet summary, its full
 * history and the wallet's breakup sheet on the checkout payment page, then assert the texts each
 * screen draws. signedIn starts the app and waits for the login to land; openWallet then walks the
 * My Account menu to the summary and returns it only once the total balance is filled. The payment
 * tests begin from PaymentJobsTest.toPayment and open the breakup through openBreakup. breakup
 * finds the sheet's view again on every call, so the same lookup serves to see it open and to see
 * it gone.
 */
package com.app.pepperfry.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.user.SignInJobsTest;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.wallet.fragment.WalletHistoryFragment;
import com.app.pepperfry.wallet.fragment.WalletSummaryFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallet of a signed-in user: summary, history, and its use at checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class WalletJobsTest {
    /**
     * The same rule instance is handed to PaymentJobsTest.toPayment in the payment tests.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static MainActivity signedIn() {
        MainActivity activity = TestSupport.startApp();
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        // Sign-in completes asynchronously; without this wait the account menu could still be
        // drawn for a guest.
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        return activity;
    }

    /** The view under root showing exactly that text, or null. */
    private static View withText(View root, String text) {
        // Unlike VipJobsTest.withText, hidden text views match too; the search is depth-first and
        // the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the wallet from the My Account menu, as the user does. */
    private static WalletSummaryFragment openWallet(MainActivity activity) {
        TestSupport.open(activity, "my_account", null);
        TestSupport.await("account menu", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && withText(TestSupport.screen(activity, ProfileFragment.class).requireView(), "My Wallet") != null);
        // The short idle lets the account's load start, so the loader check below does not pass
        // before it has ever gone up.
        TestSupport.idle(100);
        TestSupport.await("account loaded", () -> com.app.pepperfry.checkoutNew.PaymentJobsTest.loaderDown(activity)); // the menu is drawn again with it
        // VipJobsTest.tap looks the label up anew for each attempt, so a menu redrawn mid-tap is
        // still hit.
        com.app.pepperfry.vip.VipJobsTest.tap(TestSupport.screen(activity, ProfileFragment.class).requireView().findViewById(R.id.rv_account), "My Wallet");
        TestSupport.await("wallet page", () -> TestSupport.screen(activity, WalletSummaryFragment.class) != null);
        WalletSummaryFragment wallet = TestSupport.screen(activity, WalletSummaryFragment.class);
        // An empty total means the wallet's answer is not yet bound; asserting earlier would read
        // blanks.
        TestSupport.await("wallet summary", () -> ((TextView) wallet.requireView().findViewById(R.id.tvTotalBal)).getText().length() > 0);
        return wallet;
    }

    @Test
    public void walletSummary_showsBalanceBucketsAndRecentTransactions() {
        WalletSummaryFragment wallet = openWallet(signedIn());
        View page = wallet.requireView();
        assertEquals("Rs. 2200", ((TextView) page.findViewById(R.id.tvTotalBal)).getText().toString());
        assertEquals("1500", ((TextView) page.findViewById(R.id.tvCredits)).getText().toString());
        RecyclerView recent = page.findViewById(R.id.rvWalletSummaryTxn);
        // Reading rows before all four are laid out would give a partial string and a misleading
        // failure message.
        TestSupport.await("recent transactions drawn", () -> recent.getChildCount() == 4);
        String rows = CartJobsTest.rows(recent);
        // Passing the joined rows as the message prints every row's text when the check fails.
        assertEquals(rows, true, rows.contains("Used on order 100000321") && rows.contains("Used on order 100000150"));

    }

    /** View all lists the transactions a page at a time; a credit reads as one. */
    @Test
    public void walletHistory_viewAllListsEveryTransactionPageByPage() {
        MainActivity activity = signedIn();
        WalletSummaryFragment wallet = openWallet(activity);
        TestSupport.tap(wallet.requireView().findViewById(R.id.btnViewMore)); // a loader left up would take it
        TestSupport.await("history page", () -> TestSupport.screen(activity, WalletHistoryFragment.class) != null);
        RecyclerView list = TestSupport.screen(activity, WalletHistoryFragment.class).requireView().findViewById(R.id.rvWalletHistoryTxn);
        // 4 of the 6 a page: the list asks for the next page as its end shows
        TestSupport.await("every page", () -> list.getChildCount() == 6 && CartJobsTest.rows(list).contains("Welcome credits"));
        // Each row reads as its texts joined by " | ", so the whole credit row, expiry included,
        // is matched in one string.
        String rows = CartJobsTest.rows(list);
        assertEquals(rows, true, rows.contains("Referral credits | 20 Nov 2026 | Expiring on 31 Jan 2027 |  + 500"));
    }

    /** On the payment page, the wallet row's (i) shows what each bucket of the wallet covers. */
    @Test
    public void walletAtPayment_breakupShowsWhatEachBucketCovers() throws Exception {
        CheckoutPaymentFragment payment = com.app.pepperfry.checkoutNew.PaymentJobsTest.toPayment(backend, "560001");
        openBreakup(payment);
        // The sheet's view is looked up again rather than kept, as breakup returns whatever view
        // the sheet currently has.
        assertEquals("Rs. 1749 of Rs. 10498 from your wallet", ((TextView) breakup(payment).findViewById(R.id.tvCreditAmountBreakup)).getText().toString());
        RecyclerView buckets = breakup(payment).findViewById(R.id.rvAmountCredit);
        TestSupport.await("buckets drawn", () -> buckets.getChildCount() == 2);
        // The buckets are compared as one string, so both their order and the trailing separator
        // on each row must match.
        assertEquals("Credits | -₹ 1049 | \nOrder Refunds | -₹ 700 | \n", CartJobsTest.rows(buckets));
    }

    /** The breakup sheet's close closes it. */
    @Test
    public void walletAtPayment_breakupClosesByItsClose() throws Exception {
        CheckoutPaymentFragment payment = com.app.pepperfry.checkoutNew.PaymentJobsTest.toPayment(backend, "560001");
        openBreakup(payment);
        View close = breakup(payment).findViewById(R.id.imgClose);
        // Checking the description first makes sure the tapped view is the close control and not
        // some other icon.
        assertEquals("Close", close.getContentDescription().toString());
        TestSupport.tap(close);
        // breakup returns null once the sheet's fragment is gone or has no view, which is what a
        // closed sheet looks like here.
        TestSupport.await("breakup closed", () -> breakup(payment) == null);
    }

    /** The wallet row's (i) on the payment page, tapped: waits for the breakup sheet to show its amount. */
    private static void openBreakup(CheckoutPaymentFragment payment) {
        RecyclerView summary = payment.requireView().findViewById(R.id.rvPriceSummary);
        TestSupport.await("wallet row", () -> withText(summary, "Wallet") != null);
        View row = withText(summary, "Wallet");
        while (row.getParent() != summary) row = (View) row.getParent();
        View info = row.findViewById(R.id.ivInfo);
        assertEquals(true, info.isShown());
        TestSupport.tap(info);
        // Waits for the amount text, not just the sheet, so callers can read it at once.
        TestSupport.await("breakup", () -> breakup(payment) != null
                && ((TextView) breakup(payment).findViewById(R.id.tvCreditAmountBreakup)).getText().length() > 0);
    }

    private static View breakup(CheckoutPaymentFragment payment) {
        // The sheet is a child of the payment fragment; the first CreditBreakupFragment with a
        // view is returned, otherwise null.
        for (androidx.fragment.app.Fragment f : payment.getChildFragmentManager().getFragments()) {
            if (f instanceof CreditBreakupFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
