/*
 * Counts down to a coupon's end and once a second rewrites a label inside the given view to the
 * endingin text followed by the remaining hours, minutes and seconds.
 */
package com.app.pepperfry.cart.adpaters.coupon;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.concurrent.TimeUnit;

public final class CountDownLabelTimer extends CountDownTimer {
    public final View labelView;

    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are remainders. For 3,725,000 ms, hours is 1, minutes is 62 minus
        // 60, giving 2, and seconds is 3725 minus 3720, giving 5, which fills the pattern as
        // 01:02:05. Hours are not capped, so 100 or more widens the first field.
        String coupounTime = androidx.room.util.e.b(new Object[]{
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        }, 3, "%02d:%02d:%02d", "format(format, *args)");
        TextView countDownView = (PfTextView) this.labelView.findViewById(ViewIds.tvCountDown);
        com.fueled.snippety.core.b label = new com.fueled.snippety.core.b();
        label.a.append(this.labelView.getResources().getString(R.string.endingin));
        label.a.append(" ");
        label.a.append(coupounTime);
        countDownView.setText(label.c());
    }

    public void onFinish() {
    }

    public CountDownLabelTimer(View labelView, long millisInFuture) {
        // Ticks every 1000 ms, matching the seconds field.
        super(millisInFuture, 1000L);
        this.labelView = labelView;
    }
}
