// Stand-in for Google Sign-In's GoogleSignInAccount (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

/**
 * Holds the display name, email and id given when built, and returns them unchanged.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String id;

    GoogleSignInAccount(String displayName, String email, String id) {
        this.displayName = displayName;
        this.email = email;
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }
}
