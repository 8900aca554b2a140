package com.app.pepperfry.vip.vm;

import androidx.appcompat.widget.j;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;

/**
 * Both kinds take a Throwable. 0 passes the loading view to j.hideLoading, and any other value resets the
 * vote state.
 */
public final class HideProgressErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                KBaseViewModel this$0 = this.viewModel;
                Throwable it1 = (Throwable) it;
                b.m(this$0, "this$0");
                // The loading view goes to j.hideLoading before the error is handled.
                j.hideLoading(this$0.getLoadingView());
                this$0.handleError((Exception) it1);
                return;
            }
            default: {
                VipViewModel this$02 = this.viewModel;
                Throwable e = (Throwable) it;
                b.m(this$02, "this$0");
                // false is posted before handleError runs, the opposite of the true that
                // QnaResponseConsumer posts on vote success.
                this$02.getUpOrDownVote().postValue(false);
                b.l(e, "it");
                this$02.handleError(e);
                return;
            }
        }
    }

    public HideProgressErrorConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
