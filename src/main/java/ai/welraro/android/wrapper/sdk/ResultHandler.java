/*
 * Gathers many small callbacks for the app's view models and for the WelraroWebView activity into
 * one class, picking the body by the kind set at construction. onActivityResult handles a
 * microphone permission answer for the web view. accept handles RxJava values and errors, apply
 * maps RxJava values, and a hands two responses to ClpViewModel.combineResponses. accept and apply
 * each match specific kinds and send every other kind to a default body, so each kind must be
 * paired with the target type its body casts to. Several bodies publish results through postValue
 * on a view model's LiveData, which may be called from a background thread.
 */
package ai.welraro.android.wrapper.sdk;

import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.widget.j;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.checkoutAddress.model.CoAddressListModel;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.clp.vm.ClpViewModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModel;
import com.app.pepperfry.homeRd.models.HomeMainResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.payu.custombrowser.util.d;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * The three interfaces let one instance be passed where an activity result callback, an Rx
 * Consumer or an Rx Function is expected. Which method runs depends on where the instance is
 * passed, not on kind.
 */
public final class ResultHandler implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    // Object the selected callback body works on
    public final Object target;
    // Selects which callback body runs
    public final int kind;

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * a ignores kind and always treats the target as a ClpViewModel. obj must be the categories
     * data and obj2 the home response, in that order, or the casts fail.
     */
    public final Object a(Object obj, Object obj2) {
        ClpViewModel clpViewModel = (ClpViewModel) this.target;
        CategoriesData categoriesData = (CategoriesData) obj;
        HomeMainResponseModel homeMainResponseModel = (HomeMainResponseModel) obj2;
        b.m(clpViewModel, "this$0");
        b.m(categoriesData, "t1");
        b.m(homeMainResponseModel, "t2");
        return clpViewModel.combineResponses(categoriesData, homeMainResponseModel);
    }

    /**
     * This body ignores kind and always treats the target as a WelraroWebView. A null result fails
     * on unboxing.
     */
    public final void onActivityResult(Object result) {
        WelraroWebView welraroWebView = (WelraroWebView) this.target;
        Boolean bool2 = (Boolean) result;
        int i = WelraroWebView.REQUEST_CODE;
        b.m(welraroWebView, "this$0");
        // A granted permission grants exactly the resources the pending web request asked for.
        if (bool2.booleanValue()) {
            welraroWebView.getPermissionRequest().grant(welraroWebView.getPermissionRequest().getResources());
        } else if (Build.VERSION.SDK_INT < 23 || !welraroWebView.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
            welraroWebView.getPermissionRequest().deny();
        } else {
            // When a rationale should be shown, the user is asked to change the permission in
            // settings, and the pending request is neither granted nor denied here.
            Toast.makeText(welraroWebView, "Please grant Mic permission from the App Settings.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1, 3, 4, 6, 7, 8, 9 and 10 have their own bodies. Every other kind, including 0,
        // 2, 5 and anything above 10, goes to the OrderDetailsViewModel error body.
        switch (this.kind) {
            case 1:
                CartViewModel cartViewModel = (CartViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                b.m(cartViewModel, "this$0");
                b.l(th2, "it");
                cartViewModel.handleError(th2);
                return;
            case 3:
                CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) this.target;
                CheckoutDetails checkoutDetails = (CheckoutDetails) obj;
                b.m(checkoutPaymentViewModel, "this$0");
                // The success bodies post the received value themselves, while the error kinds
                // pass the Throwable to the view model's handleError.
                checkoutPaymentViewModel.checkoutData.postValue(checkoutDetails);
                j.hideLoading(checkoutPaymentViewModel.loader);
                return;
            case 4:
                OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                b.m(orderStatusViewModel, "this$0");
                b.l(th3, "it");
                orderStatusViewModel.handleError(th3);
                return;
            case 6:
                DeliveryIssueViewModel deliveryIssueViewModel = (DeliveryIssueViewModel) this.target;
                com.app.pepperfry.data.observables.PartialCartMainResponseModel cartResponse = (com.app.pepperfry.data.observables.PartialCartMainResponseModel) obj;
                b.m(deliveryIssueViewModel, "this$0");
                deliveryIssueViewModel.issueData.postValue(cartResponse);
                return;
            case 7:
                BookFreeConsultationDetailsViewModel bookFreeConsultationDetailsViewModel = (BookFreeConsultationDetailsViewModel) this.target;
                Throwable th4 = (Throwable) obj;
                b.m(bookFreeConsultationDetailsViewModel, "this$0");
                b.l(th4, "it");
                bookFreeConsultationDetailsViewModel.handleError(th4);
                return;
            case 8:
                OtpViewModel otpViewModel = (OtpViewModel) this.target;
                Throwable th5 = (Throwable) obj;
                b.m(otpViewModel, "this$0");
                b.l(th5, "it");
                otpViewModel.handleError(th5);
                return;
            case 9:
                TrackOrderStatusViewModel trackOrderStatusViewModel = (TrackOrderStatusViewModel) this.target;
                MilestoneResponse milestoneResponse = (MilestoneResponse) obj;
                b.m(trackOrderStatusViewModel, "this$0");
                j.hideLoading(trackOrderStatusViewModel.getLoader());
                trackOrderStatusViewModel.milestoneData.postValue(milestoneResponse);
                return;
            case 10:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(loginViewModel, "this$0");
                androidx.lifecycle.MutableLiveData<LoginResponse> sVar = loginViewModel.emailValidationLiveData;
                // The payload is cast to ValidateOtpResponseModelV2. A null payload posts null to
                // emailValidationLiveData without calling d.F, so observers must accept null.
                ValidateOtpResponseModelV2 validateOtpResponseModelV2 = (ValidateOtpResponseModelV2) remoteResponseV2.getData();
                sVar.postValue(validateOtpResponseModelV2 == null ? null : d.F(validateOtpResponseModelV2));
                j.hideLoading(loginViewModel.getLoader());
                return;
            default:
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                Throwable th6 = (Throwable) obj;
                b.m(orderDetailsViewModel, "this$0");
                b.l(th6, "it");
                orderDetailsViewModel.handleError(th6);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 2 filters an address list; every other kind maps a product-name response for
        // WriteToUsQueryViewModel.
        switch (this.kind) {
            case 2:
                String str = (String) this.target;
                CoAddressListModel coAddressListModel = (CoAddressListModel) obj;
                b.m(str, "$flow");
                b.m(coAddressListModel, "it");
                // When this check fails, the model is returned as received, with its list
                // unchanged.
                if (b.f(str, "0")) {
                    // Keeps the first address with status "1", then every address with status "0"
                    ArrayList<ShippingBillingAddress> arrayList = new ArrayList<>();
                    int size = coAddressListModel.getAddressList().size();
                    // Status matching is exact and case-sensitive, and a null status matches
                    // neither value. Example: statuses 0, 1, 2, 1, 0 keep the entries at indexes
                    // 1, 0 and 4, so the "2" and the later "1" are dropped.
                    for (int i = 0; i < size; i++) {
                        if (StringsKt.equals(coAddressListModel.getAddressList().get(i).getStatus(), "1", false)) {
                            arrayList.add(coAddressListModel.getAddressList().get(i));
                            break;
                        }
                    }
                    int size2 = coAddressListModel.getAddressList().size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        if (StringsKt.equals(coAddressListModel.getAddressList().get(i2).getStatus(), "0", false)) {
                            arrayList.add(coAddressListModel.getAddressList().get(i2));
                        }
                    }
                    // The filtered entries are written back into the model's own list, so the same
                    // model object is returned with fewer entries.
                    coAddressListModel.getAddressList().clear();
                    coAddressListModel.getAddressList().addAll(arrayList);
                    return coAddressListModel;
                }
                return coAddressListModel;
            default:
                WriteToUsQueryViewModel writeToUsQueryViewModel = (WriteToUsQueryViewModel) this.target;
                WtuProductNameModel wtuProductNameModel = (WtuProductNameModel) obj;
                b.m(writeToUsQueryViewModel, "this$0");
                b.m(wtuProductNameModel, "it");
                // loadingState receives the pair (info message, TRUE) on every call, even when the
                // product list is null.
                writeToUsQueryViewModel.loadingState.postValue(new kotlin.Pair<>(wtuProductNameModel.getInfoMsg(), Boolean.TRUE));
                // The product list is replaced, not appended to. A null product list leaves it
                // empty.
                writeToUsQueryViewModel.productList = new ArrayList<>();
                List<WtuProductModel> list = wtuProductNameModel.getList();
                if (list != null) {
                    writeToUsQueryViewModel.productList = list;
                }
                List<WtuProductModel> arrayList2 = writeToUsQueryViewModel.productList;
                // productList is a Collection, so collectionSizeOrDefault uses its size; the
                // fallback of 10 only applies to iterables of unknown size.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (WtuProductModel wtuProductModel : arrayList2) {
                    String name = wtuProductModel.getName();
                    // A null name becomes "", so the returned list has one entry per pending
                    // product, in the same order. Indexes therefore line up with productList.
                    if (name == null) {
                        name = "";
                    }
                    arrayList3.add(name);
                }
                return arrayList3;
        }
    }
}
