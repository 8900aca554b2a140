/*
 * Routes clicks from eleven unrelated branches through one listener: the action index chosen at
 * construction picks a branch, and that branch casts target to the type it needs, so a mismatched
 * pair fails with ClassCastException on the first click rather than at construction. Most branches
 * hand the click straight to a method of the target or of a listener it holds. Two branches build
 * RxJava requests here and add their observers to the owning view model's CompositeDisposable. The
 * change-password branch checks three fields on the click itself, posts one state per field to the
 * login view model, and calls the repository only when every check passes.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import ch.qos.logback.core.joran.conditional.f;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher;
import com.app.pepperfry.cart.viewmodels.coupon.CouponViewModel;
import com.app.pepperfry.checkout.models.ItemStatusResponse;
import com.app.pepperfry.checkoutNew.fragment.B2bPaymentErrorFragment;
import com.app.pepperfry.checkoutNew.interaction.PaymentErrorCallback;
import com.app.pepperfry.checkoutNew.model.OrderPlaceRequest;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment;
import com.app.pepperfry.selection_pages.ui.SelectionPageFragment;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.login.LoginField;
import com.app.pepperfry.user.login.LoginFieldState;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login.vm.ProfileLoadConsumer;
import com.app.pepperfry.user.models.ChangePasswordRequest;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.your_orders.base.OrderActionPresenter;
import com.app.pepperfry.your_orders.base.OrderActionView;
import com.app.pepperfry.your_orders.base.RefundModeCallback;
import com.app.pepperfry.your_orders.ui.RefundModeSelectionFragment;

import java.util.Objects;

// Shared click listener; the action index selects which handler runs on the target.
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 pick a case; any other value falls to the
     * default branch, which expects a com.facebook.internal.WebDialog target.
     */
    public final int action;
    /**
     * Any object, but it must be the type that the chosen action's branch casts to (for example a
     * CouponFragment for action 1), or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong target or index only shows up when the view is clicked.
     */
    public MultiActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Overall validity of the change-password form; only case 8 can set it, and it stays false
        // for every other action.
        boolean z = false;
        switch (this.action) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                b.m(cartFragment, "this$0");
                cartFragment.requestLocation();
                return;
            case 1:
                CouponFragment couponFragment = (CouponFragment) this.target;
                b.m(couponFragment, "this$0");
                TenureListBinding tenureListBinding = couponFragment.binding;
                // With a binding present, an empty coupon field makes the click do nothing, with
                // no keyboard change and no coupon call. A null binding reaches b.w, and throw
                // null raises a NullPointerException if that call returns.
                if (tenureListBinding != null) {
                    if (FormatExtensionsKt.isNotEmptyString(String.valueOf(((PfEditText) tenureListBinding.footer.couponInput).getText()))) {
                        f.hideKeyboard(couponFragment.getActivity());
                        CouponViewModel couponViewModel = couponFragment.getCouponViewModel();
                        TenureListBinding tenureListBinding2 = couponFragment.binding;
                        if (tenureListBinding2 != null) {
                            couponViewModel.applyCoupon(String.valueOf(((PfEditText) tenureListBinding2.footer.couponInput).getText()), couponFragment.buyNow);
                            return;
                        } else {
                            b.w("binding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    b.w("binding");
                    throw null;
                }
            case 2:
                B2bPaymentErrorFragment b2bPaymentErrorFragment = (B2bPaymentErrorFragment) this.target;
                b.m(b2bPaymentErrorFragment, "this$0");
                // The shared PfStore is reset before the sheet is dismissed and before
                // onSecondaryAction runs, so the callback already sees the reset store; with no
                // callback the click only resets and dismisses.
                PfStore.getInstance().reset();
                b2bPaymentErrorFragment.dismiss();
                PaymentErrorCallback paymentErrorCallback = b2bPaymentErrorFragment.getCallback();
                if (paymentErrorCallback != null) {
                    paymentErrorCallback.onSecondaryAction();
                    return;
                }
                return;
            case 3:
                OrderStatusFragment2 orderStatusFragment2 = (OrderStatusFragment2) this.target;
                int i = OrderStatusFragment2.DEFAULT_INDEX;
                b.m(orderStatusFragment2, "this$0");
                OrderStatusViewModel orderStatusViewModel = orderStatusFragment2.getOrderStatusViewModel();
                Objects.requireNonNull(orderStatusViewModel);
                // The status request is always built from the fixed value "transaction"; nothing
                // from the fragment goes into it.
                OrderPlaceRequest orderPlaceRequest = new OrderPlaceRequest("transaction");
                // The loader LiveData is switched on before the request is built and subscribed.
                androidx.appcompat.widget.j.showLoading(orderStatusViewModel.getLoaderLiveData());
                // The request runs on the network scheduler, and its envelope is mapped to
                // RemoteResponse.getData before h.observeOnMain. Success goes to
                // TaggedCallbackDispatcher with tag 4 and errors to CouponErrorConsumer with tag
                // 2, both bound to this view model.
                io.reactivex.Single<RemoteResponse<ItemStatusResponse>> statusRequest = orderStatusViewModel.repository.getOrderStatus(orderPlaceRequest)
                        .subscribeOn(orderStatusViewModel.rxHelper.networkScheduler());
                io.reactivex.Single scheduledStatusRequest = androidx.room.h.observeOnMain(orderStatusViewModel.rxHelper, statusRequest.map(RemoteResponse::getData));
                TaggedCallbackDispatcher statusSuccessConsumer = new TaggedCallbackDispatcher(orderStatusViewModel, 4);
                com.app.pepperfry.cart.viewmodels.coupon.CouponErrorConsumer statusErrorConsumer = new com.app.pepperfry.cart.viewmodels.coupon.CouponErrorConsumer(orderStatusViewModel, 2);
                io.reactivex.internal.observers.ConsumerSingleObserver statusObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(statusSuccessConsumer, statusErrorConsumer);
                scheduledStatusRequest.subscribe(statusObserver);
                io.reactivex.disposables.CompositeDisposable statusDisposables = orderStatusViewModel.compositeDisposable;
                b.n(statusDisposables, "compositeDisposable");
                // Adding the observer to the view model's CompositeDisposable means disposing or
                // clearing that composite also disposes this request.
                statusDisposables.add(statusObserver);
                return;
            case 4:
                UserHeaderView userHeaderView = (UserHeaderView) this.target;
                int i2 = UserHeaderView.DEFAULT_POSITION;
                b.m(userHeaderView, "this$0");
                HamburgerItemListener hamburgerItemListener = userHeaderView.listener;
                if (hamburgerItemListener != null) {
                    // Opens the wallet through the drawer's listener; with no listener attached,
                    // the click does nothing.
                    hamburgerItemListener.onHamburgerAction(HamburgerAction.ACTION_WALLET);
                    return;
                }
                return;
            case 5:
                StudioLocatorFragment studioLocatorFragment = (StudioLocatorFragment) this.target;
                int i3 = StudioLocatorFragment.zero;
                b.m(studioLocatorFragment, "this$0");
                studioLocatorFragment.handleLocationClick();
                return;
            case 6:
                OcVipFragment ocVipFragment = (OcVipFragment) this.target;
                int i4 = OcVipFragment.ZERO_INDEX;
                b.m(ocVipFragment, "this$0");
                BookFreeConsultationFragment bookFreeConsultationFragment = new BookFreeConsultationFragment();
                // The target is only cast and checked, never read. The fragment opened is a fresh
                // BookFreeConsultationFragment and carries no data from the VIP screen.
                Navigator2.instance.openFragment(bookFreeConsultationFragment, true);
                return;
            case 7:
                SelectionPageFragment selectionPageFragment = (SelectionPageFragment) this.target;
                int i5 = SelectionPageFragment.DEFAULT_POSITION;
                // A fragment detached from its activity returns null here and ignores the click
                // instead of throwing.
                if (selectionPageFragment.getActivity() != null) {
                    selectionPageFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 8:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                int i6 = ChangePasswordFragment.DEFAULT_POSITION;
                b.m(changePasswordFragment, "this$0");
                f.hideKeyboard(changePasswordFragment.getActivity());
                LoginViewModel loginViewModel = changePasswordFragment.getLoginViewModel();
                String trimmedText = ViewExtensionsKt.getTrimmedText((AppCompatEditText) changePasswordFragment.findViewCached(ViewIds.etOldPass));
                String trimmedText2 = ViewExtensionsKt.getTrimmedText((AppCompatEditText) changePasswordFragment.findViewCached(ViewIds.etNewPass));
                String trimmedText3 = ViewExtensionsKt.getTrimmedText((AppCompatEditText) changePasswordFragment.findViewCached(ViewIds.etConfirmPass));
                Objects.requireNonNull(loginViewModel);
                b.m(trimmedText, "nowPassword");
                b.m(trimmedText2, "newPassword");
                b.m(trimmedText3, "confirmPassword");
                // Every field is validated and reported; the request is sent only if all checks pass.
                LoginFieldState loginFieldState = new LoginFieldState(LoginField.PASSWORD);
                // For the old password, isNotEmptyString must hold and the length must exceed 5.
                // So "abc12" (5 characters) posts pass_req_min_chars, while "abc123" (6
                // characters) passes.
                boolean z2 = FormatExtensionsKt.isNotEmptyString(trimmedText) && trimmedText.length() > 5;
                if (z2) {
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                } else {
                    loginFieldState.textResId = R.string.pass_req_min_chars;
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                }
                // The same LoginFieldState object is reused: setField retargets it to the next
                // field, and each setValue posts that one object again.
                loginFieldState.setField(LoginField.N_PASSWORD);
                // The new password must also pass FieldValidator.isValidPassword; a failure posts
                // pwd_validation_error for N_PASSWORD.
                boolean z3 = FormatExtensionsKt.isNotEmptyString(trimmedText2) && FieldValidator.isValidPassword(trimmedText2);
                if (z3) {
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                } else {
                    loginFieldState.textResId = R.string.pwd_validation_error;
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                }
                // z4 is false when b.f returns true for the old and new passwords. N_PASSWORD is
                // then posted a second time, with new_password_cannot_be_same, after its validity
                // post.
                boolean z4 = !b.f(trimmedText, trimmedText2);
                if (!z4) {
                    loginFieldState.textResId = R.string.new_password_cannot_be_same;
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                }
                loginFieldState.setField(LoginField.C_PASSWORD);
                boolean z5 = FormatExtensionsKt.isNotEmptyString(trimmedText3) && FieldValidator.isValidPassword(trimmedText3);
                if (z5) {
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                } else {
                    loginFieldState.textResId = R.string.pwd_validation_error;
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                }
                // z6 holds when b.f returns true for the new and confirm values. Otherwise
                // C_PASSWORD is posted with passwords_do_not_match after its own validity post, so
                // that field can get two posts on one click.
                boolean z6 = b.f(trimmedText2, trimmedText3);
                if (!z6) {
                    loginFieldState.textResId = R.string.passwords_do_not_match;
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                }
                // All five flags must hold for the request. Any failure leaves z false, and the
                // click ends after the field posts with no network call.
                if (z2 && z3 && z5 && z6 && z4) {
                    z = true;
                }
                if (z) {
                    // The three trimmed strings go into one ChangePasswordRequest, which is
                    // subscribed on the network scheduler and observed on the main scheduler.
                    io.reactivex.SingleSource changePasswordRequest = loginViewModel.repository.changePassword(new ChangePasswordRequest(trimmedText, trimmedText2, trimmedText3))
                            .subscribeOn(loginViewModel.rxHelper.networkScheduler())
                            .observeOn(loginViewModel.rxHelper.mainScheduler());
                    // o.c is attached with doFinally, so it runs after either outcome. Success
                    // goes to MultiCallback with tag 14 and errors to ProfileLoadConsumer with tag
                    // 1, both bound to the login view model.
                    com.app.pepperfry.checkoutNew.o successAction = com.app.pepperfry.checkoutNew.o.c;
                    MultiCallback passwordSuccessConsumer = new MultiCallback(loginViewModel, 14);
                    ProfileLoadConsumer passwordErrorConsumer = new ProfileLoadConsumer(loginViewModel, 1);
                    io.reactivex.internal.observers.ConsumerSingleObserver passwordObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(passwordSuccessConsumer, passwordErrorConsumer);
                    Objects.requireNonNull(passwordObserver, "observer is null");
                    // A NullPointerException from subscribing is rethrown unchanged. Any other
                    // Throwable is passed, with the text "subscribeActual failed", to a_2.a, and
                    // whatever that returns is thrown.
                    try {
                        io.reactivex.Single.wrap(changePasswordRequest).doFinally(successAction).subscribe(passwordObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                    }
                    io.reactivex.disposables.CompositeDisposable passwordDisposables = loginViewModel.compositeDisposable;
                    b.n(passwordDisposables, "compositeDisposable");
                    // As in case 3, the observer joins the view model's composite, so disposing
                    // that composite stops this request too.
                    passwordDisposables.add(passwordObserver);
                    return;
                }
                return;
            case 9:
                RefundModeSelectionFragment refundModeSelectionFragment = (RefundModeSelectionFragment) this.target;
                int i7 = RefundModeSelectionFragment.DEFAULT_POSITION;
                Objects.requireNonNull(refundModeSelectionFragment);
                // The back stack is popped before the listener runs, so the selection screen is
                // already gone when the refund mode reaches the order view.
                Navigator2.instance.popBackStack();
                RefundModeSelectionFragment.Listener listener = refundModeSelectionFragment.listener;
                if (listener != null) {
                    // The listener must be a RefundModeCallback and its presenter's view an
                    // OrderActionView, or these casts throw. The mode passed is the one the
                    // presenter holds; nothing is read from this fragment.
                    OrderActionPresenter presenter = ((RefundModeCallback) listener).presenter;
                    ((OrderActionView) presenter.view).onRefundModeSelected(presenter.refundMode);
                    return;
                }
                return;
            default:
                com.facebook.internal.WebDialog dialog = (com.facebook.internal.WebDialog) this.target;
                b.m(dialog, "this$0");
                // For the default action the target is the WebDialog, and
                // the click cancels it.
                dialog.cancel();
                return;
        }
    }
}
