package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Minified name of androidx.appcompat.app.ActionBarDrawerToggle as its subclasses use it:
 * c/d = drawer opened/closed (the subclass does the toggle's work itself), e(position) = set the
 * arrow position, e = indicator enabled, f/g = open/close descriptions, a.b(res) = set the
 * toolbar's navigation description.
 */
public class c extends ActionBarDrawerToggle {
    public final Description a;
    public boolean e = true;
    public int f;
    public int g;

    public c(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, 0, 0);
        this.a = new Description(toolbar);
    }

    public void c(View drawerView) {}

    public void d(View drawerView) {}

    @Override public void onDrawerOpened(View drawerView) { c(drawerView); }

    @Override public void onDrawerClosed(View drawerView) { d(drawerView); }

    /** setPosition: 1 = open (mirrored arrow), 0 = closed. */
    public void e(float position) {
        if (position == 1f) getDrawerArrowDrawable().setVerticalMirror(true);
        else if (position == 0f) getDrawerArrowDrawable().setVerticalMirror(false);
        getDrawerArrowDrawable().setProgress(position);
    }

    public static final class Description {
        private final Toolbar toolbar;

        Description(Toolbar toolbar) { this.toolbar = toolbar; }

        public void b(int resId) {
            if (toolbar == null) return;
            if (resId == 0) toolbar.setNavigationContentDescription(null);
            else toolbar.setNavigationContentDescription(resId);
        }
    }
}
