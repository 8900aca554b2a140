/*
 * Builds SocialViewModel instances for Android's ViewModelProvider, handing each one the
 * repository and scheduler given to this factory.
 */
package com.app.pepperfry.pepperfry_social;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SocialViewModelFactory implements ViewModelProvider.Factory {
    public final SocialRepository repository;
    public final SchedulerProvider scheduler;

    public SocialViewModelFactory(SocialRepository repository, SchedulerProvider scheduler) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        SocialRepository socialRepository = this.repository;
        // Whatever class is requested, a SocialViewModel is returned through an unchecked cast, so
        // asking for any other type fails where the caller uses the result.
        return (T) new SocialViewModel(socialRepository, this.scheduler);
    }
}
