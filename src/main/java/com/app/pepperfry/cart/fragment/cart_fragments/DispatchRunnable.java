/*
 * Carries a target object and one argument, and on run() performs one of three tasks selected by
 * kind. Kind 0 sends remove-from-cart analytics for a CartFragment. Kind 1 starts an
 * install-referrer connection for MainActivity. Any other kind updates the SearchFragment's
 * controls for a query text. Each branch casts target and argument to the types it expects, so the
 * constructor's kind must match the objects passed. A mismatch fails with a ClassCastException
 * when the runnable runs, not when it is built.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Handler;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.android.installreferrer.api.InstallReferrerClient;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkout.models.DeliveryIssueItem;
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.main.ReferrerListener;
import com.app.pepperfry.search.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in run(). Values other than 0 and 1 all reach the search branch.
     */
    public final int kind;

    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Serves as the loop index in branch 0 and as a 0/1 flag for non-empty text in the default
        // branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                CartFragment this$0 = (CartFragment) this.target;
                // The argument is expected to be a list of DeliveryIssueItem that lines up by
                // index with the fragment's itemList.
                ArrayList list = (ArrayList) this.argument;
                b.m(this$0, "this$0");
                b.m(list, "$list");
                // Any exception here ends the branch quietly, so an analytics failure never
                // propagates out of run().
                try {
                    CartFragment.collectRemovedIds(this$0, this$0.checkoutItems);
                    this$0.getViewModel2().addItems(this$0.itemList);
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    HashMap hashMap3 = new HashMap();
                    // The loop is bounded by itemList, but it reads list at the same index. If
                    // list is shorter, the read throws and the catch below returns without sending
                    // anything.
                    int size = this$0.itemList.size();
                    while (i < size) {
                        int i2 = i + 1;
                        // Three maps keyed by the same item carry its quantity, position and
                        // status. For example, item A paired with an entry of qty 2 at position 3
                        // gives A→2 and A→3.
                        hashMap.put(this$0.itemList.get(i), ((DeliveryIssueItem) list.get(i)).getQty());
                        hashMap2.put(this$0.itemList.get(i), ((DeliveryIssueItem) list.get(i)).getPosition());
                        Object obj = this$0.itemList.get(i);
                        String itemStatus = ((DeliveryIssueItem) list.get(i)).getItemStatus();
                        // A missing status falls back to the cart_ string resource, so every item
                        // gets a non-null status.
                        if (itemStatus == null) {
                            itemStatus = this$0.getResources().getString(R.string.cart_);
                            b.l(itemStatus, "resources.getString(R.string.cart_)");
                        }
                        hashMap3.put(obj, itemStatus);
                        i = i2;
                    }
                    SegmentEvent segmentEvent = SegmentEvent.REMOVE_FROM_CART;
                    CartMainModel cartMainModel = this$0.cartSummary;
                    // The cart id is null when cartSummary has not been set.
                    ProductAnalyticsSender.sendProductAnalytics(hashMap, new SegmentData("Cart", segmentEvent, null, cartMainModel != null ? cartMainModel.getCartId() : null, null, null, null, null, null, null, false, 2147483628), hashMap2, hashMap3);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                MainActivity this$02 = (MainActivity) this.target;
                InstallReferrerClient finalReferrerClient = (InstallReferrerClient) this.argument;
                Handler handler = MainActivity.handler;
                // Throws a NullPointerException if the activity is null, before any connection is
                // started.
                Objects.requireNonNull(this$02);
                // The listener receives both the activity and the client, so it can act on the
                // connection result.
                finalReferrerClient.startConnection(new ReferrerListener(this$02, finalReferrerClient));
                return;
            default:
                SearchFragment this$03 = (SearchFragment) this.target;
                String text = (String) this.argument;
                int i3 = SearchFragment.DUMMY_INDEX;
                b.m(this$03, "this$0");
                b.m(text, "$text");
                ImageView clear_text = (ImageView) this$03.findCachedView(ViewIds.clear_text);
                // The clear button is visible only while there is text.
                ViewExtensionsKt.setVisibleOrGone(clear_text, text.length() > 0);
                ImageView searchVoiceButton = (ImageView) this$03.findCachedView(ViewIds.searchVoiceButton);
                // Sets i to 1 for non-empty text. i ^ 1 flips it, so the voice button shows only
                // for empty text. For example, "ab" gives i = 1 and the voice button is gone,
                // while "" gives i = 0 and it is shown.
                if (text.length() > 0) {
                    i = 1;
                }
                ViewExtensionsKt.setVisibleOrGone(searchVoiceButton, (i ^ 1) != 0);
                RecyclerView rvSearchResults = (RecyclerView) this$03.findCachedView(ViewIds.rvSearchResults);
                // The results list is hidden whatever the text is.
                ViewExtensionsKt.hide(rvSearchResults);
                return;
        }
    }
}
