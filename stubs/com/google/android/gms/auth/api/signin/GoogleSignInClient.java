package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for play-services-auth's GoogleSignInClient: with no Google sign-in service here, its
 * sign-in intent carries a failed status and no account, so the result is "not signed in".
 */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) { this.context = context; this.options = options; }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("googleSignInStatus", Status.RESULT_INTERNAL_ERROR);
        return intent;
    }
}
