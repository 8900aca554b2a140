package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product page's actions, on a page opened from a listing (VipJobsTest.openProduct) or by its link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ProductPageJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        PrefUtil.putBoolean("old_user", true);
    }

    static VipProductFragment openByLink(MainActivity activity, String link) {
        Navigator2.instance.navigateTo(link + "?tag=vip", null, null);
        TestSupport.await("product page", () -> VipJobsTest.top(activity) instanceof VipProductFragment
                && VipJobsTest.top(activity).getView() != null && ((VipProductFragment) VipJobsTest.top(activity)).getProductDetails() != null);
        return (VipProductFragment) VipJobsTest.top(activity);
    }

    /** A served pincode typed in the delivery box is kept and shown with its city. */
    @Test
    public void pincodeCheckShowsDelivery() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        TestSupport.keys(vip.pinCodeLayoutBinding.etEnteredPinCode, "400001");
        TestSupport.await("delivery details", () -> "400001".equals(PreferenceUtils.getString("pincode")));
        assertEquals("400001, Mumbai", vip.pinCodeLayoutBinding.etEnteredPinCode.getText().toString());
    }

    /** A pincode the shop does not serve says so and keeps no pincode. */
    @Test
    public void pincodeNotServedSaysSo() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        TestSupport.keys(vip.pinCodeLayoutBinding.etEnteredPinCode, "110001");
        String cannot = vip.getString(R.string.vip_item_cannot_deliver, "110001");
        TestSupport.await("not served", () -> cannot.equals(vip.pinCodeLayoutBinding.tvStatusPinCode.getText().toString()));
        assertEquals(null, PreferenceUtils.getString("pincode"));
    }

    /** The bottom bar's Add to cart puts the product in the cart; the button then reads Go to cart and opens the cart with it. */
    @Test
    public void addToCartFromProductPage() throws Exception {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        com.app.pepperfry.common.view.widgets.PfButton button = vip.binding.footerProceedToCart.btnAddToCart;
        assertEquals(vip.getString(R.string.add_to_cart), VipJobsTest.shown(button));
        TestSupport.tap(button);
        TestSupport.await("go to cart", () -> vip.getString(R.string.go_to_cart).equals(button.getText().toString()));
        assertEquals(java.util.List.of("2001"), cartIds(backend));
        TestSupport.tap(button);
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        com.app.pepperfry.cart.CartJobsTest.row((com.app.pepperfry.cart.fragment.cart_fragments.CartFragment) VipJobsTest.top(activity), "Queen Bed with Storage");
    }

    /**
     * The footer draws only its labelled buttons; Buy now adds the product in buy-now mode and opens the
     * cart, whose row then shows with no loading overlay left over it.
     */
    @Test
    public void buyNowOpensTheCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        android.view.ViewGroup footer = vip.requireView().findViewById(R.id.footerProceedToCart);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i).isShown()) drawn.add(VipJobsTest.shown((android.widget.TextView) footer.getChildAt(i)));
        }
        assertEquals(java.util.List.of(vip.getString(R.string.add_to_cart), vip.getString(R.string.buy_now)), drawn);
        TestSupport.tap(vip.binding.footerProceedToCart.btnBuyNow);
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        com.app.pepperfry.cart.CartJobsTest.row((com.app.pepperfry.cart.fragment.cart_fragments.CartFragment) VipJobsTest.top(activity), "Queen Bed with Storage");
        assertEquals(java.util.List.of("2001"), cartIds(backend));
        TestSupport.idle(500);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content); // the activity's loader is laid over the screen there
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() != R.id.drawer_layout) assertFalse("loader still shown", content.getChildAt(i).isShown());
        }
    }

    /** An out-of-stock product offers no set; an email left under its Notify me is confirmed. */
    @Test
    public void notifyMeConfirms() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/sf1003.html");
        TestSupport.await("no set", () -> !vip.binding.layoutBuySet.root.isShown() && vip.binding.layoutNotifyMe.root.isShown());
        TestSupport.keys(vip.binding.layoutNotifyMe.etEmail, "shopper@example.com");
        int[] email = new int[2], button = new int[2]; // the email field comes first, its button below it
        vip.binding.layoutNotifyMe.etEmail.getLocationOnScreen(email);
        vip.binding.layoutNotifyMe.btnNotifyMe.getLocationOnScreen(button);
        assertTrue(vip.binding.layoutNotifyMe.btnNotifyMe.isShown() && email[1] + vip.binding.layoutNotifyMe.etEmail.getHeight() <= button[1]);
        VipJobsTest.tap(vip.binding.layoutNotifyMe.root, vip.getString(R.string.notify_me));
        String confirmed = vip.getString(R.string.we_will_notify_you_);
        TestSupport.await("confirmed", () -> confirmed.equals(vip.binding.layoutNotifyMe.tvNotifyMeStock.getText().toString())
                && vip.binding.layoutNotifyMe.tvNotifyMeStock.isShown());
    }

    /** A malformed email is refused before anything is sent. */
    @Test
    public void notifyMeRefusesBadEmail() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/sf1003.html");
        TestSupport.keys(vip.binding.layoutNotifyMe.etEmail, "shopper.example.com");
        VipJobsTest.tap(vip.binding.layoutNotifyMe.root, vip.getString(R.string.notify_me));
        assertEquals(vip.getString(R.string.enter_valid_email_address_), VipJobsTest.shown(vip.binding.layoutNotifyMe.tvNotifyMeStock));
    }

    /** The share icon hands the product's link to the system chooser. */
    @Test
    public void shareSendsTheLink() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(VipJobsTest.openProduct(activity, 0).binding.viewPager.layoutActions.ivShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.shop.example/bd2001.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The gallery's expert advice action scrolls the page to its expert advice: the block's words come into the window;
     * its Talk to expert row's Call dials the shop's number.
     */
    @Test
    public void expertAdviceActionScrollsToIt() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        View[] words = {vip.binding.layoutExpertAdvice.tvNeedExpertAdvice, vip.binding.layoutExpertAdvice.tvNearestStudioText,
                vip.binding.layoutExpertAdvice.tvTalkToExpert};
        assertFalse(inWindow(words[0])); // further down the page
        TestSupport.tap(vip.binding.viewPager.layoutActions.ivExpertAdvice);
        int[] advice = new int[2], page = new int[2];
        TestSupport.await("the expert advice at the page's top", () -> { // the page scrolls smoothly, frame by frame
            com.app.pepperfry.home.ShellJobsTest.frame(activity);
            vip.binding.viewExpertAdvice.getLocationInWindow(advice);
            vip.binding.nestedScrollView.getLocationInWindow(page);
            return advice[1] == page[1];
        });
        for (View w : words) assertTrue(TestSupport.name(w), inWindow(w));
        assertEquals("Talk to expert", VipJobsTest.shown(vip.binding.layoutExpertAdvice.tvTalkToExpert));
        assertEquals("Call", VipJobsTest.shown(vip.binding.layoutExpertAdvice.btnContactExpert));
        TestSupport.tap(vip.binding.layoutExpertAdvice.btnContactExpert);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:918047181000", dial.getData().toString());
    }

    /**
     * The Aria sofa's expert advice: its header hides and shows the section; the sofa buying guide's card opens the guide
     * at the site's address, and the Nearest studio row the studios page (each row's touch lies under its words).
     */
    @Test
    public void expertAdviceOpensGuideAndStudios() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = openByLink(activity, "https://www.shop.example/sf1001.html");
        com.app.pepperfry.databinding.ProductDetailBinding.ExpertAdvice advice = vip.binding.layoutExpertAdvice;
        TestSupport.tap(advice.tvNeedExpertAdvice);
        assertFalse(advice.tvNearestStudioText.isShown());
        TestSupport.tap(advice.tvNeedExpertAdvice);
        assertEquals("Here is our Sofa Buying Guide", VipJobsTest.shown(advice.tvBuyingGuideText));
        assertTrue(holds(advice.tvBuyingGuide, advice.tvBuyingGuideText) && holds(advice.tvStudios, advice.tvNearestStudioText));
        TestSupport.tap(advice.tvBuyingGuide);
        android.webkit.WebView guide = (android.webkit.WebView) shownWebPage(activity);
        assertEquals("https://www.shop.example/blog/sofa-buying-guide.html?tag=web_view", shadowOf(guide).getLastLoadedUrl());
        TestSupport.back(guide);
        TestSupport.await("back on the product page", () -> VipJobsTest.top(activity) == vip && vip.isResumed());
        TestSupport.tap(vip.binding.layoutExpertAdvice.tvStudios); // the page's views are made anew on its return
        assertEquals("https://studios.shop.example?tag=web_view&platform=app", shadowOf((android.webkit.WebView) shownWebPage(activity)).getLastLoadedUrl());
    }

    /** The Aria sofa's 3D picture opens its 3D view in a page titled "3D view"; a bed, which has no 3D view, shows no 3D picture. */
    @Test
    public void threeDPictureOpensTheView() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = openByLink(activity, "https://www.shop.example/sf1001.html");
        View picture = vip.binding.viewPager.iv3dView;
        TestSupport.await("the 3D picture", () -> picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        TestSupport.tap(picture);
        android.webkit.WebView page = (android.webkit.WebView) shownWebPage(activity);
        assertEquals("https://www.shop.example/3d-view/sf1001", shadowOf(page).getLastLoadedUrl());
        assertNotNull(VipJobsTest.withText(VipJobsTest.top(activity).requireView(), "3D view")); // the page's title, in its top bar
        assertFalse(VipJobsTest.openProduct(activity, 0).binding.viewPager.iv3dView.isShown()); // back home, then the bed's page
    }

    /** The touch view's bounds hold the words' centre: a touch on the words reaches it. */
    private static boolean holds(View touch, View words) {
        int[] area = new int[2], at = new int[2];
        touch.getLocationInWindow(area);
        words.getLocationInWindow(at);
        return new android.graphics.Rect(area[0], area[1], area[0] + touch.getWidth(), area[1] + touch.getHeight())
                .contains(at[0] + words.getWidth() / 2, at[1] + words.getHeight() / 2);
    }

    /** The web page shown on top of the tab once a link opens it. */
    private static View shownWebPage(MainActivity activity) {
        TestSupport.await("a web page", () -> VipJobsTest.top(activity) != null && VipJobsTest.top(activity).isResumed()
                && VipJobsTest.top(activity) instanceof com.app.pepperfry.common.cms.ui.PFWebViewFragment);
        return VipJobsTest.top(activity).requireView().findViewById(R.id.webView);
    }

    /** The view is drawn whole within its window (not scrolled out of its page). */
    private static boolean inWindow(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() && v.getHeight() > 0;
    }

    /** The product ids in the backend's cart. */
    public static java.util.List<String> cartIds(TestSupport.Backend backend) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.server.url() + "/cart").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("dd", com.app.pepperfry.cart.CartJobsTest.device()); // the app's cart
        c.getOutputStream().write("{}".getBytes());
        String body = new String(c.getInputStream().readAllBytes());
        java.util.List<String> ids = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"item_id\":\"(\\w+)\"").matcher(body);
        while (m.find()) ids.add(m.group(1));
        return ids;
    }

    /**
     * A sofa's page reached from the Categories tab offers its companion in stock (not the sold-out recliner);
     * ticking both and Buy this set opens the cart, which draws both.
     */
    @Test
    public void boughtTogetherSetGoesToCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // Categories
        TestSupport.await("categories", () -> VipJobsTest.top(activity) != null && VipJobsTest.top(activity).isResumed()
                && VipJobsTest.withText(VipJobsTest.top(activity).requireView(), "Sofas") != null);
        VipJobsTest.tap(VipJobsTest.top(activity).requireView(), "Sofas");
        TestSupport.await("the sofa listing", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.clip.fragment.ClipFragment
                && VipJobsTest.top(activity).isResumed() && VipJobsTest.withText(VipJobsTest.top(activity).requireView(), "Aria Three Seater Sofa") != null);
        androidx.recyclerview.widget.RecyclerView listing = ((com.app.pepperfry.clip.fragment.ClipFragment) VipJobsTest.top(activity)).getBinding().rvProduct;
        View set = null;
        for (int i = 0; i < listing.getChildCount(); i++) { // the set's card
            View card = listing.getChildAt(i);
            if (card.findViewById(R.id.ivClipItemImg) != null && VipJobsTest.withText(card, "Aria Three Seater Sofa") != null) set = card;
        }
        TestSupport.tap(set);
        TestSupport.await("product page", () -> VipJobsTest.top(activity) instanceof VipProductFragment && VipJobsTest.top(activity).isResumed());
        VipProductFragment vip = (VipProductFragment) VipJobsTest.top(activity);
        androidx.recyclerview.widget.RecyclerView rows = vip.binding.layoutBuySet.rvBuySet;
        TestSupport.await("bought together", () -> VipJobsTest.drawnRows(rows) == 2);
        assertNotNull(VipJobsTest.withText(rows, "Nova Two Seater Sofa"));
        assertFalse(vip.binding.layoutNotifyMe.btnNotifyMe.isShown() || vip.binding.layoutSetOffer.btnBuySet.isShown()); // in stock: one Buy this set
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.CheckBox tick = rows.getChildAt(i).findViewById(R.id.checkboxObt);
            if (!tick.isChecked()) TestSupport.tap(tick);
        }
        TestSupport.tap(vip.binding.layoutBuySet.btnBuySet);
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        com.app.pepperfry.cart.fragment.cart_fragments.CartFragment cart = (com.app.pepperfry.cart.fragment.cart_fragments.CartFragment) VipJobsTest.top(activity);
        com.app.pepperfry.cart.CartJobsTest.row(cart, "Aria Three Seater Sofa");
        com.app.pepperfry.cart.CartJobsTest.row(cart, "Nova Two Seater Sofa");
        assertEquals(java.util.List.of("1001", "1002"), cartIds(backend));
        assertTrue(cart.requireView().isShown() && cart.requireView().getHeight() > 0);
    }

    /** The lowest EMI shows under the price; tapping it opens the EMI sheet with each bank's plans. */
    @Test
    public void emiPlansPerBank() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        TestSupport.await("lowest EMI", () -> vip.binding.price.emiText.isShown());
        TestSupport.tap(vip.binding.price.emiText);
        TestSupport.await("EMI sheet", () -> vip.getChildFragmentManager().findFragmentByTag(" ") instanceof com.app.pepperfry.vip.fragment.ReviewFragment
                && vip.getChildFragmentManager().findFragmentByTag(" ").getView() != null);
        android.view.View sheet = vip.getChildFragmentManager().findFragmentByTag(" ").requireView();
        androidx.recyclerview.widget.RecyclerView plans = sheet.findViewById(R.id.rvCreditStandardEmi);
        TestSupport.await("plans", () -> VipJobsTest.drawnRows(plans) == 2);
        assertNotNull(VipJobsTest.withText(plans, "Bank A"));
    }

    /** Taps the Q&A header until its section is open (the first tap may close it). */
    private static com.app.pepperfry.databinding.CustomerQnaLayoutBinding openQna(VipProductFragment vip) {
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = vip.getCustomerReviewBinding().qnaSectionLayout;
        TestSupport.tap(vip.getCustomerReviewBinding().tvQna);
        if (!qna.root.isShown()) TestSupport.tap(vip.getCustomerReviewBinding().tvQna);
        return qna;
    }

    /** A signed-in shopper asks about the product; the page confirms it, and the questions then list it. */
    @Test
    public void askQuestion() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = openQna(vip);
        TestSupport.keys(qna.etQuestion, "Does the storage lift up?");
        TestSupport.tap(vip.getCustomerReviewBinding().layoutQna.btnSubmitQuestion);
        String received = vip.getString(R.string.vip_qna_received_question_msg);
        TestSupport.await("question received", () -> received.equals(qna.tvQuestionReceived.getText().toString()));
        TestSupport.tap(vip.getCustomerReviewBinding().tvQna); // closed, and opened again: the questions are fetched anew
        openQna(vip);
        TestSupport.await("question listed", () -> VipJobsTest.drawnRows(qna.qnaRecycler) == 1);
        assertNotNull(VipJobsTest.withText(qna.qnaRecycler, "Q: Does the storage lift up?"));
    }

    /** A signed-out shopper is asked to sign in and nothing is sent. */
    @Test
    public void askQuestionNeedsSignIn() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = openQna(vip);
        android.widget.ImageView arrow = vip.getCustomerReviewBinding().ivQnaArrow; // the header's drawn arrow points up
        assertTrue(arrow.isShown() && arrow.getWidth() > 0);
        assertEquals(R.drawable.ic_icon_chevron_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        TestSupport.keys(qna.etQuestion, "Does the storage lift up?");
        TestSupport.tap(vip.getCustomerReviewBinding().layoutQna.btnSubmitQuestion);
        String signIn = vip.getString(R.string.vip_qna_login_neeeded_text);
        TestSupport.await("sign-in asked", () -> signIn.equals(qna.tvLoginText.getText().toString()) && qna.tvLoginText.getWidth() > 0);
        assertEquals(signIn, VipJobsTest.shown(qna.tvLoginText));
    }

    /** For a signed-in shopper the price block shows what the wallet takes off (credits up to 10%, then refunds). */
    @Test
    public void redeemableCreditsShown() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        TestSupport.tap(vip.binding.layoutPrice.priceLayout.tvRedeemCashback);
        android.widget.TextView credits = vip.binding.price.priceLayout.tvAmountCongratulations;
        TestSupport.await("what the wallet takes off", () -> credits.isShown() && credits.getText().length() > 0);
        assertEquals("Congratulations! You can redeem ₹ 2,200", VipJobsTest.shown(credits)); // credits 1,500 (up to 10%) and refunds 700
    }

    /** A signed-in shopper rates and reviews the product; opening the reviews lists it, and the page opened again shows its rating row. */
    @Test
    public void writeReviewThenListIt() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.signedInOnProduct(activity);
        com.app.pepperfry.databinding.ReviewFormBinding form = vip.getCustomerReviewBinding().layoutReview;
        TestSupport.tap(form.ratingBar); // a touch on its middle star
        TestSupport.keys(form.reviewText, "Sturdy and roomy");
        TestSupport.tap(form.btnSubmitReview);
        TestSupport.await("review sent", () -> "Thank you for sharing your experience".equals(form.tvReviewMessage.getText().toString()));
        TestSupport.tap(vip.getCustomerReviewBinding().expandToggle); // the reviews header: opens the section and fetches its reviews
        androidx.recyclerview.widget.RecyclerView list = vip.getCustomerReviewBinding().reviewLayout.rvReviews;
        TestSupport.await("reviews listed", () -> VipJobsTest.drawnRows(list) == 1);
        assertNotNull(VipJobsTest.withText(list, "Sturdy and roomy"));
        android.widget.RatingBar given = list.getChildAt(0).findViewById(R.id.rating); // the listed review shows its stars
        assertTrue(given.isShown() && given.getWidth() > 0 && given.getRating() > 0);
        com.app.pepperfry.databinding.ProductDetailBinding.ProductInfo row = VipJobsTest.openProduct(activity, 0).binding.layoutProductInfo;
        assertEquals("4.6", VipJobsTest.shown(row.tvRating)); // the stars, the rating and the count apart on one line
        assertEquals("1 people bought this", VipJobsTest.shown(row.tvPurchaseCount));
        assertEquals(1, row.tvPurchaseCount.getLineCount());
        android.graphics.Rect stars = new android.graphics.Rect(), rating = new android.graphics.Rect(), count = new android.graphics.Rect();
        assertTrue(row.ratingBar.getGlobalVisibleRect(stars) && row.tvRating.getGlobalVisibleRect(rating) && row.tvPurchaseCount.getGlobalVisibleRect(count));
        assertTrue(stars.right < rating.left && rating.right < count.left && rating.top < count.bottom && count.top < rating.bottom);
        float drawn = row.ratingBar.getRating(); // the product's stars show its rating: a finger on them sets none
        AssertionError untaken = org.junit.Assert.assertThrows(AssertionError.class, () -> TestSupport.tap(row.ratingBar));
        assertTrue(untaken.getMessage(), untaken.getMessage().contains("takes the touch meant for"));
        assertEquals(drawn, row.ratingBar.getRating(), 0f);
    }

    /** A review without a rating is refused on the page. */
    @Test
    public void reviewNeedsRating() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        com.app.pepperfry.databinding.ReviewFormBinding form = vip.getCustomerReviewBinding().layoutReview;
        TestSupport.keys(form.reviewText, "Sturdy and roomy");
        TestSupport.tap(form.btnSubmitReview);
        assertEquals(vip.getString(R.string.vip_please_enter_rating), form.tvReviewError.getText().toString());
    }

    /** The page offers the brand's other bed as a variant; tapping its row opens that variant's page. */
    @Test
    public void pickVariantOpensItsPage() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        androidx.recyclerview.widget.RecyclerView row = vip.binding.layoutColorOptions.rvColors;
        TestSupport.await("variants", () -> VipJobsTest.drawnRows(row) == 2);
        assertEquals(96, row.getChildAt(1).findViewById(R.id.ivVarietySetColor).getHeight()); // a finger's size (48dp) without a picture
        TestSupport.tap(row.getChildAt(1).findViewById(R.id.ivVarietySetColor));
        TestSupport.await("variant page", () -> VipJobsTest.top(activity) instanceof VipProductFragment && VipJobsTest.top(activity) != vip
                && ((VipProductFragment) VipJobsTest.top(activity)).getProductDetails() != null);
        assertEquals("Single Bed,", VipJobsTest.shown(((VipProductFragment) VipJobsTest.top(activity)).binding.layoutProductInfo.tvProductNameBrand));
    }

    /** The page's media pager holds the product's pictures; tapping one opens the gallery at it. */
    @Test
    public void tapPictureOpensGallery() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        androidx.viewpager2.widget.ViewPager2 pager = vip.binding.layoutProductInfo.rvViewPager.vpProductImages;
        TestSupport.await("pictures", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        TestSupport.await("first picture", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class) != null);
        TestSupport.tap(TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class).getView().findViewById(R.id.vipImage));
        TestSupport.await("gallery", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class) != null);
        androidx.viewpager2.widget.ViewPager2 gallery = TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class)
                .getView().findViewById(R.id.vpItem);
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertEquals(0, gallery.getCurrentItem());
        android.view.View close = activity.findViewById(R.id.closeBtn);
        assertTrue(close.isShown() && close.getHeight() > 0);
        TestSupport.tap(close);
        TestSupport.await("gallery closed", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class) == null);
    }

    /** Scrolling down the page fetches the live price and stock: a piece sold meanwhile shows as one fewer left. */
    @Test
    public void scrollingRefreshesPriceAndStock() throws Exception {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/dn3001.html");
        TestSupport.await("stock", () -> "Only 3 left in stock".equals(vip.binding.layoutQuantity.tvItemStockMessage.getText().toString()));
        com.app.pepperfry.your_orders.OrderFixture.place(backend.server, "3001", true); // another piece is sold
        androidx.core.widget.NestedScrollView page = vip.binding.nestedScrollView;
        page.scrollTo(0, page.getChildAt(0).getHeight()); // down to the end of the page
        TestSupport.await("refreshed stock", () -> "Only 2 left in stock".equals(vip.binding.layoutQuantity.tvItemStockMessage.getText().toString()));
        page.scrollTo(0, 0);
        assertEquals("Only 2 left in stock", VipJobsTest.shown(vip.binding.layoutQuantity.tvItemStockMessage));
    }

    /** The product page gives its name and price their own places on screen, below the toolbar and clear of the footer; the chat bubble lies clear of the phone strip. */
    @Test
    public void nameAndPriceHaveTheirOwnPlaces() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/bd2001.html");
        TestSupport.idle(500);
        android.graphics.Rect name = new android.graphics.Rect(), price = new android.graphics.Rect();
        android.graphics.Rect bar = new android.graphics.Rect(), footer = new android.graphics.Rect();
        assertTrue(vip.binding.layoutProductInfo.tvProductNameBrand.getGlobalVisibleRect(name));
        assertTrue(vip.binding.layoutPrice.tvOfferPriceAmount.getGlobalVisibleRect(price));
        assertTrue(vip.binding.layoutPrice.tvOfferPriceAmount.getText().toString().contains("29,999"));
        vip.binding.layoutToolBar.toolbar.getGlobalVisibleRect(bar);
        vip.requireView().findViewById(R.id.footerProceedToCart).getGlobalVisibleRect(footer);
        for (android.graphics.Rect text : new android.graphics.Rect[] {name, price}) {
            assertFalse(android.graphics.Rect.intersects(text, bar));
            assertFalse(android.graphics.Rect.intersects(text, footer));
        }
        assertFalse(android.graphics.Rect.intersects(name, price));
        android.graphics.Rect brand = new android.graphics.Rect(); // "By Sleepwell" follows the name's comma on its line
        assertTrue(vip.binding.layoutProductInfo.tvProductBrand.getGlobalVisibleRect(brand));
        assertTrue(brand.left >= name.right && brand.top < name.bottom && brand.bottom > name.top);
        assertFalse(vip.binding.layoutProductInfo.ratingBar.isShown() || vip.binding.layoutProductInfo.tvRating.isShown()); // no reviews: no stars
        android.graphics.Rect sales = new android.graphics.Rect(); // "Talk to sales executive" sits clear of the toolbar
        if (vip.binding.layoutPhoneExpanded.tvSalesExecutive.getGlobalVisibleRect(sales)) assertFalse(android.graphics.Rect.intersects(sales, bar));
        android.graphics.Rect bubble = new android.graphics.Rect(), number = new android.graphics.Rect(); // the chat bubble leaves the strip's words readable
        assertTrue(vip.binding.chatbot.icChatbot.isShown() && vip.binding.chatbot.root.getGlobalVisibleRect(bubble));
        assertTrue(vip.binding.layoutPhoneExpanded.tvSalesNumber.getGlobalVisibleRect(number));
        assertFalse(android.graphics.Rect.intersects(bubble, number) || android.graphics.Rect.intersects(bubble, sales));
        TestSupport.tap(vip.binding.imgClose); // the phone strip's X puts the strip away
        TestSupport.await("the strip gone", () -> !vip.binding.layoutPhoneExpanded.clPhoneExpanded.isShown() && !vip.binding.imgClose.isShown());
    }

    /** The product page's formatted texts carry their values: brand, EMI per month, quantity and the stock left. */
    @Test
    public void formattedTextsShowTheirValues() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/dn3001.html");
        TestSupport.await("EMI line", () -> vip.binding.price.emiText.getText().length() > 0);
        assertEquals("By Teakhouse", vip.binding.layoutProductInfo.tvProductBrand.getText().toString());
        assertTrue(vip.binding.price.emiText.getText().toString(), vip.binding.price.emiText.getText().toString().matches("No cost EMI from ₹ [\\d,]+/month"));
        assertEquals("Qty: 1", ((android.widget.TextView) vip.binding.layoutQuantity.spinnerQuantity.getSelectedView().findViewById(R.id.spinnerItem)).getText().toString());
        assertEquals("Only 3 left in stock", vip.binding.layoutQuantity.tvItemStockMessage.getText().toString());
    }
}
