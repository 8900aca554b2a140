package com.app.pepperfry.main;

import java.util.List;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.common.base.ui.PFBaseActivity;
import com.app.pepperfry.common.util.BackPressHandler;
import com.app.pepperfry.R;
import com.app.pepperfry.checkoutAddress.fragment.ChangeObserver;
import com.app.pepperfry.checkoutAddress.fragment.SwitchingLiveDataObserver;
import com.app.pepperfry.cart.fragment.coupon.LiveDataObserver;
import com.app.pepperfry.common.base.ui.ScreenFactory;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.NavigationHost;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.bottom_bar.BackStack;
import com.app.pepperfry.home.bottom_bar.BottomNavigationItem;
import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.app.pepperfry.home.widgets.FloatingSearchButton;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.rating.fragment.RatingFragment;
import com.app.pepperfry.rating.models.RatingData2;
import com.app.pepperfry.rating.models.RatingPromptModel;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher and the one activity: holds the bottom-bar tabs, each with its own stack of
 * screens, and opens every screen the app navigates to.
 */
public class MainActivity extends PFBaseActivity implements NavigationHost, BottomNavigator.NavigationHost,
        BottomNavigator.OnTabSelectedListener, View.OnClickListener,
        com.app.pepperfry.home.contracts.ToolbarHost, com.app.pepperfry.home.contracts.BottomBarCallback {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;

    // Bound by MainActivity_ViewBinding.
    public BottomNavigator bottomNavigationBar;
    public DrawerLayout drawerlayout;
    public CoordinatorLayout coordiCoordinatorLayout;
    public CardView rateUsView;
    public ViewGroup swipeContainer;
    public ProgressWheel progressWheel;
    public FloatingSearchButton fabSearch;
    public FrameLayout flLoading;
    public ProgressBar pbLoading;
    public PfTextView tvEmptyTitle;
    public PfTextView tvEmptyMessage;
    public ImageView imvEmptyLogo;
    public PfTextView tvButton;
    public PfTextView tvEmptyButton;
    public LinearLayout llEmpty;
    public ViewGroup container;

    public Dialog updateDialog;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public com.google.android.play.core.tasks.Task appUpdateInfoTask;
    public UpdateInstallListener installStateListener;
    public final BackStack<Integer> tabHistory = new BackStack<>();
    /** The drawer's menu, put in the drawer when the home screen hands over its toolbar. */
    public com.app.pepperfry.home.hamburger.redesign.HamburgerFragment hamburgerFragment;
    /** The link the app was opened with (an app link, or AppsFlyer's deferred link), opened once home shows. */
    public android.net.Uri pendingLink;

    /** The app-wide MainViewModel, under the names the observers use. */
    public MainViewModel viewModel;
    public MainViewModel mVMMainActivity;
    public MainViewModel mainModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new MainActivity_ViewBinding(this, getWindow().getDecorView());
        viewModel = mVMMainActivity = mainModel = MainViewModelProvider.getViewModel();
        pendingLink = getIntent().getData();
        Navigator2.instance.host = this;
        // Until showHome, no earlier activity's bar is driven by the screens.
        com.app.pepperfry.home.bus.BottomBarController.instance.navigator = null;
        setUpBottomBar();
        // The search button opens search, as the toolbar's search does.
        fabSearch.setOnClickListener(v -> Navigator2.instance.replaceFragment(new com.app.pepperfry.search.fragment.SearchFragment2(), true));

        // Start-up config: force update, onboarding or home.
        viewModel.staticConfigData.observe(this, new SwitchingLiveDataObserver(this, 2));
        viewModel.errorLiveData.observe(this, new ChangeObserver(this, 3));
        viewModel.userStateEvent.observe(this, new LiveDataObserver(this, 4));
        // Links resolved by the backend's tag lookup (Navigator2 without ?tag=) open here.
        viewModel.navigationEvent.observe(this, new com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupObserver(this, 4));
        // The user info's rating version: new widget texts are fetched, stored and prompted for (openTab).
        viewModel.userInfoLiveData.observe(this, info -> new com.app.pepperfry.cart.fragment.coupon.CouponDataObserver(this, 3)
                .onChanged(info == null ? null : new kotlin.Pair<Object, Object>(((kotlin.Pair<?, ?>) info).getFirst(), ((kotlin.Pair<?, ?>) info).getSecond())));
        Completable.fromAction(new InitTask(this)).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        viewModel.loadUserInfo();
        // First launch: the install referrer is read once (ReferrerListener stores it and sets its flag).
        if (!getPreferences(0).getBoolean("pfryInstallReferrer", false)) {
            com.android.installreferrer.api.InstallReferrerClient referrerClient =
                    com.android.installreferrer.api.InstallReferrerClient.newBuilder(this).build();
            Schedulers.io().scheduleDirect(new com.app.pepperfry.cart.fragment.cart_fragments.DispatchRunnable(this, referrerClient, 1));
        }
        // In-app update: the store's update info; an available one starts the update flow (CallbackDispatcher).
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher(this, 0));
    }

    private void setUpBottomBar() {
        BottomNavigator bar = bottomNavigationBar;
        bar.host = this;
        bar.containerId = R.id.container;
        bar.tabs.addAll(Navigator2.instance.getBottomBarItems());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < bar.tabs.size(); i++) {
            BottomNavigationItem item = bar.tabs.get(i);
            View tab = inflater.inflate(R.layout.item_bottom_tab, bar, false);
            tab.setId(i);
            ((TextView) tab.findViewById(R.id.tvTitle)).setText(item.label);
            ((ImageView) tab.findViewById(R.id.ivIcon)).setImageResource(item.drawableRes);
            tab.setOnClickListener(bar);
            bar.addView(tab);
        }
    }

    /**
     * The framework starts the activity; ContainerCallback calls this again once the Tag Manager container is
     * stored, when the activity is already started (a second start would pause its resumed screens).
     */
    @Override
    public void onStart() {
        if (!getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            super.onStart();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pendingLink = intent.getData();
        if (com.app.pepperfry.home.bus.BottomBarController.instance.navigator == this) {
            openPendingLink();
        }
    }

    /** The link the app was opened with goes to its screen, as the app's own links do. */
    private void openPendingLink() {
        if (pendingLink != null) {
            Bundle args = new Bundle();
            args.putString("caller_screen_tag", "deeplink");
            String link = pendingLink.toString();
            pendingLink = null;
            Navigator2.instance.navigateTo(link, args, null);
        }
    }

    /** The home screen's toolbar: its hamburger opens the drawer, which holds the HamburgerFragment. */
    @Override
    public void attachToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        if (hamburgerFragment == null) {
            hamburgerFragment = new com.app.pepperfry.home.hamburger.redesign.HamburgerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.hamburger_container, hamburgerFragment, "hamburger").commit();
        }
        hamburgerFragment.setDrawerLayout(drawerlayout);
        if (hamburgerFragment.hamburgerNavigator != null) {
            drawerlayout.removeDrawerListener(hamburgerFragment.hamburgerNavigator);
        }
        hamburgerFragment.hamburgerNavigator = new com.app.pepperfry.home.hamburger.redesign.HamburgerDrawerToggle(drawerlayout, toolbar, hamburgerFragment, this);
        drawerlayout.addDrawerListener(hamburgerFragment.hamburgerNavigator);
        hamburgerFragment.hamburgerNavigator.syncState();
    }

    /** The toolbar's hamburger (BaseFragment's navigation click) opens the drawer. */
    @Override
    public void onBottomBarChanged() {
        drawerlayout.openDrawer(androidx.core.view.GravityCompat.START);
    }

    @Override
    protected void onDestroy() {
        if (Navigator2.instance.host == this) {
            Navigator2.instance.host = null;
        }
        if (com.app.pepperfry.home.bus.BottomBarController.instance.navigator == this) {
            com.app.pepperfry.home.bus.BottomBarController.instance.navigator = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111: back from onboarding.
        if (requestCode == 1111) {
            showHome();
        }
    }

    public void showHome() {
        // From here on screens show/hide the bar and select tabs through the controller, which drives this bar.
        com.app.pepperfry.home.bus.BottomBarController.instance.navigator = this;
        // the bar and its search button: the home tab's screen asked for them before the controller drove this bar
        com.app.pepperfry.home.bus.BottomBarController.instance.showBottomBar();
        dismissLoader();
        llEmpty.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        if (bottomNavigationBar.getCurrentTabIndex() != 0 && !bottomNavigationBar.tabs.isEmpty()) {
            bottomNavigationBar.setCurrentTab(0);
        }
        // after the home tab's screen is in place, so the link's screen opens over it in the tab
        handler.post(this::openPendingLink);
    }

    // Other names for going to the home tab.
    public void navigateHome() {
        popAll();
        selectTab("home");
    }

    public void navigateToHome() {
        navigateHome();
    }

    public void showHomeScreen() {
        navigateHome();
    }

    public void openTab(String tag, RatingPromptModel ratingPrompt) {
        // the rating answer lands after start-up: a user who has moved to another tab stays there
        if (bottomNavigationBar.getCurrentTab() == null) {
            selectTab(tag);
        }
        if (ratingPrompt != null) {
            handler.post(new ai.welraro.android.wrapper.sdk.TokenUpdateTask(this, tag, 1));
        }
    }

    // Other names for the back key.
    public void navigateBack() {
        onBackPressed();
    }

    public void goBack() {
        onBackPressed();
    }

    public void handleBackNavigation() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = currentManager();
        // A screen that handles the back key itself goes first.
        List<Fragment> shown = fm.getFragments();
        Fragment top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
        if (top instanceof BackPressHandler && ((BackPressHandler) top).onBackPressed()) {
            return;
        }
        if (fm != getSupportFragmentManager() && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (bottomNavigationBar.getCurrentTabIndex() > 0) {
            bottomNavigationBar.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /** The update dialog's buttons: each carries the url it opens (store page, learn more) as its tag. */
    @Override
    public void onClick(View v) {
        Object url = v.getTag();
        if (url instanceof String && !((String) url).isEmpty()) {
            com.app.pepperfry.common.util.ExternalLinkHelper.openLink(this, (String) url);
        }
    }

    /** After a server error: drops the error screen and loads the start-up config again. */
    public void retry() {
        popAll();
        viewModel.loadUserInfo();
    }

    /** The empty state's "try again". */
    public void onRetry() {
        llEmpty.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        viewModel.loadUserInfo();
    }

    public void clearContent() {
        dismissLoader();
        container.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoader() {
        flLoading.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
    }

    public void updateUserState() {
        invalidateOptionsMenu();
    }

    public void onUserLoggedIn() {
        invalidateOptionsMenu();
    }

    public void onUserLoggedOut() {
        invalidateOptionsMenu();
        navigateHome();
    }

    public void openLogin() {
        new AuthenticationBottomSheet().show(getSupportFragmentManager(), "authentication");
    }

    /** Shows the rating prompt once the stored rating data is loaded. */
    public void handleRatingData(RatingData2 data, String response) {
        if (data != null && !isFinishing()) {
            // the rate-us card; its tap opens the rating dialog
            rateUsView.setVisibility(View.VISIBLE);
            rateUsView.setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.FragmentActionClickListener(this, 5));
        }
    }

    public void showToast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ---- NavigationHost: screens open in the current tab's own stack ----

    private ScreenFactory currentTab() {
        BottomNavigationItem tab = bottomNavigationBar.getCurrentTab();
        return tab == null || tab.fragment.childManager == null ? null : tab.fragment;
    }

    private FragmentManager currentManager() {
        ScreenFactory tab = currentTab();
        return tab == null ? getSupportFragmentManager() : tab.childManager;
    }

    private int currentContainerId() {
        return currentTab() == null ? R.id.container : R.id.childFragmentContainer;
    }

    @Override
    public void popAll() {
        FragmentManager fm = currentManager();
        // No name, inclusive: every entry above the tab's root, as the stack stands when the pop runs (after
        // transactions queued before it), whatever the entries are named.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** One step back in the current tab's stack (queued after the transactions before it). */
    @Override
    public void popBackStack() {
        currentManager().popBackStack();
    }

    @Override
    public void popToFragment(Class<? extends Fragment> fragmentClass) {
        FragmentManager fm = currentManager();
        while (fm.getBackStackEntryCount() > 0
                && !fragmentClass.isInstance(fm.findFragmentById(currentContainerId()))) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        openFragment(fragment, tag);
    }

    @Override
    public void openFragment(Fragment fragment, String tag) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), tag);
        } else {
            replaceFragment(fragment, true);
        }
    }

    @Override
    public void selectTab(String tag) {
        for (int i = 0; i < bottomNavigationBar.tabs.size(); i++) {
            if (bottomNavigationBar.tabs.get(i).tag.equals(tag)) {
                if (bottomNavigationBar.getCurrentTabIndex() != i) {
                    bottomNavigationBar.setCurrentTab(i);
                } else {
                    popAll(); // a link to the tab shown lands on its root (Home for the shop's root)
                }
                return;
            }
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean backStack) {
        if (bottomNavigationBar.getCurrentTab() != null && currentTab() == null) {
            // the tab's view is not made yet (its stack comes with it): the screen opens there once it is
            new Handler(Looper.getMainLooper()).post(() -> replaceFragment(fragment, backStack));
            return;
        }
        FragmentManager fm = currentManager();
        androidx.fragment.app.FragmentTransaction transaction =
                fm.beginTransaction().replace(currentContainerId(), fragment);
        if (backStack) {
            transaction.addToBackStack(String.valueOf(fm.getBackStackEntryCount() + 1));
        }
        transaction.commit();
    }

    @Override
    public void addFragment(Fragment fragment) {
        FragmentManager fm = currentManager();
        fm.beginTransaction()
                .add(currentContainerId(), fragment)
                .addToBackStack(String.valueOf(fm.getBackStackEntryCount() + 1))
                .commit();
    }

    /** Keeps the Tag Manager container that InitTask loads. */
    public static class ContainerLoadedListener implements ContainerHolder.ContainerAvailableListener {
        public static Container container;

        public static void setContainer(Container loaded) {
            container = loaded;
        }

        @Override
        public void onContainerAvailable(ContainerHolder holder, String version) {
            setContainer(holder.getContainer());
        }
    }
}
