package com.app.pepperfry.lms;

import android.content.Context;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.cart.fragment.cart_fragments.CartImpressionRunnable;
import com.app.pepperfry.cart.fragment.cart_fragments.CartStateHolder;
import com.app.pepperfry.data.observables.CartItem;
import com.app.pepperfry.data.observables.CartSummary;
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.facebook.s;
import com.facebook.w;
import com.facebook.x;
import com.google.firebase.perf.config.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One Runnable whose taskType selects among three unrelated jobs. target and argument are cast
 * differently per case, so callers must pair them with the right taskType.
 */
public final class LmsDispatchTask implements Runnable {
    public final Object argument;
    public final int taskType;
    public final Object target;

    public LmsDispatchTask(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean inRange = false;
        boolean hasItems = true;
        // 0: cart impressions for the visible range, 1: request and batch callbacks, otherwise: lazy preferences setup
        switch (this.taskType) {
            case 0:
                LmsScrollListener listener = (LmsScrollListener) this.target;
                RecyclerView recyclerView = (RecyclerView) this.argument;
                b.m(listener, "this$0");
                b.m(recyclerView, "$recyclerView");
                // The range is read when the task runs, so it is the last one stored by the
                // listener, not the one from when the task was posted.
                int startIndex = listener.firstVisible;
                int endIndex = listener.lastVisible;
                // The listener must be a CartStateHolder; any other subclass throws
                // ClassCastException here.
                CartStateHolder holder = (CartStateHolder) listener;
                CartSummary cartSummary = holder.cartFragment.cartSummary;
                Map<String, CartItem> itemMap = null;
                Collection<CartItem> values = (cartSummary == null || (itemMap = cartSummary.getItemMap()) == null) ? null : itemMap.values();
                if (values == null || values.isEmpty()) {
                    hasItems = false;
                }
                // Impressions are sent only when both indices are below the current item count. A
                // window that runs past the end is skipped as a whole.
                if (hasItems && startIndex < values.size() && endIndex < values.size()) {
                    inRange = true;
                }
                if (inRange) {
                    CartFragment.ImpressionHolder impressionHolder = holder.cartState;
                    CartSummary currentSummary = holder.cartFragment.cartSummary;
                    Collection<CartItem> currentValues = null;
                    if (!(currentSummary == null || (itemMap = currentSummary.getItemMap()) == null)) {
                        currentValues = itemMap.values();
                    }
                    List list = currentValues == null ? null : kotlin.collections.m.b0(currentValues);
                    ArrayList itemList = (ArrayList) list;
                    BaseImpressionSource impressionSource = holder.cartState.impressionSource;
                    Objects.requireNonNull(impressionHolder);
                    // The runnable gets the visible range, the current items and the impression
                    // source. With no items nothing is sent.
                    if (itemList != null) {
                        io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.a_2(new CartImpressionRunnable(startIndex, impressionHolder.cartFragment, itemList, endIndex, impressionSource)).Q(io.reactivex.schedulers.Schedulers.b);
                        new io.reactivex.internal.operators.completable.b(completable).N();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ArrayList callbacks = (ArrayList) this.target;
                w requests = (w) this.argument;
                b.m(callbacks, "$callbacks");
                b.m(requests, "$requests");
                // Per-request callbacks run first, each with its paired result. The batch-level
                // callbacks then run with the whole batch.
                Iterator iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    s.b callback = (s.b) pair.first;
                    Object second = pair.second;
                    b.l(second, "pair.second");
                    callback.b((x) second);
                }
                Iterator batchIterator = requests.d_3.iterator();
                while (batchIterator.hasNext()) {
                    w.a_2 batchCallback = (w.a_2) batchIterator.next();
                    batchCallback.b(requests);
                }
                return;
            default:
                u prefsHolder = (u) this.target;
                Context context = (Context) this.argument;
                // Preferences are created at most once. A null context or an existing value leaves
                // the field unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
        }
    }
}
