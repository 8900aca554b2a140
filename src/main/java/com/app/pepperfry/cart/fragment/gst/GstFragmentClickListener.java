/*
 * Handles clicks for several unrelated screens, choosing the action by the kind given at
 * construction and casting the stored target to the type that kind expects, so a mismatched pair
 * fails with ClassCastException on click. The substantial branch is kind 0. It checks the GST form
 * locally, then calls the validation service off the main thread and watches a LiveData for the
 * answer, which goes to GstinConfirmAction along with the entered values. The other kinds close
 * dialogs or sheets, navigate, reset the search screen or open the chat, and kinds 9 and above go
 * to the default branch.
 */
package com.app.pepperfry.cart.fragment.gst;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.j;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.models.gst.GstValidationRequest;
import com.app.pepperfry.cart.repository.gst.GstLatchCallback;
import com.app.pepperfry.cart.services.GstService;
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback;
import com.app.pepperfry.cart.viewmodels.gst.GstResponseCallback;
import com.app.pepperfry.cart.viewmodels.gst.GstViewModel;
import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.checkoutNew.CheckoutActions;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.filter.fragment.SortBottomSheetFragment;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.user.account.presenter.DialogCallback;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.user.account.view.EditAccountDisabledDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.CancelOrderFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import com.payu.custombrowser.Bank;

import io.reactivex.SingleSource;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class GstFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GstFragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GstinFragment fragment = (GstinFragment) this.target;
                String trimmedGst = String.valueOf(fragment.getBinding().etGst.getText()).trim();
                Locale locale = Locale.getDefault();
                // The text is trimmed first, then upper-cased in the device's default locale, and
                // the result is written back into the field so the user sees the value that is
                // sent. For example, " 27abcde1234f1z5 " becomes "27ABCDE1234F1Z5".
                String gst = trimmedGst.toUpperCase(locale);
                String companyName = String.valueOf(fragment.getBinding().etCompanyName.getText()).trim();
                fragment.getBinding().etGst.setText(gst);
                // Both fields are checked before going on, so the GST and company errors can show
                // together; isValid stays true only when both are non-empty.
                boolean isValid;
                if (gst.length() == 0) {
                    fragment.getBinding().tvGstError.setText(fragment.getString(R.string.enter_a_valid_15_digit_gst_number));
                    ViewExtensionsKt.show(fragment.getBinding().tvGstError);
                    isValid = false;
                } else {
                    isValid = true;
                }
                if (companyName.length() == 0) {
                    fragment.getBinding().tvCompanyError.setText(fragment.getString(R.string.enter_company_name));
                    ViewExtensionsKt.show(fragment.getBinding().tvCompanyError);
                    isValid = false;
                }
                if (isValid) {
                    // GSTIN must be alphanumeric and contain at least one letter and one digit
                    Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$");
                    // The pattern checks characters only, not length. "A1B" passes, while "ABCDEF"
                    // (no digit) and "27-ABC" (hyphen) fail.
                    if (pattern.matcher(gst).matches()) {
                        GstViewModel viewModel = (GstViewModel) fragment.getViewModel();
                        MutableLiveData result = new MutableLiveData<>();
                        GstValidationRequest request = new GstValidationRequest(gst);
                        j.showLoading(viewModel.getLoadingSource());
                        GstLatchCallback repository = viewModel.repository;
                        // The request is made on the io scheduler and its result is delivered on
                        // the ui scheduler; nothing is sent until the subscribe below.
                        SingleSource single = ((GstService) repository.service).validateGst(request)
                                .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui());
                        CheckoutActions onFinish = CheckoutActions.ON_FINISH;
                        // The success handler is given the same result LiveData that the fragment
                        // observes below, which links the response to GstinConfirmAction.
                        GstResponseCallback onSuccess = new GstResponseCallback(viewModel, result, 0);
                        GstActionCallback onError = new GstActionCallback(viewModel, 0);
                        // One observer carries both the success and error handlers, and it is also
                        // the Disposable that is added to the view model's CompositeDisposable.
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess,
                                onError);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // doFinally runs the ON_FINISH action once, after success, error or
                            // disposal alike.
                            io.reactivex.Single.wrap(single).doFinally(onFinish).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                        }
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                        // Adding the observer ties the in-flight request to the view model, so
                        // clearing that CompositeDisposable disposes it.
                        compositeDisposable.add(observer);
                        // The confirm action receives the upper-cased GST and the trimmed company
                        // name captured above, not the live field contents.
                        fragment.observe(result,
                                new GstinConfirmAction(gst, companyName, fragment));
                    } else {
                        // Reached only when both fields were non-empty, so the company error is
                        // re-evaluated with hasText here rather than left as it was.
                        fragment.getBinding().tvGstError.setText(fragment.getString(R.string.invalid_gstin_format));
                        ViewExtensionsKt.show(fragment.getBinding().tvGstError);
                        if (!FormatExtensionsKt.hasText(companyName)) {
                            fragment.getBinding().tvCompanyError.setText(fragment.getString(R.string.enter_company_name));
                            ViewExtensionsKt.show(fragment.getBinding().tvCompanyError);
                        } else {
                            ViewExtensionsKt.hide(fragment.getBinding().tvCompanyError);
                        }
                    }
                }
                return;
            }
            case 1: {
                OrderStatusFragment2 fragment = (OrderStatusFragment2) this.target;
                fragment.goHome();
                return;
            }
            case 2: {
                SortBottomSheetFragment fragment = (SortBottomSheetFragment) this.target;
                fragment.dismiss();
                return;
            }
            case 3: {
                RecentlyViewedResponse model = (RecentlyViewedResponse) this.target;
                Navigator2.INSTANCE.navigate(model.getUrl(), null, null);
                return;
            }
            case 4: {
                SearchFragment fragment = (SearchFragment) this.target;
                ((SearchView) fragment.findCachedViewById(ViewIds.searchView)).setQuery("", false);
                // The results list and the clear button are hidden and the voice button is shown,
                // returning the screen to its empty-query state.
                ViewExtensionsKt.hide((RecyclerView) fragment.findCachedViewById(ViewIds.rvSearchResults));
                ViewExtensionsKt.hide((ImageView) fragment.findCachedViewById(ViewIds.clear_text));
                ViewExtensionsKt.show((ImageView) fragment.findCachedViewById(ViewIds.searchVoiceButton));
                return;
            }
            case 5: {
                CustomDialog dialog = (CustomDialog) this.target;
                DialogCallback callback = dialog.presenter;
                // The presenter can be null; the dialog is dismissed either way, after any cancel
                // callback has run.
                if (callback != null) {
                    callback.onCancel();
                }
                dialog.dismiss();
                return;
            }
            case 6: {
                EditAccountDisabledDialog dialog = (EditAccountDisabledDialog) this.target;
                Dialog shownDialog = dialog.getDialog();
                // getDialog returns null when the fragment has no dialog, and in that case the
                // cancel is skipped.
                if (shownDialog != null) {
                    shownDialog.cancel();
                }
                return;
            }
            case 7:
                ChatbotManager.openChat();
                return;
            case 8: {
                CancelOrderFragment fragment = (CancelOrderFragment) this.target;
                // The cancel screen is popped first, then the toast is shown, then the orders list
                // is opened with IS_FROM_TRACK_PACKAGE set to false.
                Navigator2.INSTANCE.goBack();
                fragment.showToast(R.string.cancellation_request_submitted);
                Navigator2 navigator = Navigator2.INSTANCE;
                Fragment orderFragment = new YourOrderRdFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FROM_TRACK_PACKAGE", false);
                orderFragment.setArguments(bundle);
                navigator.open(orderFragment, true);
                return;
            }
            default:
                Bank.q3((Bank) this.target, view);
                return;
        }
    }
}
