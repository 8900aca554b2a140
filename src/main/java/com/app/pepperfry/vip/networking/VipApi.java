/*
 * Declares the product screens' calls as RxJava Singles, each of which emits one response or one
 * error. The first group has the same signatures as VipService, taking a url and returning a typed
 * RemoteResponseV2. Many later methods take only headers, a query map or a body and return a raw
 * Single, so the type they emit is not checked at compile time. Several requests appear under more
 * than one name: voteReview and reviewVote, askQuestion and postQuestion, and getRecommendations
 * and getRecommendedProducts.
 */
package com.app.pepperfry.vip.networking;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.QNA.PostQuestionReqModel;
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel;
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse;
import com.app.pepperfry.vip.models.banner.BannerModel;
import com.app.pepperfry.vip.models.emi.EmiModel;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import com.app.pepperfry.vip.models.getProductDetails.SetRecentlyViewedSuccessData;
import com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel;
import com.app.pepperfry.vip.models.requestModel.BuyNowRequest;
import com.app.pepperfry.vip.models.requestModel.CartRequest;
import com.app.pepperfry.vip.models.requestModel.CreditsRequest;
import com.app.pepperfry.vip.models.requestModel.GenericRequest;
import com.app.pepperfry.vip.models.requestModel.ProductIdsRequest;
import com.app.pepperfry.vip.models.requestModel.RecommendationRequest;
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest;
import com.app.pepperfry.vip.models.requestModel.VipDataRequest;
import com.app.pepperfry.vip.models.review.Review;
import com.app.pepperfry.vip.models.review.ReviewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import okhttp3.MultipartBody;

/**
 * The product page's calls, as VipApiClient serves them over VipService.
 */
public interface VipApi {
    /**
     * Overloaded with the addToCart further down that takes a query map instead of a url. Java
     * picks the version from the first argument's type.
     */
    Single<RemoteResponseV2<AddToCartResponse>> addToCart(String url, CartRequest reqModel);
    Single<RemoteResponseV2<ArrayList<ProductDetails>>> getProductDetails(String url, HashMap<String, String> map);
    /**
     * Each Review in the list wraps one ProductReviewData under its data key, so callers unwrap
     * two levels to reach the rows.
     */
    Single<RemoteResponseV2<ArrayList<Review>>> getReviews(String url, HashMap<String, String> map);
    Single<RemoteResponseV2<SetRecentlyViewedSuccessData>> postProductDetails(String url, HashMap<String, String> map, Object reqModel);
    Single<RemoteResponseV2<RedeemableCreditsResponseModel>> redeemCredits(String url, CreditsRequest reqModel);
    Single<RemoteResponseV2<ArrayList<BannerModel>>> getBanners(String url);
    /**
     * Overloaded with the submitReview below. This version sends image parts plus a form type,
     * while the other sends a GenericRequest body, so the argument types decide whether an upload
     * or a review text is posted.
     */
    Single<RemoteResponseV2<ReviewData>> submitReview(String url, List<MultipartBody.Part> image, String formType);
    Single<RemoteResponseV2<Object>> postRequest(String url, GenericRequest requestModel);
    /**
     * Sends a BuyNowRequest body with a query map, while the first addToCart sends a CartRequest.
     */
    Single<RemoteResponseV2<AddToCartResponse>> addToCartWithParams(String url, HashMap<String, String> map, BuyNowRequest reqModel);
    Single<RemoteResponseV2<Object>> postForm(String url, HashMap<String, String> map);
    Single<RemoteResponseV2<LowestEmiModel>> getLowestEmi(String url, HashMap<String, String> map);
    Single<RemoteResponseV2<EmiModel>> getEmi(String url, HashMap<String, String> map);
    Single<RemoteResponseV2<ArrayList<RecommendedProduct>>> getRecommendedProducts(String url, HashMap<String, String> map);
    /**
     * From here on the return types are raw, so callers cast what the Single emits.
     */
    Single getRecommendations(RecommendationRequest reqModel);
    Single getCart(HashMap headers, CartRequest request);
    Single checkPincode(HashMap headers);
    Single getVipQuestionAnswers(HashMap headers);
    Single<RemoteResponseV2<Object>> askQuestion(PostQuestionReqModel reqModel);
    Single voteReview(ReviewVoteRequest requestModel);
    Single voteQuestion(UpOrDownVoteReqModel requestModel);
    Single getVipObt(HashMap headers, ProductIdsRequest requestModel);
    /**
     * Takes the same argument types as the getProductDetails(HashMap, VipDataRequest) below.
     */
    Single getVipData(HashMap queryMap, VipDataRequest requestModel);

    // Calls made by VipViewModel and the product screen under their own names.
    Single upOrDownVote(UpOrDownVoteReqModel requestModel);
    Single reviewVote(ReviewVoteRequest requestModel);
    /**
     * Takes an ArrayList of parts, while VipService.uploadFiles accepts any List.
     */
    Single uploadFiles(String url, ArrayList<MultipartBody.Part> files, String type);
    Single getProductDetails(HashMap<String, String> params, VipDataRequest requestModel);
    Single getRecentlyViewed(String url, HashMap<String, String> params);
    Single<RemoteResponseV2<Object>> submitReview(String url, GenericRequest request);
    Single notifyMe(String url, HashMap<String, String> params);
    Single<RemoteResponseV2<Object>> postQuestion(PostQuestionReqModel reqModel);
    Single<RemoteResponseV2<Object>> fetch(String url);
    Single<RemoteResponseV2<AddToCartResponse>> addToCart(HashMap<String, String> queryMap, CartRequest reqModel);
    Single<RemoteResponseV2<AddToCartResponse>> buyNow(String url, HashMap<String, String> params, BuyNowRequest reqModel);
    Single fetchDeliveryDetails(HashMap<String, String> queryMap);
    /**
     * Overloaded with getRecommendedProducts(String, HashMap) above. This version takes a request
     * body instead of a url and a query map.
     */
    Single getRecommendedProducts(RecommendationRequest request);
}
