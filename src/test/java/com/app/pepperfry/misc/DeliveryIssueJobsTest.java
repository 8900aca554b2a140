package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.checkout.models.DeliveryIssue;
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Items that cannot be delivered (DLV-01): moved to the wishlist and off the cart. The issue itself is what the
 * address page hands the screen ("issue_model"); the backend's address page does not compute one, so it is given here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryIssueJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private JsonObject call(String method, String path, String json) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.server.url() + "/v2/" + path))
                .header("Content-Type", "application/json").method(method, method.equals("GET") ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonObject("data");
    }

    /** The screen as the cart hands it an issue flagging product 1001; completed[0] turns true when it is done. */
    public static DeliveryIssueFragment cartIssueScreen(boolean[] completed) {
        DeliveryIssue issue = new Gson().fromJson("{\"header\":\"Cannot be delivered to 560001\",\"flagged\":true,"
                + "\"products\":[{\"id\":\"1001\",\"name\":\"Aria Three Seater Sofa\"}]}", DeliveryIssue.class);
        DeliveryIssueFragment screen = new DeliveryIssueFragment();
        Bundle args = new Bundle();
        args.putParcelable("issue_model", issue);
        args.putBoolean("is_from_cart", true);
        screen.setArguments(args);
        screen.setListener(new DeliveryIssueFragment.DeliveryIssueListener() {
            @Override public void onComplete() { completed[0] = true; }
            @Override public void onPincodeRequested(boolean cart) { }
        });
        return screen;
    }

    @Test
    public void undeliverableItemsMoveToTheWishlist() throws Exception {
        call("POST", "cart/add", "{\"product_id\":\"1001\",\"qty\":1}");
        call("POST", "cart/add", "{\"product_id\":\"2002\",\"qty\":1}");
        boolean[] completed = {false};
        DeliveryIssueFragment screen = cartIssueScreen(completed);
        StudioJobsTest.open(screen);
        screen.getView().findViewById(R.id.tvMoveToWishlst).performClick();
        TestSupport.await("the move", () -> completed[0]);

        JsonObject wishlist = call("GET", "wishlist/items", null);
        assertEquals(1, wishlist.get("item_count").getAsInt());
        // the other item stays in the cart
        assertEquals(1, call("POST", "cart", "{}").get("items_count").getAsInt());
    }
}
