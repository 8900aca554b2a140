package com.app.pepperfry.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.CartJobsTest;
import com.app.pepperfry.giftcard.fragment.GiftCardLandingFragment;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.main.MainActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Gift cards: the landing tab and the balance check (GC-01, GC-02). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftCardJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Opens the Gift Cards tab of the bottom bar and waits for its page. */
    static GiftCardLandingFragment openTab() {
        MainActivity activity = TestSupport.startApp();
        // selected again while the start-up may still put the home tab in front
        TestSupport.await("gift card tab", () -> {
            activity.selectTab("giftcard_home");
            GiftCardLandingFragment f = TestSupport.screen(activity, GiftCardLandingFragment.class);
            return f != null && f.isVisible() && f.isResumed();
        });
        GiftCardLandingFragment landing = TestSupport.screen(activity, GiftCardLandingFragment.class);
        GiftCardViewModel vm = landing.getViewModel();
        TestSupport.await("gift card page", () -> vm.getGcModelLiveData() != null && vm.getGcModelLiveData().getValue() != null);
        return landing;
    }

    @Test
    public void landing_loadsCardTypes() {
        GiftCardLandingFragment landing = openTab();
        GiftCardViewModel vm = landing.getViewModel();
        assertNotNull(vm.getGcModel().getValue().getBuyModel().getVirtual().getButton().getUrl());
    }

    /** Types a card and pin under "check balance" and taps it; returns the result line once it reads so. */
    private static void checkBalance(GiftCardLandingFragment landing, String card, String pin, String shown) {
        ((EditText) landing.requireView().findViewById(R.id.etCardNum)).setText(card);
        ((EditText) landing.requireView().findViewById(R.id.etPin)).setText(pin);
        landing.requireView().findViewById(R.id.tvCheckBalnVal).performClick();
        TestSupport.await("balance " + shown, () -> ((android.widget.TextView) landing.requireView().findViewById(R.id.tvBalanceResult))
                .getText().toString().startsWith(shown));
    }

    /** GC-02: each check shows the balance of the card typed then (a second card too). */
    @Test
    public void checkBalance_ofTwoCards() {
        GiftCardLandingFragment landing = openTab();
        landing.requireView().findViewById(R.id.tvRedeemGc).performClick();
        checkBalance(landing, "GC5000", "2222", "5000\n2027-12-31");
        checkBalance(landing, "GC1000", "1111", "1000");
    }

    /** Taps "buy e-gift card" on the landing page and waits for the form and its card values. */
    static GiftCardViewModel openForm(GiftCardLandingFragment landing) {
        landing.requireView().findViewById(R.id.tvBuyEGc).performClick();
        MainActivity activity = (MainActivity) landing.requireActivity();
        TestSupport.await("gift card form", () -> TestSupport.screen(activity,
                com.app.pepperfry.giftcard.fragment.GiftCardFormFragment.class) != null);
        GiftCardViewModel vm = TestSupport.screen(activity, com.app.pepperfry.giftcard.fragment.GiftCardFormFragment.class).provideViewModel();
        TestSupport.await("form values", () -> vm.getFormLiveData() != null && vm.getFormLiveData().getValue() != null);
        return vm;
    }

    private static void fillVirtualCard(GiftCardViewModel vm) {
        com.app.pepperfry.giftcard.model.FormPreviewModel form = vm.getFormPreviewModel();
        form.firstName = "Ravi";
        form.lastName = "Rao";
        form.setEmailId("ravi@example.com");
        form.message = "Happy birthday";
        form.setFromFirstName("Asha");
        form.setFromLastName("Rao");
        form.setType("virtual");
        form.setMainProductId("9000");
    }

    @Test
    public void buyEGiftCard_refusedWithoutAValueThenAddedToCart() {
        GiftCardViewModel vm = openForm(openTab());
        fillVirtualCard(vm);
        androidx.lifecycle.MutableLiveData<Boolean> refused = vm.addToCart();
        TestSupport.await("refused", () -> vm.getLoadingSource().getValue() == Boolean.FALSE);
        CartJobsTest.later(200);
        assertEquals(null, refused.getValue()); // no card value picked
        java.util.List<com.app.pepperfry.giftcard.model.OptionsModel> values = vm.getFormItems();
        assertEquals(3, values.size());
        assertEquals("1000", values.get(1).getValue());
        values.get(1).selectedQty = 2;
        // the preview step (GC-04): the card as the receiver sees it
        androidx.lifecycle.MutableLiveData<com.app.pepperfry.giftcard.model.PreviewModel> preview =
                vm.previewGiftCard(new com.app.pepperfry.giftcard.model.PreviewReqModel("2000", "9800000002", "Asha"), "virtual");
        TestSupport.await("preview", () -> preview.getValue() != null);
        assertEquals("A gift card of Rs. 2000 from Asha", preview.getValue().getHeading());
        androidx.lifecycle.MutableLiveData<Boolean> added = vm.addToCart();
        TestSupport.await("added to cart", () -> Boolean.TRUE.equals(added.getValue()));
    }
}
