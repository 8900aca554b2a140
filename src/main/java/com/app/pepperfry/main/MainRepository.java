package com.app.pepperfry.main;

import com.app.pepperfry.common.navigation.model.TagRequest;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.model.DynamicConfigModel;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.rating.models.RatingData2;

/**
 * Main screen network calls, each an Rx stream of wrapped responses. getTagNameByUrl is untyped,
 * so callers cast its items, e.g. to RemoteResponseV2.
 */
public interface MainRepository {

    io.reactivex.Single<RemoteResponse<String>> getTagName(String str);

    io.reactivex.Single<RatingData2> getRatingData();

    io.reactivex.Single<RemoteResponse<DynamicConfigModel>> getHomeConfig();

    io.reactivex.Single<RemoteResponse<StaticConfigModel>> getAppConfig();

    io.reactivex.Single getTagNameByUrl(TagRequest tagRequest);

    // The start-up calls MainViewModel makes: the payload of each response.
    default io.reactivex.Single<StaticConfigModel> fetchAppConfigList() {
        return getAppConfig().map(RemoteResponse::getData);
    }

    /** Registers the device's push token (getTagName posts it to customers/account/token). */
    default io.reactivex.Single<RemoteResponse<String>> registerToken(String token) {
        return getTagName(token);
    }

    /** The screen tag for a url that carries none (see Navigator2). */
    default io.reactivex.Single fetchUrlTag(TagRequest tagRequest) {
        return getTagNameByUrl(tagRequest);
    }

    default io.reactivex.Single<DynamicConfigModel> fetchConfig() {
        return getHomeConfig().map(RemoteResponse::getData);
    }
}
