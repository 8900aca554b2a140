/*
 * Routes in-app links to screens. Every url-taking entry point, static or instance, ends in
 * navigateInternal. It reads the url's tag query parameter through getQueryParam and then does one
 * of these: asks the backend to resolve an untagged url, hands the link to an outside browser,
 * shows a dialog, selects a bottom-bar tab, or opens a screen through the attached NavigationHost.
 * The static entry points all use the shared instance, so host, arguments, lastUrl and
 * pendingToast are state shared by every caller. navigateInternal opens nothing while host is
 * null, except the backend lookup and the browser hand-off.
 */
package com.app.pepperfry.common.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.generic.CallbackSelector;
import com.app.pepperfry.common.base.ui.ScreenFactory;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.model.ClickInfo;
import com.app.pepperfry.common.navigation.model.TagRequest;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.ExternalLinkHelper;
import com.app.pepperfry.common.util.NavigationHost;
import com.app.pepperfry.home.bottom_bar.BottomNavigationItem;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.MainViewModelProvider;
import com.app.pepperfry.main.TagUrlResolver;

import io.reactivex.disposables.CompositeDisposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class Navigator2 {
  /**
   * navigateInternal replaces this with the caller's bundle itself, or a new one. Later puts into
   * that bundle, such as url or click_additional_info, therefore show up here too.
   */
  public Bundle arguments = new Bundle();
  /**
   * Every use of host checks it first, so with no host attached the fragment helpers do nothing.
   */
  public NavigationHost host;
  public String lastUrl;
  public String pendingToast;
  /**
   * Taken from Navigator.shared() when the class is initialised. INSTANCE and COMPANION copy that
   * value once, so if instance is later reassigned they keep the first object, while the static
   * entry points and getInstance follow the new one.
   */
  public static Navigator2 instance = Navigator.shared();
  public static final Navigator2 INSTANCE = instance;
  public static final Navigator2 COMPANION = instance;

  // The static forms screens call: each opens the url through the shared instance.
  public static void navigate(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  public static void navigateToWithInfo(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  public static void navigateWithRoute(String url, Bundle bundle) {
    instance.navigateInternal(url, bundle, null);
  }

  public static void openScreen(String url) {
    instance.navigateInternal(url, null, null);
  }

  public static void openScreen(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  public static void openWithArgs(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  public static void openLink(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  public static void navigateWithArgs(String url, Bundle bundle, ClickInfo clickInfo) {
    instance.navigateInternal(url, bundle, clickInfo);
  }

  // Instance forms of the same.
  public final void parseUrl(String url) {
    navigateInternal(url, null, null);
  }

  public final void openDeepLink(String url, Bundle bundle, ClickInfo clickInfo) {
    navigateInternal(url, bundle, clickInfo);
  }

  /** Step one of the free-consultation booking: the form's own URL when it has one, else the booking screen. */
  public final void openBookFcStepOne(android.content.Context context, com.app.pepperfry.omnichannel.landing.models.OcBannerModel form) {
    // A null form, or a null or empty form url, falls back to the booking screen, which is pushed
    // onto the back stack.
    if (form != null && form.getUrl() != null && !form.getUrl().isEmpty()) {
      navigateInternal(form.getUrl(), null, null);
    } else {
      replaceFragment(new com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment(), true);
    }
  }

  public final void navigateWithClickInfo(String url, Bundle bundle, ClickInfo clickInfo) {
    navigateInternal(url, bundle, clickInfo);
  }

  public final void openUrl(String url, Bundle bundle, ClickInfo clickInfo) {
    navigateInternal(url, bundle, clickInfo);
  }

  /** One step back, as the back key does. */
  public final void goBack() {
    // Any other host, or none, makes this a no-op.
    if (host instanceof android.app.Activity) {
      ((android.app.Activity) host).onBackPressed();
    }
  }

  public final Navigator2 clearBackStack() {
    if (isHostAttached()) {
      host.popAll();
    }
    return this;
  }

  public final void open(Fragment fragment, boolean backStack) {
    replaceFragment(fragment, backStack);
  }

  /** Opens the screen on top of the current one (kept on the back stack). */
  public final void navigateTo(Fragment fragment) {
    replaceFragment(fragment, true);
  }

  public final void openFragment(Fragment fragment, boolean backStack) {
    replaceFragment(fragment, backStack);
  }

  public final boolean isHostAttached() {
    return host != null;
  }

  /**
   * One entry, as the back key. Returns this so calls can
   * be chained.
   */
  public final Navigator2 popBackStack() {
    if (isHostAttached()) {
      host.popBackStack();
    }
    return this;
  }

  public final void popToFragment(Class<? extends Fragment> fragmentClass) {
    if (isHostAttached()) {
      host.popToFragment(fragmentClass);
    }
  }

  /**
   * web_view is not a bottom-bar tag, because the studio tab uses studio_web_view, so showFragment
   * opens the page as a new screen instead of selecting a tab.
   */
  public final void openWebView(String title, String url) {
    Fragment fragment = new PFWebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putString("webview_title", title);
    bundle.putString("LOAD_URL", url);
    bundle.putBoolean("PLAIN_URL", true);
    fragment.setArguments(bundle);
    getInstance().showFragment(fragment, "web_view");
  }

  public final boolean hasBottomBarTab(String tag) {
    // The full item list is rebuilt on every call, which creates each tab's fragment again. Only
    // home, my_account, giftcard_home, studio_web_view and all_categories can match, and each only
    // when NavigationArgs.create gives its fragment.
    ArrayList<BottomNavigationItem> items = getBottomBarItems();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).tag.equals(tag)) return true;
    }
    return false;
  }

  public final void navigateTo(String url, Bundle bundle) {
    navigateInternal(url, bundle, null);
  }

  public final void navigateTo(String url, Bundle bundle, ClickInfo clickInfo) {
    navigateInternal(url, bundle, clickInfo);
  }

  public final void navigateInternal(String url, Bundle bundle, ClickInfo clickInfo) {
    // A null or empty url returns before anything changes; arguments keeps its old bundle.
    if (TextUtils.isEmpty(url)) return;

    // For example, /sofas?tag=home&x=1 gives home. A url with no tag, or with tag= and nothing
    // after it, gives null and goes to the backend lookup.
    String tag = getQueryParam(url, "tag");
    if (bundle == null) bundle = new Bundle();
    this.arguments = bundle;

    if (clickInfo != null) {
      arguments.putParcelable("click_additional_info", clickInfo);
    }

    if (tag == null) {
      // No tag in the URL: ask the backend for the target URL
      UrlBuilder.buildUrl(url, null);
      TagRequest request = new TagRequest(UrlBuilder.buildUrl(url, null));
      MainViewModel viewModel = MainViewModelProvider.getViewModel();
      // The fetch runs on the background scheduler and its result arrives on the foreground one.
      // There TagUrlResolver takes a success and CallbackSelector.INSTANCE takes an error.
      io.reactivex.Single source =
          viewModel.repository.fetchUrlTag(request)
              .subscribeOn(viewModel.schedulers.background())
              .observeOn(viewModel.schedulers.foreground());
      TagUrlResolver onSuccess = new TagUrlResolver(request, viewModel);
      CallbackSelector onError = CallbackSelector.INSTANCE;
      io.reactivex.internal.observers.ConsumerSingleObserver observer =
          new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
      source.subscribe(observer);
      io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
      // Adding the observer to the view model's CompositeDisposable ties the pending lookup to the
      // view model's other subscriptions, so it is disposed along with them.
      compositeDisposable.add(observer);
    } else if (tag.equals("continue_in_browser")) {
      // pendingToast (set just before this hand-off) is shown only when non-empty, then cleared, so
      // a later browser hand-off does not show it again.
      if (pendingToast != null && !pendingToast.isEmpty()) {
        Toast.makeText(
                PfApplication.instance.getApplicationContext(), pendingToast, Toast.LENGTH_LONG)
            .show();
      }
      pendingToast = null;
      // lastUrl records the link this hand-off opens: each hand-off opens its own url.
      lastUrl = url;
      ExternalLinkHelper.openLink(lastUrl, PfApplication.instance.getApplicationContext());
    } else if (tag.equals("account_verification") || tag.equals("pf_fulfilled")) {
      bundle.putString("url", url);
      Fragment fragment = NavigationArgs.create(tag, bundle);
      if (host != null && fragment != null) {
        host.showFragment((androidx.fragment.app.DialogFragment) fragment, tag);
      }
    } else if (host != null) {
      if (hasBottomBarTab(tag)) {
        // caller_screen_tag defaults to an empty string, so a missing key never counts as a
        // deeplink. Landing tracking fires only for a deeplink that opens the home tab.
        boolean callerDeeplink = bundle.getString("caller_screen_tag", "").equals("deeplink");
        if (callerDeeplink && tag.equals("home")) LmsTracker.trackLanding(null, true);
        host.selectTab(tag);
      } else {
        // For a non-tab tag, the full url is added to the same bundle that NavigationArgs.create
        // receives.
        bundle.putString("url", url);
        showFragment(NavigationArgs.create(tag, bundle), tag);
      }
    }
  }

  /**
   * Returns the first value of key in the url's query, or null. The url is made absolute first, so
   * a relative path parses too. A malformed url, a missing query or key, or an empty first value
   * all give null; ?tag=a&tag=b gives a.
   */
  public static String getQueryParam(String url, String key) {
    URL url2;

    try {
      String urlString = com.app.pepperfry.common.network.UrlBuilder.buildUrl(url, null);
      url2 = new URL(urlString);
    } catch (MalformedURLException e) {
      return null;
    }

    LinkedHashMap map = new LinkedHashMap();
    String query = url2.getQuery();
    if (query == null) return null;

    String[] array = query.split("&");
    for (String pair : array) {
      // A pair with no = (idx is -1) or one starting with = (idx is 0) keeps its whole text,
      // undecoded, as the name. So ?tag gives the name tag with a null value.
      int idx = pair.indexOf("=");
      try {

        String name;
        if (idx > 0) name = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
        else name = pair;

        if (!map.containsKey(name)) map.put(name, new LinkedList<String>());

        int idx1 = idx + 1;

        String value;
        // The value is decoded only when text follows =, so tag= stores null.
        if (idx > 0 && pair.length() > idx1) value = URLDecoder.decode(pair.substring(idx1), "UTF-8");
        else value = null;

        List list = (List) map.get(name);
        list.add(value);
      } catch (Exception e) {
        // pairs that cannot be decoded are skipped
      }
    }
    List values = (List) map.get(key);
    if (values == null) return null;
    // An empty list arises when a key's only value failed to decode after its name was already
    // stored.
    if (values.size() == 0) return null;
    return (String) values.get(0);
  }

  /** Adds the screen over the current one; it always goes on the back stack. */
  public final void addFragment(Fragment fragment, boolean backStack) {
    // The backStack flag is not passed on, so this behaves exactly like addFragment(fragment).
    addFragment(fragment);
  }

  public final void addFragment(Fragment fragment) {
    if (isHostAttached()) {
      host.addFragment(fragment);
    }
  }

  /**
   * Items come in the order Home, My Account, Gift Cards, Studios, Categories. A tab is left out
   * when NavigationArgs.create returns null for it.
   */
  public final ArrayList<BottomNavigationItem> getBottomBarItems() {
    ArrayList<BottomNavigationItem> items = new ArrayList<>();
    Fragment fragment = NavigationArgs.create("home", new Bundle());
    if (fragment != null) {
      items.add(
          new BottomNavigationItem(
              R.drawable.ic_home_rd, "Home", ScreenFactory.forTab(fragment), "home"));
    }

    fragment = NavigationArgs.create("my_account", new Bundle());
    if (fragment != null) {
      items.add(
          new BottomNavigationItem(
              R.drawable.ic_my_account_rd,
              "My Account",
              ScreenFactory.forTab(fragment),
              "my_account"));
    }

    fragment = NavigationArgs.create("giftcard_home", new Bundle());
    if (fragment != null) {
      items.add(
          new BottomNavigationItem(
              R.drawable.ic_gift_card_rd,
              "Gift Cards",
              ScreenFactory.forTab(fragment),
              "giftcard_home"));
    }

    Bundle bundle = new Bundle();
    bundle.putString("url", "https://studios.store.example?tag=web_view&platform=app");
    bundle.putBoolean("is_from_bottom_nav", true);
    bundle.putString("webview_title", "Visit Our Nearest Studio");
    // The studio fragment is built from the web_view screen, but its item carries the tag
    // studio_web_view, so web_view itself never counts as a tab.
    fragment = NavigationArgs.create("web_view", bundle);
    if (fragment != null) {
      items.add(
          new BottomNavigationItem(
              R.drawable.ic_studios, "Studios", ScreenFactory.forTab(fragment), "studio_web_view"));
    }

    fragment = NavigationArgs.create("all_categories", new Bundle());
    if (fragment != null) {
      items.add(
          new BottomNavigationItem(
              R.drawable.ic_categories_rd,
              "Categories",
              ScreenFactory.forTab(fragment),
              "all_categories"));
    }

    return items;
  }

  public final void openScreen(String screenTag, Bundle bundle) {
    Fragment fragment = NavigationArgs.create(screenTag, bundle);
    // If create returns null, replaceFragment ignores it and nothing opens.
    replaceFragment(fragment, true);
  }

  public static Navigator2 getInstance() {
    return instance;
  }

  public final void showFragment(Fragment fragment, String tag) {
    if (host != null && fragment != null) {
      // A tag that names a tab selects that tab, and the passed fragment is not used.
      if (hasBottomBarTab(tag)) {
        host.selectTab(tag);
      } else {
        host.openFragment(fragment, tag);
      }
    }
  }

  public final void replaceFragment(Fragment fragment, boolean backStack) {
    if (host != null && fragment != null) {
      host.replaceFragment(fragment, backStack);
    }
  }

  public final void openInCustomTab(Context context, String url) {
    // Chrome is tried first, with the custom-tab session extra set to a null binder and the
    // instant-apps flag on. Only the fallback clears the package.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Bundle bundle = new Bundle();
    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
    intent.putExtras(bundle);
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
    intent.setPackage("com.android.chrome");

    try {
      intent.setData(Uri.parse(url));
      context.startActivity(intent, null);
    } catch (ActivityNotFoundException e) {
      // Chrome is not available: let any app that handles the URL open it
      intent.setPackage(null);
      intent.setData(Uri.parse(url));
      context.startActivity(intent, null);
    }
  }
}
