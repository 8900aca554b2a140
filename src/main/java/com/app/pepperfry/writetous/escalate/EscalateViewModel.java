/*
 * Holds the escalation form's state: the repository and scheduler it is built with, the picked
 * sku, order id and comment strings, and the last fetched product response. onProductNamesFetched
 * turns a product response into a list of names and posts it to productNames for the view to fill
 * its picker.
 */
package com.app.pepperfry.writetous.escalate;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;

import java.util.ArrayList;

import java.util.List;

public final class EscalateViewModel extends KBaseViewModel {

    public final EscalateRepository repo;
    public final SchedulerProvider scheduler;
    /**
     * Written only through postValue in onProductNamesFetched, so that call may run off the main
     * thread.
     */
    public androidx.lifecycle.MutableLiveData<List<String>> productNames;
    public WtuProductNameModel productNameModel;
    public String productName;
    /** The sku of the picked product; empty until one is picked. */
    public String skuId = "";
    public String orderId = "";
    public String comment = "";

    public EscalateViewModel(EscalateRepository repo, SchedulerProvider scheduler) {
        b.m(repo, "repo");
        b.m(scheduler, "scheduler");

        this.repo = repo;
        this.scheduler = scheduler;
        productNames = new androidx.lifecycle.MutableLiveData<>();
    }

    /** Keeps the order's products and offers their names to the picker. */
    public final void onProductNamesFetched(RemoteResponse<WtuProductNameModel> response) {
        productNameModel = response == null ? null : response.getData();
        List<String> names = new ArrayList<>();
        if (productNameModel != null && productNameModel.getList() != null) {
            for (WtuProductModel product : productNameModel.getList()) {
                names.add(product.getName());
            }
        }
        // An empty list is still posted for a null response, null data or null list, which
        // replaces the previous names; a product without a name adds a null entry.
        productNames.postValue(names);
    }
}
