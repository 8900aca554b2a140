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

import io.reactivex.k;
import okhttp3.MultipartBody;

/**
 * The product page's calls, as VipApiClient serves them over VipService.
 */
public interface VipApi {
    k<RemoteResponseV2<AddToCartResponse>> addToCart(String url, CartRequest reqModel);
    k<RemoteResponseV2<ArrayList<ProductDetails>>> getProductDetails(String url, HashMap<String, String> map);
    k<RemoteResponseV2<ArrayList<Review>>> getReviews(String url, HashMap<String, String> map);
    k<RemoteResponseV2<SetRecentlyViewedSuccessData>> postProductDetails(String url, HashMap<String, String> map, Object reqModel);
    k<RemoteResponseV2<RedeemableCreditsResponseModel>> redeemCredits(String url, CreditsRequest reqModel);
    k<RemoteResponseV2<ArrayList<BannerModel>>> getBanners(String url);
    k<RemoteResponseV2<ReviewData>> submitReview(String url, List<MultipartBody.Part> image, String formType);
    k<RemoteResponseV2<Object>> postRequest(String url, GenericRequest requestModel);
    k<RemoteResponseV2<AddToCartResponse>> addToCartWithParams(String url, HashMap<String, String> map, BuyNowRequest reqModel);
    k<RemoteResponseV2<Object>> postForm(String url, HashMap<String, String> map);
    k<RemoteResponseV2<LowestEmiModel>> getLowestEmi(String url, HashMap<String, String> map);
    k<RemoteResponseV2<EmiModel>> getEmi(String url, HashMap<String, String> map);
    k<RemoteResponseV2<ArrayList<RecommendedProduct>>> getRecommendedProducts(String url, HashMap<String, String> map);
    k getRecommendations(RecommendationRequest reqModel);
    k getCart(HashMap headers, CartRequest request);
    k checkPincode(HashMap headers);
    k getVipQuestionAnswers(HashMap headers);
    k<RemoteResponseV2<Object>> askQuestion(PostQuestionReqModel reqModel);
    k voteReview(ReviewVoteRequest requestModel);
    k voteQuestion(UpOrDownVoteReqModel requestModel);
    k getVipObt(HashMap headers, ProductIdsRequest requestModel);
    k getVipData(HashMap queryMap, VipDataRequest requestModel);

    // Calls made by VipViewModel and the product screen under their own names.
    k upOrDownVote(UpOrDownVoteReqModel requestModel);
    k reviewVote(ReviewVoteRequest requestModel);
    k uploadFiles(String url, ArrayList<MultipartBody.Part> files, String type);
    k getProductDetails(HashMap<String, String> params, VipDataRequest requestModel);
    k getRecentlyViewed(String url, HashMap<String, String> params);
    k<RemoteResponseV2<Object>> submitReview(String url, GenericRequest request);
    k notifyMe(String url, HashMap<String, String> params);
    k<RemoteResponseV2<Object>> postQuestion(PostQuestionReqModel reqModel);
    k<RemoteResponseV2<Object>> fetch(String url);
    k<RemoteResponseV2<AddToCartResponse>> addToCart(HashMap<String, String> queryMap, CartRequest reqModel);
    k<RemoteResponseV2<AddToCartResponse>> buyNow(String url, HashMap<String, String> params, BuyNowRequest reqModel);
    k fetchDeliveryDetails(HashMap<String, String> queryMap);
    k getRecommendedProducts(RecommendationRequest request);
}
