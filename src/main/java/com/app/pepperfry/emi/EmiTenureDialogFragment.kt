/*
 * Shows EMI plans for one price in a dialog. onCreate reads the price, page and flags from the
 * arguments. onViewCreated then requests the breakup once through the view model's repository and
 * observes its LiveData. The no-cost switch swaps the adapter's rows between two lists through
 * updateList. The view model lives in this fragment's own store, so its LiveData and disposables
 * outlast a recreated view.
 */
package com.app.pepperfry.emi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.j
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.room.h
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.checkoutAddress.fragment.FragmentLiveDataObserver
import com.app.pepperfry.emi.adapter.BankEmiPlanAdapter
import com.app.pepperfry.emi.model.EmiDataModel
import com.app.pepperfry.home.bus.BottomBarController
import kotlinx.android.synthetic.main.fragment_emi_tenure_display.*

class EmiTenureDialogFragment : DialogFragment() {
    private val vmClass = EmiPlanViewModel::class.java
    private val layoutId = R.layout.fragment_emi_tenure_display
    // Built on first access with the factory shared through EmiModule, so every dialog's view
    // model gets the same repository and scheduler.
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, EmiModule.FactoryHolder.factory)[vmClass]
    }

    val emiAdapter by lazy { BankEmiPlanAdapter() }
    val emiOptions = ArrayList<EmiDataModel>()
    val allEmiList = ArrayList<EmiDataModel>()
    val noCostEmiList = ArrayList<EmiDataModel>()
    val displayedList = ArrayList<EmiDataModel>()
    private var payPrice: Float = 0f
    private var skipNoCostEmi : Int = 0
    private var page: String? = null
    private var buyNow: Boolean? = null
    var noCostEmi: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default: price 0, skip 0, and page and buyNow
        // null.
        arguments?.let { args ->
            payPrice = args.getFloat("youPayPrice")
            skipNoCostEmi = args.getInt("skipNoCostEmi")
            page = args.getString("page")
            // getBoolean gives false when the key is missing, so once arguments exist buyNow is
            // never null.
            buyNow = args.getBoolean("buy_now")
            noCostEmi = args.getBoolean("no_cost_emi", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before the dialog's content is set, which is why it sits here and not in
        // onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog takes the full screen width and 90% of the height; for example, a 1080x2400
        // screen gives 1080x2160.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 1.0).toInt(),
            (resources.displayMetrics.heightPixels * 0.9).toInt()
        )
        BottomBarController.instance.hideBottomBar()
        progressBar.visibility = View.VISIBLE

        val emiViewModel = viewModel
        // The conversion truncates toward zero, so 12999.75 becomes 12999 in the request path.
        val price = payPrice.toInt()
        val skip = skipNoCostEmi
        val pageName = page ?: "vip"
        // buy_now is sent as 1 only when the flag is true; otherwise the null value drops the
        // parameter.
        val buyNowFlag = if (buyNow == true) 1 else null
        // The breakup is requested only once per view model
        if (emiViewModel.emiBreakupModel == null) {
            j.showLoading(emiViewModel.loadingState())
            // Assigned before the request, so a repeated onViewCreated skips the request even
            // while the first call is still running.
            emiViewModel.emiBreakupModel = MutableLiveData()
            val breakupRequest = emiViewModel.repository.getEmiBreakup(price, skip, pageName, buyNowFlag)
                .subscribeOn(emiViewModel.schedulerProvider.io()).map { it.data }  // the callback takes the response's data
            val scheduledRequest = h.observeOnMain(emiViewModel.schedulerProvider, breakupRequest)
            val observer = io.reactivex.internal.observers.ConsumerSingleObserver(ResultCallback(emiViewModel, 2), MultiCallback(emiViewModel, 6))
            scheduledRequest.subscribe(observer)
            // The call is tied to the view model's disposables rather than to the view.
            emiViewModel.compositeDisposable.add(observer)
        }
        // Observed on every view creation with the view's lifecycle, so each new view gets the
        // current value and old observers go away with their view.
        emiViewModel.emiBreakupModel?.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 3))

        ivCancelDialog.setOnClickListener(ViewClickDispatcher(this, 2))
        // When checked, the list shows only noCostEmiList; when unchecked, it goes back to
        // allEmiList.
        noCostEmiSwitch.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                updateList(noCostEmiList)
            } else {
                updateList(allEmiList)
            }
        }
    }

    fun hideOtherBankOptions(){
        tvOtherBankEmiOptions.visibility = View.GONE
        rvOtherEmiBankList.visibility = View.GONE
    }

    fun updateList(list: ArrayList<EmiDataModel>) {
        // Passing displayedList itself would empty it here and leave no rows, so callers pass one
        // of the source lists.
        displayedList.clear()
        displayedList.addAll(list)
        emiAdapter.submitList(displayedList)
        emiAdapter.notifyDataSetChanged()
    }

    companion object {
        /** Read by the notes link's click dispatcher; no state is kept. */
        const val INIT_STATE = 0
    }

    /** Closes the dialog (the cancel icon's action). */
    fun d3() = dismiss()

    /** Looks up a view of the dialog's layout; null before the view exists. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Opens the dialog (the address page's EMI link). */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)
}
