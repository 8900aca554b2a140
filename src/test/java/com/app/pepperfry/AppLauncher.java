package com.app.pepperfry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "starts" the app with Robolectric as the host, against the backend stand-in (stubs/shopbackend), saves a PNG of the activity window
 * and prints the view tree. Its name matches none of Surefire's default includes, so only
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch.activity=...] [-Dlaunch.png=...]
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String activityClass = System.getProperty("launch.activity", "com.app.pepperfry.main.MainActivity");
        File png = new File(System.getProperty("launch.png", "target/screenshots/" + activityClass + ".png"));

        // normal permissions are granted at install on a device; Robolectric grants none by itself
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        shopbackend.ShopBackend backend = shopbackend.ShopBackend.start();
        Class<? extends Activity> cls = Class.forName(activityClass).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // the app's network calls finish on their own threads: give them a few seconds; a first start opens
        // onboarding (an activity Robolectric only records), which is then left as the user would leave it
        for (long end = System.currentTimeMillis() + Long.getLong("launch.wait", 4000); System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (android.content.Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("OnBoardingActivity")) {
                    System.out.println("== onboarding shown, then closed");
                    shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
                }
            }
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IllegalStateException("Bitmap.compress failed");
            }
        }

        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getName() + " / "
                + activityClass + " on SDK " + Build.VERSION.SDK_INT + ", window "
                + root.getWidth() + "x" + root.getHeight() + " px");
        System.out.print(tree);
        System.out.println("== screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
