/*
 * ViewModelProvider factory that passes its repository and scheduler provider into every
 * LocationViewModel it creates.
 */
package com.app.pepperfry.omnichannel.forms.getlocation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;

public final class LocationViewModelFactory implements ViewModelProvider.Factory {
    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public LocationViewModelFactory(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        this.repo = repo;
        this.scheduler = scheduler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LocationViewModel(repo, scheduler);
    }
}
