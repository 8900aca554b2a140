/*
 * Combines three callbacks that each need a second value captured alongside the target. The
 * argument field carries that value, and accept casts the target, argument and incoming value
 * according to kind. Kind 0 pairs a notify-me response with a captured item id. Kind 2 forwards a
 * Throwable into a captured error LiveData. Any other kind hides the login view model's loading
 * and then posts a RemoteResponse message into a captured result LiveData.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.util.PfRatingSeekBar;
import com.app.pepperfry.vip.models.notifyme.NotifyMeResponseModel;

import ch.qos.logback.core.pattern.util.b;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

// Holds several callback bodies that need an extra captured value; kind selects the one that runs.
public final class TaggedCallbackWithArgument implements Consumer<Object>, PfRatingSeekBar.ProgressConsumer {
    /**
     * The captured value, whose type depends on kind: an item id String for kind 0, and a
     * MutableLiveData for the other bodies.
     */
    public final java.lang.Object argument;
    /**
     * Picks the body in accept; any value other than 0 or 2 runs the default login body.
     */
    public final int kind;
    public final java.lang.Object target;

    public TaggedCallbackWithArgument(java.lang.Object obj, java.lang.Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        switch (this.kind) {
            case 0:
                CartViewModel this$0 = (CartViewModel) this.target;
                String itemId = (String) this.argument;
                NotifyMeResponseModel notifyMeResponseModel = (NotifyMeResponseModel) it;
                b.m(this$0, "this$0");
                b.m(itemId, "$itemId");
                // The id is posted together with the response, so observers can tell which item a
                // reply belongs to.
                this$0.notifyMeData.postValue(new Pair<>(notifyMeResponseModel, itemId));
                return;
            case 2:
                ProductActionsViewModel this$02 = (ProductActionsViewModel) this.target;
                androidx.lifecycle.MutableLiveData<Throwable> error = (androidx.lifecycle.MutableLiveData) this.argument;
                Throwable throwable = (Throwable) it;
                b.m(this$02, "this$0");
                b.m(error, "$error");
                b.l(throwable, "it");
                // The error is posted into the captured LiveData rather than passed to the view
                // model's handleError.
                error.postValue(throwable);
                return;
            default:
                LoginViewModel this$03 = (LoginViewModel) this.target;
                androidx.lifecycle.MutableLiveData<String> result = (androidx.lifecycle.MutableLiveData) this.argument;
                RemoteResponse remoteResponse = (RemoteResponse) it;
                b.m(this$03, "this$0");
                b.m(result, "$result");
                // Loading is hidden before the message is read and posted to the captured result.
                androidx.appcompat.widget.j.hideLoading(this$03.getLoadingSource());
                String message = remoteResponse.getMessage();
                b.k(message);
                result.postValue(message);
                return;
        }
    }
}
