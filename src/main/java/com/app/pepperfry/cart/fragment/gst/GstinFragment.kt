/*
 * Shows a form over the cart for a GSTIN and a registered company name, and prefills both from
 * PfStore when details were saved earlier. While the user types, the error under the focused field
 * follows whether that field is empty. Any snackbar message is shown in the GSTIN error label
 * instead. The save button is handled by GstFragmentClickListener, while the close icon and back
 * press reset the transparent backdrop first. GstinConfirmAction reads binding, listener and
 * isPrefilled from this fragment, so those must be set before it runs.
 */
package com.app.pepperfry.cart.fragment.gst

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.b0
import androidx.room.y

import com.app.pepperfry.R
import com.app.pepperfry.cart.dataholder.CartDataHolder
import com.app.pepperfry.cart.viewmodels.gst.GstViewModel
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.data.observables.B2BEnteredModel
import com.app.pepperfry.databinding.FragmentCartGstinRedesignBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.util.PfStore

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Lets the user enter the GST registration number and the registered company name.
 */
class GstinFragment : BaseFragment(), View.OnClickListener, BackPressHandler, TextWatcher
{
    companion object
    {
        // Passed to GstFragmentClickListener as the save button's index.
        const val DEFAULT_INDEX = 0
    }

    // If this stays null, saved details are still stored, but no one is told about them.
    var listener: GstResultListener? = null
    // Becomes true only when onViewCreated fills the fields from stored details, and it is passed
    // on as the listener's third argument.
    var isPrefilled = false
    // Assigned in onViewCreated; any access before that, including a snackbar message, throws
    // UninitializedPropertyAccessException.
    lateinit var binding:FragmentCartGstinRedesignBinding
    val viewModel by lazy {getViewModel() as GstViewModel}
    override val layoutRes: Int
        get() = R.layout.fragment_cart_gstin_redesign
    override val viewModelClass: Class<out KBaseViewModel>
        get() = GstViewModel::class.java

    // Overwrites the label's default "invalid format" text with the given message, so a later
    // empty-field error shows that message instead.
    override fun showSnackbar(message: String?, type: Int) {
        binding.errorGstRegNum.text = message
        binding.errorGstRegNum.show()
    }

    // A number the server refuses is said there too: the form stays open over the cart.
    override fun showServerError(error: String?) = showSnackbar(error, 0)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun createViewModelFactory(): b0.b = CartDataHolder.gstViewModelFactory

    override fun clearCache() {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // Both fields share this watcher, so focus decides which error to toggle. For example,
    // clearing the GSTIN shows errorGstRegNum, and typing one character hides it again. A change
    // while neither field has focus leaves both errors as they are.
    override fun afterTextChanged(s: Editable) {
        if(binding.edtGstRegNum.hasFocus())
            binding.errorGstRegNum.setVisibleOrGone(binding.edtGstRegNum.text.toString().isEmpty())
        else if(binding.edtGstRegComp.hasFocus())
            binding.errorGstRegComp.setVisibleOrGone(binding.edtGstRegComp.text.toString().isEmpty())
    }

    // Only the close icon is handled here; the save button has its own listener.
    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.ivClose -> {
                binding.clTransparent.clTransparentView.setBackgroundOrDefault()
                navigateBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            requireArguments().getBoolean("available")
            requireArguments().getString("header")
            if (requireArguments().containsKey("na_message")) {
                requireArguments().getString("na_message")
            }
            requireArguments().getString("note_heading")
            requireArguments().getString("note_message")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCartGstinRedesignBinding.bind(view)
        // Posted to the main thread to run 300 ms after the view is bound.
        Handler(Looper.getMainLooper()).postDelayed(
            y(
                this,
                1
            ), 300)
        this.binding.tvAddGstDetails.text = resources.getString(R.string.b2b_payment_error_frag_title)
        this.binding.edtGstRegNum.hint = resources.getString(R.string.gstin_reg_num)
        this.binding.errorGstRegNum.text = resources.getString(R.string.invalid_gstin_format)
        this.binding.edtGstRegComp.hint = resources.getString(R.string.gstin_reg_comp)
        this.binding.tvNoteTitle.text = resources.getString(R.string.please_note)
        this.binding.tvNote.text = resources.getString(R.string.text_please_note)
        this.binding.btnSave.text = resources.getString(R.string.save)
        // Both fields are filled only when the store's flag is set; a null model gives empty text.
        if (PfStore.getInstance().hasB2bEntered) {
            val b2bEntered: B2BEnteredModel? = PfStore.getInstance().b2BEntered
            this.binding.edtGstRegComp.setText(b2bEntered?.companyName ?: "")
            this.binding.edtGstRegNum.setText(b2bEntered?.gstin ?: "")
            this.isPrefilled = true
        }
        this.binding.btnSave.setOnClickListener(
            GstFragmentClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        // Watchers are added after the prefill, so setting the stored text does not toggle any
        // error.
        this.binding.edtGstRegNum.addTextChangedListener(this)
        this.binding.edtGstRegComp.addTextChangedListener(this)
        this.binding.clTransparent.ivClose.setOnClickListener(this)
        // Tied to viewLifecycleOwner, so the keyboard listener follows the view's lifetime rather
        // than the fragment's.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            GstMultiCallback.DEFAULT_CALLBACK
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Resets the backdrop in the same way as the close icon, then returns false.
    override fun onBackPressed(): Boolean {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        return false
    }
}
