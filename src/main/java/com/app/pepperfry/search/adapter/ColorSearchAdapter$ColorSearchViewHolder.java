/*
 * Abstract binding holder for a color search row whose bound item is a String; it passes null to
 * the base constructor.
 */
package com.app.pepperfry.search.adapter;

import com.app.pepperfry.home.main.legacy.util.BindingViewHolder;

public abstract class ColorSearchAdapter$ColorSearchViewHolder extends BindingViewHolder<String> {

  protected ColorSearchAdapter$ColorSearchViewHolder() {
    super(null);
  }
}
