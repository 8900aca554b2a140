/*
 * Shows the About Us option list in a RecyclerView and passes taps back to a listener. Each row's
 * title comes from a HamburgerListModel. A diff callback decides which rows to rebind when a new
 * list is submitted. The view holder looks up the tapped row's model at click time, so the
 * callback gets the item currently shown there.
 */
package com.app.pepperfry.home.aboutus;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.hamburger.HamburgerListModel;

/**
 * Items are HamburgerListModel values held as raw Objects, so each read is cast back.
 */
public final class AboutUsAdapter extends ListAdapter {

    public final AboutUsItemClickListener itemClickListener;

    public AboutUsAdapter(AboutUsItemClickListener itemClickListener) {
        super(new AboutUsDiffCallback());
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every row gets the same listener, so all clicks go to one place.
     */
    @Override
    public AboutUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_us, parent, false);
        return new AboutUsViewHolder(view, itemClickListener);
    }

    /**
     * Only the title text is bound; the view holder keeps no per-row state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        b.m(holder, "holder");
        AboutUsViewHolder holder1 = (AboutUsViewHolder) holder;
        HamburgerListModel aboutUsOptionsModel = (HamburgerListModel) getItem(position);
        b.l(aboutUsOptionsModel, "getItem(position)");
        ((PfTextView) holder1.itemView.findViewById(ViewIds.tvAboutUsOptions)).setText(aboutUsOptionsModel.getTitle());
    }

    public final class AboutUsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AboutUsItemClickListener clickListener;

        public AboutUsViewHolder(View view, AboutUsItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            view.setOnClickListener(this);
        }

        /**
         * Position is checked against NO_POSITION because a row can be tapped while it is being
         * removed or before it is laid out, and getItem would fail there; with a null listener
         * taps are ignored.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                HamburgerListModel aboutUsOptionsModel = (HamburgerListModel) AboutUsAdapter.this.getItem(getBindingAdapterPosition());
                b.l(aboutUsOptionsModel, "getItem(bindingAdapterPosition)");
                getBindingAdapterPosition();
                clickListener.onItemClick(aboutUsOptionsModel);

            }
        }
    }

    /**
     * Rows are matched by title and count as changed when resolveUrl differs. For example, two
     * lists where the "Careers" entry keeps its title but gets a new URL keep the same row and
     * only rebind it.
     */
    public static final class AboutUsDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(((HamburgerListModel) oldItem).getTitle(), ((HamburgerListModel) newItem).getTitle());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(
                    ((HamburgerListModel) oldItem).resolveUrl(),
                    ((HamburgerListModel) newItem).resolveUrl()
                    );
        }
    }

    /**
     * Receives the model of the tapped row, not its position.
     */
    public interface AboutUsItemClickListener {
        void onItemClick(HamburgerListModel aboutUsOption);
    }
}
