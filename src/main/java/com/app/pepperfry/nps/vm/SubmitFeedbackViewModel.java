/*
 * Holds the state of the feedback screen: the repository and scheduler provider it was built with,
 * and LiveData for submit results and config. The constructor stores both dependencies and creates
 * a single config LiveData that is reachable under two field names.
 */
package com.app.pepperfry.nps.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.nps.model.NpsConfig;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.nps.repo.NpsRepository;

public final class SubmitFeedbackViewModel extends KBaseViewModel {

    public final SchedulerProvider scheduler;

    public final NpsRepository repo;

    /**
     * Has no initializer and is not assigned in this class, so it stays null until set from
     * outside; getSubmitFeedbackData depends on that.
     */
    public MutableLiveData<NpsFeedbackData> submitFeedbackData;

    /**
     * npsConfigLiveData refers to this same object, so a value posted through either name reaches
     * observers of both.
     */
    public final MutableLiveData<NpsConfig> feedbackResult;

    /** The same LiveData, under the name the config loader posts to. */
    public final MutableLiveData<NpsConfig> npsConfigLiveData;

    public SubmitFeedbackViewModel(NpsRepository repository, SchedulerProvider schedulerProvider) {
        super();
        ch.qos.logback.core.pattern.util.b.m(repository, "repo");
        ch.qos.logback.core.pattern.util.b.m(schedulerProvider, "scheduler");
        repo = repository;
        scheduler = schedulerProvider;
        feedbackResult = new MutableLiveData<>();
        npsConfigLiveData = feedbackResult;
    }

    public final MutableLiveData<NpsFeedbackData> getSubmitFeedbackData() {
        MutableLiveData<NpsFeedbackData> data = submitFeedbackData;
        // When the field is still null, the field name goes to b.w and then throw null raises a
        // NullPointerException, so callers never receive null.
        if (data == null) {
            ch.qos.logback.core.pattern.util.b.w("submitFeedbackData");
            throw null;
        }
        return data;
    }
}
