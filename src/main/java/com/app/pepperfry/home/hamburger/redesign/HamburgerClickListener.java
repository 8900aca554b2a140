/*
 * Routes clicks from several different screens through one listener: the constructor stores a
 * fragment and an action index, and onClick casts the fragment to the type that index expects
 * before calling that screen's behaviour. Every branch except 5 casts the fragment, so each action
 * value must be paired with a fragment of the matching type or the cast throws ClassCastException.
 */
package com.app.pepperfry.home.hamburger.redesign;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.EmailOtpCallback;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.your_orders.your_order_rd.ui.CancelOrderFragment;
import com.payu.custombrowser.Bank;

public final class HamburgerClickListener implements View.OnClickListener {
  public final Fragment fragment;
  /**
   * Values 0 to 5 have their own branch, and any other value falls to the default branch.
   */
  public final int action;

  // Each action index belongs to the click handler of a different screen.
  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        ((HamburgerFragment)fragment).closeDrawerWithAction(HamburgerAction.NO_ACTION);
        break;
      case 1:
        // The form's submit button handler (ClickActionListener kind 1) does the booking.
        new com.app.pepperfry.home.department.adapter.ClickActionListener((BookAppointmentFragment)fragment, 1).onClick(view);
        break;
      case 2:
        // Closing the search is the search screen's back action.
        ((SearchFragment)fragment).requireActivity().onBackPressed();
        break;
      case 3: {
        EditAccountFragment editAccountFragment = (EditAccountFragment)fragment;
        // Requests an OTP for the "update_profile" purpose, using the mobile field's current text,
        // and observes the result through an EmailOtpCallback bound to the same screen.
        LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
        AppCompatEditText mobileInput =
            (AppCompatEditText)editAccountFragment.findCachedViewById(ViewIds.etMobile);
        editAccountFragment.observe(loginViewModel.requestOtp("update_profile",ViewExtensionsKt.getTextString(mobileInput), false),
            new EmailOtpCallback(editAccountFragment));
        break;
      }
      case 4: {
        BaseFragment baseFragment = (CancelOrderFragment)fragment;
        // The cancel-order screen goes back through the common BaseFragment path.
        baseFragment.goBack();
        break;
      }
      case 5:
        // The stored fragment is not used here, so any fragment works with this action.
        ChatbotManager.launch();
        break;
      default: {
        Bank bank = (Bank)fragment;
        // Exactly one of the two snooze counters rises per click, chosen by whether the backward
        // journey has started.
        if(bank.backwardJourneyStarted) {
          bank.snoozeCountBackwardJourney++;
        }else {
          bank.snoozeCount++;
        }
        // Both analytics events are recorded before the dialog is shown, with the interaction time
        // sent as "-1".
        bank.addEventAnalytics("snooze_interaction_time","-1");
        bank.addEventAnalytics("snooze_window_action","snooze_cancel_transaction_click");
        bank.showBackButtonDialog();
        break;
      }
    }

  }

  public HamburgerClickListener(Fragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }
}
