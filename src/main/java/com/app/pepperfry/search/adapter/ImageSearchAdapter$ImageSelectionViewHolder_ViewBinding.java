/*
 * Binder for the image selection holder; its constructor finds the gallery image view in the
 * inflated row and requires it to be an ImageView.
 */
package com.app.pepperfry.search.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ImageSearchAdapter$ImageSelectionViewHolder_ViewBinding implements Unbinder {

  public ImageSearchAdapter$ImageSelectionViewHolder_ViewBinding(
    final ImageSearchAdapter$ImageSelectionViewHolder imageSelectionViewHolder, final View view) {
    // castView throws if the found view is not an ImageView, and its error reports the same id and
    // field description used in the lookup.
    ImageView imageView = Utils.castView(Utils.findRequiredView(view, R.id.galleryImage, "field 'ivIcon'"), R.id.galleryImage, "field 'ivIcon'", ImageView.class);
    throw null;
  }

  /** The constructor never completes a binding, so there is nothing to release. */
  @Override
  public void unbind() {
  }
}
