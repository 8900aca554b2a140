/*
 * Shows the top-level department list and decides what a tap on a department does. onViewCreated
 * installs the fragment's toolbar as the activity's action bar, then observes the view model's
 * catalog data with CatalogDataObserver, which fills the list. A department with subcategories
 * opens DepartmentDetailFragment, passing the department under the same "extra_data" key that
 * fragment reads. Otherwise its url goes to Navigator2, or a snackbar appears when there is no
 * url. The companion also offers a static helper that replaces a directory with the contents of a
 * downloaded zip.
 */
package com.app.pepperfry.home.department.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.home.department.adapter.DepartmentListAdapter
import com.app.pepperfry.home.department.model.BrowseMainModel
import com.app.pepperfry.home.department.vm.DepartmentInjector
import com.app.pepperfry.home.department.vm.DepartmentViewModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel

class DepartmentFragment : BaseFragment(),
    DepartmentListAdapter.OnDepartmentClickListener {

    /**
     * Resolved on first access, which is the observe call in onViewCreated, and cast to
     * DepartmentViewModel; the cast throws if getViewModel returns another type.
     */
    private val viewModel: DepartmentViewModel by lazy { getViewModel() as DepartmentViewModel }
    private val analytics = AnalyticsTracker()

    override val viewModelClass: Class<out KBaseViewModel>
        get() = DepartmentViewModel::class.java
    override val layoutRes: Int
        get() = R.layout.fragment_department

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return DepartmentInjector.viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        menuIds = intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
        val appCompatActivity = parentActivity
        // Clearing first detaches any action bar set earlier on the shared activity before this
        // fragment's toolbar is installed.
        appCompatActivity.setSupportActionBar(null)
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.pepperfry_header)
        appCompatActivity.supportActionBar?.setTitle("")
        appCompatActivity.invalidateOptionsMenu()

        initViews()

        observe(viewModel.getCatalogData(), CatalogDataObserver(this))

    }

    override fun onDepartmentClick(item: BrowseMainModel) {
        if (!item.subCategories.isNullOrEmpty()) {
            Navigator2.instance.replaceFragment(DepartmentDetailFragment().apply {
                arguments = Bundle().apply { putParcelable("extra_data", item) }
            }, true)

        } else {
            item.url?.let {
                Navigator2.instance.parseUrl(it)
            } ?: showSnackbar("Oops! Something Went Wrong.", -1)
        }
        // Runs after either branch, so every tap is tracked, including one that ends in the error
        // snackbar.
        analytics.trackDepartmentClick(item)

    }

    inner class AnalyticsTracker {

        fun trackDepartmentClick(item: BrowseMainModel) {
            Analytics.trackEvent(item.name, "Browse", "click", "Department")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Downloads the zip at bundleUrl and unpacks it into destination, replacing what was there.
         * Entries that would land outside destination are refused.
         */
        @JvmStatic
        @Throws(java.io.IOException::class)
        fun downloadBundle(bundleUrl: String, destination: String) {
            val dir = java.io.File(destination)
            // The old contents are wiped before the download starts, so a failure part way leaves
            // only the entries extracted up to that point.
            dir.deleteRecursively()
            dir.mkdirs()
            // The trailing separator stops a sibling such as /data/bundle2 from passing the prefix
            // test for /data/bundle.
            val root = dir.canonicalPath + java.io.File.separator
            java.util.zip.ZipInputStream(java.net.URL(bundleUrl).openStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = java.io.File(dir, entry.name)
                    // Canonical paths resolve ".." segments, so an entry named ../x lands outside
                    // root and aborts the whole extraction with an IOException; files written
                    // before it stay on disk.
                    if (!out.canonicalPath.startsWith(root)) throw java.io.IOException("Bad bundle entry: " + entry.name)
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        }
    }
}
