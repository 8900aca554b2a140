package androidx.room;

import android.view.View;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.notifications.NotificationRepositoryImpl;

import java.util.List;

/**
 * Shared Runnable (w); a picks the work. 3 refreshes the stored notifications from the server and
 * must run off the main thread; 2 refreshes the account page's list; 4 hides the given view, a message shown
 * for a while.
 */
public final class w implements Runnable {
    public final int a;
    public final Object b;

    public w(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final void run() {
        if (a == 3) {
            NotificationRepositoryImpl repository = (NotificationRepositoryImpl) b;
            try {
                RemoteResponse<? extends List> response = repository.fetchNotificationsFromServer().blockingGet();
                if (response != null && response.getData() != null) {
                    repository.saveNotifications(response.getData());
                }
            } catch (RuntimeException e) {
                // Without an answer the stored notifications stay as they are.
            }
        } else if (a == 2) {
            // the account page's list, once its adapter and the refer-a-friend data are set
            com.app.pepperfry.user.account.adapter.MyAccountAdapter adapter =
                    ((com.app.pepperfry.user.account.ui.ProfileFragment) b).accountAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ((View) b).setVisibility(View.GONE);
        }
    }
}
