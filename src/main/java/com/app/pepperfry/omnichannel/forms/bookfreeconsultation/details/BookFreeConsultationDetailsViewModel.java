/*
 * Drives a multi-step questionnaire. onSuccess stores the fetched DetailsResponseModel and resets
 * to step 0. getCurrentStep picks the step at currentStepIndex. loadStep splits that step's
 * questions into mandatory and optional position lists and then posts the step to stepLiveData for
 * observers. Separately, string pairs pushed into inputSubject reach a MultiplexedCallback only
 * after 300 ms without new input, and that subscription is added to the inherited
 * CompositeDisposable.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepository;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcStepModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionPositionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

public final class BookFreeConsultationDetailsViewModel extends KBaseViewModel {

    public final OmnichannelFormRepository repo;
    public final SchedulerProvider scheduler;

    public int formIndex;
    public DetailsResponseModel formsData;
    public int currentStepIndex;

    public final androidx.lifecycle.MutableLiveData<BfcStepModel> stepLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * stepData and stepLiveData are one object, so steps posted by loadStep reach observers of
     * either name.
     */
    public final androidx.lifecycle.MutableLiveData<BfcStepModel> stepData = stepLiveData;

    public String selectedAnswer;
    public String currentStepId = "";
    /**
     * A LinkedHashMap, so entries are iterated in the order they were first put.
     */
    public final LinkedHashMap answers = new LinkedHashMap();
    public final String logTag = "BFCDetailsVM";
    /**
     * Pairs pushed here are handed on only after the debounce set up in the constructor.
     */
    public final io.reactivex.subjects.PublishSubject<Pair<String, String>> inputSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Rebuilt by loadStep for every step. Each entry holds a question's index in the step's full
     * question list and its id.
     */
    public final ArrayList<QuestionPositionModel> mandatoryQuestions = new ArrayList();
    public final ArrayList<QuestionPositionModel> optionalQuestions = new ArrayList();

    public final androidx.lifecycle.MutableLiveData<Boolean> errorStateLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * errorState and errorStateLiveData are one object exposed under two names.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> errorState = errorStateLiveData;

    public BookFreeConsultationDetailsViewModel(OmnichannelFormRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repo = repo;
        this.scheduler = scheduler;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Observable debounced = inputSubject
                .subscribeOn(scheduler.io2())
                .debounce(300L, unit);
        Disposable disposable = debounced.subscribe(new MultiplexedCallback(this, 8));
        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
        ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
    }

  
    /**
     * Returns null before any form has loaded or when the form has no steps list. Otherwise
     * currentStepIndex must lie inside the list, or get throws IndexOutOfBoundsException.
     */
    public final BfcStepModel getCurrentStep() {
        if (formsData != null) {
            DetailsResponseModel data = formsData;
            if (data == null) {
                ch.qos.logback.core.pattern.util.b.w("allFormsData");
                throw null;
            }

            List<BfcStepModel> steps = data.getSteps();
            return steps != null ? steps.get(currentStepIndex) : null;
        } else {
            return null;
        }
    }

    public final void loadStep(BfcStepModel step) {
        if (step != null) {
            // Clearing first keeps positions from an earlier step out of this step's lists.
            mandatoryQuestions.clear();
            optionalQuestions.clear();
            Iterable questions = step.getQuestions();
            if (questions != null) {
                int index = 0;
                for (Object item : questions) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE on an extremely
                    // long iterable.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    QuestionModel question = (QuestionModel) item;
                    if (question.isMandatory()) {
                        // Positions count across the whole question list, not within each group.
                        // With questions [mandatory, optional, mandatory], mandatoryQuestions gets
                        // positions 0 and 2 and optionalQuestions gets 1.
                        mandatoryQuestions.add(new QuestionPositionModel(index, question.getId()));
                    } else {
                        optionalQuestions.add(new QuestionPositionModel(index, question.getId()));
                    }
                    index = nextIndex;
                }
            }

            // postValue may be called from a background thread. Both lists are complete before the
            // step is posted, so observers receiving it see lists that match.
            stepLiveData.postValue(step);
        }

    }

    /** Keeps the loaded form and shows its first step. */
    public final void onSuccess(RemoteResponse<DetailsResponseModel> response) {
        // A null response or null data leaves the current form and step untouched.
        DetailsResponseModel data = response == null ? null : response.getData();
        if (data != null) {
            formsData = data;
            // Every newly loaded form restarts at its first step.
            currentStepIndex = 0;
            loadStep(getCurrentStep());
        }
    }

    public final void hideLoading() {
        // setValue must be called on the main thread, unlike postValue, which can be called from
        // any thread.
        getLoadingSource().setValue(Boolean.FALSE);
    }

    /** Runs block in this view model's scope on the main thread, so its LiveData writes are safe. */
    public final kotlinx.coroutines.Job launchCoroutine(final kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        // CoroutineStart.DEFAULT schedules the block at once. The returned Job can cancel it, and
        // clearing the view model cancels viewModelScope and with it the block.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> block.invoke());
    }
}
