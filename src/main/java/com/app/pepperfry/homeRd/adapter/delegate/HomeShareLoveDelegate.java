/*
 * Shows a HomeShareLoveItem that holds at least two entries as a looping ViewPager2 carousel. d
 * decides which items qualify, c checks the inflated layout for its required children and wraps
 * them in a BannerPagerBinding, and f passes the entries to ShareLoveViewHolder.setItem. setItem
 * wraps each entry and pads the slide list so both ends have neighbours. It then installs a
 * DataBindingAdapter and an InfinitePageChangeCallback and moves the helper's pager to position 2.
 * The holder keeps its last callback so a rebind can detach it before attaching a new one.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;
import androidx.viewpager2.widget.ViewPager2;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener;
import com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher;
import com.app.pepperfry.common.view.decorators.SpacingItemDecoration;
import com.app.pepperfry.common.view.viewpager.DataBindingAdapter;
import com.app.pepperfry.common.view.viewpager.InfiniteCarouselHelper;
import com.app.pepperfry.common.view.viewpager.InfinitePageChangeCallback;
import com.app.pepperfry.common.view.viewpager.ShareLoveItemWrapper;
import com.app.pepperfry.databinding.BannerPagerBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeShareLoveItem;
import com.app.pepperfry.homeRd.models.ShareLoveEntry;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeShareLoveDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HomeInteraction interaction;

    public HomeShareLoveDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first absent child; for example, if tvTitle is missing, the message carries tvTitle's
        // resource name.
        View view = d0.b(parent, R.layout.item_home_share_love_delegate, parent, false);
        int missingId = R.id.ivLeftArrow;
        AppCompatImageView ivLeftArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivLeftArrow);
        if (ivLeftArrow != null) {
            missingId = R.id.ivRightArrow;
            AppCompatImageView ivRightArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivRightArrow);
            if (ivRightArrow != null) {
                missingId = R.id.tvSubTitle;
                // tvSubTitle, tvTitle and tvViewAll only have to exist; they are not passed into
                // the binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSubTitle) != null) {
                    missingId = R.id.tvTitle;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        missingId = R.id.tvViewAll;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvViewAll) != null) {
                            missingId = R.id.viewPager2;
                            ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewPager2);
                            if (viewPager2 != null) {
                                BannerPagerBinding binding = new BannerPagerBinding((ConstraintLayout) view, ivLeftArrow, ivRightArrow, viewPager2);
                                return new ShareLoveViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean d(Object item, List items) {
        // A null entry list or one with fewer than two entries is never claimed here, since
        // setItem requires two entries.
        return item instanceof HomeShareLoveItem && FormatExtensionsKt.isNotEmptyList(((HomeShareLoveItem) item).getItems())
                && ((HomeShareLoveItem) item).getItems().size() >= 2;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeShareLoveItem item1 = (HomeShareLoveItem) item;
        ShareLoveViewHolder holder1 = (ShareLoveViewHolder) holder;

        holder1.setItem(item1.getItems());
    }

    public final class ShareLoveViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final BannerPagerBinding binding;
        /**
         * Callback registered by the latest setItem call; null until the first bind.
         */
        private ViewPager2.OnPageChangeCallback pageCallback;

        public ShareLoveViewHolder(BannerPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            int screenWidth = binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels;
            int margin = FormatExtensionsKt.dpToPx(16); // Convert 16dp to pixels
            // Worked example: on a 1080 px wide screen where dpToPx(16) returns 48, itemWidth is
            // 1032 and a third is 344, so the page transformer receives 688 and the decoration
            // 344. Each third is integer-divided before the sum, so an itemWidth of 1033 still
            // gives the transformer 688.
            int itemWidth = screenWidth - margin;

            // ViewPager2 keeps one page on each side of the current page created and laid out.
            binding.viewPager.setOffscreenPageLimit(1);

            binding.viewPager.setPageTransformer(new PageChangeListener(itemWidth / 3 + itemWidth / 3));

            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(itemWidth / 3);
            binding.viewPager.addItemDecoration(spacingItemDecoration);

            binding.imageOne.setOnClickListener(new MultiActionClickListener(binding, 4));
            binding.imageTwo.setOnClickListener(new ViewClickDispatcher(binding, 4));
        }

        public void setItem(List<ShareLoveEntry> entries) {
            List<ShareLoveItemWrapper> wrapped = null;
            if (entries != null) {
                // The ArrayList is presized to the entry count; a null list leaves wrapped null,
                // and the next step turns that into an empty list.
                wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (ShareLoveEntry entry : entries) {
                    wrapped.add(new ShareLoveItemWrapper(entry));
                }
            }
            Collection<ShareLoveItemWrapper> slides = wrapped == null ? CollectionsKt.<ShareLoveItemWrapper>emptyList() : wrapped;

            Context context = binding.getRoot().getContext();
            ViewPager2 viewPager = binding.viewPager;
            InfiniteCarouselHelper carouselHelper = new InfiniteCarouselHelper(context, viewPager);
            carouselHelper.slides = (ArrayList) CollectionsKt.toMutableList(slides);
            DataBindingAdapter adapter = new DataBindingAdapter();
            ArrayList carouselSlides = carouselHelper.slides;
            adapter.items.clear();
            ArrayList pages = adapter.items;
            int size = carouselSlides.size();
            // d already declines items with fewer than two entries, so only a direct caller of
            // setItem can reach this throw.
            if (size < 2) {
                throw new IllegalStateException("Size of the list " + carouselSlides + " must be at least 2");
            }
            // The last two slides go in front of the list and the first slide after it
            ArrayList padded = new ArrayList<>();
            // The loop adds size + 3 slides. With slides A, B, C (size 3), the index (i + 1) % 3
            // for i = 0..5 gives B, C, A, B, C, A.
            for (int i = 0; i <= size + 2; i++) {
                padded.add(carouselSlides.get((i + size - 2) % size));
            }
            pages.addAll(padded);
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);

            ViewPager2 helperPager = carouselHelper.viewPager;
            RecyclerView.Adapter pagerAdapter = helperPager.getAdapter();
            // The page count is read once and fixed into the new callback; a pager with no adapter
            // gives null.
            Integer itemCount = pagerAdapter != null ? Integer.valueOf(pagerAdapter.getItemCount()) : null;
            // Unregistering the previous callback first stops a recycled holder from leaving
            // callbacks from earlier binds active on the pager.
            if (pageCallback != null) {
                helperPager.unregisterOnPageChangeCallback(pageCallback);
            }
            pageCallback = new InfinitePageChangeCallback(carouselHelper, itemCount);
            helperPager.registerOnPageChangeCallback(pageCallback);
            // Position 2 is the first real slide, because two padding slides come before it; false
            // jumps there without a scroll animation.
            helperPager.setCurrentItem(2, false);
        }
    }
}
