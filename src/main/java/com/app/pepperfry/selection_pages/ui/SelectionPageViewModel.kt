/*
 * Fetches a selection page and publishes it through page, or sets failed when the device is
 * offline or the request fails. load sends a GET to the selection page endpoint with the page link
 * as the "url" query value and runs it through ApiClient with a Loader. The Loader parses the
 * "data" object of the JSON into loaded during parseResponse, and onResponse then posts loaded to
 * page.
 */
package com.app.pepperfry.selection_pages.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.pepperfry.common.exceptions.NoInternetException
import com.app.pepperfry.common.mvp.BaseView
import com.app.pepperfry.common.mvp.MvpPresenter
import com.app.pepperfry.common.network.ApiClient
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.NetworkResponse
import com.app.pepperfry.common.network.RequestConfig
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.selection_pages.model.SelectionPageModel
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Loads a selection page (ApiEndpoint.selection_page, the page's link under "url"). */
class SelectionPageViewModel : ViewModel() {
    val page = MutableLiveData<SelectionPageModel?>()
    val failed = MutableLiveData<Boolean>()

    fun load(url: String) {
        // Uri.encode percent-escapes reserved characters such as & and / in the link, so the whole
        // link travels as one query value.
        val config = RequestConfig(UrlBuilder.buildUrl(ApiEndpoint.selection_page.api, mapOf("url" to Uri.encode(url))), "GET")
        try {
            ApiClient.getInstance().execute(config, Loader())
        } catch (e: NoInternetException) {
            failed.value = true
        }
    }

    private inner class Loader : MvpPresenter<BaseView>() {
        private var loaded: SelectionPageModel? = null

        override fun parseResponse(response: NetworkResponse): Boolean {
            val data = Gson().fromJson(response.message, JsonObject::class.java)?.get("data")
            // A missing or null "data" returns false without setting loaded.
            if (data == null || data.isJsonNull) return false
            loaded = Gson().fromJson(data, SelectionPageModel::class.java)
            return true
        }

        override fun onResponse(response: NetworkResponse) {
            // Posts whatever parseResponse stored; setting value here requires the main thread.
            page.value = loaded
        }

        override fun onRequestFailed(resultCode: Int, error: Throwable?, statusCode: Int, message: String?) {
            failed.value = true
        }
    }
}
