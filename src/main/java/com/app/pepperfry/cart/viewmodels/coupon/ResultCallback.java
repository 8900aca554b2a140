/*
 * Pairs one target with one kind so that a single callback type can serve several subscribers.
 * accept() posts a result or error into the view model or fragment that kind names. apply() walks
 * a SQLite cursor and passes each row to the store q held as target. For kind 4, accept() edits
 * the home section list in place, replacing, removing or inserting the dynamic block before
 * posting the list back.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import android.database.Cursor;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.emi.EmiPlanViewModel;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.homeRd.vm.HomeViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.needhelp.NeedHelpViewModel;
import com.app.pepperfry.needhelp.model.HelpResponse;
import com.app.pepperfry.search.RecentSearchesListener;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.search.models.search_page.SearchData;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.models.AccountStatusModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Only accept() reads kind. apply() ignores it and always casts target to the store q.
 */
public final class ResultCallback implements io.reactivex.functions.Consumer, q.a_2 {
    /**
     * Selects the branch in accept(). Each of 0 to 9 names a target type. Any other value goes to
     * the default branch, which treats result as an error for an OrderDetailsViewModel.
     */
    public final int kind;
    public final Object target;

    /**
     * Reads every remaining cursor row, column 0 as an int and column 1 as a string, and calls
     * store.f with them and MESSAGE_TOO_OLD once per row, in cursor order. The cursor is left at
     * its end, and the result is always null.
     */
    @Override
    public final Object apply(Object input) {
        q store = (q) target;
        Cursor cursor = (Cursor) input;
        com.google.android.datatransport.Encoding storeConstant = q.f;
        Objects.requireNonNull(store);
        while(cursor.moveToNext()) {
            int columnInt = cursor.getInt(0);
            String string = cursor.getString(1);
            store.f(columnInt, com.google.android.datatransport.runtime.firebase.transport.c.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;

    }

    @Override
    public final void accept(Object result) {
        // Each branch casts target and result to the types its kind expects; a mismatch throws
        // ClassCastException before anything is posted.
        switch (kind) {
            default: {
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(orderDetailsViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                orderDetailsViewModel.handleError(error);
                return;
            }
            case 9: {
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                loginViewModel.handleError(error);
                // The message is posted after handleError has run, and it is null for a Throwable
                // built without one.
                loginViewModel.errorMessage.postValue(error.getMessage());
                return;
            }
            case 8: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                loginViewModel.handleError(error);
                return;
            }
            case 7: {
                AccountStatusFragment fragment = (AccountStatusFragment) target;
                RemoteResponse response = (RemoteResponse) result;
                ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
                // The status is built from TRUE, the response message, an empty string and
                // "link_sent"; nothing else in the response is used.
                fragment.showAccountStatus(new AccountStatusModel(Boolean.TRUE, response.getMessage(), "", "link_sent"));
                return;
            }
            case 6: {
                SearchViewModel searchViewModel = (SearchViewModel) target;
                // The search page call hands on the whole response; the page is its data.
                SearchData searchData = (SearchData) ((RemoteResponse) result).getData();
                ch.qos.logback.core.pattern.util.b.m(searchViewModel, "this$0");
                kotlin.Unit handled;
                // A response without data posts an ERROR resource with "No Search Data". With
                // data, a SUCCESS resource is posted and preferenceListener is registered on the
                // shared preferences, once per successful response.
                if (searchData == null) {
                    handled = null;
                } else {
                    searchViewModel.searchPageLiveData.postValue(new Resource<>(ResponseStatus.SUCCESS, searchData, null, null));
                    RecentSearchesListener recentSearchesListener = searchViewModel.preferenceListener;
                    PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(recentSearchesListener);
                    handled = kotlin.Unit.INSTANCE;
                }
                if (handled == null) {
                    searchViewModel.searchPageLiveData.postValue(new Resource<>(ResponseStatus.ERROR, null, "No Search Data", null));
                }
                return;
            }
            case 5: {
                NeedHelpViewModel needHelpViewModel = (NeedHelpViewModel) target;
                HelpResponse helpResponse = (HelpResponse) result;
                ch.qos.logback.core.pattern.util.b.m(needHelpViewModel, "this$0");
                kotlin.Unit handled;
                // A null response posts an ERROR resource with "No Data" instead of SUCCESS.
                if (helpResponse == null) {
                    handled = null;
                } else {
                    needHelpViewModel.helpResource.postValue(new Resource<>(ResponseStatus.SUCCESS, helpResponse, null, null));
                    handled = kotlin.Unit.INSTANCE;
                }
                if (handled == null) {
                    needHelpViewModel.helpResource.postValue(new Resource<>(ResponseStatus.ERROR, null, "No Data", null));
                }
                return;
            }
            case 4: {
                HomeViewModel homeViewModel = (HomeViewModel) target;
                RemoteResponseV2 response = (RemoteResponseV2) result;
                ch.qos.logback.core.pattern.util.b.m(homeViewModel, "this$0");
                // Nothing is posted unless the response has data and homeItems already holds a
                // list. That same list is edited in place and then posted back.
                if (response.getData() != null) {
                    List sections = homeViewModel.homeItems.getValue();
                    if (sections != null) {
                        // the registration banner, kept only when exactly one is present
                        Iterator iterator = sections.iterator();
                        boolean bannerFound = false;
                        Object banner = null;
                        while (true) {
                            if (iterator.hasNext()) {
                                Object item = iterator.next();
                                HomeSectionModel section = (HomeSectionModel) item;
                                if (!(section instanceof HomeSectionItem
                                        && ch.qos.logback.core.pattern.util.b.f(((HomeSectionItem) section).getTitle(), "Registration Banner"))) {
                                    continue;
                                }
                                if (!bannerFound) {
                                    banner = item;
                                    bannerFound = true;
                                    continue;
                                }
                            } else if (bannerFound) {
                                break;
                            }
                            banner = null;
                            break;
                        }
                        // With no single banner, indexOf(null) gives -1 when the list holds no
                        // null entry, so a later insert lands at index 0.
                        int bannerIndex = sections.indexOf((HomeSectionModel) banner);
                        // the dynamic block, kept only when exactly one is present
                        Iterator blockIterator = sections.iterator();
                        boolean blockFound = false;
                        Object block = null;
                        while (true) {
                            if (blockIterator.hasNext()) {
                                Object item = blockIterator.next();
                                if (!((HomeSectionModel) item instanceof HomeDynamicBlockResponseModel)) {
                                    continue;
                                }
                                if (!blockFound) {
                                    block = item;
                                    blockFound = true;
                                    continue;
                                }
                            } else if (blockFound) {
                                break;
                            }
                            block = null;
                            break;
                        }
                        HomeSectionModel dynamicBlock = (HomeSectionModel) block;
                        Object replaced = null;
                        // A single existing block is replaced when the new block data is non-empty
                        // and removed when it is empty. Either way replaced ends up non-null,
                        // because remove returns the removed block, so no insert follows.
                        // getData() must be a HomeDynamicBlockResponseModel for the casts to hold.
                        if (dynamicBlock != null) {
                            int blockIndex = sections.indexOf(dynamicBlock);
                            if (FormatExtensionsKt.isNotEmptyList(((HomeDynamicBlockResponseModel) response.getData())
                                    .getBlockData())) {
                                sections.set(blockIndex, response.getData());
                                replaced = kotlin.Unit.INSTANCE;
                            } else {
                                replaced = sections.remove(blockIndex);
                            }
                        }
                        // Insertion happens only when there was no single block to replace. With
                        // [A, Banner, C] and non-empty block data, bannerIndex 1 puts the block at
                        // index 2, giving [A, Banner, block, C]. Empty block data adds nothing.
                        if (replaced == null
                                && FormatExtensionsKt.isNotEmptyList(((HomeDynamicBlockResponseModel) response.getData())
                                .getBlockData())) {
                            sections.add(bannerIndex + 1, response.getData());
                        }
                        homeViewModel.homeItems.postValue(sections);
                        return;
                    }
                }
                return;
            }
            case 3: {
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(giftCardViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                // Gift card errors only reach handleError; no loading state is touched here.
                giftCardViewModel.handleError(error);
                return;
            }
            case 2: {
                EmiPlanViewModel emiPlanViewModel = (EmiPlanViewModel) target;
                EmiBreakupData breakupData = (EmiBreakupData) result;
                ch.qos.logback.core.pattern.util.b.m(emiPlanViewModel, "this$0");
                MutableLiveData<EmiBreakupData> emiBreakupModel = emiPlanViewModel.emiBreakupModel;
                // If emiBreakupModel was never set, b.w receives the field name and throw null
                // raises a NullPointerException, so no breakup is posted.
                if (emiBreakupModel == null) {
                    ch.qos.logback.core.pattern.util.b.w("emiBreakupModel");
                    throw null;
                }
                emiBreakupModel.postValue(breakupData);
                return;
            }
            case 1: {
                CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) target;
                CheckoutDetails checkoutDetails = (CheckoutDetails) result;
                ch.qos.logback.core.pattern.util.b.m(checkoutPaymentViewModel, "this$0");
                // The loader state goes to j.hideLoading before the checkout details are posted.
                j.hideLoading(checkoutPaymentViewModel.getLoaderState());
                checkoutPaymentViewModel.checkoutDetails.postValue(checkoutDetails);
                return;
            }
            case 0: {
                CouponViewModel couponViewModel = (CouponViewModel) target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(couponViewModel, "this$0");
                // The message is posted to errorMessage before handleError is called; a Throwable
                // without a message posts null.
                couponViewModel.errorMessage.postValue(error.getMessage());
                couponViewModel.handleError(error);
                return;
            }
        }

    }


    /**
     * kind only matters to accept().
     */
    public ResultCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
