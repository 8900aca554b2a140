/*
 * Lists Identifiable clip items in a RecyclerView through the AdapterDelegates library, and
 * ClipDiffCallback diffs list updates asynchronously. Each item is drawn by a registered delegate
 * that accepts it. SpaceDelegate takes any item that no other delegate claims.
 */
package com.app.pepperfry.clip.adapter;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.Identifiable;

import java.util.List;

public final class ClipDelegationAdapter extends com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<Identifiable> {

    public static final class ClipDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            Identifiable identifiable = (Identifiable) obj;
            Identifiable identifiable2 = (Identifiable) obj2;
            b.m(identifiable, "oldItem");
            b.m(identifiable2, "newItem");

            // Contents count as unchanged when the secondary key hashes match, so a change that
            // leaves that hash equal is not redrawn.
            return identifiable.getSecondaryKeyHash() == identifiable2.getSecondaryKeyHash();
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Identifiable identifiable = (Identifiable) obj;
            Identifiable identifiable2 = (Identifiable) obj2;
            b.m(identifiable, "oldItem");
            b.m(identifiable2, "newItem");

            // Rows are matched across lists by getKeyHash alone, so two items with equal key
            // hashes are treated as the same row.
            return identifiable.getKeyHash() == identifiable2.getKeyHash();
        }
    }

    public ClipDelegationAdapter(ClipInteraction clipInteraction) {
        super(new ClipDiffCallback());
        b.m(clipInteraction, "clipInteraction");
        // Six delegates receive clipInteraction; the banner, static-content and fallback space
        // delegates take no arguments.
        ClipProductDelegate clipProductDelegate = new ClipProductDelegate(clipInteraction);
        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<Identifiable>> dVar = this.delegatesManager;

        dVar.addDelegate(clipProductDelegate);
        dVar.addDelegate(new BannerDelegate());
        dVar.addDelegate(new ConfusedDelegate(clipInteraction));
        dVar.addDelegate(new PopularFilterDelegate(clipInteraction));
        dVar.addDelegate(new StaticContentDelegate());
        dVar.addDelegate(new DealDataDelegate(clipInteraction));
        dVar.addDelegate(new CategoryDelegate(clipInteraction));
        dVar.addDelegate(new FeedbackDelegate(clipInteraction));
        dVar.setFallbackDelegate(new SpaceDelegate());
    }
}
