/*
 * Holds state for the free-consultation form: the repository and scheduler it was built with, a
 * list of CityItemModel under questions, a selected position, and LiveData of string lists.
 * Nothing is loaded here. The constructor only checks its arguments and wires the fields, and
 * questions and selectedPosition start as null.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.BaseOmnichannelFormViewModel;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.CityItemModel;

import java.util.List;

public final class BookFreeConsultationViewModel extends BaseOmnichannelFormViewModel {

    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public List<CityItemModel> questions;
    public Integer selectedPosition;

    public final MutableLiveData<List<String>> validationErrors;
    /** The city names offered in the picker, under the name the load callback posts to. */
    public final MutableLiveData<List<String>> options;

    public BookFreeConsultationViewModel(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
        validationErrors = new MutableLiveData<>();
        // options is the very same MutableLiveData object as validationErrors, so a value posted
        // to either is delivered to observers of both.
        options = validationErrors;
    }



}
