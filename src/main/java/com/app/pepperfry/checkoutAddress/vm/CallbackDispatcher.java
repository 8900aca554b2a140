/*
 * Routes callbacks from RxJava, Google Play services tasks, the Activity Result API, Play Core,
 * Firebase and the data transport layer to view models and helpers, with one class standing in for
 * many callback interfaces. Each instance holds an integer kind and a target object, both fixed at
 * construction. Every callback method casts target to the type its branch for that kind expects
 * and runs that branch, so an instance works only with the interface methods whose switch handles
 * its kind. Most branches post a result or an error to LiveData on the target view model. apply
 * reshapes data in place and returns it, and a and onSuccess share one path.
 */
package com.app.pepperfry.checkoutAddress.vm;

import android.content.Context;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.widget.j;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.imagepicker.ImagePickerHelper;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.ApiResponse;
import com.app.pepperfry.kbase.networking.NetworkResource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.main.UpdateInstallListener;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.pepperfry_social.model.SocialFeed;
import com.app.pepperfry.review.ReviewViewModel;
import com.app.pepperfry.review.model.ReviewResponse;
import com.app.pepperfry.trackyourorder.item.models.OrderTracking;
import com.app.pepperfry.trackyourorder.item.models.TimelineItem;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.AuthResult;
import com.app.pepperfry.user.login_v2.data.model.remote.response.UserDetailsResponse;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.payu.otpparser.OtpHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

// Shared callback for several listeners; kind selects which one runs.
public final class CallbackDispatcher
    implements io.reactivex.functions.Consumer,
               com.google.android.gms.tasks.OnSuccessListener,
               androidx.activity.result.ActivityResultCallback,
               com.google.android.play.core.tasks.b,
               io.reactivex.functions.Function,
               com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
               com.google.firebase.inject.Deferred.DeferredHandler,
               com.google.android.gms.tasks.OnFailureListener {

   /**
    * Picks the branch in each switch. A value that no case matches falls into that method's
    * default branch, so a kind meant for another method casts target to the default branch's type
    * and throws ClassCastException there.
    */
   public final int kind;
   /**
    * Must have the runtime type that the branch for kind casts it to, for example LocationHelper
    * for kind 4 in a() and MainActivity for a()'s default branch.
    */
   public final Object target;

   /**
    * Kind 4 reports a successful location settings check to LocationHelper. Any other kind treats
    * obj as app update info and drives MainActivity's update flow from it.
    */
   @Override
   public final void a(Object obj) {
      switch (this.kind) {
         case 4:
            LocationHelper locationHelper = (LocationHelper) this.target;
            com.google.android.gms.location.LocationSettingsResponse response = (com.google.android.gms.location.LocationSettingsResponse) obj;
            b.m(locationHelper, "this$0");
            locationHelper.onLocationSettingsSuccess();
            return;
         default:
            MainActivity activity = (MainActivity) this.target;
            com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) obj;
            Handler handler = MainActivity.handler;
            Objects.requireNonNull(activity);
            // When l() returns 11, only appUpdateManager.b() runs. Otherwise the flow goes on only
            // when o() returns 2, and any other value returns with nothing done.
            if (appUpdateInfo.l() == 11) {
               activity.appUpdateManager.b();
            } else {
               if (appUpdateInfo.o() == 2) {
                  try {
                     com.google.android.play.core.appupdate.b manager = activity.appUpdateManager;
                     if (manager != null) {
                        // The new listener is stored in installStateListener as well as passed to
                        // manager.a, so the activity holds the same instance it registered.
                        UpdateInstallListener listener = new UpdateInstallListener(activity);
                        activity.installStateListener = listener;
                        manager.a(listener);
                     }
                     activity.appUpdateManager.e((com.google.android.play.core.appupdate.a_2) activity.appUpdateInfoTask.e(), activity);
                     return;
                  } catch (IntentSender.SendIntentException unused) {
                     return;
                  }
               }
               return;
            }
            return;
      }
   }

   /**
    * Both values are final, so the kind an instance is built with decides its behaviour for life.
    * Example: new CallbackDispatcher(locationHelper, 4), registered as an OnSuccessListener,
    * reaches case 4 through onSuccess and then a.
    */
   public CallbackDispatcher(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   /**
    * Consumer entry point. Kinds 0, 9, 10, 12, 14 and the default branch receive data; kinds 1, 2,
    * 3, 8 and 13 receive a Throwable. Kinds 2, 3, 8 and 13 each pass the error straight to
    * KBaseViewModel.handleError.
    */
   @Override
   public final void accept(Object obj) {
      int i = this.kind;
      // Starts as null so that kind 12 posts null when the response carries no body.
      AuthResult details = null;
      switch (i) {
         case 0:
            CheckoutAddressViewModel addressViewModel = (CheckoutAddressViewModel) this.target;
            PincodeResponseBody result = (PincodeResponseBody) obj;
            b.m(addressViewModel, "this$0");
            j.hideLoading(addressViewModel.loaderState());
            addressViewModel.addressLiveData.postValue(result);
            return;
         case 1:
            CheckoutPaymentViewModel checkoutViewModel = (CheckoutPaymentViewModel) this.target;
            Throwable th = (Throwable) obj;
            b.m(checkoutViewModel, "this$0");
            j.hideLoading(checkoutViewModel.getLoaderState());
            // The error is posted as a nested Pair: the first value is null, and the second is a
            // Pair of the key "gift_card_error" and the throwable's message, which may itself be
            // null.
            checkoutViewModel.visitedToGiftData.postValue(new Pair<>(null, new Pair<>("gift_card_error", th.getMessage())));
            return;
         case 2:
            KBaseViewModel orderStatusViewModel = (OrderStatusViewModel) this.target;
            Throwable orderStatusError = (Throwable) obj;
            b.m(orderStatusViewModel, "this$0");
            b.l(orderStatusError, "it");
            orderStatusViewModel.handleError(orderStatusError);
            return;
         case 3:
            KBaseViewModel clipViewModel = (ClipViewModel) this.target;
            Throwable clipError = (Throwable) obj;
            List<String> values = ClipViewModel.allowedKeys;
            b.m(clipViewModel, "this$0");
            b.l(clipError, "it");
            clipViewModel.handleError(clipError);
            return;
         case 8:
            KBaseViewModel verificationViewModel = (OtpViewModel) this.target;
            Throwable verificationError = (Throwable) obj;
            b.m(verificationViewModel, "this$0");
            b.l(verificationError, "it");
            verificationViewModel.handleError(verificationError);
            return;
         case 9:
            SocialViewModel socialViewModel = (SocialViewModel) this.target;
            SocialFeed feed = (SocialFeed) obj;
            b.m(socialViewModel, "this$0");
            j.hideLoading(socialViewModel.getLoaderState());
            socialViewModel.socialData.postValue(feed);
            return;
         case 10:
            ReviewViewModel reviewViewModel = (ReviewViewModel) this.target;
            ReviewResponse review = (ReviewResponse) obj;
            b.m(reviewViewModel, "this$0");
            kotlin.Unit unit;
            // A non-null review posts a SUCCESS resource wrapping it. A null review leaves unit
            // null, which leads to a single ERROR post with the text "No Search Data", so exactly
            // one post happens either way.
            if (review == null) {
               unit = null;
            } else {
               reviewViewModel.reviewsLiveData.postValue(new com.app.pepperfry.kbase.networking.Resource<>(ResponseStatus.SUCCESS, review, null, null));
               unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
               reviewViewModel.reviewsLiveData.postValue(new com.app.pepperfry.kbase.networking.Resource<>(ResponseStatus.ERROR, null, "No Search Data", null));
            }
            return;
         case 12:
            com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
            com.app.pepperfry.kbase.networking.RemoteResponseV2 apiResponse = (com.app.pepperfry.kbase.networking.RemoteResponseV2) obj;
            b.m(loginViewModel, "this$0");
            androidx.lifecycle.MutableLiveData liveData = loginViewModel.detailsLiveData;
            // getData() may return null. Only a non-null body is passed to j.T, whose result
            // becomes the posted value.
            com.app.pepperfry.user.login_v2.data.model.remote.response.PostDetailsResponseModelV2 detailsResponse = (com.app.pepperfry.user.login_v2.data.model.remote.response.PostDetailsResponseModelV2) apiResponse.getData();
            if (detailsResponse != null) {
               details = j.T(detailsResponse);
            }
            // Unlike kinds 0 and 9, this branch posts the value before hideLoading runs.
            liveData.postValue(details);
            j.hideLoading(loginViewModel.getLoaderState());
            return;
         case 13:
            KBaseViewModel walletViewModel = (WalletViewModel) this.target;
            Throwable walletError = (Throwable) obj;
            b.m(walletViewModel, "this$0");
            b.l(walletError, "it");
            walletViewModel.handleError(walletError);
            return;
         case 14:
            EscalateViewModel escalateViewModel = (EscalateViewModel) this.target;
            // The list is posted as received, with no element type checked.
            List names = (List) obj;
            b.m(escalateViewModel, "this$0");
            escalateViewModel.productNames.postValue(names);
            return;
         default:
            // Every kind not listed above lands here, so obj must be a QueryReasonScreenStateModel
            // or the cast throws.
            WriteToUsQueryViewModel queryViewModel = (WriteToUsQueryViewModel) this.target;
            QueryReasonScreenStateModel reasonState = (QueryReasonScreenStateModel) obj;
            b.m(queryViewModel, "this$0");
            queryViewModel.getScreenState().postValue(reasonState);
            return;
      }
   }

   /**
    * Function entry point. Kind 7 stores consultation form data; any other kind styles an
    * OrderTracking timeline in place and returns the same object it received.
    */
   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 7:
            BookFreeConsultationDetailsViewModel consultationViewModel = (BookFreeConsultationDetailsViewModel) this.target;
            DetailsResponseModel formsData = (DetailsResponseModel) obj;
            b.m(consultationViewModel, "this$0");
            b.l(formsData, "it");
            consultationViewModel.formsData = formsData;
            // New form data resets currentStepIndex to 0, and the same model is passed on
            // unchanged as the mapped value.
            consultationViewModel.currentStepIndex = 0;
            return formsData;
         default:
            TrackOrderStatusViewModel trackViewModel = (TrackOrderStatusViewModel) this.target;
            OrderTracking tracking = (OrderTracking) obj;
            b.m(trackViewModel, "this$0");
            b.l(tracking, "it");
            ArrayList<TimelineItem> timeline = tracking.getTimeline();
            // A null timeline skips all styling, and the tracking object is returned as it
            // arrived.
            if (timeline != null) {
               Iterator<TimelineItem> iterator = timeline.iterator();
               int index = 0;
               boolean marked = false;
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  // index counts up from 0 and can only turn negative through int overflow, which
                  // throws instead of going on.
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  TimelineItem item = (TimelineItem) next;
                  // Items before the first marked one are left as they were. The first marked item
                  // is set unfaded, and every item after it is set faded, because marked stays
                  // true from then on. Example: marks [false, true, false] leave item 0 untouched,
                  // set item 1 to faded false and set item 2 to faded true.
                  if (!marked) {
                     marked = item.isMarked();
                     if (marked) {
                        item.setFaded(false);
                     }
                  } else {
                     item.setFaded(marked);
                  }
                  // Only the index equal to getLastIndex(timeline) gets 8; every other item gets 0.
                  item.lineVisibility = index == kotlin.collections.CollectionsKt.getLastIndex(timeline) ? 8 : 0;
                  // Collect the labels and values of this step and every earlier one
                  if (item.getDetail() != null && index >= 0) {
                     // Example: an item at index 2 with a detail writes the label and value pairs
                     // of positions 0, 1 and 2. A later item with a detail writes those same
                     // labels again before adding its own.
                     int position = 0;
                     while (true) {
                        int nextPosition = position + 1;
                        tracking.detailsMap.put(timeline.get(position).getLabel(), timeline.get(position).getValue());
                        if (position == index) {
                           break;
                        }
                        position = nextPosition;
                     }
                  }
                  // The status is tested with b.f against firstStatus, secondStatus, thirdStatus
                  // and fourthStatus in that order. Only the first passing test sets the title
                  // color, subtitle color and icon; if none passes, the item keeps the values it
                  // already had.
                  String status = item.getStatus();
                  if (b.f(status, trackViewModel.firstStatus)) {
                     item.titleColor = ((Number) trackViewModel.firstStatusColor.getValue()).intValue();
                     item.subtitleColor = ((Number) trackViewModel.firstStatusColor.getValue()).intValue();
                     item.statusIcon = (Drawable) trackViewModel.firstStatusIcon.getValue();
                  } else if (b.f(status, trackViewModel.secondStatus)) {
                     item.titleColor = ((Number) trackViewModel.secondStatusTitleColor.getValue()).intValue();
                     item.subtitleColor = trackViewModel.getStatusSubtitleColor();
                     item.statusIcon = (Drawable) trackViewModel.secondStatusIcon.getValue();
                  } else if (b.f(status, trackViewModel.thirdStatus)) {
                     item.titleColor = trackViewModel.getStatusTitleColor();
                     item.subtitleColor = trackViewModel.getStatusSubtitleColor();
                     item.statusIcon = (Drawable) trackViewModel.thirdStatusIcon.getValue();
                  } else if (b.f(status, trackViewModel.fourthStatus)) {
                     item.titleColor = trackViewModel.getStatusTitleColor();
                     item.subtitleColor = trackViewModel.getStatusSubtitleColor();
                     item.statusIcon = (Drawable) trackViewModel.fourthStatusIcon.getValue();
                  }
                  // The connecting line gets the active color only when a next item exists and b.f
                  // does not accept that item's status against thirdStatus. The last item always
                  // gets the inactive color: with size 3, index 2 gives nextIndex 3, which is not
                  // below 3.
                  if (nextIndex < timeline.size() && !b.f(timeline.get(nextIndex).getStatus(), trackViewModel.thirdStatus)) {
                     item.lineColor = ((Number) trackViewModel.activeLineColor.getValue()).intValue();
                  } else {
                     item.lineColor = trackViewModel.getInactiveLineColor();
                  }
                  index = nextIndex;
               }
            }
            return tracking;
      }
   }

   /**
    * CriticalSection body. It casts target to the persistence type, calls q() on it and returns
    * the result unchanged.
    */
   @Override
   public final Object execute() {
      return ((com.google.android.datatransport.runtime.scheduling.persistence.d) this.target).q();
   }

   /**
    * Forwards the arriving provider to AnalyticsDeferredProxy.a together with the target proxy.
    */
   @Override
   public final void handle(com.google.firebase.inject.Provider event) {
      AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, event);
   }

   /**
    * obj is the Boolean result of the permission request, and unboxing it throws
    * NullPointerException if it is null.
    */
   @Override
   public final void onActivityResult(Object obj) {
      ImagePickerHelper picker = (ImagePickerHelper) this.target;
      boolean isGranted = (Boolean) obj;
      b.m(picker, "this$0");
      String message = null;
      if (isGranted) {
         // On a grant, the launcher opens with the picker's camera Uri. If cameraLauncher was
         // never set, b.w is called with its name and a NullPointerException follows.
         androidx.activity.result.ActivityResultLauncher<Uri> launcher = picker.cameraLauncher;
         if (launcher != null) {
            launcher.launch(picker.getCameraUri());
            return;
         } else {
            b.w("cameraLauncher");
            throw null;
         }
      }
      // On a denial, the snackbar text comes from the camera_permission string. When the fragment
      // has no context, message, which is still null, is passed instead.
      Context context = picker.getFragment().getContext();
      picker.showPermissionSnackbar(context != null ? context.getString(com.app.pepperfry.R.string.camera_permission) : message);
   }

   /** OnSuccessListener's name for a(). */
   @Override
   public final void onSuccess(Object obj) {
      a(obj);
   }

   /**
    * Builds a log text with b.u from the fixed consent failure prefix and the exception's message,
    * and passes it to a_2.a. It then calls h on the OTP handler with "consent_failure".
    */
   @Override
   public final void onFailure(Exception e) {
      OtpHandler otpHandler = (OtpHandler) this.target;
      b.m(otpHandler, "this$0");
      com.payu.otpparser.a_2 instance = com.payu.otpparser.a_2.a;
      com.payu.otpparser.a_2.a(b.u("Consent SmsRetriever failure", e.getMessage()));
      otpHandler.h("consent_failure");
   }
}
