/*
 * Lets ViewModelProvider build a VipViewModel from the repository and scheduler given to this
 * factory's constructor.
 */
package com.app.pepperfry.omnichannel.vip.repovm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class VipViewModelFactory implements ViewModelProvider.Factory {
    public final VipRepository repo;
    public final SchedulerProvider scheduler;

    public VipViewModelFactory(VipRepository vipRepository, SchedulerProvider schedulerProvider) {
        b.m(schedulerProvider, "scheduler");
        this.repo = vipRepository;
        this.scheduler = schedulerProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        b.m(cls, "modelClass");
        // Builds a new VipViewModel whatever class is asked for, and the cast to T is unchecked,
        // so ask only for VipViewModel; any other class fails with ClassCastException where the
        // caller uses the result.
        return (T) new VipViewModel(this.repo, this.scheduler);
    }
}
