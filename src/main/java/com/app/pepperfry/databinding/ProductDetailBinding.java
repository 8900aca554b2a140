/*
 * Wraps the product page's inflated view tree in typed fields so callers can reach each widget
 * without doing their own id lookups. The outer constructor casts the given view to the page's
 * root layout and looks up every top-level section once. Each section view goes to a nested holder
 * whose constructor repeats the lookups inside that subtree, and holders nest further, as in the
 * price and gallery parts. inflate and bind both end in that constructor, so every field is fixed
 * once it returns. Nothing is cached or refreshed afterwards: a view swapped into the hierarchy
 * later is not reflected in fields already set.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Product page (fragment_vip). The pieces of the screen name some sections under more than one field. */
public final class ProductDetailBinding {
    /**
     * The view handed to the constructor, cast to the page root type; getRoot returns this same
     * reference, and it is the view inflate may add to a parent.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    /**
     * Built from the Toolbar found under R.id.layoutToolBar, which is passed as both constructor
     * arguments, so both of ToolbarBinding's inputs are the same Toolbar instance.
     */
    public final ToolbarBinding layoutToolBar;
    /**
     * Footer holder over the footerProceedToCart subtree; its btnBuyNow lookup starts here, so it
     * is independent of bottomBar's btnBuyNow even though both use R.id.btnBuyNow.
     */
    public final ProductDetailBinding.Footer footerProceedToCart;
    public final ProductDetailBinding.BottomActions layoutBottomBar;
    /**
     * Its lookups start at R.id.bottomBar, so the buttons it exposes come from that subtree only,
     * not from the footer sections above.
     */
    public final ProductDetailBinding.BottomBar bottomBar;
    /**
     * These three come from each type's own static bind, unlike the sections built with new around
     * them; what bind does with its argument is decided in those types.
     */
    public final PhoneCollapseBinding layoutPhoneCollapse;
    public final PhoneExpandedBinding layoutPhoneExpanded;
    public final ChatbotButtonBinding chatbot;
    /**
     * Plain views from here to dividerColorOptions are looked up straight from the root with no
     * holder; a missing id leaves the field null and raises no error here.
     */
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    public final androidx.constraintlayout.widget.ConstraintLayout clView;
    public final ProductDetailBinding.FooterLayout footerLayout;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.LinearLayout nsvContent;
    public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutMore;
    public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutMore1;
    public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutMore2;
    public final android.view.View viewBankOffer;
    public final android.view.View viewCustomerReview;
    public final android.view.View viewExpertAdvice;
    public final android.view.View viewCheckoutMore;
    public final android.view.View dividerColorOptions;
    /**
     * Sections from here to layoutQuantity use binding types constructed with new over the view
     * found by id, so each receives the section view as-is, which is null if the id is absent.
     */
    public final PinCodeLayoutBinding layoutPinCode;
    public final BankOffersBinding layoutBankOffer;
    public final ProductDetailsBinding layoutProductDetails;
    public final CustomerReviewBinding layoutReviewQa;
    public final ColorOptionsBinding layoutColorOptions;
    public final QuantityBinding layoutQuantity;
    /**
     * Holder created for R.id.layoutNotifyMe; the notifyMe field below refers to this same object,
     * so any reference comparison between the two is true.
     */
    public final ProductDetailBinding.NotifyMe layoutNotifyMe;
    public final ProductDetailBinding.NotifyMe notifyMe;
    /**
     * A Price holder over R.id.layoutPrice, a separate object from price.priceBinding, which is a
     * second Price built over R.id.priceBinding inside the price section.
     */
    public final ProductDetailBinding.Price layoutPrice;
    /**
     * Holds its own Price (priceBinding) and its own PriceLayoutBinding, so reaching price text
     * goes through one more level here than through layoutPrice.
     */
    public final ProductDetailBinding.PriceSection price;
    public final ProductDetailBinding.ProductInfo layoutProductInfo;
    /**
     * A Gallery holder, not a pager; the ViewPager2 for product images is reached through
     * layoutProductInfo.rvViewPager.vpProductImages.
     */
    public final ProductDetailBinding.Gallery viewPager;
    /**
     * ExpertAdvice over R.id.layoutExpertAdvice and ExpertServices over R.id.expertAdvice are two
     * different holder types over two different subtrees.
     */
    public final ProductDetailBinding.ExpertAdvice layoutExpertAdvice;
    public final ProductDetailBinding.ExpertServices expertAdvice;
    public final ProductDetailBinding.Breadcrumbs breadCrumbs;
    public final ProductDetailBinding.BuySet buySet;
    public final ProductDetailBinding.BuySetList layoutBuySet;
    public final ProductDetailBinding.CartLayout cartLayout;
    public final ProductDetailBinding.Dimensions dimensions;
    /**
     * Three separate Feedback holders over three ids; each one's btnFeedback is found inside its
     * own subtree, so the three buttons are looked up independently.
     */
    public final ProductDetailBinding.Feedback feedbackBanner;
    public final ProductDetailBinding.Feedback feedbackCard;
    public final ProductDetailBinding.Feedback feedbackSection;
    public final ProductDetailBinding.Banks layoutBanks;
    public final ProductDetailBinding.Banner layoutBanner;
    public final ProductDetailBinding.DealTimer layoutDealTimer;
    public final ProductDetailBinding.SetOffer layoutSetOffer;
    public final ProductDetailBinding.Variants layoutVariants;
    public final ProductDetailBinding.PinCodeSection pinCode;
    /**
     * Six Widget holders share one class; each searches only its own subtree, so any Widget field
     * whose id a given section lacks stays null for that instance.
     */
    public final ProductDetailBinding.Widget layoutOthersViewed;
    public final ProductDetailBinding.Widget layoutCheckoutMore;
    public final ProductDetailBinding.Widget layoutCheckoutMoreAlternate;
    public final ProductDetailBinding.Widget checkoutMore;
    public final ProductDetailBinding.Widget othersViewed;
    public final ProductDetailBinding.Widget recentlyViewed;

    /**
     * Each assignment is one depth-first findViewById starting at v, a search that also matches v
     * itself, and nested holders repeat this inside their own subtree. A missing plain view leaves
     * its field null. A missing section view reaches a nested constructor as null, and its first
     * findViewById call throws NullPointerException, so every section id used here must exist
     * under v. Views of the wrong type fail with ClassCastException at the assignment, because the
     * generic findViewById result is checked against the field's declared type.
     */
    public ProductDetailBinding(View v) {
        // Throws ClassCastException unless v is a CoordinatorLayout, so bind must be given the
        // layout's root view, not one of its children.
        root = (androidx.coordinatorlayout.widget.CoordinatorLayout) v;
        layoutToolBar = new ToolbarBinding((androidx.appcompat.widget.Toolbar) v.findViewById(R.id.layoutToolBar), (androidx.appcompat.widget.Toolbar) v.findViewById(R.id.layoutToolBar));
        // Lookup order below does not matter for the results, since each call searches from v on
        // its own; the one ordering need is the notifyMe alias after layoutNotifyMe.
        footerProceedToCart = new ProductDetailBinding.Footer(v.findViewById(R.id.footerProceedToCart));
        layoutBottomBar = new ProductDetailBinding.BottomActions(v.findViewById(R.id.layoutBottomBar));
        bottomBar = new ProductDetailBinding.BottomBar(v.findViewById(R.id.bottomBar));
        // Unlike the sibling sections, these go through bind rather than new; the view passed in
        // is whatever findViewById returned, including null.
        layoutPhoneCollapse = PhoneCollapseBinding.bind(v.findViewById(R.id.layoutPhoneCollapse));
        layoutPhoneExpanded = PhoneExpandedBinding.bind(v.findViewById(R.id.layoutPhoneExpanded));
        chatbot = ChatbotButtonBinding.bind(v.findViewById(R.id.chatbot));
        imgClose = v.findViewById(R.id.imgClose);
        clView = v.findViewById(R.id.clView);
        footerLayout = new ProductDetailBinding.FooterLayout(v.findViewById(R.id.footerLayout));
        nestedScrollView = v.findViewById(R.id.nestedScrollView);
        nsvContent = v.findViewById(R.id.nsvContent);
        clCheckoutMore = v.findViewById(R.id.clCheckoutMore);
        clCheckoutMore1 = v.findViewById(R.id.clCheckoutMore1);
        clCheckoutMore2 = v.findViewById(R.id.clCheckoutMore2);
        viewBankOffer = v.findViewById(R.id.viewBankOffer);
        viewCustomerReview = v.findViewById(R.id.viewCustomerReview);
        viewExpertAdvice = v.findViewById(R.id.viewExpertAdvice);
        viewCheckoutMore = v.findViewById(R.id.viewCheckoutMore);
        dividerColorOptions = v.findViewById(R.id.dividerColorOptions);
        // Constructed with new on the looked-up view; how these binding types handle a null view
        // is decided in their own constructors.
        layoutPinCode = new PinCodeLayoutBinding(v.findViewById(R.id.layoutPinCode));
        layoutBankOffer = new BankOffersBinding(v.findViewById(R.id.layoutBankOffer));
        layoutProductDetails = new ProductDetailsBinding(v.findViewById(R.id.layoutProductDetails));
        layoutReviewQa = new CustomerReviewBinding(v.findViewById(R.id.layoutReviewQa));
        layoutColorOptions = new ColorOptionsBinding(v.findViewById(R.id.layoutColorOptions));
        layoutQuantity = new QuantityBinding(v.findViewById(R.id.layoutQuantity));
        // This must stay before the next line: notifyMe is read here as a blank final field by its
        // simple name, and Java rejects reading it before it is definitely assigned.
        layoutNotifyMe = new ProductDetailBinding.NotifyMe(v.findViewById(R.id.layoutNotifyMe));
        notifyMe = layoutNotifyMe; // the one notify-me section, under the name its click handling uses
        layoutPrice = new ProductDetailBinding.Price(v.findViewById(R.id.layoutPrice));
        // PriceSection's constructor builds a second Price from R.id.priceBinding within its own
        // subtree, so price.priceBinding is never the layoutPrice object built just above.
        price = new ProductDetailBinding.PriceSection(v.findViewById(R.id.price));
        // ProductInfo in turn builds an ImagePager from R.id.rvViewPager, so the product image
        // pager lives two holders down from here.
        layoutProductInfo = new ProductDetailBinding.ProductInfo(v.findViewById(R.id.layoutProductInfo));
        // Gallery builds four further holders (image container, actions, colours, review header)
        // from ids inside the viewPager subtree.
        viewPager = new ProductDetailBinding.Gallery(v.findViewById(R.id.viewPager));
        layoutExpertAdvice = new ProductDetailBinding.ExpertAdvice(v.findViewById(R.id.layoutExpertAdvice));
        expertAdvice = new ProductDetailBinding.ExpertServices(v.findViewById(R.id.expertAdvice));
        breadCrumbs = new ProductDetailBinding.Breadcrumbs(v.findViewById(R.id.breadCrumbs));
        // BuySet over R.id.buySet and BuySetList over R.id.layoutBuySet are distinct holder types
        // over distinct subtrees.
        buySet = new ProductDetailBinding.BuySet(v.findViewById(R.id.buySet));
        layoutBuySet = new ProductDetailBinding.BuySetList(v.findViewById(R.id.layoutBuySet));
        cartLayout = new ProductDetailBinding.CartLayout(v.findViewById(R.id.cartLayout));
        dimensions = new ProductDetailBinding.Dimensions(v.findViewById(R.id.dimensions));
        // Same Feedback class three times; each constructor call casts its own root, so all three
        // ids must resolve to LinearLayouts.
        feedbackBanner = new ProductDetailBinding.Feedback(v.findViewById(R.id.feedbackBanner));
        feedbackCard = new ProductDetailBinding.Feedback(v.findViewById(R.id.feedbackCard));
        feedbackSection = new ProductDetailBinding.Feedback(v.findViewById(R.id.feedbackSection));
        layoutBanks = new ProductDetailBinding.Banks(v.findViewById(R.id.layoutBanks));
        layoutBanner = new ProductDetailBinding.Banner(v.findViewById(R.id.layoutBanner));
        layoutDealTimer = new ProductDetailBinding.DealTimer(v.findViewById(R.id.layoutDealTimer));
        layoutSetOffer = new ProductDetailBinding.SetOffer(v.findViewById(R.id.layoutSetOffer));
        layoutVariants = new ProductDetailBinding.Variants(v.findViewById(R.id.layoutVariants));
        pinCode = new ProductDetailBinding.PinCodeSection(v.findViewById(R.id.pinCode));
        // Any of these six ids missing from the layout makes its Widget constructor throw, because
        // the constructor calls findViewById on the null it receives.
        layoutOthersViewed = new ProductDetailBinding.Widget(v.findViewById(R.id.layoutOthersViewed));
        layoutCheckoutMore = new ProductDetailBinding.Widget(v.findViewById(R.id.layoutCheckoutMore));
        layoutCheckoutMoreAlternate = new ProductDetailBinding.Widget(v.findViewById(R.id.layoutCheckoutMoreAlternate));
        checkoutMore = new ProductDetailBinding.Widget(v.findViewById(R.id.checkoutMore));
        othersViewed = new ProductDetailBinding.Widget(v.findViewById(R.id.othersViewed));
        recentlyViewed = new ProductDetailBinding.Widget(v.findViewById(R.id.recentlyViewed));
    }

    /**
     * Performs no inflation and only wraps an existing tree; each call builds a fresh binding and
     * repeats every lookup, so the returned object should be kept rather than rebound per access.
     */
    public static ProductDetailBinding bind(View v) {
        return new ProductDetailBinding(v);
    }

    /**
     * Inflates R.layout.fragment_vip and returns the binding over the new root, never over parent.
     * With attach true, parent must be non-null, or addView throws NullPointerException. With
     * parent null and attach false, the layout is inflated with no parent to build its root layout
     * params from.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false, even when attaching, so the inflater uses parent only to
        // build layout params and returns the new root rather than parent; the constructor cast
        // then sees the CoordinatorLayout itself.
        View v = inflater.inflate(R.layout.fragment_vip, parent, false);
        // Appends the new root as parent's last child, keeping the layout params the inflater set
        // from parent.
        if (attach) parent.addView(v);
        return new ProductDetailBinding(v);
    }

    /**
     * Returns the same reference as the public root field.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Holder for the notify-me subtree; the outer binding creates it once and exposes it under two
     * fields, so every lookup here runs once.
     */
    public static final class NotifyMe {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton btnNotifyMe;
        public final com.app.pepperfry.common.view.widgets.PfEditText etEmail;
        public final androidx.appcompat.widget.AppCompatImageView ivNotifyMe;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvNotifyMeStock;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvNotifyMeText;
        public final com.app.pepperfry.common.view.widgets.PfTextView notifyDescription;
        public final android.widget.LinearLayout notifyContainer;
        public final android.widget.LinearLayout notifyMeForm;
        public final android.widget.LinearLayout notifyMeInfo;

        NotifyMe(View v) {
            // If the section id was missing, v is null: the cast passes for null and the next line
            // throws NullPointerException; a non-LinearLayout section root throws
            // ClassCastException here instead.
            root = (android.widget.LinearLayout) v;
            btnNotifyMe = v.findViewById(R.id.btnNotifyMe);
            etEmail = v.findViewById(R.id.etEmail);
            ivNotifyMe = v.findViewById(R.id.ivNotifyMe);
            tvNotifyMeStock = v.findViewById(R.id.tvNotifyMeStock);
            tvNotifyMeText = v.findViewById(R.id.tvNotifyMeText);
            notifyDescription = v.findViewById(R.id.notifyDescription);
            notifyContainer = v.findViewById(R.id.notifyContainer);
            notifyMeForm = v.findViewById(R.id.notifyMeForm);
            notifyMeInfo = v.findViewById(R.id.notifyMeInfo);
        }
    }

    /**
     * Holder for one price block, built twice: once over layoutPrice and once inside PriceSection
     * over priceBinding. Its fields refer to whichever subtree it was built from.
     */
    public static final class Price {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvMrp;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvMrpAmount;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvOfferPrice;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvOfferPriceAmount;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvTodayDeal;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvTodayDealAmount;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCouponText;
        public final androidx.appcompat.widget.AppCompatImageView ivCoupon;
        public final android.view.View couponDivider;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCouponInfo;
        public final android.view.View dealDivider;
        public final android.view.View priceDivider;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvYouSaved;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvYouSavedAmount;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvYouSavedAmountDetails;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCashback;
        public final androidx.appcompat.widget.AppCompatImageView ivCashback;
        public final android.view.View cashbackDivider;
        public final android.view.View savingsDivider;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvPriceInfo;
        public final androidx.appcompat.widget.AppCompatImageView ivInfo;
        public final android.widget.LinearLayout loginPromptView;
        public final android.widget.LinearLayout unavailableView;
        /**
         * A nested holder built during this constructor, so a Price cannot exist without a
         * layoutRedeemCashback view in its subtree.
         */
        public final ProductDetailBinding.RedeemCashback layoutRedeemCashback;
        public final PriceLayoutBinding priceLayout;

        /**
         * Plain views here may be null when their id is absent from this price block; only the two
         * nested holders at the end require their ids to be present.
         */
        Price(View v) {
            root = (android.widget.LinearLayout) v;
            tvMrp = v.findViewById(R.id.tvMrp);
            tvMrpAmount = v.findViewById(R.id.tvMrpAmount);
            tvOfferPrice = v.findViewById(R.id.tvOfferPrice);
            tvOfferPriceAmount = v.findViewById(R.id.tvOfferPriceAmount);
            tvTodayDeal = v.findViewById(R.id.tvTodayDeal);
            tvTodayDealAmount = v.findViewById(R.id.tvTodayDealAmount);
            tvCouponText = v.findViewById(R.id.tvCouponText);
            ivCoupon = v.findViewById(R.id.ivCoupon);
            couponDivider = v.findViewById(R.id.couponDivider);
            tvCouponInfo = v.findViewById(R.id.tvCouponInfo);
            dealDivider = v.findViewById(R.id.dealDivider);
            priceDivider = v.findViewById(R.id.priceDivider);
            tvYouSaved = v.findViewById(R.id.tvYouSaved);
            tvYouSavedAmount = v.findViewById(R.id.tvYouSavedAmount);
            tvYouSavedAmountDetails = v.findViewById(R.id.tvYouSavedAmountDetails);
            tvCashback = v.findViewById(R.id.tvCashback);
            ivCashback = v.findViewById(R.id.ivCashback);
            cashbackDivider = v.findViewById(R.id.cashbackDivider);
            savingsDivider = v.findViewById(R.id.savingsDivider);
            tvPriceInfo = v.findViewById(R.id.tvPriceInfo);
            ivInfo = v.findViewById(R.id.ivInfo);
            loginPromptView = v.findViewById(R.id.loginPromptView);
            unavailableView = v.findViewById(R.id.unavailableView);
            // RedeemCashback casts its root and then searches it, so a missing
            // R.id.layoutRedeemCashback under this block throws during Price construction.
            layoutRedeemCashback = new ProductDetailBinding.RedeemCashback(v.findViewById(R.id.layoutRedeemCashback));
            // PriceLayoutBinding is constructed with new over the view found under this block's
            // root; how it treats a null view is decided in that type.
            priceLayout = new PriceLayoutBinding(v.findViewById(R.id.priceLayout));
        }
    }

    /**
     * Holder for the redeem-cashback part of a Price block; every lookup starts from that part's
     * own root.
     */
    public static final class RedeemCashback {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView ivRedeemCashback;
        public final android.widget.LinearLayout layoutCashbackData;
        public final android.widget.LinearLayout layoutCashbackDataContainer;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvResult;
        public final com.app.pepperfry.common.view.widgets.PfTextView pfTxtRedeemCredits;

        RedeemCashback(View v) {
            root = (android.widget.LinearLayout) v;
            ivRedeemCashback = v.findViewById(R.id.ivRedeemCashback);
            layoutCashbackData = v.findViewById(R.id.layoutCashbackData);
            layoutCashbackDataContainer = v.findViewById(R.id.layoutCashbackDataContainer);
            tvResult = v.findViewById(R.id.tvResult);
            pfTxtRedeemCredits = v.findViewById(R.id.pfTxtRedeemCredits);
        }
    }

    /**
     * Price section holder that owns both a PriceLayoutBinding and a full Price built from
     * R.id.priceBinding below it.
     */
    public static final class PriceSection {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView pinCodeInfo;
        public final com.app.pepperfry.common.view.widgets.PfTextView discountText;
        public final com.app.pepperfry.common.view.widgets.PfTextView emiText;
        public final android.widget.LinearLayout emiContainer;
        public final androidx.appcompat.widget.AppCompatImageView bannerImage;
        public final PriceLayoutBinding priceLayout;
        public final ProductDetailBinding.Price priceBinding;

        PriceSection(View v) {
            root = (android.widget.LinearLayout) v;
            pinCodeInfo = v.findViewById(R.id.pinCodeInfo);
            discountText = v.findViewById(R.id.discountText);
            emiText = v.findViewById(R.id.emiText);
            emiContainer = v.findViewById(R.id.emiContainer);
            bannerImage = v.findViewById(R.id.bannerImage);
            // Both lookups start at this section's root. priceBinding's constructor then searches
            // R.id.priceLayout again inside its own subtree, giving a second PriceLayoutBinding
            // object, distinct from this one even when both searches find the same view.
            priceLayout = new PriceLayoutBinding(v.findViewById(R.id.priceLayout));
            priceBinding = new ProductDetailBinding.Price(v.findViewById(R.id.priceBinding));
        }
    }

    /**
     * Holder for the product-info section; its one nested holder, rvViewPager, wraps the image
     * pager area.
     */
    public static final class ProductInfo {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvProductNameBrand;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvProductBrand;
        public final android.widget.LinearLayout llRating;
        public final android.widget.RatingBar ratingBar;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvRating;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvPurchaseCount;
        public final android.view.View viewRatingSeparator;
        public final androidx.appcompat.widget.AppCompatImageView ivPeopleViewing;
        public final android.view.View viewPeopleViewingSeparator;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvPeopleViewing;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvFeaturedTag;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvViewInRoom;
        public final androidx.appcompat.widget.AppCompatImageView ivViewInRoom;
        public final android.view.View viewRoomSeparator;
        public final ProductDetailBinding.ImagePager rvViewPager;

        ProductInfo(View v) {
            root = (android.widget.LinearLayout) v;
            tvProductNameBrand = v.findViewById(R.id.tvProductNameBrand);
            tvProductBrand = v.findViewById(R.id.tvProductBrand);
            llRating = v.findViewById(R.id.llRating);
            ratingBar = v.findViewById(R.id.ratingBar);
            tvRating = v.findViewById(R.id.tvRating);
            tvPurchaseCount = v.findViewById(R.id.tvPurchaseCount);
            viewRatingSeparator = v.findViewById(R.id.viewRatingSeparator);
            ivPeopleViewing = v.findViewById(R.id.ivPeopleViewing);
            viewPeopleViewingSeparator = v.findViewById(R.id.viewPeopleViewingSeparator);
            tvPeopleViewing = v.findViewById(R.id.tvPeopleViewing);
            tvFeaturedTag = v.findViewById(R.id.tvFeaturedTag);
            tvViewInRoom = v.findViewById(R.id.tvViewInRoom);
            ivViewInRoom = v.findViewById(R.id.ivViewInRoom);
            viewRoomSeparator = v.findViewById(R.id.viewRoomSeparator);
            // ImagePager casts its root to RelativeLayout, so the view under R.id.rvViewPager must
            // be a RelativeLayout or this throws ClassCastException.
            rvViewPager = new ProductDetailBinding.ImagePager(v.findViewById(R.id.rvViewPager));
        }
    }

    /**
     * The pager area's holder; its ivWishlist is searched only under rvViewPager, so it is a
     * separate lookup from GalleryActions.ivWishlist under layoutActions, though both use
     * R.id.ivWishlist.
     */
    public static final class ImagePager {
        public final android.widget.RelativeLayout root;
        public final androidx.viewpager2.widget.ViewPager2 vpProductImages;
        public final com.google.android.material.tabs.TabLayout tabIndicator;
        public final androidx.appcompat.widget.AppCompatImageView ivWishlist;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvViewSimilarItems;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvFrontendLabel;

        ImagePager(View v) {
            // Unlike most holders here, this one requires a RelativeLayout root.
            root = (android.widget.RelativeLayout) v;
            vpProductImages = v.findViewById(R.id.vpProductImages);
            tabIndicator = v.findViewById(R.id.tabIndicator);
            ivWishlist = v.findViewById(R.id.ivWishlist);
            tvViewSimilarItems = v.findViewById(R.id.tvViewSimilarItems);
            tvFrontendLabel = v.findViewById(R.id.tvFrontendLabel);
        }
    }

    /**
     * Holder for the viewPager section; plain views come first, then four nested holders each
     * built from an id inside this subtree.
     */
    public static final class Gallery {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView iv3dView;
        public final androidx.appcompat.widget.AppCompatImageView ivClip;
        public final androidx.appcompat.widget.AppCompatImageView ivPfAssured;
        public final android.widget.LinearLayout layoutRating;
        public final com.app.pepperfry.common.view.widgets.PfButton btnCompareColors;
        public final com.app.pepperfry.common.view.widgets.PfButton btnCompare;
        public final android.widget.LinearLayout swipeAfterExit;
        public final android.widget.LinearLayout swipeUpSeeMore;
        public final ProductDetailBinding.ImageContainer imageContainer;
        public final ProductDetailBinding.GalleryActions layoutActions;
        public final ProductDetailBinding.ColorActions llColors;
        public final ProductDetailBinding.ReviewHeader reviewHeader;

        Gallery(View v) {
            root = (android.widget.LinearLayout) v;
            iv3dView = v.findViewById(R.id.iv3dView);
            ivClip = v.findViewById(R.id.ivClip);
            ivPfAssured = v.findViewById(R.id.ivPfAssured);
            layoutRating = v.findViewById(R.id.layoutRating);
            btnCompareColors = v.findViewById(R.id.btnCompareColors);
            btnCompare = v.findViewById(R.id.btnCompare);
            swipeAfterExit = v.findViewById(R.id.swipeAfterExit);
            swipeUpSeeMore = v.findViewById(R.id.swipeUpSeeMore);
            // Each nested holder below throws NullPointerException if its id is absent under this
            // section, since it calls findViewById on the null it receives.
            imageContainer = new ProductDetailBinding.ImageContainer(v.findViewById(R.id.imageContainer));
            layoutActions = new ProductDetailBinding.GalleryActions(v.findViewById(R.id.layoutActions));
            llColors = new ProductDetailBinding.ColorActions(v.findViewById(R.id.llColors));
            reviewHeader = new ProductDetailBinding.ReviewHeader(v.findViewById(R.id.reviewHeader));
        }
    }

    /**
     * Holder whose only child field is the single image view under R.id.imageContainer.
     */
    public static final class ImageContainer {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView imageView;

        ImageContainer(View v) {
            root = (android.widget.LinearLayout) v;
            imageView = v.findViewById(R.id.imageView);
        }
    }

    /**
     * Holder for the action icons under R.id.layoutActions; all three lookups start at that view.
     */
    public static final class GalleryActions {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView ivExpertAdvice;
        public final androidx.appcompat.widget.AppCompatImageView ivShare;
        public final androidx.appcompat.widget.AppCompatImageView ivWishlist;

        GalleryActions(View v) {
            root = (android.widget.LinearLayout) v;
            ivExpertAdvice = v.findViewById(R.id.ivExpertAdvice);
            ivShare = v.findViewById(R.id.ivShare);
            ivWishlist = v.findViewById(R.id.ivWishlist);
        }
    }

    /**
     * Holder for the colour-related buttons under R.id.llColors.
     */
    public static final class ColorActions {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton btnPreview;
        public final com.app.pepperfry.common.view.widgets.PfButton btnFixMyRoom;
        public final android.widget.LinearLayout llColorName;

        ColorActions(View v) {
            root = (android.widget.LinearLayout) v;
            btnPreview = v.findViewById(R.id.btnPreview);
            btnFixMyRoom = v.findViewById(R.id.btnFixMyRoom);
            llColorName = v.findViewById(R.id.llColorName);
        }
    }

    /**
     * Holder for the review header links under R.id.reviewHeader.
     */
    public static final class ReviewHeader {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvWriteReview;
        public final com.app.pepperfry.common.view.widgets.PfTextView viewMoreReview;

        ReviewHeader(View v) {
            root = (android.widget.LinearLayout) v;
            tvWriteReview = v.findViewById(R.id.tvWriteReview);
            viewMoreReview = v.findViewById(R.id.viewMoreReview);
        }
    }

    /**
     * Holder for the expert-advice section; its plain view lookups all start at this section's
     * LinearLayout and leave fields null for absent ids.
     */
    public static final class ExpertAdvice {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clExpertAdviceHeader;
        public final androidx.constraintlayout.widget.ConstraintLayout clNeedExpertAdviceSection;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvNeedExpertAdvice;
        public final androidx.appcompat.widget.AppCompatImageView ivExpertAdviceArrow;
        public final androidx.constraintlayout.widget.ConstraintLayout clBuyingGuide;
        public final androidx.appcompat.widget.AppCompatImageView ivBuyingGuide;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBuyingGuide;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBuyingGuideText;
        public final androidx.appcompat.widget.AppCompatImageView ivStudios;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvStudios;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvNearestStudioText;
        public final androidx.appcompat.widget.AppCompatImageView ivContactExpert;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvContactExpert;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvTalkToExpert;
        public final com.app.pepperfry.common.view.widgets.PfButton btnContactExpert;

        ExpertAdvice(View v) {
            root = (android.widget.LinearLayout) v;
            clExpertAdviceHeader = v.findViewById(R.id.clExpertAdviceHeader);
            clNeedExpertAdviceSection = v.findViewById(R.id.clNeedExpertAdviceSection);
            tvNeedExpertAdvice = v.findViewById(R.id.tvNeedExpertAdvice);
            ivExpertAdviceArrow = v.findViewById(R.id.ivExpertAdviceArrow);
            clBuyingGuide = v.findViewById(R.id.clBuyingGuide);
            ivBuyingGuide = v.findViewById(R.id.ivBuyingGuide);
            tvBuyingGuide = v.findViewById(R.id.tvBuyingGuide);
            tvBuyingGuideText = v.findViewById(R.id.tvBuyingGuideText);
            ivStudios = v.findViewById(R.id.ivStudios);
            tvStudios = v.findViewById(R.id.tvStudios);
            tvNearestStudioText = v.findViewById(R.id.tvNearestStudioText);
            ivContactExpert = v.findViewById(R.id.ivContactExpert);
            tvContactExpert = v.findViewById(R.id.tvContactExpert);
            tvTalkToExpert = v.findViewById(R.id.tvTalkToExpert);
            btnContactExpert = v.findViewById(R.id.btnContactExpert);
        }
    }

    /**
     * Holder for R.id.expertAdvice; lottieView and lottieView2 are typed AppCompatImageView, so
     * the views behind those ids must be that type or assignment throws ClassCastException.
     */
    public static final class ExpertServices {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvInstallation;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvAssembly;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCarpenter;
        public final android.widget.FrameLayout frameMovingPackers;
        public final androidx.appcompat.widget.AppCompatImageView lottieView;
        public final androidx.appcompat.widget.AppCompatImageView lottieView2;
        public final android.widget.LinearLayout footer;
        public final android.widget.LinearLayout cardFooter;

        ExpertServices(View v) {
            root = (android.widget.LinearLayout) v;
            tvInstallation = v.findViewById(R.id.tvInstallation);
            tvAssembly = v.findViewById(R.id.tvAssembly);
            tvCarpenter = v.findViewById(R.id.tvCarpenter);
            frameMovingPackers = v.findViewById(R.id.frameMovingPackers);
            lottieView = v.findViewById(R.id.lottieView);
            lottieView2 = v.findViewById(R.id.lottieView2);
            footer = v.findViewById(R.id.footer);
            cardFooter = v.findViewById(R.id.cardFooter);
        }
    }

    /**
     * Holder for R.id.bottomBar; its btnBuyNow is found inside this subtree only.
     */
    public static final class BottomBar {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton btnPrimary;
        public final com.app.pepperfry.common.view.widgets.PfButton btnBuyNow;

        BottomBar(View v) {
            root = (android.widget.LinearLayout) v;
            btnPrimary = v.findViewById(R.id.btnPrimary);
            btnBuyNow = v.findViewById(R.id.btnBuyNow);
        }
    }

    /**
     * Holder for the breadcrumb list and the view under R.id.stickyBar, both searched from this
     * section's root.
     */
    public static final class Breadcrumbs {
        public final android.widget.LinearLayout root;
        public final androidx.recyclerview.widget.RecyclerView rvBreadcrumbs;
        public final android.view.View stickyBar;

        Breadcrumbs(View v) {
            root = (android.widget.LinearLayout) v;
            rvBreadcrumbs = v.findViewById(R.id.rvBreadcrumbs);
            stickyBar = v.findViewById(R.id.stickyBar);
        }
    }

    /**
     * Holder for the buy-set prompt with its container and two buttons.
     */
    public static final class BuySet {
        public final android.widget.LinearLayout root;
        public final android.widget.LinearLayout buySetContainer;
        public final com.app.pepperfry.common.view.widgets.PfButton btnIgnore;
        public final com.app.pepperfry.common.view.widgets.PfButton btnAdd;

        BuySet(View v) {
            root = (android.widget.LinearLayout) v;
            buySetContainer = v.findViewById(R.id.buySetContainer);
            btnIgnore = v.findViewById(R.id.btnIgnore);
            btnAdd = v.findViewById(R.id.btnAdd);
        }
    }

    /**
     * Holder for the buy-set list; its btnBuySet lookup is separate from SetOffer's btnBuySet
     * because the two start at different roots.
     */
    public static final class BuySetList {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBuyThisSet;
        public final androidx.recyclerview.widget.RecyclerView rvBuySet;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvObtEmi;
        public final com.app.pepperfry.common.view.widgets.PfButton btnBuySet;

        BuySetList(View v) {
            root = (android.widget.LinearLayout) v;
            tvBuyThisSet = v.findViewById(R.id.tvBuyThisSet);
            rvBuySet = v.findViewById(R.id.rvBuySet);
            tvObtEmi = v.findViewById(R.id.tvObtEmi);
            btnBuySet = v.findViewById(R.id.btnBuySet);
        }
    }

    /**
     * Holder for the size-selection row under R.id.cartLayout.
     */
    public static final class CartLayout {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clSelectSize;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvSelectSize;

        CartLayout(View v) {
            root = (android.widget.LinearLayout) v;
            clSelectSize = v.findViewById(R.id.clSelectSize);
            tvSelectSize = v.findViewById(R.id.tvSelectSize);
        }
    }

    /**
     * Holder for the dimensions section; rlDimensions must be a RelativeLayout if present.
     */
    public static final class Dimensions {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvProductName;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvSelectDimension;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvDimensionValue;
        public final com.app.pepperfry.common.view.widgets.PfButton btnViewDimensions;
        public final android.widget.RelativeLayout rlDimensions;

        Dimensions(View v) {
            root = (android.widget.LinearLayout) v;
            tvProductName = v.findViewById(R.id.tvProductName);
            tvSelectDimension = v.findViewById(R.id.tvSelectDimension);
            tvDimensionValue = v.findViewById(R.id.tvDimensionValue);
            btnViewDimensions = v.findViewById(R.id.btnViewDimensions);
            rlDimensions = v.findViewById(R.id.rlDimensions);
        }
    }

    /**
     * Shared by feedbackBanner, feedbackCard and feedbackSection; each instance's btnFeedback is
     * the first view with that id in depth-first order under its own root.
     */
    public static final class Feedback {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton btnFeedback;

        Feedback(View v) {
            root = (android.widget.LinearLayout) v;
            btnFeedback = v.findViewById(R.id.btnFeedback);
        }
    }

    /**
     * Holder for R.id.footerProceedToCart; six button lookups, each null when this footer lacks
     * the id.
     */
    public static final class Footer {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton primaryButton;
        public final com.app.pepperfry.common.view.widgets.PfButton secondaryButton;
        public final com.app.pepperfry.common.view.widgets.PfButton btnAddToCart;
        public final com.app.pepperfry.common.view.widgets.PfButton btnBuyNow;
        public final com.app.pepperfry.common.view.widgets.PfButton btnCheckout;
        public final com.app.pepperfry.common.view.widgets.PfButton btnMoveToWishlist;

        Footer(View v) {
            root = (android.widget.LinearLayout) v;
            primaryButton = v.findViewById(R.id.primaryButton);
            secondaryButton = v.findViewById(R.id.secondaryButton);
            btnAddToCart = v.findViewById(R.id.btnAddToCart);
            btnBuyNow = v.findViewById(R.id.btnBuyNow);
            btnCheckout = v.findViewById(R.id.btnCheckout);
            btnMoveToWishlist = v.findViewById(R.id.btnMoveToWishlist);
        }
    }

    /**
     * Holder whose only child is R.id.footerView inside the footer layout.
     */
    public static final class FooterLayout {
        public final android.widget.LinearLayout root;
        public final android.widget.LinearLayout footerView;

        FooterLayout(View v) {
            root = (android.widget.LinearLayout) v;
            footerView = v.findViewById(R.id.footerView);
        }
    }

    /**
     * Holder whose only child is R.id.clBanks.
     */
    public static final class Banks {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clBanks;

        Banks(View v) {
            root = (android.widget.LinearLayout) v;
            clBanks = v.findViewById(R.id.clBanks);
        }
    }

    /**
     * Holder whose only child is R.id.ivBanner.
     */
    public static final class Banner {
        public final android.widget.LinearLayout root;
        public final androidx.appcompat.widget.AppCompatImageView ivBanner;

        Banner(View v) {
            root = (android.widget.LinearLayout) v;
            ivBanner = v.findViewById(R.id.ivBanner);
        }
    }

    /**
     * Holder for R.id.layoutBottomBar; exposes only the ConstraintLayout found under it.
     */
    public static final class BottomActions {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clBottomActions;

        BottomActions(View v) {
            root = (android.widget.LinearLayout) v;
            clBottomActions = v.findViewById(R.id.clBottomActions);
        }
    }

    /**
     * Holder whose only child is the timer text view.
     */
    public static final class DealTimer {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvTimer;

        DealTimer(View v) {
            root = (android.widget.LinearLayout) v;
            tvTimer = v.findViewById(R.id.tvTimer);
        }
    }

    /**
     * Holder for the set-offer section; its btnBuySet is found within this subtree only.
     */
    public static final class SetOffer {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvChangeAmount;
        public final com.app.pepperfry.common.view.widgets.PfButton btnBuySet;

        SetOffer(View v) {
            root = (android.widget.LinearLayout) v;
            tvChangeAmount = v.findViewById(R.id.tvChangeAmount);
            btnBuySet = v.findViewById(R.id.btnBuySet);
        }
    }

    /**
     * Holder for size and thickness selectors, all searched from this section's root.
     */
    public static final class Variants {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clSize;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvSizeTitle;
        public final androidx.appcompat.widget.AppCompatImageView ivSizeArrow;
        public final androidx.constraintlayout.widget.ConstraintLayout clThickness;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvSelectThickness;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvThickness;

        Variants(View v) {
            root = (android.widget.LinearLayout) v;
            clSize = v.findViewById(R.id.clSize);
            tvSizeTitle = v.findViewById(R.id.tvSizeTitle);
            ivSizeArrow = v.findViewById(R.id.ivSizeArrow);
            clThickness = v.findViewById(R.id.clThickness);
            tvSelectThickness = v.findViewById(R.id.tvSelectThickness);
            tvThickness = v.findViewById(R.id.tvThickness);
        }
    }

    /**
     * Holder whose only child is R.id.pinCodeContainer; separate from layoutPinCode, which uses
     * PinCodeLayoutBinding over a different id.
     */
    public static final class PinCodeSection {
        public final android.widget.LinearLayout root;
        public final android.widget.LinearLayout pinCodeContainer;

        PinCodeSection(View v) {
            root = (android.widget.LinearLayout) v;
            pinCodeContainer = v.findViewById(R.id.pinCodeContainer);
        }
    }

    /**
     * One class for six product-list sections; each instance looks up every field, and any id its
     * section lacks leaves that field null.
     */
    public static final class Widget {
        public final android.widget.LinearLayout root;
        public final android.widget.LinearLayout recentlyViewed;
        public final android.widget.LinearLayout container;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvRecommendedProduct;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCheckoutMore;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvShareFeedback;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvShareFeedbackDesc;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvViewAll;
        public final com.app.pepperfry.common.view.widgets.PfButton btnSeeAll;
        public final androidx.recyclerview.widget.RecyclerView rvViewedItem;

        Widget(View v) {
            root = (android.widget.LinearLayout) v;
            // Holds the same object as root rather than a lookup, so it is the widget's root
            // whichever section it wraps; for the widget built over R.id.recentlyViewed, that root
            // is the view with that id.
            recentlyViewed = root;
            // From here on, each lookup runs inside this widget's subtree only, so a container
            // found here belongs to this section even when other widgets use the same id.
            container = v.findViewById(R.id.container);
            tvRecommendedProduct = v.findViewById(R.id.tvRecommendedProduct);
            tvCheckoutMore = v.findViewById(R.id.tvCheckoutMore);
            tvShareFeedback = v.findViewById(R.id.tvShareFeedback);
            tvShareFeedbackDesc = v.findViewById(R.id.tvShareFeedbackDesc);
            tvViewAll = v.findViewById(R.id.tvViewAll);
            btnSeeAll = v.findViewById(R.id.btnSeeAll);
            rvViewedItem = v.findViewById(R.id.rvViewedItem);
        }
    }
}
