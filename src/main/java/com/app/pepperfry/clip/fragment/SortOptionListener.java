/*
 * Handles a sort choice from the sort bottom sheet on the clip screen. It hands the option to the
 * view model, shows the option's label, and logs an analytics event and an AppsFlyer event. It
 * then posts a delayed action back to the fragment. The view model is updated first, so the new
 * order still takes effect if the later binding check throws.
 */
package com.app.pepperfry.clip.fragment;

import android.os.Handler;
import android.os.Looper;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.fragment.coupon.ActionRunnable;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.analytics.Analytics;
import com.app.pepperfry.common.analytics.AppsFlyerHelper;
import com.app.pepperfry.databinding.ClipFragmentBinding;
import com.app.pepperfry.filter.SortOption;
import com.app.pepperfry.filter.fragment.SortBottomSheetFragment;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Objects;

public final class SortOptionListener
  implements SortBottomSheetFragment.SortListener {
  public final ClipFragment fragment;

  public SortOptionListener(ClipFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSortSelected(SortOption sortOptions) {
    ch.qos.logback.core.pattern.util.b.m(sortOptions, "sortOptions");
    ClipFragment clipFragment = this.fragment;
    ClipViewModel viewModel = clipFragment.getViewModel();
    Objects.requireNonNull(viewModel);
    viewModel.setSortOrder(sortOptions);
    ClipFragmentBinding clipFragmentBinding = this.fragment.binding;
    // throw null raises a NullPointerException, which ends the handler before the label is set or
    // any event is logged.
    if (clipFragmentBinding == null) {
      ch.qos.logback.core.pattern.util.b.w("binding");
      throw null;
    } 
    clipFragmentBinding.tvSortType.setText(sortOptions.getSort());
    ClipFragment.Tracker tracker = this.fragment.getTracker();
    String sort = sortOptions.getSort();
    // A null tracker throws here, before any event is sent.
    Objects.requireNonNull(tracker);
    Analytics.trackEvent(PfApplication.instance.getApplicationContext(), "Sort by", "CLIP", sort,
        "CLIP");
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("af_option", sort);
    // The option's label goes under af_option in the af_sort_by event. Afterwards the fragment
    // action built with code 2 runs on the main thread after 200 ms.
    AppsFlyerLib.getInstance().logEvent(AppsFlyerHelper.appContext, "af_sort_by", hashMap);
    (new Handler(Looper.getMainLooper())).postDelayed(new ActionRunnable(this.fragment, 2), 200L);
  }
}
