package com.garratia.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.d_2;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.app.BaseActivity;
import com.garratia.app.GarraTiaApp;
import com.garratia.server.Credentials;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.e_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements e_2.c_2 {


    Button btnGoogle;
    private e_2 mGoogleApiClient;
    private static final int RC_SIGN_IN = 100;
    private static final int PERMISSION_REQUEST_CODE = 101;
    private Call<Credentials> loginApi;
    private String username;
    private String userToken;
    private String email;
    ViewAnimator viewAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        b.a_2.a(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAllPermissions();
        }

        google();
    }

    private void GoogleLogin() {
        String deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        loginApi = GarraTiaApp.getInstance().getApi().loginUser(email, username, deviceId);
        loginApi.enqueue(new Callback<Credentials>() {
            @Override
            public void onFailure(Call<Credentials> call, Throwable t) {
                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(0);
                    Toast.makeText(LoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<Credentials> call, Response<Credentials> response) {
                viewAnimator.setDisplayedChild(0);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("1")) {
                            GarraTiaApp.getInstance().saveCredentials(response.body());
                            finish();
                            if (response.body().getLoginmassage().equals("new user"))
                                startActivity(new Intent(LoginActivity.this, ReferActivity.class));
                            else
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        } else
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void checkAllPermissions() {
        if (!checkPermissionForMarshMallowAndAbove()) {
            requestPermission();
        }
    }

    private boolean checkPermissionForMarshMallowAndAbove() {
        int PhoneStatePermission = android.support.v4.c.b_2.a(getApplicationContext(), "android.permission.READ_PHONE_STATE");
        int internetStatePermission = android.support.v4.c.b_2.a(getApplicationContext(), "android.permission.INTERNET");
        int accessNetworkStatePermission = android.support.v4.c.b_2.a(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
        int accessWifiStatePermission = android.support.v4.c.b_2.a(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE");
        return PhoneStatePermission == PackageManager.PERMISSION_GRANTED
                && internetStatePermission == PackageManager.PERMISSION_GRANTED
                && accessNetworkStatePermission == PackageManager.PERMISSION_GRANTED
                && accessWifiStatePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void google() {
        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.d)
                .b()
                .d();
        mGoogleApiClient = new e_2.a_2(this)
                .a(this, this)
                .a(com.google.android.gms.auth.api.a_2.e, gso)
                .b();
    }

    private void requestPermission() {

        android.support.v4.b.a_2.a(this,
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
                if (grantResults.length > 0) {
                    boolean readPhoneState = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean internet = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean networkState = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean wifiState = grantResults[3] == PackageManager.PERMISSION_GRANTED;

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
                                            android.support.v4.b.a_2.a(LoginActivity.this,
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
                                                android.support.v4.b.a_2.a(LoginActivity.this,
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

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new d_2.a_2(LoginActivity.this)
                .b(message)
                .a("OK", okListener)
                .b()
                .show();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.a_2 connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            com.google.android.gms.auth.api.signin.b_2 result = com.google.android.gms.auth.api.a_2.h.a(data);
            if (result != null) {
                username = result.a().e();
                email = result.a().c();
                userToken = result.a().a();
                viewAnimator.setDisplayedChild(1);
                GoogleLogin();
            }
        } else {
            Toast.makeText(LoginActivity.this, "Login Canceled", Toast.LENGTH_SHORT).show();

            Log.e("TAG", "Login Canceled");
        }
    }

    public void onClick() {
        if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(LoginActivity.this)) {
            Intent signInIntent = com.google.android.gms.auth.api.a_2.h.a(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else
            GarraTiaApp.getInstance().showNotConnectedDialog(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loginApi != null)
            loginApi.cancel();
    }
}
