/*
 * Orders RankedItem elements by passing their getOrder() values to j.p; any element that is not a
 * RankedItem fails the cast.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import com.app.pepperfry.homeRd.models.RankedItem;

import java.util.Comparator;

public final class ModelOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.p(((RankedItem) o1).getOrder(), ((RankedItem) o2).getOrder());
    }
}
