/*
 * List item holding two filter choices and the filters already applied, plus a flag that marks
 * whether it should be refreshed. ClipSpanSizeLookup gives this item a two-column span. Its fields
 * are public and mutable, and equality and hashing use all four.
 */
package com.app.pepperfry.clip.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class PopularFilterModel
  implements Identifiable {
  public List<AppliedFilterModel> appliedFilterList;
  
  public FilterItem filterOne;
  
  public FilterItem filterTwo;
  
  public boolean shouldRefresh;
  
  /**
   * Items built with filter values start with shouldRefresh set to true.
   */
  public PopularFilterModel(FilterItem filterOne, FilterItem filterTwo, List appliedFilterList) {
    this.filterOne = filterOne;
    this.filterTwo = filterTwo;
    this.appliedFilterList = appliedFilterList;
    this.shouldRefresh = true;
  }

  /**
   * The empty form has no filters, an empty applied list and shouldRefresh set to false.
   */
  public PopularFilterModel() {
    ArrayList<AppliedFilterModel> list = new ArrayList<>();
    this.filterOne = null;
    this.filterTwo = null;
    this.appliedFilterList = list;
    this.shouldRefresh = false;
  }
  
  @Override
  public final int getKeyHash() {
    return getSecondaryKeyHash();
  }
  
  @Override
  public final int getSecondaryKeyHash() {
    return (new Random()).nextInt(1000);
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("PopularFilterModel(filterOne=");
    builder.append(this.filterOne);
    builder.append(", filterTwo=");
    builder.append(this.filterTwo);
    builder.append(", appliedFilterList=");
    builder.append(this.appliedFilterList);
    builder.append(", shouldRefresh=");
    return builder.append(this.shouldRefresh).append(')').toString();
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof PopularFilterModel))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.filterOne, ((PopularFilterModel)o).filterOne))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.filterTwo, ((PopularFilterModel)o).filterTwo))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.appliedFilterList, ((PopularFilterModel)o).appliedFilterList))
      return false; 
    // The flag is part of equality, so a filled model and a refreshed copy of it with the flag
    // cleared are not equal.
    if (this.shouldRefresh != ((PopularFilterModel)o).shouldRefresh)
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    FilterItem filterItem = this.filterOne;
    int result = (filterItem == null) ? 0 : filterItem.hashCode();
    filterItem = this.filterTwo;
    result = result * 31 + ((filterItem == null) ? 0 : filterItem.hashCode());
    result = result * 31 + this.appliedFilterList.hashCode();
    // The flag adds 1 when true and 0 when false as the last step, so two models that differ only
    // in shouldRefresh hash differently.
    return result * 31 + (this.shouldRefresh ? 1 : 0);
  }
}
