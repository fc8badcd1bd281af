/*
 * Application object that stores itself in a static field in onCreate. This gives the rest of the
 * process one place for credential storage, a connectivity check, a no-connection dialog and the
 * server client. Credentials are stored in private shared preferences as Gson JSON. The Retrofit
 * client is built lazily once per instance.
 */
package com.garratia.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.garratia.R;
import com.garratia.server.AppApi;
import com.garratia.server.Credentials;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GarraTiaApp extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    private static GarraTiaApp instance;
    /**
     * Built on the first getApi call and reused afterwards. The base-URL property is read only at
     * that moment, so later changes to it do not reach this instance.
     */
    private AppApi api;

    public static GarraTiaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Kept in shared preferences as JSON, so the signed-in user survives a restart of the app.
     */
    public void saveCredentials(Credentials credentials) {
        getSharedPreferences("garratia", MODE_PRIVATE).edit()
                .putString("credentials", new Gson().toJson(credentials)).apply();
    }

    /**
     * Null until a login has saved credentials.
     */
    public Credentials getCredential() {
        // Parses again on every call, so each caller gets its own Credentials object.
        return new Gson().fromJson(getSharedPreferences("garratia", MODE_PRIVATE)
                .getString("credentials", null), Credentials.class);
    }

    /**
     * True for any active network that is connected, whatever its type. False when there is no
     * active network.
     */
    public boolean hasConnectedToMobileNetworkConnection(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog.
     */
    public void showNotConnectedDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.no_internet)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The base URL comes from the system property garratia.base_url, AppApi.BASE_URL when it is
     * unset.
     */
    public AppApi getApi() {
        // Check-then-create: the first call builds the client, and later calls return the same
        // object.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("garratia.base_url", AppApi.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AppApi.class);
        }
        return api;
    }
}
