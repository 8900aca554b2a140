/*
 * Binds OrderPendingFragment's views: it stores the third message view in msg3Txt and routes
 * clicks on btnHome to onHomeClick.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OrderPendingFragment_ViewBinding implements Unbinder {
    /**
     * Both lookups fail with an exception if the fragment layout lacks the id or the message view
     * is not a TextView.
     */
    public OrderPendingFragment_ViewBinding(final OrderPendingFragment fragment, View view) {
        fragment.msg3Txt = Utils.castView(Utils.findRequiredView(view, R.id.order_pending_msg3, "field 'msg3Txt'"), R.id.order_pending_msg3, "field 'msg3Txt'", TextView.class);
        // The debouncing listener drops taps that come in quick succession, so a double tap calls
        // onHomeClick only once.
        Utils.findRequiredView(view, R.id.btnHome, "method 'onHomeClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onHomeClick(view);
            }
        });
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
