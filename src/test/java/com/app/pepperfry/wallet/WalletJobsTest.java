package com.app.pepperfry.wallet;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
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
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.user.SignInJobsTest;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.wallet.fragment.WalletHistoryFragment;
import com.app.pepperfry.wallet.fragment.WalletSummaryFragment;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallet of a signed-in user: summary (WAL-01), history (WAL-02), and its use at checkout (CART-09). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi", shadows = ShadowFirebaseMessaging.class) // tall: the price summary sits under all the payment rows
public class WalletJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static MainActivity signedIn() {
        MainActivity activity = TestSupport.startApp();
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        return activity;
    }

    /** The view under root showing exactly that text, or null. */
    private static View withText(View root, String text) {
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
        RecyclerView menu = TestSupport.screen(activity, ProfileFragment.class).requireView().findViewById(R.id.rv_account);
        View row = withText(menu, "My Wallet");
        while (row.getParent() != menu) row = (View) row.getParent();
        row.performClick();
        TestSupport.await("wallet page", () -> TestSupport.screen(activity, WalletSummaryFragment.class) != null);
        WalletSummaryFragment wallet = TestSupport.screen(activity, WalletSummaryFragment.class);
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
        TestSupport.await("recent transactions drawn", () -> recent.getChildCount() == 4);
        String rows = CartJobsTest.rows(recent);
        assertEquals(rows, true, rows.contains("Used on order 100000321") && rows.contains("Used on order 100000150"));
    }

    @Test
    public void walletHistory_viewAllListsEveryTransactionPageByPage() {
        MainActivity activity = signedIn();
        WalletSummaryFragment wallet = openWallet(activity);
        wallet.requireView().findViewById(R.id.btnViewMore).performClick();
        TestSupport.await("history page", () -> TestSupport.screen(activity, WalletHistoryFragment.class) != null);
        WalletHistoryFragment history = TestSupport.screen(activity, WalletHistoryFragment.class);
        WalletViewModel vm = (WalletViewModel) history.getViewModel();
        // the first page holds 4 of the 6; scrolling to its end asks for the next
        TestSupport.await("all pages", () -> vm.getWalletHistoryData().getValue() != null
                && vm.getWalletHistoryData().getValue().getList().size() == 6);
        RecyclerView list = history.requireView().findViewById(R.id.rvWalletHistoryTxn);
        TestSupport.await("history list", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("Welcome credits", vm.getWalletHistoryData().getValue().getList().get(5).getTransactionMessage());
    }

    @Test
    public void walletAtPayment_breakupShowsWhatEachBucketCovers() throws Exception {
        MainActivity activity = signedIn();
        CartJobsTest.seed(backend, "2002", 1);
        CartJobsTest.post(backend, "/customers/address", "{\"name\":\"Asha Rao\",\"mobile\":\"9800000001\",\"address\":\"12 Marine Street\","
                + "\"area\":\"Fort\",\"address_tag\":\"Home\",\"postalcode\":\"560001\"}");
        CartJobsTest.post(backend, "/checkout/address/selection", "{\"shipping_address_id\":\"1\"}");
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_extressCheckout", true);
        CheckoutPaymentFragment payment = new CheckoutPaymentFragment();
        payment.setArguments(bundle);
        Navigator2.instance.addFragment(payment, true);
        TestSupport.await("payment page", () -> payment.getView() != null);
        CartJobsTest.later(250); // the options load 200 ms after the page opens
        TestSupport.await("payment details", () -> payment.getViewModel().checkoutDetails.d() != null);
        assertEquals("8749", payment.getViewModel().checkoutDetails.d().getAmountPayable()); // 10,498 less 1,049 credits and 700 refunds

        RecyclerView summary = payment.requireView().findViewById(R.id.rvPriceSummary);
        TestSupport.await("wallet row", () -> withText(summary, "Wallet") != null);
        View row = withText(summary, "Wallet");
        while (row.getParent() != summary) row = (View) row.getParent();
        row.findViewById(R.id.ivInfo).performClick();
        TestSupport.await("breakup", () -> payment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CreditBreakupFragment && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.tvCreditAmountBreakup)).getText().length() > 0));
        CreditBreakupFragment breakup = (CreditBreakupFragment) payment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreditBreakupFragment).findFirst().get();
        assertEquals("Rs. 1749 of Rs. 10498 from your wallet", breakup.binding.tvCreditAmountBreakup.getText().toString());
        assertEquals(2, breakup.getAdapter().getItemCount());
    }
}
