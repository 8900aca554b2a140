/*
 * Declares the one call that fetches the VIP page model for a url, wrapped in an RxJava Single.
 */
package com.app.pepperfry.omnichannel.vip.repovm;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.vip.models.OCVipModel;

import io.reactivex.Single;

public interface VipRepository {
    Single<RemoteResponse<OCVipModel>> fetchVipModel(String str);
}
