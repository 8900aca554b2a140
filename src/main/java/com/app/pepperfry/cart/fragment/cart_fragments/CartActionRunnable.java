/*
 * Runs one of two deferred actions, chosen by the id given at construction. Action 0 closes the
 * cart fragment's delivery-issue dialog and sends the cart's item ids to the repository's wishlist
 * call through RxJava on the view model's scheduler. It then reports an add-to-wishlist analytics
 * event built from the delivery-issue items. Every other id writes one string pair into the
 * default shared preferences of the SDK's application context. Target and argument are untyped, so
 * each caller must pair the id with the types its branch casts to.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.content.SharedPreferences;

import androidx.appcompat.widget.j;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.WishlistMoveConsumer;
import com.app.pepperfry.checkout.models.DeliveryIssueItem;
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.extensions.ListExtensions;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.lms.models.WishlistPayload;
import com.app.pepperfry.productactions.models.RemoveFromCartRequest;
import com.app.pepperfry.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ch.qos.logback.core.pattern.util.b;

public final class CartActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final Object argument;

    /**
     * Arguments are stored without checks; a target or argument of the wrong type for the chosen
     * id fails with ClassCastException only when run executes.
     */
    public CartActionRunnable(Object obj, Object obj2, int i2) {
        this.actionId = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                ArrayList<DeliveryIssueItem> arrayList = (ArrayList) this.argument;
                b.m(cartFragment, "this$0");
                b.m(arrayList, "$list");
                // The delivery-issue dialog is closed before any request starts, whether or not
                // itemList holds any ids.
                CartFragment.dismissDialog(cartFragment, cartFragment.deliveryIssueDialog);
                CartViewModel cartViewModel = cartFragment.getCartViewModel();
                ArrayList itemIds = cartFragment.itemList;
                Objects.requireNonNull(cartViewModel);
                b.m(itemIds, "itemIds");
                // An empty itemList sends no request, yet the analytics below still run and report
                // empty maps.
                if (ListExtensions.isNotNullOrEmpty(itemIds)) {
                    j.showLoading(cartViewModel.getLoaderState());
                    ArrayList<String> productIds = new ArrayList<>();
                    HashMap itemDetails = new HashMap<>();
                    // Each id gets an ItemDetail built from the constant 1 and its zero-based
                    // position; for itemIds [A, B] the map holds A to (1, 0) and B to (1, 1), and
                    // it is sent as JSON next to the id list.
                    int position = 0;
                    for (String itemId : (ArrayList<String>) itemIds) {
                        productIds.add(itemId);
                        itemDetails.put(itemId, new WishlistPayload.ItemDetail(1, position));
                        position++;
                    }
                    RemoveFromCartRequest request = new RemoveFromCartRequest(productIds,
                            "1", cartViewModel.isBuyNow, JsonUtils.toJson(itemDetails));
                    // The repository call is subscribed on the scheduler's io() thread and mapped
                    // to its data payload.
                    io.reactivex.Single<CartResponse> response = cartViewModel.repository.addToWishlist(request)
                            .map(RemoteResponse::getData).subscribeOn(cartViewModel.scheduler.io());
                    io.reactivex.SingleSource single = androidx.room.h.observeOnMain(cartViewModel.scheduler, response);
                    androidx.room.d finallyAction = new androidx.room.d(cartViewModel, 2);
                    WishlistMoveConsumer onSuccess = new WishlistMoveConsumer(cartViewModel, 1);
                    ai.welraro.android.wrapper.sdk.b onError = new ai.welraro.android.wrapper.sdk.b(cartViewModel, 1);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // NullPointerException is rethrown unchanged; any other failure during
                    // subscription goes to the helper with the message subscribeActual failed, and
                    // its result is thrown.
                    try {
                        single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, finallyAction));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                    }
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = cartViewModel.compositeDisposable;
                    b.n(compositeDisposable, "compositeDisposable");
                    // The observer joins the view model's CompositeDisposable, so disposing that
                    // container also cancels this request.
                    compositeDisposable.add(observer);
                }
                // These maps are built right after subscribing, so the event is sent before the
                // request's result is known.
                HashMap hashMap = new HashMap<>();
                HashMap hashMap2 = new HashMap<>();
                HashMap hashMap3 = new HashMap<>();
                int size = cartFragment.itemList.size();
                // Items are paired by index: entry i of itemList is reported with the name,
                // quantity and category of entry i of the delivery-issue list, so that list must
                // hold at least as many entries, in the same order.
                for (int i3 = 0; i3 < size; i3++) {
                    hashMap.put(cartFragment.itemList.get(i3), arrayList.get(i3).getName());
                    hashMap2.put(cartFragment.itemList.get(i3), arrayList.get(i3).getQty());
                    Object obj2 = cartFragment.itemList.get(i3);
                    String category = arrayList.get(i3).getCategory();
                    // A missing category falls back to the cart_ string resource.
                    if (category == null) {
                        category = cartFragment.getResources().getString(R.string.cart_);
                    }
                    hashMap3.put(obj2, category);
                }
                SegmentEvent segmentEvent = SegmentEvent.ADD_TO_WISHLIST;
                CartMainModel cartMainModel = cartFragment.cartSummary;
                // The cart id is null when cartSummary is null.
                SegmentData segmentData = new SegmentData("Cart", segmentEvent, null, cartMainModel != null ? cartMainModel.getCartId() : null, null, null, null, null, null, null, false, 2147483628);
                ProductAnalyticsSender.sendProductAnalytics(hashMap, segmentData, hashMap2, hashMap3);
                return;
            default:
                String key = (String) this.target;
                String value = (String) this.argument;
                b.m(key, "$key");
                b.m(value, "$value");
                // The SDK's user-data store keeps its cache in the default preferences of the
                // SDK's application context.
                SharedPreferences sharedPreferences = android.preference.PreferenceManager
                        .getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so no write failure is reported here.
                sharedPreferences.edit().putString(key, value).apply();
                return;
        }
    }
}
