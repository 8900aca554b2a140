/*
 * Adds checkout handling to the order-status view model. publishStatus maps the server status to
 * an OrderStatus, passes the response's hamburger data to the tracker, and empties the stored cart
 * and checkout. It then posts the status together with the response. fetchOrderStatus requests a
 * retry of an order on the scheduler's io2 and returns LiveData that the success callback fills.
 */
package com.app.pepperfry.checkoutNew.orderstatus.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkout.models.BuyNowRequest;
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback;
import com.app.pepperfry.checkoutAddress.vm.ViewModelCallback;
import com.app.pepperfry.checkoutNew.orderstatus.OrderStatus;
import com.app.pepperfry.checkoutNew.orderstatus.OrderStatusApi;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.impressionsource.CartImpressionSource;
import com.app.pepperfry.util.PfStore;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CheckoutStatusViewModel extends OrderStatusViewModel {
  public final OrderStatusApi repo;

  public final SchedulerProvider scheduler;

  public final PfStore pfStore;

  public final MutableLiveData<Pair<OrderStatus, OrderStatusResponse>> paymentStatus;

  public final MutableLiveData<Boolean> loading2;

  public final HamburgerViewModel tracker;

  public String orderId;

  public CheckoutStatusViewModel(final OrderStatusApi repo,
      final SchedulerProvider scheduler, final PfStore pfStore) {
    super(repo, scheduler);
    b.m(repo, "repo");
    b.m(scheduler, "scheduler");
    b.m(pfStore, "pfStore");
    this.repo = repo;
    this.scheduler = scheduler;
    this.pfStore = pfStore;
    this.paymentStatus = new MutableLiveData();
    this.loading2 = new MutableLiveData();
    this.tracker = HamburgerServices.getApi();
    orderId = "";
  }

  @Override
  public final void publishStatus(OrderStatusResponse orderStatusResponse) {
    // Status text is matched ignoring case, so "Confirmed" maps to CONFIRMED and "PENDING" to
    // PENDING. Any other text, such as "failed", leaves orderStatus null, and that null is still
    // posted.
    boolean equalsIgnoreCase = StringsKt.equals(orderStatusResponse.getStatus(), "confirmed", true);
    OrderStatus orderStatus = equalsIgnoreCase ? OrderStatus.CONFIRMED :
        StringsKt.equals(orderStatusResponse.getStatus(), "pending", true) ? OrderStatus.PENDING :
            StringsKt.equals(orderStatusResponse.getStatus(), "cancelled", true) ?
                OrderStatus.CANCELLED :
                null;
    // The order's hamburger text becomes the menu subtitle; the other fields keep their values.
    this.tracker.updateHamburgerInfo(null, orderStatusResponse.getHamburgerData(), null, null, null);
    PfStore pfStore = this.pfStore;
    // The cart and checkout are cleared whatever the status is, including a status that mapped to
    // null.
    pfStore.clearCart();
    pfStore.clearCheckout();
    pfStore.selectedIndex = -1;
    // postValue lets this run off the main thread. Observers find the OrderStatus first in the
    // Pair and the raw response second.
    this.paymentStatus.postValue(new Pair(orderStatus, orderStatusResponse));
  }

  public final LiveData<RetryOrderResponseModel> fetchOrderStatus(String str,
      boolean z) {
    // A new LiveData is made for each call, so each caller observes only its own request. An id
    // that fails isNotEmptyString gets it back with no value set and no request sent.
    MutableLiveData<RetryOrderResponseModel> sVar = new MutableLiveData<>();
    if (FormatExtensionsKt.isNotEmptyString(str)) {
      androidx.appcompat.widget.j.showLoading(getLoadingSource());
      // The request carries the buy-now flag and an impression source labelled as the payment
      // failure screen.
      BuyNowRequest buyNowRequest = new BuyNowRequest(
          z, LmsTracker.sendImpressionSource("payment failure screen", new CartImpressionSource()));
      io.reactivex.Single<RemoteResponse<RetryOrderResponseModel>> g =
          this.repo.fetchOrderStatusDetail(
              str, buyNowRequest).subscribeOn(this.scheduler.io2());
      // Only the data part of each RemoteResponse reaches the callbacks.
      io.reactivex.Single withGolfClap = androidx.room.h.observeOnMain(this.scheduler, g.map(RemoteResponse::getData));
      ViewModelCallback viewModelCallback = new ViewModelCallback(sVar, this, 1);
      MultiTypeCallback multiTypeCallback = new MultiTypeCallback(this, 1);
      // The success callback holds sVar, and the error callback is paired with it; both receive
      // this view model.
      io.reactivex.internal.observers.ConsumerSingleObserver cVar = new io.reactivex.internal.observers.ConsumerSingleObserver<>(viewModelCallback, multiTypeCallback);
      withGolfClap.subscribe(cVar);
      io.reactivex.disposables.CompositeDisposable aVar = this.disposables;
      b.n(aVar, "compositeDisposable");
      // Adding the observer to the inherited disposables lets it be disposed along with the view
      // model's other subscriptions.
      aVar.add(cVar);
    }
    return sVar;
  }

}
