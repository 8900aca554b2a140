/*
 * Diff rules for the brand image list, whose elements are strings: the identity check and the
 * content check both pass the same two strings to b.f, so each string is judged by one test in
 * both.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.explorebrands;

import androidx.recyclerview.widget.DiffUtil;

import ch.qos.logback.core.pattern.util.b;

public final class BrandImageDiffCallback extends DiffUtil.ItemCallback {

  @Override
  public final boolean areItemsTheSame(Object o, Object o2) {
    String oldItem = (String) o;
    String newItem = (String) o2;
    b.m(oldItem, "oldItem");
    b.m(newItem, "newItem");
    return b.f(oldItem, newItem);
  }

  @Override
  public final boolean areContentsTheSame(Object o, Object o2) {
    String oldItem = (String) o;
    String newItem = (String) o2;
    b.m(oldItem, "oldItem");
    b.m(newItem, "newItem");
    return b.f(oldItem, newItem);
  }
}
