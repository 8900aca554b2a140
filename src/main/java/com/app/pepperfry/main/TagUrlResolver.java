/*
 * RxJava consumer for the tag-by-url response. When the status passes the success check and the
 * response carries data, it posts a Pair of the data's target url and the message to the view
 * model's navigationEvent; a null message becomes an empty string. A success without data does
 * nothing. For any other status it opens the request's own target url outside the app, with the
 * API host swapped for the web host.
 */
package com.app.pepperfry.main;

import android.util.Log;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.navigation.model.TagRequest;
import com.app.pepperfry.common.navigation.model.TagResponse;
import com.app.pepperfry.common.util.ExternalLinkHelper;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class TagUrlResolver implements Consumer {

    public final TagRequest tagRequest;

    public final String url;

    public final MainViewModel viewModel;

    @Override
    public final void accept(Object response) {
        TagRequest request = this.tagRequest;
        RemoteResponseV2 remoteResponse = (RemoteResponseV2) response;
        // Every response is logged at error level under the tag MainVM, whatever its status.
        Log.e("MainVM", String.valueOf(remoteResponse));
        if (com.payu.custombrowser.util.d.isSuccess(remoteResponse.getStatus())) {
            TagResponse data = (TagResponse) remoteResponse.getData();
            if (null != data) {
                String message = remoteResponse.getMessage();
                if (null == message) {
                    message = "";
                }
                this.viewModel.navigationEvent.postValue(new kotlin.Pair<>(data.getTargetUrl(), message));
                return;
            }
            return;
        }
        // Fall back to opening the target url, mapped from the API host to the web host
        String url = request.getTargetUrl();
        if (StringsKt.contains(url, "https://appapi.store.example/", false)) {
            url = kotlin.text.StringsKt.replace(url, "https://appapi.store.example/", "https://www.store.example/", false);
        }
        ExternalLinkHelper.openUrl(url, PfApplication.instance.getApplicationContext());
    }

    public TagUrlResolver(TagRequest tagRequest, MainViewModel viewModel) {
        super();
        this.tagRequest = tagRequest;
        this.url = "https://appapi.store.example/homeapp-api/tag/getTagNameByUrl";
        this.viewModel = viewModel;
    }

}
