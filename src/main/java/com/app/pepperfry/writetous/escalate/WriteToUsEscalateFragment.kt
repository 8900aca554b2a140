/*
 * Drives the escalation form, where the user types an order id, picks one of that order's products
 * from a spinner, writes a comment, may attach up to three images, and then sends it all as one
 * multipart request. Typing exactly orderIdLength characters starts a product lookup through the
 * view model's repository. The result comes back through productNames and refills the spinner
 * adapter. Picked images arrive through onFragmentResult or onFileSelected and go into
 * imageAdapter, which was constructed with the images list that submit later reads. The view model
 * owns the loading flag and the composite disposable used by both requests, and a successful
 * submit shows a dialog and pops the back stack.
 */
package com.app.pepperfry.writetous.escalate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.listener.ImageResultReceiver
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.imagepicker.fragment.ImagePickerFragment
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.addTextCallback
import com.app.pepperfry.kbase.extensions.clearErrorOnTextChange
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setErrorWithIcon
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.pepperfry_social.fragment.SpinnerItemClickListener
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.writetous.WriteToUsModules
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Escalation form screen for Write to Us flow.
 *
 * Responsibilities:
 * - Collect order id, selected product and comment
 * - Allow attaching up to 3 images
 * - Validate inputs and submit escalation payload to backend
 */
class WriteToUsEscalateFragment : BaseFragment(), ImageResultReceiver.ClickListener, ItemActionListener<Any?>, View.OnClickListener {

    /**
     * Created in onViewCreated over the images list; picks are added through it and the cross
     * button removes through it.
     */
    private var imageAdapter: ImageLoaderAdapter? = null
    /**
     * Built on the first add-image tap and reused afterwards, so every picker launch gets the same
     * receiver with this fragment as its click listener.
     */
    private var resultReceiver: ImageResultReceiver? = null
    /**
     * Backs the product spinner; starts empty and is refilled on every productNames emission, and
     * stays null if there was no context in onViewCreated.
     */
    private var productAdapter : ArrayAdapter<String>? = null

    /**
     * Returns the instance held by escalateLazy, so every call yields the same factory.
     */
    override fun createViewModelFactory() = WriteToUsModules.EscalateModules.escalateLazy.value

    /**
     * Shows the success dialog and navigates back to the previous screen.
     */
    fun onSubmitSuccess(o: String?) {
        // Calls the base dialog directly rather than this class's showDialog override, which would
        // pop the back stack a second time.
        super.showDialog(getString(R.string.success_header), o)
        Navigator2.getInstance().popBackStack()
    }

    /**
     * Adds the image returned by the image picker.
     */
    override fun onFragmentResult(requestCode: Int, data: Bundle?) {
        // Only request code 123 with a non-null bundle is handled; a bundle without a file path is
        // ignored.
        if (requestCode == 123 && data != null) {
            val filePath = data.getString("file")
            if (filePath != null) {
                val file = File(filePath)
                imageAdapter?.addImage(file)
            }
        }
    }

    /**
     * Handles actions emitted from child adapters/views.
     */
    override fun onItemRemoveClick(model: Any?, view: View?, position: Int) {
        // model must be a File here; any other value throws ClassCastException.
        val file = model as File
        when (view?.id) {
            // Removing an image brings back both add-photo controls, which onResume hides once
            // three images are attached.
            R.id.image_cross -> {
                imageAdapter?.removeImage(position)
                requireView().findViewById<PfTextView>(tvAddPhotos).show()
                requireView().findViewById<PfTextView>(wtuAddImage).show()
            }
        }
    }

    /**
     * Left empty, so this screen sets no title of its own.
     */
    override fun updateScreenTitle() {
    }

    /**
     * Every dialog shown through this override also pops the back stack right after, closing the
     * screen.
     */
    override fun showDialog(msg: String?, title: String?) {
        super.showDialog(msg, title)
        Navigator2.getInstance().popBackStack()
    }

    /**
     * Loads the products of the entered order.
     */
    fun validateOrderId(orderId : String){
        // An empty id returns early and sends no request.
        if (orderId.isEmpty()) {
            return
        }
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(
            requireView().findViewById<PfEditText>(wtuOrderId).context,
            requireView().findViewById<PfEditText>(wtuOrderId)
        )
        // The lookup uses the trimmed field text, not the orderId argument.
        val viewModel = escalateViewModel
        val trimmedOrderId = requireView().findViewById<PfEditText>(wtuOrderId).getTrimmedText()
        val products = viewModel.repo.fetchOrderProducts(trimmedOrderId)
            .subscribeOn(viewModel.schedulerProvider.io())
        // Loading turns on when the subscription starts and off in doFinally after both success
        // and error; postValue is used there because it may be called from any thread. Names go to
        // onProductNamesFetched and errors go to handleError.
        val disposable = androidx.room.h.observeOnMain(viewModel.schedulerProvider, products)
            .doOnSubscribe { viewModel.loadingSource.value = true }
            .doFinally { viewModel.loadingSource.postValue(false) }
            .subscribe({ viewModel.onProductNamesFetched(it) }, { viewModel.handleError(it) })
        ch.qos.logback.core.net.ssl.d.addDisposable(disposable, viewModel.compositeDisposable)
    }

    /**
     * Handles click actions emitted from UI components.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            wtuSubmit -> {
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(context, requireView().findViewById<PfButton>(wtuSubmit))
                // Order id and comment are copied into the view model before validation, so they
                // are stored even when the form is rejected.
                escalateViewModel.orderId = requireView().findViewById<PfEditText>(wtuOrderId).getTrimmedText()
                escalateViewModel.comment = requireView().findViewById<PfEditText>(wtuComment).getTrimmedText()
                // This spinner text is only checked for emptiness; the form data below sends
                // viewModel.skuId.
                val skuId = requireView().findViewById<MaterialSpinner>(spnProductName).text.toString()
                var isValid = true

                // Only the first failing field gets an error: with both order id and comment
                // empty, just the order id layout shows its message.
                if (escalateViewModel.orderId.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(wtuOrderIdLayout).setErrorWithIcon(getString(R.string.valid_orderId))
                    isValid = false
                } else if (skuId.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(spnProductLayout).setErrorWithIcon(getString(R.string.select_a_product))
                    isValid = false
                } else if (escalateViewModel.comment.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(wtuCommentLayout).setErrorWithIcon(getString(R.string.enter_valid_comment))
                    isValid = false
                }

                if (isValid) {
                    val viewModel = escalateViewModel
                    val result = MutableLiveData<String>()
                    // Loading is set before the request and cleared in both callbacks, which run
                    // on the ui scheduler, so value can be set directly.
                    viewModel.loadingSource.value = true
                    val repository = viewModel.repo

                    // Each image is sent as its own part named file0, file1, ...
                    val parts = ArrayList<MultipartBody.Part>()
                    // index advances for every image, even when imagePart returns null, so each
                    // part name matches its image's position in the list.
                    var index = 0
                    for (image in images) {
                        val part = ch.qos.logback.core.net.ssl.b.imagePart(image, "file$index")
                        if (part != null) {
                            parts.add(part)
                        }
                        index++
                    }
                    // total_file_uploads carries the list size, so two attached images send "2".
                    val size = images.size

                    val formData = HashMap<String, RequestBody>()
                    formData["order_id"] = ch.qos.logback.core.net.ssl.b.textPart(viewModel.orderId)
                    formData["sku_id"] = ch.qos.logback.core.net.ssl.b.textPart(viewModel.skuId)
                    formData["comment"] = ch.qos.logback.core.net.ssl.b.textPart(viewModel.comment)
                    formData["total_file_uploads"] = ch.qos.logback.core.net.ssl.b.textPart(size.toString())

                    val disposable = repository.submitEscalation(parts, formData)
                        .subscribeOn(viewModel.schedulerProvider.io())
                        .observeOn(viewModel.schedulerProvider.ui())
                        .map { response -> response.message }
                        .subscribe({ message ->
                            viewModel.loadingSource.value = false
                            result.value = message
                        }, { error ->
                            viewModel.loadingSource.value = false
                            viewModel.handleError(error)
                        })
                    viewModel.compositeDisposable.add(disposable)
                    // Each submit creates a fresh LiveData observed with this fragment as owner;
                    // its value reaches onSubmitSuccess through imageObserver.
                    result.observe(this, imageObserver)
                }
            }
            wtuAddImage -> {
                // Create a receiver
                if (resultReceiver == null) {
                    // Created only on the first tap, with a Handler on the main looper, and kept
                    // for later taps.
                    val handler = Handler(Looper.getMainLooper())
                    resultReceiver = ImageResultReceiver(handler)
                    resultReceiver?.setClickListener(this)
                }

                // Open the image picker
                if (images.size != 3) {
                    // The picker is not opened when exactly three images are attached.
                    val fragment = ImagePickerFragment()
                    // Create a new bundle
                    val bundle = Bundle()

                    // Add extra to the bundle
                    bundle.putParcelable("result_receiver", resultReceiver)
                    bundle.putInt("ratio_x", 1)
                    bundle.putInt("ratio_y", 1)
                    bundle.putBoolean("ratio_enforce", false)
                    // Set Arguments
                    fragment.arguments = bundle
                    fragment.parentCallback = this
                    Navigator2.getInstance().replaceFragment(fragment, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides both add controls on return when exactly three images are attached; the cross
        // button shows them again.
        if (images.size == 3) {
            requireView().findViewById<PfTextView>(tvAddPhotos).hide()
            requireView().findViewById<PfTextView>(wtuAddImage).hide()
        }
    }

    /**
     * Sets up the form views, listeners and observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this as the listener is what routes cross taps to onItemRemoveClick.
        imageAdapter = ImageLoaderAdapter(images, activity, this)
        requireView().findViewById<RecyclerView>(rvWTUImages).adapter = imageAdapter

        requireView().findViewById<PfButton>(wtuSubmit).setOnClickListener(this)
        requireView().findViewById<PfTextView>(wtuAddImage).setOnClickListener(this)

        productAdapter = context?.let { ArrayAdapter(it, R.layout.item_gr_spinner_dropdown , arrayListOf<String>()) }
        productAdapter?.let { requireView().findViewById<MaterialSpinner>(spnProductName).setAdapter(it) }

        requireView().findViewById<MaterialSpinner>(spnProductName).setOnItemClickListener(SpinnerItemClickListener(this, 1))

        // Runs on each text change: when the text reaches exactly orderIdLength (9) characters a
        // lookup starts, and any other length hides the product layout, so a tenth character or a
        // deletion hides it again. In every case the order id error and the chosen product are
        // cleared, so a product picked for an older id is not kept.
        requireView().findViewById<PfEditText>(wtuOrderId).addTextCallback {
            if (it.length == orderIdLength) {
                validateOrderId(requireView().findViewById<PfEditText>(wtuOrderId).getTrimmedText())
            }else{
                if (requireView().findViewById<TextInputLayout>(spnProductLayout).visibility != View.GONE) {
                    requireView().findViewById<TextInputLayout>(spnProductLayout).hide()
                }
            }
            requireView().findViewById<TextInputLayout>(wtuOrderIdLayout).setErrorWithIcon("")
            requireView().findViewById<MaterialSpinner>(spnProductName).setText("")
        }
        requireView().findViewById<PfEditText>(wtuOrderId).setOnFocusChangeListener(EscalateFocusListener(this))

        // Each emission replaces the spinner contents; an empty list hides the product layout and
        // a non-empty one shows it.
        observeLiveData(escalateViewModel.productNames){
            productAdapter?.clear()
            productAdapter?.addAll(it)
            productAdapter?.notifyDataSetChanged()
            if (it.isEmpty()){
                requireView().findViewById<TextInputLayout>(spnProductLayout).hide()
            }else{
                requireView().findViewById<TextInputLayout>(spnProductLayout).show()
            }
        }

        // Comment errors set by submit validation clear as soon as the comment is edited.
        requireView().findViewById<PfEditText>(wtuComment).clearErrorOnTextChange(requireView().findViewById<TextInputLayout>(wtuCommentLayout))
    }

    /**
     * Resolved on first access from getViewModel and cast; the cast throws if a different type
     * comes back.
     */
    val escalateViewModel: EscalateViewModel by lazy { getViewModel() as EscalateViewModel}


    override fun getLayoutRes(): Int = R.layout.fragment_escalate

    override fun getViewModelClass(): Class<EscalateViewModel> = EscalateViewModel::class.java

    /**
     * A second entry point for picked images alongside onFragmentResult; both feed imageAdapter.
     */
    override fun onFileSelected(file: File) {
        imageAdapter?.addImage(file)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }    private val images = ArrayList<File>()
    /**
     * Exact text length at which the order id field starts a product lookup.
     */
    private val orderIdLength = 9
    /**
     * Each submit's result LiveData uses this same observer to reach onSubmitSuccess.
     */
    val imageObserver = Observer<String> { onSubmitSuccess(it) }

    /**
     * View ids kept as constants so every requireView().findViewById lookup uses the same id.
     */
    companion object {
        private const val tvAddPhotos = R.id.tvAddPhotos
        private const val wtuAddImage = R.id.wtuAddImage
        private const val rvWTUImages = R.id.rvWTUImages
        private const val wtuOrderIdLayout = R.id.wtuOrderIdLayout
        private const val wtuOrderId = R.id.wtuOrderId
        private const val spnProductName = R.id.spnProductName
        private const val spnProductLayout = R.id.spnProductLayout
        private const val wtuComment = R.id.wtuComment
        private const val wtuCommentLayout = R.id.wtuCommentLayout
        private const val wtuSubmit = R.id.wtuSubmit

    }
}
