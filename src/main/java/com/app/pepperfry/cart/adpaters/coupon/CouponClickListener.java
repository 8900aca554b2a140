/*
 * Serves many screens with one View.OnClickListener: the constructor stores a target object and an
 * int kind, and onClick switches on kind, casts the target to the type that kind expects, and runs
 * that screen's action. Most kinds make one or two calls on the target. Kind 1 is the long path.
 * It validates the payment method selected in a CheckoutPaymentFragment against the checkout
 * details held by its view model, and may open a BIN validation dialog or hand off to
 * fillInPayuModels. Otherwise it sends an analytics event, builds a CheckoutRequest from the
 * selected sub-options and submits it through the view model's repository on RxJava schedulers.
 * State shared with the fragment lives in the view model (checkoutDetails, selectedUpiOption,
 * store flags, giftCardData), in PfStore and in preferences.
 */
package com.app.pepperfry.cart.adpaters.coupon;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.j;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.qos.logback.core.joran.conditional.f;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.checkout.models.AddressRequest;
import com.app.pepperfry.checkout.models.CheckoutSection;
import com.app.pepperfry.checkoutNew.CheckoutErrorHandler;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.CheckoutStepHandler;
import com.app.pepperfry.checkoutNew.PaymentMode;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.fragment.BinValidationFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.model.CardDetails;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.CheckoutDialogModel;
import com.app.pepperfry.checkoutNew.model.CheckoutRequest;
import com.app.pepperfry.checkoutNew.model.CheckoutRequestFactory;
import com.app.pepperfry.checkoutNew.model.CheckoutSummary;
import com.app.pepperfry.checkoutNew.model.GiftCardMessage;
import com.app.pepperfry.checkoutNew.model.PaymentItem;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentOptions;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.models.parse.OrderPaymentResponse;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.giftcard.model.PaymentSummaryModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate;
import com.app.pepperfry.search.fragment.SearchFragment2;
import com.app.pepperfry.studio.events_list.StudioEventsListFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.fragment.VipGalleryFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import com.segment.analytics.f0;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

/**
 * Runs one of several unrelated click actions, chosen by kind. The type of target must match kind:
 * 0 needs a View, 1 a CheckoutPaymentFragment, 2 a kotlin.jvm.functions.Function1, 3 a MainActivity, 4 a
 * StudioMapAdapterDelegate, 5 a SearchResultsFragment, 6 a StudioEventsListFragment, 7 an
 * EditAccountFragment, 8 a VipGalleryFragment. Any other kind, negatives included, takes the
 * default branch, which casts to YourOrderRdFragment. A mismatched pair fails with
 * ClassCastException on the first click, not at construction.
 */
public final class CouponClickListener implements View.OnClickListener {
    /**
     * Read only by onClick's switch. Being final, it ties each instance to one action for its
     * whole life.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside the matching case. The listener keeps a strong reference
     * to this view, fragment, activity or function for as long as whatever holds the listener
     * keeps it.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind. Nothing is checked here. A null target casts
     * without error in every case and then throws NullPointerException on the first member access,
     * so the failure appears at click time.
     */
    public CouponClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The clicked view is used only by kind 2, which passes it to its callback. Every other kind
     * ignores it and works on target.
     */
    @Override
    public final void onClick(View view) {
        // Each case ends in return, so exactly one action runs per click and no case falls through
        // into another.
        switch (this.kind) {
            case 0: {
                // Kind 0 toggles a details panel inside the target view. The panel is found by
                // ViewIds.clViewTc and the label by ViewIds.tvDetails, so both ids must exist in
                // that view's hierarchy, or findViewById returns null and the next call throws.
                View view2 = (View) this.target;
                int clViewTc = ViewIds.clViewTc;
                ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(clViewTc);
                // 0 is View.VISIBLE. A visible panel is hidden and the label set to "Details".
                // INVISIBLE or GONE shows the panel and sets "Hide Details", so repeated clicks
                // alternate between the two states.
                if (constraintLayout.getVisibility() == 0) {
                    ((PfTextView) view2.findViewById(ViewIds.tvDetails)).setText("Details");
                    ViewExtensionsKt.hide((ConstraintLayout) view2.findViewById(clViewTc));
                } else {
                    ((PfTextView) view2.findViewById(ViewIds.tvDetails)).setText("Hide Details");
                    ViewExtensionsKt.show((ConstraintLayout) view2.findViewById(clViewTc));
                }
                return;
            }
            case 1: {
                // Kind 1 first decides canProceed and only then acts. A false result leaves the
                // click with at most a banner or a refreshed error row.
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.target;
                // Runs before any validation, so this call happens on every click, including one
                // that ends with a banner or with nothing at all.
                f.hideKeyboard(checkoutPaymentFragment.getActivity());
                // The current value of the view model's checkoutDetails. Before details are loaded
                // it is null, canProceed ends false and the click does nothing more.
                CheckoutDetails details = checkoutPaymentFragment.getCheckoutViewModel().checkoutDetails.getValue();
                // Assigned on every branch below. It decides whether the click moves on to the BIN
                // check, the handoff and request building.
                boolean canProceed;
                if (details != null) {
                    // When the details report the payment as complete, or androidx.collection.d.u
                    // returns true for them, no method is needed and canProceed is true. Only
                    // otherwise is the selected tool validated.
                    if (!details.isPaymentComplete() && !androidx.collection.d.u(details)) {
                        PaymentOption2 paymentTool = checkoutPaymentFragment.getPaymentTool();
                        // With no selected tool a banner asks for a method and the click is
                        // blocked. The text depends on whether prefs.giftCardCode passes
                        // isNotEmptyString: with a code present, the message speaks of the balance
                        // amount instead of proceeding with the payment.
                        if (paymentTool == null) {
                            String message = FormatExtensionsKt.isNotEmptyString(checkoutPaymentFragment.prefs.giftCardCode)
                                    ? "Please Select a Payment Method to\npay the balance amount"
                                    : "Please Select a Payment Method to\nProceed with the Payment";
                            PfTextView pfTextView = (PfTextView) checkoutPaymentFragment.findCachedViewById(ViewIds.tvToastMessage);
                            // The GiftCardMessage carries the text, white on black_overlay
                            // colours, 5000L and 16. It is bound to the cached tvToastMessage
                            // view, so that view must exist in the fragment's layout.
                            ViewExtensionsKt.bindStatusBanner(pfTextView, new GiftCardMessage(message, R.color.white, R.color.black_overlay, 5000L, 16));
                            canProceed = false;
                        } else {
                            // Position of the tool in the adapter's items, used to refresh only
                            // that row. If the tool is not among the items, indexOf gives -1 and
                            // that is what the notify calls receive.
                            int indexOf = ((List) checkoutPaymentFragment.getPaymentOptionAdapter().getItems()).indexOf(paymentTool);
                            // The type comes from androidx.collection.d.m. A null result maps to
                            // -1 below and so to the default case, which blocks.
                            PaymentOptionType parsePaymentOptionType = androidx.collection.d.m(paymentTool);
                            // The table remaps enum ordinals to case labels: ordinals 0, 1, 2 and
                            // 7 go to 1, 2, 3 and 8, ordinal 3 to 5, 4 to 4, 5 to 7 and 6 to 6.
                            // The request switch further down uses ordinal plus one instead.
                            // Ordinals 3 to 6 therefore sit under different labels in the two
                            // switches; for example, ordinal 4 is case 4 here and case 5 there.
                            switch (parsePaymentOptionType == null ? -1 : new int[]{1, 2, 3, 5, 4, 7, 6, 8}[parsePaymentOptionType.ordinal()]) {
                                case 1:
                                case 2: {
                                    // Cases 1 and 2 need card details. Missing details set
                                    // showCardError and block. Present details set showCardError
                                    // to the inverse of isValid and let isValid decide. Either way
                                    // the row is refreshed with the tool as payload, so the
                                    // adapter can redraw the error state.
                                    CardDetails cardDetails = paymentTool.cardDetails;
                                    if (cardDetails == null) {
                                        paymentTool.showCardError = true;
                                        checkoutPaymentFragment.getPaymentOptionAdapter().notifyItemChanged(indexOf, paymentTool);
                                        canProceed = false;
                                        break;
                                    }
                                    paymentTool.showCardError = !cardDetails.isValid;
                                    checkoutPaymentFragment.getPaymentOptionAdapter().notifyItemChanged(indexOf, paymentTool);
                                    canProceed = cardDetails.isValid;
                                    break;
                                }
                                case 3: {
                                    // Case 3 needs an EMI option list. A null list blocks without
                                    // a message or an error flag.
                                    Iterable emiOptions = paymentTool.emiOptions;
                                    if (emiOptions == null) {
                                        canProceed = false;
                                        break;
                                    }
                                    // Exactly one installment must be selected. Every element is
                                    // cast to EmiInstallment, the filter keeps the selected ones,
                                    // and only a list of size one yields an installment. Worked:
                                    // two selected installments give size 2, emiInstallment is
                                    // null, and the click is blocked silently.
                                    List<Object> selectedInstallments = new ArrayList<>();
                                    for (Object item : emiOptions) {
                                        if (((EmiBreakupData.EmiInstallment) item).isSelected) {
                                            selectedInstallments.add(item);
                                        }
                                    }
                                    EmiBreakupData.EmiInstallment emiInstallment = (EmiBreakupData.EmiInstallment) (selectedInstallments.size() == 1 ? selectedInstallments.get(0) : null);
                                    if (emiInstallment == null) {
                                        canProceed = false;
                                        break;
                                    }
                                    // An installment with no selectedTenure shows the
                                    // please_select_emi_tenure banner and blocks, the only message
                                    // this case gives.
                                    if (emiInstallment.selectedTenure == null) {
                                        PfTextView pfTextView2 = (PfTextView) checkoutPaymentFragment.findCachedViewById(ViewIds.tvToastMessage);
                                        ViewExtensionsKt.bindStatusBanner(pfTextView2, new GiftCardMessage(checkoutPaymentFragment.getString(R.string.please_select_emi_tenure), R.color.white, R.color.black_overlay, 5000L, 16));
                                        canProceed = false;
                                        break;
                                    }
                                    // When androidx.collection.d.p returns true for the
                                    // installment, it passes with no card check. Otherwise its own
                                    // card details are checked as in cases 1 and 2, with the error
                                    // flag set on the installment while the whole tool's row is
                                    // refreshed.
                                    if (androidx.collection.d.p(emiInstallment)) {
                                        canProceed = true;
                                        break;
                                    }
                                    CardDetails cardDetails2 = emiInstallment.cardDetails;
                                    if (cardDetails2 == null) {
                                        emiInstallment.showCardError = true;
                                        checkoutPaymentFragment.getPaymentOptionAdapter().notifyItemChanged(indexOf, paymentTool);
                                        canProceed = false;
                                        break;
                                    }
                                    emiInstallment.showCardError = !cardDetails2.isValid;
                                    checkoutPaymentFragment.getPaymentOptionAdapter().notifyItemChanged(indexOf, paymentTool);
                                    canProceed = cardDetails2.isValid;
                                    break;
                                }
                                case 4: {
                                    // Case 4 passes if any of three holds: paymentOptions reports
                                    // verified equal to 1 (null or any other value fails), exactly
                                    // one UPI option has a sortingIndex other than -1, or exactly
                                    // one saved option is selected. No banner or error flag is
                                    // shown when all three fail.
                                    PaymentOptions paymentOptions = paymentTool.paymentOptions;
                                    boolean isVerified = false;
                                    if (paymentOptions != null) {
                                        Integer verified = paymentOptions.getVerified();
                                        isVerified = verified != null && verified.intValue() == 1;
                                    }
                                    Iterable upiOptions = paymentTool.upiOptions;
                                    UpiOptionsModel upiOptionsModel = null;
                                    if (upiOptions != null) {
                                        List<Object> sortedUpiOptions = new ArrayList<>();
                                        for (Object item : upiOptions) {
                                            // Options with sortingIndex -1 are skipped. Two or
                                            // more remaining leave upiOptionsModel null, so this
                                            // condition needs one and only one.
                                            if (((UpiOptionsModel) item).getSortingIndex() != -1) {
                                                sortedUpiOptions.add(item);
                                            }
                                        }
                                        if (sortedUpiOptions.size() == 1) {
                                            upiOptionsModel = (UpiOptionsModel) sortedUpiOptions.get(0);
                                        }
                                    }
                                    boolean hasUpiOption = upiOptionsModel != null;
                                    Iterable savedUpiOptions = paymentTool.savedUpiOptions;
                                    PaymentSubOption paymentSubOption = null;
                                    if (savedUpiOptions != null) {
                                        List<Object> selectedOptions = new ArrayList<>();
                                        for (Object item : savedUpiOptions) {
                                            // Saved options follow the same rule: zero or several
                                            // selected entries count as no choice.
                                            if (((PaymentSubOption) item).isSelected) {
                                                selectedOptions.add(item);
                                            }
                                        }
                                        if (selectedOptions.size() == 1) {
                                            paymentSubOption = (PaymentSubOption) selectedOptions.get(0);
                                        }
                                    }
                                    // The three results are combined with OR, so a verified flag
                                    // alone lets the click proceed even when no option is
                                    // selected.
                                    canProceed = isVerified || hasUpiOption || paymentSubOption != null;
                                    break;
                                }
                                case 5: {
                                    // With hasChildOption set, only the child option's sub-options
                                    // are read and the tool's own are ignored. A null child or a
                                    // null child list counts as nothing selected.
                                    if (paymentTool.hasChildOption) {
                                        PaymentOption2 childOption = paymentTool.getChildOption();
                                        Iterable childSubOptions;
                                        PaymentSubOption selectedChildOption = null;
                                        if (childOption != null && (childSubOptions = childOption.getSubOptions()) != null) {
                                            List<Object> selectedOptions = new ArrayList<>();
                                            for (Object item : childSubOptions) {
                                                if (((PaymentSubOption) item).isSelected) {
                                                    selectedOptions.add(item);
                                                }
                                            }
                                            if (selectedOptions.size() == 1) {
                                                selectedChildOption = (PaymentSubOption) selectedOptions.get(0);
                                            }
                                        }
                                        // Only a single selected child sub-option lets this case
                                        // pass. The break here keeps control away from the tool's
                                        // own sub-options.
                                        canProceed = selectedChildOption != null;
                                        break;
                                    }
                                    // Without a child option, the tool's own sub-options must
                                    // contain exactly one selected entry.
                                    Iterable subOptions = paymentTool.getSubOptions();
                                    PaymentSubOption selectedOption = null;
                                    if (subOptions != null) {
                                        List<Object> selectedOptions = new ArrayList<>();
                                        for (Object item : subOptions) {
                                            if (((PaymentSubOption) item).isSelected) {
                                                selectedOptions.add(item);
                                            }
                                        }
                                        if (selectedOptions.size() == 1) {
                                            selectedOption = (PaymentSubOption) selectedOptions.get(0);
                                        }
                                    }
                                    canProceed = selectedOption != null;
                                    break;
                                }
                                case 6: {
                                    // Case 6 looks for exactly one price-summary row whose key b.f
                                    // pairs with "giftcard_amount". Zero or several such rows, a
                                    // null value, or a null list leave giftCardAmount null, and
                                    // the click is blocked.
                                    Iterable priceSummaries = details.getPriceSummary();
                                    Float giftCardAmount = null;
                                    if (priceSummaries != null) {
                                        List<Object> giftCardRows = new ArrayList<>();
                                        for (Object item : priceSummaries) {
                                            if (b.f(((PriceSummary) item).getKey(), "giftcard_amount")) {
                                                giftCardRows.add(item);
                                            }
                                        }
                                        PriceSummary priceSummary = null;
                                        if (giftCardRows.size() == 1) {
                                            priceSummary = (PriceSummary) giftCardRows.get(0);
                                        }
                                        if (priceSummary != null) {
                                            String value = priceSummary.getValue();
                                            if (value != null) {
                                                giftCardAmount = FormatExtensionsKt.parseFloatWithCommas(value);
                                            }
                                        }
                                    }
                                    // The test below is exact float equality. A parsed gift card
                                    // amount of 1499.0 against a total of 1500.0 fails, and so
                                    // does any rounding difference between the two floats.
                                    float totalAmount = details.getTotalAmount();
                                    // The gift card alone has to cover the whole order
                                    canProceed = giftCardAmount != null && totalAmount == giftCardAmount.floatValue();
                                    break;
                                }
                                case 7:
                                case 8: {
                                    // Cases 7 and 8 share the single-selection rule on the tool's
                                    // own sub-options. Every element is cast to PaymentSubOption,
                                    // so a list holding other types throws here.
                                    Iterable subOptions = paymentTool.getSubOptions();
                                    PaymentSubOption selectedOption = null;
                                    if (subOptions != null) {
                                        List<Object> selectedOptions = new ArrayList<>();
                                        for (Object item : subOptions) {
                                            if (((PaymentSubOption) item).isSelected) {
                                                selectedOptions.add(item);
                                            }
                                        }
                                        if (selectedOptions.size() == 1) {
                                            selectedOption = (PaymentSubOption) selectedOptions.get(0);
                                        }
                                    }
                                    canProceed = selectedOption != null;
                                    break;
                                }
                                // Any label without a case here, including the -1 for a type that
                                // could not be read, blocks with no message.
                                default:
                                    canProceed = false;
                                    break;
                            }
                        }
                    } else {
                        canProceed = true;
                    }
                } else {
                    canProceed = false;
                }
                // The tool is read again from getPaymentTool rather than reused from validation.
                // When the details were complete it may be null, which every later step allows
                // for.
                if (canProceed) {
                    PaymentOption2 selectedPaymentTool = checkoutPaymentFragment.getPaymentTool();
                    Context context = checkoutPaymentFragment.getContext();
                    // A fragment not attached to a context returns null here, and the click then
                    // ends silently even though validation passed.
                    if (context != null) {
                        // Card payments may need a BIN check before the order is placed
                        if (b.f((selectedPaymentTool == null) ? null : selectedPaymentTool.getType(), PaymentOptionType.CREDIT_CARD.name()) ? true : b.f((selectedPaymentTool == null) ? null : selectedPaymentTool.getType(), PaymentOptionType.DEBIT_CARD.name()) ? true : b.f((selectedPaymentTool == null) ? null : selectedPaymentTool.getType(), PaymentOptionType.CREDIT_CARD_EMI.name())) {
                            CheckoutDetails currentDetails = checkoutPaymentFragment.getCheckoutViewModel().checkoutDetails.getValue();
                            // All of these must hold for the dialog: binValidationEnabled passes
                            // b.f against TRUE, the view model's selectedPaymentOption pair
                            // exists, its second element is a CheckoutSummary with a dialog model,
                            // and that model's binValidated does not pass b.f against TRUE. A null
                            // at any step skips the dialog and continues to payment.
                            if (currentDetails == null ? false : b.f(currentDetails.getBinValidationEnabled(), Boolean.TRUE)) {
                                kotlin.Pair summaryPair = checkoutPaymentFragment.getCheckoutViewModel().selectedPaymentOption.getValue();
                                if (summaryPair != null) {
                                    CheckoutSummary checkoutSummary = (CheckoutSummary) summaryPair.getSecond();
                                    if (checkoutSummary != null) {
                                        CheckoutDialogModel dialogModel = checkoutSummary.getDialogModel();
                                        if (dialogModel != null && !b.f(dialogModel.getBinValidated(), Boolean.TRUE)) {
                                            BinValidationFragment binValidationFragment = new BinValidationFragment();
                                            binValidationFragment.setModel(dialogModel);
                                            // The fragment becomes the dialog's listener, and the
                                            // method returns right after show. On this click no
                                            // event is sent, no loading is shown and no request is
                                            // built; what follows the dialog is up to the
                                            // fragment's callbacks.
                                            binValidationFragment.listener = checkoutPaymentFragment;
                                            binValidationFragment.show(checkoutPaymentFragment.getChildFragmentManager(), "BinValidationDialogFragment");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // A tool with payuEnabled set goes to the fragment's fillInPayuModels. The
                        // rest of this method, including the analytics event and the request, is
                        // skipped.
                        if (selectedPaymentTool != null && selectedPaymentTool.payuEnabled) {
                            checkoutPaymentFragment.fillInPayuModels(selectedPaymentTool);
                        } else {
                            SegmentEvent segmentEvent = SegmentEvent.CHECKOUT_STEP_COMPLETED;
                            // These values become the event's properties. A null tool leaves the
                            // method name null, and the cart id comes from the fragment's session
                            // data.
                            String paymentMethodName = selectedPaymentTool == null ? null : selectedPaymentTool.getPaymentMethodName();
                            String cartId = checkoutPaymentFragment.getSessionData().getCartId();
                            // Inlined default-argument masks of the tracking call
                            if ((0x7ffffecc & 0x10) != 0) {
                                cartId = null;
                            }
                            if ((0x7ffffecc & 0x20) != 0) {
                                paymentMethodName = null;
                            }
                            String step = (0x7ffffecc & 0x100) != 0 ? null : "Payment";
                            // The properties are filled through casts to Map. cart_id falls back
                            // to an empty string when there is no cart id, while payment_method is
                            // left out entirely when no name is known.
                            f0 properties = new f0();
                            ((Map) properties).put("cart_id", cartId != null ? cartId : "");
                            if (paymentMethodName != null) {
                                ((Map) properties).put("payment_method", paymentMethodName);
                            }
                            ((Map) properties).put("step", step);
                            SegmentEvent segmentEvent2 = SegmentEvent.CHECKOUT_STEP_COMPLETED;
                            // (4 & 2) is 0, so the properties built above are kept. (4 & 4) is 4,
                            // so addSessionId is always true and pf_session_id, read from the
                            // "fet-id" preference, is always added beside platform.
                            if ((4 & 2) != 0) {
                                properties = new f0();
                            }
                            boolean addSessionId = (4 & 4) != 0;
                            ((Map) properties).put("platform", "app_android");
                            if (addSessionId) {
                                ((Map) properties).put("pf_session_id", PreferenceUtils.getString("fet-id"));
                            }
                            // The event name of CHECKOUT_STEP_COMPLETED and the properties go to
                            // com.segment.analytics.c.i(...).h, called with the application
                            // context rather than the fragment's.
                            com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).h(segmentEvent2.getEventName(), properties);
                            CheckoutPaymentViewModel viewModel = checkoutPaymentFragment.getCheckoutViewModel();
                            // j.showLoading receives the loading state before any request exists.
                            // The final else-if reads that same state and calls resumeCheckout
                            // only when its value passes b.f against TRUE.
                            j.showLoading(viewModel.getLoadingState());
                            // Details are read again here rather than reusing the value checked
                            // during validation. A null now gives a null request.
                            CheckoutDetails checkoutDetails = viewModel.checkoutDetails.getValue();
                            CheckoutRequest checkoutRequest;
                            // The labeled block lets the wallet path leave with break buildRequest
                            // and skip the type switch. A plain break inside a switch case leaves
                            // only the switch, which also ends the block. Every path assigns
                            // checkoutRequest, and a null request means nothing is submitted.
                            buildRequest:
                            {
                                if (checkoutDetails != null) {
                                    // For a complete payment, paymentPending is cleared, checkout
                                    // step 3 is tracked, and a request is built from the section's
                                    // paymentId with false as the second argument, unlike the true
                                    // passed for selected methods below. No section or no
                                    // paymentId leaves the request null.
                                    if (checkoutDetails.isPaymentComplete()) {
                                        viewModel.store.paymentPending = false;
                                        AnalyticsTracker.trackCheckoutStep(3);
                                        CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                        CheckoutSection section = checkoutDetails.getCheckoutSection();
                                        Integer paymentId = section == null ? null : section.getPaymentId();
                                        if (paymentId != null) {
                                            checkoutRequest = factory.buildRequest(paymentId, false, context);
                                        } else {
                                            checkoutRequest = null;
                                        }
                                    } else {
                                        // Without a selected tool the wallet is tried. It needs a
                                        // nonzero wallet id and a non-empty balance, and covers
                                        // the order when the parsed balance is at least PfStore's
                                        // amountPayable. Worked: 2000.0 against 1999.0 gives
                                        // Float.compare 1, so a wallet request is built. 1500.0
                                        // against 1999.0 gives -1 and falls to the switch, where a
                                        // null type yields a null request.
                                        if (selectedPaymentTool == null) {
                                            PfStore pfStore = PfStore.getInstance();
                                            boolean coveredByWallet;
                                            if (checkoutDetails.getWalletId() != 0L && FormatExtensionsKt.isNotEmptyString(checkoutDetails.getWalletBalance())) {
                                                float walletBalance = FormatExtensionsKt.parseFloatWithCommas(checkoutDetails.getWalletBalance());
                                                String amountPayable = pfStore.amountPayable;
                                                coveredByWallet = Float.compare(walletBalance, FormatExtensionsKt.parseFloatWithCommas(amountPayable)) >= 0;
                                            } else {
                                                coveredByWallet = false;
                                            }
                                            if (coveredByWallet) {
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                // getWalletId is compared with 0L above and boxed
                                                // into a Long here. A non-null parsed balance gets a
                                                // new request carrying the wallet payment and client
                                                // info; otherwise the request is null. Both outcomes
                                                // leave the block at once.
                                                Long walletId = checkoutDetails.getWalletId();
                                                String balance = checkoutDetails.getWalletBalance();
                                                Float balanceValue = balance == null ? null : FormatExtensionsKt.parseFloatWithCommas(balance);
                                                if (balanceValue != null && walletId != null) {
                                                    // The wallet request starts from the same
                                                    // constructor arguments as the gift card request
                                                    // below, and is then filled by the factory.
                                                    checkoutRequest = new CheckoutRequest(null, 16383);
                                                    factory.addWalletPayment(checkoutRequest, walletId, balanceValue);
                                                    factory.addClientInfo(checkoutRequest, context);
                                                    break buildRequest;
                                                }
                                                checkoutRequest = null;
                                                break buildRequest;
                                            }
                                        }
                                        // The type is parsed again with PaymentOptionType.valueOf.
                                        // No tool, a null name, or a name matching no constant
                                        // (valueOf throws, caught here) gives null, then the
                                        // default case and a null request.
                                        PaymentOptionType selectedType;
                                        if (selectedPaymentTool != null) {
                                            String typeName = selectedPaymentTool.getType();
                                            if (typeName != null) {
                                                try {
                                                    selectedType = PaymentOptionType.valueOf(typeName);
                                                } catch (Exception e) {
                                                    selectedType = null;
                                                }
                                            } else {
                                                selectedType = null;
                                            }
                                        } else {
                                            selectedType = null;
                                        }
                                        // Labels here are ordinal plus one, unlike the remapping
                                        // table in validation. Each numbered case stores its
                                        // choice in viewModel.selectedUpiOption before building,
                                        // so that field holds the latest pick even when the
                                        // request ends null.
                                        switch (selectedType == null ? -1 : selectedType.ordinal() + 1) {
                                            case 1:
                                            case 2: {
                                                // Takes the first sub-option's first nested option.
                                                // getOrNull tolerates an empty outer list, but
                                                // get(0) requires the nested list to hold at least
                                                // one entry.
                                                List<PaymentSubOption> subOptions = selectedPaymentTool.getSubOptions();
                                                PaymentSubOption firstOption;
                                                List<PaymentSubOption> nestedOptions;
                                                PaymentSubOption cardOption;
                                                if (subOptions != null
                                                        && (firstOption = kotlin.collections.CollectionsKt.getOrNull(subOptions, 0)) != null
                                                        && (nestedOptions = firstOption.getSubOptions()) != null) {
                                                    cardOption = nestedOptions.get(0);
                                                } else {
                                                    cardOption = null;
                                                }
                                                viewModel.selectedUpiOption = cardOption;
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                Integer paymentId = cardOption == null ? null : cardOption.getPaymentId();
                                                if (paymentId != null) {
                                                    checkoutRequest = factory.buildRequest(paymentId, true, context);
                                                    break;
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 3: {
                                                // Walks from the installment to its selectedTenure
                                                // and then to that tenure's sub-options, applying
                                                // the exactly-one-selected rule at each list. A miss
                                                // at any level leaves tenureOption null and the
                                                // request null.
                                                Iterable emiOptions = selectedPaymentTool.emiOptions;
                                                PaymentSubOption tenureOption = null;
                                                if (emiOptions != null) {
                                                    List<Object> selectedInstallments = new ArrayList<>();
                                                    for (Object item : emiOptions) {
                                                        if (((EmiBreakupData.EmiInstallment) item).isSelected) {
                                                            selectedInstallments.add(item);
                                                        }
                                                    }
                                                    EmiBreakupData.EmiInstallment emiInstallment = (EmiBreakupData.EmiInstallment) (selectedInstallments.size() == 1 ? selectedInstallments.get(0) : null);
                                                    if (emiInstallment != null) {
                                                        PaymentSubOption selectedTenure = emiInstallment.selectedTenure;
                                                        if (selectedTenure != null) {
                                                            Iterable tenureOptions = selectedTenure.getSubOptions();
                                                            if (tenureOptions != null) {
                                                                List<Object> selectedTenures = new ArrayList<>();
                                                                for (Object item : tenureOptions) {
                                                                    if (((PaymentSubOption) item).isSelected) {
                                                                        selectedTenures.add(item);
                                                                    }
                                                                }
                                                                // The chosen tenure's sub-option supplies the
                                                                // paymentId. Two selected entries at this level
                                                                // count as no choice.
                                                                tenureOption = (PaymentSubOption) (selectedTenures.size() == 1 ? selectedTenures.get(0) : null);
                                                            }
                                                        }
                                                    }
                                                }
                                                viewModel.selectedUpiOption = tenureOption;
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                Integer paymentId = tenureOption == null ? null : tenureOption.getPaymentId();
                                                if (paymentId != null) {
                                                    checkoutRequest = factory.buildRequest(paymentId, true, context);
                                                    break;
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 4: {
                                                // This case takes the first nested option of the
                                                // single selected sub-option and stores it, but
                                                // always leaves the request null. Nothing is
                                                // submitted here; the branches after the block
                                                // decide what happens next, based on paymentPending
                                                // and the loading state.
                                                Iterable subOptions = selectedPaymentTool.getSubOptions();
                                                PaymentSubOption firstNestedOption = null;
                                                if (subOptions != null) {
                                                    List<Object> selectedOptions = new ArrayList<>();
                                                    for (Object item : subOptions) {
                                                        if (((PaymentSubOption) item).isSelected) {
                                                            selectedOptions.add(item);
                                                        }
                                                    }
                                                    PaymentSubOption selectedOption = (PaymentSubOption) (selectedOptions.size() == 1 ? selectedOptions.get(0) : null);
                                                    if (selectedOption != null) {
                                                        List<PaymentSubOption> nestedOptions = selectedOption.getSubOptions();
                                                        if (nestedOptions != null) {
                                                            firstNestedOption = nestedOptions.get(0);
                                                        }
                                                    }
                                                }
                                                viewModel.selectedUpiOption = firstNestedOption;
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 5: {
                                                // Starts from the one sub-option whose code b.f
                                                // pairs with "UPI" and takes that group's first
                                                // nested option as the default choice.
                                                Iterable subOptions = selectedPaymentTool.getSubOptions();
                                                PaymentSubOption upiOption = null;
                                                if (subOptions != null) {
                                                    List<Object> upiOptions = new ArrayList<>();
                                                    for (Object item : subOptions) {
                                                        if (b.f(((PaymentSubOption) item).getCode(), "UPI")) {
                                                            upiOptions.add(item);
                                                        }
                                                    }
                                                    PaymentSubOption upiGroup = (PaymentSubOption) (upiOptions.size() == 1 ? upiOptions.get(0) : null);
                                                    if (upiGroup != null) {
                                                        List<PaymentSubOption> nestedOptions = upiGroup.getSubOptions();
                                                        if (nestedOptions != null) {
                                                            upiOption = nestedOptions.get(0);
                                                        }
                                                    }
                                                }
                                                viewModel.selectedUpiOption = upiOption;
                                                // With an app config present, the provider of the
                                                // first nested option under the sub-option at index
                                                // 1 is upper-cased with Locale.ROOT, so the lookup
                                                // does not depend on the device locale, and mapped
                                                // with PaymentMode.valueOf. A missing second
                                                // sub-option, a null provider or an unknown name
                                                // gives null.
                                                if (selectedPaymentTool.getAppConfig() != null) {
                                                    List<PaymentSubOption> allOptions = selectedPaymentTool.getSubOptions();
                                                    PaymentSubOption secondOption;
                                                    List<PaymentSubOption> secondNested;
                                                    PaymentSubOption providerOption;
                                                    if (allOptions != null
                                                            && (secondOption = kotlin.collections.CollectionsKt.getOrNull(allOptions, 1)) != null
                                                            && (secondNested = secondOption.getSubOptions()) != null) {
                                                        providerOption = secondNested.get(0);
                                                    } else {
                                                        providerOption = null;
                                                    }
                                                    PaymentMode paymentMode;
                                                    if (providerOption != null) {
                                                        String provider = providerOption.getProvider();
                                                        if (provider != null) {
                                                            try {
                                                                String upperProvider = provider.toUpperCase(Locale.ROOT);
                                                                paymentMode = PaymentMode.valueOf(upperProvider);
                                                            } catch (Exception e) {
                                                                paymentMode = null;
                                                            }
                                                        } else {
                                                            paymentMode = null;
                                                        }
                                                    } else {
                                                        paymentMode = null;
                                                    }
                                                    // When the mode matches the constant compared here,
                                                    // selectedUpiOption is replaced by that same index-1
                                                    // nested option, so the request uses it instead of
                                                    // the UPI default.
                                                    if (paymentMode == PaymentMode.PAYTM) {
                                                        List<PaymentSubOption> paytmOptions = selectedPaymentTool.getSubOptions();
                                                        PaymentSubOption paytmGroup;
                                                        List<PaymentSubOption> paytmNested;
                                                        PaymentSubOption paytmOption;
                                                        if (paytmOptions != null
                                                                && (paytmGroup = kotlin.collections.CollectionsKt.getOrNull(paytmOptions, 1)) != null
                                                                && (paytmNested = paytmGroup.getSubOptions()) != null) {
                                                            paytmOption = paytmNested.get(0);
                                                        } else {
                                                            paytmOption = null;
                                                        }
                                                        viewModel.selectedUpiOption = paytmOption;
                                                    }
                                                }
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                // The id is read back from
                                                // viewModel.selectedUpiOption, not from the local
                                                // upiOption, which is what lets the replacement
                                                // above take effect.
                                                PaymentSubOption chosenOption = viewModel.selectedUpiOption;
                                                Integer paymentId = chosenOption == null ? null : chosenOption.getPaymentId();
                                                if (paymentId != null) {
                                                    checkoutRequest = factory.buildRequest(paymentId, true, context);
                                                    break;
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 6: {
                                                PaymentSubOption firstNestedOption = null;
                                                // Takes the same nested pick as case 8, but from the
                                                // child option's sub-options when hasChildOption is
                                                // set, matching validation's choice between child
                                                // and own lists.
                                                if (selectedPaymentTool.hasChildOption) {
                                                    PaymentOption2 childOption = selectedPaymentTool.getChildOption();
                                                    if (childOption != null) {
                                                        Iterable childSubOptions = childOption.getSubOptions();
                                                        if (childSubOptions != null) {
                                                            List<Object> selectedOptions = new ArrayList<>();
                                                            for (Object item : childSubOptions) {
                                                                if (((PaymentSubOption) item).isSelected) {
                                                                    selectedOptions.add(item);
                                                                }
                                                            }
                                                            PaymentSubOption selectedOption = (PaymentSubOption) (selectedOptions.size() == 1 ? selectedOptions.get(0) : null);
                                                            if (selectedOption != null) {
                                                                List<PaymentSubOption> nestedOptions = selectedOption.getSubOptions();
                                                                if (nestedOptions != null) {
                                                                    firstNestedOption = nestedOptions.get(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    Iterable subOptions = selectedPaymentTool.getSubOptions();
                                                    if (subOptions != null) {
                                                        List<Object> selectedOptions = new ArrayList<>();
                                                        for (Object item : subOptions) {
                                                            if (((PaymentSubOption) item).isSelected) {
                                                                selectedOptions.add(item);
                                                            }
                                                        }
                                                        PaymentSubOption selectedOption = (PaymentSubOption) (selectedOptions.size() == 1 ? selectedOptions.get(0) : null);
                                                        if (selectedOption != null) {
                                                            List<PaymentSubOption> nestedOptions = selectedOption.getSubOptions();
                                                            if (nestedOptions != null) {
                                                                firstNestedOption = nestedOptions.get(0);
                                                            }
                                                        }
                                                    }
                                                }
                                                // A null here means no single selection was found at
                                                // either level, and the request stays null.
                                                viewModel.selectedUpiOption = firstNestedOption;
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                Integer paymentId = firstNestedOption == null ? null : firstNestedOption.getPaymentId();
                                                if (paymentId != null) {
                                                    checkoutRequest = factory.buildRequest(paymentId, true, context);
                                                    break;
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 7: {
                                                // Takes the gift card option as the first
                                                // sub-option's first nested option, with the same
                                                // non-empty requirement on the nested list.
                                                List<PaymentSubOption> subOptions = selectedPaymentTool.getSubOptions();
                                                PaymentSubOption firstOption;
                                                List<PaymentSubOption> nestedOptions;
                                                PaymentSubOption giftCardOption;
                                                if (subOptions != null
                                                        && (firstOption = kotlin.collections.CollectionsKt.getOrNull(subOptions, 0)) != null
                                                        && (nestedOptions = firstOption.getSubOptions()) != null) {
                                                    giftCardOption = nestedOptions.get(0);
                                                } else {
                                                    giftCardOption = null;
                                                }
                                                viewModel.selectedUpiOption = giftCardOption;
                                                kotlin.Pair giftCardPair = viewModel.giftCardData.getValue();
                                                PaymentSummaryModel summaryModel;
                                                boolean nothingLeftToPay;
                                                // Nothing is left to pay when giftCardData's first
                                                // element is a PaymentSummaryModel whose total
                                                // payable, cast to int, gives 0 from b.o against 0.
                                                // The cast truncates toward zero, so 0.75 becomes 0
                                                // here while 1.2 becomes 1.
                                                if (giftCardPair != null
                                                        && (summaryModel = (PaymentSummaryModel) giftCardPair.getFirst()) != null
                                                        && b.o((int) summaryModel.getTotalPayableAmount(), 0) == 0) {
                                                    nothingLeftToPay = true;
                                                } else {
                                                    nothingLeftToPay = false;
                                                }
                                                // Only then is a gift card request built. A
                                                // remaining balance, or no chosen option, gives a
                                                // null request.
                                                if (nothingLeftToPay) {
                                                    PaymentSubOption chosenOption = viewModel.selectedUpiOption;
                                                    if (chosenOption != null) {
                                                        Integer paymentId = chosenOption.getPaymentId();
                                                        // Writes the id as text under "gc_payment_id" and
                                                        // reads it back just below, so the stored value
                                                        // outlives this click.
                                                        PreferenceUtils.putString("gc_payment_id", paymentId == null ? null : paymentId.toString());
                                                        CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                        checkoutRequest = new CheckoutRequest(null, 16383);
                                                        List<PaymentItem> payments = checkoutRequest.getPayments();
                                                        Integer savedPaymentId;
                                                        // Text that does not parse makes Integer.parseInt
                                                        // throw. The catch drops the request to null and
                                                        // break leaves the switch.
                                                        try {
                                                            String storedPaymentId = PreferenceUtils.getString("gc_payment_id");
                                                            savedPaymentId = storedPaymentId == null ? null : Integer.valueOf(Integer.parseInt(storedPaymentId));
                                                        } catch (Exception e) {
                                                            checkoutRequest = null;
                                                            break;
                                                        }
                                                        String giftCardCode = PfStore.getInstance().giftCardCode;
                                                        // One PaymentItem carries the parsed id and
                                                        // PfStore's giftCardCode. applyGiftCard and
                                                        // addClientInfo then complete the same request
                                                        // object.
                                                        payments.add(new PaymentItem(savedPaymentId, null, giftCardCode, 2));
                                                        factory.applyGiftCard(checkoutRequest);
                                                        factory.addClientInfo(checkoutRequest, context);
                                                        break;
                                                    }
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            case 8: {
                                                // Case 8 takes the first nested option of the single
                                                // selected sub-option and builds with true, like
                                                // cases 3 and 6.
                                                Iterable subOptions = selectedPaymentTool.getSubOptions();
                                                PaymentSubOption firstNestedOption = null;
                                                if (subOptions != null) {
                                                    List<Object> selectedOptions = new ArrayList<>();
                                                    for (Object item : subOptions) {
                                                        if (((PaymentSubOption) item).isSelected) {
                                                            selectedOptions.add(item);
                                                        }
                                                    }
                                                    PaymentSubOption selectedOption = (PaymentSubOption) (selectedOptions.size() == 1 ? selectedOptions.get(0) : null);
                                                    if (selectedOption != null) {
                                                        List<PaymentSubOption> nestedOptions = selectedOption.getSubOptions();
                                                        if (nestedOptions != null) {
                                                            firstNestedOption = nestedOptions.get(0);
                                                        }
                                                    }
                                                }
                                                viewModel.selectedUpiOption = firstNestedOption;
                                                CheckoutRequestFactory.Companion factory = CheckoutRequestFactory.Companion;
                                                Integer paymentId = firstNestedOption == null ? null : firstNestedOption.getPaymentId();
                                                if (paymentId != null) {
                                                    checkoutRequest = factory.buildRequest(paymentId, true, context);
                                                    break;
                                                }
                                                checkoutRequest = null;
                                                break;
                                            }
                                            default:
                                                // Unknown or unreadable types build nothing.
                                                checkoutRequest = null;
                                                break;
                                        }
                                    }
                                } else {
                                    // Details that are null at this point leave the request null,
                                    // as in validation.
                                    checkoutRequest = null;
                                }
                            }
                            // Submission needs a non-null request and paymentPending false. The
                            // complete-payment path clears paymentPending above, so there only a
                            // null request can block it.
                            if (!viewModel.store.paymentPending && checkoutRequest != null) {
                                // For store pickup, the request gets pincode and city from the
                                // latest details' shipping address when every link of that chain
                                // exists. It also gets storeId unless that id is -1.
                                if (viewModel.store.isStorePickup) {
                                    CheckoutDetails latestDetails = viewModel.checkoutDetails.getValue();
                                    if (latestDetails != null) {
                                        AddressRequest addressRequest = latestDetails.getAddressRequest();
                                        if (addressRequest != null) {
                                            ShippingBillingAddress shippingAddress = addressRequest.getShippingAddress();
                                            if (shippingAddress != null) {
                                                checkoutRequest.setPincode(shippingAddress.getPincode());
                                                checkoutRequest.setCity(shippingAddress.getCity());
                                            }
                                        }
                                    }
                                    int storeId = viewModel.store.storeId;
                                    if (storeId != -1) {
                                        checkoutRequest.setStoreId(storeId);
                                    }
                                }
                                // The processPayment call is subscribed on the io scheduler. Its
                                // result goes to CheckoutStepHandler, which is given the
                                // selected payment method; failures go to CheckoutErrorHandler.
                                io.reactivex.Single<RemoteResponse<OrderPaymentResponse>> request = viewModel.repository.processPayment(checkoutRequest)
                                        .subscribeOn(viewModel.scheduler.io());
                                io.reactivex.Single scheduledRequest = androidx.room.h.observeOnMain(viewModel.scheduler, request);
                                // The handler receives the selected tool, which may be null on the
                                // complete-payment or wallet paths.
                                CheckoutStepHandler responseHandler = new CheckoutStepHandler(viewModel, selectedPaymentTool);
                                CheckoutErrorHandler errorHandler = new CheckoutErrorHandler(viewModel, 0);
                                // A single ConsumerSingleObserver pairs both handlers. Being a
                                // Disposable, it is added to the view model's CompositeDisposable
                                // after subscribe, so clearing that composite disposes a call
                                // still in flight.
                                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(responseHandler, errorHandler);
                                scheduledRequest.subscribe(observer);
                                io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                                compositeDisposable.add(observer);
                            } else if (viewModel.store.paymentPending) {
                                // Reached when paymentPending is true, whatever the request. The
                                // type is parsed as before, and only a gift card tool gets the
                                // extra check below.
                                PaymentOptionType paymentOptionType;
                                if (selectedPaymentTool != null) {
                                    String typeName = selectedPaymentTool.getType();
                                    if (typeName != null) {
                                        try {
                                            paymentOptionType = PaymentOptionType.valueOf(typeName);
                                        } catch (Exception e) {
                                            paymentOptionType = null;
                                        }
                                    } else {
                                        paymentOptionType = null;
                                    }
                                } else {
                                    paymentOptionType = null;
                                }
                                if (paymentOptionType == PaymentOptionType.GIFT_CARD) {
                                    kotlin.Pair giftCardPair = viewModel.giftCardData.getValue();
                                    PaymentSummaryModel summaryModel;
                                    // nothingLeftToPay starts true and is cleared when the gift
                                    // card data, its summary model or a zero b.o result is
                                    // missing. This is the request switch's test in negated form.
                                    boolean nothingLeftToPay = true;
                                    if (giftCardPair == null || (summaryModel = (PaymentSummaryModel) giftCardPair.getFirst()) == null
                                            || b.o((int) summaryModel.getTotalPayableAmount(), 0) != 0) {
                                        nothingLeftToPay = false;
                                    }
                                    if (nothingLeftToPay) {
                                        // Posts (TRUE, null) to sdkStatus and returns, so
                                        // handlePaymentResponse is skipped for a fully covered
                                        // gift card.
                                        viewModel.sdkStatus.postValue(new kotlin.Pair<>(Boolean.TRUE, null));
                                        return;
                                    }
                                }
                                // Any other pending case replays the stored paymentResult value,
                                // which may be null, through handlePaymentResponse.
                                viewModel.handlePaymentResponse(viewModel.paymentResult.getValue());
                            } else if (b.f(viewModel.getLoadingState().getValue(), Boolean.TRUE)) {
                                // Reached when no request was sent and nothing is pending. When
                                // the loading state does not pass b.f against TRUE, the click ends
                                // with no further call.
                                viewModel.resumeCheckout();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 passes the clicked view to the function and discards its result.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                callback.invoke(view);
                return;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                // llEmpty is set to GONE before onRetry, so the empty-state view is already hidden
                // while the retry runs.
                mainActivity.llEmpty.setVisibility(View.GONE);
                mainActivity.onRetry();
                return;
            }
            case 4: {
                StudioMapAdapterDelegate studioMapAdapterDelegate = (StudioMapAdapterDelegate) this.target;
                // Forwards the click to the delegate's interaction. A null interaction throws
                // NullPointerException here.
                studioMapAdapterDelegate.interaction.onMapClicked();
                return;
            }
            case 5: {
                // Kind 5 expects a SearchFragment2 instance; any other target fails this cast with
                // ClassCastException.
                SearchFragment2 searchResultsFragment = (SearchFragment2) this.target;
                searchResultsFragment.navigateBack();
                return;
            }
            case 6: {
                StudioEventsListFragment studioEventsListFragment = (StudioEventsListFragment) this.target;
                // Both filter fields are cleared before resetFilters and the reload, so loadEvents
                // receives null, 0L and an empty string, with the first two read back from those
                // fields.
                studioEventsListFragment.selectedCategory = null;
                studioEventsListFragment.selectedDate = 0L;
                studioEventsListFragment.resetFilters();
                studioEventsListFragment.presenter.loadEvents(studioEventsListFragment.selectedCategory, studioEventsListFragment.selectedDate, "");
                return;
            }
            case 7: {
                // Any target other than an EditAccountFragment fails this cast at click time. The
                // only action is submitForm with true.
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.target;
                int layoutVersion = EditAccountFragment.LAYOUT_VERSION;
                editAccountFragment.submitForm(true);
                return;
            }
            case 8: {
                VipGalleryFragment vipGalleryFragment = (VipGalleryFragment) this.target;
                int initialIndex = VipGalleryFragment.INITIAL_INDEX;
                // A detached fragment has a null activity, and the click then does nothing.
                // Otherwise it goes to the activity's back handling.
                ComponentActivity activity = vipGalleryFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                // The activity is fetched twice and cast to MainActivity, so a fragment hosted by
                // another activity throws ClassCastException. A null activity skips navigation.
                YourOrderRdFragment yourOrderRdFragment = (YourOrderRdFragment) this.target;
                int defaultId = YourOrderRdFragment.DEFAULT_ID;
                if (yourOrderRdFragment.getActivity() != null) {
                    MainActivity mainActivity2 = (MainActivity) yourOrderRdFragment.getActivity();
                    if (mainActivity2 != null) {
                        mainActivity2.navigateToHome();
                    }
                }
                return;
            }
        }
    }
}
