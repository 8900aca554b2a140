package com.app.pepperfry.needhelp.contract;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.needhelp.model.HelpResponse;
import com.app.pepperfry.your_orders.models.ItemCancelModel;

import io.reactivex.Single;

/** The help screen's data source: the complaint form (options, FAQs) and a user's orders. */
public interface NeedHelpService {
    Single<RemoteResponse<ItemCancelModel>> fetchOrders(String url);

    Single<RemoteResponse<HelpResponse>> fetchComplaintForm();
}
