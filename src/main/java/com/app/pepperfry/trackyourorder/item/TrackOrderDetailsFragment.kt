/*
 * Shows guest tracking details for one order. onCreate reads "url", "mobileNumber" and "orderId"
 * from the arguments. onViewCreated then requests the data by link when url is non-empty, or else
 * by sending the mobile number and order id; both requests go through fetchGuestTrack.
 * handleTyoDetailsData keeps the response, shows its order id and submits productDetails to the
 * list. Tapping a row opens TrackOrderItemFragment for that row.
 */
package com.app.pepperfry.trackyourorder.item

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.decorators.SpacingDecoration3
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelProvider

class TrackOrderDetailsFragment : BaseFragment(), OrderItemAdapter.OrderItemInteraction {

    override val viewModelClass: Class<TrackOrderStatusViewModel> =
        TrackOrderStatusViewModel::class.java
    override val layoutId: Int = R.layout.fragment_track_order_details
    private val viewModel by lazy {
        getViewModel() as TrackOrderStatusViewModel
    }
    private val adapter by lazy { OrderItemAdapter(this) }

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Set only in handleTyoDetailsData. Rows appear only after that method submits a list, so a
     * row tap always finds the field set.
     */
    private lateinit var guestTyoFormResponseModel: GuestFormResponseModel

    /**
     * Empty defaults mean that missing arguments lead to the form request. With no "url", a
     * GuestFormRequestModel is built from whatever mobileNumber and orderId hold, even if they are
     * empty.
     */
    private var url: String = ""
    private var mobileNumber: String = ""
    private var orderId: String = ""

    /**
     * Pops this screen off the back stack before the base class shows the message, so a snackbar
     * routed through here also closes the details screen.
     */
    override fun showSnackbar(response: String?, type: Int) {
        Navigator2.getInstance().popBackStack()
        super.showSnackbar(response, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The getString overload with a default returns "" when a key is absent or holds null,
            // so these fields never become null.
            url = it.getString("url", "")
            mobileNumber = it.getString("mobileNumber", "")
            orderId = it.getString("orderId", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            getString(R.string.tracking_details),
            R.id.cart
        )
        hideHomeButton()
        BottomBarController.INSTANCE.apply {
            hideBottomBar()
            collapseSearchFab()
        }
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails)
            .addItemDecoration(SpacingDecoration3(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rvTyoDetails).adapter = adapter
        // Both paths, the link's and the mobile number and order id's, answer in guestTrackData.
        observe(viewModel.guestTrackData, ::handleTyoDetailsData)
        // A non-empty url takes priority: mobileNumber and orderId are then ignored even if they
        // were passed.
        if (url.isNotEmptyString()) {
            viewModel.fetchGuestTrack(viewModel.repo.getGuestFormByUrl(viewModel.toApiUrl(url)))
        } else {
            val formRequestModel = GuestFormRequestModel(mobileNumber, orderId)
            viewModel.fetchGuestTrack(viewModel.repo.saveGuestForm(formRequestModel))
        }
    }

    private fun handleTyoDetailsData(guestTyoFormResponseModel: GuestFormResponseModel) {
        // Stored before the list is submitted, so onItemClick can read it for any row the adapter
        // shows.
        this.guestTyoFormResponseModel = guestTyoFormResponseModel
        requireView().findViewById<PfTextView>(R.id.tvOrderId).text =
            getString(R.string.orderid, guestTyoFormResponseModel.orderId)
        adapter.submitList(guestTyoFormResponseModel.productDetails)
    }


    override fun onItemClick(position: Int) {
        // productId holds the response's orderId and is sent as "incrementId"; the item is told
        // apart only by itemId.
        val productId = guestTyoFormResponseModel.orderId
        // itemId is null when productDetails is null, and putString stores the null.
        val itemId = guestTyoFormResponseModel.productDetails?.get(position)?.itemId
        Navigator2.getInstance().replaceFragment(TrackOrderItemFragment().apply {
            arguments = Bundle().apply {
                putString("incrementId", productId)
                putString("itemId", itemId)
            }
        }, true)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return TrackOrderViewModelProvider.getInstance().getFactory()
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

}
