/*
 * Bundles several small callbacks into one class: the constructor stores a case number in a and a
 * captured receiver in b_3, and each interface method casts b_3 to the type it expects and
 * forwards the event to it. accept and apply switch on a, so the pair given to the constructor
 * must match or the cast fails with ClassCastException; onMapClick, onActivityResult and onFailure
 * never read a. The accept branches turn network results or errors into LiveData posts and
 * loading-state updates on view models, while apply reshapes a studio response or merges a wallet
 * page into the current one.
 */
package androidx.room;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.imagepicker.ImagePickerHelper;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcStepModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate;
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModel;
import com.app.pepperfry.omnichannel.studiolocator.models.Studio;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.productactions.models.CartActionResponse;
import com.app.pepperfry.review.ReviewViewModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login.SignInResponseModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.wallet.model.RecentTransactionModel;
import com.app.pepperfry.wallet.model.TransactionListModel;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements both io.reactivex.functions.Function and androidx.arch.core.util.Function, whose
 * apply methods share the erased Object-to-Object signature, so the single apply below serves
 * either interface.
 */
public final class k0 implements
        androidx.arch.core.util.Function,
        io.reactivex.functions.Consumer,
        com.google.android.gms.tasks.OnFailureListener,
        androidx.activity.result.ActivityResultCallback,
        com.google.android.gms.maps.GoogleMap.OnMapClickListener,
        io.reactivex.functions.Function {
  /**
   * Case selector read only by accept and apply: 1, 2, 5 and 8 to 13 pick a branch in accept, 7
   * picks the studio branch in apply, and any other value falls to each switch's default.
   */
  public final int a;

  /**
   * Captured receiver for the chosen case, cast afresh in every callback: a view model, helper,
   * adapter delegate or MutableLiveData depending on the case.
   */
  public final Object b_3;

  public k0(Object obj, int i) {
    this.a = i;
    this.b_3 = obj;
  }

  /**
   * The clicked LatLng is ignored; the delegate's interaction is only told that the map was
   * clicked.
   */
  @Override
  public final void onMapClick(LatLng latLng) {
    com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate studioMapAdapterDelegate = (com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate) this.b_3;
    ch.qos.logback.core.pattern.util.b.m(studioMapAdapterDelegate, "this$0");
    studioMapAdapterDelegate.interaction.onMapClicked();
  }

  /**
   * Dispatches on a; each branch casts b_3 and obj to the types its case was built for, so obj
   * must be the element or error type of the stream that case subscribes to.
   */
  @Override
  public final void accept(Object obj) {
    switch (this.a) {
      case 1:
        CheckoutAddressViewModel checkoutAddressViewModel = (CheckoutAddressViewModel) this.b_3;
        Throwable th = (Throwable) obj;
        ch.qos.logback.core.pattern.util.b.m(checkoutAddressViewModel, "this$0");
        // Loading is hidden before handleError runs, so the indicator clears on every error that
        // reaches this branch.
        androidx.appcompat.widget.j.hideLoading(checkoutAddressViewModel.getLoadingLiveData());
        ch.qos.logback.core.pattern.util.b.l(th, "it");
        checkoutAddressViewModel.handleError(th);
        return;
      case 2:
        OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.b_3;
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(orderStatusViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.l(orderStatusResponse, "it");
        orderStatusViewModel.publishStatus(orderStatusResponse);
        return;
      case 5:
        BookFreeConsultationDetailsViewModel bookFreeConsultationDetailsViewModel = (BookFreeConsultationDetailsViewModel) this.b_3;
        DetailsResponseModel detailsResponseModel = (DetailsResponseModel) obj;
        ch.qos.logback.core.pattern.util.b.m(bookFreeConsultationDetailsViewModel, "this$0");
        androidx.appcompat.widget.j.hideLoading(bookFreeConsultationDetailsViewModel.getLoadingSource());
        List<BfcStepModel> stepsList = detailsResponseModel.getSteps();
        // firstOrNull yields null both for a null steps list and an empty one, so loadStep can
        // receive null; for steps [A, B] it receives A and B is left unloaded here.
        bookFreeConsultationDetailsViewModel.loadStep(stepsList != null ? kotlin.collections.CollectionsKt.firstOrNull(stepsList) : null);
        return;
      case 8:
        SocialViewModel socialViewModel = (SocialViewModel) this.b_3;
        Throwable th2 = (Throwable) obj;
        ch.qos.logback.core.pattern.util.b.m(socialViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.l(th2, "it");
        socialViewModel.handleError(th2);
        return;
      case 9:
        // Here b_3 is the MutableLiveData itself rather than a view model; the cart response is
        // posted to it unchanged, and postValue can be called from a background thread.
        androidx.lifecycle.MutableLiveData sVar = (androidx.lifecycle.MutableLiveData) this.b_3;
        CartActionResponse cartActionResponse = (CartActionResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(sVar, "$productActionLD");
        sVar.postValue(cartActionResponse);
        return;
      case 10:
        ReviewViewModel reviewViewModel = (ReviewViewModel) this.b_3;
        Throwable th3 = (Throwable) obj;
        ch.qos.logback.core.pattern.util.b.m(reviewViewModel, "this$0");
        androidx.lifecycle.MutableLiveData sVar2 = reviewViewModel.reviewsLiveData;
        // Throwable.getMessage may return null, which posts an empty message.
        String message = th3.getMessage() != null ? th3.getMessage() : "";
        ch.qos.logback.core.pattern.util.b.k(message);
        // The error Resource carries no data, only the message, and goes to the view model's
        // reviewsLiveData rather than through a handleError call.
        sVar2.postValue(new Resource(ResponseStatus.ERROR, null, message, null));
        return;
      case 11:
        TrackOrderStatusViewModel trackOrderStatusViewModel = (TrackOrderStatusViewModel) this.b_3;
        TyoItemResponseModel tyoItemResponseModel = (TyoItemResponseModel) obj;
        ch.qos.logback.core.pattern.util.b.m(trackOrderStatusViewModel, "this$0");
        androidx.appcompat.widget.j.hideLoading(trackOrderStatusViewModel.getLoadingData());
        // Loading is hidden first, then the tracking model is posted as is to itemTrackLiveData.
        trackOrderStatusViewModel.itemTrackLiveData.postValue(tyoItemResponseModel);
        return;
      case 12:
        LoginViewModel loginViewModel = (LoginViewModel) this.b_3;
        RemoteResponse remoteResponse = (RemoteResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
        // Three outcomes: a code other than 200 posts ERROR with the server message; code 200 with
        // message "success" in any letter case, such as "SUCCESS", posts SUCCESS with a fresh
        // empty SignInResponseModel; code 200 with any other message posts ERROR with that
        // message.
        if (remoteResponse.getCode() != 200) {
          androidx.lifecycle.MutableLiveData<Resource<SignInResponseModel>> sVar3 = loginViewModel.secondaryLiveData;
          String message2 = remoteResponse.getMessage();
          sVar3.postValue(new Resource<>(ResponseStatus.ERROR, null, message2, null));
        } else if (kotlin.text.StringsKt.equals(remoteResponse.getMessage(), "success", true)) {
          androidx.lifecycle.MutableLiveData<Resource<SignInResponseModel>> sVar4 = loginViewModel.secondaryLiveData;
          SignInResponseModel p = new SignInResponseModel();
          sVar4.postValue(new Resource<>(ResponseStatus.SUCCESS, p, null, null));
        } else {
          androidx.lifecycle.MutableLiveData<Resource<SignInResponseModel>> sVar5 = loginViewModel.secondaryLiveData;
          String message3 = remoteResponse.getMessage();
          sVar5.postValue(new Resource<>(ResponseStatus.ERROR, null, message3, null));
        }
        // Runs after whichever branch posted, so loading is hidden on every outcome of this case.
        androidx.appcompat.widget.j.hideLoading(loginViewModel.getLoadingData());
        return;
      case 13:
        // This LoginViewModel is a different class from the one in case 12, so the two cases must
        // not be swapped.
        com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel2 = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.b_3;
        Throwable th4 = (Throwable) obj;
        ch.qos.logback.core.pattern.util.b.m(loginViewModel2, "this$0");
        ch.qos.logback.core.pattern.util.b.l(th4, "it");
        loginViewModel2.handleError(th4);
        // The raw throwable message is posted after handleError and may be null.
        loginViewModel2.messageLiveData.postValue(th4.getMessage());
        return;
      // Every value of a not matched above lands here, so b_3 must then be an EscalateViewModel.
      default:
        EscalateViewModel escalateViewModel = (EscalateViewModel) this.b_3;
        Throwable th5 = (Throwable) obj;
        ch.qos.logback.core.pattern.util.b.m(escalateViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.l(th5, "it");
        escalateViewModel.handleError(th5);
        return;
    }
  }

  /**
   * Acts only when the result, its intent and the intent's data are all non-null; otherwise
   * nothing happens. Exceptions thrown by copyToCacheAndCrop are printed and not rethrown.
   */
  @Override
  public final void onActivityResult(Object obj) {
    // The cast of b_3 happens outside the try, so a wrong receiver type still throws
    // ClassCastException instead of being printed.
    ImagePickerHelper imagePickerHelper = (ImagePickerHelper) this.b_3;
    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
    ch.qos.logback.core.pattern.util.b.m(imagePickerHelper, "this$0");
    Uri uri = null;
    try {
      if (activityResult != null) {
        Intent intent = activityResult.getData();
        if (intent != null) {
          uri = intent.getData();
        }
        if (uri != null) {
          imagePickerHelper.copyToCacheAndCrop(uri);
        }
      }
    }catch (Exception e){e.printStackTrace();}
  }

  /**
   * Logs the exception, then makes at most one listener call: a non-ApiException or an unlisted
   * status code gives the generic something_went_wrong string, 17 and 8502 give fixed English
   * messages, and 6 gives onResolutionRequired when the exception is a ResolvableApiException,
   * else the generic string. When listener is null the logs are still written but nothing is
   * reported.
   */
  @Override
  public final void onFailure(Exception exc) {
    LocationHelper locationHelper = (LocationHelper) this.b_3;
    ch.qos.logback.core.pattern.util.b.m(locationHelper, "this$0");
    Log.e("LocationHelper", ch.qos.logback.core.pattern.util.b.u("ex -> ", exc));
    if (exc instanceof ApiException) {
      ApiException apiException = (ApiException) exc;
      Log.e("LocationHelper", ch.qos.logback.core.pattern.util.b.u("ex -> ", Integer.valueOf(apiException.getStatusCode())));
      int statusCode = apiException.getStatusCode();
      // 6: resolution required, 17: API not connected, 8502: settings change unavailable
      if (statusCode != 6) {
        if (statusCode != 17) {
          if (statusCode != 8502) {
            LocationHelper.Listener listener = locationHelper.listener;
            if (listener != null) {
              listener.onLocationError(ViewExtensionsKt.getStringResource(locationHelper.context, com.app.pepperfry.R.string.something_went_wrong));
            }
          } else {
            LocationHelper.Listener listener = locationHelper.listener;
            if (listener != null) {
              listener.onLocationError("Location settings are inadequate, and cannot be fixed here. Please fix in settings.");
            }
          }
        } else {
          LocationHelper.Listener listener = locationHelper.listener;
          if (listener != null) {
            listener.onLocationError("Location Services API is not available on this device.");
          }
        }
      } else if (exc instanceof ResolvableApiException) {
        LocationHelper.Listener listener = locationHelper.listener;
        if (listener != null) {
          listener.onResolutionRequired((ResolvableApiException) exc);
        }
      } else {
        LocationHelper.Listener listener = locationHelper.listener;
        if (listener != null) {
          listener.onLocationError(ViewExtensionsKt.getStringResource(locationHelper.context, com.app.pepperfry.R.string.something_went_wrong));
        }
      }
    } else {
      LocationHelper.Listener listener = locationHelper.listener;
      if (listener != null) {
        listener.onLocationError(ViewExtensionsKt.getStringResource(locationHelper.context, com.app.pepperfry.R.string.something_went_wrong));
      }
    }
  }

  /**
   * Dispatches on a: 7 reshapes a studio-locator response and every other value merges a wallet
   * page; callers must use the returned object, which may differ from obj.
   */
  @Override
  public final Object apply(Object obj) {
    switch (this.a) {
      case 7:
        StudioLocatorViewModel studioLocatorViewModel = (StudioLocatorViewModel) this.b_3;
        StudiosResponse studiosResponse = (StudiosResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(studioLocatorViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(studiosResponse, "it");
        List<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel> cities = studiosResponse.getCities();
        // studioItems is cleared and refilled only when hasItems is true for cities; otherwise the
        // previously held cities stay in place.
        if (FormatExtensionsKt.hasItems(cities)) {
          ArrayList<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel> arrayList = studioLocatorViewModel.studioItems;
          arrayList.clear();
          arrayList.addAll(cities);
        }
        // The last known location is set on the response before any coordinates are built.
        studiosResponse.latLng = studioLocatorViewModel.lastLatLng;
        Collection studios = studiosResponse.getStudios();
        // Coordinates are built only for a non-empty studios list; for null or empty the response
        // is returned with just latLng set. For three studios, three coordinate models are built
        // in list order and passed to withCoordinates, whose result becomes the returned response.
        if (!(studios == null || studios.isEmpty())) {
          ArrayList arrayList2 = new ArrayList();
          for (Studio studio : studiosResponse.getStudios()) {
            // A studio without a name contributes null as the marker's label.
            arrayList2.add(new OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel(studio.getId(), studio.getName(),
                new OCStudioDetailsModel.CoordinatesModel(studio.getLatitude(), studio.getLongitude())));
          }
          studiosResponse = StudiosResponse.withCoordinates(studiosResponse, arrayList2);
        }
        return studiosResponse;
      default:
        WalletViewModel walletViewModel = (WalletViewModel) this.b_3;
        RecentTransactionModel transactionListModel = (RecentTransactionModel) obj;
        ch.qos.logback.core.pattern.util.b.m(walletViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(transactionListModel, "it");
        LiveData walletHistoryData = walletViewModel.walletHistoryData;
        // A null walletHistoryData never reaches getValue: b.w is called with the field name and,
        // should it return, throw null raises NullPointerException.
        if (walletHistoryData == null) {
          ch.qos.logback.core.pattern.util.b.w("walletHistoryData");
          throw null;
        }
        // Pagination merge: when a current value exists, the new page's transactions are appended
        // to its list in place and that same object is returned, so 10 held plus 5 fetched gives
        // one model with 15. If the current list is null the fetched items are dropped yet the
        // current model is still returned; with no current value the fetched page is returned as
        // is.
        RecentTransactionModel currentModel = (RecentTransactionModel) walletHistoryData.getValue();
        if (currentModel != null) {
          if (transactionListModel.getList() != null) {
            ArrayList<TransactionListModel> transactions = currentModel.getList();
            if (transactions != null) {
              transactions.addAll(transactionListModel.getList());
            }
          }
          transactionListModel = currentModel;
        }
        return transactionListModel;
    }
  }
}
