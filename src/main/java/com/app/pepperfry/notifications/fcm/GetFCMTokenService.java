/*
 * Background job that stores the messaging token and registers it with the app's server. The token
 * comes from the "refreshedToken" extra or, failing that, from FirebaseInstanceId. The
 * registration call goes through the main view model's repository and schedulers, and the job
 * stops early when no token is found.
 */
package com.app.pepperfry.notifications.fcm;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.app.pepperfry.checkoutAddress.fragment.CheckoutCallbacks;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.FailureHandler;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.MainViewModelProvider;
import com.google.firebase.iid.FirebaseInstanceId;

public class GetFCMTokenService extends JobIntentService {

  @Override public final void onHandleWork(Intent intent) {
    String token = intent.getStringExtra("refreshedToken");
    if (token == null) {
      // Reached when the job was queued without the extra; the instance ID lookup can still return
      // null, for example before a token is issued.
      token = FirebaseInstanceId.getInstance(com.google.firebase.FirebaseApp.getInstance()).getToken();
    }
    if (token == null) {
      return;
    }
    // The token is saved before registering, so it is stored even if the network call later fails.
    PreferenceUtils.saveString("fcm_token", token);
    Log.e("GetFCMTokenService", "sendRegistrationToServer");
    MainViewModel viewModel = MainViewModelProvider.getViewModel();
    // The work runs on the io scheduler and results arrive on ui. The first consumer gets success
    // and FailureHandler.instance gets errors. The subscription is passed along with
    // viewModel.disposables.
    ch.qos.logback.core.net.ssl.d.addDisposable(
        viewModel.repository.registerToken(token)
            .subscribeOn(viewModel.schedulers.io())
            .observeOn(viewModel.schedulers.ui())
            .subscribe(CheckoutCallbacks.errorLogger, FailureHandler.instance),
        viewModel.disposables);
  }
}
