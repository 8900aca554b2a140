package com.app.pepperfry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.checkoutAddress.AddressJobsTest;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;
import com.google.android.material.chip.ChipGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app shell around the home tab: search landing, registration nudge, bottom bar, side screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ShellJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Before
    public void returningUser() {
        ShadowLog.stream = System.out;
        PrefUtil.putBoolean("old_user", true);
    }

    static List<String> chips(ChipGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    /** A guest on the home tab is offered sign-up five seconds after the first visit; signing up there shows the post-registration banner. */
    @Test
    public void guestSignsUpFromTheOfferAndSeesTheBanner() {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        signUp(activity);
        TestSupport.await("post-registration banner", () -> TestSupport.screen(activity, com.app.pepperfry.homeRd.fragment.PostRegBannerFragment.class) != null
                && TestSupport.screen(activity, com.app.pepperfry.homeRd.fragment.PostRegBannerFragment.class).getDialog().isShowing());
        assertTrue(com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());
    }

    /** The offer comes once: closed by its ✕, it comes no more when the guest goes to another tab and back home. */
    @Test
    public void closedSignUpOfferComesNoMore() {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        TestSupport.await("the offer", () -> offer(activity) != null);
        TestSupport.tap(offer(activity).requireView().findViewById(R.id.ivClose));
        TestSupport.await("the offer closed", () -> offer(activity) == null);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // the Categories tab
        HomeJobsTest.tabRoot(activity, com.app.pepperfry.categories.CategoriesFragment.class);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        TestSupport.idle(200);
        assertEquals(null, offer(activity));
    }

    /** The sign-in sheet that is showing. */
    static AuthenticationBottomSheet offer(MainActivity activity) {
        AuthenticationBottomSheet sheet = TestSupport.screen(activity, AuthenticationBottomSheet.class);
        return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing() ? sheet : null;
    }

    /** A new mobile signs up through the sign-in sheet that is open: mobile, OTP, name and email. */
    static void signUp(MainActivity activity) {
        TestSupport.await("registration sheet", () -> TestSupport.screen(activity, com.app.pepperfry.user.login_v2.presentation.ui.fragments.SignInFragment.class) != null);
        com.app.pepperfry.user.SignUpJobsTest.completeSignUp(activity, "Ravi Kumar", "ravi@example.com");
    }

    /** A first start shows onboarding; Skip returns SKIP and the app goes on to the home tab. */
    @Test
    public void onboardingSkipLeadsHome() {
        PrefUtil.putBoolean("old_user", false);
        MainActivity activity = TestSupport.startApp();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Android 13+: the notification permission prompt opens over onboarding first
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        assertEquals(com.app.pepperfry.home.ui.OnBoardingActivity.class.getName(), started.getComponent().getClassName());
        com.app.pepperfry.home.ui.OnBoardingActivity onboarding = org.robolectric.Robolectric
                .buildActivity(com.app.pepperfry.home.ui.OnBoardingActivity.class, started).setup().get();
        tapText(onboarding.getWindow().getDecorView(), "Skip");
        assertTrue(onboarding.isFinishing());
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(onboarding);
        assertEquals(android.app.Activity.RESULT_OK, done.getResultCode());
        assertEquals(com.app.pepperfry.home.ui.OnBoardingActivity.ResultAction.SKIP, done.getResultIntent().getSerializableExtra("l_result"));
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started, done.getResultCode(), done.getResultIntent());
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
    }

    /** A listing hides the bar and back brings it again; each tab keeps its own stack. */
    @Test
    public void bottomBarFollowsTheScreens() {
        MainActivity activity = (MainActivity) ListingJobsTest.openListing("https://www.shop.example/furniture-sofas.html").requireActivity(); // a home tile tapped
        assertEquals(View.GONE, activity.bottomNavigationBar.getVisibility());
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("home again", () -> ListingJobsTest.top(activity) instanceof HomeRdFragment
                && ListingJobsTest.top(activity).isResumed());
        assertEquals(View.VISIBLE, activity.bottomNavigationBar.getVisibility());
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(4)); // the Categories tab
        HomeJobsTest.tabRoot(activity, com.app.pepperfry.categories.CategoriesFragment.class);
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        assertEquals(0, activity.bottomNavigationBar.getCurrentTabIndex());
    }

    /**
     * With a product page open in the home tab, a guest opens Account; closing its sign-in sheet (by the back
     * key, and again by its X) goes to the home tab, which shows home.
     */
    @Test
    public void closedSignInSheetLeadsHome() {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        HomeJobsTest.tapFirstProduct(activity, HomeJobsTest.tapCategory(activity, 0, "Sofas"));
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(1)); // Account
        TestSupport.await("sign-in sheet", () -> TestSupport.screen(activity, AuthenticationBottomSheet.class) != null
                && TestSupport.screen(activity, AuthenticationBottomSheet.class).getDialog() != null
                && TestSupport.screen(activity, AuthenticationBottomSheet.class).getDialog().isShowing());
        TestSupport.back(TestSupport.screen(activity, AuthenticationBottomSheet.class).requireView()); // back on the sheet
        TestSupport.await("home tab at home", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0
                && ListingJobsTest.top(activity) instanceof HomeRdFragment && ListingJobsTest.top(activity).isResumed());
        assertEquals(View.VISIBLE, activity.bottomNavigationBar.getVisibility());
        // again, Continue with the field empty says what to do, and the sheet's X closes it: home again
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(1));
        TestSupport.await("sign-in sheet again", () -> offer(activity) != null && offer(activity).getView() != null);
        View sheet = offer(activity).requireView();
        tapText(sheet, "Continue");
        assertTrue(withText(sheet, "Enter your mobile number or email ID to continue") != null);
        TestSupport.tap(sheet.findViewById(R.id.ivClose));
        TestSupport.await("home tab again", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0 && offer(activity) == null);
    }

    /** When the server fails a listing the error screen shows; Retry (the server back) leaves it for home. */
    @Test
    public void retryLeavesTheServerErrorScreen() throws java.io.IOException {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        String host = System.getProperty("api.host");
        backend.server.stop(); // from here on the server refuses every request
        System.setProperty("api.host", host);
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/furniture-sofas.html?tag=clip", null, null);
        TestSupport.await("error screen", () -> ListingJobsTest.top(activity) instanceof com.app.pepperfry.common.view.ServerErrorFragment
                && ListingJobsTest.top(activity).isResumed());
        backend.server = shopbackend.ShopBackend.start();
        ListingToolsJobsTest.tap(ListingJobsTest.top(activity).requireView(), "Retry");
        TestSupport.await("home again", () -> ListingJobsTest.top(activity) instanceof HomeRdFragment && ListingJobsTest.top(activity).isResumed());
        assertEquals(null, TestSupport.screen(activity, com.app.pepperfry.common.view.ServerErrorFragment.class));
    }

    /** A guest who was offered sign-up today (home offers it again two days on). */
    public static void offeredSignUpLately() {
        com.app.pepperfry.common.util.PreferenceUtils.putLong("registration_dialog_shown", System.currentTimeMillis());
        com.app.pepperfry.common.util.PreferenceUtils.putLong("registration_dialog_interval", 2L);
    }

    /** Taps the drawn view showing that text (or the row holding it). */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        TestSupport.tap(view);
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 300 ms pass and the window draws a frame (the drawer slides as frames are drawn). */
    public static boolean frame(MainActivity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View window = activity.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Taps the home toolbar's hamburger and waits for the drawer to show the backend's menu. */
    public static View openDrawer(MainActivity activity) {
        HomeRdFragment home = (HomeRdFragment) HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        androidx.appcompat.widget.Toolbar toolbar = home.binding.layoutToolBar.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) TestSupport.tap(toolbar.getChildAt(i));
        }
        View drawer = activity.findViewById(R.id.hamburger_container);
        TestSupport.await("drawer open", () -> frame(activity) && activity.drawerlayout.isDrawerOpen(drawer));
        androidx.recyclerview.widget.RecyclerView menu = drawer.findViewById(R.id.rv_left);
        TestSupport.await("the backend's menu", () -> frame(activity) && menu.getChildCount() > 0);
        // its links are at the end of the list: the user scrolls down to them
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        TestSupport.await("the menu's links", () -> frame(activity) && withText(drawer, "About Us") != null);
        return drawer;
    }

    /** The screen on top of the home tab, once it shows a view (after a tap that opens it). */
    public static Fragment shownTop(MainActivity activity, Class<? extends Fragment> type) {
        TestSupport.await(type.getSimpleName(), () -> frame(activity) && type.isInstance(ListingJobsTest.top(activity))
                && ListingJobsTest.top(activity).isResumed());
        return ListingJobsTest.top(activity);
    }

    /**
     * The hamburger opens the drawer with the backend's menu; All Departments lists the
     * departments, a department's brand group opens and a brand opens its listing; About Us lists its pages, and a
     * row opens its page.
     */
    @Test
    public void drawerItemsOpenTheirScreens() {
        offeredSignUpLately(); // no sign-up offer comes over the drawer
        MainActivity activity = TestSupport.startApp();
        View drawer = openDrawer(activity);
        View menuDrawer = drawer;
        androidx.recyclerview.widget.RecyclerView menu = drawer.findViewById(R.id.rv_left);
        // the links start with Need Help, a few rows up from the end (under the header's avatar)
        for (int p = menu.getAdapter().getItemCount() - 1; p >= 0 && withText(drawer, "Need Help") == null; p--) {
            menu.scrollToPosition(p);
            frame(activity);
        }
        assertTrue(withText(drawer, "Need Help") != null);
        menu.scrollToPosition(0);
        TestSupport.await("the menu's categories", () -> frame(activity) && withText(menu, "Shop by Category") != null
                && withText(menu, "Aria Three Seater Sofa") != null && withText(menu, "Four Seater Dining Set") != null);
        // the guest's header greets and offers to sign in, with no word that sign-in is unavailable
        assertTrue(withText(menuDrawer, "Hello, Guest") != null && withText(menuDrawer, "Sign in or sign up") != null);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        TestSupport.await("the menu's links", () -> frame(activity) && withText(menuDrawer, "All Departments") != null);
        tapText(drawer, "All Departments");
        View departments = shownTop(activity, com.app.pepperfry.home.department.fragment.DepartmentFragment.class).requireView();
        TestSupport.await("departments", () -> withText(departments, "Beds") != null);
        assertTrue(!activity.drawerlayout.isDrawerOpen(menuDrawer));
        tapText(departments, "Beds");
        View beds = shownTop(activity, com.app.pepperfry.home.department.fragment.DepartmentDetailFragment.class).requireView();
        TestSupport.await("the department's rows", () -> withText(beds, "Shop by Brand") != null);
        tapText(beds, "Shop by Brand"); // the group opens
        TestSupport.await("its brands", () -> frame(activity) && withText(beds, "Sleepwell") != null);
        tapText(beds, "Sleepwell");
        ClipFragment brand = (ClipFragment) shownTop(activity, ClipFragment.class);
        TestSupport.await("the brand's listing", () -> brand.getClipMainData() != null && brand.getBinding().rvProduct.getChildCount() > 0);
        assertEquals("Beds", com.app.pepperfry.vip.VipJobsTest.shown(brand.getBinding().tvPopularList)); // the header: where the brand is popular
        assertEquals(List.of("Queen Bed with Storage", "Single Bed"), ListingJobsTest.names(brand));

        com.app.pepperfry.vip.VipJobsTest.backHome(activity);
        drawer = openDrawer(activity);
        tapText(drawer, "About Us");
        androidx.recyclerview.widget.RecyclerView pages = shownTop(activity, com.app.pepperfry.home.aboutus.AboutUsFragment.class)
                .requireView().findViewById(R.id.rvAboutUsList);
        TestSupport.await("about pages", () -> frame(activity) && pages.getChildCount() == 3);
        assertTrue(withText(pages, "Who We Are") != null && withText(pages, "Privacy Policy") != null);
        tapText(pages, "Terms of Use");
        View terms = shownTop(activity, com.app.pepperfry.common.cms.ui.PFWebViewFragment.class).requireView();
        android.webkit.WebView page = terms.findViewById(R.id.webView);
        assertEquals("https://www.shop.example/about-us/terms", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        View title = withText(terms, "Terms of Use"); // the page's title, in its top bar (a WebView here has no size to compare)
        assertTrue(title != null && AddressJobsTest.onScreen(title)[1] + title.getHeight() <= AddressJobsTest.onScreen(terms)[1] + terms.getHeight() / 8);
    }

    /**
     * A guest's drawer header is the greeting at its top; signed in from it, the header is at once the user's:
     * the initials over the avatar, the name and My Account beside it, and My Orders with the order count, which opens them.
     */
    @Test
    public void drawerHeaderIsTheUserRightAfterSigningIn() {
        offeredSignUpLately();
        MainActivity activity = TestSupport.startApp();
        View guest = openDrawer(activity).findViewById(R.id.headerView);
        assertTrue(AddressJobsTest.onScreen(withText(guest, "Hello, Guest"))[1]
                - AddressJobsTest.onScreen(guest)[1] < 48); // no blank band above it
        tapText(guest, "Sign in or sign up");
        TestSupport.await("login sheet", () -> frame(activity) && TestSupport.screen(activity, AuthenticationBottomSheet.class) != null
                && TestSupport.screen(activity, AuthenticationBottomSheet.class).getDialog().isShowing());
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> frame(activity) && TestSupport.screen(activity, AuthenticationBottomSheet.class) == null);

        View header = openDrawer(activity).findViewById(R.id.headerView);
        TestSupport.await("the user's header", () -> frame(activity) && withText(header, "Asha Rao") != null);
        int[] avatar = AddressJobsTest.onScreen(header.findViewById(R.id.ivAvatar));
        int[] initials = AddressJobsTest.onScreen(withText(header, "AR"));
        int size = header.findViewById(R.id.ivAvatar).getWidth();
        assertTrue(initials[0] > avatar[0] && initials[0] < avatar[0] + size && initials[1] > avatar[1] && initials[1] < avatar[1] + size);
        assertTrue(AddressJobsTest.onScreen(withText(header, "Asha Rao"))[0] >= avatar[0] + size
                && withText(header, "My Account") != null && withText(header, "Hello, Asha") == null);
        assertEquals(AddressJobsTest.onScreen(withText(header, "My Orders"))[1],
                AddressJobsTest.onScreen(withText(header, "1"))[1]); // the count on its line
        tapText(header, "My Orders");
        shownTop(activity, com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment.class);
    }

    /** The search button shows with the bar on the home tab and opens search, whose landing hides both. */
    @Test
    public void searchButtonOpensSearch() {
        MainActivity activity = TestSupport.startApp();
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        TestSupport.await("search button", () -> frame(activity) && activity.fabSearch.isShown() && activity.fabSearch.getWidth() > 0);
        TestSupport.tap(activity.fabSearch);
        shownTop(activity, com.app.pepperfry.search.fragment.SearchFragment2.class);
        assertTrue(!activity.fabSearch.isShown() && !activity.bottomNavigationBar.isShown());
    }

    /** A guest's wallet link: the backend refuses (401), ErrorHandler shows the unauthorised screen, whose button goes home. */
    @Test
    public void refusedScreenShowsUnauthorised() {
        MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo("https://www.shop.example/wallet?tag=wallet_details", null, null);
        TestSupport.await("unauthorised screen", () -> ListingJobsTest.top(activity) instanceof com.app.pepperfry.common.view.UnauthorizedFragment
                && ListingJobsTest.top(activity).isResumed());
        View screen = ListingJobsTest.top(activity).requireView();
        assertTrue(withText(screen, "401 Unauthorized") != null);
        tapText(screen, "Take me home");
        HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
    }

    /** The home's buy-on-phone card opens; its number dials the configured one. */
    @Test
    public void buyOnPhoneDialsTheConfiguredNumber() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        View collapsed = home.binding.layoutPhoneCollapse.clPhoneCollapsed;
        View expanded = home.binding.layoutPhoneExpanded.clPhoneExpanded;
        if (!expanded.isShown()) {
            TestSupport.await("the phone card", collapsed::isShown);
            TestSupport.tap(collapsed);
        }
        TestSupport.await("the number", expanded::isShown);
        assertEquals("+91 80 4718 1000", home.binding.layoutPhoneExpanded.tvSalesNumber.getText().toString());
        View icon = home.binding.layoutPhoneExpanded.imgShapePhoneExp; // the strip's phone icon has its size
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
        TestSupport.tap(expanded);
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:918047181000", dial.getData().toString());
        TestSupport.tap(home.requireView().findViewById(R.id.imgClose)); // the strip's X puts it away
        TestSupport.idle(3500);
        assertFalse(collapsed.isShown() || expanded.isShown() || home.requireView().findViewById(R.id.imgClose).isShown());
    }

    /** The phone strip shown at start and put away by its X at once stays away when its 3 s have passed. */
    @Test
    public void closedPhoneStripStaysAway() {
        MainActivity activity = TestSupport.startApp();
        HomeRdFragment home = (HomeRdFragment) HomeJobsTest.tabRoot(activity, HomeRdFragment.class);
        View collapsed = home.binding.layoutPhoneCollapse.clPhoneCollapsed, close = home.requireView().findViewById(R.id.imgClose);
        TestSupport.await("the phone strip", home.binding.layoutPhoneExpanded.clPhoneExpanded::isShown);
        TestSupport.tap(close);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500)); // the strip's 3 s
        assertFalse(collapsed.isShown() || home.binding.layoutPhoneExpanded.clPhoneExpanded.isShown() || close.isShown());
    }
}
