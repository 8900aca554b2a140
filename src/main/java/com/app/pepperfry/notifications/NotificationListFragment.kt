/*
 * Lists notifications under two tabs: position 0 shows all of them and position 1 only those whose
 * type is 1. Data flows from the shared view model's notificationsState into the adapter. It is
 * filtered by the selected tab both when new data arrives and when the tab changes, and each of
 * those paths then decides between the list and the empty view. On the first view with no cached
 * list, it also asks the repository to refresh and, for a logged-in user, fetches from the server.
 * Tapping a row opens NotificationDetailFragment with the tapped model in its arguments.
 */
package com.app.pepperfry.notifications

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.b0
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback
import com.app.pepperfry.checkoutAddress.fragment.MultiCallback
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.data.notification.NotificationDb
import com.app.pepperfry.data.notification.NotificationModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.setInvisible
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Objects

class NotificationListFragment : BaseFragment(), NotificationAdapter.OnNotificationClickListener {

    companion object {
        const val DEFAULT_FLAGS = 0
        const val KEY_NOTIFICATION_MODEL = "notificationModel"

        /** The screen's navigation id (its layout). */
        @JvmField val ID = com.app.pepperfry.R.layout.notification_fragment
    }

    override val viewModelClass = NotificationViewModel::class.java
    override val layoutId: Int = R.layout.notification_fragment

    /**
     * Resolved through getViewModel on first access and then kept for this fragment instance.
     */
    private val viewModel: NotificationViewModel by lazy { getViewModel() }
    /**
     * Loaded lazily on the first tab switch; the right slide goes with tab 1 and the left slide
     * with tab 0.
     */
    private val rightSlideAnimation by lazy {
        AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_right
        )
    }
    private val leftSlideAnimation by lazy {
        AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_left
        )
    }

    /**
     * Lives as long as the fragment rather than its view, so it keeps its list across view
     * recreation and is reattached to the new RecyclerView in onViewCreated.
     */
    private val adapter by lazy {
        NotificationAdapter(this)
    }

    /**
     * Same shared-holder logic as NotificationDetailFragment, so a factory built here is the one
     * the detail screen later reuses, and vice versa.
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

    /**
     * The model is passed as a Parcelable under KEY_NOTIFICATION_MODEL, the key
     * NotificationDetailFragment reads in onCreate.
     */
    override fun onNotificationClick(notificationModel: NotificationModel) {
        val notificationDetailFragment = NotificationDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable(KEY_NOTIFICATION_MODEL, notificationModel)
        notificationDetailFragment.arguments = bundle
        Navigator2.instance.replaceFragment(notificationDetailFragment, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar with title
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), R.string.notifications, null)

        hideHomeButton()

        // Load notifications from the network when none are cached yet
        if (!isNotEmptyList(viewModel.notificationsLiveData.value)) {
            // This runs for logged-out users too; only the server fetch below depends on the login
            // state.
            viewModel.repository.refreshNotifications()
            if (viewModel.isLoggedIn) {
                androidx.appcompat.widget.j.showLoading(viewModel.getLoadingState())
                // subscribeOn moves the network call onto the scheduler's io thread.
                val request: Single<RemoteResponse<List<NotificationModel>>> =
                    viewModel.repository.fetchNotificationsFromServer().subscribeOn(viewModel.scheduler.io())
                val source: SingleSource<RemoteResponse<List<NotificationModel>>> =
                    io.reactivex.internal.operators.single.SingleFromUnsafeSource(androidx.room.h.observeOnMain(viewModel.scheduler, request))
                // ConsumerSingleObserver calls its first consumer with a success value and its
                // second with an error; both consumers are built around the view model.
                val observer = ConsumerSingleObserver(
                    GstActionCallback(viewModel, 6),
                    MultiCallback(viewModel, 3)
                )
                Objects.requireNonNull(observer, "observer is null")
                // Subscribe and keep the subscription for disposal with the view model
                try {
                    source.subscribe(
                        io.reactivex.internal.operators.single.d.a_2(observer, NotificationResponseHandler.instance)
                    )
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                }
                // The observer is itself a Disposable, which is what lets the composite hold it.
                viewModel.compositeDisposable.add(observer)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.notificationRV).adapter =
            adapter

        // Reapplies the tab filter on each emission, so fresh data arriving while tab 1 is
        // selected still shows only type 1 items.
        observeData(viewModel.notificationsState, { notificationList ->
            adapter.notifications =
                if (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1)
                    notificationList.filter { it.type == 1 }
                else notificationList
            // notifyDataSetChanged rebinds every row, since the whole list may have been replaced.
            requireView().findViewById<RecyclerView>(R.id.notificationRV).adapter?.notifyDataSetChanged()
            // Update the empty state only once loading has finished
            if (viewModel.loading.value != true) {
                updateEmptyState(adapter.notifications.isEmpty())
            }
        })

        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Null live data becomes an empty list on either tab, which then shows the empty view.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    adapter.notifications = viewModel.notificationsLiveData.value ?: emptyList()
                    requireView().findViewById<RecyclerView>(R.id.notificationRV)
                        .setLayoutAnimation(leftSlideAnimation)
                } else {
                    adapter.notifications =
                        viewModel.notificationsLiveData.value?.filter { it.type == 1 }
                            ?: emptyList()
                    requireView().findViewById<RecyclerView>(R.id.notificationRV)
                        .setLayoutAnimation(rightSlideAnimation)
                }
                requireView().findViewById<RecyclerView>(R.id.notificationRV).adapter?.notifyDataSetChanged()
                // The layout animation is set before the rebind and scheduled after it, so the new
                // rows slide in from the side that matches the chosen tab.
                requireView().findViewById<RecyclerView>(R.id.notificationRV)
                    .scheduleLayoutAnimation()
                // Unlike the data observer, this ignores the loading flag, so switching tabs
                // during a load can already show the empty view.
                updateEmptyState(adapter.notifications.isEmpty())
            }
        })
    }


    /**
     * Fills the shared empty view for two cases. For example, tab 1 selected, logged out and no
     * rows gives a blank title, a sign-in message and a sign-in button. Tab 0, or tab 1 while
     * logged in, gives the generic no-notifications text with a start-shopping button. A non-empty
     * list only hides the view.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            if (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1 && !viewModel.isLoggedIn) {
                requireView().findViewById<PfTextView>(R.id.tvEmptyTitle).text = ""
                requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)
                    .setText(R.string.sign_in_to_view_personalized_notifications)
                requireView().findViewById<ImageView>(R.id.ivEmptyLogo)
                    .setImageResource(R.drawable.ic_order_empty_notification)
                requireView().findViewById<PfTextView>(R.id.tvEmptyButton)
                    .setText(R.string.common_signin_button_text)
                requireView().findViewById<PfTextView>(R.id.tvEmptyButton)
                    .setOnClickListener(ViewClickDispatcher(this, 10))
            } else {
                requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)
                    .setText(R.string.no_notifications)
                requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)
                    .setText(R.string.notification_empty_msg)
                requireView().findViewById<ImageView>(R.id.ivEmptyLogo)
                    .setImageResource(R.drawable.ic_no_notifications)
                requireView().findViewById<PfTextView>(R.id.tvEmptyButton)
                    .setText(R.string.start_shopping)
                requireView().findViewById<PfTextView>(R.id.tvEmptyButton)
                    .setOnClickListener(HomeNavigationClickListener.instance)
            }

            requireView().findViewById<View>(R.id.emptyView).show2()
        } else {
            requireView().findViewById<View>(R.id.emptyView).setInvisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
