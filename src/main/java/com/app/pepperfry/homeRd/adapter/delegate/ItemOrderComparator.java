/*
 * Compares two RankedItem objects by passing both getRank() values to j.p. GridSectionDelegate
 * sorts its ranked entries with this comparator, and any other argument type throws
 * ClassCastException.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import com.app.pepperfry.homeRd.models.RankedItem;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return androidx.appcompat.widget.j.p(((RankedItem) t1).getRank(), ((RankedItem) t2).getRank());
    }
}
