/*
 * Bundles unrelated callbacks in one class, with receiver and argument holding the values each
 * branch captured. As a Function, kind 2 refreshes the write-to-us screen state for an order, and
 * any other kind reports whether an SQLite events table has a row for a transport context. As a
 * Consumer, kind 0 publishes a booked appointment's url and any other kind publishes a signed-in
 * user. execute ignores kind.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentUrlResponse;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.user.login.SignInResponseModel;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

import java.util.List;

// Shared callback for several Rx and datatransport lambdas; kind selects which one runs.
public final class AppointmentCallbacks implements io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, q.a_2 {
    public final int kind;

    /**
     * receiver is the object a branch acts on and argument is the captured value; their runtime
     * types must match kind, because each branch casts them without checking.
     */
    public final Object receiver;

    public final Object argument;

    public AppointmentCallbacks(Object obj, Object obj2, int i2) {
        kind = i2;
        receiver = obj;
        argument = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 2:
                WriteToUsQueryViewModel this$0 = (WriteToUsQueryViewModel) receiver;
                String $orderId = (String) argument;
                List it = (List) obj;
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
                ch.qos.logback.core.pattern.util.b.m($orderId, "$orderId");
                ch.qos.logback.core.pattern.util.b.m(it, "it");
                // Reads the current screen state and edits it in place; if no value is set yet,
                // the function returns null instead.
                QueryReasonScreenStateModel model = (QueryReasonScreenStateModel) this$0.getScreenState().getValue();
                if (model != null) {
                    model.setOrderId($orderId);
                    // Products are shown only for a non-empty list; an empty list still marks the
                    // order id verified, with the selection cleared to empty strings.
                    model.setShowProduct(!it.isEmpty());
                    model.setSelectedProduct("");
                    model.setSelectedProductSKUID("");
                    model.setProducts(it);
                    model.setOrderIdVerified(true);
                    return model;
                }
                return null;
            default:
                q this$02 = (q) receiver;
                com.google.android.datatransport.runtime.q transportContext = (com.google.android.datatransport.runtime.q) argument;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                com.google.android.datatransport.Encoding constant = q.f;
                // When n returns null, the result is false and no query is run.
                Long contextId = this$02.n(db, transportContext);
                Boolean hasEvents;
                if (contextId == null) {
                    hasEvents = Boolean.FALSE;
                } else {
                    // LIMIT 1 stops at the first matching row, so moveToNext is true exactly when
                    // the context has at least one event; the finally block closes the cursor even
                    // if moveToNext throws.
                    Cursor cursor = this$02.g()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[]{contextId.toString()});
                    try {
                        hasEvents = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                return hasEvents;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                BookAppointmentViewModel this$0 = (BookAppointmentViewModel) receiver;
                MutableLiveData result = (MutableLiveData) argument;
                // bookAppointment emits the RemoteResponse; its data holds the url
                AppointmentUrlResponse it = (AppointmentUrlResponse) ((RemoteResponse) obj).getData();
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
                ch.qos.logback.core.pattern.util.b.m(result, "$result");
                // Loading is ended through j.hideLoading before the url is posted; postValue lets
                // this branch run off the main thread.
                j.hideLoading(this$0.getLoadingSource());
                result.postValue(it.getUrl());
                return;
            default:
                OtpViewModel this$02 = (OtpViewModel) receiver;
                MutableLiveData result2 = (MutableLiveData) argument;
                SignInResponseModel signInResponseModel = (SignInResponseModel) obj;
                ch.qos.logback.core.pattern.util.b.m(this$02, "this$0");
                ch.qos.logback.core.pattern.util.b.m(result2, "$result");
                // A null response, or one without user data, posts nothing, but loading is still
                // ended in the next step.
                UserModel userData = signInResponseModel != null ? signInResponseModel.getUserData() : null;
                if (userData != null) {
                    result2.postValue(userData);
                }
                j.hideLoading(this$02.getLoadingSource());
        }
    }

    @Override
    public final Object execute() {
        // Does not look at kind: receiver must be an i and argument an Iterable, which is handed
        // to this$02.c.r; null is the critical section's result.
        i this$02 = (i) receiver;
        Iterable iterable = (Iterable) argument;
        this$02.c.r(iterable);
        return null;
    }
}
