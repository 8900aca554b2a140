package com.app.pepperfry.your_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.imagepicker.fragment.ImagePickerFragment;
import com.app.pepperfry.misc.ImagePickerJobsTest;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.user.ShadowFirebaseMessaging;
import com.app.pepperfry.your_orders.your_order_rd.ui.InitiateReturnFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;
import com.app.pepperfry.your_orders.your_order_rd.ui.ReturnSuccessFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An item's "View order details" shows its order's sheet, whose "Order again" puts the order in the cart.
 * A delivered item (the data file's order, delivered by its age) is returned from the sheet (the return's own
 * screen says so; a reason that asks for a comment says so until one is typed); its stars open the order's rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class OrderActionsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Taps "View order details" of the first item of the order row: the order's sheet, once its item rows are drawn. */
    private static OrderRdBottomSheet details(MainActivity activity, YourOrderRdFragment page, int orders, int itemList) {
        TestSupport.await("item rows", () -> OrdersJobsTest.items(page, orders, 0, itemList).getChildCount() > 0);
        TestSupport.tap(OrdersJobsTest.items(page, orders, 0, itemList).getChildAt(0).findViewById(R.id.tvViewOrderDetails));
        TestSupport.await("order sheet", () -> TestSupport.screen(activity, OrderRdBottomSheet.class) != null
                && ((RecyclerView) TestSupport.screen(activity, OrderRdBottomSheet.class).getView().findViewById(R.id.rvOrderItems))
                        .getChildCount() > 0);
        return TestSupport.screen(activity, OrderRdBottomSheet.class);
    }

    @Test
    public void orderDetailsOrderAgainPutsTheOrderInTheCart() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002", true);
        MainActivity activity = TestSupport.startApp();
        OrderRdBottomSheet sheet = details(activity, OrdersJobsTest.openMyOrders(activity), R.id.rvOngoingOrders,
                R.id.rvOngoingSubOrderList);
        assertEquals(orderId, ((TextView) sheet.getView().findViewById(R.id.tvOrderNumber)).getText().toString());

        TestSupport.tap(sheet.getView().findViewById(R.id.tvOrderAgain));

        TestSupport.await("cart", () -> TestSupport.screen(activity, CartFragment.class) != null);
        // the cart shows the order's item
        com.app.pepperfry.cart.CartJobsTest.row(TestSupport.screen(activity, CartFragment.class), "Single Bed");
        assertFalse(sheet.isAdded());
    }

    @Test
    public void deliveredItemIsReturned() throws Exception {
        MainActivity activity = TestSupport.startApp();
        OrderRdBottomSheet sheet = details(activity, OrdersJobsTest.openMyOrders(activity), R.id.rvPastOrders, R.id.rvPastSubOrderList);

        TestSupport.tap(((RecyclerView) sheet.getView().findViewById(R.id.rvOrderItems)).getChildAt(0).findViewById(R.id.tvViewOrderDetails));
        TestSupport.await("return form", () -> TestSupport.screen(activity, InitiateReturnFragment.class) != null
                && TestSupport.screen(activity, InitiateReturnFragment.class).getViewModel().getReturnReasons().getValue() != null);
        View form = TestSupport.screen(activity, InitiateReturnFragment.class).getView();
        MaterialSpinner reasons = form.findViewById(R.id.spinner_return_reason);
        // the form reads as it is filled: heading, product, quantity, reason, comment (its hint says so), Add photos, SUBMIT
        assertEquals("Write your comments", ((EditText) form.findViewById(R.id.etReturnComment)).getHint().toString());
        assertEquals("Select a reason", reasons.getText().length() == 0 ? reasons.getHint().toString() : null); // the empty reason field's hint
        int[] order = {R.id.tv_heading, R.id.tvProductHeading, R.id.tvQuantity, R.id.spinner_return_reason, R.id.etReturnComment,
                R.id.tvAddPhoto, R.id.btnReturnSubmit};
        for (int i = 1; i < order.length; i++) OrdersJobsTest.above(form.findViewById(order[i - 1]), form.findViewById(order[i]));
        // Add photos, the gallery tile, a 330 x 220 photo picked in the system's picker, three times: back on the form, three thumbnails
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        org.robolectric.Robolectric.setupContentProvider(ImagePickerJobsTest.Gallery.class, ImagePickerJobsTest.Gallery.AUTHORITY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(330, 220, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        for (String name : new String[] {"first.jpg", "second.jpg", "third.jpg"}) { // three photos, the most a return takes
            android.net.Uri picked = android.net.Uri.parse("content://" + ImagePickerJobsTest.Gallery.AUTHORITY + "/images/" + name);
            org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
            TestSupport.tap(form.findViewById(R.id.tvAddPhoto));
            TestSupport.await("the picker", () -> TestSupport.screen(activity, ImagePickerFragment.class) != null);
            RecyclerView tiles = TestSupport.screen(activity, ImagePickerFragment.class).getView().findViewById(R.id.imageRecyclerView);
            TestSupport.await("the tiles", () -> tiles.getChildCount() > 1);
            TestSupport.tap(tiles.getChildAt(1));
            org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
            org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
            TestSupport.await("back on the form", () -> TestSupport.screen(activity, ImagePickerFragment.class) == null);
        }
        assertFalse(form.findViewById(R.id.tvAddPhoto).isShown()); // after the third, Add photos is put away
        RecyclerView photos = form.findViewById(R.id.rvWTUImages);
        TestSupport.await("the photo's thumbnail", () -> ShellJobsTest.frame(activity) && photos.getChildCount() > 0
                && ((android.widget.ImageView) photos.getChildAt(0).findViewById(R.id.image_iv)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        ShellJobsTest.frame(activity);
        assertEquals(3, photos.getChildCount()); // a pick a row
        OrdersJobsTest.above(reasons, photos); // the photos come under the reason picked, not over it
        OrdersJobsTest.pick(reasons, 1); // the user opens the list of reasons and taps the second
        TestSupport.tap(form.findViewById(R.id.btnReturnSubmit)); // that reason asks for a comment
        assertEquals("Please add a comment", OrdersJobsTest.text(form.findViewById(R.id.tvCommentError)));
        TestSupport.keys(form.findViewById(R.id.etReturnComment), "The colour is not the one shown");
        TestSupport.tap(form.findViewById(R.id.btnReturnSubmit));

        TestSupport.await("return requested", () -> TestSupport.screen(activity, ReturnSuccessFragment.class) != null);
        View done = TestSupport.screen(activity, ReturnSuccessFragment.class).getView();
        assertEquals("The return of Single Bed is requested", OrdersJobsTest.text(done.findViewById(R.id.tvReturnMessage)));
        assertEquals("3", backend.server.returnRequests.get(0).get("total_file_uploads").getAsString());
        ShellJobsTest.tapText(done, "Continue");
        TestSupport.await("My Orders again", () -> TestSupport.screen(activity, ReturnSuccessFragment.class) == null
                && TestSupport.screen(activity, YourOrderRdFragment.class) != null);
    }

    /** A delivered order's item offers its rating: touching the stars opens the order's rating screen. */
    @Test
    public void deliveredItemIsRated() {
        MainActivity activity = TestSupport.startApp();
        YourOrderRdFragment page = OrdersJobsTest.openMyOrders(activity);
        TestSupport.await("past item rows", () -> OrdersJobsTest.items(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList).getChildCount() > 0);
        View stars = OrdersJobsTest.items(page, R.id.rvPastOrders, 0, R.id.rvPastSubOrderList).getChildAt(0).findViewById(R.id.startRating);
        assertTrue(stars.isShown());

        TestSupport.tap(stars);

        TestSupport.await("rating screen", () -> TestSupport.screen(activity, NpsFragment.class) != null
                && ShellJobsTest.withText(TestSupport.screen(activity, NpsFragment.class).getView(),
                        "How likely are you to recommend us to a friend?") != null);
    }
}
