/*
 * Holds three PfTextView labels named only by position; the constructor stores them in the order
 * given, first to third.
 */
package com.app.pepperfry.databinding;

import com.app.pepperfry.common.view.widgets.PfTextView;

public final class PriceLabelsBinding {
    public final PfTextView first;
    public final PfTextView second;
    public final PfTextView third;

    public PriceLabelsBinding(PfTextView first, PfTextView second, PfTextView third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
