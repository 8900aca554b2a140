/*
 * Turns a debounced visible range from LmsScrollListener into cart impression work. The listener
 * stores firstVisible and lastVisible and posts this task. run reads those fields, the cart
 * summary held by the listener's cart fragment and the app's impression source. It then hands them
 * to CartImpressionRunnable, which runs on the RxJava computation scheduler rather than on the
 * posting thread.
 */
package com.app.pepperfry.lms;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.cart.fragment.cart_fragments.CartImpressionRunnable;
import com.app.pepperfry.cart.fragment.cart_fragments.CartStateHolder;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The Runnable LmsScrollListener posts: cart impressions for the visible range. target and argument
 * are cast per taskType.
 */
public final class LmsDispatchTask implements Runnable {
    public final Object argument;
    public final int taskType;
    public final Object target;

    /**
     * taskType is stored, but run sends every value to the same branch.
     */
    public LmsDispatchTask(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean inRange = false;
        boolean hasItems = true;
        // 0: cart impressions for the visible range (the only task the app posts)
        switch (this.taskType) {
            // Every taskType lands here. target must be an LmsScrollListener that is also a
            // CartStateHolder, and argument must be a RecyclerView, or the casts throw
            // ClassCastException.
            default:
                LmsScrollListener listener = (LmsScrollListener) this.target;
                RecyclerView recyclerView = (RecyclerView) this.argument;
                b.m(listener, "this$0");
                b.m(recyclerView, "$recyclerView");
                // The indices are read when the task runs, so they are the last range stored
                // before the 50 ms delay ran out.
                int startIndex = listener.firstVisible;
                int endIndex = listener.lastVisible;
                CartStateHolder holder = (CartStateHolder) listener;
                CartMainModel cartSummary = holder.cartFragment.cartSummary;
                Map<String, CartItemModel> itemMap = null;
                // values is null when there is no cart summary or the summary has no item map; the
                // assignment inside the condition fills itemMap on the way.
                Collection<CartItemModel> values = (cartSummary == null || (itemMap = cartSummary.getItemsMap()) == null) ? null : itemMap.values();
                if (values == null || values.isEmpty()) {
                    hasItems = false;
                }
                // Both indices must lie below the item count. With 5 items, a range of 1 to 4
                // passes, while 1 to 5 does nothing.
                if (hasItems && startIndex < values.size() && endIndex < values.size()) {
                    inRange = true;
                }
                if (inRange) {
                    CartFragment.ImpressionHolder impressionHolder = holder.cartState;
                    // The summary is read again instead of reusing values, and its items are
                    // copied into a new mutable list that the background work receives.
                    CartMainModel currentSummary = holder.cartFragment.cartSummary;
                    Collection<CartItemModel> currentValues = null;
                    if (!(currentSummary == null || (itemMap = currentSummary.getItemsMap()) == null)) {
                        currentValues = itemMap.values();
                    }
                    List list = currentValues == null ? null : kotlin.collections.CollectionsKt.toMutableList(currentValues);
                    ArrayList itemList = (ArrayList) list;
                    BaseImpressionSource impressionSource = com.app.pepperfry.util.AppConfig.get().impressionSource;
                    // Throws NullPointerException when the holder's cartState is null, before any
                    // work is scheduled.
                    Objects.requireNonNull(impressionHolder);
                    if (itemList != null) {
                        // Calling subscribe with no arguments starts the work at once; this task
                        // returns without waiting for it.
                        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new CartImpressionRunnable(startIndex, impressionHolder.cartFragment, itemList, endIndex, impressionSource)).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
                        completable.subscribe();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
