/*
 * One class serves as an RxJava Function, a tab configuration strategy and a FeatureManager
 * callback, with the kind field, fixed by the five shared constants, choosing the behaviour. As a
 * Function, kind 0 returns its ItemCancelModel input unchanged. Other kinds map a
 * JsonSyntaxException to an empty list and rethrow any other Throwable. As a callback, kind 3 sets
 * q.o_2 on a true result, while other kinds hand a task to the SDK executor.
 */
package com.app.pepperfry.needhelp;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.omnichannel.vip.fragment.OcVipFragment;
import com.app.pepperfry.your_orders.models.ItemCancelModel;
import com.facebook.internal.FeatureManager;
import com.facebook.q;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class NeedHelpCallback implements Function, TabLayoutMediator.TabConfigurationStrategy, FeatureManager.Callback {
    public static final NeedHelpCallback IDENTITY = new NeedHelpCallback(0);
    public static final NeedHelpCallback JSON_ERROR_HANDLER = new NeedHelpCallback(1);
    public static final NeedHelpCallback TOGGLE_HANDLER = new NeedHelpCallback(2);
    public static final NeedHelpCallback FLAG_HANDLER = new NeedHelpCallback(3);
    public static final NeedHelpCallback TAB_HANDLER = new NeedHelpCallback(4);
    /**
     * Read on every call. Only 0 and 3 have their own branches; all other values share the
     * defaults, so JSON_ERROR_HANDLER, TOGGLE_HANDLER and TAB_HANDLER behave the same in apply and
     * onCompleted.
     */
    public final int kind;

    public NeedHelpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int index = OcVipFragment.ZERO_INDEX;
    }

    @Override
    public final void onCompleted(boolean z) {
        // Kind 3 only sets q.o_2 when z is true. Every other kind runs a task through FacebookSdk.getExecutor()
        // instead, and any exception from that is caught here.
        switch (kind) {
            case 3:
                {
                    if (z) {
                        q.o_2 = true;
                    }
                    return;
                }
            default:
                // With z false, this branch does nothing.
                if (z) {
                    try {
                        com.facebook.FacebookSdk.getExecutor().execute(butterknife.internal.a.c);
                    } catch (Exception e) {
                    }
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    // Identity mapping: the cast checks the type and the same object is returned.
                    ItemCancelModel model = (ItemCancelModel) obj;
                    b.m(model, "it");
                    return model;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    b.m(error, "it");
                    // Only malformed JSON falls back to an empty list; other errors pass on
                    if (!(error instanceof JsonSyntaxException)) {
                        // sneakyThrow lets any Throwable, checked ones included, leave this apply
                        // unwrapped, since the override declares no throws clause, so the stream
                        // receives the original error.
                        throw sneakyThrow(error);
                    }
                    // For example, a JsonSyntaxException yields an empty list downstream, while an
                    // IOException is rethrown as is.
                    return CollectionsKt.emptyList();
                }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
