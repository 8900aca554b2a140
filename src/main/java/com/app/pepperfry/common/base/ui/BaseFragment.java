/*
 * Base fragment that inflates the subclass layout, binds views with ButterKnife, sets up the
 * toolbar and options menu, and reports screens to LmsTracker. onAttach records the host as an
 * AppCompatActivity and a NavigationHost, onCreateView inflates the layout and records the screen
 * visit, and onStart reports a landing with the action bar title. The menu callbacks show cart and
 * wishlist badges from PfStore counts and show the item ids that setupToolbar stored. getSessionId
 * creates an analytics session id on first use, and after that the id is saved and restored across
 * recreation. The MvpView toast, snackbar and progress methods forward to the host when it is a
 * PFBaseActivity.
 */
package com.app.pepperfry.common.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.chatbot.ChatbotClickAction;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.mvp.MvpView;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.NavigationHost;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.landingpage.OtherLandingPageAnalyticsSource;
import com.app.pepperfry.lms.models.screenvisit.OthersScreenVisitAnalyticsSource;
import com.app.pepperfry.search.fragment.SearchFragment2;
import com.app.pepperfry.util.PfStore;
import com.google.android.material.snackbar.Snackbar;

/**
 * Subclasses supply getLayoutResId; returning 0 skips inflation, ButterKnife binding and
 * screen-visit tracking and leaves contentView null.
 */
public abstract class BaseFragment extends Fragment implements MvpView {
    public static final int NO_ID = 0;

    /**
     * Set once getSessionId is called or a saved id is restored. Only then is lmsSessionId saved
     * to the instance state.
     */
    public boolean sessionIdRequested;
    /**
     * Set in onAttach only when the host implements NavigationHost; dismissLoader does nothing
     * while it is null.
     */
    public NavigationHost loadingDialog;
    /**
     * Menu item ids stored by setupToolbar; while null, onPrepareOptionsMenu leaves the whole
     * gp_menu group hidden.
     */
    public int[] optionsMenuItemIds;
    /**
     * True when PfApplication.instance.dataModel was non-null at onCreate.
     */
    public boolean hasSession;
    /**
     * Host captured in onAttach; toolbar setup and title updates do nothing while it is null, and
     * trackScreenName falls back to an empty title.
     */
    public AppCompatActivity appCompatActivity;
    /**
     * Null until getSessionId creates it or onActivityCreated restores it from the saved state.
     */
    public String lmsSessionId;
    public View contentView;
    private static final String SESSION_ID_KEY = "lms_session_id";

    public abstract int getLayoutResId();

    public BaseFragment() {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.single();
        lmsSessionId = null;
        sessionIdRequested = false;
    }

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // A saved id is restored and marked as requested, so it keeps being saved.
        if ((bundle != null) && (bundle.containsKey("lms_session_id"))) {
            lmsSessionId = bundle.getString(BaseFragment.SESSION_ID_KEY);
            sessionIdRequested = true;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity for this cast; a host that is not a NavigationHost
        // throws NoInternetException, which is caught below.
        try {
            appCompatActivity = (AppCompatActivity) context;
            if (context instanceof NavigationHost) {
                loadingDialog = (NavigationHost) appCompatActivity;
            }
            else {
                throw new NoInternetException("er103");
            }
        }
        catch (NoInternetException ex) {
            // Returning here skips setHasOptionsMenu, so a host without NavigationHost gets no
            // options menu from this fragment and loadingDialog stays null.
            return;
        }
        this.setHasOptionsMenu(true);
    }

    public void onCreate(final Bundle savedInstanceState) {
        // A retained instance keeps fields such as lmsSessionId across configuration changes while
        // the activity is recreated.
        this.setRetainInstance(true);
        super.onCreate(savedInstanceState);
        hasSession = (PfApplication.instance.dataModel != null);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // onAttach turns this flag on when the host is a NavigationHost.
        if (hasOptionsMenu()) {
            menuInflater.inflate(R.menu.menu_main, menu);
            MenuItem item;
            // The cart badge shows only for a cartCount above zero, and tapping its container
            // opens the cart through CartIconClickListener.
            if ((item = menu.findItem(R.id.cart)) != null) {
                View actionView = item.getActionView();
                ViewExtensionsKt.setVisibleIf(
                        actionView.findViewById(R.id.tvCartCount),
                        PfStore.getInstance().cartCount > 0);

                actionView.findViewById(R.id.iconCountContainer)
                        .setOnClickListener(CartIconClickListener.instance);
            }
            // A missing wishlist item or action view ends the method after the cart setup is
            // already done.
            if ((item = menu.findItem(R.id.wishlist))  == null) {
                return;
            }

            View actionView = item.getActionView();
            if (actionView == null) {
                return;
            }

            ViewExtensionsKt.setVisibleIf(
                    actionView.findViewById(R.id.tvWishlistCount),
                    PfStore.getInstance().wishlistCount > 0);
            actionView.findViewById(R.id.flWishlistCountContainer).setOnClickListener(
                    ChatbotClickAction.OPEN_WISHLIST
            );
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // With no dataModel, the fragment asks its child fragment manager to remove it; an
        // IllegalStateException from the commit is swallowed, and inflation continues either way.
        if (PfApplication.instance.dataModel == null) {
            try {
                final FragmentManager childFragmentManager = getChildFragmentManager();
                final androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
            catch (IllegalStateException ex) {
            }
        }

        final int layoutResId = getLayoutResId();
        if (layoutResId == 0) {
            return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        }

        contentView = layoutInflater.inflate(layoutResId, viewGroup, false);
        ButterKnife.bind(this, contentView);
        // A visit with null arguments is reported only when the host is a PFBaseActivity and no
        // screen_name preference is stored.
        if ((appCompatActivity != null) && (appCompatActivity instanceof PFBaseActivity)) {
            final PFBaseActivity pfBaseActivity = (PFBaseActivity) appCompatActivity;
            if (PreferenceUtils.getString("screen_name") == null) {
                pfBaseActivity.trackScreenVisit(null, null);
            }
        }
        // Runs on each inflation after binding, so a subclass override of setDefaultScreenVisit
        // replaces the default source.
        setDefaultScreenVisit();
        return contentView;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The home/up item triggers the activity's back press but still returns false, so the
            // item is reported as unhandled.
            case android.R.id.home: {
                getActivity().onBackPressed();
                return false;
            }
            case R.id.search: {
                SearchFragment2 searchFragment2 = new SearchFragment2();
                Navigator2.instance.replaceFragment(searchFragment2,  true);
                return true;
            }
            default: break;
        }
        return false;
    }

    public final void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The group is hidden on every prepare, and then the ids from setupToolbar are shown again
        // one by one.
        menu.setGroupVisible(R.id.gp_menu, false);
        if (optionsMenuItemIds == null) {
            return;
        }

        for (int i = 0; i < optionsMenuItemIds.length; ++i) {
            boolean b;
            if (menu.findItem(optionsMenuItemIds[i]) != null) {
                b = true;
            }
            else {
                b = false;
            }
            // Ids not found in the menu are skipped, and notification stays hidden even when
            // listed; for example {search, notification} shows only search.
            if ((b) && (optionsMenuItemIds[i] != R.id.notification)) {
                menu.findItem(optionsMenuItemIds[i]).setVisible(true);
            }

        }
    }

    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is written only after getSessionId or a restore has set the flag, so a fragment
        // that never asked for an id saves nothing.
        if (sessionIdRequested) {
            outState.putString(BaseFragment.SESSION_ID_KEY,
                    lmsSessionId);
        }
    }

    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment reports the landing again.
        trackScreenName();
    }

    public final void onStop() {
        super.onStop();
    }

    public final void showToast(final String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showToastRes(final int n) {
        showToast(getString(n));
    }

    @Override
    public void showSnackbar(String string) {
        // The snackbar is skipped when the fragment is detached or has no view or the message is
        // empty, and it is anchored on the activity's content view.
        if ((getActivity() != null) && (getView() != null) && (isAdded()) &&
                (StringUtils.isNotEmpty(string))) {

            Snackbar snackbar = Snackbar.make(getActivity()
                    .getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content),
                string,
                Snackbar.LENGTH_LONG);

            snackbar.setAction((CharSequence) null, null);
            snackbar.setActionTextColor(
                    ContextCompat.getColor(getActivity(),
                    R.color.colorPrimary_end));

            // The message and action views get the same TypefaceUtils typeface, and the bar gets
            // the snack_bar_color background.
            final View snackbarView = snackbar.getView();
            ((TextView)
                    snackbarView.findViewById(R.id.snackbar_text))
                    .setTypeface(TypefaceUtils.getTypeface(getContext(), 10));

            ((Button) snackbarView.findViewById(
                    R.id.snackbar_action)).setTypeface(TypefaceUtils.getTypeface(getContext(), 10));

            snackbarView.setBackgroundColor(
                    ContextCompat.getColor(getActivity(),
                    R.color.snack_bar_color));

            snackbar.show();
        }
    }

    @Override
    public final void showSnackbarRes(int n) {
        showSnackbar(getString(n));
    }

    @Override
    public void showProgress() {
        // The loader needs an attached fragment whose PFBaseActivity host is not finishing;
        // hideProgress checks only the host type.
        if ((getActivity() != null) && (isAdded())) {
            if ((getActivity() instanceof PFBaseActivity)) {
                if (!getActivity().isFinishing()) {
                    ((PFBaseActivity) getActivity()).showLoader();
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        if ((getActivity() != null) && (getActivity() instanceof PFBaseActivity)) {
            ((PFBaseActivity) getActivity()).hideLoader();
        }
    }

    public final String getSessionId() {
        // Each call marks the id for saving; the first call uses the current millisecond clock,
        // e.g. a clock value of 123456 gives "123456", and later calls return that same string.
        sessionIdRequested = true;
        if (lmsSessionId == null) {
            lmsSessionId = String.valueOf(System.currentTimeMillis());
        }
        return lmsSessionId;
    }

    public void trackScreenName() {
        // The landing uses the action bar title when the host, its action bar and the title all
        // exist; otherwise it reports an empty string.
        if ((appCompatActivity != null) && (appCompatActivity.getSupportActionBar() != null) &&
                (appCompatActivity.getSupportActionBar().getTitle() != null)) {

            LmsTracker.trackLanding(
                    new OtherLandingPageAnalyticsSource(
                            appCompatActivity.getSupportActionBar()
                    .getTitle()
                    .toString()),  false
            );

            return;
        }
        LmsTracker.trackLanding(
                new OtherLandingPageAnalyticsSource(""),
                false);
    }

    public void setDefaultScreenVisit() {
        // Default visit source for every fragment; subclasses override this to report their own
        // screen.
        LmsTracker.INSTANCE.setScreenVisitSource(OthersScreenVisitAnalyticsSource.INSTANCE);
    }

    public final void dismissLoader() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoader();
        }
    }

    public void navigateBack() {
        Navigator2.instance.popBackStack();
    }

    public final void enableHomeButton() {
        if (appCompatActivity == null) {
            return;
        }

        if (appCompatActivity.getSupportActionBar() == null) {
            return;
        }

        appCompatActivity.getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The PfRecyclerView's scroll listener is created once; removing it before adding keeps it
     * registered only once across repeated calls, and each call replaces recyclerViewListener.
     */
    public final void setRecyclerScrollListener(final PfRecyclerView pfRecyclerView, final PfRecyclerView.PfRecyclerViewListener listener) {
        if (pfRecyclerView.scrollListener == null) {
            pfRecyclerView.scrollListener = pfRecyclerView.new PfScrollListener();
        }

        pfRecyclerView.removeOnScrollListener(pfRecyclerView.scrollListener);
        pfRecyclerView.addOnScrollListener(pfRecyclerView.scrollListener);
        pfRecyclerView.recyclerViewListener = listener;
    }

    public final void setToolbarTitle( String str) {
        if (appCompatActivity == null) {
            return;
        }

        if (appCompatActivity.getSupportActionBar() == null) {
            return;
        }

        // Passing 0 to setHomeAsUpIndicator brings back the theme's default up indicator.
        appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(0);
        appCompatActivity.getSupportActionBar().setTitle(str);
    }

    public final void setupToolbar(final Toolbar toolbar, String string, final int[] optionsMenuItemIds) {
        // The ids are stored even when there is no host, so a later menu prepare still uses them.
        this.optionsMenuItemIds = optionsMenuItemIds;
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(null);
            appCompatActivity.setSupportActionBar(toolbar);

            appCompatActivity.getSupportActionBar()
                    .setHomeAsUpIndicator(0);

            if (string == null) {
                string = "";
            }

            appCompatActivity.getSupportActionBar().setTitle(string);
            // Invalidating the menu makes onPrepareOptionsMenu run again with the new ids.
            appCompatActivity.invalidateOptionsMenu();
            // ActionClickListener type 0 calls this fragment's navigateBack, so subclass overrides
            // of back handling apply to the toolbar icon.
            toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        }
    }

    public final void setupToolbarWithBack(final Toolbar toolbar) {
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(null);
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(0);
            appCompatActivity.getSupportActionBar().setTitle("");
            // Unlike setupToolbar, this leaves optionsMenuItemIds and the menu alone and pops the
            // navigator directly, bypassing any navigateBack override.
            toolbar.setNavigationOnClickListener(BackClickListener.instance);
        }
    }

    public final void setupToolbarWithTitleRes( final Toolbar toolbar, final int n, final int[] array) {
        setupToolbar(toolbar, getString(n), array);
    }

}
