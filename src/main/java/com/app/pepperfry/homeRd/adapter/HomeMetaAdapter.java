/*
 * Lists HamburgerItem entries as icon-and-title rows in a RecyclerView. onCreateViewHolder
 * inflates item_home_meta and finds its icon and title views by id, throwing with the missing
 * view's resource name if either is absent. onBindViewHolder loads the entry's icon URL, sets its
 * title and attaches a click listener built from this adapter, the entry and a fixed code.
 * getItemCount reads the held list on each call, so it follows changes made through the caller's
 * reference.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemHomeMetaBinding;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.checkoutNew.delegate.EmiBankClickListener;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class HomeMetaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<HamburgerItem> items;
    public final HomeInteraction interaction;

    public HomeMetaAdapter(HomeInteraction interaction, List<HamburgerItem> items) {
        this.interaction = interaction;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = d0.b(parent, R.layout.item_home_meta, parent, false);
        // i is moved to each id before its lookup, so after a failed lookup it names that view; a
        // layout with ivImage but no tvTitle ends with i equal to tvTitle.
        int i = R.id.ivImage;
        AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImage);
        if (icon != null) {
            i = R.id.tvTitle;
            PfTextView title = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (title != null) {
                // The root must be a ConstraintLayout for this cast and the holder's cast to
                // succeed.
                return new MetaViewHolder(new ItemHomeMetaBinding((ConstraintLayout) view, icon,title));
            }
        }
        // Only reached when one lookup returned null; the resource name makes the exception say
        // which view the layout lacks.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MetaViewHolder viewHolder = (MetaViewHolder) holder;

        HamburgerItem item = items.get(position);

        ItemHomeMetaBinding binding = viewHolder.binding;

        AppCompatImageView imageView = (AppCompatImageView) binding.ivImage;
        String iconUrl = item.getIconUrl();
        // The icon URL goes straight to loadRoundedImage, with the same two numeric arguments the
        // other home adapters pass.
        ViewExtensionsKt.loadRoundedImage(imageView,
                iconUrl,
                0,
                62
        );

        PfTextView textView = (PfTextView) binding.tvTitle;
        String title = item.getTitle();

        // The title is set on every bind, so a recycled row always shows the current entry's text,
        // including null.
        textView.setText(title);

        ((ConstraintLayout) viewHolder.binding.rootView).setOnClickListener(new EmiBankClickListener(
                this,
                item, 1
        ));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class MetaViewHolder extends RecyclerView.ViewHolder {
        public final ItemHomeMetaBinding binding;

        public MetaViewHolder(ItemHomeMetaBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
