package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.home.ShellJobsTest;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.user.account.view.ReferFriendDialog;
import com.app.pepperfry.vip.VipJobsTest;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The My Account tab signs a user in with its login sheet and shows the account page at once; its
 * footer's Logout (the last row, after My Addresses, above the chat entry) signs out; the profile edit (the header's name) saves a new name, and says why it refuses one too short; the menu's Refer a Friend opens its dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class AccountJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Taps the My Account tab; signed out, signs in with the login sheet the tab shows. Returns the account page. */
    public static ProfileFragment openAccount(MainActivity activity) {
        return openAccount(activity, "9800000001");
    }

    /** The same, signing in the data file's user of that mobile. */
    public static ProfileFragment openAccount(MainActivity activity, String mobile) {
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(1));
        TestSupport.await("account tab", () -> TestSupport.screen(activity, ProfileFragment.class) != null);
        ProfileFragment profile = TestSupport.screen(activity, ProfileFragment.class);
        if (!PfApplication.getInstance().isLoggedIn()) {
            TestSupport.await("login sheet", () -> profile.getChildFragmentManager().findFragmentByTag("") instanceof AuthenticationBottomSheet);
            SignInJobsTest.signIn((AuthenticationBottomSheet) profile.getChildFragmentManager().findFragmentByTag(""), mobile, "246810");
            TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        }
        TestSupport.await("account rows", () -> drawn(profile.getView().findViewById(R.id.rv_account), R.id.tvTitle) != null);
        return profile;
    }

    /** The first laid-out, shown view with that id in the list's rows, or null. */
    public static View drawn(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown() && v.getWidth() > 0) return v;
        }
        return null;
    }

    /** The laid-out row of the list whose view with that id shows this text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The laid-out row view with that id whose text is this, or null. */
    public static View drawn(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** How far down its window the view is drawn. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void signInFromTheAccountTabShowsTheAccountPageAtOnce() {
        MainActivity activity = TestSupport.startApp();

        ProfileFragment profile = openAccount(activity);

        RecyclerView rows = profile.getView().findViewById(R.id.rv_account);
        assertEquals("Asha Rao", ((TextView) drawn(rows, R.id.tvName)).getText().toString());
        // the page's title is drawn under the toolbar (whose own title is Profile), not on its line
        TextView title = profile.getView().findViewById(R.id.titleTxt);
        int[] at = new int[2], bar = new int[2];
        title.getLocationOnScreen(at);
        profile.getView().findViewById(R.id.profileToolbar).getLocationOnScreen(bar);
        assertEquals("My Account", title.getText().toString());
        assertTrue(title.isShown() && at[1] >= bar[1] + profile.getView().findViewById(R.id.profileToolbar).getHeight());
        View orders = row(rows, R.id.tvTitle, "My Orders");
        assertEquals("Track, return or buy again", ((TextView) orders.findViewById(R.id.tvSubheading)).getText().toString());
        assertTrue(orders.findViewById(R.id.tvSubheading).isShown());
        assertEquals(profile, TestSupport.screen(activity, ProfileFragment.class));
    }

    @Test
    public void logoutInTheFooterSignsOut() {
        MainActivity activity = TestSupport.startApp();
        RecyclerView rows = openAccount(activity).getView().findViewById(R.id.rv_account);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestSupport.await("footer", () -> drawn(rows, R.id.tvLogoutTitle, "Logout") != null);
        // after My Addresses: the footer with its one word, then the chat entry with its own
        assertTrue(com.app.pepperfry.cart.CartJobsTest.rows(rows).endsWith("My Addresses | Your delivery addresses | \nLogout | \n"));
        assertEquals("Need help? Chat with us", ((TextView) activity.findViewById(R.id.tvChat)).getText().toString());
        assertTrue(activity.findViewById(R.id.tvChat).isShown() && activity.findViewById(R.id.ivChat).isShown());

        TestSupport.tap(drawn(rows, R.id.tvLogoutTitle, "Logout"));

        // the app goes Home; My Account asks the guest to sign in again
        TestSupport.await("home", () -> activity.bottomNavigationBar.getCurrentTabIndex() == 0);
        android.app.Dialog sheet = SignInJobsTest.loginSheet(activity).getDialog();
        assertTrue(sheet.isShowing());
        // and the side menu greets a guest, not the user who left
        TestSupport.back(sheet.getWindow().getDecorView());
        TestSupport.tap(activity.bottomNavigationBar.getChildAt(0));
        View header = com.app.pepperfry.home.ShellJobsTest.openDrawer(activity).findViewById(R.id.headerView);
        TestSupport.await("a guest's header", () -> com.app.pepperfry.home.ShellJobsTest.withText(header, "Hello, Guest") != null);
    }

    /** The menu's Refer a Friend opens its dialog: picture, heading, sub-heading, then Continue. */
    @Test
    public void referAFriendFromTheMenu() {
        MainActivity activity = TestSupport.startApp();
        RecyclerView rows = openAccount(activity).getView().findViewById(R.id.rv_account);
        TestSupport.await("the row", () -> row(rows, R.id.tvTitle, "Refer a Friend") != null);

        TestSupport.tap(row(rows, R.id.tvTitle, "Refer a Friend"));

        TestSupport.await("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(ReferFriendDialog.Companion.getTAG()) instanceof ReferFriendDialog
                && ((ReferFriendDialog) activity.getSupportFragmentManager().findFragmentByTag(ReferFriendDialog.Companion.getTAG())).getView() != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(ReferFriendDialog.Companion.getTAG()).getView();
        assertEquals("Refer a Friend", VipJobsTest.shown(dialog.findViewById(R.id.tvHeading)));
        assertEquals("A friend you invite gets 10% off the first order", VipJobsTest.shown(dialog.findViewById(R.id.tvSubHeading)));
        assertEquals("Continue", VipJobsTest.shown(dialog.findViewById(R.id.tvContinue)));
        assertTrue(top(dialog.findViewById(R.id.ivRefer)) < top(dialog.findViewById(R.id.tvHeading))
                && top(dialog.findViewById(R.id.tvHeading)) < top(dialog.findViewById(R.id.tvSubHeading))
                && top(dialog.findViewById(R.id.tvSubHeading)) < top(dialog.findViewById(R.id.tvContinue)));
    }

    /** Taps the name in the account page's header: the profile edit. */
    public static EditAccountFragment openProfileEdit(MainActivity activity) {
        TestSupport.tap(drawn(openAccount(activity).getView().findViewById(R.id.rv_account), R.id.tvName));
        TestSupport.await("edit profile", () -> TestSupport.screen(activity, EditAccountFragment.class) != null);
        return TestSupport.screen(activity, EditAccountFragment.class);
    }

    @Test
    public void profileEditSavesTheName() {
        MainActivity activity = TestSupport.startApp();
        EditAccountFragment edit = openProfileEdit(activity);

        assertEquals("Change password", ((TextView) edit.getView().findViewById(R.id.btnChangePass)).getText().toString());
        TestSupport.retype(edit.getView().findViewById(R.id.etName), "Asha Kumari");
        ShellJobsTest.tapText(edit.getView(), "Save");

        TestSupport.await("account page with the new name", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && drawn(TestSupport.screen(activity, ProfileFragment.class).getView().findViewById(R.id.rv_account), R.id.tvName,
                        "Asha Kumari") != null);
    }

    /** A name of fewer than three letters is refused, and the form says why. */
    @Test
    public void profileEditRefusesATooShortName() {
        MainActivity activity = TestSupport.startApp();
        EditAccountFragment edit = openProfileEdit(activity);
        assertEquals("Enter your name", String.valueOf(((EditText) edit.getView().findViewById(R.id.etName)).getHint()));

        TestSupport.retype(edit.getView().findViewById(R.id.etName), "Al");
        ShellJobsTest.tapText(edit.getView(), "Save");

        TestSupport.await("refused", () -> ShellJobsTest.withText(edit.getView(), "Enter your name, of 3 letters or more") != null);
        assertEquals(edit, TestSupport.screen(activity, EditAccountFragment.class));
    }
}
