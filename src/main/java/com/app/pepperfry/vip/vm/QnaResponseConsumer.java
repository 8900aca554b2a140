/*
 * Handles question-and-answer results for a VipViewModel, with the branch chosen by the kind fixed
 * at construction. Kind 0 takes a Throwable and passes it to handleError. Kind 1 takes a
 * RemoteResponseV2 holding a list and posts its first entry to qnaResponse when the status
 * succeeds and the list is not empty. Any other kind takes a RemoteResponseV2 and posts true to
 * getUpOrDownVote on success. Every branch calls hideLoading first.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.app.pepperfry.vip.models.QNA.QuestionAndAnswerMainModel;
import com.payu.custombrowser.util.d;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QnaResponseConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        // Used by kind 1 and the default branch; each sets it to false for a null response or null
        // status, and otherwise to the d.isSuccess result.
        boolean okCode;
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                Throwable e = (Throwable) it;
                b.m(this$0, "this$0");
                this$0.hideLoading();
                b.l(e, "it");
                this$0.handleError(e);
                return;
            }
            case 1: {
                VipViewModel this$02 = this.viewModel;
                RemoteResponseV2 response = (RemoteResponseV2) it;
                b.m(this$02, "this$0");
                this$02.hideLoading();
                if (response != null) {
                    Status2 status = response.getStatus();
                    if (status != null) {
                        okCode = d.isSuccess(status);
                    } else {
                        okCode = false;
                    }
                } else {
                    okCode = false;
                }
                // okCode is true only for a non-null response, so getData is not called on null
                // here; isNotEmptyList guards the index 0 read below.
                if (okCode && FormatExtensionsKt.isNotEmptyList((List) response.getData())) {
                    QuestionAndAnswerMainModel qnaModel = (QuestionAndAnswerMainModel) CollectionsKt.getOrNull((List) response.getData(), 0);
                    // The list is non-empty, so a null here means the first entry itself is null;
                    // an empty QuestionAndAnswerMainModel is posted in its place.
                    if (qnaModel == null) {
                        qnaModel = new QuestionAndAnswerMainModel();
                    }
                    MutableLiveData<QuestionAndAnswerMainModel> sVar = this$02.qnaResponse;
                    if (sVar != null) {
                        sVar.postValue(qnaModel);
                        return;
                    } else {
                        b.w("questionAndAnswerLiveData");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            default: {
                VipViewModel this$03 = this.viewModel;
                RemoteResponseV2 it1 = (RemoteResponseV2) it;
                b.m(this$03, "this$0");
                this$03.hideLoading();
                if (it1 != null) {
                    Status2 status2 = it1.getStatus();
                    if (status2 != null) {
                        okCode = d.isSuccess(status2);
                    } else {
                        okCode = false;
                    }
                } else {
                    okCode = false;
                }
                // A failed or missing status posts nothing, so observers of getUpOrDownVote never
                // get false from this branch.
                if (okCode) {
                    this$03.getUpOrDownVote().postValue(true);
                    return;
                }
                return;
            }
        }
    }

    public QnaResponseConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
