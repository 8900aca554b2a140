/*
 * Shows studios in a bottom sheet fed by the studios LiveData of StudioLocatorViewModel, and
 * starts one search when the fragment first builds its view: from a page url, else from a city id,
 * else from the device's position. The position path asks for fine location, takes the newest
 * last-known fix and searches around it; a denial or a missing fix opens the city picker instead.
 * The picker and this screen share the activity-scoped PlaceSuggestViewModel, whose actions go to
 * StudioLocatorActionHandler. Row taps open maps, the dialer, a share sheet, a studio page, or one
 * of two forms in this fragment's container.
 */
package com.app.pepperfry.omnichannel.studiolocator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment
import com.app.pepperfry.omnichannel.forms.getlocation.GetLocationFragment
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel
import com.app.pepperfry.omnichannel.studiolocator.models.Studio
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Finds studios by city, place or the device's position and lists them in a bottom sheet over the
 * map area. The city/place picker posts its choice to the activity-scoped PlaceSuggestViewModel.
 */
class StudioLocatorFragment : Fragment(), StudioAdapter.StudioClickListener {

    @JvmField
    var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    @JvmField
    var placeSuggestViewModel: PlaceSuggestViewModel? = null

    /**
     * Created on first access with the omnichannel factory and scoped to this fragment, so the
     * same view model and its LiveData outlive a recreated view.
     */
    private val studioViewModel: StudioLocatorViewModel by lazy {
        ViewModelProvider(this, OmnichannelComponent.studioLocatorFactory)[StudioLocatorViewModel::class.java]
    }
    private val adapter = StudioAdapter(this)
    /**
     * Kept on the fragment rather than on the view, so coming back from a form on the back stack
     * rebuilds the view without searching again; it is not saved in the instance state.
     */
    private var initialSearchStarted = false

    fun getViewModel(): StudioLocatorViewModel = studioViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_studio_locator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvStudios).adapter = adapter
        sheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.llBottomSheet))
        sheetBehavior?.addBottomSheetCallback(SheetStateCallback(this))
        view.findViewById<EditText>(R.id.etSearch).onFocusChangeListener = SearchFocusListener(this)
        view.findViewById<View>(R.id.ivLocation).setOnClickListener { handleLocationClick() }
        // A null response or a null studio list shows an empty list; each result is copied into a
        // fresh list, and the sheet is expanded even when nothing was found.
        studioViewModel.studios.observe(viewLifecycleOwner) { response ->
            hideProgress()
            adapter.submitList(response?.studios?.toList() ?: emptyList())
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // An error only stops the spinner; the list keeps whatever it showed before.
        studioViewModel.error.observe(viewLifecycleOwner) { if (it != null) hideProgress() }
        // Scoped to the activity so the picker fragment, added over this one, gets the same
        // instance; a new handler is built for each non-null action.
        placeSuggestViewModel = ViewModelProvider(requireActivity())[PlaceSuggestViewModel::class.java].also {
            it.actions.observe(viewLifecycleOwner) { action -> if (action != null) StudioLocatorActionHandler(this).invoke(action) }
        }
        // The landing page passes a city's page under "url"; without one the locator starts from a city id or the position.
        if (!initialSearchStarted) {
            // Set before any lookup starts, so a later pass through onViewCreated on this instance
            // cannot start a second search.
            initialSearchStarted = true
            // The lookups are chained with ?:, so a url wins over a city id, and the position
            // path, with its possible permission dialog, runs only when both are absent.
            arguments?.getString("url")?.let { studioViewModel.subscribeStudios(studioViewModel.repo.fetchStudiosByUrl(studioViewModel.toApiUrl(it))) }
                ?: arguments?.getString(KEY_CITY_ID)?.let { studioViewModel.searchByCityId(it) } ?: checkLocationPermission()
        }
    }

    fun openCityPicker() {
        // the picker lists the landing page's cities (handed on as "cities_data") as its popular cities
        val cities = arguments?.getParcelable<OCStudioDetailsModel.OCStudioCityDetailsModel>("cities_data")?.cities
        // The picker is added over this fragment in the same container and put on the back stack,
        // so back removes it and shows the list again; without cities_data the list argument is
        // null.
        parentFragmentManager.beginTransaction()
            .add(id, PlaceSuggestFragment().apply { arguments = Bundle().apply { putParcelableArrayList("cities_list", cities?.let { ArrayList(it) }) } })
            .addToBackStack(null)
            .commit()
    }

    fun handleLocationClick() = checkLocationPermission()

    // A studio row's actions. The two forms (send location, book appointment) take the studio under "studio".
    override fun onDirectionsClick(item: Studio) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${item.latitude},${item.longitude}?q=${Uri.encode(item.address.orEmpty())}")))

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed; a null phone gives a
     * bare tel: link.
     */
    override fun onCallClick(item: Studio) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone.orEmpty()}")))

    override fun onLocationClick(item: Studio) = openForm(GetLocationFragment(), item)

    /**
     * Kotlin prints a null name or address as the text null; the chooser has no title.
     */
    override fun onShareClick(item: Studio) = startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${item.name}, ${item.address}"), null))

    // A row opens the studio's page, as the landing page's studio cards do.
    override fun onItemClick(position: Int, item: Studio) {
        // A studio without a url passes null under url to the studio page.
        val page = com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment()
        page.arguments = Bundle().apply { putString("url", item.url) }
        com.app.pepperfry.common.navigation.Navigator2.instance.replaceFragment(page, true)
    }

    override fun onBookAppointmentClick(item: Studio) = openForm(BookAppointmentFragment(), item)

    private fun openForm(form: Fragment, studio: Studio) {
        form.arguments = Bundle().apply { putParcelable("studio", studio) }
        // Replaces this fragment in its own container and adds the step to the back stack; back
        // brings the locator's view back without a new search.
        parentFragmentManager.beginTransaction().replace(id, form).addToBackStack(null).commit()
    }

    /**
     * With the permission granted the lookup starts at once; otherwise the answer arrives in
     * onRequestPermissionsResult under REQUEST_LOCATION.
     */
    fun checkLocationPermission() {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) fetchCurrentLocation(requireContext())
        else requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes go to the base class untouched.
        if (requestCode != REQUEST_LOCATION) return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the dialog is dismissed, counts as a denial and opens the
        // city picker.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) fetchCurrentLocation(requireContext())
        else onLocationPermissionDenied()
    }

    /** Searches around the last known position from any enabled provider. */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(context: Context) {
        // The loader is hidden later by a result, by an error, or by the no-fix path.
        showLoader()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks only enabled providers, drops those without a fix and keeps the newest by time: a
        // GPS fix at time 1000 and a network fix at 5000 give the network one, and no fixes at all
        // give null.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (location == null) onLocationUnavailable()
        else studioViewModel.searchByLatLng(location.latitude, location.longitude)
    }

    fun onLocationPermissionDenied() {
        hideProgress()
        openCityPicker()
    }

    fun onLocationUnavailable() {
        hideProgress()
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        openCityPicker()
    }

    fun showLoader() {
        view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
    }

    /** Keeps the studios above the sheet: the map area's bottom padding grows by the given amount. */
    fun setMapPadding(padding: Int) {
        val map = view?.findViewById<View>(R.id.flMap) ?: return
        // Adds to the current bottom padding instead of replacing it, so repeated calls
        // accumulate; the sum is floored at 0, so a padding of 120 with an argument of -200 ends
        // at 0.
        map.setPadding(0, 0, 0, maxOf(0, map.paddingBottom + padding))
    }

    companion object {
        const val zero = 0
        const val DEFAULT_STATE = BottomSheetBehavior.STATE_COLLAPSED
        /**
         * Argument key read when no url is given; its value goes to searchByCityId.
         */
        const val KEY_CITY_ID = "city_id"
        /**
         * Tags the permission request so onRequestPermissionsResult can pick out its answer.
         */
        private const val REQUEST_LOCATION = 112
    }
}
