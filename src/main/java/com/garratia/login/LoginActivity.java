/*
 * Google sign-in screen that then registers the account with the app's server. onCreate asks for
 * four runtime permissions on Android 6 and later and builds a GoogleApiClient. A connected tap
 * launches the Google account picker. onActivityResult keeps the returned name and email and shows
 * the progress child. GoogleLogin posts them with the device id through Retrofit. A server status
 * of "1" saves the credentials and opens either the referral screen for a new user or the home
 * screen. onStop cancels a pending call.
 */
package com.garratia.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.app.BaseActivity;
import com.garratia.app.GarraTiaApp;
import com.garratia.server.Credentials;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {


    Button btnGoogle;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Matched in onActivityResult to recognise the account picker's result.
     */
    private static final int RC_SIGN_IN = 100;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Kept so onStop can cancel a request still in flight.
     */
    private Call<Credentials> loginApi;
    private String username;
    private String userToken;
    private String email;
    /**
     * Child 1 is shown while the server call runs and child 0 otherwise.
     */
    ViewAnimator viewAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Runtime permission requests exist only from API 23; earlier versions grant manifest
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAllPermissions();
        }

        // The client must exist before onClick asks it for the sign-in intent.
        google();
    }

    private void GoogleLogin() {
        // Without the phone-state permission the device id can't be read, so none is sent.
        String deviceId = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                ? ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() : null;
        // Sends email and display name, both filled in by onActivityResult before this is called.
        loginApi = GarraTiaApp.getInstance().getApi().loginUser(email, username, deviceId);
        loginApi.enqueue(new Callback<Credentials>() {
            @Override
            public void onFailure(Call<Credentials> call, Throwable t) {
                // A call cancelled by onStop also arrives here; skipping it keeps a stopped screen
                // from showing the offline toast.
                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(0);
                    Toast.makeText(LoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<Credentials> call, Response<Credentials> response) {
                // Reset before the body is read, so every outcome, including an exception below,
                // brings the sign-in button back.
                viewAnimator.setDisplayedChild(0);
                try {
                    if (response.isSuccessful()) {
                        // The server reports success as the string "1"; any other status shows the
                        // server's own message.
                        if (response.body().getStatus().equals("1")) {
                            GarraTiaApp.getInstance().saveCredentials(response.body());
                            // Finishing before starting the next screen removes login from the
                            // back stack, so Back from there does not return here.
                            finish();
                            // Exactly "new user" goes to the referral screen; any other message
                            // goes straight home.
                            if (response.body().getLoginmassage().equals("new user"))
                                startActivity(new Intent(LoginActivity.this, ReferActivity.class));
                            else
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        } else
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing field, is shown as a
                    // long toast instead of escaping the callback.
                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Prompts only when at least one of the four permissions is still missing.
     */
    private void checkAllPermissions() {
        if (!checkPermissionForMarshMallowAndAbove()) {
            requestPermission();
        }
    }

    /**
     * True only when all four are granted.
     */
    private boolean checkPermissionForMarshMallowAndAbove() {
        int PhoneStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE");
        int internetStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET");
        int accessNetworkStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
        int accessWifiStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE");
        return PhoneStatePermission == PackageManager.PERMISSION_GRANTED
                && internetStatePermission == PackageManager.PERMISSION_GRANTED
                && accessNetworkStatePermission == PackageManager.PERMISSION_GRANTED
                && accessWifiStatePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void google() {
        // requestEmail is what lets onActivityResult read an email from the signed-in account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // sends unresolved connection errors to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void requestPermission() {

        // The order here fixes the grantResults indices 0 to 3 read in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.READ_PHONE_STATE",
                        "android.permission.INTERNET",
                        "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.ACCESS_WIFI_STATE"},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Android returns an empty array when the permission dialog is interrupted;
                // otherwise the indices follow the order used in requestPermission.
                if (grantResults.length > 0) {
                    boolean readPhoneState = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean internet = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean networkState = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean wifiState = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    // If any one is refused, an OK-only dialog asks again with the same request,
                    // so the prompt repeats until all four are granted or the dialog is dismissed.
                    if (readPhoneState &&
                            internet &&
                            networkState &&
                            wifiState) {
                        Toast.makeText(LoginActivity.this, "Permissions Granted.", Toast.LENGTH_LONG).show();

                    } else {
                        showMessageOKCancel("You need to allow access to all the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            ActivityCompat.requestPermissions(LoginActivity.this,
                                                    new String[]{"android.permission.READ_PHONE_STATE",
                                                            "android.permission.INTERNET",
                                                            "android.permission.ACCESS_NETWORK_STATE",
                                                            "android.permission.ACCESS_WIFI_STATE"},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                        return;
                    }
                } else {
                    // Re-prompts only if the system would show a rationale for at least one
                    // permission; after "don't ask again" it reports none, so only the toast
                    // appears.
                    Toast.makeText(LoginActivity.this, "Permission Denied, You cannot access location data and camera.", Toast.LENGTH_LONG).show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE") ||
                                shouldShowRequestPermissionRationale("android.permission.INTERNET") ||
                                shouldShowRequestPermissionRationale("android.permission.ACCESS_NETWORK_STATE") ||
                                shouldShowRequestPermissionRationale("android.permission.ACCESS_WIFI_STATE")) {
                            showMessageOKCancel("You need to allow access to all the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                ActivityCompat.requestPermissions(LoginActivity.this,
                                                        new String[]{"android.permission.READ_PHONE_STATE",
                                                                "android.permission.INTERNET",
                                                                "android.permission.ACCESS_NETWORK_STATE",
                                                                "android.permission.ACCESS_WIFI_STATE"},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    /**
     * The dialog has a single positive button, and tapping it runs okListener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, including backing out of the picker, ends in the
        // cancel toast.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                username = result.getSignInAccount().getDisplayName();
                email = result.getSignInAccount().getEmail();
                userToken = result.getSignInAccount().getId();
                // Shows progress before the request starts, so the button cannot start a second
                // login meanwhile.
                viewAnimator.setDisplayedChild(1);
                GoogleLogin();
            }
        } else {
            Toast.makeText(LoginActivity.this, "Login Canceled", Toast.LENGTH_SHORT).show();

            Log.e("TAG", "Login Canceled");
        }
    }

    /**
     * Connectivity is checked before the account picker opens; when offline, the shared
     * not-connected dialog appears instead.
     */
    public void onClick() {
        if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(LoginActivity.this)) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else
            GarraTiaApp.getInstance().showNotConnectedDialog(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the callback from navigating after the screen has stopped; its
        // onFailure is then skipped by the isCanceled check.
        if (loginApi != null)
            loginApi.cancel();
        // A login cancelled here gets no answer, so the sign-in button is shown again on return.
        viewAnimator.setDisplayedChild(0);
    }
}
