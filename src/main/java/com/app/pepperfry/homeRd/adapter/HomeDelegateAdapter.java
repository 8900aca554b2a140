/*
 * Feeds the home screen's list of section models through one adapter delegate per section kind.
 * AsyncListDiffer, using HomeItemDiffCallback, diffs list updates off the main thread. Most
 * delegates hold the shared HomeInteraction so their rows can report clicks and refreshes.
 * SpaceDelegate serves as the fallback for any model that no registered delegate accepts. When a
 * new list is handed to the adapter, the differ decides which rows to move, rebind or leave alone.
 */
package com.app.pepperfry.homeRd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.delegate.BlogDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.BrandDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.CarouselDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.CountdownDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.GridSectionDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.HeroBannerDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.HomeCategoryDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.HomeShareLoveDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.HomeSocialDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.MetaDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.MetaScrollDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.NestedListDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.RegistrationBannerDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.SectionDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.SpaceDelegate;
import com.app.pepperfry.homeRd.adapter.delegate.UspAdapterDelegate;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.List;

public final class HomeDelegateAdapter extends AsyncListDifferDelegationAdapter<HomeSectionModel> {

    public HomeDelegateAdapter(HomeInteraction interaction) {
        super(new HomeItemDiffCallback());
        b.m(interaction, "interaction");
        // Each addDelegate call takes the next free view type number, and for a given item the
        // first registered delegate that accepts it wins. Reordering these lines therefore changes
        // both the view type ids and which delegate handles models that overlap.
        AdapterDelegatesManager<List<HomeSectionModel>> dVar = this.delegatesManager;
        dVar.addDelegate(new HeroBannerDelegate(interaction));
        dVar.addDelegate(new RegistrationBannerDelegate(interaction));
        dVar.addDelegate(new BlogDelegate(interaction));
        dVar.addDelegate(new GridSectionDelegate(interaction));
        dVar.addDelegate(new UspAdapterDelegate());
        dVar.addDelegate(new HomeSocialDelegate(interaction));
        dVar.addDelegate(new MetaScrollDelegate(interaction));
        dVar.addDelegate(new MetaDelegate(interaction));
        dVar.addDelegate(new NestedListDelegate(interaction));
        dVar.addDelegate(new CountdownDelegate(interaction));
        dVar.addDelegate(new HomeShareLoveDelegate(interaction));
        dVar.addDelegate(new CarouselDelegate(interaction));
        dVar.addDelegate(new HomeCategoryDelegate(interaction));
        dVar.addDelegate(new BrandDelegate(interaction));
        dVar.addDelegate(new SectionDelegate(interaction));
        // Without a fallback the manager throws on an unmatched model; here such models become
        // space rows instead.
        dVar.setFallbackDelegate(new SpaceDelegate());
    }

    /**
     * Example: an old entry with type 1 and hash 10 against a new entry with type 1 and hash 11
     * counts as the same row with changed contents, so it is rebound in place rather than removed
     * and reinserted.
     */
    public static final class HomeItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            HomeSectionModel oldItem = (HomeSectionModel) obj;
            HomeSectionModel newItem = (HomeSectionModel) obj2;
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Rows match by section type id alone, so two sections of one type count as the same row.
            return oldItem.getSectionTypeId() == newItem.getSectionTypeId();
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            HomeSectionModel oldItem = (HomeSectionModel) obj;
            HomeSectionModel newItem = (HomeSectionModel) obj2;
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Contents count as unchanged only when the content hashes are equal.
            return oldItem.getContentHash() == newItem.getContentHash();
        }
    }
}
