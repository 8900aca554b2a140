package com.app.pepperfry.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.lifecycle.LiveData;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.notification.NotificationDb;
import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.notifications.receiver.PFPushMessageReceiver;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * NOTIF-03/04: a push broadcast is kept in the notifications store (Room) and shown; an order push is kept for a signed-in
 * user only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class NotificationJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The store and the preferences are static singletons: bind them to this test's application. */
    @Before
    public void freshStart() {
        ReflectionHelpers.setStaticField(NotificationDb.class, "instance", null);
    }

    private static Intent push(String title, String message, boolean order) {
        Intent push = new Intent("com.app.pepperfry.PUSH");
        push.putExtra("nt", title);
        push.putExtra("nm", message);
        push.putExtra("targetUrl", "https://www.shop.example/furniture-sofas.html");
        push.putExtra("ll", "{\"ca\": 42}");
        push.putExtra("isOrder", order ? "1" : "0");
        return push;
    }

    private LiveData<List<NotificationModel>> stored() {
        LiveData<List<NotificationModel>> list = NotificationDb.getInstance(app).notificationDao().getNotifications();
        list.observeForever(rows -> { });
        return list;
    }

    @Test
    public void pushIsStoredAndShown() {
        new PFPushMessageReceiver().onReceive(app, push("Sofa sale", "Up to 40% off sofas", false));

        LiveData<List<NotificationModel>> list = stored();
        TestSupport.await("stored push", () -> list.getValue() != null && list.getValue().size() == 1);
        NotificationModel row = list.getValue().get(0);
        assertEquals(42, row.id);
        assertEquals("Sofa sale", row.getTitle());
        assertEquals("Up to 40% off sofas", row.getMessage());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void orderPushOfSignedInUserIsStoredForTheInbox() {
        com.app.pepperfry.main.MainActivity activity = TestSupport.startApp();
        com.app.pepperfry.user.SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> com.app.pepperfry.application.PfApplication.getInstance().isLoggedIn());

        new PFPushMessageReceiver().onReceive(app, push("Order shipped", "Your order is on its way", true));

        LiveData<List<NotificationModel>> list = stored();
        TestSupport.await("stored order push", () -> list.getValue() != null && list.getValue().size() == 1);
        assertEquals("Order shipped", list.getValue().get(0).getTitle());
        assertEquals(1, list.getValue().get(0).type);
    }

    @Test
    public void orderPushOfSignedOutUserIsShownButNotStored() {
        new PFPushMessageReceiver().onReceive(app, push("Order shipped", "Your order is on its way", true));

        LiveData<List<NotificationModel>> list = stored();
        TestSupport.await("store read", () -> list.getValue() != null);
        assertTrue(list.getValue().isEmpty());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void inboxListsStoredPush() {
        new PFPushMessageReceiver().onReceive(app, push("Sofa sale", "Up to 40% off sofas", false));
        LiveData<List<NotificationModel>> list = stored();
        TestSupport.await("stored push", () -> list.getValue() != null && list.getValue().size() == 1);
        com.app.pepperfry.main.MainActivity activity = TestSupport.startApp();

        TestSupport.open(activity, "notification", null);

        TestSupport.await("inbox", () -> {
            NotificationListFragment inbox = TestSupport.screen(activity, NotificationListFragment.class);
            return inbox != null && ((androidx.recyclerview.widget.RecyclerView) inbox.getView().findViewById(com.app.pepperfry.R.id.notificationRV))
                    .getAdapter() != null && ((androidx.recyclerview.widget.RecyclerView) inbox.getView()
                    .findViewById(com.app.pepperfry.R.id.notificationRV)).getAdapter().getItemCount() == 1;
        });
    }
}
