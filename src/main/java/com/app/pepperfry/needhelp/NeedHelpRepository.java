/*
 * Implements NeedHelpService by forwarding each call unchanged to the NeedHelpApi it was
 * constructed with, so both requests return that API's Single as is.
 */
package com.app.pepperfry.needhelp;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.needhelp.contract.NeedHelpService;
import com.app.pepperfry.needhelp.model.HelpResponse;
import com.app.pepperfry.your_orders.models.ItemCancelModel;

import io.reactivex.Single;

public final class NeedHelpRepository implements NeedHelpService {
    /**
     * Set once in the constructor. Both service methods go straight to it, with no caching or
     * mapping of the responses.
     */
    public final NeedHelpApi service;

    public NeedHelpRepository(NeedHelpApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<ItemCancelModel>> fetchOrders(String user) {
        return this.service.fetchOrders(user);
    }

    @Override
    public final Single<RemoteResponse<HelpResponse>> fetchComplaintForm() {
        return this.service.fetchComplaintForm();
    }
}
