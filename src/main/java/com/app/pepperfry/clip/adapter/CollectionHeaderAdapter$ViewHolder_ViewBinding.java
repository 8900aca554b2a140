/*
 * Binds the two image views of a CollectionHeaderAdapter.ViewHolder by id when constructed, and
 * clears them in unbind. findRequiredView fails if either id is missing from the view. Each found
 * view is cast to ImageView, and the field name goes into any error message.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.app.pepperfry.R;

public class CollectionHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectionHeaderAdapter.ViewHolder target;

    public CollectionHeaderAdapter$ViewHolder_ViewBinding(CollectionHeaderAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivIconPortrait = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.ivIconPortrait, "field 'ivIconPortrait'"), R.id.ivIconPortrait, "field 'ivIconPortrait'", ImageView.class);
        viewHolder.ivIconLandscape = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.ivIconLandscape, "field 'ivIconLandscape'"), R.id.ivIconLandscape, "field 'ivIconLandscape'", ImageView.class);
    }

    /** Drops the bound views; a second call is refused, as ButterKnife does. */
    @Override
    public void unbind() {
        CollectionHeaderAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;
        viewHolder.ivIconPortrait = null;
        viewHolder.ivIconLandscape = null;
    }
}
