/*
 * Shows a return form for one ordered item and sends a return request with an optional comment and
 * up to three photos. onViewCreated fetches the allowed return reasons through the shared
 * OrderDetailsViewModel and fills the spinner when its returnReasons LiveData emits. That step is
 * also what wires up the submit button. Photos arrive from ImagePickerFragment through
 * onFileSelected or onActivityResult and live in photoFiles, which both the list adapter and the
 * three-photo limit read. On submit, validateReturnRequest checks the reason, comment, photo and
 * size rules in a fixed order before submitReturnRequest uploads a multipart request.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.listener.ResultReceiverListener
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.hamburger.redesign.HamburgerClickListener
import com.app.pepperfry.imagepicker.fragment.ImagePickerFragment
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setButtonEnabledStyle
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextValue
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.your_orders.models.OrderItem
import com.app.pepperfry.your_orders.models.ReturnReason
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import com.app.pepperfry.R
import java.io.File
import okhttp3.MultipartBody

/**
 * Acts as the listener for its own views, for the photo adapter's remove clicks, for the picker's
 * results and for dialog buttons, so each of those callbacks arrives at the overrides below.
 */
class InitiateReturnFragment : BaseFragment(), View.OnClickListener, ItemActionListener<Any?>, ResultReceiverListener.ClickListener, DialogInterface.OnClickListener {

    companion object {
        /**
         * Position the photo list scrolls to when its layout manager is created.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read from the "return_item_model" argument. Its sku, orderId, name and quantity go into both
     * the reason lookup and the upload.
     */
    private var orderItem: OrderItem? = null
    private var photoAdapter: ImageLoaderAdapter? = null
    private var resultReceiver: ResultReceiverListener? = null
    /**
     * This same list is given to ImageLoaderAdapter, and the three-photo checks read its size
     * after addImage and removeImage.
     */
    private val photoFiles: ArrayList<File> = ArrayList()
    /**
     * getString with a default falls back to that default when the key is missing. So this stays
     * null only when the fragment has no arguments at all.
     */
    private var incrementId: String? = null
    /**
     * Left null until a reason is picked. validateReturnRequest refuses to submit while it, or its
     * label, is null.
     */
    @JvmField var selectedReason : ReturnReason? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            orderItem = getParcelable("return_item_model")
            incrementId = getString("increment_id", "")
        }
    }
    override fun onResume() {
        super.onResume()
        // At three photos the add link and the limit label stay hidden (onFileSelected hides them as
        // the third comes back from the picker, which is added over this form); onRemoveClick shows them again.
        if (photoFiles.size == 3) {
            hide(requireView().findViewById(ViewIds.tvAddPhoto))
            hide(requireView().findViewById(ViewIds.tvMaximumLabel))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PfTextView>(ViewIds.tv_heading).text = "Initiate Return"
        requireView().findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener(
            HamburgerClickListener(this,4)
        )
        // The sku!! below needs orderItem and its sku to be present here, or it throws a
        // NullPointerException.
        if (incrementId != null) {
            val sku = orderItem?.sku
            androidx.appcompat.widget.j.showLoading(viewModel.loader)
            val params = HashMap<String, String>()
            params["increment_id"] = incrementId!!
            params["sku"] = sku!!
            val url = UrlBuilder.buildUrl(ApiEndpoint.return_reason_list.api, params)
            val request = viewModel.repository.getReturnReasons(url).subscribeOn(viewModel.schedulerProvider.io())
            // A successful load goes to onReturnReasonsLoaded and a failure to
            // onReturnReasonsFailed. The disposable is added to the view model's
            // compositeDisposable.
            val disposable = androidx.room.h.observeOnMain(viewModel.schedulerProvider, request)
                .subscribe({ viewModel.onReturnReasonsLoaded(it) }, { viewModel.onReturnReasonsFailed(it) })
            viewModel.compositeDisposable.add(disposable)
        }
        // setReturnReason runs on each emission of returnReasons, and that is the only place the
        // submit button receives its click listener.
        observeLiveData(viewModel.returnReasons, ::setReturnReason)
        orderItem?.let {
            loadImage(requireView().findViewById(ViewIds.ivProductImage), it.imageUrl, false)
            setTextValue(requireView().findViewById(ViewIds.tvProductHeading), it.productName)
            setTextIfNotEmpty(requireView().findViewById(ViewIds.tvQuantity), context?.getString(R.string.qty_my_order, it.quantity))
        }
        requireView().findViewById<PfTextView>(ViewIds.tvAddPhoto).setOnClickListener(this)
        requireView().findViewById<PfTextView>(ViewIds.tv_heading).text = "Initiate Return"
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.scrollToPosition(DEFAULT_INDEX)
        photoAdapter = ImageLoaderAdapter(photoFiles, activity, this)
        requireView().findViewById<RecyclerView>(ViewIds.rvWTUImages).layoutManager= linearLayoutManager
        requireView().findViewById<RecyclerView>(ViewIds.rvWTUImages).adapter = photoAdapter
        // Passed to the picker in its arguments. Its handler uses the main looper, so results come
        // back on the UI thread.
        resultReceiver = ResultReceiverListener(Handler(Looper.getMainLooper()))
        resultReceiver?.listener = this
    }
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.tvAddPhoto -> {
                // The picker opens unless exactly three photos are attached, which matches the
                // limit applied in onResume and onFileSelected.
                if (photoFiles.isEmpty() || photoFiles.size != 3) {
                    TagManagerTracker.trackEvent(PfApplication.instance.applicationContext, "add photo", "write to us", "unresolved complaint", "writetous|unresolvedcomplaint")
                    Navigator2.instance.addFragment(ImagePickerFragment().apply {
                        val bundle = Bundle()
                        bundle.putParcelable("result_receiver", resultReceiver)
                        // Asks the picker for a 1:1 crop without enforcing it.
                        bundle.putInt("ratio_x", 1)
                        bundle.putInt("ratio_y", 1)
                        bundle.putBoolean("ratio_enforce", false)
                        setArguments(bundle)
                        // The picker answers a pick through onFileSelected (one row); it is added
                        // over this form, whose view stays for that answer.
                        parentCallback = this@InitiateReturnFragment
                    }, true)
                }
            }
            R.id.btnReturnSubmit -> {
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
                if (validateReturnRequest())
                    submitReturnRequest()
                // LiveData ignores a second observe call with the same observer and owner, so
                // repeated taps do not stack ReturnSuccessObserver.
                viewModel.returnRequestResponse.observe(viewLifecycleOwner, ReturnSuccessObserver.INSTANCE)
            }
        }
    }
    /**
     * Null when the field has no text. Otherwise the text is trimmed, so a comment made only of
     * spaces counts as empty.
     */
    private fun getCommentText() = requireView().findViewById<AppCompatEditText>(ViewIds.etReturnComment).text?.toString()?.trim()
    /**
     * Checks run in this order: reason chosen, then comment and photo together, then comment
     * alone, then photo alone, then the size of each file. Each error view is hidden once its
     * check passes, and the first failure returns false.
     */
    private fun validateReturnRequest(): Boolean {
        if (selectedReason?.reasonLabel == null) {
            android.widget.Toast.makeText(context, R.string.select_reason, android.widget.Toast.LENGTH_SHORT).show()
            return false
        }
        // When both a comment and a photo are mandatory and both are missing, both errors are
        // shown together instead of stopping at the comment.
        if(selectedReason?.isCommentMandatory == true && !isNotEmptyString(getCommentText()) && selectedReason?.isImageMandatory == true && photoFiles.size < 1) {
            show2(requireView().findViewById(ViewIds.tvCommentError))
            requireView().findViewById<TextView>(ViewIds.tvPhotoError).text = context?.getStringRes(R.string.error_msg_photo)
            show2(requireView().findViewById(ViewIds.tvPhotoError))
            return false
        }
        if(selectedReason?.isCommentMandatory == true && !isNotEmptyString(getCommentText())) {
            show2(requireView().findViewById(ViewIds.tvCommentError))
            return false
        }
        hide(requireView().findViewById(ViewIds.tvCommentError))
        if(selectedReason?.isImageMandatory == true && photoFiles.size < 1) {
            requireView().findViewById<TextView>(ViewIds.tvPhotoError).text = context?.getStringRes(R.string.error_msg_photo)
            show2(requireView().findViewById(ViewIds.tvPhotoError))
            return false
        }
        hide(requireView().findViewById(ViewIds.tvPhotoError))
        for(file in photoFiles) {
            // Integer division drops the remainder. A file of 6,186,598 bytes gives 6041 KB, then
            // 5 MB, and passes. A file of 6,291,456 bytes gives 6 and is rejected.
            val fileSizeInMB: Long =  file.length()/ 1024 / 1024
            if(fileSizeInMB > 5) {
                requireView().findViewById<TextView>(ViewIds.tvPhotoError).text = context?.getStringRes(R.string.error_msg_photo_size)
                show2(requireView().findViewById(ViewIds.tvPhotoError))
                return false
            }
            hide(requireView().findViewById(ViewIds.tvPhotoError))
        }
        return true
    }
    /**
     * Builds the text parts from the stored user, orderItem and selectedReason, then uploads them
     * with the photo parts.
     */
    private fun submitReturnRequest() {
        val params = HashMap<String, okhttp3.RequestBody>()
        PreferenceUtils.getUser().apply {
            // The name is sent as first name, a space, then last name.
            params["customer_name"] = ch.qos.logback.core.net.ssl.b.textPart(firstName.let { "$it "+ lastName })
            params["mobile"] = ch.qos.logback.core.net.ssl.b.textPart(mobile.toString())
            // The comment is sent exactly as typed, not trimmed the way getCommentText trims it
            // for validation.
            params["comment"] = ch.qos.logback.core.net.ssl.b.textPart(requireView().findViewById<AppCompatEditText>(ViewIds.etReturnComment).text.toString())
            params["customer_email"] = ch.qos.logback.core.net.ssl.b.textPart(email.toString())
            params["order_id"] = ch.qos.logback.core.net.ssl.b.textPart(orderItem?.orderId.toString())
            params["product_name"] = ch.qos.logback.core.net.ssl.b.textPart(orderItem?.productName.toString())
            params["reason"] = ch.qos.logback.core.net.ssl.b.textPart(selectedReason?.reasonCode.toString())
            params["sku"] = ch.qos.logback.core.net.ssl.b.textPart(orderItem?.sku.toString())
            params["quantity"] = ch.qos.logback.core.net.ssl.b.textPart(orderItem?.quantity.toString())
            params["total_file_uploads"] = ch.qos.logback.core.net.ssl.b.textPart(photoFiles.size.toString())
        }
        // The loader is set before the upload starts. The success and failure handlers are
        // onReturnRequestSubmitted and onReturnRequestFailed.
        viewModel.loader.postValue(true)
        // Each photo is sent as a multipart part named file0, file1, ...
        val parts = ArrayList<MultipartBody.Part>()
        photoFiles.forEachIndexed { index, file ->
            ch.qos.logback.core.net.ssl.b.imagePart(file, "file$index")?.let { parts.add(it) }
        }
        val request = viewModel.repository.uploadReturnRequest(parts, params).subscribeOn(viewModel.schedulerProvider.io())
        val disposable = androidx.room.h.observeOnMain(viewModel.schedulerProvider, request)
            .doFinally { }
            .subscribe({ viewModel.onReturnRequestSubmitted(it) }, { viewModel.onReturnRequestFailed(it) })
        viewModel.compositeDisposable.add(disposable)
    }
    /**
     * Handles only requestCode 123 with a non-null bundle carrying a "file" path. The path becomes
     * a File added to the photo list, and any photo error is cleared.
     */
    override fun onActivityResult(requestCode: Int, resultData: Bundle?) {
        if (requestCode == 123 && resultData != null) {
            resultData.getString("file")?.let {
                val file = File(it)
                photoAdapter?.addImage(file)
                hide(requireView().findViewById(ViewIds.tvPhotoError))
            }
        }
    }
    /**
     * Skipped when the fragment is no longer attached to an activity. The button style reflects
     * whether a reason was already chosen before this emission.
     */
    private fun setReturnReason(reason: ArrayList<ReturnReason>) {
        if (activity != null) {
            requireView().findViewById<PfButton>(ViewIds.btnReturnSubmit).setOnClickListener(this)
            if (selectedReason != null)
                setButtonEnabledStyle(requireView().findViewById(ViewIds.btnReturnSubmit), true)
            else
                setButtonEnabledStyle(requireView().findViewById(ViewIds.btnReturnSubmit), false)
            requireView().findViewById<MaterialSpinner>(ViewIds.spinner_return_reason).hint = context?.getString(R.string.select_a_reason_error)
            val returnReason: ArrayList<String> = ArrayList()
            // Labels keep the order of the reason list, so a spinner position matches the same
            // index in the list given to ReturnReasonSelectedListener.
            for (reasonName in reason)
                returnReason.add(reasonName.reasonLabel.toString())
            val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.item_spinner_dropdown, returnReason)
            requireView().findViewById<MaterialSpinner>(ViewIds.spinner_return_reason).setAdapter(spinnerAdapter)
            requireView().findViewById<MaterialSpinner>(ViewIds.spinner_return_reason).setDropDownBackgroundResource(R.drawable.border_color_grey_no_top)
            requireView().findViewById<MaterialSpinner>(ViewIds.spinner_return_reason).onItemClickListener = ReturnReasonSelectedListener(this@InitiateReturnFragment, reason)
        }
    }
    override fun onFileSelected(file: File) {
        photoAdapter?.addImage(file)
        hide(requireView().findViewById(ViewIds.tvPhotoError))
        if (photoFiles.size == 3) {
            hide(requireView().findViewById(ViewIds.tvAddPhoto))
            hide(requireView().findViewById(ViewIds.tvMaximumLabel))
        }
    }
    /**
     * A tap on image_cross removes the photo at that adapter position. It shows the add link and
     * limit label again, since the count is now below three.
     */
    override fun onRemoveClick(data: Any?, view: View?, position: Int) {
        val file = data as File?
        when (view?.id) {
            R.id.image_cross -> {
                photoAdapter?.removeImage(position)
                show2(requireView().findViewById(ViewIds.tvAddPhoto))
                show2(requireView().findViewById(ViewIds.tvMaximumLabel))
            }
        }
    }
    /**
     * Pops this fragment off the back stack right after showing the dialog.
     */
    override fun showDialog(title: String?, message: String?) {
        super.showDialog(title, message)
        Navigator2.instance.popBackStack()
    }
    /**
     * Either dialog button dismisses the dialog and then leaves the screen through the activity's
     * back handling.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        //auto back
        requireActivity().onBackPressed()
    }
    /**
     * Created on first access, which happens in onViewCreated, through the base class's
     * createViewModel with OrderViewModelFactory.
     */
    val viewModel: OrderDetailsViewModel by lazy { createViewModel() as OrderDetailsViewModel }
    override val layoutRes: Int = R.layout.fragment_initiate_return_rd
    override val viewModelClass: Class<OrderDetailsViewModel> = OrderDetailsViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory = OrderViewModelFactory.getInstance()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
