/*
 * Runs a multi-step consultation form. The adapter reports text, date, radio and checkbox input
 * through the listener callbacks, and each callback records the answer in the shared view model,
 * mostly inside launchCoroutine. On view creation the fragment resolves the requirement id from
 * its arguments. It then observes step data through RenderFormFunction and error state through
 * UploadSuccessFunction, and either reposts a step the view model already holds or requests the
 * form details. Date questions depend on call order: onItemTextChanged stores currentStepId and
 * formIndex before opening the picker, and onDateSelected later reads them through dateSelected.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.bookappointment.calendar.DateSelectionFragment
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel
import java.util.Date
import java.util.Objects

class BfcDetailsFragment : BaseFragment(),BfcDetailsAdapter.BfcSelectionListener, DateSelectionFragment.OnDateSelectedListener,
    BackPressHandler {
    override val layoutId: Int = R.layout.fragment_bfc_details
    override val viewModelClass: Class<BookFreeConsultationDetailsViewModel> = BookFreeConsultationDetailsViewModel::class.java
    override fun createViewModelFactory() = OmnichannelComponent.bfcDetailsFactory.value
    override fun onTextAnswered(questionId: String?, text: String?) {
        // A null id or text becomes an empty string, so the subject always receives a non-null
        // pair.
        detailsViewModel.inputSubject.onNext(questionId.orEmpty() to text.orEmpty())
    }

    override fun onDateSelected(date: Date?) {
        // A null date leaves the stored answer and the question untouched.
        if (date != null) {
            detailsViewModel.launchCoroutine {
                dateSelected(date, detailsViewModel)
            }
        }
    }

    override fun onRadioSelected(radio: QuestionModel.SelectionModel?) {
        radio ?: return
        detailsViewModel.launchCoroutine {
            SingleChoiceSelectedCoroutine(detailsViewModel, radio).run()
        }
    }

    override fun onItemTextChanged(position: Int, questionId: String?) {
        // This opens the date picker. The step id and position are saved first because
        // dateSelected reads them to find the question that the returned date belongs to.
        detailsViewModel.currentStepId = questionId
        detailsViewModel.formIndex = position
        val dateSelectionFragment = DateSelectionFragment()

        val bundle = Bundle().apply {
            // The picker receives the value 365 under the "limit" key.
            putInt("limit",365)
        }
        dateSelectionFragment.arguments = bundle
        dateSelectionFragment.listener = this
        navigateTo(dateSelectionFragment)
    }

    override fun onCheckboxChecked(checkbox: QuestionModel.SelectionModel?) {
        checkbox ?: return
        // Reuses the question's existing answer list, or starts an empty one when none is stored,
        // so the first ticked box creates the entry.
        val remoteAnsList=detailsViewModel.answers[checkbox.questionId] as MutableList<String>? ?: mutableListOf()
        detailsViewModel.launchCoroutine {
            multiChoiceSelected(remoteAnsList, checkbox, detailsViewModel)
        }
    }

    override fun onCheckboxUnchecked(checkbox: QuestionModel.SelectionModel?) {
        checkbox ?: return
        // When no answers are stored for the question, there is nothing to remove, so no coroutine
        // is launched.
        val remoteAnsList=detailsViewModel.answers[checkbox.questionId] as MutableList<String>?
        if (remoteAnsList != null) {
            detailsViewModel.launchCoroutine {
                multiChoiceUnselected(remoteAnsList, checkbox, detailsViewModel)
            }
        }
    }

    // Steps back through the form; returns false when already on the first step
    override fun onBackPressed(): Boolean {
        val vm = detailsViewModel
        return if (vm.currentStepIndex > 0) {
            // The index is decremented before loadStep so that getCurrentStep returns the previous
            // step; for example, index 2 becomes 1 and step 1 is loaded.
            vm.currentStepIndex--
            vm.loadStep(vm.getCurrentStep())
            true
        } else {
            false
        }
    }

    val detailsViewModel: BookFreeConsultationDetailsViewModel by lazy {
        // Casts the base viewModel once; every callback and both renderers reach the shared form
        // state through this property.
        viewModel as BookFreeConsultationDetailsViewModel
    }

    val adapter: BfcDetailsAdapter by lazy {
        // The adapter is built with this fragment as its listener, so every row event returns to
        // the callbacks above.
        BfcDetailsAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(ViewIds.toolbar).let {
            initToolbarDefault(it, R.string.bespoke, intArrayOf(R.id.cart, R.id.search))
            hideHomeButton()
        }
        BottomBarController.instance.run {
            hideBottomBar()
            collapseSearchFab()
        }
        view.findViewById<RecyclerView>(ViewIds.rvBFCDetails).run {
            adapter = this@BfcDetailsFragment.adapter
        }
        arguments?.apply {
            // A "requirementId" argument takes precedence. Only when it is absent is the
            // "requirement_id" query parameter read from the "url" argument; with neither present,
            // selectedAnswer keeps its value.
            getString(KEY_ID)?.let {
                detailsViewModel.selectedAnswer=it
            }?:apply{
                val url = getString(KEY_URL)
                if (!url.isNullOrEmpty()) {
                    detailsViewModel.apply{
                        "bundle: $url".logV(logTag)
                        selectedAnswer = Navigator2.getQueryParam(url, KEY_REQUIREMENT_ID)
                        "bundle requirementId: $selectedAnswer".logV(logTag)
                    }
                }
            }
        }
        detailsViewModel.let { vm ->
            observe(vm.stepData,RenderFormFunction(this))
            // A step the view model already holds, for instance after the view is recreated, is
            // reposted instead of being fetched again.
            vm.getCurrentStep()?.let { step ->
                vm.stepLiveData.postValue(step)
            } ?: run {
                androidx.appcompat.widget.j.showLoading(vm.loadingSource)
                // The details request for the resolved selectedAnswer is subscribed on the io
                // scheduler.
                val apiSingle = vm.repo.getFreeConsultationDetails(vm.selectedAnswer).subscribeOn(vm.schedulerProvider.io())
                val source = androidx.room.h.observeOnMain(vm.schedulerProvider, apiSingle)
                // On success the response goes to vm.onSuccess; on failure the error goes to
                // vm.onError.
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver<RemoteResponse<DetailsResponseModel>>(
                    { response -> vm.onSuccess(response) },
                    { error -> vm.onError(error) }
                )
                Objects.requireNonNull(observer, "observer is null")
                try {
                    // The lambda hides loading and passes each response on unchanged before it
                    // reaches the observer.
                    source.subscribe(io.reactivex.internal.operators.single.d.a_2(observer) { response: RemoteResponse<DetailsResponseModel> -> vm.hideLoading(); response })
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                }
                // Adding the observer to the view model's disposables ties the request's lifetime
                // to that container.
                vm.disposables.add(observer)
            }
            // Any errorState emission swaps the form for the success panel.
            observe(vm.errorState,UploadSuccessFunction(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key and the URL query key differ in spelling, so both are kept.
         */
        private const val KEY_ID = "requirementId"
        private const val KEY_URL = "url"
        private const val KEY_REQUIREMENT_ID = "requirement_id"
    }
}
