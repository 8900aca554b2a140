/*
 * Reacts to posting a question from a VipViewModel, with the branch chosen by the kind fixed at
 * construction. Kind 0 takes a RemoteResponseV2, hides loading and, on success, posts the
 * received-question message to postQuestionSuccessMessage. Any other kind takes a Throwable, hides
 * loading and passes it to handleError cast to Exception.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.payu.custombrowser.util.d;

public final class QuestionPostConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                RemoteResponseV2 it1 = (RemoteResponseV2) it;
                b.m(this$0, "this$0");
                this$0.hideLoading();
                // z stays false for a null response or a null status, so only a status that passes
                // d.isSuccess posts the message.
                boolean z = false;
                if (it1 != null) {
                    Status2 status = it1.getStatus();
                    if (status != null) {
                        z = d.isSuccess(status);
                    }
                }
                if (z) {
                    MutableLiveData<String> sVar = this$0.postQuestionSuccessMessage;
                    if (sVar != null) {
                        // The text comes from string resources through the PfApplication
                        // instance's context, not from the response body.
                        sVar.postValue(PfApplication.instance.getApplicationContext().getString(R.string.vip_qna_received_question_msg));
                        return;
                    }
                    // Reached only when postQuestionSuccessMessage is null; throw null follows
                    // b.w.
                    b.w("postQuestionSuccessMessage");
                    throw null;
                }
                return;
            }
            default: {
                VipViewModel this$02 = this.viewModel;
                Throwable e = (Throwable) it;
                b.m(this$02, "this$0");
                this$02.hideLoading();
                b.l(e, "it");
                this$02.handleError((Exception) e);
                return;
            }
        }
    }

    public QuestionPostConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
