/*
 * Holds LiveData for the social form, field errors, pincode result and submission status, plus the
 * given repo and scheduler. Some members alias the same objects under other names.
 */
package com.app.pepperfry.pepperfry_social

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.pepperfry_social.model.SocialFeed

class SocialViewModel(val repo: SocialRepository, val scheduler: SchedulerProvider) :
    KBaseViewModel() {

    val socialFormData = MutableLiveData<SocialFeed>()
    val uiState = MutableLiveData<FormFieldError>()
    val pincodeData = MutableLiveData<PincodeResponseBody>()
    @JvmField val successData = MutableLiveData<Resource<Boolean>>()
    /**
     * The lazy block just returns successData, so both names share one LiveData instance.
     */
    val successState by lazy { successData }

    // The names the social screen's merged callbacks use.
    @JvmField val socialData = socialFormData
    fun getLoaderState() = loadingSource

}
