/*
 * Robolectric tests of app start-up, each building MainActivity against the fake shop backend held
 * by the TestSupport.Backend rule. A test first sets preferences or fakes device services, then
 * launches the activity. It then polls with TestSupport.await until UI state, a started intent or
 * a stored preference appears. Some tests stop the server before launch and later assign a freshly
 * started ShopBackend to backend.server, so the app's retry runs against a live server. The
 * private helpers serve as polling conditions, and storeWithReferrer must run before launch.
 */
package com.app.pepperfry.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.home.ui.OnBoardingActivity;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the application, MainActivity, the start-up config from the backend, then onboarding or home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Tests read and replace backend.server through this rule instance, so a restarted server is
     * what later assertions inspect.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void firstStartStoresTheConfigAndOpensOnboarding() {
        // No old_user preference is set here, so setup() creating, starting and resuming the
        // activity is a first start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Onboarding is a separate activity, so it is detected among the intents the activity
        // started, not in its views.
        TestSupport.await("onboarding", () -> onboardingStarted(activity));
        assertTrue(new File(activity.getFilesDir(), "config_static.txt").exists());
        assertNotNull(activity.viewModel.getStaticConfig());
        // The first start sets old_user itself; the other tests set it by hand to skip onboarding.
        assertTrue(PrefUtil.getBoolean("old_user"));
        // the device hash sent in every request's headers: 64 hex digits of SHA-256
        assertEquals(8, PrefUtil.getString("ts").length());
        assertTrue(PrefUtil.getString("hh").matches("[0-9a-f]{64}"));
        // The home tab is index 0, as the returning-user test checks.
        assertEquals(5, activity.bottomNavigationBar.getChildCount());
    }

    @Test
    public void returningUserGoesStraightToTheHomeTab() {
        // The flag must be stored before the activity is built, since the start decides between
        // onboarding and home.
        PrefUtil.putBoolean("old_user", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);

        assertTrue(activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment instanceof HomeRdFragment);
        assertEquals(View.VISIBLE, activity.container.getVisibility());
        // llEmpty is the error panel, hidden once start-up loaded.
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
    }

    @Test
    public void unreachableBackendShowsTryAgainWhichLoadsOnceItAnswers() throws Exception {
        // Stopping before the build makes the start-up config request fail, which puts the error
        // panel up.
        backend.server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("connection failed", () -> activity.llEmpty.getVisibility() == View.VISIBLE);
        // Compares with the string resource so the check follows the app's own text.
        assertEquals(activity.getString(com.app.pepperfry.R.string.connection_failed), activity.tvEmptyTitle.getText().toString());

        // The new server must be up before the tap, because the try-again button repeats the load
        // at once.
        backend.server = shopbackend.ShopBackend.start();
        TestSupport.tap(activity.tvEmptyButton);
        TestSupport.await("onboarding", () -> onboardingStarted(activity));
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
    }

    @Test
    public void linkWithoutTagIsResolvedByTheBackendAndOpensItsScreen() {
        PrefUtil.putBoolean("old_user", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);

        // This URL carries no tag parameter, unlike the tag=vip links in appLinkOpensItsScreen.
        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo(
                "https://www.shop.example/furniture-sofas.html", new android.os.Bundle(), null);
        androidx.fragment.app.FragmentManager tab = activity.bottomNavigationBar.getCurrentTab().fragment.childManager;
        TestSupport.await("listing", () -> tab.findFragmentById(com.app.pepperfry.R.id.childFragmentContainer)
                instanceof com.app.pepperfry.clip.fragment.ClipFragment);
        // The listing is pushed on the home tab's child back stack, giving exactly one entry.
        assertEquals(1, tab.getBackStackEntryCount());
    }

    /** A first launch reads the install referrer from the device's store once and keeps it; later starts don't ask again. */
    @Test
    public void firstLaunchStoresTheInstallReferrer() throws Exception {
        PrefUtil.putBoolean("old_user", true);
        // A one-element array lets the anonymous stub below count calls, since a captured local
        // must be effectively final.
        int[] asked = {0};
        storeWithReferrer("utm_source=friends&utm_medium=share", asked);
        TestSupport.startApp();
        TestSupport.await("referrer stored", () -> "utm_source=friends&utm_medium=share".equals(PrefUtil.getString("pfryInstallReferrer")));
        assertEquals("utm_source=friends&utm_medium=share", com.app.pepperfry.application.PfApplication.getInstance().referrer);

        // A second launch in the same process; asked staying at 1 proves the stored referrer is
        // reused.
        TestSupport.startApp();
        TestSupport.idle(500);
        assertEquals(1, asked[0]);
    }

    /** The device's store (the Play Store app and its referrer service, as the referrer library binds to it), knowing the install's referrer. */
    private static void storeWithReferrer(String referrer, int[] asked) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new android.content.pm.ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // The store package must look installed before its referrer service can be found.
        shadowOf(app.getPackageManager()).installPackage(store);
        android.content.ComponentName service = new android.content.ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to that component now hands back this in-process stub instead of a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                new com.google.android.finsky.externalreferrer.IGetInstallReferrerService.Stub() {
                    // Each request counts one ask and answers with a bundle holding the referrer
                    // under "install_referrer".
                    @Override public android.os.Bundle c(android.os.Bundle request) {
                        asked[0]++;
                        android.os.Bundle details = new android.os.Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    /** An app link opens its product once home is shown; a link opened while the app runs does too. */
    @Test
    public void appLinkOpensItsScreen() {
        PrefUtil.putBoolean("old_user", true);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop.example/sf1002.html?tag=vip"));
        // The controller is kept so newIntent can deliver later links to the already running
        // activity.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity activity = controller.get();
        TestSupport.await("product page", () -> productShown(activity, "Nova Two Seater Sofa"));

        // The second product opens above the first, so the back press below returns to the sofa.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop.example/bd2001.html?tag=vip")));
        TestSupport.await("second product page", () -> productShown(activity, "Queen Bed with Storage"));
        TestSupport.back(activity.getWindow().getDecorView());
        TestSupport.await("first product again", () -> productShown(activity, "Nova Two Seater Sofa"));

        // a link the shop's lookup places in the browser: the toast says so as the browser opens it
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Drains the started-activity queue so the peek below can only see the browser hand-off.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens started so far
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop.example/careers")));
        TestSupport.await("browser", () -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the browser intent, leaving the queue empty for the next
        // peek.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://www.shop.example/careers"));
        assertEquals("Opening this page in your browser", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // a link the lookup places in the app leaves no toast for a later hand-off
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop.example/bd2001.html")));
        TestSupport.await("looked-up product page", () -> productShown(activity, "Queen Bed with Storage"));
        // The toast count staying at 1 shows that the in-app product link left no pending toast
        // for this hand-off.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop.example/careers?tag=continue_in_browser")));
        TestSupport.await("browser again", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    private static boolean productShown(MainActivity activity, String name) {
        com.app.pepperfry.vip.fragment.VipProductFragment vip = TestSupport.screen(activity, com.app.pepperfry.vip.fragment.VipProductFragment.class);
        // A missing or paused product screen counts as not shown, so await keeps polling.
        android.widget.TextView shown = vip == null || !vip.isResumed() ? null : vip.binding.layoutProductInfo.tvProductNameBrand;
        // The name must be laid out, visible, and followed by a comma, e.g. "Nova Two Seater
        // Sofa," for the first link.
        return shown != null && shown.isShown() && shown.getWidth() > 0 && (name + ",").equals(shown.getText().toString());
    }

    private static boolean onboardingStarted(MainActivity activity) {
        // Each call consumes the intents started so far, so a later poll only sees newer starts; a
        // failed poll returns false and await retries.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
