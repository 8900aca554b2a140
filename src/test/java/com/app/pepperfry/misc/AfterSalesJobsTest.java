/*
 * Robolectric tests drive the app's Need Help, write-to-us query and escalation screens against a
 * local backend held by a per-test rule, and check both what is drawn and what the backend
 * received. Orders are set up either over HTTP through placeOrder and post or through
 * OrderFixture, then the app is opened from the drawer and driven with taps, typed keys and
 * polling awaits until a screen reaches the expected state. Fragments are found by scanning
 * fragment managers (queryForm, cancelDialog, TestSupport.screen), so a test re-reads them after
 * each navigation instead of keeping an old instance. Photos reach the forms through the app's
 * image picker: Robolectric content providers and registered input streams serve the image bytes,
 * and the activity the picker starts is answered with a faked result. Success is read from the
 * message of the showing CustomDialogFragment, and what was sent is read from
 * backend.server.complaints.
 */
package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.writetous.escalate.WriteToUsEscalateFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After-sales: the help screen with the latest order, write to us and escalating an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AfterSalesJobsTest {
    /**
     * As an instance-field JUnit rule, a fresh backend is set up for each test method. Tests reach
     * its server through backend.server for the base URL, the recorded complaints, and stopping or
     * replacing it.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Places an order of one product straight on the backend (cart, address, payment are other parts' jobs); its id. */
    static String placeOrder(TestSupport.Backend backend, String productId) throws Exception {
        // The three POSTs run in checkout order: add one unit of the product to the cart, select
        // an address, then process payment. Each call passes through post, so any non-200 answer
        // ends the test with that step's path and body.
        post(backend, "cart/add", "{\"product_id\":\"" + productId + "\",\"qty\":1}");
        post(backend, "checkout/address/selection", "{\"name\":\"Asha Rao\",\"address\":\"1 Hill Road\",\"postalcode\":\"400001\"}");
        String placed = post(backend, "checkout/payment/process", "{}");
        // The order id is read from data.order_id of the payment answer, for example
        // {"data":{"order_id":"X"}} gives "X". An answer without that path throws here rather than
        // failing an assertion.
        return com.google.gson.JsonParser.parseString(placed).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
    }

    /**
     * A new HttpClient is built for each call. The URL is the server's base plus "/v2/" plus the
     * path, so "cart/add" becomes <base>/v2/cart/add, and the JSON body is sent with a matching
     * Content-Type.
     */
    private static String post(TestSupport.Backend backend, String path, String json) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.server.url() + "/v2/" + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 becomes an AssertionError that carries the path and the
        // backend's body, so the failing step is named in the test report; otherwise the raw body
        // is returned for the caller to parse.
        if (r.statusCode() != 200) throw new AssertionError(path + ": " + r.body());
        return r.body();
    }

    /**
     * The escalation fragment under test. It is set by enterOrder, and anEscalationCarriesAPhoto
     * sets it again after each return from the image picker. pickFirstProduct reads it, so
     * enterOrder must run first.
     */
    private WriteToUsEscalateFragment escalation;

    /** Opens write to us from the drawer. */
    private static com.app.pepperfry.writetous.landing.LandingFragment writeToUs(MainActivity[] activity) {
        // The array is an out-parameter: the method returns the landing fragment, and the caller
        // reads the activity that fromDrawer opened from slot 0.
        activity[0] = StudioJobsTest.fromDrawer("Write to Us");
        return StudioJobsTest.shownAs(activity[0], com.app.pepperfry.writetous.landing.LandingFragment.class);
    }

    /** The escalation's product picker, its first product picked by touch once the order's products came. */
    private MaterialSpinner pickFirstProduct() {
        // The products arrive only after an order id has been entered, so the adapter is polled
        // until it holds at least one entry before index 0 is chosen; choosing earlier would find
        // an empty list.
        MaterialSpinner products = escalation.getView().findViewById(R.id.spnProductName);
        TestSupport.await("the order's products", () -> products.getAdapter().getCount() > 0);
        StudioJobsTest.choose(products, 0);
        return products;
    }

    /** Write to us, its second tab (the escalation), the order id typed. */
    private void enterOrder(String orderId) {
        // A one-slot array receives the activity opened by writeToUs, because lambdas below need
        // an effectively final holder.
        MainActivity[] activity = new MainActivity[1];
        com.app.pepperfry.writetous.landing.LandingFragment landing = writeToUs(activity);
        com.google.android.material.tabs.TabLayout tabs = landing.getView().findViewById(R.id.tlWTU);
        // Index 1 is the second tab, the escalation; tapping its tab view goes through the same
        // touch path a user takes.
        TestSupport.tap(tabs.getTabAt(1).view);
        // The main looper's clock is moved on one second so that work posted by the tab switch
        // runs before the fragment is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Waiting for isResumed, not only for presence, keeps the typing below from hitting a view
        // that is not yet ready for input.
        TestSupport.await("the escalation page", () -> TestSupport.screen(activity[0], WriteToUsEscalateFragment.class) != null
                && TestSupport.screen(activity[0], WriteToUsEscalateFragment.class).isResumed());
        escalation = TestSupport.screen(activity[0], WriteToUsEscalateFragment.class);
        StudioJobsTest.putAwaySignUpSheet(activity[0]); // it comes up 5 s after the start, over the form
        // The order id is typed last; the escalation's product list is expected to fill once an id
        // is present, which pickFirstProduct and the tests then wait for.
        TestSupport.keys(escalation.getView().findViewById(R.id.wtuOrderId), orderId);
    }

    @Test
    public void anOrdersProductIsEscalated() throws Exception {
        // Product "1001" is ordered through the backend, so the escalation's product list should
        // name that order's one product.
        String orderId = placeOrder(backend, "1001");
        enterOrder(orderId);
        MaterialSpinner products = escalation.getView().findViewById(R.id.spnProductName);
        // The products are polled for before the label check, because the assertions below need
        // the picker filled and the form laid out.
        TestSupport.await("the order's products", () -> products.getAdapter().getCount() > 0);
        labelAbove(escalation.getView().findViewById(R.id.wtuOrderIdLayout)); // its label is drawn above the typed id
        // choose picks index 0 and returns the text the picker then shows, which must be the
        // ordered product's name.
        assertEquals("Aria Three Seater Sofa", StudioJobsTest.choose(products, 0));
        assertEquals("Add photos", com.app.pepperfry.vip.VipJobsTest.shown(escalation.getView().findViewById(R.id.tvAddPhotos)));
        // The comment holds a newline so it spans two lines, which the next label check needs: the
        // raised label must clear the first of them.
        TestSupport.keys(escalation.getView().findViewById(R.id.wtuComment), "Nobody has called me back\nIt has been a week");
        labelAbove(escalation.getView().findViewById(R.id.wtuCommentLayout)); // the comment's label above its two lines
        // After submit the activity is read from the fragment, and the test polls until a
        // CustomDialogFragment dialog is showing; its message carries the escalation number and
        // the product name from the backend.
        TestSupport.tap(escalation.getView().findViewById(R.id.wtuSubmit));
        MainActivity activity = (MainActivity) escalation.requireActivity();
        TestSupport.await("the success dialog", () -> dialogMessage(activity) != null);
        assertEquals("Escalated as number E1 (Aria Three Seater Sofa); we answer within two days", dialogMessage(activity));
    }

    /** The field's raised label, as drawn, ends above the first line of its text. */
    public static void labelAbove(TextInputLayout field) throws Exception {
        // The collapsed label's drawn bounds are only exposed by the Material library's private
        // CollapsingTextHelper, reached by reflection; if that field is renamed, getDeclaredField
        // throws NoSuchFieldException and the test errors.
        java.lang.reflect.Field label = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
        label.setAccessible(true);
        android.graphics.RectF drawn = new android.graphics.RectF();
        ((com.google.android.material.internal.CollapsingTextHelper) label.get(field)).getCollapsedTextActualBounds(drawn, field.getWidth(), android.view.Gravity.START);
        android.graphics.Rect typed = new android.graphics.Rect();
        field.getEditText().getLineBounds(0, typed);
        field.offsetDescendantRectToMyCoords(field.getEditText(), typed);
        // Touching is allowed: a label bottom of 20.0 against a text top of 20 passes, while 21.0
        // against 20 fails, and the message names the field and both values.
        assertTrue(TestSupport.name(field) + ": " + drawn.bottom + " <= " + typed.top, drawn.bottom <= typed.top);
    }

    /** The product picked on the escalation reads under the picker's raised label, not across it. */
    @Test
    public void thePickedProductReadsUnderItsLabel() throws Exception {
        // The same product "1001" is ordered, so the first picked product should again be the
        // sofa.
        enterOrder(placeOrder(backend, "1001"));
        MaterialSpinner products = pickFirstProduct();
        assertEquals("Aria Three Seater Sofa", products.getText().toString());
        // The product picker's layout is checked like a text field: its raised label must end
        // above the picked name.
        labelAbove(escalation.getView().findViewById(R.id.spnProductLayout));
    }

    /** Two gallery photos attached to the escalation show in its list; one removed by its cross, the other is sent. */
    @Test
    public void anEscalationCarriesAPhoto() throws Exception {
        // The order is placed now, but enterOrder gets an empty id; the real id is typed only
        // after both photos are attached, and the product is picked after that.
        String orderId = placeOrder(backend, "1001");
        enterOrder("");
        MainActivity activity = (MainActivity) escalation.requireActivity();
        // the system photo picker needs no storage permission; the app asks for it, the user granted it
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The gallery provider from ImagePickerJobsTest is registered under its authority so that
        // content URIs built with that authority resolve in this test.
        org.robolectric.Robolectric.setupContentProvider(ImagePickerJobsTest.Gallery.class, ImagePickerJobsTest.Gallery.AUTHORITY);
        // A blank 48 x 32 RGB image is encoded as JPEG bytes; its size is asserted later on the
        // thumbnail's bitmap.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(48, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "jpg", jpeg); // a 48 x 32 photo
        for (String name : new String[] {"first.jpg", "second.jpg"}) {
            // Each photo gets its own URI under the gallery authority, so each registered input
            // stream is opened by only one pick.
            android.net.Uri picked = android.net.Uri.parse("content://" + ImagePickerJobsTest.Gallery.AUTHORITY + "/images/" + name);
            org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
            TestSupport.tap(escalation.getView().findViewById(R.id.wtuAddImage));
            com.app.pepperfry.imagepicker.fragment.ImagePickerFragment picker =
                    StudioJobsTest.shownAs(activity, com.app.pepperfry.imagepicker.fragment.ImagePickerFragment.class);
            androidx.recyclerview.widget.RecyclerView tiles = picker.getView().findViewById(com.app.pepperfry.ViewIds.imageRecyclerView);
            // More than one tile must be drawn; tile 1 is the one tapped, and the picker then
            // starts an activity for a result.
            TestSupport.await("the tiles", () -> tiles.getChildCount() > 1);
            TestSupport.tap(tiles.getChildAt(1));
            org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
            // The activity the picker started is answered with RESULT_OK and the photo's URI as
            // data, which is what a gallery would return.
            org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
            TestSupport.await("back on the escalation", () -> TestSupport.screen(activity, WriteToUsEscalateFragment.class) != null
                    && TestSupport.screen(activity, WriteToUsEscalateFragment.class).isResumed());
            // The escalation is looked up again after the picker closes, because the shown
            // instance can differ from the one held before.
            escalation = TestSupport.screen(activity, WriteToUsEscalateFragment.class);
        }
        androidx.recyclerview.widget.RecyclerView photos = escalation.getView().findViewById(R.id.rvWTUImages);
        // Both photos must be listed before one is removed.
        TestSupport.await("the photos in the list", () -> photos.getChildCount() == 2);
        // The second row's thumbnail is checked; a BitmapDrawable there means the photo was
        // actually decoded.
        android.widget.ImageView thumbnail = photos.getChildAt(1).findViewById(R.id.image_iv);
        TestSupport.await("the photo's picture in its thumbnail", () -> com.app.pepperfry.home.ShellJobsTest.frame(activity) // the clock goes on: the loader hands on its loads in batches
                && thumbnail.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // 48 x 32 matches the encoded image, so the thumbnail holds the picked photo's pixels and
        // not a placeholder of another size.
        assertEquals("48 x 32", shown.getWidth() + " x " + shown.getHeight());
        // The first photo's cross is tapped; the count then drops from 2 to 1, and only the
        // remaining photo should be uploaded.
        TestSupport.tap(photos.getChildAt(0).findViewById(R.id.image_cross));
        TestSupport.await("one photo left", () -> photos.getChildCount() == 1);
        // Now the real id is typed, which loads the order's products for pickFirstProduct.
        TestSupport.keys(escalation.getView().findViewById(R.id.wtuOrderId), orderId);
        pickFirstProduct();
        TestSupport.keys(escalation.getView().findViewById(R.id.wtuComment), "The leg came broken, see the photo");
        TestSupport.tap(escalation.getView().findViewById(R.id.wtuSubmit));
        TestSupport.await("the success dialog", () -> dialogMessage(activity) != null);
        // The backend records each complaint; the first one's request is checked for a single
        // file0 ending in ".jpg" and a total_file_uploads of "1", which shows the removed photo
        // was not sent.
        com.google.gson.JsonObject sent = (com.google.gson.JsonObject) backend.server.complaints.get(0).get("request");
        assertTrue(sent.get("file0").getAsString().endsWith(".jpg"));
        assertEquals("1", sent.get("total_file_uploads").getAsString());
    }

    @Test
    public void noCommentIsRefused() throws Exception {
        // A different product, "2002", is ordered, and the comment is left empty before submit.
        enterOrder(placeOrder(backend, "2002"));
        pickFirstProduct();
        TestSupport.tap(escalation.getView().findViewById(R.id.wtuSubmit));
        TextInputLayout comment = escalation.getView().findViewById(R.id.wtuCommentLayout);
        assertTrue(String.valueOf(comment.getError()).length() > 0);
        // No dialog may show, so the empty comment stopped the submit before anything was sent.
        assertEquals(null, dialogMessage((MainActivity) escalation.requireActivity()));
    }

    /** Opens Need Help from the drawer; its latest order's item rows once drawn. */
    private static androidx.recyclerview.widget.RecyclerView help(MainActivity activity) {
        // After Need Help is opened, its recent-items list is polled until exactly one row is
        // drawn, because each test here places a single order of one product.
        StudioJobsTest.tapDrawer(activity, "Need Help");
        androidx.recyclerview.widget.RecyclerView items = StudioJobsTest.shownAs(activity,
                com.app.pepperfry.needhelp.fragment.NeedHelpFragment.class).getView().findViewById(R.id.rvRecentItems);
        TestSupport.await("its items", () -> items.getChildCount() == 1);
        return items;
    }

    /** Need Help's FAQ: a section opened, then its category; its second question's answer opens under it, over the next section. */
    @Test
    public void helpsFaqOpensAnAnswerUnderItsQuestion() {
        // This test places no order; the FAQ comes from the app's data file through the backend.
        MainActivity activity = StudioJobsTest.start();
        TestSupport.await("the home tab", () -> StudioJobsTest.shown(activity) != null);
        StudioJobsTest.tapDrawer(activity, "Need Help");
        androidx.recyclerview.widget.RecyclerView faqs = StudioJobsTest.shownAs(activity,
                com.app.pepperfry.needhelp.fragment.NeedHelpFragment.class).getView().findViewById(R.id.rvFAQs);
        // Exactly two sections are awaited before the rows are compared, so the comparison never
        // runs against a half-filled list.
        TestSupport.await("the sections", () -> faqs.getChildCount() == 2);
        // the data file's complaint reasons: the order's one has questions
        assertEquals("An order | \nSomething else | \n", com.app.pepperfry.cart.CartJobsTest.rows(faqs));
        // The first section's plus opens it, which shows a category whose arrow must become
        // visible before it is tapped.
        TestSupport.tap(faqs.getChildAt(0).findViewById(R.id.ivPlus));
        TestSupport.await("its category", () -> faqs.findViewById(R.id.ivArrow) != null && faqs.findViewById(R.id.ivArrow).isShown());
        TestSupport.tap(faqs.findViewById(R.id.ivArrow));
        TestSupport.await("its questions", () -> com.app.pepperfry.home.ShellJobsTest.withText(faqs, "A product arrived damaged") != null);
        com.app.pepperfry.home.ShellJobsTest.tapText(faqs, "A product arrived damaged");
        String answer = "Write to us and pick \"A product arrived damaged\"";
        // Polling ends once the answer's text view exists; the 500 ms idle then lets the expansion
        // settle before positions are read.
        TestSupport.await("its answer", () -> com.app.pepperfry.home.ShellJobsTest.withText(faqs, answer) != null);
        TestSupport.idle(500);
        // Only the tapped question opens: the answer of the other question, "Delivery is late",
        // must not be found.
        assertEquals(null, com.app.pepperfry.home.ShellJobsTest.withText(faqs, "Write to us and pick \"Delivery is late\""));
        // Vertical order is checked on screen tops: the question is above its answer, and the
        // answer is above the next section, so the answer opened in place and pushed that section
        // down.
        assertTrue(com.app.pepperfry.user.AccountJobsTest.top(com.app.pepperfry.home.ShellJobsTest.withText(faqs, "A product arrived damaged"))
                < com.app.pepperfry.user.AccountJobsTest.top(com.app.pepperfry.home.ShellJobsTest.withText(faqs, answer)));
        assertTrue(com.app.pepperfry.user.AccountJobsTest.top(com.app.pepperfry.home.ShellJobsTest.withText(faqs, answer))
                < com.app.pepperfry.user.AccountJobsTest.top(com.app.pepperfry.home.ShellJobsTest.withText(faqs, "Something else")));
        // the section's plus, the category's arrow and the last question's plus each end their words' line
        androidx.recyclerview.widget.RecyclerView questions = faqs.findViewById(R.id.rvQA);
        // The last question row is taken from the nested question list, so the plus check covers a
        // row drawn after the opened answer.
        android.view.View last = questions.getChildAt(questions.getChildCount() - 1);
        assertTrue(endsItsLine(faqs.getChildAt(0).findViewById(R.id.tvFAQTitle), faqs.getChildAt(0).findViewById(R.id.ivPlus))
                && endsItsLine(faqs.findViewById(R.id.tvHeading), faqs.findViewById(R.id.ivArrow))
                && endsItsLine(last.findViewById(R.id.tvQue), last.findViewById(R.id.ivPlus)));
    }

    /** The icon is drawn at the end of the words' line: right of them, their middles level. */
    static boolean endsItsLine(android.view.View words, android.view.View icon) {
        // onScreen gives two ints per view, read here as left then top.
        int[] at = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(words), end = com.app.pepperfry.checkoutAddress.AddressJobsTest.onScreen(icon);
        // The icon must be shown and start at or after the words' right edge; for example, words
        // at x 16 and 200 wide need the icon at x 216 or more.
        return icon.isShown() && end[0] >= at[0] + words.getWidth()
                && Math.abs(end[1] + icon.getHeight() / 2 - at[1] - words.getHeight() / 2) <= 1;
    }

    @Test
    public void helpShowsTheLatestOrderAndItsTracking() throws Exception {
        // OrderFixture places the order on the server directly and returns its id, so the order is
        // in the confirmed state that Need Help should show.
        String orderId = com.app.pepperfry.your_orders.OrderFixture.place(backend.server, "2001", true); // paid on delivery
        MainActivity activity = StudioJobsTest.start();
        TestSupport.await("the home tab", () -> StudioJobsTest.shown(activity) != null);
        androidx.recyclerview.widget.RecyclerView items = help(activity);
        android.view.View page = StudioJobsTest.shown(activity).getView();
        // The header shows the latest order's id and the status "Confirmed", and the item rows
        // include the ordered bed.
        assertEquals(orderId, ((android.widget.TextView) page.findViewById(R.id.tvOrderNoValue)).getText().toString());
        assertEquals("Confirmed", ((android.widget.TextView) page.findViewById(R.id.tvStatusValue)).getText().toString());
        assertTrue(com.app.pepperfry.cart.CartJobsTest.rows(items), com.app.pepperfry.cart.CartJobsTest.rows(items).contains("Queen Bed with Storage | "));
        // the data file's contact ways
        androidx.recyclerview.widget.RecyclerView ways = page.findViewById(R.id.rvHelpOptions);
        // Two contact rows are awaited; rows joins each row's texts, so each row is its title, its
        // detail, and a separator.
        TestSupport.await("the contact ways", () -> ways.getChildCount() == 2);
        assertEquals("Call us | 10am to 7pm | \nEmail us | care@shop.example | \n", com.app.pepperfry.cart.CartJobsTest.rows(ways));
        // Track order on the first item must open the tracking fragment; shownAs fails if another
        // fragment is shown.
        TestSupport.tap(items.getChildAt(0).findViewById(R.id.tvTrackOrder));
        StudioJobsTest.shownAs(activity, com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment.class);
    }

    /** An unpaid latest order: its status reads Order Pending, its Cancel and Track are greyed and open nothing. */
    @Test
    public void anUnpaidLatestOrderIsNeitherCancelledNorTrackedFromHelp() throws Exception {
        // The order goes through the HTTP checkout, not the fixture; Need Help should then report
        // it as "Order Pending".
        placeOrder(backend, "2001");
        MainActivity activity = StudioJobsTest.start();
        TestSupport.await("the home tab", () -> StudioJobsTest.shown(activity) != null);
        android.view.View row = help(activity).getChildAt(0);
        Fragment help = StudioJobsTest.shown(activity);
        assertEquals("Order Pending", ((android.widget.TextView) help.getView().findViewById(R.id.tvStatusValue)).getText().toString());
        // The expected grey is read from the app's text_secondary colour, so both links are
        // compared with the theme's value rather than a fixed number.
        int grey = help.requireContext().getColor(R.color.text_secondary);
        assertEquals(grey, ((android.widget.TextView) row.findViewById(R.id.tvCancelOrder)).getCurrentTextColor());
        assertEquals(grey, ((android.widget.TextView) row.findViewById(R.id.tvTrackOrder)).getCurrentTextColor());
        TestSupport.tap(row.findViewById(R.id.tvTrackOrder));
        TestSupport.tap(row.findViewById(R.id.tvCancelOrder));
        // After both taps and a 500 ms idle, the same Need Help fragment must still be shown and
        // no cancel dialog may exist, so neither tap led anywhere.
        TestSupport.idle(500);
        assertEquals(help, StudioJobsTest.shown(activity));
        assertEquals(null, cancelDialog(help));
    }

    /**
     * The latest item's cancel opens the cancel dialog (the data file's reasons): Cancel item without a reason says
     * to pick one; a reason sent with the consent ticked cancels it, and the answer's message is said.
     */
    @Test
    public void theLatestItemIsCancelledFromHelp() throws Exception {
        // A confirmed order from the fixture, so that its item can be cancelled.
        com.app.pepperfry.your_orders.OrderFixture.place(backend.server, "2001", true);
        MainActivity activity = StudioJobsTest.start();
        TestSupport.await("the home tab", () -> StudioJobsTest.shown(activity) != null);
        // The fragment shown before Need Help opens (the home screen) is kept, so the back press
        // later can be checked against it.
        Fragment help = StudioJobsTest.shown(activity);
        TestSupport.tap(help(activity).getChildAt(0).findViewById(R.id.tvCancelOrder));
        // Need Help is read now because the cancel dialog is its child fragment, and cancelDialog
        // searches that fragment's child manager.
        Fragment shownHelp = StudioJobsTest.shown(activity);
        TestSupport.await("the cancel dialog", () -> cancelDialog(shownHelp) != null && cancelDialog(shownHelp).getView() != null);
        android.view.View dialog = cancelDialog(shownHelp).getView();
        com.app.pepperfry.home.ShellJobsTest.tapText(dialog, "Cancel item"); // no reason picked yet
        // Tapping Cancel item with no reason picked must show the error text and leave the dialog
        // open.
        assertEquals("Select reason of cancellation", com.app.pepperfry.vip.VipJobsTest.shown(dialog.findViewById(R.id.tvError)));
        // The reason at index 1 is picked, and the consent box is ticked, before the second Cancel
        // item tap.
        StudioJobsTest.choose(dialog.findViewById(R.id.msCancelReason), 1);
        assertEquals("No, keep this item", com.app.pepperfry.vip.VipJobsTest.shown(dialog.findViewById(R.id.cbConsent)));
        TestSupport.tap(dialog.findViewById(R.id.cbConsent));
        com.app.pepperfry.home.ShellJobsTest.tapText(dialog, "Cancel item");
        // The dialog is gone once cancelDialog finds no such child; the toast then carries the
        // backend's answer message.
        TestSupport.await("the dialog closed", () -> cancelDialog(shownHelp) == null);
        assertEquals("The item is cancelled", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // back home and to Need Help again: the item is cancelled
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("the home screen", () -> StudioJobsTest.shown(activity) == help);
        android.view.View row = help(activity).getChildAt(0);
        assertEquals("Cancelled", ((android.widget.TextView) row.findViewById(R.id.tvDeliveryTime)).getText().toString());
    }

    /**
     * The cancel dialog is shown as a child of the Need Help fragment, so only that fragment's
     * child manager is scanned; the first CancelDialogFragment is returned, or null when none is
     * attached.
     */
    private static com.app.pepperfry.your_orders.your_order_rd.ui.CancelDialogFragment cancelDialog(Fragment help) {
        for (Fragment f : help.getChildFragmentManager().getFragments()) {
            if (f instanceof com.app.pepperfry.your_orders.your_order_rd.ui.CancelDialogFragment) return (com.app.pepperfry.your_orders.your_order_rd.ui.CancelDialogFragment) f;
        }
        return null;
    }

    @Test
    public void aQueryIsFiledFromWriteToUs() {
        MainActivity[] opened = new MainActivity[1];
        com.app.pepperfry.writetous.landing.LandingFragment landing = writeToUs(opened);
        MainActivity activity = opened[0];
        com.google.android.material.tabs.TabLayout tabs = landing.getView().findViewById(R.id.tlWTU);
        // Write to us has exactly two tabs, and the second is titled with the your_queries string.
        assertEquals(2, tabs.getTabCount());
        assertEquals(landing.getString(R.string.your_queries), String.valueOf(tabs.getTabAt(1).getText()));
        // The query form is polled until it is attached and has a view, because it is created
        // after the landing fragment.
        TestSupport.await("the query form", () -> queryForm(activity) != null && queryForm(activity).getView() != null);
        android.view.View form = queryForm(activity).getView();
        MaterialSpinner reasons = form.findViewById(R.id.spnType);
        TestSupport.await("the reasons", () -> reasons.getAdapter().getCount() > 0);
        assertEquals("Select reason", reasons.getHint().toString()); // the empty picker's words
        // the data file's reasons
        assertEquals("An order | Something else", StudioJobsTest.choose(reasons, 1));
        // The comment and submit section appears only after a reason is picked.
        TestSupport.await("the query box", () -> form.findViewById(R.id.llSubmitSection).getVisibility() == android.view.View.VISIBLE);
        TestSupport.keys(form.findViewById(R.id.wtuComment), "Can I pick a fabric at a studio?");
        TestSupport.tap(form.findViewById(R.id.wtuSubmit));
        TestSupport.await("the answer", () -> dialogMessage(activity) != null);
        // The query number in the message comes from the backend; C1 is expected because each test
        // has a fresh backend.
        assertEquals("We have your query, number C1; we answer within a day", dialogMessage(activity));
    }

    /** A query's rules: an empty query is refused, as an empty escalation comment is. */
    @Test
    public void anEmptyQueryIsRefused() {
        MainActivity[] opened = new MainActivity[1];
        writeToUs(opened);
        MainActivity activity = opened[0];
        TestSupport.await("the query form", () -> queryForm(activity) != null && queryForm(activity).getView() != null);
        android.view.View form = queryForm(activity).getView();
        MaterialSpinner reasons = form.findViewById(R.id.spnType);
        TestSupport.await("the reasons", () -> reasons.getAdapter().getCount() > 0);
        StudioJobsTest.choose(reasons, 1);
        TestSupport.await("the query box", () -> form.findViewById(R.id.llSubmitSection).getVisibility() == android.view.View.VISIBLE);
        // A comment of three spaces counts as empty, so the same refusal as for no text is
        // expected.
        TestSupport.keys(form.findViewById(R.id.wtuComment), "   ");
        TestSupport.tap(form.findViewById(R.id.wtuSubmit));
        // A short idle lets the submit's handling finish before the error is read from the
        // comment's EditText.
        TestSupport.idle(300);
        assertEquals("Enter valid comment", String.valueOf(((EditText) form.findViewById(R.id.wtuComment)).getError()));
        assertEquals(null, dialogMessage(activity));
    }

    /** Write to us, the query form with "An order" picked: its types drawn. */
    private static android.view.View orderQuery(MainActivity[] opened) {
        // The query form with reason 0 ("An order"), used by the two tests that need an
        // order-related query.
        writeToUs(opened);
        MainActivity activity = opened[0];
        TestSupport.await("the query form", () -> queryForm(activity) != null && queryForm(activity).getView() != null);
        android.view.View form = queryForm(activity).getView();
        MaterialSpinner reasons = form.findViewById(R.id.spnType);
        TestSupport.await("the reasons", () -> reasons.getAdapter().getCount() > 0);
        StudioJobsTest.choose(reasons, 0);
        // The sub-reason picker is shown only once this reason is picked, so its visibility marks
        // the form as ready.
        TestSupport.await("the order's types", () -> form.findViewById(R.id.spnSubType).isShown());
        return form;
    }

    /** The reason's types (the data file's late delivery and damage) are picked, the order id checked, a photo attached and sent with the query. */
    @Test
    public void aQueryAboutAnOrderIsFiled() throws Exception {
        // An order is placed over HTTP so that the typed id matches a real order on the backend.
        String orderId = placeOrder(backend, "2001");
        MainActivity[] opened = new MainActivity[1];
        android.view.View form = orderQuery(opened);
        assertEquals("Select sub-reason", ((EditText) form.findViewById(R.id.spnSubType)).getHint().toString());
        // Sub-reason 0 is "Delivery is late"; choosing it shows the order id field, and the
        // backend later receives it as type "delay".
        StudioJobsTest.choose(form.findViewById(R.id.spnSubType), 0);
        TestSupport.await("the order id field", () -> form.findViewById(R.id.edtOrderId).isShown());
        assertEquals("Delivery is late", ((EditText) form.findViewById(R.id.spnSubType)).getText().toString());
        EditText order = form.findViewById(R.id.edtOrderId);
        TestSupport.keys(order, orderId);
        TestSupport.tap(form.findViewById(R.id.wtuComment)); // the id is checked as the user leaves it
        // The product picker appears only once the typed id has been checked by the backend.
        TestSupport.await("the order's products", () -> form.findViewById(R.id.spnProduct).isShown());
        assertEquals("Select a product", ((EditText) form.findViewById(R.id.spnProduct)).getHint().toString());
        // a photo of the late parcel's note attached from the gallery, as on the escalation
        MainActivity activity = opened[0];
        // The gallery photo is set up the same way as on the escalation: the permission, the
        // gallery provider, a 48 x 32 JPEG, and its stream under note.jpg.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        org.robolectric.Robolectric.setupContentProvider(ImagePickerJobsTest.Gallery.class, ImagePickerJobsTest.Gallery.AUTHORITY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        android.net.Uri picked = android.net.Uri.parse("content://" + ImagePickerJobsTest.Gallery.AUTHORITY + "/images/note.jpg");
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        assertEquals("Add photos", com.app.pepperfry.vip.VipJobsTest.shown(form.findViewById(R.id.tvAddPhotos)));
        TestSupport.tap(form.findViewById(R.id.wtuAddImage));
        androidx.recyclerview.widget.RecyclerView tiles = StudioJobsTest.shownAs(activity, com.app.pepperfry.imagepicker.fragment.ImagePickerFragment.class)
                .getView().findViewById(com.app.pepperfry.ViewIds.imageRecyclerView);
        TestSupport.await("the tiles", () -> tiles.getChildCount() > 1);
        // Tile 1 opens the gallery pick, which the activity result below answers with the note's
        // URI.
        TestSupport.tap(tiles.getChildAt(1));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        // The query form is looked up again after the picker closes, and exactly one photo must be
        // listed.
        TestSupport.await("back on the query", () -> queryForm(activity) != null && queryForm(activity).isResumed());
        android.view.View back = queryForm(activity).getView();
        TestSupport.await("the photo in the list", () -> ((android.view.ViewGroup) back.findViewById(R.id.rvWTUImages)).getChildCount() == 1);
        TestSupport.keys(back.findViewById(R.id.wtuComment), "It is a week late");
        TestSupport.tap(back.findViewById(R.id.wtuSubmit));
        TestSupport.await("the answer", () -> dialogMessage(opened[0]) != null);
        assertEquals("We have your query, number C1; we answer within a day", dialogMessage(opened[0]));
        com.google.gson.JsonObject sent = (com.google.gson.JsonObject) backend.server.complaints.get(0).get("request");
        // The sent request carries type "delay", the file name ending in ".jpg", and a file count
        // of "1".
        assertEquals("delay", sent.get("type").getAsString());
        assertTrue(sent.get("file0").getAsString().endsWith(".jpg"));
        assertEquals("1", sent.get("total_file_uploads").getAsString());
    }

    @Test
    public void aQueryAboutAnOrderNeedsTheOrderId() throws Exception {
        String orderId = placeOrder(backend, "2001");
        MainActivity[] opened = new MainActivity[1];
        android.view.View form = orderQuery(opened);
        // Sub-reason 1 (damage) shows both the order id field and a typed product name field.
        StudioJobsTest.choose(form.findViewById(R.id.spnSubType), 1);
        TestSupport.await("the order id field", () -> form.findViewById(R.id.edtOrderId).isShown());
        // the damaged product's type asks for the product: typed, under its hint
        assertTrue(form.findViewById(R.id.edtProduct).isShown());
        assertEquals("Product name", ((EditText) form.findViewById(R.id.edtProduct)).getHint().toString());
        // Submitting with no order id sets the valid_orderId error on that field, and no dialog is
        // shown.
        TestSupport.tap(form.findViewById(R.id.wtuSubmit));
        assertEquals(form.getContext().getString(R.string.valid_orderId),
                String.valueOf(((EditText) form.findViewById(R.id.edtOrderId)).getError()));
        assertEquals(null, dialogMessage(opened[0]));
        // the id given and checked, the order's products are picked from their list, in the typed name's place
        TestSupport.keys(form.findViewById(R.id.edtOrderId), orderId);
        // Moving focus to the comment leaves the id field, which triggers the check; once the id
        // is valid, the product picker replaces the typed name field.
        TestSupport.tap(form.findViewById(R.id.wtuComment));
        TestSupport.await("the order's products", () -> form.findViewById(R.id.spnProduct).isShown());
        assertEquals("product name field shown", false, form.findViewById(R.id.edtProduct).isShown());
        // the picked product's check failing (the server gone), the shopper is told: the server error screen
        String host = System.getProperty("api.host");
        backend.server.stop();
        System.setProperty("api.host", host);
        // Picking a product starts the product's check against the stopped server, and that
        // failure must bring up the server error fragment.
        StudioJobsTest.choose(form.findViewById(R.id.spnProduct), 0);
        TestSupport.await("the error screen", () -> TestSupport.screen(opened[0], com.app.pepperfry.common.view.ServerErrorFragment.class) != null);
        // A new backend is started and put in the rule's field, so anything using backend.server
        // after this point reaches a running server.
        backend.server = shopbackend.ShopBackend.start();
    }

    /** The device's pictures as MediaStore lists them: one photo, id 7. */
    public static final class MediaImages extends android.content.ContentProvider {
        /**
         * The provider holds no state: every query answers one row with one _ID column set to 7,
         * whatever the URI, projection or selection. insert returns null, and delete and update
         * report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media._ID});
            c.addRow(new Object[] {7L});
            return c;
        }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A 48 x 32 photo. */
    private static byte[] jpeg() throws java.io.IOException {
        // Each call encodes a new blank 48 x 32 RGB image as JPEG and returns its bytes.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** The query form with "Something else" picked, the picker opened from its add-photo tile: the picker's tiles. */
    private static androidx.recyclerview.widget.RecyclerView queryPhotoTiles(MainActivity[] opened) {
        // The query form with reason 1 ("Something else"): once the submit section is visible, the
        // add-image tile is tapped and the opened picker's tile list is returned.
        writeToUs(opened);
        TestSupport.await("the query form", () -> queryForm(opened[0]) != null && queryForm(opened[0]).getView() != null);
        android.view.View form = queryForm(opened[0]).getView();
        MaterialSpinner reasons = form.findViewById(R.id.spnType);
        TestSupport.await("the reasons", () -> reasons.getAdapter().getCount() > 0);
        StudioJobsTest.choose(reasons, 1);
        TestSupport.await("the query box", () -> form.findViewById(R.id.llSubmitSection).getVisibility() == android.view.View.VISIBLE);
        TestSupport.tap(form.findViewById(R.id.wtuAddImage));
        return StudioJobsTest.shownAs(opened[0], com.app.pepperfry.imagepicker.fragment.ImagePickerFragment.class)
                .getView().findViewById(com.app.pepperfry.ViewIds.imageRecyclerView);
    }

    /** The photo added to the query is sent with it. */
    private void sendsThePhoto(MainActivity activity) {
        // The query form is awaited again as resumed, because the picker replaced it while open;
        // exactly one photo must be listed.
        TestSupport.await("back on the query", () -> queryForm(activity) != null && queryForm(activity).isResumed());
        android.view.View form = queryForm(activity).getView();
        TestSupport.await("the photo in the list", () -> ((android.view.ViewGroup) form.findViewById(R.id.rvWTUImages)).getChildCount() == 1);
        TestSupport.keys(form.findViewById(R.id.wtuComment), "See the photo");
        TestSupport.tap(form.findViewById(R.id.wtuSubmit));
        TestSupport.await("the answer", () -> dialogMessage(activity) != null);
        assertEquals("We have your query, number C1; we answer within a day", dialogMessage(activity));
        // The first recorded complaint's file0 must end in ".jpg", so the attached photo was
        // uploaded with the query.
        com.google.gson.JsonObject sent = (com.google.gson.JsonObject) backend.server.complaints.get(0).get("request");
        assertTrue(sent.get("file0").getAsString().endsWith(".jpg"));
    }

    /** Storage access granted (Android 13's photo permission), the picker's grid shows the device's photos after its camera and gallery tiles; one tapped is attached. */
    @Test
    public void aPhotoOfThePickersGridIsAttachedToAQuery() throws Exception {
        MainActivity[] opened = new MainActivity[1];
        // The photo permission is granted, and the provider under authority "media" registered,
        // before the picker opens, so the picker can list the device's photos.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        org.robolectric.Robolectric.setupContentProvider(MediaImages.class, "media");
        byte[] photo = jpeg();
        androidx.recyclerview.widget.RecyclerView tiles = queryPhotoTiles(opened);
        // A supplier gives a new stream each time the URI is opened; a single stream would be used
        // up after its first read. Id 7 matches the row that MediaImages lists.
        org.robolectric.Shadows.shadowOf(opened[0].getContentResolver()).registerInputStreamSupplier(
                android.net.Uri.parse("content://media/external/images/media/7"), () -> new java.io.ByteArrayInputStream(photo));
        // Three tiles are expected: camera, gallery, then the one device photo, which is at index
        // 2 and is tapped.
        TestSupport.await("the device's photo after the camera and gallery tiles", () -> tiles.getChildCount() == 3);
        TestSupport.tap(tiles.getChildAt(2));
        sendsThePhoto(opened[0]);
    }

    /** A photo taken with the camera (written through the app's file provider) is attached to the query. */
    @Test
    public void aCameraPhotoIsAttachedToAQuery() throws Exception {
        MainActivity[] opened = new MainActivity[1];
        // Only the camera permission is granted here; tile 0 is the camera, and it must start
        // ACTION_IMAGE_CAPTURE for a result.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        androidx.recyclerview.widget.RecyclerView tiles = queryPhotoTiles(opened);
        TestSupport.await("the tiles", () -> tiles.getChildCount() > 1);
        TestSupport.tap(tiles.getChildAt(0));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(opened[0]).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The capture request's EXTRA_OUTPUT URI tells where the photo is expected; its last path
        // segment names the file under the app's Pictures folder.
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo to the file the app's file provider shares as that uri (its pictures folder)
        java.nio.file.Files.write(new java.io.File(opened[0].getExternalFilesDir("Pictures"), output.getLastPathSegment()).toPath(), jpeg());
        // The result carries no data intent, so the photo must be found through the output file
        // written above.
        org.robolectric.Shadows.shadowOf(opened[0]).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        sendsThePhoto(opened[0]);
    }

    /**
     * The query form lives in the activity's own fragment manager; the first
     * WriteToUsQueryFragment is returned, or null while none is attached.
     */
    private static Fragment queryForm(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.pepperfry.writetous.query.WriteToUsQueryFragment) return f;
        }
        return null;
    }

    /** The message of the dialog shown, as drawn. */
    static String dialogMessage(MainActivity activity) {
        // Each top-level fragment is checked; only a CustomDialogFragment whose dialog is showing
        // counts, so a dismissed dialog reads as null and the tests' awaits keep polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            android.app.Dialog dialog = f instanceof com.app.pepperfry.common.fragment.CustomDialogFragment
                    ? ((com.app.pepperfry.common.fragment.CustomDialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                // The text is read from the dialog's android.R.id.message view, so the value is
                // the message as drawn; a dialog without that view throws here.
                return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }
}
