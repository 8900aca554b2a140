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
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    @Test
    public void firstStartStoresTheConfigAndOpensOnboarding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("onboarding", () -> onboardingStarted(activity));
        assertTrue(new File(activity.getFilesDir(), "config_static.txt").exists());
        assertNotNull(activity.viewModel.getStaticConfig());
        assertTrue(PrefUtil.getBoolean("old_user"));
        // the device hash sent in every request's headers: 64 hex digits of SHA-256
        assertEquals(8, PrefUtil.getString("ts").length());
        assertTrue(PrefUtil.getString("hh").matches("[0-9a-f]{64}"));
        assertEquals(5, activity.bottomNavigationBar.getChildCount());
    }

    @Test
    public void returningUserGoesStraightToTheHomeTab() {
        PrefUtil.putBoolean("old_user", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);

        assertTrue(activity.bottomNavigationBar.getCurrentTab().fragment.rootFragment instanceof HomeRdFragment);
        assertEquals(View.VISIBLE, activity.container.getVisibility());
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
    }

    @Test
    public void unreachableBackendShowsTryAgainWhichLoadsOnceItAnswers() throws Exception {
        backend.server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("connection failed", () -> activity.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(com.app.pepperfry.R.string.connection_failed), activity.tvEmptyTitle.getText().toString());

        backend.server = shopbackend.ShopBackend.start();
        activity.tvEmptyButton.performClick();
        TestSupport.await("onboarding", () -> onboardingStarted(activity));
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
    }

    @Test
    public void linkWithoutTagIsResolvedByTheBackendAndOpensItsScreen() {
        PrefUtil.putBoolean("old_user", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await("home tab", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);

        com.app.pepperfry.common.navigation.Navigator2.instance.navigateTo(
                "https://www.shop.example/furniture-sofas.html", new android.os.Bundle(), null);
        androidx.fragment.app.FragmentManager tab = activity.bottomNavigationBar.getCurrentTab().fragment.childManager;
        TestSupport.await("listing", () -> tab.findFragmentById(com.app.pepperfry.R.id.childFragmentContainer)
                instanceof com.app.pepperfry.clip.fragment.ClipFragment);
        assertEquals(1, tab.getBackStackEntryCount());
    }

    private static boolean onboardingStarted(MainActivity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
