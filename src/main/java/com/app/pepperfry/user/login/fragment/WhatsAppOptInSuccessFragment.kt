/*
 * Shows a success screen from a WhatsappSuccessResponse passed as the "whatsapp_success"
 * parcelable argument. onCreate reads it before the view exists. onViewCreated hides the bottom
 * bar, fills the heading, subheading, image and button label, and keeps the button's URL as a
 * route. The fragment itself handles both clicks by view id: back returns to the previous screen,
 * and start shopping navigates to the stored route.
 */
package com.app.pepperfry.user.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.user.login.WhatsappSuccessResponse
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel

class WhatsAppOptInSuccessFragment : BaseFragment(), View.OnClickListener {
    private var successData: WhatsappSuccessResponse? = null
    /**
     * Empty until the success data supplies a URL; with no data, the button still passes this
     * empty route to Navigator2.
     */
    private var targetRoute : String = ""

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_whatsapp_opt_in_success
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return LoginDependencies.ProfileViewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            successData = bundle.getParcelable("whatsapp_success")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomBarController.instance.hideBottomBar()
        successData?.let { success ->
            requireView().findViewById<PfTextView>(ViewIds.tvHeading).setHtmlText(success.subscriptionHeading)
            requireView().findViewById<PfTextView>(ViewIds.tvSubHeading).text = success.subscriptionSubheading
            requireView().findViewById<ImageView>(ViewIds.ivWhatsAppOptin).loadImage(success.subscriptionImage, false)
            requireView().findViewById<PfButton>(ViewIds.btnStartShopping).text = success.shopButtonText
            // A null shopButtonUrl leaves the route empty.
            targetRoute = success.shopButtonUrl ?: ""
        }
        // Both listeners are attached even when no success data arrived.
        requireView().findViewById<ImageView>(ViewIds.btnBackWhatsappSuccess).setOnClickListener(this)
        requireView().findViewById<PfButton>(ViewIds.btnStartShopping).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBackWhatsappSuccess -> {
                // The keyboard is hidden before either navigation, so it does not stay open over
                // the next screen.
                KeyboardUtils.hideKeyboard(activity)
                navigateBack()
            }
            R.id.btnStartShopping -> {
                KeyboardUtils.hideKeyboard(activity)
                Navigator2.navigateWithRoute(targetRoute,null)
            }
        }
    }
}
