/*
 * Orders RankedItem elements by passing their getOrder values to j.p and returning its result.
 * BrandDelegate sorts its brand entries with it, and any element that is not a RankedItem throws
 * ClassCastException.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import androidx.appcompat.widget.j;

import com.app.pepperfry.homeRd.models.RankedItem;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return j.p(((RankedItem) t).getOrder(), ((RankedItem) t2).getOrder());
    }
}
