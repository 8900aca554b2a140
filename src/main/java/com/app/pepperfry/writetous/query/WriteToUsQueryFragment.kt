/*
 * Drives the query form from the view model's screenState: the reason list is fetched once, mapped
 * into a screen state and posted there, and FormStateBinder redraws the form whenever it changes.
 * Each of the four spinners gets an empty ArrayAdapter and a QuerySelectionListener that passes
 * the picked position to its handler. Submitting first checks the picked reason, the order id and
 * the comment, then sends the state's picks, the comment and the attached photos as one multipart
 * request. loadingSource is set true before each request and false on either outcome, and its
 * observer shows or hides the loader.
 */
package com.app.pepperfry.writetous.query

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.listener.ImageResultReceiver
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.ExternalLinkHelper
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.imagepicker.fragment.ImagePickerFragment
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.writetous.WriteToUsModules
import com.app.pepperfry.writetous.query.models.QueryListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The "write to us" query form: reason, type, sub type, order and product pickers, then a comment.
 * Picks are turned into the next screen state by the mappers; FormStateBinder draws each state.
 * Up to 3 photos can be attached, as on the escalation form.
 */
class WriteToUsQueryFragment : BaseFragment(), View.OnClickListener, ImageResultReceiver.ClickListener {

    override val layoutRes = R.layout.fragment_wtu_query
    override val viewModelClass = WriteToUsQueryViewModel::class.java

    /**
     * Created in onViewCreated; touching one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeAdapter: ArrayAdapter<String>
    lateinit var subTypeAdapter: ArrayAdapter<String>
    lateinit var subTypeReasonAdapter: ArrayAdapter<String>
    lateinit var productAdapter: ArrayAdapter<String>
    /**
     * The attached photos; the same list is handed to ImageLoaderAdapter, and its size caps
     * attaching at 3 and decides in onResume whether the add-photo controls hide.
     */
    private val images = ArrayList<File>()
    private var imageAdapter: ImageLoaderAdapter? = null
    /**
     * Created on the first add-photo tap and reused afterwards, so every picker opened from this
     * form reports to the same receiver.
     */
    private var resultReceiver: ImageResultReceiver? = null

    // Filled from the server's static content by FormStateBinder.
    var trackUrl: String? = null
    var callNumber: String? = null
    var supportEmail: String? = null

    override fun createViewModelFactory(): ViewModelProvider.Factory = WriteToUsModules.QueryModules.getQueryVm()


    /**
     * Renders server HTML with legacy spacing between blocks; without the LinkMovementMethod its
     * links would show but not respond to taps.
     */
    fun setHtmlText(view: PfTextView, html: String) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel<WriteToUsQueryViewModel>()
        typeAdapter = spinnerAdapter(ViewIds.spnType, SubTypeLoader(this))
        subTypeAdapter = spinnerAdapter(ViewIds.spnSubType, SubmitRequestHandler(this))
        subTypeReasonAdapter = spinnerAdapter(ViewIds.spnSubTypeReason, ProductSubmitHandler(this))
        productAdapter = spinnerAdapter(ViewIds.spnProduct, ReturnSubmitHandler(this))
        view.findViewById<PfEditText>(ViewIds.edtOrderId).onFocusChangeListener = QueryFocusListener(this)
        view.findViewById<View>(R.id.wtuSubmit).setOnClickListener(this)
        imageAdapter = ImageLoaderAdapter(images, activity, this)
        view.findViewById<RecyclerView>(R.id.rvWTUImages).adapter = imageAdapter
        view.findViewById<View>(R.id.wtuAddImage).setOnClickListener(this)

        // Observers are registered before the load below, so the first state and loader flag it
        // sets are seen.
        observe(viewModel.screenState, FormStateBinder(this))
        observe(viewModel.loadingState, InfoMessageBinder(this))
        observe(viewModel.loadingSource, { if (it == true) showLoader() else hideLoader() })

        // The reason list is loaded once per view model; a recreated view redraws the kept state.
        if (viewModel.screenState.value == null) {
            // Set directly because this runs on the main thread; the callbacks below post instead,
            // since the chain has no observeOn and they run on the io scheduler.
            viewModel.loadingSource.value = true
            // One mapper turns the response into the reason screen state and, through accept,
            // handles a failed fetch.
            val mapper = QueryListMapper(viewModel)
            viewModel.disposables.add(
                viewModel.repository.fetchQueryList()
                    .map { response: RemoteResponse<QueryListResponse> -> response.data }
                    .map { mapper.apply(it) as com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel }
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .subscribe({
                        viewModel.loadingSource.postValue(false)
                        viewModel.screenState.postValue(it)
                    }, {
                        viewModel.loadingSource.postValue(false)
                        mapper.accept(it)
                    })
            )
        }
    }

    /**
     * Uses requireView, so it may only run once the view exists, as it does from onViewCreated.
     */
    private fun spinnerAdapter(spinnerId: Int, onPick: (Int) -> Unit): ArrayAdapter<String> {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, ArrayList())
        requireView().findViewById<MaterialSpinner>(spinnerId).apply {
            setAdapter(adapter)
            onItemClickListener = QuerySelectionListener(onPick)
        }
        return adapter
    }

    /** A reason must be picked, and an order id given where the reason asks for one. */
    fun validateForm(showErrors: Boolean): Boolean {
        // Before the reason list has loaded there is no state: the form counts as invalid and no
        // error is set.
        val state = getViewModel<WriteToUsQueryViewModel>().screenState.value ?: return false
        val reasonOk = state.selectedReason.isNotEmpty()
        // The order id only counts when the state shows the order field; showOrder false with an
        // empty orderId passes.
        val orderOk = !state.showOrder || state.orderId.isNotEmpty()
        // Each error is set or cleared, so a field put right loses its old message on the next
        // submit.
        if (showErrors) {
            requireView().findViewById<MaterialSpinner>(ViewIds.spnType).error =
                if (reasonOk) null else getString(R.string.write_to_us)
            requireView().findViewById<PfEditText>(ViewIds.edtOrderId).error =
                if (orderOk) null else getString(R.string.valid_orderId)
        }
        return reasonOk && orderOk
    }

    /** The query itself must be written, as the escalation's comment must. */
    private fun validateComment(): Boolean {
        val comment = requireView().findViewById<PfEditText>(R.id.wtuComment)
        // A comment of spaces only fails; the text is trimmed when sent.
        val ok = comment.text.toString().isNotBlank()
        comment.error = if (ok) null else getString(R.string.enter_valid_comment)
        return ok
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Does nothing until trackUrl has been filled; the email row below behaves the same
            // with supportEmail.
            ViewIds.btnTrackYourOrder -> trackUrl?.let { Navigator2.instance.navigateTo(it, null) }
            ViewIds.btnInitiateAReturn -> Navigator2.instance.openScreen("my_orders", Bundle())
            ViewIds.tvCallHeading -> dialNumber(callNumber)
            ViewIds.tvEmailHeading -> supportEmail?.let { ExternalLinkHelper.sendEmail(requireContext(), it) }
            // The && short-circuits: when validateForm fails, the comment is not checked and its
            // error is neither set nor cleared.
            R.id.wtuSubmit -> if (validateForm(true) && validateComment()) submitQuery()
            // At 3 photos the tap is ignored; any other count opens the picker.
            R.id.wtuAddImage -> if (images.size != 3) {
                if (resultReceiver == null) {
                    resultReceiver = ImageResultReceiver(Handler(Looper.getMainLooper()))
                    resultReceiver?.setClickListener(this)
                }
                val fragment = ImagePickerFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable("result_receiver", resultReceiver)
                    putInt("ratio_x", 1)
                    putInt("ratio_y", 1)
                    putBoolean("ratio_enforce", false)
                }
                fragment.parentCallback = this
                Navigator2.getInstance().replaceFragment(fragment, true)
            }
        }
    }

    /** Adds the image returned by the image picker. */
    override fun onFragmentResult(requestCode: Int, data: Bundle?) {
        // Only a result carrying a file path with request code 123 adds a photo; any other result
        // is dropped.
        data?.getString("file")?.let { if (requestCode == 123) imageAdapter?.addImage(File(it)) }
    }

    override fun onFileSelected(file: File) {
        imageAdapter?.addImage(file)
    }

    /** A photo's cross removes it; fewer than 3 left, the add-photo controls show again. */
    override fun onItemRemoveClick(model: Any?, view: View?, position: Int) {
        // Taps on other views of the row are ignored; after a removal the add controls show again
        // without checking the count.
        if (view?.id == R.id.image_cross) {
            imageAdapter?.removeImage(position)
            requireView().findViewById<View>(R.id.tvAddPhotos).show()
            requireView().findViewById<View>(R.id.wtuAddImage).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Photos added while the picker was on top are counted here: with 3 the add controls hide.
        if (images.size == 3) {
            requireView().findViewById<View>(R.id.tvAddPhotos).hide()
            requireView().findViewById<View>(R.id.wtuAddImage).hide()
        }
    }

    /** Sends the picked reason, type, sub type, order, product, the comment and the photos (file0, file1, ...) as a new query. */
    private fun submitQuery() {
        val viewModel = getViewModel<WriteToUsQueryViewModel>()
        val state = viewModel.screenState.value ?: return
        val comment = requireView().findViewById<PfEditText>(R.id.wtuComment).text.toString().trim()
        val form = HashMap<String, RequestBody>()
        // A missing product SKU goes as an empty value, and total_file_uploads carries the photo
        // count.
        mapOf(
            "reason" to state.selectedReasonName, "type" to state.selectedTypeName,
            "sub_type" to state.selectedSubTypeName, "order_id" to state.orderId,
            "sku_id" to (state.selectedProductSKUID ?: ""), "comment" to comment,
            "total_file_uploads" to images.size.toString()
        ).forEach { (key, value) -> form[key] = ch.qos.logback.core.net.ssl.b.textPart(value) }
        val parts = ArrayList<MultipartBody.Part>()
        // Parts are named by position, file0 for the first photo; a part that comes back null is
        // not added.
        images.forEachIndexed { index, image -> ch.qos.logback.core.net.ssl.b.imagePart(image, "file$index")?.let { parts.add(it) } }
        // setValue here and in both callbacks: this runs on the main thread, and observeOn brings
        // the callbacks back to it, unlike the list load.
        viewModel.loadingSource.value = true
        viewModel.disposables.add(
            viewModel.repository.submitQuery(parts, form)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.loadingSource.value = false
                    showDialog(it.data?.success?.message ?: it.message, null)
                }, {
                    viewModel.loadingSource.value = false
                    viewModel.handleError(it)
                })
        )
    }
}
