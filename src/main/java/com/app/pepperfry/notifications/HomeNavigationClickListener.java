/*
 * Stateless click handler, shared through one static instance, that switches the app to the "home"
 * tab when clicked. It looks up the navigation host on Navigator2 at click time; with no host, the
 * click does nothing.
 */
package com.app.pepperfry.notifications;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.NavigationHost;

public final class HomeNavigationClickListener implements View.OnClickListener {

  public static final HomeNavigationClickListener instance = new HomeNavigationClickListener();

  @Override public void onClick(@NonNull View v) {
    int fragmentId = NotificationListFragment.ID;

    // The host is read on every click rather than cached, so a host attached or cleared after this
    // listener was built is respected.
    NavigationHost host = Navigator2.instance.host;
    if (host != null) {
      host.navigateToTab("home");
    }
  }
}
