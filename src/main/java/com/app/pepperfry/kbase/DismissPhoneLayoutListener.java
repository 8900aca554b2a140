/*
 * Click handler for the phone banner's close button. It hides the collapsed view, the expanded
 * view and the close icon, and it stores the next local midnight as epoch milliseconds in
 * "midnightTime", which BuyOnPhoneTrackingTask checks before it collapses the banner again.
 */
package com.app.pepperfry.kbase;

import android.view.View;

import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import java.time.ZonedDateTime;

public final class DismissPhoneLayoutListener implements View.OnClickListener {
  public final BaseFragment owner;

  public final View layoutPhoneCollapse;

  public final View layoutPhoneExpanded;

  public final View imageClose;

  @Override
  public final void onClick(View view) {
    // Store the start of the next day
    PrefUtils.putLong(
        "midnightTime",
        ZonedDateTime.now().toLocalDate()
            .atStartOfDay(ZonedDateTime.now().getZone())
            .plusDays(1L).toInstant()
            .toEpochMilli());
    ViewExtensionsKt.hide(layoutPhoneCollapse);
    ViewExtensionsKt.hide(layoutPhoneExpanded);
    ViewExtensionsKt.hide(imageClose);
  }

  public DismissPhoneLayoutListener(BaseFragment owner,
                                    View layoutPhoneCollapse,
                                    View layoutPhoneExpanded,
                                    View imageClose) {

    this.owner = owner;
    this.layoutPhoneCollapse = layoutPhoneCollapse;
    this.layoutPhoneExpanded = layoutPhoneExpanded;
    this.imageClose = imageClose;
  }
}
