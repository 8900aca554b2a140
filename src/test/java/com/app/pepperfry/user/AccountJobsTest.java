package com.app.pepperfry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.your_orders.OrdersJobsTest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * USER-12/11/13: the My Account tab of a signed-in user shows the account page and its menu; logout signs out;
 * a name edit is saved, a new mobile without its OTP check is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFirebaseMessaging.class)
public class AccountJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** Signs in through the login sheet and opens the My Account tab. */
    private static ProfileFragment signedInAccount(MainActivity activity) {
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        TestSupport.open(activity, "my_account", null);
        TestSupport.await("account page", () -> TestSupport.screen(activity, ProfileFragment.class) != null);
        return TestSupport.screen(activity, ProfileFragment.class);
    }

    @Test
    public void signedInUserSeesAccountPage() {
        MainActivity activity = TestSupport.startApp();
        signedInAccount(activity);

        TestSupport.await("account page", () -> TestSupport.screen(activity, ProfileFragment.class) != null
                && ((RecyclerView) TestSupport.screen(activity, ProfileFragment.class).getView().findViewById(R.id.rv_account))
                        .getAdapter() != null);
        ProfileFragment profile = TestSupport.screen(activity, ProfileFragment.class);
        assertEquals("My Account", ((TextView) profile.getView().findViewById(R.id.titleTxt)).getText().toString());
        assertTrue(((RecyclerView) profile.getView().findViewById(R.id.rv_account)).getAdapter().getItemCount() >= 3);
    }

    @Test
    public void logoutSignsOut() {
        MainActivity activity = TestSupport.startApp();
        ProfileFragment profile = signedInAccount(activity);

        profile.logout();

        TestSupport.await("signed out", () -> !PfApplication.getInstance().isLoggedIn());
        assertNull(PreferenceUtils.getUser());
    }

    @Test
    public void profileEditSavesNameAndRefusesUnverifiedMobile() {
        MainActivity activity = TestSupport.startApp();
        SignInJobsTest.signIn(activity, "9800000001", "246810");
        TestSupport.await("signed in", () -> PfApplication.getInstance().isLoggedIn());
        com.app.pepperfry.user.login.vm.LoginViewModel vm = com.app.pepperfry.user.login.vm.LoginDependencies.INSTANCE.getViewModel()
                .create(com.app.pepperfry.user.login.vm.LoginViewModel.class);

        vm.saveUserDetails("Asha Kumari", "9800000001", "asha@example.com", false, null);
        TestSupport.await("saved", () -> vm.tokenLiveData.getValue() != null);
        assertEquals("Profile updated", vm.tokenLiveData.getValue());

        vm.saveUserDetails("Asha Kumari", "9800000002", "asha@example.com", false, null);
        TestSupport.await("refused", () -> vm.getError().getValue() != null);
        // the app reports the refusal by its HTTP status (it reads no error body here)
        assertTrue(vm.getError().getValue().getMessage().startsWith("HTTP 422"));
    }
}
