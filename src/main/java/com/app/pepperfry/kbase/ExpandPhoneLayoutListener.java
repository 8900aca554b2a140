/*
 * Click handler that opens the phone banner. It swaps the collapsed view for the expanded one,
 * then passes both views, the source label and the flag true to the owning fragment's
 * showTimedBanner.
 */
package com.app.pepperfry.kbase;

import android.view.View;

import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class ExpandPhoneLayoutListener implements View.OnClickListener {

  public final View layoutPhoneCollapse;

  public final View layoutPhoneExpanded;

  public final BaseFragment owner;

  public final String source;

  @Override
  public final void onClick(View view) {
    ViewExtensionsKt.hide(layoutPhoneCollapse);
    ViewExtensionsKt.show(layoutPhoneExpanded);
    // The views are swapped before this call, so the expanded view is already showing when the
    // owner receives it.
    owner.showTimedBanner(
        layoutPhoneCollapse,
        layoutPhoneExpanded,
        source,
        true);
  }

  public ExpandPhoneLayoutListener(View layoutPhoneCollapse,
                                   View layoutPhoneExpanded,
                                   BaseFragment owner,
                                   String source) {

    this.layoutPhoneCollapse = layoutPhoneCollapse;
    this.layoutPhoneExpanded = layoutPhoneExpanded;
    this.owner = owner;
    this.source = source;
  }
}
