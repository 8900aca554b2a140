/*
 * Shows a list of studios in a RecyclerView, and ListAdapter diffs each submitted list with
 * StudioDiffCallback so only changed rows rebind. Each row is inflated from rv_studio_details_item
 * and filled from one Studio: name, distance, status text and color, address, and a booking
 * button. The button's label comes from the session's static config and falls back to a string
 * resource. Each view holder handles clicks for every tappable view in its row, matches the view
 * id to one StudioClickListener method, and passes the studio at the holder's current position.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.model.FormConfig;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.MainViewModelProvider;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.omnichannel.studiolocator.models.Studio;

public final class StudioAdapter extends ListAdapter<Studio, StudioAdapter.StudioViewHolder> {

    /**
     * Receives the routed clicks; it is null when the adapter is built with the no-argument
     * constructor, and then every click is dropped.
     */
    public final StudioClickListener listener;
    /**
     * The shared main view model, looked up once per adapter and read on every bind for the
     * booking button label.
     */
    public final MainViewModel session;

    public StudioAdapter(StudioClickListener listener) {
        super(new StudioDiffCallback());
        this.listener = listener;
        this.session = MainViewModelProvider.getViewModel();
    }

    public StudioAdapter() {
        super(new StudioDiffCallback());
        this.listener = null;
        this.session = MainViewModelProvider.getViewModel();
    }

    @Override
    public final void onBindViewHolder(StudioViewHolder holder, int i) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");

        // getItem reads from the list last submitted through ListAdapter, so the position must
        // fall inside that list.
        Studio item = getItem(i);
        ch.qos.logback.core.pattern.util.b.l(item, "getItem(position)");
        Studio it = item;

        // findViewById is called on every bind, and the ids must exist in rv_studio_details_item
        // or the casts and setters fail.
        View view = holder.itemView;
        ((PfTextView) view.findViewById(ViewIds.tvStudioName)).setText(it.getName());
        ((PfTextView) view.findViewById(ViewIds.tvStudioDistance)).setText(it.getDistance());
        ((PfTextView) view.findViewById(ViewIds.tvStudioStatus)).setText(it.getStatus());
        ((PfTextView) view.findViewById(ViewIds.tvStudioStatus)).setTextColor(Color.parseColor(it.getStatusColor()));
        ((PfTextView) view.findViewById(ViewIds.tvStudioAddress)).setText(it.getAddress());
        String bookNowText = null;
        // Read on each bind; a null config, a null studio info or a null button text all lead to
        // the default label.
        StaticConfigModel config = session.readStaticConfig();
        if (config != null) {
            FormConfig studioInfo = config.getStudioInfo();
            bookNowText = studioInfo == null ? null : studioInfo.getButtonText();
        }
        ((PfButton) view.findViewById(ViewIds.btnBookAppointment))
                .setText( bookNowText == null ? ((PfButton) view.findViewById(ViewIds.btnBookAppointment))
                        .getContext().getString(R.string.book_an_appointment) : bookNowText);

    }

    /**
     * Every row uses one layout, so the view type argument is not consulted; each new holder gets
     * the adapter's listener.
     */
    @Override
    public final StudioAdapter.StudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ch.qos.logback.core.pattern.util.b.m(viewGroup, "parent");

        View inflatedView = ViewExtensionsKt.inflateView(viewGroup, R.layout.rv_studio_details_item, false);
        return new StudioViewHolder(inflatedView, listener);
    }

    /**
     * Actions a row can report; each callback receives the tapped row's studio, and onItemClick
     * also receives its position.
     */
    public interface StudioClickListener {
        void onDirectionsClick(Studio item);

        void onCallClick(Studio item);

        void onLocationClick(Studio item);

        void onShareClick(Studio item);

        void onItemClick(int position, Studio item);

        void onBookAppointmentClick(Studio item);

    }

    /**
     * An inner, non-static class, so onClick can call the enclosing adapter's getItem to read the
     * current list.
     */
    public final class StudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The adapter's listener, handed in at creation; it may be null.
         */
        public final StudioClickListener listener;

        /**
         * Click targets are wired once per created holder. Because holders are recycled, onClick
         * looks up the bound position when the tap happens instead of keeping an item.
         */
        public StudioViewHolder(View view, StudioClickListener listener) {
            super(view);
            this.listener = listener;

            ((ImageView) view.findViewById(ViewIds.ivDirections)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvDirections)).setOnClickListener(this);

            ((ImageView) view.findViewById(ViewIds.ivCall)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvCall)).setOnClickListener(this);

            ((ImageView) view.findViewById(ViewIds.ivLocation)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvLocation)).setOnClickListener(this);

            ((ImageView) view.findViewById(ViewIds.ivShare)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvShare)).setOnClickListener(this);

            ((PfButton) view.findViewById(ViewIds.btnBookAppointment)).setOnClickListener(this);

            // The row itself is the catch-all target: a tap anywhere outside the listed views ends
            // as onItemClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is not bound to an adapter item, for example while its
            // row is being removed, so the click is dropped instead of reading the wrong studio.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Looked up when the tap happens, so the studio matches the row's current data even
            // after a new list was submitted.
            Studio clicked = getItem(getBindingAdapterPosition());

            // A null view gives a null id, which matches no action and so falls through to
            // onItemClick.
            Integer v_id = v == null ? null : v.getId();
            // The icon and the label of each action share one callback, so tapping either
            // ivDirections or tvDirections calls onDirectionsClick; the same pairing holds for
            // call, location and share.
            boolean directionsClicked = (v_id != null && v_id.intValue() == R.id.ivDirections) || (v_id != null && v_id.intValue() == R.id.tvDirections);
            if (directionsClicked) {
                if (listener != null) {
                    ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                    listener.onDirectionsClick(clicked);
                }
            } else {
                boolean callClicked = (v_id != null && v_id.intValue() == R.id.ivCall) || (v_id != null && v_id.intValue() == R.id.tvCall);
                if (callClicked) {
                    if (listener != null) {
                        ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                        listener.onCallClick(clicked);
                    }
                } else {
                    boolean locationClicked = (v_id != null && v_id.intValue() == R.id.ivLocation) || (v_id != null && v_id.intValue() == R.id.tvLocation);
                    if (locationClicked) {
                        if (listener != null) {
                            ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                            listener.onLocationClick(clicked);
                        }
                    } else {
                        boolean shareClicked = (v_id != null && v_id.intValue() == R.id.ivShare) || (v_id != null && v_id.intValue() == R.id.tvShare);
                        if (shareClicked) {
                            if (listener != null) {
                                ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                                listener.onShareClick(clicked);
                            }
                        } else if (v_id != null && v_id.intValue() == R.id.btnBookAppointment) {
                            if (listener != null) {
                                ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                                listener.onBookAppointmentClick(clicked);
                            }
                        } else {
                            // Reached for the row itself and for any view whose id matches none of
                            // the actions.
                            if (listener != null) {
                                int position = getBindingAdapterPosition();
                                ch.qos.logback.core.pattern.util.b.l(clicked, "clicked");
                                listener.onItemClick(position, clicked);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Tells ListAdapter how to compare two lists. Rows are matched by comparing their ids with
     * b.f, and matched rows are compared as whole Studio objects in the same way to decide whether
     * they need a rebind.
     */
    public static final class StudioDiffCallback extends DiffUtil.ItemCallback<Studio> {
        /**
         * DiffUtil calls this only for pairs where areItemsTheSame already returned true.
         */
        @Override
        public final boolean areContentsTheSame(Studio oldItem, Studio newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Studio oldItem, Studio newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getId(), newItem.getId());
        }
    }

}
