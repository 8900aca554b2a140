/*
 * Gathers the click handling of many unrelated screens behind one View.OnClickListener. The int
 * type picks a branch, and receiver is cast to the object that branch acts on. Types 0 to 10 each
 * have a case, and every other value reaches the edit-account handler. Branches range from simple
 * back navigation to building network requests. The two request branches subscribe on an io
 * scheduler and register their observer in the view model's CompositeDisposable. A receiver of the
 * wrong class for its type fails with ClassCastException when the view is clicked.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.coupon.CouponCallbacks;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback;
import com.app.pepperfry.checkoutAddress.vm.ViewModelCallback;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.FontUtils;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.data.models.request.ReviewRequest;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;
import com.app.pepperfry.home.hamburger.viewholder.SubCategoryViewHolder;
import com.app.pepperfry.home.main.model.HomeBanner;
import com.app.pepperfry.home.main.model.SocialModel;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.PFBaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.ApiResponse;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.omnichannel.BookingUrls;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.ShowDetailsAction;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BfcContactModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BookFreeConsultationResponseModel;
import com.app.pepperfry.review.ReviewViewModel;
import com.app.pepperfry.review.fragment.WriteReviewFragment;
import com.app.pepperfry.studio.ui.BaseStudioFragment;
import com.app.pepperfry.tooltip.core.TooltipBuilder;
import com.app.pepperfry.user.account.adapter.MyAccountAdapter;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Objects;

/**
 * Shared click listener for several screens; {@code type} selects the handler
 * and {@code receiver} is the object it acts on.
 */
public final class CartFragmentClickListener implements View.OnClickListener {
    /**
     * Case selector. Each value pairs with the receiver class its branch casts to.
     */
    public final int type;
    /**
     * The single captured object. For type 5 it is the function to run with the clicked view.
     */
    public final Object receiver;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Holds the trimmed review text, used only by type 8.
        String str;
        switch (this.type) {
            case 0:
                CartFragment this$0 = (CartFragment) this.receiver;
                b.m(this$0, "this$0");
                // Resubmits the coupon already on the cart summary. A missing summary, coupon info
                // or code makes the click do nothing.
                CartMainModel cartSummary = this$0.cartSummary;
                if (cartSummary != null) {
                    CouponInfo couponInfo = cartSummary.getCouponInfo();
                    String code = couponInfo == null ? null : couponInfo.getCode();
                    if (code != null) {
                        // firstLoad is set before either submit call. buyNow chooses the buy-now
                        // coupon request over the normal cart request.
                        this$0.firstLoad = true;
                        if (!this$0.buyNow) {
                            this$0.getCartViewModel().submitCoupon(code);
                            return;
                        } else {
                            this$0.getCartViewModel().submitBuyNowCoupon(code);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                CouponFragment this$02 = (CouponFragment) this.receiver;
                CouponCallbacks couponCallbacks = CouponFragment.retainedCallback;
                b.m(this$02, "this$0");
                TenureListBinding couponBinding = this$02.binding;
                if (couponBinding == null) {
                    b.w("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) couponBinding.clTransparent.clTransparentView;
                b.l(constraintLayout, "binding.clTransparent.clTransparentView");
                // The transparent overlay's background is changed before navigateBack is called.
                ViewExtensionsKt.setBackgroundOrDefault(constraintLayout, 0, 1);
                this$02.navigateBack();
                return;
            case 2:
                CheckoutPaymentFragment this$03 = (CheckoutPaymentFragment) this.receiver;
                b.m(this$03, "this$0");
                ComponentActivity activity = this$03.getActivity();
                if (activity != null) {
                    // The back press goes through the activity only when one is attached, but
                    // prefs.enabled is cleared in either case.
                    activity.onBackPressed();
                }
                this$03.prefs.enabled = false;
                return;
            case 3:
                com.fueled.snippety.core.b toolTipText = (com.fueled.snippety.core.b) this.receiver;
                int i2 = OrderStatusFragment2.REQUEST_CODE;
                b.m(toolTipText, "$toolTipText");
                // When the returned text is null or empty, no tooltip is created; otherwise the
                // tooltip is anchored to the clicked view. A non-null text that is not a
                // SpannableStringBuilder would fail the cast.
                CharSequence build = toolTipText.c();
                b.l(v, "it");
                if (!(build == null || ((SpannableStringBuilder) build).length() == 0)) {
                    TooltipBuilder tooltipBuilder = new TooltipBuilder(v);
                    tooltipBuilder.text = build;
                    tooltipBuilder.setMaxWidth(-1);
                    tooltipBuilder.gravity = 8388611;
                    tooltipBuilder.padding = tooltipBuilder.context.getResources().getDimension(R.dimen.dp_4);
                    tooltipBuilder.cancelable = true;
                    tooltipBuilder.backgroundColor = -16777216;
                    tooltipBuilder.typeface = FontUtils.getTypeface(v.getContext(), 10);
                    tooltipBuilder.textSize = tooltipBuilder.context.getResources().getDimension(R.dimen.sp_10);
                    // measure() runs only after text, padding, typeface and text size are
                    // assigned. Margin, position and arrow position are set afterwards.
                    tooltipBuilder.measure();
                    tooltipBuilder.margin = tooltipBuilder.context.getResources().getDimension(R.dimen.dp_8);
                    tooltipBuilder.position = 80;
                    tooltipBuilder.shown = true;
                    tooltipBuilder.arrowPosition = 80;
                    tooltipBuilder.create().show();
                }
                return;
            case 4:
                SubCategoryViewHolder this$05 = (SubCategoryViewHolder) this.receiver;
                b.m(this$05, "this$0");
                // Both the bound item and the click listener must be set; if either is null, the
                // click is ignored. The position passed on is the item's own position field, not
                // the adapter position.
                HamburgerItemModel hamburgerItemModel = this$05.item;
                if (hamburgerItemModel == null) {
                    return;
                }
                SubCategoryViewHolder.ClickListener<HamburgerItemModel> clickListener = this$05.clickListener;
                if (clickListener == null) {
                    return;
                }
                int i3 = hamburgerItemModel.position;
                this$05.getBindingAdapterPosition();
                clickListener.onItemClick(hamburgerItemModel, i3);
                return;
            case 5:
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.receiver;
                b.m(tmp0, "$tmp0");
                // The wrapped function runs with the clicked view as its argument.
                tmp0.invoke(v);
                return;
            case 6:
                NpsFragment this$06 = (NpsFragment) this.receiver;
                int i5 = NpsFragment.REQUEST_CODE;
                b.m(this$06, "this$0");
                // The share platform and the tracking event are recorded before the config check.
                // They therefore happen even when there is no static config or social model, in
                // which case nothing opens.
                this$06.sharePlatform = "fb";
                this$06.eventTracker.track("share");
                StaticConfigModel staticConfig = this$06.configRepository.getStaticConfig();
                SocialModel socialModel;
                if (staticConfig == null) {
                    socialModel = null;
                } else {
                    socialModel = staticConfig.getSocialModel();
                }
                if (socialModel != null) {
                    Fragment fragment = new PFWebViewFragment();
                    Bundle bundle = new Bundle();
                    // Title and URL both come from the first banner. A null or empty banner list,
                    // or a null first banner, puts null in the bundle for that key.
                    List<HomeBanner> banners = socialModel.getBanners();
                    String title;
                    HomeBanner firstBanner;
                    if (banners != null && !banners.isEmpty() && (firstBanner = banners.get(0)) != null) {
                        title = firstBanner.getTitle();
                    } else {
                        title = null;
                    }
                    bundle.putString("webview_title", title);
                    String url = null;
                    List<HomeBanner> urlBanners = socialModel.getBanners();
                    if (urlBanners != null && !urlBanners.isEmpty()) {
                        HomeBanner urlBanner = urlBanners.get(0);
                        if (urlBanner != null) {
                            url = urlBanner.getUrl();
                        }
                    }
                    bundle.putString("LOAD_URL", url);
                    // PLAIN_URL is always true here, and the web view is opened through Navigator2
                    // with true as its second argument.
                    bundle.putBoolean("PLAIN_URL", true);
                    fragment.setArguments(bundle);
                    Navigator2.instance.openFragment(fragment, true);
                }
                return;
            case 7:
                BookFreeConsultationFragment this$08 = (BookFreeConsultationFragment) this.receiver;
                b.m(this$08, "this$0");
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(this$08.getActivity());
                MaterialSpinner spnCity = (MaterialSpinner) this$08.findCachedView(ViewIds.spnCity);
                b.l(spnCity, "spnCity");
                // City is checked on its own first. A blank or whitespace-only value, for example
                // "  ", marks tiCity with the select-a-city error.
                String city = ViewExtensionsKt.getTrimmedText(spnCity);
                Objects.requireNonNull(this$08.getConsultationViewModel());
                b.m(city, "city");
                boolean isValid = !kotlin.text.StringsKt.isBlank(city);
                if (!isValid) {
                    TextInputLayout tiCity = (TextInputLayout) this$08.findCachedView(ViewIds.tiCity);
                    b.l(tiCity, "tiCity");
                    ViewExtensionsKt.setErrorWithIcon(tiCity, this$08.getString(R.string.select_a_city));
                }
                // isFormValid() is evaluated before isValid, so it runs on every click even when
                // the city is already known to be blank. The request is sent only when both pass.
                if (this$08.isFormValid() && isValid) {
                    BookFreeConsultationViewModel viewModel = this$08.getConsultationViewModel();
                    PfEditText edtName = (PfEditText) this$08.findCachedView(ViewIds.edtName);
                    b.l(edtName, "edtName");
                    String name = ViewExtensionsKt.getTrimmedText(edtName);
                    PfEditText edtEmail = (PfEditText) this$08.findCachedView(ViewIds.edtEmail);
                    b.l(edtEmail, "edtEmail");
                    String email = ViewExtensionsKt.getTrimmedText(edtEmail);
                    PfEditText edtPhone = (PfEditText) this$08.findCachedView(ViewIds.edtPhone);
                    b.l(edtPhone, "edtPhone");
                    String phone = ViewExtensionsKt.getTrimmedText(edtPhone);
                    String callingPageUrl = BookingUrls.Tracker.INSTANCE.getCallingPageUrl();
                    Objects.requireNonNull(viewModel);
                    b.m(name, "name");
                    b.m(email, "email");
                    b.m(phone, "phone");
                    b.m(callingPageUrl, "callingPageUrl");
                    // The contact combines the trimmed name, email, phone and city with the view
                    // model's selectedPosition and the calling page URL from BookingUrls.Tracker.
                    BfcContactModel contact = new BfcContactModel(
                            name, email, phone, viewModel.selectedPosition, city, callingPageUrl);
                    androidx.lifecycle.MutableLiveData observable = new androidx.lifecycle.MutableLiveData<>();
                    // Loading is signalled before the request is built, and the repository call is
                    // subscribed on the io scheduler.
                    androidx.appcompat.widget.j.showLoading(viewModel.getLoadingState());
                    io.reactivex.Single<com.app.pepperfry.kbase.networking.RemoteResponse<BookFreeConsultationResponseModel>> submitRequest = viewModel.repo.bookFreeConsultation(contact)
                            .subscribeOn(viewModel.scheduler.io());
                    // ViewModelCallback takes the booking itself, the envelope's data.
                    io.reactivex.Single scheduledRequest = androidx.room.h.observeOnMain(viewModel.scheduler, submitRequest.map(response -> response.getData()));
                    // The observable given to ViewModelCallback is the same one the fragment
                    // observes below with ShowDetailsAction.
                    ViewModelCallback viewModelCallback = new ViewModelCallback(viewModel, observable, 2);
                    MultiTypeCallback multiTypeCallback = new MultiTypeCallback(viewModel, 4);
                    io.reactivex.internal.observers.ConsumerSingleObserver submitObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(viewModelCallback, multiTypeCallback);
                    scheduledRequest.subscribe(submitObserver);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    b.n(compositeDisposable, "compositeDisposable");
                    // Registering the observer in compositeDisposable ties the in-flight request
                    // to the view model's other subscriptions, so disposing that container cancels
                    // it too.
                    compositeDisposable.add(submitObserver);
                    this$08.observeResult(observable, new ShowDetailsAction(this$08));
                }
                return;
            case 8:
                WriteReviewFragment this$10 = (WriteReviewFragment) this.receiver;
                Boolean bool = WriteReviewFragment.fromMyOrder;
                b.m(this$10, "this$0");
                AppCompatEditText textInputEditText = (AppCompatEditText) this$10.findCachedView(ViewIds.etReview);
                // A missing review field gives null text. Otherwise surrounding whitespace is
                // trimmed, so "  Great sofa " becomes "Great sofa".
                Editable text = textInputEditText == null ? null : textInputEditText.getText();
                if (text == null) {
                    str = null;
                } else {
                    str = kotlin.text.StringsKt.trim(text.toString()).toString();
                }
                // The review is sent only when the text, orderId and itemId all pass
                // isNotEmptyString; otherwise the click does nothing.
                if (FormatExtensionsKt.isNotEmptyString(str) && FormatExtensionsKt.isNotEmptyString(this$10.orderId) && FormatExtensionsKt.isNotEmptyString(this$10.itemId)) {
                    ReviewRequest reviewRequest = new ReviewRequest();
                    reviewRequest.setOrderId(this$10.orderId);
                    reviewRequest.setItemId(this$10.itemId);
                    reviewRequest.setReview(str);
                    ReviewViewModel reviewViewModel = (ReviewViewModel) this$10.viewModelLazy.getValue();
                    Objects.requireNonNull(reviewViewModel);
                    // LOADING is posted to submitLiveData before the call is subscribed. The call
                    // runs on the io scheduler and delivers on the main scheduler.
                    reviewViewModel.submitLiveData.postValue(new Resource<>(ResponseStatus.LOADING, null, null, null));
                    io.reactivex.Single reviewCall = reviewViewModel.repository.submitReview(reviewRequest)
                            .subscribeOn(reviewViewModel.scheduler.io()).observeOn(reviewViewModel.scheduler.main());
                    androidx.room.d onSuccess = new androidx.room.d(reviewViewModel, 12);
                    ai.welraro.android.wrapper.sdk.a_2 onError = new ai.welraro.android.wrapper.sdk.a_2(reviewViewModel, 10);
                    io.reactivex.internal.observers.ConsumerSingleObserver reviewObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    reviewCall.subscribe(reviewObserver);
                    io.reactivex.disposables.CompositeDisposable reviewDisposables = reviewViewModel.compositeDisposable;
                    b.n(reviewDisposables, "compositeDisposable");
                    // The observer joins the view model's compositeDisposable, so disposing that
                    // container cancels a pending review submission.
                    reviewDisposables.add(reviewObserver);
                }
                return;
            case 9:
                BaseStudioFragment this$11 = (BaseStudioFragment) this.receiver;
                int i6 = BaseStudioFragment.REQUEST_CODE;
                // getActivity() is read twice, and the back press happens only while the fragment
                // is attached.
                if (this$11.getActivity() != null) {
                    this$11.getActivity().onBackPressed();
                    return;
                }
                return;
            case 10:
                MyAccountAdapter myAccountAdapter = (MyAccountAdapter) this.receiver;
                int i7 = MyAccountAdapter.FooterHolder.viewType;
                b.m(myAccountAdapter, "this$0");
                // Logout is delegated to the adapter's listener.
                myAccountAdapter.listener.logout();
                return;
            default:
                // Reached for type 11 and every other unmatched value; showImageOptions is called
                // with false.
                EditAccountFragment this$13 = (EditAccountFragment) this.receiver;
                int i8 = EditAccountFragment.REQUEST_CODE;
                b.m(this$13, "this$0");
                this$13.showImageOptions(false);
                return;
        }
    }

    /**
     * Arguments come in the order receiver, then type, and type is stored without any range check.
     */
    public CartFragmentClickListener(Object o, int i) {
        this.type = i;
        this.receiver = o;
    }
}
