/*
 * Shows the order pending screen after checkout: it renders an HTML-formatted message and logs a
 * screen view and a "Transaction awaiting" event once the view is created. The Home button, wired
 * in OrderPendingFragment_ViewBinding, dismisses the loader and sends MainActivity to home.
 */
package com.app.pepperfry.checkout.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.main.MainActivity;

public class OrderPendingFragment extends BaseFragment {
    /**
     * Set by OrderPendingFragment_ViewBinding, which must run before onViewCreated reads it.
     */
    @BindView(R.id.order_pending_msg3)
    public TextView msg3Txt;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_pending;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The string resource holds markup, which Html.fromHtml renders as styled text.
        msg3Txt.setText(Html.fromHtml(getString(R.string.order_pending_msg3)));
        AnalyticsTracker.trackScreen("CheckOut || Order Pending");
        AnalyticsTracker.trackEvent("Transaction awaiting", "Order Awaiting Authorization", "NA", "Order awaiting");
    }



    /**
     * The annotation names no id; the click on btnHome is attached in
     * OrderPendingFragment_ViewBinding.
     */
    @OnClick
    public void onHomeClick(View view) {
        // Home dismisses the loader and goes to the home tab.
        dismissLoader();
        // Inside any other host activity the loader is still dismissed, but no navigation happens.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateHome();
        }
    }
}
