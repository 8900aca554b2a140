package com.app.pepperfry.giftcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.giftcard.fragment.GiftCardFormFragment;
import com.app.pepperfry.giftcard.fragment.GiftCardLandingFragment;
import com.app.pepperfry.giftcard.fragment.GiftCardPreviewFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.misc.AfterSalesJobsTest;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Gift cards: the landing tab, the balance check and buying an e-gift card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftCardJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the bottom bar's Gift Cards tab and waits for its page to be filled. */
    static GiftCardLandingFragment openTab() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(2));
        TestSupport.await("gift card page", () -> TestSupport.screen(activity, GiftCardLandingFragment.class) != null
                && text(TestSupport.screen(activity, GiftCardLandingFragment.class).requireView(), R.id.tvBuyEGc).length() > 0);
        return TestSupport.screen(activity, GiftCardLandingFragment.class);
    }

    /** Taps the landing page's buy button of a card and returns its form once shown. */
    static View openForm(MainActivity activity, int buy) {
        TestSupport.tap(TestSupport.screen(activity, GiftCardLandingFragment.class).requireView().findViewById(buy));
        TestSupport.await("gift card form", () -> TestSupport.screen(activity, GiftCardFormFragment.class) != null);
        return TestSupport.screen(activity, GiftCardFormFragment.class).requireView();
    }

    /** The tab shows the cards to buy, each with its button. */
    @Test
    public void landing_showsTheCardsToBuy() {
        View page = openTab().requireView();
        assertEquals("E-Gift Card", text(page, R.id.tvEGcHeading));
        assertEquals("Gift Card", text(page, R.id.tvPGcHeading));
        assertEquals("Buy Now", text(page, R.id.tvBuyPGc));
    }

    /** Types a card and pin under "check balance" and taps it; waits for the result line to read so. */
    private static void checkBalance(GiftCardLandingFragment landing, String card, String pin, String shown) {
        TestSupport.retype(landing.requireView().findViewById(R.id.etCardNum), card);
        TestSupport.retype(landing.requireView().findViewById(R.id.etPin), pin);
        TestSupport.tap(landing.requireView().findViewById(R.id.tvCheckBalnVal));
        TestSupport.await("balance " + shown, () -> text(landing.requireView(), R.id.tvBalanceResult).startsWith(shown));
    }

    /** Each check shows the balance of the card typed then (a second card too); a wrong pin is said there. */
    @Test
    public void checkBalance_ofTwoCardsAndAWrongPin() {
        GiftCardLandingFragment landing = openTab();
        TestSupport.tap(landing.requireView().findViewById(R.id.tvRedeemGc));
        checkBalance(landing, "GC5000", "2222", "5000\n2027-12-31");
        checkBalance(landing, "GC1000", "1111", "1000");
        checkBalance(landing, "GC20000", "9999", "the pin does not match the gift card");
        assertEquals(landing, TestSupport.screen((MainActivity) landing.requireActivity(), GiftCardLandingFragment.class));
        assertEquals(true, landing.requireView().findViewById(R.id.tvCheckBalnVal).isShown());
    }

    /** The e-gift card form refuses a card with no value; with one it is previewed and bought, then the cart opens. */
    @Test
    public void buyEGiftCard_refusedWithoutAValueThenAddedToCart() {
        MainActivity activity = (MainActivity) openTab().requireActivity();
        View form = openForm(activity, R.id.tvBuyEGc);
        RecyclerView values = form.findViewById(R.id.rvDenomination);
        TestSupport.await("card values", () -> values.getChildCount() == 3);
        TextView valueLabel = form.findViewById(R.id.selectdenomination); // the list's label stands over it
        assertEquals("Gift card value", com.app.pepperfry.vip.VipJobsTest.shown(valueLabel));
        assertEquals(true, com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(valueLabel)[1] + valueLabel.getHeight()
                <= com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(values)[1]);
        assertEquals(false, form.findViewById(R.id.etPincode).isShown() || form.findViewById(R.id.btnPincodeCheck).isShown()); // no pincode on the e-card
        TestSupport.keys(form.findViewById(R.id.etFirstName), "Ravi");
        TestSupport.keys(form.findViewById(R.id.etLastName), "Rao");
        TestSupport.keys(form.findViewById(R.id.etEmailId), "ravi@example.com");
        TestSupport.keys(form.findViewById(R.id.etMobile), "9800000002");
        TestSupport.keys(form.findViewById(R.id.etPersonalMsg), "Happy birthday");
        TestSupport.keys(form.findViewById(R.id.etFirstNameFrom), "Asha");
        TestSupport.keys(form.findViewById(R.id.etLastNameFrom), "Rao");
        TestSupport.tap(form.findViewById(R.id.tvPreview));
        TestSupport.await("refused", () -> com.app.pepperfry.vip.VipJobsTest.withText(activity.getWindow().getDecorView(),
                "Select a gift card value") != null);
        CartJobsTest.later(500); // the form's scroll settles (a scroll still running takes the next touch)
        View thousand = com.app.pepperfry.vip.VipJobsTest.withText(values, "1000");
        while (thousand.getParent() != values) thousand = (View) thousand.getParent();
        TestSupport.tap(thousand.findViewById(R.id.tvAdd));
        TestSupport.idle(100);
        TestSupport.tap(form.findViewById(R.id.tvPreview));
        TestSupport.await("preview", () -> TestSupport.screen(activity, GiftCardPreviewFragment.class) != null
                && com.app.pepperfry.vip.VipJobsTest.withText(TestSupport.screen(activity, GiftCardPreviewFragment.class).requireView(),
                        "E-gift card value ₹1000") != null);
        TestSupport.tap(TestSupport.screen(activity, GiftCardPreviewFragment.class).requireView().findViewById(R.id.proceedToPay));
        // the stand-in takes the card (it keeps bought cards apart from the cart's lines); the cart then opens
        com.app.pepperfry.checkoutNew.PaymentJobsTest.await(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class);
    }

    /** The physical card's pincode check answers for the pincode typed then, a second one too. */
    @Test
    public void physicalCard_pincodeCheckedAgainAfterAnEdit() {
        MainActivity activity = (MainActivity) openTab().requireActivity();
        View form = openForm(activity, R.id.tvBuyPGc);
        TestSupport.await("card values", () -> ((RecyclerView) form.findViewById(R.id.rvDenomination)).getChildCount() > 0);
        TestSupport.keys(form.findViewById(R.id.etPincode), "400001");
        CartJobsTest.later(500); // the form's scroll settles
        TestSupport.tap(form.findViewById(R.id.btnPincodeCheck));
        TestSupport.await("delivery dates", () -> text(form, R.id.tvDeliveryInfo).startsWith("Delivery between"));
        String toMumbai = text(form, R.id.tvDeliveryInfo);
        TestSupport.retype(form.findViewById(R.id.etPincode), "560001"); // Bengaluru: two days more
        CartJobsTest.later(500);
        TestSupport.tap(form.findViewById(R.id.btnPincodeCheck));
        TestSupport.await("Bengaluru's delivery dates", () -> form.findViewById(R.id.tvDeliveryInfo).isShown()
                && text(form, R.id.tvDeliveryInfo).startsWith("Delivery between") && !text(form, R.id.tvDeliveryInfo).equals(toMumbai));
    }

    /** Each field of the e-gift and of the physical card form holds its typed words under its raised label. */
    @Test
    public void formLabelsStandAboveTheTypedWords() throws Exception {
        MainActivity activity = (MainActivity) openTab().requireActivity();
        int[] fields = {R.id.tilFirstName, R.id.tilLastName, R.id.tilEmailId, R.id.tilMobile, R.id.tilPersonalMsg,
                R.id.tilFirstNameFrom, R.id.tilLastNameFrom, R.id.tilPincode};
        String[] words = {"Ravi", "Rao", "ravi@example.com", "9800000002", "Happy birthday", "Asha", "Rao", "400001"};
        for (int buy : new int[] {R.id.tvBuyEGc, R.id.tvBuyPGc}) {
            View form = openForm(activity, buy);
            int typed = 0;
            for (int i = 0; i < fields.length; i++) {
                TextInputLayout field = form.findViewById(fields[i]);
                if (!field.isShown()) continue;
                TestSupport.keys(field.getEditText(), words[i]);
                TestSupport.idle(100);
                AfterSalesJobsTest.labelAbove(field);
                typed++;
            }
            assertEquals(buy == R.id.tvBuyEGc ? 7 : 6, typed); // the e-card asks email and message, the card a pincode
            assertEquals(0, ((TextView) com.app.pepperfry.vip.VipJobsTest.withText(form.findViewById(R.id.toolbar),
                    buy == R.id.tvBuyEGc ? "E-GIFT CARD" : "PHYSICAL GIFT CARD")).getLayout().getEllipsisCount(0)); // its title shows whole
            TestSupport.back(form);
            TestSupport.await("gift card page", () -> TestSupport.screen(activity, GiftCardFormFragment.class) == null
                    && TestSupport.screen(activity, GiftCardLandingFragment.class) != null);
        }
    }
}
