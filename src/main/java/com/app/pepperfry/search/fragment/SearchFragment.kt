/*
 * Drives the search screen: typed text flows through a debounced subject to a handler, suggestions
 * from the view model's LiveData fill the result list, and a row tap, keyboard submit or voice
 * result all end in submitSearch. submitSearch picks the query from the typed text, the adapter or
 * the view model's recentSearches, reports it to several analytics trackers, and opens
 * ClipFragment with the query in its arguments. Voice input goes to the platform speech recognizer
 * and comes back through onActivityResult as a submitted query. The view model comes from the
 * shared SearchDi factory and owns the text subscription, which is made once per fragment
 * instance.
 */
package com.app.pepperfry.search.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.b0

import ch.qos.logback.core.joran.conditional.f
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.clip.fragment.ClipFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isEmptyString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.impressionsource.SearchClickedAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.SearchScreenVisitAnalyticsSource
import com.app.pepperfry.search.SearchDi
import com.app.pepperfry.search.SearchViewModel
import com.app.pepperfry.search.adapter.SearchResultAdapter
import com.app.pepperfry.util.PfStore

import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : BaseFragment(), SearchResultAdapter.OnItemClickListener {

    private var sourcePage: String? = null
    // Records which path picked the query (direct, recently_search or auto_suggested) for the LMS
    // click event; it keeps its previous value when no branch in submitSearch matches.
    private var searchSource: String = ""
    override val layoutRes = R.layout.fragment_search
    // Every text change is pushed here; only the subscription made in onViewCreated reacts, after
    // a 300 ms pause.
    private val querysubject = PublishSubject.create<String>()
    /** The latest typed query, stored by the debounced query handler. */
    @JvmField var query: String? = null
    // onViewCreated runs again whenever the view is recreated, while this subject and the view
    // model outlive the view, so without this flag a second debounced subscription would be added.
    private var querySubscribed = false

    private val viewModelLazy = kotlin.lazy { getViewModel<SearchViewModel>() }
    private val adapterLazy = kotlin.lazy { SearchResultAdapter(this@SearchFragment) }

    private fun getSearchAdapter() = adapterLazy.value

    // showingRecentSearches decides whether the tapped position indexes the adapter's items or the
    // view model's recentSearches.
    override fun onItemClick(index: Int) {
        submitSearch(index, null)
    }

    companion object {
        const val DUMMY_INDEX = 0
    }

    // index -1 marks a keyboard or voice submit carrying searchQuery; any other index is a list
    // position and searchQuery is ignored.
    private fun submitSearch(index: Int, searchQuery: String?) {
        f.hideKeyboard(activity)
        if (searchView != null) {
            // Passing false clears the box without firing onQueryTextSubmit; onQueryTextChange
            // still sees the empty text and pushes it into the subject, but the list is read below
            // before the 300 ms pause ends.
            searchView.setQuery("", false)
        }
        searchView.clearFocus()

        var searchString: String? = null
        var categoryName: String? = null
        var savedQuery: String? = null

        if (index == -1) {
            searchSource = "direct"
            searchString = searchQuery
        } else if (searchViewModel().showingRecentSearches) {
            searchString = getSearchAdapter().getItem(index).toString()
            searchSource = "recently_search"
        } else if (searchViewModel().recentSearches.isNotEmpty() && searchViewModel().recentSearches.size > index) {
            val selectedMatchModel = searchViewModel().recentSearches[index] ?: return
            savedQuery = selectedMatchModel.options
            categoryName = selectedMatchModel.value
            searchString = selectedMatchModel.label
            searchSource = "auto_suggested"
        }

        // Nothing to search for
        if (!searchString.isNotEmptyString()) return
        if (PfStore.getInstance().lmsEnabled) {
            // The count is the visible list length, falling back to recentSearches when the
            // adapter is empty; 0 adapter rows and 4 recent entries give 4.
            val itemCount = if (getSearchAdapter().itemCount > 0) {
                getSearchAdapter().itemCount
            } else {
                searchViewModel().recentSearches.size
            }

            // A direct search (-1) is logged with a null position.
            LmsTracker.trackEvent(
                getOrCreateSessionId(),
                "search",
                "search_clicked",
                null,
                itemCount,
                SearchClickedAnalyticsSource(
                    sourcePage,
                    searchSource,
                    searchString,
                    if (index < 0) null else index
                ),
                "search_clicked"
            )
        }

        // Stage the searching record in Unbxd tracker.
        val searchString1 = searchString!!
        with(UnbxdTracker) {
            if (!searchString1.isEmptyString()) {
                // The query is added to the map from getProductRequiredData and staged as a
                // SearchQuery event.
                val activityMap = getProductRequiredData()
                activityMap.put("query", searchString1)
                saveUnbxdEventAction(UnbxdEventType.SearchQuery, activityMap)
            }
        }

        // Track event in Segment analytics
        SegmentAnalytics.trackProductSearch(searchString!!)

        // Only direct searches send the Facebook search event and a "Search" event; list picks are
        // tracked as department browsing. The chosen label, with its leading space, goes to
        // ClipFragment as searchCategory.
        val searchCategory = if (index == -1) {
            val facebookBundle = Bundle()
            facebookBundle.putString("fb_content_type", "nil")
            facebookBundle.putString("fb_search_string", searchString)
            facebookBundle.putInt("fb_success", 0)
            PfApplication.facebookLogger.logger.logEvent("fb_mobile_search", facebookBundle)
            AnalyticsTracker.trackEvent("Search", searchString)
            " direct-search"
        } else {
            AnalyticsTracker.trackEvent("Browse || Departments", searchString)
            " auto-suggest"
        }

        LmsTracker.screenVisitSource = SearchScreenVisitAnalyticsSource(
            searchString!!
        )

        // The results screen gets everything through this bundle; category and savedQuery stay
        // null unless the pick came from recentSearches.
        val fragment: Fragment = ClipFragment()
        val mbundle = Bundle()
        // A query in link form is cut to its term, so "/search?q=sofa" becomes "sofa"; every
        // occurrence of the prefix is removed and other text passes unchanged.
        mbundle.putString("search", if (searchString!!.contains("/search?q=")) searchString!!.replace("/search?q=","")else searchString)
        mbundle.putString("category", categoryName)
        mbundle.putInt("searchType", 1)
        mbundle.putString("savedQuery", savedQuery)
        mbundle.putString("searchCategory", searchCategory)
        mbundle.putBoolean("saveToRecent", true)
        fragment.setArguments(mbundle)
        Navigator2.instance.addFragment(fragment)
    }

    override fun showServerError(message: String?) {
    }

    // Returns the same lazily built factory that SearchDi.Module exposes, so every instance of
    // this fragment gets one shared repository.
    override fun createViewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        SearchDi.RepoHolder.repoLazy.value

    // Asks for free-form recognition in the device's default locale; the answer comes back to
    // onActivityResult under request code 100.
    private fun startVoiceSearch() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault()
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            getString(R.string.speak_now)
        )

        try {
            startActivityForResult(speechRecognizerIntent, 100)
        } catch (e: ActivityNotFoundException) {
            // A device with no activity for speech recognition only gets a toast.
            showToast(getString(R.string.voice_not_supported_msg))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the voice request is handled here; other request codes get just the super call.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val textlist = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                var autoSuggestText: String? = null
                if (textlist != null) {
                    // The first recognizer result is taken as the query.
                    autoSuggestText = textlist.first()
                }
                if (isAdded) {
                    if (searchView != null)
                        // Submitting with true routes the spoken text through onQueryTextSubmit,
                        // so it reaches submitSearch like typed text.
                        searchView.setQuery(autoSuggestText, true)
                }
            } else {
                // Any non-OK result, such as a cancelled recognizer, leaves the search screen.
                Navigator2.instance.popBackStack()
            }
        }
    }

    private fun searchViewModel() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Callers can open the screen straight into voice input through the isFromMic
            // argument.
            val isFromMic = requireArguments().getBoolean("isFromMic")
            if (isFromMic) {
                startVoiceSearch()
            }
        }
        BottomBarController.instance.hideBottomBar()
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        clear_text.setOnClickListener {
            searchView.setQuery("", false)
        }

        // The recent label starts hidden when nothing is stored and is also hidden once the user
        // types.
        if (PreferenceUtils.getRecentSearches().isEmpty()) {
            tvRecentlyViewed.hide()
        }
        rvSearchResults.adapter = getSearchAdapter()
        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                submitSearch(-1, p0)
                return true
            }

            // Both branches push the text, so clearing the box also reaches the debounced handler;
            // the empty branch swaps the clear button for the mic button and the other does the
            // reverse.
            override fun onQueryTextChange(p0: String?): Boolean {
                if (p0 == null || p0.isEmpty()) {
                    clear_text.hide()
                    searchVoiceButton.show2()
                    querysubject.onNext(p0.toString())
                    return true
                }
                tvRecentlyViewed?.hide()
                clear_text.show2()
                searchVoiceButton.hide()
                querysubject.onNext(p0.toString())
                return true
            }
        })

        // Typed queries are handled after a 300 ms pause
        if (!querySubscribed) {
            querySubscribed = true
        // The subscription lives in the view model's compositeDisposable, and observeOn moves
        // delivery to the main thread before any view is touched.
        searchViewModel().compositeDisposable.add(
            querysubject.debounce(300L, TimeUnit.MILLISECONDS).observeOn(searchViewModel().scheduler.mainThread())
                .subscribe {
                    // An empty query hides the result list before the handler runs.
                    if (searchView.query.toString() == "") {
                        rvSearchResults.visibility = View.GONE
                    }
                    // The query handler stores the query and fetches suggestions for it.
                    com.app.pepperfry.categories.CallbackHandler(this@SearchFragment, 9).accept(it)
                })
        }

        // Suggestions show only while the box has text, so a result arriving after the box was
        // cleared stays hidden.
        observe(searchViewModel().suggestionsLiveData, { list ->
            if (searchView.query.toString() == "") {
                rvSearchResults.visibility = View.GONE
            } else {
                rvSearchResults.visibility = View.VISIBLE
                getSearchAdapter().submitList(list.toList())
                getSearchAdapter().notifyDataSetChanged()
            }
        })
        searchVoiceButton.setOnClickListener {
            startVoiceSearch()
        }
    }

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun getLayoutRes() = layoutRes

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
