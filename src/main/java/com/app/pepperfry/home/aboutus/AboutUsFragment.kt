/*
 * Shows the About Us screen from the list of HamburgerListModel passed under the "about_us"
 * argument. onCreate reads that list, and onViewCreated makes the fragment's toolbar the
 * activity's action bar with an up arrow and title, fills the RecyclerView through AboutUsAdapter,
 * and shows the version text with a long-click listener. Tapping an item opens its resolved URL in
 * a web view titled with the item's title.
 */
package com.app.pepperfry.home.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.hamburger.HamburgerListModel

class AboutUsFragment : Fragment(), AboutUsAdapter.AboutUsItemClickListener {
    /**
     * Null when there are no arguments or the key is missing; the list then gets no adapter.
     */
    private var aboutUsItems: ArrayList<HamburgerListModel>? = null
    private lateinit var parentActivity: AppCompatActivity

    companion object {
        /**
         * Passed to setHomeAsUpIndicator, where resource id 0 selects the theme's default up
         * indicator.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            aboutUsItems = it.getParcelableArrayList("about_us")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_us, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null before the view exists or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity = activity as AppCompatActivity
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = getString(R.string.about_us)
        parentActivity.setSupportActionBar(null)
        parentActivity.setSupportActionBar(toolbar)
        parentActivity.supportActionBar?.setHomeAsUpIndicator(DEFAULT_FLAG)
        parentActivity.supportActionBar?.setTitle(toolbarTitle ?: "")
        parentActivity.invalidateOptionsMenu()
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        aboutUsItems?.let { data ->
            val adapter = AboutUsAdapter(this)
            adapter.submitList(data.toList())
            requireView().findViewById<RecyclerView>(R.id.rvAboutUsList).run {
                this.adapter = adapter
            }
        }
        val appVersion = "6.7.6"
        requireView().findViewById<PfTextView>(R.id.tvAppVersion).text =
            String.format(getString(R.string.version), appVersion)

        requireView().findViewById<PfTextView>(R.id.tvAppVersion).setOnLongClickListener(
            AboutUsVersionLongClickListener(this)
        )
    }

    /**
     * The web view gets the item's title and the URL from resolveUrl.
     */
    override fun onItemClick(item: HamburgerListModel) {
        val navigator = Navigator2.instance
        navigator.openWebView(item.title, item.resolveUrl())

    }
}
