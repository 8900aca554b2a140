/*
 * Orders HomeSectionItem values by priority. A null item counts as a null priority, and both
 * possibly-null priorities go to j.p for the result.
 */
package com.app.pepperfry.homeRd.vm;

import androidx.appcompat.widget.j;

import com.app.pepperfry.homeRd.models.HomeSectionItem;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    Integer firstPriority = ((HomeSectionItem) o1) == null ? null : ((HomeSectionItem)o1).getPriority();
    Integer secondPriority = ((HomeSectionItem) o2) == null ? null : ((HomeSectionItem)o2).getPriority();
    return j.p(firstPriority, secondPriority);
  }
}
