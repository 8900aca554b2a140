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
            // and its one drawer menu, whose header is an earlier test's user (a new process fetches its own)
            com.app.pepperfry.home.hamburger.redesign.HamburgerServices.getApi().hamburgerLiveData.setValue(null);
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
     * A finger's tap on the view: its list is scrolled until the view is in its window, then a touch down and up is
     * sent to that window (the activity's, a dialog's or a bottom sheet's) at the view's centre. Fails, naming the
     * view that takes the touch, when another view (an overlay, a sibling drawn over it) gets it, and when the view
     * draws nothing or lies outside the window.
     */
    public static void tap(View view) {
        await("the loader over " + name(view) + " to go", () -> !loading(view.getRootView())); // as a finger waits for the spinner
        await(name(view) + " laid out in a window", () -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 20 && !(view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()
                && seen.height() == Math.min(view.getHeight(), view.getRootView().getHeight())); i++) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle(100); // smooth scrolls and the layouts they bring
        }
        if (!view.isAttachedToWindow()) throw new AssertionError(name(view) + " was replaced before the touch"); // a list redrawn
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + Math.min(view.getHeight(), root.getHeight() - at[1]) / 2f;
        if (!view.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y) || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(name(view) + " is not in its window (at " + x + "," + y + ", seen " + seen + ")");
        }
        Object windows = org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        java.util.List<View> roots = org.robolectric.util.ReflectionHelpers.getField(windows, "mViews");
        java.util.List<android.view.WindowManager.LayoutParams> params = org.robolectric.util.ReflectionHelpers.getField(windows, "mParams");
        for (int i = roots.indexOf(root) + 1; i > 0 && i < roots.size(); i++) { // a window over this one takes every touch
            int flags = params.get(i).flags;
            if (roots.get(i).isShown() && (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                throw new AssertionError("the window " + params.get(i).getTitle() + " lies over " + name(view));
            }
        }
        for (View p = view; p.getParent() instanceof View; ) { // a page still in its smooth scroll (a focused field brought into view) ends it before the finger lands
            p = (View) p.getParent();
            if (p instanceof androidx.core.widget.NestedScrollView && !((android.widget.OverScroller) org.robolectric.util.ReflectionHelpers.getField(p, "mScroller")).isFinished()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
        }
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        if (!root.dispatchTouchEvent(down)) throw new AssertionError("nothing takes a touch on " + name(view));
        View taker = root;
        for (Object target; taker instanceof android.view.ViewGroup
                && (target = org.robolectric.util.ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null; ) {
            taker = org.robolectric.util.ReflectionHelpers.getField(target, "child");
        }
        boolean ours = false;
        for (View v = view; v != null && !ours; v = v.getParent() instanceof View ? (View) v.getParent() : null) ours = v == taker;
        Object listeners = org.robolectric.util.ReflectionHelpers.getField(taker, "mListenerInfo");
        // the view, or a parent that acts on a tap; a parent that takes it otherwise (a scroll still running) loses it
        if (!ours || taker != view && !taker.isClickable() && !taker.isLongClickable()
                && (listeners == null || org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") == null)) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
            throw new AssertionError(name(taker) + " takes the touch meant for " + name(view));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** The back key pressed and let go, sent to the window that holds the view (an activity's, a dialog's), as a device sends it. */
    public static void back(View inWindow) {
        View root = inWindow.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new android.view.KeyEvent(t, t + 50, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
        idle(0);
    }

    /** Types as a user does: a tap on the field gives it focus (a locked field takes none), then the keyboard's keys ("\n" is its enter: a search box's search). */
    public static void keys(View field, String text) {
        tap(field);
        await(name(field) + " focused", field::hasFocus);
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.getRootView().dispatchKeyEvent(key);
        }
        idle(0);
    }

    /** Deletes the field's words key by key (from their end), then types the text as {@link #keys} does. */
    public static void retype(View field, String text) {
        tap(field);
        await(name(field) + " focused", field::hasFocus);
        press(field.getRootView(), android.view.KeyEvent.KEYCODE_MOVE_END);
        for (int i = ((android.widget.TextView) field).length(); i > 0; i--) press(field.getRootView(), android.view.KeyEvent.KEYCODE_DEL);
        keys(field, text);
    }

    /** A key pressed and let go, sent to the window whose root view this is. */
    public static void press(View root, int code) {
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
    }

    /** Taps the view that find gives, finding it again where its list drew it anew before the touch (a finger taps the new row). */
    public static void tapAnew(java.util.function.Supplier<View> find) {
        for (int tries = 0; ; tries++) {
            View view = find.get();
            try {
                tap(view);
                return;
            } catch (AssertionError replaced) {
                if (view.isAttachedToWindow() || tries == 2) throw replaced;
            }
        }
    }

    /** The app's loader (the grey layer with a spinner that PFBaseActivity lays over its content) is shown in that window. */
    public static boolean loading(View root) {
        android.view.ViewGroup content = root.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View layer = content.getChildAt(i);
            if (layer.isShown() && layer instanceof android.view.ViewGroup && ((android.view.ViewGroup) layer).getChildCount() == 1
                    && ((android.view.ViewGroup) layer).getChildAt(0) instanceof android.widget.ProgressBar) return true;
        }
        return false;
    }

    /** A view's id name and text, for messages. */
    public static String name(View view) {
        String id = view.getClass().getSimpleName();
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // no id of the app's: its class names it
        }
        return view instanceof android.widget.TextView ? id + " \"" + ((android.widget.TextView) view).getText() + "\"" : id;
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
