package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.yalantis.ucrop.UCrop;
import com.app.pepperfry.user.account.view.EditAccountDisabledDialog;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * USER-15: a signed-in user changes the password (the current one must be right). USER-17: the "editing is off"
 * dialog shows its message and writes to the address it gives. USER-14: a cropped photo is uploaded from the profile
 * edit (the gallery/camera pick and the crop are the device's; the test hands over the cropped file). USER-09: the
 * reset link mailed to a user sets a new password once. USER-08: the account verification link verifies once; opened
 * again it has expired and a new one is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class AccountSettingsJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private static ChangePasswordFragment changePassword(MainActivity activity, String current, String next) {
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        Navigator2.getInstance().replaceFragment(new ChangePasswordFragment(), true);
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

        TestSupport.await("changed", () -> screen.getLoginViewModel().tokenLiveData.getValue() != null);
        assertEquals("Your password is changed", screen.getLoginViewModel().tokenLiveData.getValue());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        MainActivity activity = TestSupport.startApp();

        ChangePasswordFragment screen = changePassword(activity, "Forest@2020", "Harbour@2025");

        TestSupport.await("refused", () -> screen.getLoginViewModel().getError().getValue() != null);
        assertNull(screen.getLoginViewModel().tokenLiveData.getValue());
    }

    @Test
    public void editDisabledDialogWritesToTheAddressGiven() {
        MainActivity activity = TestSupport.startApp();
        EditAccountDisabledDialog dialog = new EditAccountDisabledDialog();
        Bundle args = new Bundle();
        args.putString("msg", "Editing is off for this account");
        args.putString("email", "care@shop.example");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), EditAccountDisabledDialog.Companion.getTAG());
        TestSupport.await("dialog", () -> dialog.getView() != null);
        View view = dialog.getView();
        assertEquals("Editing is off for this account", ((TextView) view.findViewById(R.id.tvMsg)).getText().toString());

        view.findViewById(R.id.tvMail).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("care@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void croppedPhotoIsUploadedAndKept() throws Exception {
        MainActivity activity = TestSupport.startApp();
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        TestSupport.open(activity, "my_account", null);
        TestSupport.await("account page", () -> TestSupport.screen(activity, ProfileFragment.class) != null);
        TestSupport.screen(activity, ProfileFragment.class).onProfileClick(null, "A", null, "care@shop.example");
        TestSupport.await("edit profile", () -> TestSupport.screen(activity, EditAccountFragment.class) != null);
        EditAccountFragment edit = TestSupport.screen(activity, EditAccountFragment.class);
        java.io.File photo = java.io.File.createTempFile("crop", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});

        edit.onActivityResult(UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(photo)));
        edit.getView().findViewById(R.id.btnSave).performClick();

        TestSupport.await("photo kept", () -> "https://www.shop.example/media/customer/501.jpg"
                .equals(PreferenceUtils.getUser().getUserProfileImage()));
    }

    private static ResetPasswordFragment resetWithLink(MainActivity activity, String link) {
        ResetPasswordFragment reset = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("url", link);
        reset.setArguments(args);
        Navigator2.getInstance().replaceFragment(reset, true);
        TestSupport.await("reset page", () -> reset.getView() != null);
        ((EditText) reset.getView().findViewById(R.id.etNewPassword)).setText("Harbour@2025");
        ((EditText) reset.getView().findViewById(R.id.etConfirmPassword)).setText("Harbour@2025");
        reset.getView().findViewById(R.id.changeBtn).performClick();
        return reset;
    }

    @Test
    public void resetLinkSetsNewPasswordOnce() {
        MainActivity activity = TestSupport.startApp();

        ResetPasswordFragment reset = resetWithLink(activity, "reset/c41e7d?src=mail");
        TestSupport.await("reset", () -> ((com.app.pepperfry.user.login.vm.LoginViewModel) reset.provideViewModel()).tokenLiveData.getValue() != null);
        assertEquals("Your password is reset", ((com.app.pepperfry.user.login.vm.LoginViewModel) reset.provideViewModel()).tokenLiveData.getValue());

        ResetPasswordFragment again = resetWithLink(activity, "reset/c41e7d?src=mail");
        TestSupport.await("refused", () -> again.provideViewModel().getError().getValue() != null);
    }

    private static AccountStatusFragment openLink(MainActivity activity, String link) {
        AccountStatusFragment status = new AccountStatusFragment();
        Bundle args = new Bundle();
        args.putString("url", link);
        status.setArguments(args);
        status.show(activity.getSupportFragmentManager(), "account_status");
        TestSupport.await("status", () -> status.getView() != null);
        return status;
    }

    private static String text(AccountStatusFragment status, int id) {
        return ((TextView) status.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void verificationLinkVerifiesOnceThenANewOneIsSent() {
        MainActivity activity = TestSupport.startApp();
        String link = "https://www.shop.example/customer/account/confirm?verify=e9b2";

        AccountStatusFragment first = openLink(activity, link);
        TestSupport.await("verified", () -> "Email : asha@example.com".equals(text(first, R.id.tvEmailOrPhone)));
        first.dismiss();

        AccountStatusFragment again = openLink(activity, link);
        TestSupport.await("expired", () -> "This link has expired".equals(text(again, R.id.tvHeader)));
        again.getView().findViewById(R.id.btnPrimary).performClick();
        TestSupport.await("new link", () -> "A new link is sent to asha@example.com".equals(text(again, R.id.tvHeader)));
    }
}
