/*
 * ViewModelProvider factory that builds every OtpViewModel with the repository and scheduler
 * provider it was constructed with.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class OtpViewModelFactory implements ViewModelProvider.Factory {
    public final MobileVerificationRepository repo;
    public final SchedulerProvider scheduler;

    public OtpViewModelFactory(MobileVerificationRepository repo, SchedulerProvider scheduler) {
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new OtpViewModel(repo, scheduler);
    }
}
