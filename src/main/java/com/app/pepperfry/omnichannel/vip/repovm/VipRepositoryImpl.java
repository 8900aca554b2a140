/*
 * Implements VipRepository by passing the url straight to OmnichannelService.getVipModel and
 * returning its Single unchanged.
 */
package com.app.pepperfry.omnichannel.vip.repovm;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.OmnichannelService;
import com.app.pepperfry.omnichannel.vip.models.OCVipModel;

import io.reactivex.Single;

public final class VipRepositoryImpl implements VipRepository {
    public final OmnichannelService service;

    public VipRepositoryImpl(OmnichannelService omnichannelService) {
        b.m(omnichannelService, "service");
        this.service = omnichannelService;
    }

    @Override
    public final Single<RemoteResponse<OCVipModel>> fetchVipModel(String str) {
        b.m(str, "url");
        // Returned without subscribing or adding schedulers, so threading and subscription are
        // left to the caller.
        return this.service.getVipModel(str);
    }
}
