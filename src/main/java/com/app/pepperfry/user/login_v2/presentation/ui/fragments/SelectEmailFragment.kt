/*
 * Lets the user pick which email address to link to a mobile number, from fragment arguments such
 * as the bundle LoginResponseHandler builds for PRO_MUL. onViewCreated reads title, mobile and
 * email, puts the preferred address on a fixed radio button and inflates one radio button per
 * remaining address. onClick keeps the email field matched to whichever button was tapped.
 * Continue sends mobile and email to linkMobileEmail. The two observers set up at view creation
 * move the flow to DISMISS on a successful login result or on any message.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import com.app.pepperfry.R
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher
import com.app.pepperfry.databinding.FragmentSelectEmailIdV2Binding
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.data.model.domain.EmailOption
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.google.android.material.radiobutton.MaterialRadioButton
import com.app.pepperfry.kbase.loadingState

class SelectEmailFragment : BaseLoginFragment<FragmentSelectEmailIdV2Binding>(), View.OnClickListener {
    /**
     * Emptied by clearCache2 when the view is destroyed.
     */
    private var entries = LinkedHashMap<Any, Any>()
    var callback: LoginFlowListener? = null
    private var title: String = ""
    private var mobile: String = ""
    private var email: String = ""
    /**
     * Stays null when the email_list argument is missing. No radio buttons are then built, and
     * email keeps the value from the arguments.
     */
    private var emailList: ArrayList<EmailOption>? = ArrayList()
    /**
     * Holds the generated ids of the inflated radio buttons, so onClick can tell them apart from
     * the fixed views.
     */
    private val radioIds = ArrayList<Int>()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_select_email_id_v2
    }

    override fun clearCache2() {
        entries.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache2()
    }

    override fun onViewCreated(view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // The default prompt is used only when the title key is absent or null, not when it
            // holds "".
            title = getString("title", this@SelectEmailFragment.getString(R.string.hey_which_account_do_you_prefer))
            mobile = getString("mobile", "")
            email = getString("email", "")
            getString("name", "")
            emailList = getSerializable("email_list") as ArrayList<EmailOption>?
        }
        binding.contentLayout.titleText.setText(title)
        binding.bannerImage.loadImage(MainViewModelProvider.viewModel.getAppConfig()?.getSignupBanner(), false)
        if (emailList != null) {
            val mutableEmailList = emailList?.toMutableList()
            val arrayList = mutableEmailList as ArrayList<EmailOption>
            // Overwrites the email argument with the preferred address. With no preferred entry
            // email becomes "", and Continue would send "" unless another button is tapped.
            email = arrayList.firstOrNull { it.isPreferred == true }?.address ?: ""
            binding.contentLayout.emailRadio.setText(email)
            binding.contentLayout.emailRadio.setOnClickListener(this)
            val layoutInflater = LayoutInflater.from(requireContext())
            // toMutableList made a new list and arrayList is that same object, so entries matching
            // the predicate get no radio button. emailList itself keeps them.
            mutableEmailList.removeIf(EnabledItemPredicate.INSTANCE)
            for (emailOption in arrayList) {
                val inflate = layoutInflater.inflate(R.layout.item_select_multiple_email, null) as MaterialRadioButton
                // Each button gets a fresh id so it can be found later through radioIds and
                // findViewById.
                inflate.setId(View.generateViewId())
                inflate.setChecked(false)
                inflate.setText(emailOption.address)
                inflate.setOnClickListener(this)
                binding.contentLayout.radioGroup.addView(inflate)
                inflate.id.let { radioIds.add(Integer.valueOf(it)) }
            }
        }
        binding.helpButton.setOnClickListener(this)
        binding.contentLayout.continueButton.setOnClickListener(this)
        // A result with PRO_COM or success and an account logs in and dismisses. Any message
        // string also dismisses, through DismissOnStringHandler.
        observe(viewModel.loginLiveData, SignupDismissHandler(this))
        observe(viewModel.messageLiveData, DismissOnStringHandler(this))
    }

    override fun onClick(view: View) {
        if (view == binding.helpButton) {
            callback?.onStepChanged(LoginStep.GET_HELP, null)
        } else if (view == binding.contentLayout.continueButton) {
            val emailViewModel = viewModel
            androidx.appcompat.widget.j.showLoading(emailViewModel.getLoadingState())
            // The request runs on the io scheduler and is observed on the ui scheduler. Its
            // disposable lives in the view model's compositeDisposable, not the fragment, and it
            // sends whichever email was last selected.
            val disposable = emailViewModel.userRepository.linkMobileEmail(mobile, email)
                .subscribeOn(emailViewModel.schedulerProvider.io())
                .observeOn(emailViewModel.schedulerProvider.ui())
                .map<Any>(androidx.room.g.e) // a failed response reaches the error handler
                .subscribe(CallbackAdapter(emailViewModel, 9), TaggedCallbackDispatcher(emailViewModel, 10))
            emailViewModel.compositeDisposable.add(disposable)
        } else if (view == binding.contentLayout.emailRadio) {
            // The fixed button's text becomes the email. If it ends up checked, any check in
            // radioGroup is cleared so only one choice shows.
            email = binding.contentLayout.emailRadio.getText().toString()
            if (binding.contentLayout.emailRadio.isChecked()) {
                binding.contentLayout.radioGroup.clearCheck()
            }
        } else if (radioIds.contains(Integer.valueOf(view.id))) {
            // Tapping an inflated button unchecks the fixed one, and the loop copies the text of
            // the button whose id matches the tapped view.
            binding.contentLayout.emailRadio.setChecked(false)
            val it = radioIds.iterator()
            while (it.hasNext()) {
                val radioId = it.next()
                if (view.id == radioId) {
                    email = binding.root.findViewById<RadioButton>(radioId).getText().toString()
                    return
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
