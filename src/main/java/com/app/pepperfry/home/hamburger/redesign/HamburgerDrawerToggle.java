/*
 * Reacts to its base class's drawer callbacks: c records a "Hamburger" screen view in analytics,
 * and d carries out the action that HamburgerFragment left in its pendingAction and pendingUrl
 * fields. Those two fields are shared state. The fragment must fill them before the closing
 * callback fires, and d resets them afterwards so a later close does nothing unless a new action
 * is chosen.
 */
package com.app.pepperfry.home.hamburger.redesign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.bottom_bar.BottomTab;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.model.HamburgerResponse;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;

import kotlin.Pair;

public final class HamburgerDrawerToggle extends androidx.appcompat.app.c {
  public final HamburgerFragment hamburgerFragment;

  // Called when the drawer has fully opened.
  @Override public final void c(View drawerView) {
    e(1.0F);
    if(super.e) {
      int hamburgerIcon = super.g;
      a.b(hamburgerIcon);
    }

    // trackScreen is static, and the PRIMARY instance is used only to clear the source, so the
    // next tracked event carries no leftover source.
    SegmentAnalytics segmentAnalytics = SegmentAnalytics.PRIMARY;
    SegmentAnalytics.trackScreen("Hamburger","Hamburger");
    segmentAnalytics.setSource("");
  }

  // Called when the drawer has fully closed; runs the action chosen while it was open.
  @Override public final void d(View drawerView) {
    e(0.0F);
    if(super.e) {
      int arrowIcon = super.f;
      a.b(arrowIcon);
    }

    // Any enum value not listed here does nothing, but it is still reset below.
    switch(hamburgerFragment.pendingAction) {
      case ACTION_URL: {
        Navigator.Builder navigatorBuilder = new Navigator.Builder();
        navigatorBuilder.type = "custom";
        // For ACTION_URL, pendingUrl holds the target URL first and the page title second.
        navigatorBuilder.url = (String)hamburgerFragment.pendingUrl.getFirst();
        navigatorBuilder.title = (String)hamburgerFragment.pendingUrl.getSecond();
        // The About Us screen lists the rows the drawer's menu answer holds for it
        Object menu = hamburgerFragment.getViewModel9().hamburgerLiveData.getValue() == null ? null : hamburgerFragment.getViewModel9().hamburgerLiveData.getValue().getData();
        // The about-us rows are attached only when the menu data is a HamburgerResponse and the
        // URL's "tag" parameter equals "about_us". Every other URL navigates without a bundle.
        if (menu instanceof HamburgerResponse && "about_us".equals(Navigator.getParam(navigatorBuilder.url, "tag"))) {
          navigatorBuilder.bundle = new Bundle();
          navigatorBuilder.bundle.putParcelableArrayList("about_us", ((HamburgerResponse) menu).getAboutUs());
        }
        new Navigator(navigatorBuilder).navigate();
        break;
      }
      // Sign-up and login open the same authentication sheet with source "Hamburger" and an empty
      // fragment tag.
      case ACTION_SIGN_UP: {
        AuthenticationBottomSheet authenticationBottomSheet = new AuthenticationBottomSheet();
        Bundle signupBundle = new Bundle();
        signupBundle.putString("source","Hamburger");
        authenticationBottomSheet.setArguments(signupBundle);
        authenticationBottomSheet.show(hamburgerFragment.getParentFragmentManager(),"");
        break;
      }
      case ACTION_LOGIN: {
        AuthenticationBottomSheet authenticationBottomSheet = new AuthenticationBottomSheet();
        Bundle loginBundle = new Bundle();
        loginBundle.putString("source","Hamburger");
        authenticationBottomSheet.setArguments(loginBundle);
        authenticationBottomSheet.show(hamburgerFragment.getParentFragmentManager(),"");
        break;
      }
      case ACTION_MY_ACCOUNT:
        hamburgerFragment.selectTab(BottomTab.MY_ACCOUNT);
        break;
      case ACTION_MY_ORDER:
        HamburgerFragment.navigateToScreen(hamburgerFragment,"my_orders");
        break;
      case ACTION_CATEGORIES:
        hamburgerFragment.selectTab(BottomTab.CATEGORIES);
        break;
      // ACTION_ORDERS and ACTION_MY_ORDER both open "my_orders".
      case ACTION_ORDERS:
        HamburgerFragment.navigateToScreen(hamburgerFragment,"my_orders");
        break;
      case ACTION_WALLET:
        HamburgerFragment.navigateToScreen(hamburgerFragment,"wallet_details");
        break;
      case ACTION_SHARE_APP: {
        Context ctx = hamburgerFragment.getContext();
        // For sharing, pendingUrl.first carries the share text, and the store link is appended to it.
        Object baseText = hamburgerFragment.pendingUrl.getFirst();
        String textToShare = baseText
            + "\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID";
        if(textToShare!=null&&textToShare.length()!=0) {
          Intent shareIntent = new Intent("android.intent.action.SEND");
          shareIntent.setType("text/plain");
          shareIntent.putExtra("android.intent.extra.TEXT",textToShare);
          // With no context, for example when the fragment is detached, nothing is shared.
          if(ctx!=null) {
            try {
              ctx.startActivity(Intent.createChooser(shareIntent,"Share app via"));
            }catch(Exception exception) {
              Toast.makeText(ctx,R.string.something_went_wrong,Toast.LENGTH_LONG)
                  .show();
            }
          }
        }
        break;
      }
      case ACTION_LOGOUT:
        // The Facebook SDK session is logged out before the app's own login view model.
        com.facebook.login.LoginManager.getInstance().logOut();
        hamburgerFragment.loginViewModel.logout();
        break;
      case NO_ACTION:
        // Closing with no chosen action only clears the analytics source.
        SegmentAnalytics.PRIMARY.setSource("");
        break;
    }

    // This reset means a later close with nothing newly chosen takes the NO_ACTION branch.
    hamburgerFragment.pendingAction = HamburgerAction.NO_ACTION;
    hamburgerFragment.pendingUrl = new Pair<>("","");
  }

  public HamburgerDrawerToggle(DrawerLayout drawerLayout, Toolbar toolbar,
      HamburgerFragment hamburgerFragment, android.app.Activity activity) {
    // The activity, drawer and toolbar go straight to the base class, and only the fragment is
    // kept here.
    super(activity,drawerLayout,toolbar);
    this.hamburgerFragment = hamburgerFragment;
  }
}
