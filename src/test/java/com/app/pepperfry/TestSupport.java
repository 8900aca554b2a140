package com.app.pepperfry;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.app.pepperfry.main.MainActivity;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

/**
 * What the tests share: the backend stand-in (a fresh one per test, so each starts from the data file)
 * and a wait that runs the main looper while the app's network calls finish on their own threads.
 */
public final class TestSupport {
    private TestSupport() {}

    /** A JUnit rule: {@code @Rule public final TestSupport.Backend backend = new TestSupport.Backend();} */
    public static final class Backend extends ExternalResource {
        public shopbackend.ShopBackend server;

        @Override protected void before() throws Throwable {
            // normal permissions are granted at install on a device; Robolectric grants none by itself
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
            // the app keeps its preferences object for the life of the process; in one test JVM that spans tests,
            // and the cached one would still belong to the previous test's application (and its signed-in user)
            org.robolectric.util.ReflectionHelpers.setStaticField(com.app.pepperfry.common.util.PreferenceUtils.class, "prefs", null);
            com.app.pepperfry.common.util.PreferenceUtils.getInstance().edit().clear().commit();
            // the analytics client is a process-wide singleton whose start-up posts to the main looper, which
            // Robolectric drops when a test ends: each test starts with none, as each app process does
            org.robolectric.util.ReflectionHelpers.setStaticField(com.segment.analytics.Analytics.class, "singleton", null);
            ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getStaticField(com.segment.analytics.Analytics.class, "INSTANCES")).clear();
            // and its one MainViewModel: the start-up results of an earlier test must not reach this one
            com.app.pepperfry.main.MainViewModel main = com.app.pepperfry.main.MainViewModelProvider.INSTANCE.getViewModel();
            main.staticConfigData.setValue(null);
            main.errorLiveData.setValue(null);
            // and the snackbar queue: an earlier test's snackbar, whose timeout was dropped with its looper, would stay
            // current and hold this test's snackbars back
            org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(
                    TestSupport.class.getClassLoader(), "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
            // and the cart the app keeps in memory (a new process starts with none)
            com.app.pepperfry.util.PfStore.getInstance().clearCartItems();
            server = shopbackend.ShopBackend.start();
        }

        @Override protected void after() {
            // calls still in flight end against the running backend, not as errors that reach the next test
            idle(1000);
            server.stop();
            // the activities of this test stop observing the app's process-wide view models
            for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
                for (android.app.Activity activity : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                        .getInstance().getActivitiesInStage(stage)) {
                    if (activity instanceof androidx.lifecycle.LifecycleOwner
                            && ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle() instanceof androidx.lifecycle.LifecycleRegistry) {
                        ((androidx.lifecycle.LifecycleRegistry) ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle())
                                .setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
                    }
                }
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(20);
        }
    }

    /** Runs the main looper for that long while the app's threads work. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app and waits for its start-up to be handled (the config loaded, then the home tab shown, at once or,
     * behind a first start's onboarding, by the rating answer): a screen opened before that would be popped by the
     * home tab's selection.
     */
    public static MainActivity startApp() {
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        await("start-up config", () -> activity.llEmpty.getVisibility() == View.GONE && tabMade(activity)
                && screen(activity, com.app.pepperfry.homeRd.fragment.HomeRdFragment.class) != null);
        return activity;
    }

    /** A tab is selected and its view (with its screen stack) is made. */
    private static boolean tabMade(MainActivity activity) {
        return activity.bottomNavigationBar.getCurrentTab() != null
                && activity.bottomNavigationBar.getCurrentTab().fragment.childManager != null;
    }

    /** Opens a screen by its tag the way the app's links do. */
    public static void open(MainActivity activity, String tag, android.os.Bundle args) {
        // a screen opens in the current tab's stack once that tab's view is made (a tab switch may still be pending)
        await("a tab", () -> tabMade(activity));
        com.app.pepperfry.common.navigation.Navigator2.getInstance().openScreen(tag, args);
    }

    /** The screen of that type with a view, wherever it sits (the activity's container or a tab's child container). */
    public static <T extends Fragment> T screen(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
