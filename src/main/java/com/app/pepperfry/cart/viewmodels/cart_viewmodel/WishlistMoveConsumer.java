/*
 * Handles the result of moving cart items to the wishlist. With caseId 0 it forwards a Throwable
 * to onError. With other values it takes a CartResponse, publishes it on partialCartData,
 * schedules the item-removed message, and posts a toast built from the moved item count and a
 * localized text.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;

import java.util.ArrayList;

public final class WishlistMoveConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the error path; every other value expects a CartResponse.
     */
    public final int caseId;
    public final CartViewModel address;

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                KBaseViewModel kBaseViewModel = this.address;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(kBaseViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                kBaseViewModel.onError(throwable);
                break;
            default:
                CartViewModel cartViewModel = this.address;
                CartResponse cartResponse = (CartResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                cartViewModel.partialCartData.postValue(cartResponse);
                // CartRemovalRunnable case 0 runs on the main thread 200 ms later, after
                // partialCartData has been set.
                new Handler(Looper.getMainLooper()).postDelayed(new CartRemovalRunnable(cartViewModel, 0), 200);
                androidx.lifecycle.MutableLiveData<String> toastMessage = cartViewModel.toastMessage;
                // The toast is the count, a space, then the moved_to_wishlist text: 2 moved items
                // give "2 " followed by that text. A null movedItems list makes StringBuilder
                // append "null" as the count, and a null application context appends "null" in
                // place of the text.
                StringBuilder sb = new StringBuilder();
                ArrayList<String> movedItems = cartResponse.getMovedItems();
                sb.append(movedItems == null ? null : Integer.valueOf(movedItems.size()));
                sb.append(' ');
                Context applicationContext = PfApplication.instance.getApplicationContext();
                sb.append(applicationContext != null ? (Object) applicationContext.getString(R.string.moved_to_wishlist) : (Object) null);
                toastMessage.postValue(sb.toString());
                break;
        }
    }

    public WishlistMoveConsumer(CartViewModel cartViewModel, int callback) {
        this.caseId = callback;
        this.address = cartViewModel;
    }
}
