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

    io.reactivex.k<RemoteResponse<String>> getTagName(String str);

    io.reactivex.k<RemoteResponse<RatingData2>> getRatingData();

    io.reactivex.k<RemoteResponse<DynamicConfigModel>> getHomeConfig();

    io.reactivex.k<RemoteResponse<StaticConfigModel>> getAppConfig();

    io.reactivex.k getTagNameByUrl(TagRequest tagRequest);
}
