// Stand-in for Google Sign-In's GoogleSignInApi (a sign-in service, not rebuilt here). The sign-in
// Intent has the action SIGN_IN; the answer Intent carries the account in the extras "display_name",
// "email" and "id", which a test or a run puts there as the sign-in would.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("display_name"),
                data.getStringExtra("email"), data.getStringExtra("id")));
    }
}
