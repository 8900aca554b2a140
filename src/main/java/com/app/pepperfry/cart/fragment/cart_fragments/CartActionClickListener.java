/*
 * Turns a view click into one of several fixed UI actions, picked by the integer stored at
 * construction and applied to the target stored beside it. onClick switches on that integer, casts
 * the target to the type its branch expects and then works on that object's views, fields or view
 * model directly. The password reset branch does the most: it checks both password fields, posts a
 * state per field to the login view model and only then starts an RxJava request whose
 * subscription the view model keeps. A target that does not match its action fails with
 * ClassCastException at click time, not at construction.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel;
import com.app.pepperfry.studio.fragment.StudioLandingFragment;
import com.app.pepperfry.studio.models.StudioCoupon;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.login.LoginField;
import com.app.pepperfry.user.login.LoginFieldState;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.models.ResetPasswordRequest;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2;
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback;
import com.app.pepperfry.cart.viewmodels.coupon.CouponErrorConsumer;

import java.util.Objects;

/**
 * Click listener whose behaviour is selected by the action index given at construction.
 */
public final class CartActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values 0 to 6 have their own case and every other
     * value falls to the retry branch.
     */
    public final int action;
    /**
     * Cast by each branch to its own type, such as CartFragment for action 1 or NpsFeedbackData
     * for action 2, so it must be built together with the matching action.
     */
    public final Object target;

    public CartActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DeliveryIssueBottomSheet sheet = (DeliveryIssueBottomSheet) target;
                int classId = DeliveryIssueBottomSheet.ZERO_INDEX;
                b.m(sheet, "this$0");
                sheet.dismiss();
            }
            return;
            case 1: {
                CartFragment fragment = (CartFragment) target;
                b.m(fragment, "this$0");
                String string = fragment.getResources().getString(R.string.remove);
                b.l(string, "resources.getString(R.string.remove)");
                // The count is passed as text, so three checked-out items give "3", alongside the
                // same list and the stored postal code.
                fragment.showBulkActionDialog(string, fragment.postalCode, String.valueOf(fragment.checkoutItems.size()), fragment.checkoutItems);
            }
            return;
            case 2: {
                NpsFeedbackData npsSubmitFeedbackModel = (NpsFeedbackData) target;
                int classId = NpsFragment.CLASS_ID;
                b.m(npsSubmitFeedbackModel, "$npsSubmitFeedbackModel");
                String redirectUrl = npsSubmitFeedbackModel.getRedirectUrl();
                // Feedback without a redirect URL makes the click do nothing.
                if (redirectUrl == null) {
                    return;
                }
                androidx.appcompat.view.f.c(Navigator2.instance, redirectUrl, null);
            }
            return;
            case 3: {
                PlaceSuggestFragment fragment = (PlaceSuggestFragment) target;
                int classId = PlaceSuggestFragment.CLASS_ID;
                b.m(fragment, "this$0");
                PlaceSuggestViewModel actionViewModel = fragment.getActionViewModel();
                // With no action view model the location request is skipped, yet the keyboard is
                // still hidden below.
                if (actionViewModel != null) {
                    actionViewModel.getActions().setValue(PlaceSuggestViewModel.PlaceSuggestAction.DetectLocation.INSTANCE);
                }
                fragment.hideKeyboard();
            }
            return;
            case 4: {
                StudioCoupon studioCoupon = (StudioCoupon) target;
                String tag = StudioLandingFragment.TAG;
                Navigator2.instance.openWebView("", studioCoupon.getLink().getUrl());
            }
            return;
            case 5: {
                EditAccountFragment fragment = (EditAccountFragment) target;
                int classId = EditAccountFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.setEditMode(false);
            }
            return;
            case 6: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                int classId = ResetPasswordFragment.CLASS_ID;
                b.m(fragment, "this$0");
                // The keyboard is hidden first, so it closes even when validation fails or the
                // reset uuid is missing.
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(fragment.getActivity());

                LoginViewModel viewModel = fragment.provideViewModel();
                String uuid = fragment.uuid;
                PfEditText field = (PfEditText) fragment.findCachedView(ViewIds.etNewPassword);
                b.l(field, "etNewPassword");
                String newPassword = ViewExtensionsKt.getTrimmedText(field);
                field = (PfEditText) fragment.findCachedView(ViewIds.etConfirmPassword);
                b.l(field, "etConfirmPassword");
                String confPassword = ViewExtensionsKt.getTrimmedText(field);

                // Throws NullPointerException before any field state is posted if the fragment
                // supplies no view model.
                Objects.requireNonNull(viewModel);
                b.m(newPassword, "newPassword");
                b.m(confPassword, "confirmPassword");
                boolean validateSuccess = true;

                // A null or empty uuid skips validation and the request entirely, so the click
                // only hides the keyboard.
                if (!(uuid == null || uuid.length() == 0)) {
                    // One LoginFieldState is used per field. Its text is changed after a post,
                    // so observers receive the same instance, not separate snapshots.
                    LoginFieldState passwordResponse = new LoginFieldState(LoginField.N_PASSWORD);
                    // A new password that fails isNotEmptyString or isValidPassword gets the
                    // pwd_validation_error message and blocks the request; a passing one is still
                    // posted, with no message id set.
                    if (!FormatExtensionsKt.isNotEmptyString(newPassword) || !FieldValidator.isValidPassword(newPassword)) {
                        passwordResponse.textResId = R.string.pwd_validation_error;
                        viewModel.fieldStateLiveData.setValue(passwordResponse);
                        validateSuccess = false;
                    } else {
                        viewModel.fieldStateLiveData.setValue(passwordResponse);
                    }
                    passwordResponse = new LoginFieldState(LoginField.C_PASSWORD);
                    // The confirm field goes through the same two checks on its own, so one click
                    // can flag both fields.
                    if (!FormatExtensionsKt.isNotEmptyString(confPassword) || !FieldValidator.isValidPassword(confPassword)) {
                        passwordResponse.textResId = R.string.pwd_validation_error;
                        viewModel.fieldStateLiveData.setValue(passwordResponse);
                        validateSuccess = false;
                    } else {
                        viewModel.fieldStateLiveData.setValue(passwordResponse);
                    }
                    // When the two texts fail the b.f check, the confirm field's state is posted
                    // again with passwords_do_not_match; for example, two valid passwords that
                    // fail it post N_PASSWORD and C_PASSWORD without messages, then C_PASSWORD
                    // again with the mismatch message, and no request is sent.
                    if (!b.f(newPassword, confPassword)) {
                        passwordResponse.textResId = R.string.passwords_do_not_match;
                        viewModel.fieldStateLiveData.setValue(passwordResponse);
                        validateSuccess = false;
                    }

                    // Only reached when all three checks passed; the request carries the uuid and
                    // the confirm password.
                    if (validateSuccess) {
                        // The reset call runs on the io scheduler and its result is delivered on
                        // the ui scheduler, both taken from the view model.
                        io.reactivex.SingleSource single = viewModel.repository.resetPassword(new ResetPasswordRequest(uuid, confPassword))
                                .subscribeOn(viewModel.scheduler.io())
                                .observeOn(viewModel.scheduler.ui());
                        CheckoutCallbacks2 checkoutCallbacks = CheckoutCallbacks2.INSTANCE;
                        MultiTypeCallback onSuccess = new MultiTypeCallback(viewModel, 6);
                        CouponErrorConsumer onError = new CouponErrorConsumer(viewModel, 8);
                        // The observer hands a successful result to onSuccess and any error to
                        // onError, both built around the view model.
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        // A NullPointerException from subscribing is rethrown unchanged; any other
                        // Throwable is rethrown as what the helper call builds from it with the
                        // subscribeActual failed message.
                        try {
                            single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, checkoutCallbacks));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                        }
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                        b.n(compositeDisposable, "compositeDisposable");
                        // Keeping the observer in the view model's CompositeDisposable lets it be
                        // disposed with the view model's other subscriptions instead of outliving
                        // them.
                        compositeDisposable.add(observer);
                    }
                }
            }
            break;
            default: {
                // Any other action value, such as 7 or -1, lands here; requireActivity throws
                // IllegalStateException when the fragment is detached, and the host must be a
                // MainActivity for the cast to succeed.
                Fragment fragment = (Fragment) target;
                ((MainActivity) fragment.requireActivity()).retry();
            }
            break;
        }
    }
}
