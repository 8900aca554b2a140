/*
 * A horizontal bar of tab views that switches the screen shown in a container. A tab's view id is
 * its index in tabs, and child i must carry id i, because clicks look up tabs by id and restyling
 * finds views by child position. A click restyles the bar, adds the tab's screen to the container
 * the first time it is opened, records history and analytics, then detaches the previous screen
 * and attaches the new one. Tapping the active tab again does not switch; it unwinds that tab's
 * inner stack instead.
 */
package com.app.pepperfry.home.bottom_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ch.qos.logback.core.joran.conditional.f;

import com.app.pepperfry.R;
import com.app.pepperfry.Styleable;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ScreenFactory;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.main.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Objects;

public class BottomNavigator extends LinearLayout implements View.OnClickListener {

    public final ArrayList<BottomNavigationItem> tabs = new ArrayList<>();
    /**
     * Resolved in field initializers, which run after the super constructor, so getResources works
     * here.
     */
    public final int iconColor = getResources().getColor(R.color.bottomNavIconColor);
    public final int indicatorColor = getResources().getColor(R.color.bottomNavIndicatorColor);
    /**
     * Must be set to a real container id before the first tab is opened, since new screens are
     * added to it.
     */
    public int containerId = -1;
    /**
     * -1 means no tab; previousIndex stays -1 until a second distinct tab is opened.
     */
    public int previousIndex = -1;
    public int currentIndex = -1;
    public int pendingIndex = -1;
    public NavigationHost host;
    public FragmentManager fragmentManager;

    /**
     * fragmentManager is only set when the context is an AppCompatActivity; otherwise every
     * fragment transaction below is skipped.
     */
    public BottomNavigator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BottomNavigator, 0, 0);


        if (context instanceof AppCompatActivity) {
            this.fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        }
        // Height is the bar plus its shadow; resource errors are sent to Crashlytics so the view
        // still builds.
        try {
            int navHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
            int shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_nav_shadow_height);
            setMinimumHeight(navHeight + shadowHeight);

            int color = androidx.core.content.ContextCompat.getColor(context, R.color.color_transparent);
            setBackgroundColor(color);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        typedArray.recycle();
    }

    /**
     * For example, a screen whose class is named Foo at index 2 gets the tag "Foo2", which is how
     * a screen already added is found again.
     */
    public final String fragmentTag(Fragment fragment, int index) {
        return fragment.getClass().getSimpleName() + index;
    }

    /**
     * Highlights the tab in currentTabView with indicatorColor and shows its indicator, then
     * returns early on the first selection; otherwise it resets the tab at previousIndex to
     * iconColor and hides its indicator.
     */
    public final void updateTabViews(View currentTabView) {
        BottomNavigationItem item = tabs.get(currentTabView.getId());
        TextView tvTitle = currentTabView.findViewById(R.id.tvTitle);
        ImageView ivIcon = currentTabView.findViewById(R.id.ivIcon);
        View indicator = currentTabView.findViewById(R.id.viewIndicator);

        tvTitle.setTextColor(indicatorColor);
        indicator.setBackgroundColor(indicatorColor);
        indicator.setVisibility(VISIBLE);
        Objects.requireNonNull(item);
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        ivIcon.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
        if (previousIndex == -1) {
            return;
        }
        View view = getChildAt(previousIndex);
        BottomNavigationItem item1 = tabs.get(view.getId());
        TextView tvTitle1 = view.findViewById(R.id.tvTitle);
        ImageView ivIcon1 = view.findViewById(R.id.ivIcon);
        View indicator1 = view.findViewById(R.id.viewIndicator);

        tvTitle1.setTextColor(iconColor);
        Objects.requireNonNull(item1);
        if (TextUtils.isEmpty(null)) {
            ivIcon1.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        } else {
            DrawableUtil.resetTint(ivIcon1);
        }
        indicator1.setVisibility(INVISIBLE);
    }

    /**
     * null before any tab has been opened.
     */
    public BottomNavigationItem getCurrentTab() {
        return currentIndex == -1 ? null : tabs.get(currentIndex);
    }


    /**
     * Entry point for taps and for setCurrentTab; the order matters, because indexes are updated
     * before restyling and the new screen is added before the detach and attach step.
     */
    @Override
    public void onClick(View view) {
        LmsTracker.INSTANCE.setFlushOnResume(true);
        BottomNavigationItem nextTab = tabs.get(view.getId());


        // Re-selecting the current tab pops its child back stack
        if (currentIndex == view.getId()) {
            // Needs host to be a MainActivity here, and this line sits outside the try.
            ScreenFactory currentFrag = ((MainActivity) host).bottomNavigationBar.getCurrentTab().fragment;


            // The screen is flagged as reselected before its stack is unwound.
            currentFrag.tabReselected = 1;
            try {
                FragmentManager fm = currentFrag.childManager;

                if (fm != null) {
                    Fragment currentChildFragment = fm.findFragmentById(R.id.childFragmentContainer);


                    // Pops the child stack back to before the entry named "1" only when the inner
                    // container shows something other than the tab's root screen class; errors
                    // here are swallowed.
                    if (currentChildFragment != null && !currentFrag.rootFragment.getClass().equals((currentChildFragment).getClass())) {
                        fm.popBackStack("1", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }

            } catch (Exception e) {

            }


            return;
        }

        // Saved before currentIndex changes so updateTabViews and the detach step can find the old
        // tab.
        previousIndex = currentIndex;
        currentIndex = view.getId();
        updateTabViews(view);
        FragmentManager fragmentManager = this.fragmentManager;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(fragmentTag(nextTab.fragment, view.getId())) : null;


        // First visit to this tab: its ScreenFactory is added under the index-based tag, so later
        // visits find it and skip the add.
        if (fragment == null) {
            fragment = tabs.get(view.getId()).fragment;
            final String tag = fragmentTag(fragment, view.getId());

            FragmentManager fm = this.fragmentManager;
            if (fm != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                // OP_ADD, placing the fragment in containerId under its tag.
                transaction.add(containerId, fragment, tag);
                transaction.commit();

            }

        }

        if (this.host != null) {
            NavigationHost host = this.host;
            int id = view.getId();
            MainActivity activity = (MainActivity) host;
            f.hideKeyboard(activity);
            BackStack<Integer> tabHistory = activity.tabHistory;
            // Only tab 0 is pushed to the history.
            if (tabHistory != null && id == 0) {
                tabHistory.push(id);
            }
            AnalyticsTracker.trackEvent("Click", "Nav bar", nextTab.label, "homepage");

        }
        // Saved as 0 on every tab switch.
        PreferenceUtils.saveInt("city_id", 0);


// handle animation
        if (previousIndex != -1) {
            FragmentManager fm = this.fragmentManager;

            if (fm != null) {
                try {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.detach(tabs.get(previousIndex).fragment);

                    ScreenFactory currentFragment = tabs.get(currentIndex).fragment;

                    transaction.attach(currentFragment);
                    transaction.setCustomAnimations(R.anim.screen_fade_in, R.anim.screen_fade_out,
                            R.anim.screen_fade_in, R.anim.screen_fade_out);
                    // At once, so a screen opened right after the switch lands in the attached tab.
                    transaction.commitNow();
                } catch (Exception ignored) {

                }
            }
        }
        // Once the home tab is attached again (a detached tab's stack can't be popped)
        if (currentIndex == 0)
            Navigator2.instance.popToFragment(HomeRdFragment.class);
    }

    public interface NavigationHost {
    }

    public int getCurrentTabIndex() {
        return this.currentIndex;
    }

    /**
     * Goes through the same path as a tap, so selecting the tab that is already current unwinds
     * its stack instead of switching.
     */
    public void setCurrentTab(int i) {
        this.onClick(this.getChildAt(i));
    }

    public interface OnTabSelectedListener {
    }
}
