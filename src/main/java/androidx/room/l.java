/*
 * Groups stateless callbacks in one class, each behaviour selected by the int a of one of six
 * shared instances, b_3 through g holding 0 to 5. apply switches on a to call A on an
 * androidx.sqlite.db.e, unwrap a network response or throw its error, adjust 3D viewer URLs on a
 * product list, or pass a crash report to DataTransportCrashlyticsReportSender.a; e reacts to
 * keyboard visibility and onSchedule ignores its argument.
 */
package androidx.room;

import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.search.fragment.SearchFragment2;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.util.ArrayList;

public final class l implements
        androidx.arch.core.util.Function,
        io.reactivex.functions.Function,
        net.yslibrary.android.keyboardvisibilityevent.b,
        com.google.android.datatransport.TransportScheduleCallback,
        com.google.android.datatransport.Transformer {
  /**
   * Shared instances; apply reads only a and no other state, so one instance can serve every
   * caller at once.
   */
  public static final l b_3 = new l(0);

  public static final l c = new l(1);

  /**
   * d_3, f and g (values 2, 4 and 5) have no case of their own and fall to apply's default branch,
   * which treats obj as a CrashlyticsReport.
   */
  public static final l d_3 = new l(2);

  public static final l e = new l(3);

  public static final l f = new l(4);

  public static final l g = new l(5);

  public final int a;

  public l(int i) {
    this.a = i;
  }

  @Override
  public final void onSchedule(Exception exc) {
  }

  /**
   * Only a shown keyboard is reported; hiding it triggers nothing here.
   */
  @Override
  public final void e(boolean z) {
    if (z) {
      BottomBarController.INSTANCE.notifyKeyboardShown();
    }
  }

  @Override
  public final Object apply(Object obj) {
    // The try lets case 1 throw any Throwable from a method that declares none; sneakyThrow passes
    // it on unchanged.
    try {
      switch (this.a) {
        case 0:
          return ((androidx.sqlite.db.e) obj).A();
        case 1:
          RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
          ch.qos.logback.core.pattern.util.b.m(remoteResponseV2, "response");
          Throwable error = androidx.appcompat.widget.j.N(remoteResponseV2);
          // A non-null result from j.N is thrown and getData is not reached; otherwise the payload
          // is returned unwrapped.
          if (error != null) {
            throw error;
          }
          return remoteResponseV2.getData();
        case 3:
          ArrayList<ProductDetails> arrayList = (ArrayList) obj;
          ch.qos.logback.core.pattern.util.b.m(arrayList, "it");
          ProductDetails productDetails = (ProductDetails) kotlin.collections.CollectionsKt.getOrNull(arrayList, 0);
          // Only the first product is examined, and only if its viewer URL has text and b.f holds
          // for its viewer type and the fixed type string; an empty list or other products are
          // returned untouched.
          if (productDetails != null && FormatExtensionsKt.hasText(productDetails.getViewerUrl()) && ch.qos.logback.core.pattern.util.b.f(productDetails.getViewerType(), "Venus 3D")) {
            String viewerUrl = productDetails.getViewerUrl().toString();
            ch.qos.logback.core.pattern.util.b.m(viewerUrl, "<set-?>");
            productDetails.arViewerUrl = viewerUrl;
            // The AR URL keeps the viewer URL while the web URL gets ar_view=0 with the right
            // separator: "v" becomes "v?ar_view=0" and "v?id=1" becomes "v?id=1&ar_view=0".
            productDetails.webViewerUrl = kotlin.text.StringsKt.contains(productDetails.getViewerUrl(), "?", false) ? ch.qos.logback.core.pattern.util.b.u(productDetails.getViewerUrl(), "&ar_view=0") : ch.qos.logback.core.pattern.util.b.u(productDetails.getViewerUrl(), "?ar_view=0");
          }
          return arrayList;
        default:
          return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
      }
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so the RuntimeException it is typed to return is never
      // produced; the throw keyword only satisfies the compiler.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to the type variable is unchecked and erased, so the original throwable object is
    // thrown as it is.
    throw (T) throwable;
  }
}
