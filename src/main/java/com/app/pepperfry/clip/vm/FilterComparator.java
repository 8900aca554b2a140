package com.app.pepperfry.clip.vm;

import com.app.pepperfry.clip.models.FilterOption;

import java.util.Comparator;

/**
 * Orders the options of a popular-filter group by product count, largest first (a null count
 * sorts last). Elements that are not FilterOption fail the cast with ClassCastException.
 */
public final class FilterComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return androidx.appcompat.widget.j.p(((FilterOption) t2).getProductCount(), ((FilterOption) t1).getProductCount());
    }
}
