/*
 * Serves as a general callback for RxJava, Firebase and Play services tasks, keeping two untyped
 * slots, owner and payload, that each callback method casts to the types it needs. A caller must
 * therefore build an instance whose owner and payload match the method that will be invoked, or a
 * ClassCastException is thrown when it runs. The methods share no state beyond these constructor
 * values, and none of them changes the values.
 */
package com.app.pepperfry.homeRd.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.homeRd.models.HomeDealBlockModel;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel;
import com.app.pepperfry.vip.vm.VipViewModel;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.i;
import com.google.firebase.remoteconfig.internal.l;

import io.reactivex.functions.Function;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class HomeCallback implements Function, io.reactivex.functions.Consumer, com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation {
    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * Takes the first block of the incoming list, marks it as section type 104 and type 2, and
     * then either replaces the one existing type-104 deal block in the payload list or inserts it.
     * It returns that same payload list, changed in place. An empty incoming list makes getOrNull
     * yield null and leaves the list untouched.
     */
    @Override
    public final Object apply(Object t1) {
        HomeViewModel viewModel = (HomeViewModel) owner;
        List mutableList = (List) payload;
        List it = (List) t1;
        HomeDealBlockModel shopwhatd = (HomeDealBlockModel) CollectionsKt.getOrNull(it, 0);
        if (shopwhatd != null) {
            shopwhatd.sectionTypeId = 104;
            shopwhatd.name = "Shop What the Fry Deals";
            shopwhatd.type = 2;
            Object obj = null;
            Iterator iterator = mutableList.iterator();
            boolean found = false;
            // single matching deal block, or null when none or several match
            while (true) {
                if (!iterator.hasNext()) {
                    if (found) {
                        break;
                    }
                    obj = null;
                    break;
                }
                Object element = iterator.next();
                HomeSectionModel it2 = (HomeSectionModel) element;
                if (!(it2 instanceof HomeDealBlockModel)) {
                    continue;
                }
                if (!(((HomeDealBlockModel) it2).sectionTypeId == 104)) {
                    continue;
                }
                if (found) {
                    obj = null;
                    break;
                } else {
                    obj = element;
                    found = true;
                }
            }
            Unit replaced = null;
            HomeSectionModel existing = (HomeSectionModel) obj;
            if (existing != null) {
                // Replacing in place keeps the block at the position the section list already gave
                // it.
                mutableList.set(mutableList.indexOf(existing), shopwhatd);
                replaced = Unit.INSTANCE;
            }
            if (replaced == null) {
                // This runs when no type-104 block exists or when several do, and the list must
                // already hold at least four sections because add(4, ...) throws otherwise. For
                // example, with six sections and no match, the block becomes the fifth entry and
                // the old fifth and sixth move to sixth and seventh.
                mutableList.add(4, shopwhatd);
            }
        }
        return mutableList;
    }

    /**
     * Results go out through postValue, so observers receive them on the main thread even when
     * this runs on a background scheduler.
     */
    @Override
    public final void accept(Object value) {
        // Only accept() reads kind. A value of 1 means the lowest-EMI response, and any other value is
        // treated as an escalate response.
        switch(kind) {
            case 1:
                VipViewModel vipViewModel = (VipViewModel) owner;
                String price = (String) payload;
                RemoteResponseV2 it = (RemoteResponseV2) value;
                // The payload string is stored before the status check, so it is recorded on
                // failure too.
                vipViewModel.lastPage = price;
                // Only a status that passes isSuccess, together with a non-empty minimum EMI
                // amount, posts that amount. Every other case falls through and posts an empty
                // string instead of null.
                if (com.payu.custombrowser.util.d.isSuccess(it.getStatus())) {
                    LowestEmiModel emiModel = (LowestEmiModel) it.getData();
                    if (FormatExtensionsKt.isNotEmptyString(emiModel == null
                        ? null
                        : emiModel.getMinimumAmountEmi())) {
                        MutableLiveData<String> emiLiveData = vipViewModel.getLowestEmi;
                        LowestEmiModel emiData = (LowestEmiModel)it.getData();
                        emiLiveData.postValue(emiData == null ? null : emiData.getMinimumAmountEmi());
                        // Leaves the switch so the empty-string post below is skipped.
                        break;
                    }
                }

                MutableLiveData<String> lowestEmiLiveData = vipViewModel.getLowestEmi;
                lowestEmiLiveData.postValue("");
            break;
            default:
                EscalateViewModel escalateViewModel = (EscalateViewModel) owner;
                androidx.lifecycle.MutableLiveData successMessage = (androidx.lifecycle.MutableLiveData) payload;
                RemoteResponse it1 = (RemoteResponse) value;
                // Loading is cleared before the message is posted, whatever the response says.
                escalateViewModel.getLoadingSource().postValue(false);
                successMessage.postValue((it1.getMessage()));
                break;
        }
    }

    /**
     * Forwards the same provider to the owner handler and then to the payload handler, in that
     * order. An exception from the first handler keeps the second from running.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        com.google.firebase.inject.Deferred.DeferredHandler firstHandler = (com.google.firebase.inject.Deferred.DeferredHandler) owner;
        com.google.firebase.inject.Deferred.DeferredHandler secondHandler = (com.google.firebase.inject.Deferred.DeferredHandler) payload;
        int componentsValue = com.google.firebase.components.r.c;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public final Object then(Task task) {
        i fetchHandler = (i) owner;
        Date fetchTime = (Date) payload;
        int[] values = i.j;
        Objects.requireNonNull(fetchHandler);
        // On success it stores status -1 together with the payload Date in milliseconds. The
        // failure branches change only the status and leave the stored time as it was.
        if (task.isSuccessful()) {
            l metadata = fetchHandler.g;
            // Each write is made while holding metadata.b, so status updates from different
            // threads do not interleave.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with a null exception writes nothing.
            if (exception != null) {
                boolean throttled = exception instanceof FirebaseRemoteConfigFetchThrottledException;
                l metadata;
                // A throttled fetch stores status 2, and any other exception stores 1.
                if (throttled) {
                    metadata = fetchHandler.g;
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    metadata = fetchHandler.g;
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    public HomeCallback(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
