package com.app.pepperfry.lms;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.data.lms.LmsDb;
import com.app.pepperfry.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The events screens track are stored and, from 20 on, posted as one batch to lmsmetrics/logAllData. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LmsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        PrefUtil.putBoolean("old_user", true); // straight to the home tab
        com.app.pepperfry.home.ShellJobsTest.offeredSignUpLately();
    }

    /** Leaves the home tab for the categories tab and comes back: home is shown again and tracks a visit. */
    static void backToHome(MainActivity a) {
        TestSupport.tap(a.bottomNavigationBar.getChildAt(4));
        TestSupport.idle(200);
        TestSupport.tap(a.bottomNavigationBar.getChildAt(0));
        TestSupport.idle(300);
    }

    static int stored(MainActivity a) {
        try (Cursor c = LmsDb.getInstance(a).getOpenHelper().getReadableDatabase().query("SELECT id FROM lms_entities")) {
            return c.getCount();
        }
    }

    static Set<String> eventNames(JsonArray data) {
        Set<String> names = new HashSet<>();
        for (JsonElement e : data) names.add(e.getAsJsonObject().get("event_name").getAsString());
        return names;
    }

    /** Home visits (and the first landing of the process) are stored until 20 build up, then sent in one batch and removed from the store. */
    @Test
    public void screenVisitsArePostedInOneBatch() {
        MainActivity a = TestSupport.startApp();
        for (int i = 0; i < 40 && backend.server.lmsBatches.isEmpty(); i++) backToHome(a);
        TestSupport.await("batch", () -> !backend.server.lmsBatches.isEmpty());
        JsonArray data = backend.server.lmsBatches.get(0).getAsJsonArray("data");
        assertTrue(data.size() >= 20);
        assertTrue(eventNames(data).toString(), eventNames(data).contains("hp_viewed"));
        TestSupport.await("sent events removed", () -> stored(a) < 20);
    }

    /** A batch the backend never got stays stored and goes out, with the newer events, on the next change. */
    @Test
    public void failedBatchIsResent() throws Exception {
        MainActivity a = TestSupport.startApp();
        backend.server.stop();
        for (int i = 0; i < 40 && stored(a) < 20; i++) backToHome(a);
        TestSupport.idle(1000);
        int kept = stored(a);
        assertTrue(kept >= 20);
        backend.server = shopbackend.ShopBackend.start();
        backToHome(a);
        TestSupport.await("resent batch", () -> !backend.server.lmsBatches.isEmpty());
        assertTrue(backend.server.lmsBatches.get(0).getAsJsonArray("data").size() > kept);
    }

    /** A tap on a trending search is tracked as search_clicked and reaches the endpoint with the next batch. */
    @Test
    public void searchClickReachesTheEndpoint() {
        MainActivity a = TestSupport.startApp();
        TestSupport.await("home", () -> a.bottomNavigationBar.getCurrentTab().fragment.rootFragment.isResumed());
        TestSupport.await("search button", () -> a.findViewById(com.app.pepperfry.R.id.search) != null);
        TestSupport.tap(a.findViewById(com.app.pepperfry.R.id.search));
        TestSupport.await("trending chips", () -> {
            android.view.View chips = a.findViewById(com.app.pepperfry.R.id.trendChipGrp1);
            return chips != null && chips.isShown() && ((android.view.ViewGroup) chips).getChildCount() > 0;
        });
        TestSupport.tap(((android.view.ViewGroup) a.findViewById(com.app.pepperfry.R.id.trendChipGrp1)).getChildAt(0));
        TestSupport.idle(500);
        // back to the home screen (the listing, then the search landing), as the other visits start from it
        androidx.fragment.app.FragmentManager tab = a.bottomNavigationBar.getCurrentTab().fragment.childManager;
        for (int i = 0; i < 5 && tab.getBackStackEntryCount() > 0; i++) {
            TestSupport.back(a.getWindow().getDecorView());
            TestSupport.idle(300);
        }
        for (int i = 0; i < 40 && backend.server.lmsBatches.isEmpty(); i++) backToHome(a);
        TestSupport.await("batch", () -> !backend.server.lmsBatches.isEmpty());
        Set<String> names = new HashSet<>();
        for (com.google.gson.JsonObject batch : backend.server.lmsBatches) names.addAll(eventNames(batch.getAsJsonArray("data")));
        assertTrue(names.toString(), names.contains("search_clicked"));
    }
    /** The cart's rows, drawn when the cart opens, go out as cart view impressions with the next batch. */
    @Test
    public void cartRowsReachTheEndpointAsImpressions() throws Exception {
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "1001", 1);
        com.app.pepperfry.cart.CartJobsTest.seed(backend, "2002", 1);
        MainActivity a = TestSupport.startApp();
        com.app.pepperfry.cart.fragment.cart_fragments.CartFragment cart = com.app.pepperfry.cart.CartJobsTest.openCart(a);
        TestSupport.await("two rows", () -> cart.binding.cartItemsLayout.getChildCount() == 2);
        TestSupport.idle(500);
        TestSupport.back(a.getWindow().getDecorView());
        TestSupport.idle(300);
        for (int i = 0; i < 40 && backend.server.lmsBatches.isEmpty(); i++) backToHome(a);
        TestSupport.await("batch", () -> !backend.server.lmsBatches.isEmpty());
        StringBuilder cartViews = new StringBuilder();
        for (com.google.gson.JsonObject batch : backend.server.lmsBatches) {
            for (JsonElement e : batch.getAsJsonArray("data")) {
                com.google.gson.JsonObject event = e.getAsJsonObject();
                if (event.has("action") && "cart".equals(event.get("action").getAsString())
                        && "view".equals(event.get("label").getAsString())) cartViews.append(event);
            }
        }
        assertTrue(cartViews.toString(), cartViews.indexOf("1001") >= 0 && cartViews.indexOf("2002") >= 0);
    }
}
