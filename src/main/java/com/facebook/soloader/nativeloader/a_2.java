package com.facebook.soloader.nativeloader;

import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo;

/** R8-merged app helper parked under this name: C maps a signed-in account to the stored user. */
public final class a_2 {
    public a_2() {}

    /** The account as the app's stored user; a social sign-up counts as a new user. */
    public static UserModel C(AccountInfo account, boolean isSocialSignInSignUp) {
        String id = account.getId() == null ? null : String.valueOf(account.getId());
        String first = account.getFirstName();
        String initial = first == null || first.isEmpty() ? null : first.substring(0, 1).toUpperCase(java.util.Locale.ROOT);
        String mobile = account.getMobileNumber() != null ? account.getMobileNumber() : account.getPhoneNumber();
        return new UserModel(id, account.getEmail(), mobile, first, account.getLastName(), null, null, null, null,
                isSocialSignInSignUp, null, null, account.getProfileImageUrl(), null, initial, null, 0);
    }
}
