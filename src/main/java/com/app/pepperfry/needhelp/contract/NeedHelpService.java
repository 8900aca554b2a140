package com.app.pepperfry.needhelp.contract;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.needhelp.model.HelpResponse;
import com.app.pepperfry.your_orders.models.ItemCancelModel;

import io.reactivex.k;

/** The help screen's data source: the complaint form (options, FAQs) and a user's orders. */
public interface NeedHelpService {
    k<RemoteResponse<ItemCancelModel>> fetchOrders(String url);

    k<RemoteResponse<HelpResponse>> fetchComplaintForm();
}
