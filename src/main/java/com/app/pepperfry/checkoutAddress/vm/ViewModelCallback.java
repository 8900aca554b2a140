/*
 * Groups three unrelated callbacks that share the kind, receiver and argument fields, and each
 * casts them to its own types. apply reads stored events for one transport context from an SQLite
 * database and attaches their metadata. accept finishes one of three view model requests, chosen
 * by kind. a(File) stores a file and a model on the slave object and runs its pending runnable.
 */
package com.app.pepperfry.checkoutAddress.vm;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher;
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BookFreeConsultationResponseModel;
import com.google.android.datatransport.runtime.m;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import com.google.android.datatransport.runtime.scheduling.persistence.n;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import io.reactivex.functions.Consumer;
import retrofit2.z;

public final class ViewModelCallback implements Consumer, com.facebook.appevents.internal.g.a_2, q.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * kind matters only to accept; apply and a ignore it.
     */
    public ViewModelCallback(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // q.a_2
    public final Object apply(Object obj) {
        q store = (q) this.receiver;
        com.google.android.datatransport.runtime.q transportContext = (com.google.android.datatransport.runtime.q) this.argument;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        com.google.android.datatransport.Encoding storeConstant = q.f;
        Objects.requireNonNull(store);
        ArrayList arrayList = new ArrayList();
        // When store.n returns null, the events query is skipped and arrayList stays empty.
        Long contextId = store.n(db, transportContext);
        if (contextId != null) {
            // The query is limited to String.valueOf(store.d.c()) rows. The cursor and an n built
            // over store, arrayList and the context go to q.v, after which arrayList is read as a
            // list of i entries.
            q.v(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.d.c())), new n(store, arrayList, transportContext));
        }
        HashMap hashMap = new HashMap();
        // The selection lists each event id separated by commas. For ids 4 and 7 it reads event_id
        // IN (4,7); for an empty list it becomes event_id IN ().
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < arrayList.size(); index++) {
            selection.append(((i) arrayList.get(index)).b());
            if (index < arrayList.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // hashMap is filled through CallbackDispatcher kind 16. It is later read as each event id
        // mapped to a Set of q.b entries, whose a and b fields go to the builder.
        q.v(db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new CallbackDispatcher(hashMap, 16));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            i event = (i) listIterator.next();
            // Events without metadata keep their original entry. Events with metadata are rebuilt
            // with the same b and c values and a newly built event, then replaced in place, so the
            // list order is kept.
            if (hashMap.containsKey(event.b())) {
                m.a_2 eventBuilder = event.a().j();
                for (q.b metadata : (Set<q.b>) hashMap.get(event.b())) {
                    eventBuilder.b(metadata.a, metadata.b);
                }
                listIterator.set(new com.google.android.datatransport.runtime.scheduling.persistence.b(event.b(), event.c(), eventBuilder.c()));
            }
        }
        return arrayList;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CheckoutAddressViewModel addressViewModel = (CheckoutAddressViewModel) this.receiver;
                String type = (String) this.argument;
                // Same as DelegatingCallback kind 0: the retrofit response is not read, and
                // addresses reload for currentFlow and the captured type.
                z it = (z) obj;
                ch.qos.logback.core.pattern.util.b.m(addressViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(type, "$type");
                androidx.appcompat.widget.j.hideLoading(addressViewModel.getLoadingSource());
                addressViewModel.loadAddressesForFlow(addressViewModel.currentFlow, type);
                return;
            case 1:
                MutableLiveData reOrderLD = (MutableLiveData) this.receiver;
                OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.argument;
                RetryOrderResponseModel retryOrderResponse = (RetryOrderResponseModel) obj;
                ch.qos.logback.core.pattern.util.b.m(reOrderLD, "$reOrderLD");
                ch.qos.logback.core.pattern.util.b.m(orderStatusViewModel, "this$0");
                // The retry order model is posted to the captured live data before the loading
                // source goes to j.hideLoading.
                reOrderLD.postValue(retryOrderResponse);
                androidx.appcompat.widget.j.hideLoading(orderStatusViewModel.getLoadingSource());
                return;
            // Any kind other than 0 and 1 lands here and treats receiver as a
            // BookFreeConsultationViewModel.
            default:
                BookFreeConsultationViewModel consultationViewModel = (BookFreeConsultationViewModel) this.receiver;
                MutableLiveData result = (MutableLiveData) this.argument;
                BookFreeConsultationResponseModel consultationResponse = (BookFreeConsultationResponseModel) obj;
                ch.qos.logback.core.pattern.util.b.m(consultationViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(result, "$result");
                androidx.appcompat.widget.j.hideLoading(consultationViewModel.getLoadingSource());
                // Only the requirement id from the consultation response is published to the
                // captured result live data.
                result.postValue(consultationResponse.getRequirementId());
                return;
        }
    }

    @Override
    public final void a(File file) {
        com.facebook.appevents.ml.d.b slave = (com.facebook.appevents.ml.d.b) this.receiver;
        com.facebook.appevents.ml.b model = (com.facebook.appevents.ml.b) this.argument;
        ch.qos.logback.core.pattern.util.b.m(slave, "$slave");
        ch.qos.logback.core.pattern.util.b.m(file, "file");
        // The model and file are assigned before slave.h runs, so the runnable can read both; if h
        // is null they stay stored and nothing runs.
        slave.g = model;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }
}
