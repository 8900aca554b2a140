/*
 * Packs many small callbacks into one class. Each instance keeps a target object and an int kind;
 * accept switches on kind to choose the type it casts the target and the incoming value to, and
 * which body runs. then and e ignore kind and always treat the target as one fixed type. Most
 * accept bodies either forward a Throwable to the target's handleError or post data built from the
 * received value into one of the target's LiveData fields. Any kind without its own case,
 * including values outside 0 to 11, runs the default body, which expects a
 * WriteToUsQueryViewModel.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.checkout.models.ItemStatusResponse;
import com.app.pepperfry.clp.vm.ClpViewModel;
import com.app.pepperfry.common.navigation.NavigationArgs;
import com.app.pepperfry.data.models.parse.AppUpdates;
import com.app.pepperfry.home.department.model.DepartmentItem;
import com.app.pepperfry.home.department.vm.DepartmentViewModel;
import com.app.pepperfry.homeRd.models.HomeDealBlockModel;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel2;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.wishlist.WishlistViewModel;
import com.app.pepperfry.wishlist.model.WishlistModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import ch.qos.logback.core.pattern.util.b;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.List;
import java.util.Objects;

// Holds several callback bodies; kind selects the one that runs.
public final class TaggedCallbackDispatcher implements Consumer, com.fueled.snippety.core.a_2.e, Continuation {
    /**
     * Chooses the accept body and is fixed for the life of the instance. A kind that does not fit
     * the target's class fails with a ClassCastException at the cast inside the chosen case.
     */
    public final int kind;
    /**
     * The object the callback acts on, held as Object and cast separately in each body.
     */
    public final java.lang.Object target;

    public TaggedCallbackDispatcher(java.lang.Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final java.lang.Object then(Task task) {
        // Passes the target and the finished task to a static helper on
        // SessionReportingCoordinator and returns that call's result. This path does not read
        // kind.
        return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
    }

    @Override // com.fueled.snippety.core.a_2.e
    public final void e() {
        // Always treats the target as an OrderStatusFragment2, whatever the kind. It builds the
        // need_help fragment with an empty Bundle and opens it through navigateTo.
        BaseFragment this$0 = (OrderStatusFragment2) this.target;
        int i = OrderStatusFragment2.DEFAULT_STATE;
        b.m(this$0, "this$0");
        Fragment fragment = NavigationArgs.getFragment("need_help", new Bundle());
        b.l(fragment, "getFragment(\n           \u2026                        )");
        this$0.navigateTo(fragment);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // z is read only by kind 5, where it records that the incoming list is null or empty.
        boolean z = false;
        switch (this.kind) {
            case 0:
                CartViewModel this$0 = (CartViewModel) this.target;
                Throwable it = (Throwable) obj;
                b.m(this$0, "this$0");
                b.l(it, "it");
                this$0.handleError(it);
                return;
            case 1:
                CheckoutAddressViewModel this$02 = (CheckoutAddressViewModel) this.target;
                CoAddressModel it2 = (CoAddressModel) obj;
                b.m(this$02, "this$0");
                // Loading is hidden before the null check, so it ends whether or not an address
                // arrives. Only a non-null address is posted to billingAddressLiveData.
                androidx.appcompat.widget.j.hideLoading(this$02.getLoadingSource());
                if (it2 != null) {
                    if (FormatExtensionsKt.isNotEmptyString(it2.getDebitBucketsAmount())) {
                        Objects.requireNonNull(PfStore.getInstance());
                    }
                    this$02.billingAddressLiveData.postValue(it2);
                    return;
                }
                return;
            case 2:
                CheckoutPaymentViewModel this$03 = (CheckoutPaymentViewModel) this.target;
                Throwable it3 = (Throwable) obj;
                b.m(this$03, "this$0");
                b.l(it3, "it");
                this$03.handleError(it3);
                return;
            case 4:
                com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel this$05 = (com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel) this.target;
                ItemStatusResponse itemStatusResponse = (ItemStatusResponse) obj;
                b.m(this$05, "this$0");
                androidx.appcompat.widget.j.hideLoading(this$05.getLoadingSource());
                // The response's contents are not inspected here: its arrival alone hides loading
                // and posts TRUE to loading2.
                this$05.loading2.postValue(Boolean.TRUE);
                return;
            case 5:
                ClpViewModel this$06 = (ClpViewModel) this.target;
                List it5 = (List) obj;
                b.m(this$06, "this$0");
                List<HomeSectionModel> existingList = this$06.sectionsData.getValue();
                // If sectionsData holds no list yet, the received items are dropped and nothing is
                // posted.
                if (existingList != null) {
                    if (it5 == null || it5.isEmpty()) {
                        z = true;
                    }
                    if (!z) {
                        // The block is inserted into the existing list in place, at the index
                        // given by getLastIndex.
                        existingList.add(kotlin.collections.CollectionsKt.getLastIndex(existingList), new HomeDealBlockModel(105, "Recently Viewed", 4, it5));
                        // The same list instance is posted back after the insert, so observers
                        // receive the modified list rather than a copy.
                        this$06.sectionsData.postValue(existingList);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                DepartmentViewModel this$07 = (DepartmentViewModel) this.target;
                DepartmentItem it6 = (DepartmentItem) obj;
                b.m(this$07, "this$0");
                androidx.lifecycle.MutableLiveData<DepartmentItem> sVar = this$07.catalogData;
                // When catalogData is null, nothing is posted. The field name is passed to b.w,
                // and then throw null runs, which raises a NullPointerException if b.w returns.
                if (sVar != null) {
                    sVar.postValue(it6);
                    androidx.appcompat.widget.j.hideLoading(this$07.getLoadingSource());
                    return;
                }
                b.w("catalogData");
                throw null;
            case 7:
                MainViewModel this$09 = (MainViewModel) this.target;
                StaticConfigModel config = (StaticConfigModel) obj;
                b.m(this$09, "this$0");
                // staticConfigData always receives a Pair of TRUE and the config, even when the
                // config is null.
                this$09.staticConfigData.postValue(new kotlin.Pair<>(Boolean.TRUE, config));
                // updateFlag stays null when the config or its AppUpdates is missing, and that
                // null still goes to the check below.
                String updateFlag = null;
                if (config != null) {
                    AppUpdates appUpdates = config.getAppUpdates();
                    if (appUpdates != null) {
                        updateFlag = appUpdates.getUpdateFlag();
                    }
                }
                // proceedWithoutUpdate is skipped only when b.f("1", updateFlag) is true; in that
                // case this body does nothing further.
                if (!b.f("1", updateFlag)) {
                    this$09.proceedWithoutUpdate();
                }
                return;
            case 8:
                PlaceSuggestFragment this$08 = (PlaceSuggestFragment) this.target;
                String query = (String) obj;
                int i = PlaceSuggestFragment.DEFAULT_INDEX;
                b.m(this$08, "this$0");
                PlaceSuggestViewModel2 searchViewModel = this$08.getSearchViewModel();
                b.l(query, "query");
                PlacesClient placesClient = this$08.placesClient;
                // placesClient must be set on the fragment before queries arrive. Otherwise its
                // name goes to b.w, followed by throw null.
                if (placesClient == null) {
                    b.w("placesClient");
                    throw null;
                }
                Objects.requireNonNull(searchViewModel);
                String tag = searchViewModel.tag;
                String log = b.u("autocompletePlace q: ", query);
                b.m(tag, "tag");
                b.m(log, "log");
                // Suggestions and errors reach the view model's results and error, not the caller.
                searchViewModel.fetchPredictions(query, placesClient);
                return;
            case 9:
                LoginViewModel this$04 = (LoginViewModel) this.target;
                Throwable it4 = (Throwable) obj;
                b.m(this$04, "this$0");
                b.l(it4, "it");
                this$04.handleError(it4);
                return;
            case 10:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel this$010 = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                Throwable it10 = (Throwable) obj;
                b.m(this$010, "this$0");
                b.l(it10, "it");
                // Unlike kind 9, which uses the other LoginViewModel, this body also posts the
                // throwable's message to errorMessage after handleError. Throwable.getMessage can
                // be null, and that null is posted as is.
                this$010.handleError(it10);
                this$010.errorMessage.postValue(it10.getMessage());
                return;
            case 11:
                WishlistViewModel this$011 = (WishlistViewModel) this.target;
                WishlistModel wishlistModel = (WishlistModel) obj;
                b.m(this$011, "this$0");
                // hideLoading is applied to both the lazy-loading source and the main loading
                // source before the model is posted. A null WishlistModel is posted without a
                // check.
                androidx.appcompat.widget.j.hideLoading(this$011.getLazyLoadingData());
                androidx.appcompat.widget.j.hideLoading(this$011.getLoadingSource());
                this$011.wishlistData.postValue(wishlistModel);
                // isFetching is cleared only after wishlistData has been set.
                this$011.isFetching = false;
                return;
            default:
                WriteToUsQueryViewModel this$012 = (WriteToUsQueryViewModel) this.target;
                QueryReasonScreenStateModel screenState = (QueryReasonScreenStateModel) obj;
                b.m(this$012, "this$0");
                // FALSE is posted to the loading source first, then the screen state, which is
                // passed through even if it is null.
                this$012.getLoadingSource().postValue(Boolean.FALSE);
                this$012.getScreenState().postValue(screenState);
                return;
        }
    }
}
