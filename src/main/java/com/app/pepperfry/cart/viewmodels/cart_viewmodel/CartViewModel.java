package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel;
import com.app.pepperfry.cart.models.cart_models.CheckPincodeRequestModel;
import com.app.pepperfry.cart.models.cart_models.DeleteCartRequestModel;
import com.app.pepperfry.cart.models.cart_models.MoveToWishListFromCartModel;
import com.app.pepperfry.cart.models.cart_models.PincodeResponseModel;
import com.app.pepperfry.cart.services.CartService;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.AppUtils;
import com.app.pepperfry.util.CartStore;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.models.notifyme.NotifyMeResponseModel;

import java.util.List;

import kotlin.Pair;

/**
 * The cart screen's state: the whole cart (cartData), partial answers of item and coupon calls
 * (partialCartData) that are merged into it, the pincode check and the banner messages.
 */
public final class CartViewModel extends KBaseViewModel {
    public final CartService repository;
    public final SchedulerProvider scheduler;
    public final SchedulerProvider schedulers;
    public final PfStore store = PfStore.getInstance();
    public final CartStore cartStore = CartStore.getInstance();

    public final MutableLiveData<CartMainModel> cartData = new MutableLiveData<>();
    /** The cart as other screens read it: the same data as cartData. */
    public final MutableLiveData<CartMainModel> cart = cartData;
    public final MutableLiveData<CartResponse> partialCartData = new MutableLiveData<>();
    public final MutableLiveData<PincodeResponseModel> updateResult = new MutableLiveData<>();
    public final MutableLiveData<Pair<NotifyMeResponseModel, String>> notifyMeData = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, String>> messages = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<Object> addresses = new MutableLiveData<>();
    public final MutableLiveData<Boolean> source = new MutableLiveData<>();
    /** The cart with the latest partial answers merged in; the same data as cartData. */
    public final MutableLiveData<CartMainModel> mergedCart = cartData;
    /** Set while an item update runs, so a full load does not overwrite the stored details. */
    public boolean isUpdating;
    public boolean isBuyNow;

    public CartViewModel(CartService repository, SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.schedulers = scheduler;
    }

    /** Loads the cart (or the buy-now cart) into cartData. */
    public final void loadCart(boolean buyNow) {
        isBuyNow = buyNow;
        startLoading();
        io.reactivex.Single request = data(repository.createCart(new CartDetailsRequestModel(buyNow, AppUtils.getPageTag("cart"))))
                .subscribeOn(scheduler.io());
        io.reactivex.Single scheduled = androidx.room.h.observeOnMain(scheduler, request);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                new CartResultConsumer(this, 0), new CartResultConsumer(this, 1));
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /** The payload of the API's envelope (RemoteResponse.data), which the callbacks read. */
    private static io.reactivex.Single data(io.reactivex.Single<? extends com.app.pepperfry.kbase.networking.RemoteResponse<?>> request) {
        return request.map(response -> response.getData());
    }

    public final void refresh() {
        loadCart(isBuyNow);
    }

    /** Checks whether the cart can be delivered to the pincode; the answer goes to updateResult. */
    public final void checkPincode(String pincode, float cartAmount) {
        startLoading();
        io.reactivex.Single request = data(repository.checkPincode(new CheckPincodeRequestModel(pincode, cartAmount, isBuyNow)))
                .subscribeOn(scheduler.io());
        io.reactivex.Single scheduled = androidx.room.h.observeOnMain(scheduler, request);
        OrderViewModel onPincode = new OrderViewModel(this);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                value -> onPincode.accept(onPincode.apply(value)), error -> {
                    // a pincode the shop does not serve (422) is answered as one with no city or state
                    if (error instanceof retrofit2.HttpException && ((retrofit2.HttpException) error).code() == 422) {
                        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
                        com.google.gson.JsonObject unserved = new com.google.gson.JsonObject();
                        unserved.addProperty("pincode", pincode);
                        updateResult.postValue(new com.google.gson.Gson().fromJson(unserved, PincodeResponseModel.class));
                    } else {
                        new CartOutcomeConsumer(this, 0).accept(error);
                    }
                });
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /** Removes the applied coupon [code]; the answer is merged as a partial cart. */
    public final void submitCoupon(String code) {
        startLoading();
        io.reactivex.Single request = data(repository.removeCoupon(code, new CartDetailsRequestModel(isBuyNow, AppUtils.getPageTag("cart"))))
                .subscribeOn(scheduler.io());
        io.reactivex.Single scheduled = androidx.room.h.observeOnMain(scheduler, request);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                new CartActionHandler(code, this, 0), new CartResultConsumer(this, 1));
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    public final void submitBuyNowCoupon(String code) {
        isBuyNow = true;
        submitCoupon(code);
    }

    /** Copies the coupon of a partial answer into the current cart, in place. */
    public final CartMainModel mergePartialCart(CartResponse partial, CartMainModel cartModel) {
        if (partial != null && partial.getCouponInfo() != null) {
            cartModel.setCoupon(partial.getCouponInfo());
        }
        return cartModel;
    }

    /** Re-publishes the current cart with the last partial answer merged in. */
    public static void mergeCartData(CartViewModel viewModel, MediatorLiveData owner) {
        CartMainModel current = viewModel.cartData.getValue();
        CartResponse partial = viewModel.partialCartData.getValue();
        if (current != null && partial != null) {
            viewModel.cartData.postValue(viewModel.mergePartialCart(partial, current));
        }
    }

    /** Publishes a loaded cart and ends the loading state. */
    public final void updateCartState(CartMainModel cartMainModel) {
        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
        cartData.postValue(cartMainModel);
    }

    public final void startLoading() {
        androidx.appcompat.widget.j.showLoading(getLoadingSource());
    }

    public final void showLoading() {
        startLoading();
    }

    public final void hideLoading() {
        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
    }

    public final MutableLiveData<Boolean> loading() {
        return getLoadingSource();
    }

    public final MutableLiveData<Boolean> getLoaderState() {
        return getLoadingSource();
    }

    public final String getPincode() {
        CartMainModel model = cartData.getValue();
        return model == null ? null : model.pincode;
    }

    private List<CartItemModel> items() {
        CartMainModel model = cartData.getValue();
        return model == null || model.getCartItemList() == null ? null : new java.util.ArrayList<>(model.getCartItemList().values());
    }

    public final int getItemsInCartCount() {
        List<CartItemModel> items = items();
        return items == null ? 0 : items.size();
    }

    public final int itemsInCartCount() {
        return getItemsInCartCount();
    }

    public final int getOutOfStockCount() {
        List<CartItemModel> items = items();
        int count = 0;
        if (items != null) {
            for (CartItemModel item : items) {
                if (!item.isInStock()) count++;
            }
        }
        return count;
    }

    public final int outOfStockCount() {
        return getOutOfStockCount();
    }

    public final int getNotDeliverableCount() {
        List<CartItemModel> items = items();
        int count = 0;
        if (items != null) {
            for (CartItemModel item : items) {
                if (!!item.isInStock() && !item.isDeliverable()) count++;
            }
        }
        return count;
    }

    public final int notDeliverableCount() {
        return getNotDeliverableCount();
    }

    public final int getDeliverableCount() {
        return getItemsInCartCount() - getOutOfStockCount() - getNotDeliverableCount();
    }

    public final int deliverableCount() {
        return getDeliverableCount();
    }

    /** Runs a cart call that answers with a partial cart, then reloads the whole cart. */
    private void runCartCall(io.reactivex.Single request) {
        startLoading();
        io.reactivex.Single scheduled = androidx.room.h.observeOnMain(scheduler, request.subscribeOn(scheduler.io()));
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                value -> refresh(), new CartResultConsumer(this, 1));
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /** Removes one item from the cart. */
    public final void removeItem(CartItemModel item) {
        removeItemById(String.valueOf(item.getItemId()));
    }

    public final void removeItemById(String itemId) {
        runCartCall(repository.removeItem(itemId, new DeleteCartRequestModel(isBuyNow, AppUtils.getPageTag("cart"))));
    }

    /** Sets an item's quantity. */
    public final void updateQuantity(CartItemModel item, int quantity) {
        com.app.pepperfry.data.models.request.CartRequestModel request = new com.app.pepperfry.data.models.request.CartRequestModel();
        request.setCartItemId(String.valueOf(item.getItemId()));
        request.setQty(quantity);
        request.setBuyNow(isBuyNow);
        runCartCall(repository.updateCart(request));
    }

    /** Moves the given items (by id) from the cart to the wishlist. */
    public final void addItems(List<String> itemIds) {
        if (itemIds == null || itemIds.isEmpty()) return;
        runCartCall(repository.moveToWishlist(new MoveToWishListFromCartModel(new java.util.ArrayList<>(itemIds), isBuyNow, AppUtils.getPageTag("cart"))));
    }

    /** Asks to be told when an out-of-stock item is back; the answer goes to notifyMeData. */
    public final void notifyMe(CartItemModel item, String email) {
        startLoading();
        String itemId = String.valueOf(item.getItemId());
        io.reactivex.Single scheduled = androidx.room.h.observeOnMain(scheduler,
                data(repository.notifyStock(itemId, new com.app.pepperfry.vip.models.notifyme.NotifyMeReqModel(email))).subscribeOn(scheduler.io()));
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                value -> {
                    hideLoading();
                    notifyMeData.postValue(new Pair<>((NotifyMeResponseModel) value, itemId));
                }, error -> { // a refusal (an email not taken) is said over the cart, which stays
                    hideLoading();
                    String message = ((Throwable) error).getMessage();
                    try {
                        message = com.google.gson.JsonParser.parseString(((retrofit2.HttpException) error).response().errorBody().string())
                                .getAsJsonObject().get("message").getAsString();
                    } catch (Exception notAnAnswer) {
                        // no refusal of the shop's: the error's own message
                    }
                    toastMessage.postValue(message);
                });
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /** Checks the pincode typed in the cart's location field against the current cart total. */
    public final void applyCoupon(String pincode) {
        CartMainModel model = cartData.getValue();
        checkPincode(pincode, model == null ? 0f : model.getTotal());
    }

    /** The coupon code of the overlay, sent again for the cart. */
    public final void updateCoupon(String code) {
        submitCoupon(code);
    }

    public final void updateBuyNowCoupon(String code) {
        submitBuyNowCoupon(code);
    }

    /** Merges a coupon answer into the shown cart. */
    public final void updateCoupon(CartResponse response, CartMainModel cart) {
        cartData.postValue(mergePartialCart(response, cart));
    }
}
