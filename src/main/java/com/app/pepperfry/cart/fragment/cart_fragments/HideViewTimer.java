/*
 * Hides the location tooltip in the given binding when a single five-second countdown ends; the
 * tick callback is empty, so nothing happens until start() is called and the full interval has
 * passed.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.CountDownTimer;

import com.app.pepperfry.databinding.LocationBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class HideViewTimer extends CountDownTimer {
    public final LocationBinding binding;

    @Override
    public final void onFinish() {
        ViewExtensionsKt.hide(this.binding.locationTooltip);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public HideViewTimer(LocationBinding binding) {
        // The interval equals the total duration of 5000 ms, so the countdown makes no
        // intermediate updates before onFinish.
        super(5000L, 5000L);
        this.binding = binding;
    }
}
