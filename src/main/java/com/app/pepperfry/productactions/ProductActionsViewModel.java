/*
 * Runs the wishlist-add flow for a screen. addToWishList sends the request on the io scheduler,
 * handles the answer on the main thread and hands the results to LiveData. Every subscription
 * joins one CompositeDisposable, which onCleared disposes, so an answer arriving after clearing is
 * dropped. The pfStore field is read by the consumers in this package, which update its wishlist
 * ids and count.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.models.wishlist.WishlistModel;

import java.util.ArrayList;

public final class ProductActionsViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final PfStore pfStore;
    public final ProductActionsRepository repository;
    public final SchedulerProvider scheduler;
    /**
     * Points at the holder made by the latest addToWishList call; each call replaces it.
     */
    public MutableLiveData<RemoteResponseV2<WishlistModel>> wishlist;

    public ProductActionsViewModel(ProductActionsRepository productActionsRepository, SchedulerProvider schedulerProvider, PfStore pfStore) {
        this.repository = productActionsRepository;
        this.scheduler = schedulerProvider;
        this.pfStore = pfStore;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        new ArrayList<>();
    }

    /** The service, for a caller that makes its own request. */
    public final ProductApi getApi() {
        return repository.getApi();
    }

    public final SchedulerProvider getSchedulers() {
        return scheduler;
    }

    /**
     * Adds the body's products to the wishlist; the answer (the updated wishlist) is posted to the
     * returned holder and a failure to errorData.
     */
    public final MutableLiveData<RemoteResponseV2<WishlistModel>> addToWishList(com.app.pepperfry.vip.models.requestModel.AddToWishlistBody body, MutableLiveData errorData) {
        MutableLiveData<RemoteResponseV2<WishlistModel>> result = new MutableLiveData<>();
        wishlist = result;
        // Failures go to the caller's errorData through WishlistErrorConsumer, not to the returned
        // holder, so a failed call leaves result without a value.
        disposables.add(repository.addProductToWishlist(body).subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
                .subscribe(new ai.welraro.android.wrapper.sdk.a_2(this, 9), new WishlistErrorConsumer(this, errorData)));
        return result;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels every request still in flight, so consumers that keep a reference to this view
        // model are not called after clearing.
        this.disposables.dispose();
    }
}
