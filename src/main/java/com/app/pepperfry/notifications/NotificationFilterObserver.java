/*
 * LiveData observer that filters a notification list and hands the result to the view model. It
 * keeps only the entries whose message passes isNotEmptyString, in their original order. It then
 * posts the filtered list to viewModel.notificationsLiveData.
 */
package com.app.pepperfry.notifications;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotificationFilterObserver implements Observer<List<NotificationModel>> {
    @NonNull public final NotificationViewModel viewModel;

    public NotificationFilterObserver(@NonNull NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(List<NotificationModel> it) {
        NotificationViewModel viewModel = this.viewModel;
        // Example: a list of three notifications whose second message fails the check produces a
        // two-element list holding the first and third.
        Collection filtered = new ArrayList();
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            NotificationModel notification = (NotificationModel) element;
            if (FormatExtensionsKt.isNotEmptyString(notification.getMessage())) {
                filtered.add(element);
            }
        }
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last.
        viewModel.notificationsLiveData.postValue((List) filtered);
    }
}
