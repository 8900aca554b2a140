/*
 * MvpView typed to a list of ReturnReasonOption, adding an error display that takes a URL.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.MvpView;
import com.app.pepperfry.your_orders.models.ReturnReasonOption;

import java.util.ArrayList;

public interface OrdersView extends MvpView<ArrayList<ReturnReasonOption>> {

    void showError(String url);

}
