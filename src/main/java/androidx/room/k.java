/*
 * Multi-role callback holding two untyped targets. apply binds a query's arguments to a compiled
 * statement and hands that statement to a mapper. execute reports each map entry to the uploader
 * as an invalid-payload count. accept either finishes an OTP request or announces a removed coupon
 * in the cart. The targets are cast without checks, so each constructor call must pair its tag and
 * arguments with the method that will run.
 */
package androidx.room;

import android.content.Context;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;

import java.util.Map;
import java.util.Objects;

/**
 * Tag a only matters in accept(). apply() and b() cast b_3 and c_3 to fixed types whatever the tag.
 */
public final class k implements androidx.arch.core.util.Function, io.reactivex.functions.Consumer, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    public final int a;
    public final Object b_3;
    public final Object c_3;
    public k(final Object first, final Object second, final int i) {
        this.a = i;
        this.b_3 = first;
        this.c_3 = second;
    }

    @Override
    public final Object apply(final Object o) {
        final j.b boundQuery = (j.b)this.b_3;
        final androidx.arch.core.util.Function mapper = (androidx.arch.core.util.Function)this.c_3;
        // Compiles the bound query's SQL text against the database that was passed in.
        final androidx.sqlite.db.c statement = ((androidx.sqlite.db.a_2)o).C(boundQuery.a);
        // SQLite parameters start at 1, so list index i binds to position i + 1. For example,
        // arguments [null, 5L] set parameter 1 to NULL and parameter 2 to 5.
        for (int i = 0; i < boundQuery.b.size(); ++i) {
            final Object value = boundQuery.b.get(i);
            if (value == null) {
                statement.A0(i + 1);
            }
            else if (value instanceof Long) {
                statement.a0(i + 1, (Long)value);
            }
            else if (value instanceof Double) {
                statement.J(i + 1, (Double)value);
            }
            else if (value instanceof String) {
                statement.x(i + 1, (String)value);
            }
            else if (value instanceof byte[]) {
                // Any other type, such as an Integer or Boolean, matches no branch and leaves its
                // parameter unbound, which SQLite reads as NULL.
                statement.g0(i + 1, (byte[])value);
            }
        }
        // The mapper gets the bound statement rather than a result, so the mapper decides how to
        // run it.
        return mapper.apply(statement);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object execute() {
        final com.google.android.datatransport.runtime.scheduling.jobscheduling.i uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.i)this.b_3;
        final Map<String, Integer> map = (Map<String, Integer>)this.c_3;
        // Each entry's integer value and string key go to the uploader's store with the
        // invalid-payload reason. An empty map reports nothing, and null is returned since the
        // section yields no value.
        Objects.requireNonNull(uploader);
        for (final Map.Entry<String, Integer> entry : map.entrySet()) {
            uploader.i.f(entry.getValue().intValue(), com.google.android.datatransport.runtime.firebase.transport.c.a_2.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public final void accept(final Object o) {
        final int tag = this.a;
        switch (tag) {
            // Every tag other than 1 takes the OTP path. The consumed value is ignored, loading is
            // hidden and true is posted as the result.
            default: {
                final OtpViewModel otpViewModel = (OtpViewModel)this.b_3;
                final androidx.lifecycle.MutableLiveData result = (androidx.lifecycle.MutableLiveData)this.c_3;
                androidx.appcompat.widget.j.hideLoading(otpViewModel.getLoadingSource());
                result.postValue(Boolean.TRUE);
                break;
            }
            case 1: {
                final CartViewModel cartViewModel = (CartViewModel)this.b_3;
                final String couponCode = (String)this.c_3;
                final CartMainModel cartMainModel = (CartMainModel)o;
                // The event label is the coupon code followed by " | Removed", e.g. "SAVE10 |
                // Removed".
                AnalyticsTracker.trackEvent("Apply coupon", "Cart", couponCode + " | Removed", "Cart");
                final SegmentAnalytics primary = SegmentAnalytics.PRIMARY;
                final SegmentEvent segmentEvent = SegmentEvent.COUPON_REMOVED;
                // The payload carries the cart as it was before removal, because cartData is only
                // updated further down.
                final SegmentData segmentData = new SegmentData("Cart", segmentEvent, null, null, null, null, cartViewModel.cartData.getValue(), null, null, null, false, 2147479548);
                primary.trackCouponRemoved(segmentData);
                Context applicationContext;
                // If the application context is null, the message text is null while the
                // "coupon_removed" key still signals the removal.
                cartViewModel.messages.postValue(new kotlin.Pair<>("coupon_removed",
                        (applicationContext = PfApplication.instance.getApplicationContext()) == null ? null
                        : applicationContext.getString(R.string.coupon_removed_successfully)));
                // postValue hands delivery to the main thread, so observers receive the updated
                // cart asynchronously.
                cartViewModel.cartData.postValue(cartMainModel);
                break;
            }
        }
    }
}
