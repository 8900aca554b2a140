package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.ImagePickerSheet;
import com.app.pepperfry.user.account.view.EditAccountDisabledDialog;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * USER-15: the profile edit's "Change password" changes it (the current one must be right). USER-14: a photo taken
 * with the camera from the profile edit is uploaded (the camera app is the device's: the test writes its photo). USER-17: an account whose edits are off says so, with the address to write to. USER-08: the account verification link verifies once; opened again it has expired and a new one is
 * asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class AccountSettingsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static ChangePasswordFragment changePassword(MainActivity activity, String current, String next) {
        AccountJobsTest.openProfileEdit(activity).getView().findViewById(R.id.btnChangePass).performClick();
        TestSupport.await("change password", () -> TestSupport.screen(activity, ChangePasswordFragment.class) != null);
        ChangePasswordFragment screen = TestSupport.screen(activity, ChangePasswordFragment.class);
        ((EditText) screen.getView().findViewById(R.id.etOldPass)).setText(current);
        ((EditText) screen.getView().findViewById(R.id.etNewPass)).setText(next);
        ((EditText) screen.getView().findViewById(R.id.etConfirmPass)).setText(next);
        screen.getView().findViewById(R.id.btnSave).performClick();
        return screen;
    }

    @Test
    public void passwordIsChanged() {
        MainActivity activity = TestSupport.startApp();

        ChangePasswordFragment screen = changePassword(activity, "Garden@2024", "Harbour@2025");

        TestSupport.await("changed", () -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Your password is changed",
                ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString().trim());
        // back on the account page
        TestSupport.await("account page", () -> TestSupport.screen(activity, ChangePasswordFragment.class) == null
                && TestSupport.screen(activity, com.app.pepperfry.user.account.ui.ProfileFragment.class).isResumed());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        MainActivity activity = TestSupport.startApp();

        ChangePasswordFragment screen = changePassword(activity, "Forest@2020", "Harbour@2025");

        TestSupport.await("refused", () -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        // the snackbar says the server's status, not its message
        assertEquals("HTTP 422", ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString().trim());
        assertNull(screen.getLoginViewModel().tokenLiveData.getValue());
    }

    @Test
    public void cameraPhotoIsUploadedAndKept() throws Exception {
        MainActivity activity = TestSupport.startApp();
        EditAccountFragment edit = AccountJobsTest.openProfileEdit(activity);
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA); // the user allowed the camera

        edit.getView().findViewById(R.id.ivCamera).performClick();
        TestSupport.await("photo options", () -> TestSupport.screen(activity, ImagePickerSheet.class) != null);
        TestSupport.screen(activity, ImagePickerSheet.class).getView().findViewById(R.id.tvCamera).performClick();
        // the camera app writes the photo where the app asked (its cache's profile.jpg) and answers OK
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        java.nio.file.Files.write(new java.io.File(activity.getCacheDir(), "profile.jpg").toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        TestSupport.idle(300);
        edit.getView().findViewById(R.id.btnSave).performClick();

        TestSupport.await("photo kept", () -> "https://www.shop.example/media/customer/501.jpg"
                .equals(PreferenceUtils.getUser().getUserProfileImage()));
    }

    @Test
    public void profileEditOfALockedAccountSaysWhereToWrite() {
        MainActivity activity = TestSupport.startApp();
        RecyclerView rows = AccountJobsTest.openAccount(activity, "9800000021").getView().findViewById(R.id.rv_account);

        AccountJobsTest.drawn(rows, R.id.tvName).performClick();

        TestSupport.await("dialog", () -> TestSupport.screen(activity, EditAccountDisabledDialog.class) != null);
        View dialog = TestSupport.screen(activity, EditAccountDisabledDialog.class).getView();
        assertEquals("Your profile is kept by your company: write to us to change it",
                ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.tvMail).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("care@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** Opens the mailed verification link the way the app opens links (its tag names the screen). */
    private static AccountStatusFragment openLink(MainActivity activity, String link) {
        Navigator2.navigate(link, null, null);
        TestSupport.await("status", () -> TestSupport.screen(activity, AccountStatusFragment.class) != null);
        return TestSupport.screen(activity, AccountStatusFragment.class);
    }

    private static String text(AccountStatusFragment status, int id) {
        return ((TextView) status.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void verificationLinkVerifiesOnceThenANewOneIsSent() {
        MainActivity activity = TestSupport.startApp();
        String link = "https://www.shop.example/customer/account/confirm?verify=e9b2&tag=account_verification";

        AccountStatusFragment first = openLink(activity, link);
        TestSupport.await("verified", () -> "Email : asha@example.com".equals(text(first, R.id.tvEmailOrPhone)));
        first.getView().findViewById(R.id.btnPrimary).performClick(); // the user closes the status
        TestSupport.await("closed", () -> TestSupport.screen(activity, AccountStatusFragment.class) == null);

        AccountStatusFragment again = openLink(activity, link);
        TestSupport.await("expired", () -> "This link has expired".equals(text(again, R.id.tvHeader)));
        again.getView().findViewById(R.id.btnPrimary).performClick();
        TestSupport.await("new link", () -> "A new link is sent to asha@example.com".equals(text(again, R.id.tvHeader)));
    }
}
