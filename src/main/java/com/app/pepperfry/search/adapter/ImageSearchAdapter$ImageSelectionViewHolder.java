/*
 * Abstract binding holder for an image selection row with an untyped item; it passes null to the
 * base constructor.
 */
package com.app.pepperfry.search.adapter;

import com.app.pepperfry.home.main.legacy.util.BindingViewHolder;

public abstract class ImageSearchAdapter$ImageSelectionViewHolder extends BindingViewHolder<Object> {

  protected ImageSearchAdapter$ImageSelectionViewHolder() {
    super(null);
  }

}
