package com.app.pepperfry;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
            // the app keeps its preferences for the life of the process; in one test JVM that spans tests
            com.app.pepperfry.common.util.PreferenceUtils.getInstance().edit().clear().commit();
            // and its one MainViewModel: the start-up results of an earlier test must not reach this one
            com.app.pepperfry.main.MainViewModel main = com.app.pepperfry.main.MainViewModelProvider.INSTANCE.getViewModel();
            main.staticConfigData.setValue(null);
            main.errorLiveData.setValue(null);
            server = shopbackend.ShopBackend.start();
        }

        @Override protected void after() {
            // calls still in flight end against the running backend, not as errors that reach the next test
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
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
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
