package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class OtpViewModelFactory implements b0.b {
    public final MobileVerificationRepository repo;
    public final SchedulerProvider scheduler;

    public OtpViewModelFactory(MobileVerificationRepository repo, SchedulerProvider scheduler) {
        this.repo = repo;
        this.scheduler = scheduler;
    }

    /**
     * Always builds an OtpViewModel, whatever modelClass was requested.
     */
    @Override
    public final <T extends a0> T create(Class<T> modelClass) {
        return (T) new OtpViewModel(repo, scheduler);
    }
}
