/*
 * One LiveData observer class serves several screens, with caseId choosing the reaction. The cases
 * handle a saved new address, the form error flag, the selected address result, app-level load
 * errors, the account page model, and a plain callback. The constructor binds each instance to a
 * single target and case. onChanged casts both the target and the emitted value to the types that
 * case expects, so a mismatched pair throws ClassCastException on the first emission. Cases 0 to 4
 * return after their own branch, and any other caseId runs the default.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.adpaters.coupon.CouponClickListener;
import com.app.pepperfry.checkoutAddress.AddressView;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.adapter.MyAccountAdapter;
import com.app.pepperfry.user.account.model.AccountItemModel;
import com.app.pepperfry.user.account.model.MyAccountModel;
import com.app.pepperfry.user.account.model.ReferFriendModel;
import com.app.pepperfry.user.account.ui.HeaderSpanSizeLookup;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.your_orders.your_order_rd.ui.PendingOrderCancelDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver implements Observer {
    /**
     * Values 0 through 4 select their own branch. Any other value falls through to the Function1
     * branch.
     */
    public final int caseId;
    /**
     * Holds the fragment, activity or function that the selected case casts it to.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (caseId) {
            case 0:
                // Case 0: a true value stores is_new_address_added as true in preferences and
                // leaves the screen through the activity's back handling. A false value does
                // nothing.
                AddressFragment addressFragment = (AddressFragment) target;
                Boolean it = (Boolean) obj;
                int requestCode = AddressFragment.REQUEST_CODE;
                b.m(addressFragment, "this$0");
                b.l(it, "it");
                if (it.booleanValue()) {
                    PreferenceUtils.putBoolean("is_new_address_added", true);
                    addressFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            case 1:
                // Case 1: the emitted Boolean shows or hides the form's error text. If the
                // fragment has no binding, the observer ends with a NullPointerException instead.
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) target;
                Boolean it2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding addressFormBinding = addNewAddressFragment.binding;
                if (addressFormBinding != null) {
                    PfTextView pfTextView = addressFormBinding.tvError;
                    b.l(it2, "it");
                    ViewExtensionsKt.setVisibleOrGone(pfTextView, it2);
                    return;
                }
                b.w("binding");
                throw null;
            case 2:
                // Case 2: the emitted CartMainModel itself is ignored. The static interaction
                // callback, when set, receives the view model's current dataObservableLiveData
                // value, and the fragment navigates back in either case.
                AddressSelectionFragment selectionFragment = (AddressSelectionFragment) target;
                CartMainModel cartMainModel = (CartMainModel) obj;
                b.m(selectionFragment, "this$0");
                AddressView addressView = AddressSelectionFragment.interaction;
                if (addressView != null) {
                    addressView.showAddressResult(selectionFragment.getViewModel().dataObservableLiveData.getValue());
                }
                selectionFragment.navigateBack();
                return;
            case 3:
                // Case 3: a null error is ignored. For an HttpErrorException, its message is shown
                // as a short toast, and any exception raised while showing it is recorded to
                // Crashlytics rather than rethrown. Every non-null error then clears the loader,
                // stops the home trace and swaps the content for the connection-failed empty
                // state.
                MainActivity activity = (MainActivity) target;
                Throwable error = (Throwable) obj;
                Handler handler = MainActivity.mainHandler;
                Objects.requireNonNull(activity);
                if (error == null) {
                    return;
                }
                if (error instanceof HttpErrorException) {
                    String message = error.getMessage();
                    try {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                activity.mainModel.loader.postValue(null);
                // homeTrace can be null, so the trace is stopped only when one exists.
                Trace trace = PfApplication.instance.homeTrace;
                if (trace != null) {
                    trace.stop();
                }
                activity.clearContent();
                activity.llEmpty.setVisibility(android.view.View.VISIBLE);
                activity.tvEmptyTitle.setText(R.string.connection_failed);
                activity.tvEmptyMessage.setText(R.string.could_not_connect);
                activity.imvEmptyLogo.setImageResource(R.drawable.ic_connection_error);
                activity.tvEmptyButton.setText(R.string.tryagain);
                // The retry button gets a new CouponClickListener each time this case runs, bound
                // to this activity with case 3.
                activity.tvEmptyButton.setOnClickListener(new CouponClickListener(activity, 3));
                return;
            case 4:
                // Case 4: a null model is ignored. Otherwise the page title is set only when
                // non-empty, the user's initial is sent to the hamburger, and a new
                // MyAccountAdapter is shown in a two-column grid.
                ProfileFragment profileFragment = (ProfileFragment) target;
                MyAccountModel myAccountModel = (MyAccountModel) obj;
                int noArg = ProfileFragment.NO_ARG;
                b.m(profileFragment, "this$0");
                if (myAccountModel != null) {
                    if (FormatExtensionsKt.isNotEmptyString(myAccountModel.getPageTitle())) {
                        ((PfTextView) profileFragment.findCachedView(ViewIds.titleTxt)).setText(myAccountModel.getPageTitle());
                    }
                    // A null session id keeps the cachedUserId already held by the fragment.
                    String sessionId = PreferenceUtils.getPrefs().getSessionId();
                    if (sessionId != null) {
                        profileFragment.cachedUserId = sessionId;
                    }
                    profileFragment.getLoginViewModel().updateHamburger(null, myAccountModel.getUserNameInitial());
                    MyAccountAdapter myAccountAdapter = new MyAccountAdapter(myAccountModel, profileFragment);
                    profileFragment.accountAdapter = myAccountAdapter;
                    // The grid has two spans per row. HeaderSpanSizeLookup, built over this
                    // fragment, gives each item's span count.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(profileFragment.requireContext(), 2);
                    gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(profileFragment));
                    ViewExtensionsKt.makeVisible((PfRecyclerView) profileFragment.findCachedView(ViewIds.rv_account));
                    ((PfRecyclerView) profileFragment.findCachedView(ViewIds.rv_account)).setLayoutManager(gridLayoutManager);
                    PfRecyclerView pfRecyclerView = (PfRecyclerView) profileFragment.findCachedView(ViewIds.rv_account);
                    // The adapter is read back from the field assigned just above before it is
                    // attached.
                    MyAccountAdapter myAccountAdapter2 = profileFragment.accountAdapter;
                    if (myAccountAdapter2 != null) {
                        pfRecyclerView.setAdapter(myAccountAdapter2);
                        LoginViewModel.sessionFlag = false;
                        AccountItemModel referFriendItem = null;
                        // Each account item's identifier is checked against refer_friend, and the
                        // loop stops at the first match. A null list or no match leaves
                        // accountData as it was.
                        Iterable<?> accountItems = myAccountModel.getAccountItems();
                        if (accountItems != null) {
                            for (Object item : accountItems) {
                                AccountItemModel accountItemModel = (AccountItemModel) item;
                                if (b.f(accountItemModel.getIdentifier(), "refer_friend")) {
                                    referFriendItem = accountItemModel;
                                    break;
                                }
                            }
                        }
                        if (referFriendItem != null) {
                            // The refer popup data joins the matched item's icon and label with
                            // the popup text, button text and button URL taken from the account
                            // model.
                            profileFragment.accountData = new ReferFriendModel(referFriendItem.getIconUrl(), referFriendItem.getLabel(), myAccountModel.getReferPopupText(), myAccountModel.getReferPopupButtonText(), myAccountModel.getReferPopupButtonUrl());
                        }
                        // A task bound to this fragment is posted to the main looper to run 200 ms
                        // later, after the list has been set up.
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.room.w(profileFragment, 2), 200L);
                        return;
                    }
                    b.w("adapter");
                    throw null;
                }
                return;
            default:
                // Default case: the target is a Function1 that receives every non-null value. Null
                // emissions are dropped without calling it.
                Function1 onChanged = (Function1) target;
                int defaultIndex = PendingOrderCancelDialog.defaultIndex;
                b.m(onChanged, "$onChanged");
                if (obj != null) {
                    onChanged.invoke(obj);
                    return;
                }
                return;
        }
    }

    /**
     * The target must suit the case. For example, caseId 3 needs a MainActivity and caseId 4 needs
     * a ProfileFragment.
     */
    public ChangeObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
