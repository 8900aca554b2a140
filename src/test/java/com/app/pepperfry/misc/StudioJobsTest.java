package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.base.ui.ScreenFactory;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.landing.OcLandingFragment;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.user.AccountJobsTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The studios: the bottom bar's Studios tab, the studio landing page, the locator and a studio's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudioJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** The screen shown in the current tab (or the activity's container before a tab is chosen). */
    static Fragment shown(MainActivity activity) {
        ScreenFactory tab = activity.bottomNavigationBar.getCurrentTab() == null ? null
                : activity.bottomNavigationBar.getCurrentTab().fragment;
        if (tab != null && tab.childManager != null) {
            return tab.childManager.findFragmentById(R.id.childFragmentContainer);
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts the app as a returning user (onboarding, shown once on a first start, already seen). */
    static MainActivity start() {
        com.app.pepperfry.common.util.PrefUtil.putBoolean("old_user", true);
        return TestSupport.startApp();
    }

    static MainActivity open(Fragment screen) {
        MainActivity activity = start();
        TestSupport.await("the home tab", () -> shown(activity) != null);
        Navigator2.instance.replaceFragment(screen, true);
        TestSupport.await(screen.getClass().getSimpleName() + " shown", () -> shown(activity) == screen && screen.getView() != null);
        return activity;
    }

    /** Starts the app, opens the drawer with the toolbar's menu button and taps the drawer's entry of that title. */
    static MainActivity fromDrawer(String title) {
        MainActivity activity = start();
        TestSupport.await("the home tab", () -> shown(activity) != null);
        tapDrawer(activity, title);
        return activity;
    }

    /** Opens the drawer from the home screen's toolbar and taps its entry of that title. */
    static void tapDrawer(MainActivity activity, String title) {
        androidx.appcompat.widget.Toolbar toolbar = find(shown(activity).getView(), androidx.appcompat.widget.Toolbar.class, null);
        TestSupport.tap(find(toolbar, android.widget.ImageButton.class, null));
        slide(activity);
        RecyclerView menu = activity.findViewById(R.id.rv_left);
        TestSupport.await("the drawer's menu", () -> menu.getChildCount() > 0);
        // the menu scrolled down a row at a time until the entry is drawn
        for (int i = 0; find(menu, TextView.class, title) == null && i < 40; i++) {
            menu.scrollBy(0, 48 * 2);
            TestSupport.idle(20);
        }
        if (find(menu, TextView.class, title) == null) throw new AssertionError("no drawer entry " + title);
        TestSupport.tap(find(menu, TextView.class, title));
        slide(activity);
    }

    /** The frames a device draws while the drawer slides (DrawerLayout moves it on each frame's computeScroll). */
    private static void slide(MainActivity activity) {
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            activity.drawerlayout.computeScroll();
        }
    }

    /** The first view of that type (with that text, if given) in the tree. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps row `row` of the list inside card `card` of a page's card list (the landing page's cities, studios, events). */
    static void tapIn(RecyclerView cards, int card, int row) {
        TestSupport.tap(listIn(cards, card).getChildAt(row));
    }

    /** The list inside card `card`, its rows drawn (the page scrolled to the card). */
    static RecyclerView listIn(RecyclerView cards, int card) {
        cards.smoothScrollToPosition(card);
        TestSupport.await("card " + card, () -> {
            // the page's cards may come after the scroll began: scrolled again once it stops short of the card
            if (cards.findViewHolderForAdapterPosition(card) == null && cards.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) cards.smoothScrollToPosition(card);
            return cards.findViewHolderForAdapterPosition(card) != null
                && firstList(cards.findViewHolderForAdapterPosition(card).itemView).getChildCount() > 0;
        });
        return firstList(cards.findViewHolderForAdapterPosition(card).itemView);
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a drop-down's choice as a user does: taps it open and taps the row; the choices the list showed. */
    public static String choose(android.widget.AutoCompleteTextView spinner, int position) {
        TestSupport.tap(spinner);
        android.widget.ListPopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(spinner, "mPopup");
        TestSupport.await("its list", () -> popup.isShowing() && popup.getListView() != null && popup.getListView().getChildCount() > position);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < popup.getListView().getChildCount(); i++) {
            shown.append(i == 0 ? "" : " | ").append(((TextView) popup.getListView().getChildAt(i)).getText());
        }
        TestSupport.tap(popup.getListView().getChildAt(position));
        TestSupport.await("the list closed", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a list row's tap is taken once its press shows
            return !popup.isShowing();
        });
        // the picked text brought into view scrolls its page: a touch before that scroll ends would stop it, not tap
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return shown.toString();
    }

    /** The guest's sign-up sheet, up 5 s after the start over the screen shown, put away with the back key. */
    static void putAwaySignUpSheet(MainActivity activity) {
        androidx.fragment.app.FragmentManager screens = shown(activity).getParentFragmentManager();
        TestSupport.await("the sign-up sheet", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return screens.findFragmentByTag("") instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) screens.findFragmentByTag("")).getDialog() != null;
        });
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screens.findFragmentByTag("");
        TestSupport.back(sheet.requireView());
        TestSupport.await("the sheet gone", () -> !sheet.isAdded());
    }

    /** The screen of that type once it is shown with its view. */
    static <T extends Fragment> T shownAs(MainActivity activity, Class<T> type) {
        TestSupport.await(type.getSimpleName() + " shown", () -> type.isInstance(shown(activity)) && shown(activity).getView() != null);
        return type.cast(shown(activity));
    }

    @Test
    public void studiosTabLoadsTheStudiosPage() {
        MainActivity activity = start();
        TestSupport.await("the home tab", () -> shown(activity) != null);
        ViewGroup bar = activity.bottomNavigationBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if ("Studios".contentEquals(((TextView) tab.findViewById(R.id.tvTitle)).getText())) TestSupport.tap(tab);
        }
        TestSupport.await("the studios page", () -> shown(activity) != null && shown(activity).getView() != null
                && shown(activity).getView().findViewById(R.id.webView) instanceof WebView);
        WebView page = shown(activity).getView().findViewById(R.id.webView);
        assertEquals("https://studios.store.example?tag=web_view&platform=app", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void landingShowsTheStudiosAndACityOpensItsStudios() {
        MainActivity activity = fromDrawer("Our Studios");
        OcLandingFragment landing = shownAs(activity, OcLandingFragment.class);
        TextView heading = landing.getView().findViewById(R.id.tvheading);
        TestSupport.await("the landing page", () -> "Our Studios".contentEquals(heading.getText()));
        RecyclerView cards = landing.getView().findViewById(R.id.rvOcLanding);
        // the banner's header and line (its picture a placeholder)
        TestSupport.await("the banner", () -> com.app.pepperfry.cart.CartJobsTest.rows(cards).startsWith("Visit our studios | 2 studios in 2 cities | \n"));
        // the data file's studios are in Mumbai (400001) and Bengaluru (560001): the studio map lists both cities
        RecyclerView cities = listIn(cards, 1);
        assertEquals("Mumbai | 1 studio | \nBengaluru | 1 studio | \n", com.app.pepperfry.cart.CartJobsTest.rows(cities));
        TestSupport.tap(cities.getChildAt(0));
        StudioLocatorFragment locator = shownAs(activity, StudioLocatorFragment.class);
        RecyclerView studios = locator.getView().findViewById(R.id.rvStudios);
        TestSupport.await("the city's studios", () -> studios.getChildCount() > 0);
        assertEquals(1, studios.getChildCount());
        assertEquals("Fort Studio", ((TextView) studios.getChildAt(0).findViewById(R.id.tvStudioName)).getText().toString());
        // the list's sheet, open over the search field and the map, draws on an opaque background
        android.graphics.drawable.Drawable sheet = locator.getView().findViewById(R.id.llBottomSheet).getBackground();
        assertTrue(sheet != null && sheet.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // a tap on the row's name opens the studio's page
        TestSupport.tap(studios.getChildAt(0).findViewById(R.id.tvStudioName));
        TestSupport.await("the studio page", () -> shown(activity) instanceof com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment
                && shown(activity).getView() != null
                && "Fort Studio".contentEquals(((TextView) shown(activity).getView().findViewById(R.id.tvTitle)).getText()));
    }

    /** The landing page's FAQ card (the data file's): its heading over its section; a question opened shows its answer under it. */
    @Test
    public void theLandingFaqOpensAnAnswerUnderItsQuestion() {
        MainActivity activity = fromDrawer("Our Studios");
        RecyclerView cards = shownAs(activity, OcLandingFragment.class).getView().findViewById(R.id.rvOcLanding);
        RecyclerView faq = listIn(cards, 5);
        TextView heading = cards.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tvHeading);
        assertEquals("Questions about our studios", com.app.pepperfry.vip.VipJobsTest.shown(heading));
        assertTrue(AccountJobsTest.top(heading) < AccountJobsTest.top(faq));
        TestSupport.tap(faq.getChildAt(0));
        TestSupport.await("its questions", () -> faq.getChildCount() == 3);
        assertEquals("Visiting a studio | \nDo I need an appointment? | \nCan I order at the studio? | \n", com.app.pepperfry.cart.CartJobsTest.rows(faq));
        TextView question = faq.getChildAt(2).findViewById(R.id.tvQuestion);
        TestSupport.tap(question);
        TextView answer = faq.getChildAt(2).findViewById(R.id.tvAnswer);
        assertEquals("Yes, our designers place the order with you", com.app.pepperfry.vip.VipJobsTest.shown(answer));
        assertTrue(AccountJobsTest.top(question) < AccountJobsTest.top(answer));
        assertTrue(AfterSalesJobsTest.endsItsLine(faq.getChildAt(0).findViewById(R.id.tvTitle), faq.getChildAt(0).findViewById(R.id.ivArrow))
                && AfterSalesJobsTest.endsItsLine(question, faq.getChildAt(2).findViewById(R.id.ivArrow)));
    }

    @Test
    public void aStudioCardOpensTheStudioPage() {
        MainActivity activity = fromDrawer("Our Studios");
        OcLandingFragment landing = shownAs(activity, OcLandingFragment.class);
        // the "Our studios" card lists the data file's studios; its first is the Fort studio, a card 80 % of the
        // screen's width (720 px) with its picture over the studio's name and address
        View card = listIn(landing.getView().findViewById(R.id.rvOcLanding), 2).getChildAt(0);
        TextView name = card.findViewById(R.id.tvHeading);
        TextView address = card.findViewById(R.id.tvSubHeading);
        assertEquals(576, card.getWidth());
        assertEquals("Fort Studio", name.getText().toString());
        assertEquals("12 Marine Street, Fort, Mumbai 400001", address.getText().toString());
        assertTrue(card.findViewById(R.id.ivClipItemImg).getHeight() > 0 && name.isShown() && address.getHeight() > 0
                && address.getBottom() < card.getHeight());
        TestSupport.tap(card);
        TestSupport.await("the studio page", () -> shown(activity) instanceof com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment
                && shown(activity).getView() != null
                && "Fort Studio".contentEquals(((TextView) shown(activity).getView().findViewById(R.id.tvTitle)).getText()));
        View page = shown(activity).getView();
        assertEquals("12 Marine Street, Fort, Mumbai 400001", ((TextView) page.findViewById(R.id.tvSubTitle)).getText().toString());
        // laid out: the title has its line, the pager shows the first of the studio's photos (placeholders here)
        TestSupport.await("the page laid out", () -> {
            com.app.pepperfry.cart.CartJobsTest.later(20);
            return page.findViewById(R.id.tvTitle).getHeight() > 0 && page.findViewById(R.id.vipImage) != null
                    && page.findViewById(R.id.vipImage).isShown() && page.findViewById(R.id.vipImage).getHeight() > 0;
        });
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) page.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void theLocatorListsTheStudiosNearestTheUserFirst() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);   // Bengaluru, near the MG Road studio
        here.setLongitude(77.59);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        MainActivity activity = fromDrawer("Our Studios");
        locate(shownAs(activity, OcLandingFragment.class));
        StudioLocatorFragment locator = shownAs(activity, StudioLocatorFragment.class);
        RecyclerView studios = locator.getView().findViewById(R.id.rvStudios);
        TestSupport.await("the studios", () -> studios.getChildCount() > 0);
        assertEquals("MG Road Studio", ((TextView) studios.getChildAt(0).findViewById(R.id.tvStudioName)).getText().toString());
    }

    /** Taps "locate" on the landing page's studio map. */
    static void locate(OcLandingFragment landing) {
        RecyclerView cards = landing.getView().findViewById(R.id.rvOcLanding);
        listIn(cards, 1);
        TestSupport.tap(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnLocate));
    }

    /** The rows a list draws. */
    private static String drawn(RecyclerView list) {
        return com.app.pepperfry.cart.CartJobsTest.rows(list);
    }

    /**
     * Without the position the locator opens the place picker with the landing page's cities; a typed place is
     * predicted (the data file's places), an emptied field brings the cities back, a picked place lists its nearest studio first.
     */
    @Test
    public void withoutAPositionTheLocatorFindsAPlace() {
        MainActivity activity = fromDrawer("Our Studios");
        locate(shownAs(activity, OcLandingFragment.class));
        // no position (the permission is not granted): the locator opens the picker itself
        View picker = shownAs(activity, com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment.class).getView();
        RecyclerView results = picker.findViewById(R.id.rvResults);
        TextView header = picker.findViewById(R.id.tvHeader);
        String cities = "Mumbai | 1 studio | \nBengaluru | 1 studio | \n";
        assertEquals("Popular cities", header.getText().toString());
        assertEquals(cities, drawn(results));
        TextView place = picker.findViewById(R.id.edtPlaceSuggest);
        TestSupport.keys(place, "Indiranagar");
        TestSupport.await("the predictions", () -> drawn(results).equals("Indiranagar | Bengaluru | \n"));
        assertEquals("Search results", header.getText().toString());
        TestSupport.retype(place, "");
        TestSupport.await("the cities again", () -> drawn(results).equals(cities) && header.isShown());
        TestSupport.keys(place, "Ind");
        TestSupport.await("the predictions", () -> drawn(results).equals("Indiranagar | Bengaluru | \n"));
        TestSupport.tap(results.getChildAt(0));
        RecyclerView studios = shownAs(activity, StudioLocatorFragment.class).getView().findViewById(R.id.rvStudios);
        TestSupport.await("the studios nearest Indiranagar", () -> !drawn(studios).isEmpty()
                && "MG Road Studio".contentEquals(((TextView) studios.getChildAt(0).findViewById(R.id.tvStudioName)).getText()));
        // a studio's form opened and closed again: the place's studios stay, with no new search and no picker
        TestSupport.tap(studios.getChildAt(0).findViewById(R.id.btnBookAppointment));
        TestSupport.back(shownAs(activity, com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment.class).getView());
        RecyclerView again = shownAs(activity, StudioLocatorFragment.class).getView().findViewById(R.id.rvStudios);
        TestSupport.idle(1000);
        assertTrue(shown(activity) instanceof StudioLocatorFragment);
        assertEquals("MG Road Studio", ((TextView) again.getChildAt(0).findViewById(R.id.tvStudioName)).getText().toString());
    }
}
