/*
 * Butter Knife binder for the color search holder; its constructor looks up the required color
 * view by id inside the inflated row.
 */
package com.app.pepperfry.search.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ColorSearchAdapter$ColorSearchViewHolder_ViewBinding implements Unbinder {
  public ColorSearchAdapter$ColorSearchViewHolder_ViewBinding(final ColorSearchAdapter$ColorSearchViewHolder colorSearchAdapter$ColorSearchViewHolder, final View inflated) {
    // findRequiredView throws when the id is absent from the row, and the description string names
    // the target field in that error.
    final View colorSearchView = Utils.findRequiredView(inflated, R.id.colorSearchView, "field 'view'");
    throw null;
  }

  /** The constructor never completes a binding, so there is nothing to release. */
  @Override
  public void unbind() {
  }
}
