/*
 * Acts as a single callback object for four interfaces: ActivityResultCallback, RxJava Consumer
 * and Function, and a datatransport CriticalSection. It works on behalf of an owner object given
 * at construction. apply and accept switch on kind to choose the owner type and the work. apply
 * either turns a city list into names or colours order milestones. accept pushes a result or an
 * error into the owner's LiveData. execute and onActivityResult never read kind and always cast
 * the owner to one fixed type. Because every branch casts the owner, the kind and the owner passed
 * to the constructor must agree, or the call fails with a ClassCastException.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.j;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.cart.viewmodels.creditbreakup.CreditBreakupViewModel;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.emi.EmiPlanViewModel;
import com.app.pepperfry.giftcard.model.PreviewModel;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.needhelp.NeedHelpViewModel;
import com.app.pepperfry.needhelp.model.HelpResponse;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.CityItemModel;
import com.app.pepperfry.recentlyviewed.RecentlyViewedViewModel;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.search.models.search_page.SearchData;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.app.pepperfry.user.models.AccountStatusModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryDetailsResponse;
import com.app.pepperfry.your_orders.models.MilestoneDate;
import com.app.pepperfry.your_orders.models.MilestoneDetail;
import com.app.pepperfry.your_orders.models.MilestoneResponseModel;
import com.app.pepperfry.your_orders.models.MilestoneStatus;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiCallback implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    /**
     * One numbering is shared by apply and accept. Kind 10 has its own branch only in apply. Each
     * method sends kinds it does not list to its default branch.
     */
    public final int kind;
    public final Object owner;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                // Kind 10 keeps the full list on the view model and returns only the non-null
                // names. For example, [Pune, null-named item, Goa] returns [Pune, Goa].
                final BookFreeConsultationViewModel bookFreeConsultationViewModel = (BookFreeConsultationViewModel) this.owner;
                final List list = (List) obj;
                b.m(bookFreeConsultationViewModel, "this$0");
                b.m(list, "list");
                bookFreeConsultationViewModel.questions = list;
                ArrayList<String> arrayList = new ArrayList<>();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String name = ((CityItemModel) it.next()).getName();
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
                return arrayList;
            default:
                // Every kind other than 10 colours an order's milestone timeline in place.
                final OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.owner;
                RemoteResponse remoteResponse = (RemoteResponse) obj;
                b.m(orderDetailsViewModel, "this$0");
                b.m(remoteResponse, "it");
                MilestoneResponseModel milestoneResponseModel = (MilestoneResponseModel) remoteResponse.getData();
                // When the response has no data or no milestones, nothing is coloured and the
                // (possibly null) model is returned as is.
                List<MilestoneStatus> milestones = milestoneResponseModel == null ? null : milestoneResponseModel.getMilestones();
                if (milestones != null) {
                    int i = 0;
                    for (Object obj2 : milestones) {
                        int i2 = i + 1;
                        // Guards the running index against overflow. It can only trip after
                        // Integer.MAX_VALUE entries.
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        MilestoneStatus milestoneStatus = (MilestoneStatus) obj2;
                        // Each milestone starts with the default colour. The loop below raises it
                        // to the highlight colour if any of its details is completed.
                        milestoneStatus.statusColor = orderDetailsViewModel.getDefaultColor();
                        // The result of this call is not used.
                        kotlin.collections.CollectionsKt.getLastIndex(milestones);
                        Iterable<MilestoneDate> dates = milestoneStatus.getDates();
                        if (dates != null) {
                            for (MilestoneDate milestoneDate : dates) {
                                // Only the first milestone's dates get the special colour
                                if (i == 0) {
                                    // The colour is read through getValue() and unboxed from a
                                    // Number.
                                    milestoneDate.dateColor = ((Number) orderDetailsViewModel.firstDateColor.getValue()).intValue();
                                } else {
                                    milestoneDate.dateColor = orderDetailsViewModel.getDefaultColor();
                                }
                                Iterable<MilestoneDetail> details = milestoneDate.getDetails();
                                if (details != null) {
                                    for (MilestoneDetail milestoneDetail : details) {
                                        // Completed details highlight both their own text and
                                        // their parent milestone. One completed detail anywhere
                                        // under a milestone is enough to highlight that milestone.
                                        if (milestoneDetail.isCompleted()) {
                                            milestoneStatus.statusColor = orderDetailsViewModel.getHighlightColor();
                                            milestoneDetail.titleColor = orderDetailsViewModel.getHighlightColor();
                                            milestoneDetail.subtitleColor = orderDetailsViewModel.getHighlightColor();
                                        } else {
                                            milestoneDetail.titleColor = orderDetailsViewModel.getDefaultColor();
                                            milestoneDetail.subtitleColor = orderDetailsViewModel.getDefaultColor();
                                        }
                                    }
                                }
                            }
                        }
                        i = i2;
                    }
                }
                // Returns the same model object, now with its colour fields filled in.
                return milestoneResponseModel;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.k this$0 = (com.google.android.datatransport.runtime.scheduling.jobscheduling.k) this.owner;
        Iterator<com.google.android.datatransport.runtime.q> it = this$0.b.S().iterator();
        while (it.hasNext()) {
            this$0.c.a(it.next(), 1);
        }
        return null;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                CartViewModel this$0 = (CartViewModel) this.owner;
                CartMainModel it = (CartMainModel) obj;
                b.m(this$0, "this$0");
                // Posts the cart first, then schedules follow-up work on the main thread 500 ms
                // later.
                this$0.cartData.postValue(it);
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.room.y(this$0, 2), 500L);
                return;
            case 2:
                CreditBreakupViewModel this$02 = (CreditBreakupViewModel) this.owner;
                CreditBreakupResponse it2 = (CreditBreakupResponse) obj;
                b.m(this$02, "this$0");
                // In kinds 2, 7, 9, 11, 14 and 15, hideLoading is called with the owner's loading
                // source alongside posting the result. Kind 3 calls it before handling the error.
                j.hideLoading(this$02.getLoadingSource());
                this$02.creditBreakupLiveData.postValue(it2);
                return;
            case 3:
                CheckoutAddressViewModel this$03 = (CheckoutAddressViewModel) this.owner;
                Throwable it3 = (Throwable) obj;
                b.m(this$03, "this$0");
                j.hideLoading(this$03.getLoadingSource());
                b.l(it3, "it");
                this$03.handleError(it3);
                return;
            case 4:
                CheckoutPaymentViewModel this$04 = (CheckoutPaymentViewModel) this.owner;
                Throwable it4 = (Throwable) obj;
                b.m(this$04, "this$0");
                b.l(it4, "it");
                this$04.handleError(it4);
                androidx.lifecycle.MutableLiveData<Boolean> sVar = this$04.isLoading;
                String message = it4.getMessage();
                // Posts whether the error message contains "cart", matched case-sensitively. For
                // example, "cart expired" posts true and "Cart expired" posts false. A null
                // message posts null.
                sVar.postValue(message == null ? null : Boolean.valueOf(kotlin.text.StringsKt.contains(message, "cart", false)));
                return;
            case 5:
                ClipViewModel this$05 = (ClipViewModel) this.owner;
                Throwable it5 = (Throwable) obj;
                List<String> clipKeys = ClipViewModel.allowedKeys;
                b.m(this$05, "this$0");
                b.l(it5, "it");
                this$05.handleError(it5);
                return;
            case 6:
                EmiPlanViewModel this$06 = (EmiPlanViewModel) this.owner;
                Throwable it6 = (Throwable) obj;
                b.m(this$06, "this$0");
                b.l(it6, "it");
                this$06.handleError(it6);
                return;
            case 7:
                GiftCardViewModel this$07 = (GiftCardViewModel) this.owner;
                PreviewModel it7 = (PreviewModel) obj;
                b.m(this$07, "this$0");
                j.hideLoading(this$07.getLoadingSource());
                androidx.lifecycle.MutableLiveData<PreviewModel> sVar2 = this$07.previewModel;
                // If previewModel is null, this branch ends in a throw instead of posting.
                if (sVar2 != null) {
                    sVar2.postValue(it7);
                    return;
                } else {
                    b.w("previewModel");
                    throw null;
                }
            case 8:
                NeedHelpViewModel this$08 = (NeedHelpViewModel) this.owner;
                Throwable obj2 = (Throwable) obj;
                b.m(this$08, "this$0");
                androidx.lifecycle.MutableLiveData<Resource<HelpResponse>> sVar3 = this$08.formLiveData;
                ResponseStatus responseStatus = ResponseStatus.ERROR;
                // A null message is replaced by an empty string, so the error Resource always
                // carries a message.
                String message2 = obj2.getMessage() != null ? obj2.getMessage() : "";
                b.k(message2);
                sVar3.postValue(new Resource<>(responseStatus, null, message2, null));
                return;
            case 9:
                SubmitFeedbackViewModel this$09 = (SubmitFeedbackViewModel) this.owner;
                NpsFeedbackData it8 = (NpsFeedbackData) obj;
                b.m(this$09, "this$0");
                j.hideLoading(this$09.getLoadingSource());
                this$09.getSubmitFeedbackData().postValue(it8);
                return;
            case 11:
                RecentlyViewedViewModel this$010 = (RecentlyViewedViewModel) this.owner;
                RecentlyViewedResponse recentlyViewedResponse = (RecentlyViewedResponse) obj;
                b.m(this$010, "this$0");
                j.hideLoading(this$010.getLoadingSource());
                androidx.lifecycle.MutableLiveData<RecentlyViewedResponse> sVar4 = this$010.items;
                if (sVar4 != null) {
                    sVar4.postValue(recentlyViewedResponse);
                    return;
                } else {
                    // As in kind 7, a null items holder ends in a throw.
                    b.w("recentlyViewedData");
                    throw null;
                }
            case 12:
                SearchViewModel this$011 = (SearchViewModel) this.owner;
                Throwable it9 = (Throwable) obj;
                b.m(this$011, "this$0");
                b.l(it9, "it");
                this$011.handleError(it9);
                androidx.lifecycle.MutableLiveData<Resource<SearchData>> sVar5 = this$011.searchPageLiveData;
                ResponseStatus responseStatus2 = ResponseStatus.ERROR;
                // Kind 12 both runs the generic error handling and publishes an ERROR Resource for
                // the search page.
                String message3 = it9.getMessage() != null ? it9.getMessage() : "";
                b.k(message3);
                sVar5.postValue(new Resource<>(responseStatus2, null, message3, null));
                return;
            case 13:
                AccountStatusFragment this$012 = (AccountStatusFragment) this.owner;
                Throwable it10 = (Throwable) obj;
                b.m(this$012, "this$0");
                // Renders a failed status carrying the error's message, an empty string and
                // "link_sent".
                this$012.renderStatus(new AccountStatusModel(Boolean.FALSE, it10.getMessage(), "", "link_sent"));
                return;
            case 14:
                LoginViewModel this$013 = (LoginViewModel) this.owner;
                RemoteResponse it11 = (RemoteResponse) obj;
                b.m(this$013, "this$0");
                j.hideLoading(this$013.getLoadingSource());
                String obj3 = it11.getMessage();
                // A null message posts nothing, although hideLoading has already been called.
                if (obj3 != null) {
                    this$013.tokenLiveData.postValue(obj3);
                    return;
                }
                return;
            case 15:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel this$014 = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.owner;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(this$014, "this$0");
                androidx.lifecycle.MutableLiveData sVar6 = this$014.socialLoginLiveData;
                SocialSignInSignupResponseModelV2 socialSignInSignupResponseModelV2 = (SocialSignInSignupResponseModelV2) remoteResponseV2.getData();
                // The data is converted before posting, and missing data posts null. hideLoading
                // is called after the post.
                sVar6.postValue(socialSignInSignupResponseModelV2 != null ? com.facebook.drawee.backends.pipeline.b.H(socialSignInSignupResponseModelV2) : null);
                j.hideLoading(this$014.getLoadingSource());
                return;
            default:
                // Reached by any kind not listed above, such as 0 or 10.
                WriteToUsQueryViewModel this$015 = (WriteToUsQueryViewModel) this.owner;
                QueryDetailsResponse it12 = (QueryDetailsResponse) obj;
                b.m(this$015, "this$0");
                this$015.getLoadingSource().postValue(Boolean.FALSE);
                // Publishes the info message paired with true once loading is turned off.
                this$015.loadingState.postValue(new kotlin.Pair<>(it12.getInfoMsg(), Boolean.TRUE));
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        CartFragment this$0 = (CartFragment) this.owner;
        Map map = (Map) obj;
        b.m(this$0, "this$0");
        Object orDefault = map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE);
        b.l(orDefault, "result.getOrDefault(Mani\u2026ESS_FINE_LOCATION, false)");
        if (((Boolean) orDefault).booleanValue()) {
            // Schedules follow-up work on the main thread 500 ms later and starts a location
            // fetch. The fetch is skipped if the fragment has no helper.
            new Handler(Looper.getMainLooper()).postDelayed(new SuggestedEventsRunnable(this$0, 0), 500L);
            LocationHelper locationHelper = this$0.helper;
            if (locationHelper != null) {
                locationHelper.fetchLocation();
                return;
            }
            return;
        }
        Object orDefault2 = map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE);
        b.l(orDefault2, "result.getOrDefault(Mani\u2026S_COARSE_LOCATION, false)");
        if (((Boolean) orDefault2).booleanValue()) {
            // Same as the fine-location path, but with a different runnable.
            new Handler(Looper.getMainLooper()).postDelayed(new ViewResetRunnable(this$0, 0), 500L);
            LocationHelper locationHelper2 = this$0.helper;
            if (locationHelper2 != null) {
                locationHelper2.fetchLocation();
                return;
            }
            return;
        }
        // Neither permission was granted, so loading is turned off and an error asking the user to
        // change location settings is shown.
        this$0.getViewModel2().hideLoading();
        CartFragmentBinding cartFragmentBinding = this$0.binding;
        // The branch ends in a throw if the fragment's view binding is gone.
        if (cartFragmentBinding == null) {
            b.w("binding");
            throw null;
        }
        cartFragmentBinding.layoutCartLocationRedesign.tvPinCodeError.setText(this$0.getString(R.string.change_location_settings_error));
        CartFragmentBinding cartFragmentBinding2 = this$0.binding;
        if (cartFragmentBinding2 == null) {
            b.w("binding");
            throw null;
        }
        ViewExtensionsKt.show2(cartFragmentBinding2.layoutCartLocationRedesign.tvPinCodeError);
    }

    public MultiCallback(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
