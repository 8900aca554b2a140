package com.app.pepperfry.checkoutNew.orderstatus.vm;

import com.app.pepperfry.checkoutNew.orderstatus.OrderStatusApi;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

import androidx.lifecycle.MutableLiveData;

/**
 * The order-status screen's view model as the callbacks see it: a status answer is recorded in
 * orderStatusSuccess and then published by the concrete model (CheckoutStatusViewModel).
 */
public abstract class OrderStatusViewModel extends KBaseViewModel {
    public final OrderStatusApi repository;
    public final SchedulerProvider rxHelper;
    /** The same schedulers under the name the order status screen uses. */
    public final SchedulerProvider schedulers;
    public final MutableLiveData<OrderStatusResponse> orderStatusSuccess = new MutableLiveData<>();
    public String recommendedTitle;
    /** Answers whether a product is in the wishlist (the shared store). */
    public final com.app.pepperfry.util.PfStore wishlistChecker = com.app.pepperfry.util.PfStore.getInstance();

    protected OrderStatusViewModel(OrderStatusApi repository, SchedulerProvider rxHelper) {
        this.repository = repository;
        this.rxHelper = rxHelper;
        this.schedulers = rxHelper;
    }

    public abstract void publishStatus(OrderStatusResponse orderStatusResponse);

    public final void handleOrderStatus(OrderStatusResponse orderStatusResponse) {
        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
        orderStatusSuccess.postValue(orderStatusResponse);
        publishStatus(orderStatusResponse);
    }

    public final MutableLiveData<Boolean> getLoaderLiveData() {
        return getLoadingSource();
    }
}
