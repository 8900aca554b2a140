package com.app.pepperfry.wishlist;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wishlist.model.WishlistResponse;

import io.reactivex.k;

public interface WishlistRepository {

    /**
     * Fetches one page of wishlist items; the page number is forwarded as given.
     */
    k<RemoteResponse<WishlistResponse>> fetchWishlist(int page);
}
