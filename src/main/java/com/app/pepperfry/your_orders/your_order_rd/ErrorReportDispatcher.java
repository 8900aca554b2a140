package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.your_orders.models.OrderWrapper;
import com.facebook.internal.e0;
import com.facebook.internal.f0;
import com.facebook.q;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves both as an identity step for RxJava and as a callback. The constant picks the
 * callback branch.
 */
public final class ErrorReportDispatcher implements Function<OrderWrapper, OrderWrapper>, com.facebook.internal.l.a_2 {
    public static final ErrorReportDispatcher SEND_REPORTS = new ErrorReportDispatcher(0);
    public static final ErrorReportDispatcher IAP_ACTIVATION = new ErrorReportDispatcher(1);
    public static final ErrorReportDispatcher SEND_REPORTS_FALLBACK = new ErrorReportDispatcher(2);
    public final int variant;

    // Variant 1 switches on com.facebook.appevents.iap; every other variant uploads the saved error reports.
    @Override // com.facebook.internal.l.a_2
    public final void a(boolean enabled) {
        // Variants 0 and 2 both take the default branch, so SEND_REPORTS and SEND_REPORTS_FALLBACK
        // act the same here.
        switch (this.variant) {
            case 1:
                // In both branches a false argument does nothing.
                if (enabled) {
                    com.facebook.appevents.iap.k instance = com.facebook.appevents.iap.k.a;
                    com.facebook.appevents.iap.k.b_3.set(true);
                    com.facebook.appevents.iap.k.a();
                }
                return;
            default:
                if (enabled) {
                    q sdk = q.a;
                    if (q.c() && !f0.B()) {
                        File reportDir = com.facebook.drawee.backends.pipeline.b.r();
                        File[] listFiles;
                        // With no report directory the array is empty, and the send call still
                        // runs with an empty batch.
                        if (reportDir == null) {
                            listFiles = new File[0];
                        } else {
                            listFiles = reportDir.listFiles(e0.c);
                            // Only files named with the error report prefix, then digits, then
                            // ".json" are listed, as this check's message describes.
                            Intrinsics.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList arrayList = new ArrayList();
                        int length = listFiles.length;
                        int i = 0;
                        while (i < length) {
                            File file = listFiles[i];
                            i++;
                            com.facebook.internal.instrument.errorreport.a_2 report = new com.facebook.internal.instrument.errorreport.a_2(file);
                            // A report with either field null is dropped before sorting and
                            // sending.
                            if (report.b_3 != null && report.c != null) {
                                arrayList.add(report);
                            }
                        }
                        // Sorting comes before the cap below, so this comparator decides which
                        // reports make the batch.
                        kotlin.collections.i.y(arrayList, com.facebook.internal.instrument.errorreport.c.a);
                        org.json.a_2 reports = new org.json.a_2();
                        // At most 1000 reports go into the batch, but the callback gets the whole
                        // list. For example, 1200 valid files send 1000 and hand all 1200 to the
                        // callback.
                        for (int i2 = 0; i2 < arrayList.size() && i2 < 1000; i2++) {
                            reports.o(arrayList.get(i2));
                        }
                        com.facebook.drawee.backends.pipeline.b.D("error_reports", reports, new com.facebook.internal.instrument.errorreport.b(arrayList));
                    }
                }
                return;
        }
    }

    public ErrorReportDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // io.reactivex.functions.Function
    public final OrderWrapper apply(OrderWrapper orderWrapper) {
        Intrinsics.checkNotNullParameter(orderWrapper, "it");
        return orderWrapper;
    }
}
