/*
 * Routes a click to one of eleven actions chosen by an int code. Each action works on a target
 * object given at construction and cast to the type that code expects. The actions are: hiding an
 * address row's delete panel, retrying a failed payment, forwarding to a function, opening mobile
 * verification, stepping back through a consultation form, toggling an FAQ row, opening a clip,
 * leaving search, confirming a dialog, starting a chatbot conversation, or going home from an
 * order screen. Both fields are fixed when the listener is made, so the code and the target must
 * agree or the first click throws ClassCastException.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.checkoutNew.fragment.PaymentFailedFragment;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.databinding.ItemAddressListRdBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.forms.BaseFormFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.faq.FaqExpandableAdapter;
import com.app.pepperfry.omnichannel.landing.models.OcFaqMainModel;
import com.app.pepperfry.recentlyviewed.fragment.RecentlyViewedFragment;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.search.models.search_page.SearchKeyword;
import com.app.pepperfry.user.account.presenter.DialogCallback;
import com.app.pepperfry.user.account.ui.CustomDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;
import com.segment.analytics.f0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code actionType} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code: 0 to 9 pick the matching case below, and any other value, including 10 or a
     * negative number, falls to the default order-screen branch.
     */
    public final int actionType;
    /**
     * Object the chosen action works on; its runtime type must match actionType, for example an
     * ItemAddressListRdBinding for 0 or a CustomDialog for 8.
     */
    public final Object target;

    /**
     * Takes the target first and the code second, as in new ActionClickListener(binding, 0) used
     * for the address adapter's cancel button.
     */
    public ActionClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        // Each case casts target and, where a check is written, verifies it is non-null
        // (checkNotNullParameter throws NullPointerException otherwise). It then does its work and
        // returns, so no case falls through to the next.
        switch (this.actionType) {
            case 0:
                ItemAddressListRdBinding binding = (ItemAddressListRdBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Hides only the delete confirmation panel of the bound address row; nothing in
                // the adapter is changed here.
                ViewExtensionsKt.hide(binding.clDelete);
                return;
            case 1:
                PaymentFailedFragment paymentFragment = (PaymentFailedFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                SegmentEvent segmentEvent = SegmentEvent.PAYMENT_RETRY_CLICKED;
                String paymentType = paymentFragment.paymentMethod;
                String orderID = paymentFragment.orderId;
                Intrinsics.checkNotNullParameter(segmentEvent, "event");
                f0 properties = new f0();
                // A null order id is sent as an empty string, while payment_method is put exactly
                // as the fragment stores it.
                properties.put("order_id", orderID == null ? "" : orderID);
                properties.put("payment_method", paymentType);
                androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id");
                com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).h(segmentEvent.getEventName(), properties);
                // The retry is started only after the event properties have been built and handed
                // to the analytics call above.
                paymentFragment.retryPayment();
                return;
            case 2:
                Function1 function1 = (Function1) this.target;
                int zeroValue = BaseFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Passes the clicked view to the wrapped function, so any lambda taking a View can
                // be reused through this listener.
                function1.invoke(it);
                return;
            case 3:
                BaseFormFragment formFragment = (BaseFormFragment) this.target;
                int zeroIndex = BaseFormFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(formFragment, "this$0");
                MobileVerificationFragment.Factory factory = MobileVerificationFragment.Factory;
                String screenName = formFragment.getScreenName();
                PfEditText edtPhone = (PfEditText) formFragment.findCachedView(ViewIds.edtPhone);
                Intrinsics.checkNotNullExpressionValue(edtPhone, "edtPhone");
                // The phone number is read from the edit text at click time, so it reflects what
                // the user typed last, not the value when the listener was created.
                MobileVerificationFragment newInstance = factory.newInstance(screenName, ViewExtensionsKt.getTextString(edtPhone), false, false, false, null, null, false, null, false, true);
                // The form fragment is set as listener before navigation, so the verification
                // screen already has its callback target when it is shown.
                newInstance.listener = formFragment;
                Navigator2.instance.replaceFragment(newInstance, true);
                return;
            case 4:
                BfcDetailsFragment detailsFragment = (BfcDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                BookFreeConsultationDetailsViewModel viewModel = detailsFragment.getDetailsViewModel();
                int step = viewModel.currentStepIndex;
                boolean handled = true;
                // step back inside the form; leave the screen when already on the first step
                if (step > 0) {
                    step--;
                    viewModel.currentStepIndex = step;
                    viewModel.loadStep(viewModel.getCurrentStep());
                } else {
                    // At step 0 there is nothing to go back to: with currentStepIndex 2 a click
                    // moves to step 1 and reloads it, while at 0 the fragment navigates back
                    // instead.
                    handled = false;
                }
                if (!handled) {
                    detailsFragment.navigateBack();
                }
                return;
            case 5:
                FaqExpandableAdapter.FaqParentViewHolder parentHolder = (FaqExpandableAdapter.FaqParentViewHolder) this.target;
                int viewTypeParent = FaqExpandableAdapter.FaqParentViewHolder.VIEW_TYPE_PARENT;
                Intrinsics.checkNotNullParameter(parentHolder, "this$0");
                OcFaqMainModel ocFaqMainModel = parentHolder.model;
                // Toggles only when a model exists, it has no sublist and expanded is exactly
                // Boolean.FALSE; a null expanded value matches neither state, so nothing happens.
                if (ocFaqMainModel != null && !ocFaqMainModel.hasSublist() && Intrinsics.areEqual(parentHolder.expanded, Boolean.FALSE)) {
                    FaqExpandableAdapter.FaqParentViewHolder.ParentToggleListener<OcFaqMainModel> parentToggleListener = parentHolder.toggleListener;
                    if (parentToggleListener != null) {
                        // Without a toggle listener the click does nothing.
                        parentToggleListener.onToggle();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SearchKeyword data = (SearchKeyword) this.target;
                int initialIndex = RecentlyViewedFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(data, "$data");
                // Opens a clip screen for the keyword's new URL, with the three optional string
                // arguments left null.
                ClipFragment clipFragment = ClipFragment.Companion.newInstance(data.getNewUrl(), (String) null, (String) null, (String) null, false);
                Navigator2.instance.addFragment(clipFragment);
                return;
            case 7:
                SearchFragment searchFragment = (SearchFragment) this.target;
                int dummyIndex = SearchFragment.DUMMY_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // The keyboard is hidden against the fragment's activity before the back stack is
                // popped.
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(searchFragment.getActivity());
                Navigator2.instance.popBackStack();
                return;
            case 8:
                // No null check is written for this target; a null CustomDialog fails on the
                // presenter read with NullPointerException.
                CustomDialog customDialog = (CustomDialog) this.target;
                DialogCallback presenter = customDialog.presenter;
                if (presenter != null) {
                    presenter.onConfirm();
                }
                // Dismissed whether or not a presenter was set, so confirming always closes the
                // dialog.
                customDialog.dismissDialog(false, false);
                return;
            case 9:
                GuestTyoDetailsFragment guestFragment = (GuestTyoDetailsFragment) this.target;
                int defaultIndex = GuestTyoDetailsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(guestFragment, "this$0");
                // The fragment target is only null-checked; starting the conversation does not use
                // it.
                ChatbotManager.startConversation();
                return;
            default:
                YourOrderRdFragment orderFragment = (YourOrderRdFragment) this.target;
                YourOrderRdFragment.Companion orderCompanion = YourOrderRdFragment.COMPANION;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // A detached fragment has no activity, so the click is ignored instead of
                // navigating.
                if (orderFragment.getActivity() == null) {
                    return;
                }
                // The cast assumes the host is a MainActivity; any other activity type throws
                // ClassCastException here.
                MainActivity activity = (MainActivity) orderFragment.getActivity();
                if (activity != null) {
                    activity.navigateHome();
                    return;
                }
                return;
        }
    }
}
