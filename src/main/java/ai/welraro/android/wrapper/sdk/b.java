package ai.welraro.android.wrapper.sdk;

import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;

/**
 * R8-merged result callbacks (the sibling of a_2): field a picks the branch, b_3 is the owning
 * view model. Kinds 1, 4 and 7 end a request with an error; kind 6 publishes a delivery-issue
 * wishlist answer.
 */
public final class b implements io.reactivex.functions.Consumer {
    public final int a;
    public final Object b_3;

    public b(Object owner, int kind) {
        this.a = kind;
        this.b_3 = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 6: {
                DeliveryIssueViewModel viewModel = (DeliveryIssueViewModel) this.b_3;
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
                viewModel.issueData.postValue((com.app.pepperfry.data.observables.PartialCartMainResponseModel) ((RemoteResponse) obj).getData());
                return;
            }
            case 1:
            case 4:
            case 7:
            default: {
                KBaseViewModel viewModel = (KBaseViewModel) this.b_3;
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
                viewModel.handleError((Throwable) obj);
            }
        }
    }
}
