/*
 * Binds HomeDynamicBlockResponseModel sections to a titled horizontal carousel whose inner
 * RecyclerView gets one of two adapters. d selects those items. c inflates ItemCarouselBinding
 * into a CarouselViewHolder. f sets the title and a new adapter from the item's response source
 * and data, then scrolls the inner list. Each holder keeps a running horizontal scroll offset from
 * its scroll listener, and f re-applies that offset after every adapter swap.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.clip.adapter.DealBlockAdapter;
import com.app.pepperfry.clip.models.DealBlocksModel;
import com.app.pepperfry.databinding.ItemCarouselBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.HomeClipAdapter;
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel;
import com.app.pepperfry.homeRd.models.HomeSectionModel;

import java.util.List;

public final class CarouselDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    /**
     * Handed to every adapter that f creates, whichever branch it takes.
     */
    public final HomeInteraction interaction;

    public CarouselDelegate(HomeInteraction interaction) {
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        return new CarouselViewHolder(ItemCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final boolean d(Object item, List items) {
        // The cast runs before the type check, so only HomeSectionModel values reach the
        // instanceof test, and only the HomeDynamicBlockResponseModel subtype is accepted.
        HomeSectionModel item2 = (HomeSectionModel) item;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        return item2 instanceof HomeDynamicBlockResponseModel;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeDynamicBlockResponseModel item2 = (HomeDynamicBlockResponseModel) item;
        CarouselViewHolder holder2 = (CarouselViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
        ItemCarouselBinding binding = holder2.binding;
        binding.title.setText(item2.getResponseSource());
        // The third argument false makes this a case-sensitive match on the response source, which
        // is also the title just set. That source gets a HomeClipAdapter, with null data turned
        // into an empty list. Any other source gets a DealBlockAdapter with the data as returned,
        // which may be null.
        if (kotlin.text.StringsKt.equals(item2.getResponseSource(), "Pick Where You’ve Left", false)) {
            HomeInteraction homeInteraction = this.interaction;
            List<DealBlocksModel> data = item2.getResponseData();
            binding.recyclerView.setAdapter(new HomeClipAdapter(homeInteraction,
                                data != null ? data : kotlin.collections.CollectionsKt.emptyList()));
        } else {
            binding.recyclerView.setAdapter(new DealBlockAdapter(item2.getResponseData(), 3, null, this.interaction, 4));
        }
        // A fresh adapter is installed on every bind, so the stored offset is scrolled back in to
        // restore the carousel's position. An offset of 0 leaves the list at its start.
        binding.recyclerView.scrollBy(holder2.scrollOffset, 0);
    }

    public final class CarouselViewHolder extends RecyclerView.ViewHolder {
        // Horizontal offset re-applied on the next bind
        public int scrollOffset;
        public final ItemCarouselBinding binding;

        public CarouselViewHolder(ItemCarouselBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    ch.qos.logback.core.pattern.util.b.m(recyclerView, "recyclerView");
                    super.onScrolled(recyclerView, dx, dy);
                    // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE. A callback that arrives
                    // while idle first clears the total, so its dx starts a new count. Example:
                    // drags of 120 and then 80 pixels give 200, and a later idle callback with dx
                    // 30 leaves 30.
                    if (recyclerView.getScrollState() == 0) {
                        CarouselViewHolder.this.scrollOffset = 0;
                    }
                    CarouselViewHolder.this.scrollOffset += dx;
                }
            });
            // With no item animator, the inner list runs no item add, remove or change animations.
            binding.recyclerView.setItemAnimator(null);
        }
    }
}
