/*
 * A search screen for choosing a studio location. It lists popular cities from its arguments,
 * suggests places as the user types, and offers location detection. Each choice is written as an
 * action to the activity-scoped PlaceSuggestViewModel before the screen navigates back, so another
 * screen in the same activity can read it. Text changes go into a subject debounced by 400 ms.
 * Non-blank text asks the search view model for predictions through the Places client, and the
 * results come back through resultsLiveData, which swaps the list to the results adapter.
 * onViewCreated sets up the subscription and onDestroyView disposes of it.
 */
package com.app.pepperfry.omnichannel.studiolocator.placesuggest

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel
import com.facebook.FacebookSdk
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PlaceSuggestFragment : BaseFragment(),
    StudioCityAdapter.StudioCitySelectListener, PlaceSuggestAdapter.PlaceSelectListener {

    override val layoutRes: Int = R.layout.fragment_place_suggest
    /**
     * The search view model, which is separate from the activity-scoped PlaceSuggestViewModel that
     * carries the chosen actions.
     */
    override val viewModelClass = PlaceSuggestViewModel2::class.java
    val searchViewModel by lazy { getViewModel<PlaceSuggestViewModel2>() }

    override fun createViewModelFactory() = OmnichannelComponent.placeSuggestFactory

    /**
     * The view model is scoped to the activity, so every fragment asking that activity gets the
     * same instance. If this is first read with no activity, the lazy value stays null for the
     * fragment's life.
     */
    private val sharedViewModel by lazy {
        activity?.run {
            ViewModelProvider(this)[PlaceSuggestViewModel::class.java]
        }
    }

    /** The activity's place-pick actions (null without an activity), for the Java handlers. */
    val actionViewModel: PlaceSuggestViewModel? get() = sharedViewModel

    /**
     * Read once in onCreate from the "cities_list" argument. It stays null when there are no
     * arguments or the key is absent.
     */
    private var cities: ArrayList<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel>? = null
    /**
     * Despite its name, this subject receives every text change from the search field.
     */
    private val onCitySelected = PublishSubject.create<String>()

    private val popularCitiesAdapter by lazy {
        StudioCityAdapter(this)
    }

    private val searchResultsAdapter by lazy {
        PlaceSuggestAdapter(this)
    }

    lateinit var placesClient: PlacesClient

    private var searchDisposable: Disposable? = null

    override fun onStudioCitySelected(cityId: String) {
        // The action is set before navigating back, so the screen that reads it finds it already
        // waiting.
        sharedViewModel?.actions?.value = PlaceSuggestViewModel.PlaceSuggestAction.City(cityId)
        navigateBack()
    }

    override fun onPlaceSelected(suggestion: AutocompletePrediction) {
        sharedViewModel?.actions?.value = PlaceSuggestViewModel.PlaceSuggestAction.Place(suggestion.placeId)
        navigateBack()
    }

    override fun navigateBack() {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
        super.navigateBack()
    }

    override fun showSnackbar(message: String?, duration: Int) {
        // Messages are shown as a toast instead, and a null message becomes empty text.
        showToast(message.orEmpty())
    }

    override fun showLoader() {
        // While loading, the progress bar takes the place of the cancel icon.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivCancel).hide()
        requireView().findViewById<ProgressBar>(ViewIds.pbLoading).show()
    }

    override fun hideLoader() {
        requireView().findViewById<ProgressBar>(ViewIds.pbLoading).hide()
        val edtPlaceSuggest = requireView().findViewById<PfEditText>(ViewIds.edtPlaceSuggest)
        // The cancel icon comes back only when the trimmed field is non-empty. For example, "  "
        // leaves it hidden.
        if (edtPlaceSuggest.getTrimmedText().isNotEmpty()) {
            requireView().findViewById<AppCompatImageView>(ViewIds.ivCancel).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cities = it.getParcelableArrayList("cities_list")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialise is called on every view creation, before createClient, using the key from
        // resources.
        Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.google_places_key))
        placesClient = Places.createClient(requireView().findViewById<PfEditText>(ViewIds.edtPlaceSuggest).context)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener {
            navigateBack()
        }

        requireView().findViewById<PfButton>(ViewIds.btnDetectLocation).apply {
            setOnClickListener {
                sharedViewModel?.actions?.value = PlaceSuggestViewModel.PlaceSuggestAction.DetectLocation
                navigateBack()
            }
        }

        // With no popular cities, the list stays empty until a search returns results.
        showPopularCities()

        requireView().findViewById<PfEditText>(ViewIds.edtPlaceSuggest).apply {
            ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
            addTextChangedListener(CallbackTextWatcher {
                // an emptied field brings the popular cities back; the search below skips it
                if (it.isBlank()) showPopularCities()
                // Blank text is also emitted. The filter after the debounce drops it.
                onCitySelected.onNext(it)
            })
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.ivCancel).setOnClickListener {
            // Clearing the text fires the watcher with empty text, which brings the popular cities
            // back.
            requireView().findViewById<PfEditText>(ViewIds.edtPlaceSuggest).setText("")
        }

        searchDisposable =
            onCitySelected.debounce(400, TimeUnit.MILLISECONDS).filter { it.isNotBlank() }.subscribe {
                searchViewModel.fetchPredictions(it, placesClient)
            }

        // Each batch of predictions from the search view model replaces the list through
        // handleSearchResults.
        observe(searchViewModel.resultsLiveData, ::handleSearchResults)
    }

    override fun onDestroyView() {
        // Disposing here stops debounced searches once the view is gone. onViewCreated makes a
        // fresh subscription.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    /** The popular cities under their header; with no cities, the header and list are left as laid out. */
    private fun showPopularCities() {
        cities.takeIf { it.isNotEmptyList() }?.let { cities ->
            requireView().findViewById<PfTextView>(ViewIds.tvHeader).apply {
                text = getString(R.string.popular_cities)
                show()
            }
            popularCitiesAdapter.submitList(cities.toList())
            // Sets the adapter back to popular cities, undoing any switch made by
            // handleSearchResults.
            requireView().findViewById<RecyclerView>(ViewIds.rvResults).adapter = popularCitiesAdapter
        }
    }

    private fun handleSearchResults(places: List<AutocompletePrediction>) {
        // An empty result hides the header, but the empty list is still submitted below, which
        // clears the list.
        if (places.isEmpty()) {
            requireView().findViewById<PfTextView>(ViewIds.tvHeader).hide()
        } else {
            requireView().findViewById<PfTextView>(ViewIds.tvHeader).apply {
                text = getString(R.string.search_results)
                show()
            }
        }
        // The adapter is set only when the list is not already showing search results, so later
        // result batches just submit new lists.
        if (requireView().findViewById<RecyclerView>(ViewIds.rvResults).adapter !is PlaceSuggestAdapter) {
            requireView().findViewById<RecyclerView>(ViewIds.rvResults).adapter = searchResultsAdapter
        }
        searchResultsAdapter.submitList(places.toList())
    }

    fun hideKeyboard() = ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)

    companion object {
        const val DEFAULT_INDEX = 0
        const val CLASS_ID = 0
    }
}
