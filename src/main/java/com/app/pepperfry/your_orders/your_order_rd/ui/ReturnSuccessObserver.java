/*
 * Reacts to a finished return by putting the posted OrderWrapper into a Bundle under
 * "return_success_msg". It then uses the shared Navigator2 instance to replace the current screen
 * with a ReturnSuccessFragment carrying that bundle. The observer keeps no state, so the single
 * INSTANCE can serve any number of observations.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.your_orders.models.OrderWrapper;

public final class ReturnSuccessObserver implements Observer {

    public static final ReturnSuccessObserver INSTANCE = new ReturnSuccessObserver();

    @Override
    public final void onChanged(Object wrapper) {
      // Only OrderWrapper values may be posted, or this cast throws ClassCastException. The
      // Parcelable cast below needs OrderWrapper to be Parcelable.
      OrderWrapper successMessage = (OrderWrapper)wrapper;
        int defaultIndex = InitiateReturnFragment.DEFAULT_INDEX;
        Bundle returnSuccess = new Bundle();
        returnSuccess.putParcelable("return_success_msg",(Parcelable)successMessage);
        Navigator2 navigator = Navigator2.instance;
        Fragment returnSuccessFragment = new ReturnSuccessFragment();
        returnSuccessFragment.setArguments(returnSuccess);
        navigator.replaceFragment(returnSuccessFragment, false);
    }
}
