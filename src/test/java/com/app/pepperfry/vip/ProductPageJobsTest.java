package com.app.pepperfry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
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

    /** VIP-04: a served pincode typed in the delivery box is kept and shown with its city. */
    @Test
    public void pincodeCheckShowsDelivery() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        vip.pinCodeLayoutBinding.etEnteredPinCode.setText("400001");
        TestSupport.await("delivery details", () -> "400001".equals(PreferenceUtils.getString("pincode")));
        assertEquals("400001, Mumbai", vip.pinCodeLayoutBinding.etEnteredPinCode.getText().toString());
    }

    /** VIP-04 branch: a pincode the shop does not serve says so and keeps no pincode. */
    @Test
    public void pincodeNotServedSaysSo() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        vip.pinCodeLayoutBinding.etEnteredPinCode.setText("110001");
        String cannot = vip.getString(R.string.vip_item_cannot_deliver, "110001");
        TestSupport.await("not served", () -> cannot.equals(vip.pinCodeLayoutBinding.tvStatusPinCode.getText().toString()));
        assertEquals(null, PreferenceUtils.getString("pincode"));
    }

    /** VIP-05: the bottom bar's Add to cart puts the product in the cart; the button then reads Go to cart and opens the cart with it. */
    @Test
    public void addToCartFromProductPage() throws Exception {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        com.app.pepperfry.common.view.widgets.PfButton button = vip.binding.footerProceedToCart.btnAddToCart;
        assertEquals(vip.getString(R.string.add_to_cart), VipJobsTest.shown(button));
        button.performClick();
        TestSupport.await("go to cart", () -> vip.getString(R.string.go_to_cart).equals(button.getText().toString()));
        assertEquals(java.util.List.of("2001"), cartIds(backend));
        button.performClick();
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        assertEquals(false, VipJobsTest.top(activity).getArguments().getBoolean("buy_now"));
    }

    /** VIP-06: the bottom bar's Buy now adds the product in buy-now mode and opens the cart for it. */
    @Test
    public void buyNowOpensTheCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        assertEquals(vip.getString(R.string.buy_now), VipJobsTest.shown(vip.binding.footerProceedToCart.btnBuyNow));
        vip.binding.footerProceedToCart.btnBuyNow.performClick();
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        assertEquals(true, VipJobsTest.top(activity).getArguments().getBoolean("buy_now"));
        assertEquals(java.util.List.of("2001"), cartIds(backend));
    }

    /** VIP-08: on an out-of-stock product, an email left under Notify me is confirmed. */
    @Test
    public void notifyMeConfirms() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/sf1003.html");
        vip.binding.layoutNotifyMe.etEmail.setText("shopper@example.com");
        vip.submitNotifyMe();
        String confirmed = vip.getString(R.string.we_will_notify_you_);
        TestSupport.await("confirmed", () -> confirmed.equals(vip.binding.layoutNotifyMe.tvNotifyMeStock.getText().toString()));
    }

    /** VIP-08 branch: a malformed email is refused before anything is sent. */
    @Test
    public void notifyMeRefusesBadEmail() {
        VipProductFragment vip = openByLink(TestSupport.startApp(), "https://www.shop.example/sf1003.html");
        vip.binding.layoutNotifyMe.etEmail.setText("shopper.example.com");
        vip.submitNotifyMe();
        assertEquals(vip.getString(R.string.enter_valid_email_address_), vip.binding.layoutNotifyMe.tvNotifyMeStock.getText().toString());
    }

    /** VIP-16: the share icon hands the product's link to the system chooser. */
    @Test
    public void shareSendsTheLink() {
        MainActivity activity = TestSupport.startApp();
        VipJobsTest.openProduct(activity, 0).binding.viewPager.layoutActions.ivShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("bd2001.html"));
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

    /** VIP-12: the bought-together list offers the bed's companion; ticking both and Buy set puts both in the cart. */
    @Test
    public void boughtTogetherSetGoesToCart() throws Exception {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        androidx.recyclerview.widget.RecyclerView rows = vip.binding.layoutBuySet.rvBuySet;
        TestSupport.await("bought together", () -> VipJobsTest.drawnRows(rows) == 2);
        assertNotNull(VipJobsTest.withText(rows, "Single Bed"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.CheckBox tick = rows.getChildAt(i).findViewById(R.id.checkboxObt);
            if (!tick.isChecked()) tick.performClick();
        }
        vip.binding.layoutBuySet.btnBuySet.performClick();
        TestSupport.await("cart screen", () -> VipJobsTest.top(activity) instanceof com.app.pepperfry.cart.fragment.cart_fragments.CartFragment);
        assertEquals(java.util.List.of("2001", "2002"), cartIds(backend));
    }

    /** VIP-13: the lowest EMI shows under the price; tapping it opens the EMI sheet with each bank's plans. */
    @Test
    public void emiPlansPerBank() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        TestSupport.await("lowest EMI", () -> vip.binding.price.emiText.isShown());
        vip.binding.price.emiText.performClick();
        TestSupport.await("EMI sheet", () -> vip.getChildFragmentManager().findFragmentByTag(" ") instanceof com.app.pepperfry.vip.fragment.ReviewFragment
                && vip.getChildFragmentManager().findFragmentByTag(" ").getView() != null);
        android.view.View sheet = vip.getChildFragmentManager().findFragmentByTag(" ").requireView();
        androidx.recyclerview.widget.RecyclerView plans = sheet.findViewById(R.id.rvCreditStandardEmi);
        TestSupport.await("plans", () -> VipJobsTest.drawnRows(plans) == 2);
        assertNotNull(VipJobsTest.withText(plans, "Bank A"));
    }

    /** VIP-15: a product page without its own banner shows the shop's product-page banner. */
    @Test
    public void productPageBanner() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        TestSupport.await("banner", () -> vip.getViewModel().bannerList != null && "vip-banner.jpg".equals(vip.getViewModel().bannerList.getValue()));
    }

    /** Taps the Q&A header until its section is open (the first tap may close it). */
    private static com.app.pepperfry.databinding.CustomerQnaLayoutBinding openQna(VipProductFragment vip) {
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = vip.getCustomerReviewBinding().qnaSectionLayout;
        vip.getCustomerReviewBinding().tvQna.performClick();
        if (!qna.root.isShown()) vip.getCustomerReviewBinding().tvQna.performClick();
        return qna;
    }

    /** VIP-09: a signed-in shopper asks about the product; the page confirms it, and the questions then list it. */
    @Test
    public void askQuestion() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = openQna(vip);
        qna.etQuestion.setText("Does the storage lift up?");
        vip.getCustomerReviewBinding().layoutQna.btnSubmitQuestion.performClick();
        String received = vip.getString(R.string.vip_qna_received_question_msg);
        TestSupport.await("question received", () -> received.equals(qna.tvQuestionReceived.getText().toString()));
        vip.getCustomerReviewBinding().tvQna.performClick(); // closed, and opened again: the questions are fetched anew
        openQna(vip);
        TestSupport.await("question listed", () -> VipJobsTest.drawnRows(qna.qnaRecycler) == 1);
        assertNotNull(VipJobsTest.withText(qna.qnaRecycler, "Q: Does the storage lift up?"));
    }

    /** VIP-09 branch: a signed-out shopper is asked to sign in and nothing is sent. */
    @Test
    public void askQuestionNeedsSignIn() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        com.app.pepperfry.databinding.CustomerQnaLayoutBinding qna = openQna(vip);
        qna.etQuestion.setText("Does the storage lift up?");
        vip.getCustomerReviewBinding().layoutQna.btnSubmitQuestion.performClick();
        String signIn = vip.getString(R.string.vip_qna_login_neeeded_text);
        TestSupport.await("sign-in asked", () -> signIn.equals(qna.tvLoginText.getText().toString()) && qna.tvLoginText.getWidth() > 0);
        assertEquals(signIn, VipJobsTest.shown(qna.tvLoginText));
    }

    /** VIP-14: for a signed-in shopper the price block shows what the wallet takes off (credits up to 10%, then refunds). */
    @Test
    public void redeemableCreditsShown() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        vip.binding.layoutPrice.priceLayout.tvRedeemCashback.performClick();
        TestSupport.await("credits", () -> vip.getRedeemableCredits() != null);
        assertEquals(android.view.View.VISIBLE, vip.binding.price.priceLayout.successView.getVisibility());
        assertEquals(Integer.valueOf(1500 + 700), vip.getRedeemableCredits().getRedeemableCredits());
    }

    /** VIP-10: a signed-in shopper rates and reviews the product; opening the reviews lists it. */
    @Test
    public void writeReviewThenListIt() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        com.app.pepperfry.databinding.ReviewFormBinding form = vip.getCustomerReviewBinding().layoutReview;
        form.ratingBar.setRating(4);
        form.reviewText.setText("Sturdy and roomy");
        form.btnSubmitReview.performClick();
        TestSupport.await("review sent", () -> "Thank you for sharing your experience".equals(form.tvReviewMessage.getText().toString()));
        vip.getCustomerReviewBinding().expandToggle.performClick(); // the reviews header: opens the section and fetches its reviews
        androidx.recyclerview.widget.RecyclerView list = vip.getCustomerReviewBinding().reviewLayout.rvReviews;
        TestSupport.await("reviews listed", () -> VipJobsTest.drawnRows(list) == 1);
        assertNotNull(VipJobsTest.withText(list, "Sturdy and roomy"));
    }

    /** VIP-10 branch: a review without a rating is refused on the page. */
    @Test
    public void reviewNeedsRating() {
        VipProductFragment vip = VipJobsTest.signedInOnProduct(TestSupport.startApp());
        com.app.pepperfry.databinding.ReviewFormBinding form = vip.getCustomerReviewBinding().layoutReview;
        form.reviewText.setText("Sturdy and roomy");
        form.btnSubmitReview.performClick();
        assertEquals(vip.getString(R.string.vip_please_enter_rating), form.tvReviewError.getText().toString());
    }

    /** VIP-03: the page offers the brand's other bed as a variant; tapping its row opens that variant's page. */
    @Test
    public void pickVariantOpensItsPage() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        androidx.recyclerview.widget.RecyclerView row = vip.binding.layoutColorOptions.rvColors;
        TestSupport.await("variants", () -> VipJobsTest.drawnRows(row) == 2);
        row.getChildAt(1).findViewById(R.id.ivVarietySetColor).performClick();
        TestSupport.await("variant page", () -> VipJobsTest.top(activity) instanceof VipProductFragment && VipJobsTest.top(activity) != vip
                && ((VipProductFragment) VipJobsTest.top(activity)).getProductDetails() != null);
        assertEquals("Single Bed,", VipJobsTest.shown(((VipProductFragment) VipJobsTest.top(activity)).binding.layoutProductInfo.tvProductNameBrand));
    }

    /** VIP-02: the page's media pager holds the product's pictures; tapping one opens the gallery at it. */
    @Test
    public void tapPictureOpensGallery() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = VipJobsTest.openProduct(activity, 0);
        androidx.viewpager2.widget.ViewPager2 pager = vip.binding.layoutProductInfo.rvViewPager.vpProductImages;
        TestSupport.await("pictures", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        TestSupport.await("first picture", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class) != null);
        TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class).getView().findViewById(R.id.vipImage).performClick();
        TestSupport.await("gallery", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class) != null);
        androidx.viewpager2.widget.ViewPager2 gallery = TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class)
                .getView().findViewById(R.id.vpItem);
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertEquals(0, gallery.getCurrentItem());
        android.view.View close = activity.findViewById(R.id.closeBtn);
        assertTrue(close.isShown() && close.getHeight() > 0);
        close.performClick();
        TestSupport.await("gallery closed", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class) == null);
    }

    /** UTIL-01: in the gallery (the product picture tapped), two fingers spread apart zoom the picture. */
    @Test
    public void pinchZoomsGalleryPicture() {
        MainActivity activity = TestSupport.startApp();
        openByLink(activity, "https://www.shop.example/sf1003.html");
        TestSupport.await("picture", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class) != null);
        TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipImageFragment.class).getView().findViewById(R.id.vipImage).performClick();
        TestSupport.await("gallery", () -> TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class) != null);
        androidx.viewpager2.widget.ViewPager2 gallery = TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipGalleryFragment.class)
                .getView().findViewById(R.id.vpItem);
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) gallery.getChildAt(0);
        java.util.function.Supplier<View> shown = () -> pages.findViewHolderForAdapterPosition(gallery.getCurrentItem()) == null ? null
                : pages.findViewHolderForAdapterPosition(gallery.getCurrentItem()).itemView.findViewById(R.id.vipVerticalImage);
        TestSupport.await("gallery picture", () -> shown.get() != null && shown.get().isLaidOut());
        View image = shown.get();
        int[] at = new int[2];
        image.getLocationInWindow(at);
        float x = at[0] + image.getWidth() / 2f, y = at[1] + image.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(window, MotionEvent.ACTION_DOWN, x, y - 50);
        touch(window, MotionEvent.ACTION_POINTER_DOWN | second, x, y - 50, y + 50);
        touch(window, MotionEvent.ACTION_MOVE, x, y - 150, y + 150); // 100 px apart -> 300 px apart
        touch(window, MotionEvent.ACTION_POINTER_UP | second, x, y - 150, y + 150);
        touch(window, MotionEvent.ACTION_UP, x, y - 150);
        // the picture is drawn scaled by the fingers' spread (the view keeps the scale it draws with)
        assertEquals(3f, (float) org.robolectric.util.ReflectionHelpers.getField(image, "scale"), 0.01f);
    }

    /** One touch event of fingers at x and these heights (pointer ids 0, 1), sent where the screen's touches go. */
    private static void touch(View window, int action, float x, float... ys) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = x;
            at[i].y = ys[i];
            at[i].pressure = 1f;
        }
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, ys.length, ids, at, 0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** VIP-15: a size picked in the size sheet refreshes the live price and stock with a new request. */
    @Test
    public void sizePickRefreshesLivePrice() {
        VipProductFragment vip = VipJobsTest.openProduct(TestSupport.startApp(), 0);
        Object shown = vip.getViewModel().productDetailsList;
        vip.onAnswerSubmitted(null, false, "Queen size"); // the size sheet's answer
        assertTrue(vip.isFetching());
        TestSupport.await("live refresh", () -> !vip.isFetching());
        assertTrue(shown != vip.getViewModel().productDetailsList);
        assertEquals("Queen size", vip.binding.dimensions.tvProductName.getText().toString());
    }

    /** The product page gives its name and price their own places on screen, below the toolbar and clear of the footer. */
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
        android.graphics.Rect sales = new android.graphics.Rect(); // "Talk to sales executive" sits clear of the toolbar
        if (vip.binding.layoutPhoneExpanded.tvSalesExecutive.getGlobalVisibleRect(sales)) assertFalse(android.graphics.Rect.intersects(sales, bar));
    }

    /** The footer draws only its labelled buttons; Buy now opens the cart, whose rows then show with no loading overlay left over them. */
    @Test
    public void footerLabelledAndCartNotCoveredByLoader() {
        MainActivity activity = TestSupport.startApp();
        VipProductFragment vip = openByLink(activity, "https://www.shop.example/dn3001.html"); // a product no other test puts in the cart
        TestSupport.idle(500);
        android.view.ViewGroup footer = vip.requireView().findViewById(R.id.footerProceedToCart);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i).isShown()) drawn.add(VipJobsTest.shown((android.widget.TextView) footer.getChildAt(i)));
        }
        assertEquals(java.util.List.of(vip.getString(R.string.add_to_cart), vip.getString(R.string.buy_now)), drawn);
        vip.binding.footerProceedToCart.btnBuyNow.performClick();
        TestSupport.await("cart rows", () -> TestSupport.screen(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class) != null
                && TestSupport.screen(activity, com.app.pepperfry.cart.fragment.cart_fragments.CartFragment.class).binding.cartItemsLayout.getChildCount() > 0);
        TestSupport.idle(500);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content); // the activity's loader is laid over the screen there
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() != R.id.drawer_layout) assertFalse("loader still shown", content.getChildAt(i).isShown());
        }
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
