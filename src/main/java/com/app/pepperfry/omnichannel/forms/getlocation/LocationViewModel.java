/*
 * View model for the location form that keeps the repository and scheduler provider given by its
 * factory. Its loading source, read by LocationResultConsumer, is inherited from the base form
 * view model.
 */
package com.app.pepperfry.omnichannel.forms.getlocation;

import com.app.pepperfry.omnichannel.forms.BaseOmnichannelFormViewModel;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class LocationViewModel extends BaseOmnichannelFormViewModel {

    public final OmnichannelFormRepository repo;

    public final SchedulerProvider scheduler;

    public LocationViewModel(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        super();
        this.repo = repo;
        this.scheduler = scheduler;
    }
}
