/*
 * Shows one notification in full, taken from the NotificationModel that NotificationListFragment
 * puts in the arguments under KEY_NOTIFICATION_MODEL. onCreate reads that model first.
 * onViewCreated then fills the title, message and date, and reveals the image and the link only
 * when they have content. The view model factory comes from a holder shared with the list
 * fragment, so both screens build their view models from the same repository.
 */
package com.app.pepperfry.notifications

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.b0
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CartActionClickListener2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.data.notification.NotificationDb
import com.app.pepperfry.data.notification.NotificationModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.show2

class NotificationDetailFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override val viewModelClass = NotificationViewModel::class.java

    /** The app's session, for the logged-in check of a "register" link. */
    fun getUserSession(): com.app.pepperfry.application.PfApplication = com.app.pepperfry.application.PfApplication.instance
    fun closeScreen() = goBack()
    fun showToast(id: Int) = showToastByRes(id)
    override val layoutId: Int = R.layout.fragment_detail_notification

    private var notification: NotificationModel? = null

    /**
     * Whichever fragment calls this first builds the factory, using its own context to open the
     * database; later calls from either fragment reuse that instance.
     */
    override fun createViewModelFactory(): b0.b {
        // Create the shared factory on first use
        if (NotificationServices.FactoryHolder.viewModelFactory == null) {
            val dao = NotificationDb.getInstance(context).notificationDao()
            val repository = NotificationRepositoryImpl(NotificationServices.api, dao)
            NotificationServices.FactoryHolder.viewModelFactory =
                NotificationViewModelFactory(repository, NotificationServices.scheduler)
        }
        return NotificationServices.FactoryHolder.viewModelFactory!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no arguments or no model were passed; every later use is null-safe, so in that
        // case no field is filled.
        notification = arguments?.getParcelable(NotificationListFragment.KEY_NOTIFICATION_MODEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), R.string.more_details, null)
        hideHomeButton()

        notification?.let { data ->
            requireView().findViewById<PfTextView>(R.id.nTitle).text = data.title
            requireView().findViewById<PfTextView>(R.id.nMessage).text = data.message
            requireView().findViewById<PfTextView>(R.id.nDate).text = data.date
        }

        val imageUrl = notification?.imageUrl
        // Both null and "" skip the image and leave the ImageView as the layout defines it.
        if (!imageUrl.isNullOrEmpty()) {
            val imageView = requireView().findViewById<ImageView>(R.id.nImageView)
            imageView.show2()
            imageView.loadImage(imageUrl, false)
        }

        notification?.link?.let { link ->
            if (link.isNotEmpty()) {
                val textView: PfTextView = requireView().findViewById(R.id.tvClickHere)
                textView.show2()
                textView.setOnClickListener(CartActionClickListener2(link, this, 4))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
