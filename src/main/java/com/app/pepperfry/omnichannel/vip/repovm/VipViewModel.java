/*
 * Keeps the latest VIP page model in LiveData for the screen to observe. A response handed to
 * onVipResponse has its data posted there, while an error handed to onVipError goes to the
 * inherited handleError. Observers see a new model only after onVipResponse is called.
 */
package com.app.pepperfry.omnichannel.vip.repovm;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.vip.models.OCVipModel;

public final class VipViewModel extends KBaseViewModel {
    public final VipRepository repo;
    public final SchedulerProvider scheduler;
    public final MutableLiveData<OCVipModel> vipModelLiveData;
    // Same instance as vipModelLiveData, exposed for observers
    public final MutableLiveData<OCVipModel> vipModelObservable;

    public VipViewModel(VipRepository vipRepository, SchedulerProvider schedulerProvider) {
        b.m(vipRepository, "repo");
        b.m(schedulerProvider, "scheduler");
        this.repo = vipRepository;
        this.scheduler = schedulerProvider;
        this.vipModelLiveData = new MutableLiveData<>();
        this.vipModelObservable = this.vipModelLiveData;
    }

    /** The page's API url for its web url. */
    public final String buildVipUrl(String url) {
        return toApiUrl(url);
    }

    public final void onVipResponse(RemoteResponse<OCVipModel> response) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, observers get only the last one.
        vipModelLiveData.postValue(response.getData());
    }

    public final void onVipError(Throwable error) {
        handleError(error);
    }
}
