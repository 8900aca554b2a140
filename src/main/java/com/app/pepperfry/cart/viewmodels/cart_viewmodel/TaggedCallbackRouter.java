/*
 * Gathers callbacks for RxJava consumers, activity results, map clicks, scroll changes, a
 * transport store cursor query and a Play services continuation into one class. Each instance
 * holds a target and a kind. accept and onActivityResult switch on kind to decide how the target
 * and the incoming value are cast and which body runs. onMapClick, then, apply and onScrollChange
 * ignore kind and always use one fixed target type. The accept bodies push response data into the
 * target's LiveData or pass errors to handleError. onActivityResult handles a location-related
 * result and a Google sign-in result.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.clip.models.BannerModel;
import com.app.pepperfry.clip.models.ClipBanner;
import com.app.pepperfry.clip.models.ContentModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.homeRd.vm.HomeViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModel;
import com.app.pepperfry.rating.models.RatingData2;
import com.app.pepperfry.user.account.ui.AccountFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.BaseLoginFragment;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SignInFragment;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.app.pepperfry.your_orders.models.AddedItemsModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ch.qos.logback.core.pattern.util.b;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Holds several callback bodies; kind selects the one that runs.
public final class TaggedCallbackRouter implements Consumer, ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMapClickListener, NestedScrollView.OnScrollChangeListener, com.google.android.datatransport.runtime.scheduling.persistence.q.a_2, SuccessContinuation {
    /**
     * Chooses the body in accept and onActivityResult and is fixed at construction. It must match
     * the target's runtime class, or the cast in that case fails.
     */
    public final int kind;
    /**
     * The object the callback acts on: a fragment, a view model, a LiveData or a library object,
     * depending on the method and kind.
     */
    public final java.lang.Object target;

    public TaggedCallbackRouter(java.lang.Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        // Each tap starts searchByLatLng on the fragment's StudioLocatorViewModel with the tapped
        // latitude and longitude.
        StudioLocatorFragment this$0 = (StudioLocatorFragment) this.target;
        int i = StudioLocatorFragment.zero;
        b.m(this$0, "this$0");
        ((StudioLocatorViewModel) this$0.getViewModel()).searchByLatLng(latLng.latitude, latLng.longitude);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.i.a_2 this$0 = (com.google.firebase.remoteconfig.internal.i.a_2) this.target;
        com.google.firebase.remoteconfig.internal.f it = (com.google.firebase.remoteconfig.internal.f) obj;
        int[] iArr = com.google.firebase.remoteconfig.internal.i.j;
        // Whatever value arrives, the continuation's result is an already completed Task that
        // wraps the target itself.
        return Tasks.forResult(this$0);
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.q.a_2
    public final Object apply(Object obj) {
        com.google.android.datatransport.runtime.scheduling.persistence.q store = (com.google.android.datatransport.runtime.scheduling.persistence.q) this.target;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.q.f;
        Objects.requireNonNull(store);
        // Reads each remaining cursor row as an int in column 0 and a string in column 1, and
        // passes both to store.f together with MAX_RETRIES_REACHED. The method returns null once
        // the cursor is exhausted.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.f(count, com.google.android.datatransport.runtime.firebase.transport.c.a_2.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the view and the new scroll positions go to a. The visibility decision there is
        // recomputed from the laid-out views, not from the scroll deltas.
        a(v, scrollX, scrollY);
    }

    /**
     * Decides whether the AccountFragment's bottom bar is shown. It keeps the intermediate values
     * in the fragment's visibleRect, actionsBottom and visibleBottom fields.
     */
    public final void a(NestedScrollView v, int scrollX, int scrollY) {
        AccountFragment this$0 = (AccountFragment) this.target;
        int i = AccountFragment.DEFAULT_STATE;
        b.m(this$0, "this$0");
        b.m(v, "$noName_0");
        LinearLayout linearLayout = (LinearLayout) this$0.findCachedViewById(ViewIds.llActions);
        // If llActions cannot be found, the bar's visibility is left unchanged.
        if (linearLayout != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) this$0.findCachedViewById(ViewIds.nsvMain);
            Rect rect = this$0.visibleRect;
            // getDrawingRect fills visibleRect in content coordinates, so its bottom is the scroll
            // offset plus the view height. For example, scrollY 800 and a view 1200 px tall give a
            // bottom of 2000.
            nestedScrollView.getDrawingRect(rect);
            // This is the row's lower edge in content coordinates: a row at y 600 with height 300
            // gives 900.
            this$0.actionsBottom = linearLayout.getY() + linearLayout.getHeight();
            Rect rect2 = this$0.visibleRect;
            int i2 = rect2.bottom;
            // The visible bottom is saved before the next call, because getLocalVisibleRect reuses
            // visibleRect and overwrites it with the row's own visible part.
            this$0.visibleBottom = i2;
            // Bottom bar is shown only once the actions row has been scrolled past
            if (linearLayout.getLocalVisibleRect(rect2)) {
                ViewExtensionsKt.hide((LinearLayout) this$0.findCachedViewById(ViewIds.bottomLayout));
            } else if (i2 > this$0.actionsBottom) {
                ViewExtensionsKt.show2((LinearLayout) this$0.findCachedViewById(ViewIds.bottomLayout));
            } else {
                ViewExtensionsKt.hide((LinearLayout) this$0.findCachedViewById(ViewIds.bottomLayout));
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CartViewModel this$0 = (CartViewModel) this.target;
                CartResponse it = (CartResponse) obj;
                b.m(this$0, "this$0");
                this$0.partialCartData.postValue(it);
                // The response is posted to partialCartData first. 200 ms later, a
                // CartRemovalRunnable built from the view model runs on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new CartRemovalRunnable(this$0, 0), 200L);
                androidx.lifecycle.MutableLiveData<String> sVar = this$0.toastMessage;
                StringBuilder sb = new StringBuilder();
                ArrayList<String> itemIds = it.getItemIds();
                // With 3 ids the toast reads "3 " followed by the removed_from_cart text. A null
                // id list, or a null application context, puts the word null in the matching
                // place.
                sb.append(itemIds == null ? null : Integer.valueOf(itemIds.size()));
                sb.append(' ');
                Context applicationContext = PfApplication.instance.getApplicationContext();
                sb.append(applicationContext == null ? null : applicationContext.getString(R.string.removed_from_cart));
                sVar.postValue(sb.toString());
                return;
            case 2:
                CheckoutAddressViewModel this$03 = (CheckoutAddressViewModel) this.target;
                Throwable it2 = (Throwable) obj;
                b.m(this$03, "this$0");
                // Loading is hidden before the error reaches handleError, so the indicator ends
                // even if handleError throws.
                androidx.appcompat.widget.j.hideLoading(this$03.getLoadingSource());
                b.l(it2, "it");
                this$03.handleError(it2);
                return;
            case 3:
                ClipViewModel this$04 = (ClipViewModel) this.target;
                List list = (List) obj;
                List<String> list2 = ClipViewModel.allowedKeys;
                b.m(this$04, "this$0");
                if (list != null && !list.isEmpty()) {
                    // Only the first banner is read. A null or empty list is skipped.
                    BannerModel bannerModel = (BannerModel) list.get(0);
                    // Each of the banner, its content and its clip banner may be null, and any
                    // null ends the body without posting.
                    if (bannerModel != null) {
                        ContentModel content = bannerModel.getContent();
                        if (content != null) {
                            ClipBanner banner = content.getClipBanner();
                            if (banner != null) {
                                this$04.feedbackLiveData.postValue(banner);
                            }
                        }
                    }
                }
                return;
            case 4:
                GiftCardViewModel this$05 = (GiftCardViewModel) this.target;
                Throwable it3 = (Throwable) obj;
                b.m(this$05, "this$0");
                b.l(it3, "it");
                this$05.handleError(it3);
                return;
            case 5:
                HomeViewModel this$06 = (HomeViewModel) this.target;
                List homeItems = (List) obj;
                b.m(this$06, "this$0");
                // Loading is hidden even when the items are then dropped. homeItems is posted only
                // when isNotEmptyList accepts the list, so an empty result leaves the previous
                // value in place.
                androidx.appcompat.widget.j.hideLoading(this$06.getLoadingSource());
                if (!FormatExtensionsKt.isNotEmptyList(homeItems)) {
                    return;
                }
                this$06.homeItems.postValue(homeItems);
                return;
            case 6:
                // Here the target is the LiveData itself rather than a view model, and the rating
                // data, null included, is posted straight to it.
                androidx.lifecycle.MutableLiveData this_apply = (androidx.lifecycle.MutableLiveData) this.target;
                RatingData2 ratingData2 = (RatingData2) obj;
                b.m(this_apply, "$result");
                this_apply.postValue(ratingData2);
                return;
            case 10:
                EscalateViewModel this$08 = (EscalateViewModel) this.target;
                Throwable it4 = (Throwable) obj;
                b.m(this$08, "this$0");
                b.l(it4, "it");
                this$08.handleError(it4);
                return;
            default:
                OrderDetailsViewModel this$07 = (OrderDetailsViewModel) this.target;
                AddedItemsModel addedItemsModel = (AddedItemsModel) obj;
                b.m(this$07, "this$0");
                // FALSE goes to the loading source before addedItemsData receives the model, which
                // is posted even if null.
                this$07.getLoadingSource().postValue(Boolean.FALSE);
                this$07.addedItemsData.postValue(addedItemsModel);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                AddressFragment this$0 = (AddressFragment) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int i = AddressFragment.DEFAULT_STATE;
                b.m(this$0, "this$0");
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, hides progress and
                // shows a long toast, but only if the fragment still has a context.
                if (resultCode != -1) {
                    this$0.getAddressViewModel().hideProgress();
                    Context context = this$0.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.unable_to_get_location, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Progress is shown before requestLocation; with a null locationHelper, only
                    // the progress change happens.
                    this$0.getAddressViewModel().showProgress();
                    LocationHelper helper = this$0.locationHelper;
                    if (helper != null) {
                        helper.requestLocation();
                    }
                }
                return;
            default:
                BaseLoginFragment this$02 = (SignInFragment) this.target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int i2 = SignInFragment.DEFAULT_OPTION;
                b.m(this$02, "this$0");
                // Any result code other than RESULT_OK ends the body without touching sign-in
                // state.
                if (!(result.getResultCode() == android.app.Activity.RESULT_OK)) {
                    return;
                }
                Intent intent = result.getData();
                com.google.android.gms.common.logging.Logger logger = com.google.android.gms.auth.api.signin.internal.i.a;
                com.google.android.gms.auth.api.signin.b signInResult;
                // A missing intent or a missing account produces a failed result with Status.RESULT_INTERNAL_ERROR, or
                // with the intent's own status when one is present. A present account always uses
                // Status.RESULT_SUCCESS.
                if (intent == null) {
                    signInResult = new com.google.android.gms.auth.api.signin.b(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status signInStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        signInResult = new com.google.android.gms.auth.api.signin.b(null, signInStatus == null ? Status.RESULT_INTERNAL_ERROR : signInStatus);
                    } else {
                        signInResult = new com.google.android.gms.auth.api.signin.b(signInAccount, Status.RESULT_SUCCESS);
                    }
                }
                GoogleSignInAccount googleSignInAccount = signInResult.b;
                Status resultStatus = signInResult.a;
                // A successful status with an account gives a completed Task. Anything else gives
                // a failed Task whose exception is made from the status by toApiException. As a
                // result, getResult below either returns the account or throws.
                Task<GoogleSignInAccount> task = (!resultStatus.isSuccess() || googleSignInAccount == null) ? Tasks.forException(ch.qos.logback.classic.util.c.toApiException(resultStatus)) : Tasks.forResult(googleSignInAccount);
                try {
                    // getResult rethrows a failure as ApiException. That exception, and any other
                    // thrown in the try block, is caught below and only recorded with Crashlytics;
                    // nothing else happens on failure.
                    GoogleSignInAccount result2 = task.getResult(ApiException.class);
                    if (result2 != null) {
                        PfStore instance = PfStore.getInstance();
                        String str = result2.getEmail();
                        // A null email is stored as an empty string.
                        instance.googleEmail = str == null ? "" : str;
                        String str2 = result2.getIdToken();
                        // The login call is made only when the id token is present. The email is stored
                        // either way.
                        if (str2 != null) {
                            ((com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this$02.getBaseViewModel()).loginWithGoogle(str2);
                        }
                    }
                    return;
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                }
        }
    }
}
