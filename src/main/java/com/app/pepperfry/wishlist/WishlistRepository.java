/*
 * Declares how one page of the wishlist is loaded, as an RxJava Single of RemoteResponse.
 */
package com.app.pepperfry.wishlist;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistResponse;

import io.reactivex.Single;

public interface WishlistRepository {

    Single<RemoteResponse<WishlistResponse>> fetchWishlist(int page);
}
