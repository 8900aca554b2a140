/*
 * Drives the account settings screens on a Robolectric device, each test starting from a fresh
 * app. The changePassword helper reaches the change-password screen through
 * AccountJobsTest.openProfileEdit, which signs in first, then fills the three fields and taps
 * Save. The password tests read the result from the snackbar attached to the window. The camera
 * test stands in for the device camera: it takes the capture intent the app started, writes the
 * photo file itself and hands RESULT_OK back. The link tests launch MainActivity with a VIEW
 * intent through openedBy. The second verification link goes to the same running activity through
 * newIntent.
 */
package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.common.util.PrefUtil;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.ImagePickerSheet;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.user.account.view.EditAccountDisabledDialog;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The profile edit's "Change password" changes it (the current one must be right). A photo taken
 * with the camera from the profile edit is uploaded and shows on the account page (the camera app is the device's: the
 * test writes its photo). An account whose edits are off says so, with the address to write to. The
 * mailed account verification link verifies once; opened again it has expired and a new one is asked for. The mailed
 * reset link sets a new password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class AccountSettingsJobsTest {
    /**
     * JUnit needs a Rule field to be public; each test runs under this rule.
     */
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /**
     * Signs in with openAccount's default mobile, so the current password is checked against that
     * user. The new password goes into both the new and confirm fields so they match. Returns
     * without waiting for an answer; callers await the snackbar.
     */
    private static ChangePasswordFragment changePassword(MainActivity activity, String current, String next) {
        TestSupport.tap(AccountJobsTest.openProfileEdit(activity).getView().findViewById(R.id.btnChangePass));
        TestSupport.await("change password", () -> TestSupport.screen(activity, ChangePasswordFragment.class) != null);
        ChangePasswordFragment screen = TestSupport.screen(activity, ChangePasswordFragment.class);
        TestSupport.keys(screen.getView().findViewById(R.id.etOldPass), current);
        TestSupport.keys(screen.getView().findViewById(R.id.etNewPass), next);
        TestSupport.keys(screen.getView().findViewById(R.id.etConfirmPass), next);
        TestSupport.tap(screen.getView().findViewById(R.id.btnSave));
        return screen;
    }

    @Test
    public void passwordIsChanged() {
        MainActivity activity = TestSupport.startApp();

        // The first argument must be the signed-in user's real password for the change to go
        // through; wrongCurrentPasswordIsRefused passes a different value with the same new one.
        ChangePasswordFragment screen = changePassword(activity, "Garden@2024", "Harbour@2025");

        // The snackbar is searched from the window's decor view, not the fragment's view, and the
        // test waits until one exists.
        TestSupport.await("changed", () -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        // trim() makes the check ignore whitespace around the message.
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
        assertEquals("The current password is not right",
                ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString().trim());
        // A refusal keeps the same screen instance in front, with what was typed still there.
        assertEquals(screen, TestSupport.screen(activity, ChangePasswordFragment.class));
    }

    @Test
    public void cameraPhotoIsUploadedAndKept() throws Exception {
        MainActivity activity = TestSupport.startApp();
        EditAccountFragment edit = AccountJobsTest.openProfileEdit(activity);
        // The permission is granted before the tap, so a permission check made on the tap finds
        // CAMERA granted.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA); // the user allowed the camera

        TestSupport.tap(edit.getView().findViewById(R.id.ivCamera));
        TestSupport.await("photo options", () -> TestSupport.screen(activity, ImagePickerSheet.class) != null);
        TestSupport.tap(TestSupport.screen(activity, ImagePickerSheet.class).getView().findViewById(R.id.tvCamera));
        // the camera app writes the photo where the app asked (its cache's profile.jpg) and answers OK
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Three bytes are enough, because the test checks only that the upload happens and the
        // header switches from initials to photo, not the picture itself.
        java.nio.file.Files.write(new java.io.File(activity.getCacheDir(), "profile.jpg").toPath(), new byte[] {1, 2, 3});
        // The result carries no data Intent, so the app has to read the photo from the file it
        // named in the capture intent.
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // Lets the result be handled before Save is tapped; tapping earlier could save without the
        // photo.
        TestSupport.idle(300);
        TestSupport.tap(edit.getView().findViewById(R.id.btnSave));
        // The Save button turning disabled is the sign the test takes for a finished upload.
        TestSupport.await("photo uploaded", () -> !edit.getView().findViewById(R.id.btnSave).isEnabled());
        TestSupport.back(edit.getView());

        // the account page's header shows the photo kept, no longer the initials
        TestSupport.await("account page with the photo", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && header(activity) != null && header(activity).findViewById(R.id.ivProfile).isShown()
                && !header(activity).findViewById(R.id.tvInitials).isShown());
    }

    /**
     * Finds the header row by the signed-in user's name. It returns null until the list has laid
     * out that row, which is why the await checks for null before using it.
     */
    private static View header(MainActivity activity) {
        return AccountJobsTest.row(TestSupport.screen(activity, ProfileFragment.class).getView().findViewById(R.id.rv_account),
                R.id.tvName, "Asha Rao");
    }

    @Test
    public void profileEditOfALockedAccountSaysWhereToWrite() {
        MainActivity activity = TestSupport.startApp();
        // Signs in the data's user whose profile edits are turned off.
        RecyclerView rows = AccountJobsTest.openAccount(activity, "9800000021").getView().findViewById(R.id.rv_account);

        // The same tap that opens the profile edit for other users opens the refusal dialog here.
        TestSupport.tap(AccountJobsTest.drawn(rows, R.id.tvName));

        TestSupport.await("dialog", () -> TestSupport.screen(activity, EditAccountDisabledDialog.class) != null);
        View dialog = TestSupport.screen(activity, EditAccountDisabledDialog.class).getView();
        assertEquals("Your profile is kept by your company: write to us to change it",
                ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        TestSupport.tap(dialog.findViewById(R.id.tvMail));
        // The mail app is not opened; the shadow records the Intent the app started, and the test
        // checks its action and first recipient.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("care@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** The app opened by a link from the user's mail, as a device opens an app link. */
    private static ActivityController<MainActivity> openedBy(String link) {
        // Set before the activity is built, so launch already treats the user as past onboarding.
        PrefUtil.putBoolean("old_user", true);
        // setup() runs create, start, resume and visible, so the link in the launch intent is
        // handled before the first await.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    private static AccountStatusFragment status(MainActivity activity) {
        TestSupport.await("status", () -> TestSupport.screen(activity, AccountStatusFragment.class) != null);
        return TestSupport.screen(activity, AccountStatusFragment.class);
    }

    @Test
    public void verificationLinkVerifiesOnceThenANewOneIsSent() {
        // The tag query value selects the verification handling; mailedResetLinkSetsANewPassword
        // shows a link without a tag.
        String link = "https://www.shop.example/customer/account/confirm?verify=e9b2&tag=account_verification";
        ActivityController<MainActivity> app = openedBy(link);

        AccountStatusFragment first = status(app.get());
        TestSupport.await("verified", () -> ShellJobsTest.withText(first.getView(), "Email : asha@example.com") != null);
        assertNotNull(ShellJobsTest.withText(first.getView(), "Verified"));
        View window = first.requireDialog().getWindow().getDecorView(); // the user closes it with the back key
        TestSupport.back(window);
        // Waiting until the first dialog is gone keeps status() from returning that old instance
        // for the second link.
        TestSupport.await("closed", () -> TestSupport.screen(app.get(), AccountStatusFragment.class) == null);

        // Delivers the link again to the already running activity, as when a link opens an app
        // that is already open. This time the same token is answered as expired.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AccountStatusFragment again = status(app.get());
        TestSupport.await("expired", () -> ShellJobsTest.withText(again.getView(), "This link has expired") != null);
        // Asking for a new link keeps the user on the same dialog, which then names the address it
        // was sent to.
        ShellJobsTest.tapText(again.getView(), "Send my link");
        TestSupport.await("new link", () -> ShellJobsTest.withText(again.getView(), "A new link is sent to asha@example.com") != null);
    }

    /** The reset link mailed to the user (no tag: the shop's tag lookup names its screen) sets a new password. */
    @Test
    public void mailedResetLinkSetsANewPassword() {
        // The path segment after reset carries the token; there is no tag parameter, so the screen
        // is picked from the link's path.
        MainActivity activity = openedBy("https://www.shop.example/customer/account/reset/c41e7d?src=mail").get();
        TestSupport.await("reset screen", () -> TestSupport.screen(activity, ResetPasswordFragment.class) != null);
        View reset = TestSupport.screen(activity, ResetPasswordFragment.class).getView();

        TestSupport.keys(reset.findViewById(R.id.etNewPassword), "Harbour@2025");
        TestSupport.keys(reset.findViewById(R.id.etConfirmPassword), "Harbour@2025");
        ShellJobsTest.tapText(reset, "Reset password");

        TestSupport.await("reset", () -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Your password is reset",
                ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString().trim());
    }
}
