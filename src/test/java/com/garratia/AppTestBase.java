/*
 * Base class for the app's Robolectric tests. Before each test it starts a new AppServer, points
 * the app's base-URL property at it and grants the listed permissions. After each test it drains
 * the main looper, stops the server and clears InterstitialAd.noFill. Static helpers play the
 * user's side: signing in through the Google button, building the home screen, loading fragments,
 * switching the active network and reading text from views and dialogs. Server replies arrive on
 * the main looper, so idleUntil must run before checking their effects.
 */
package com.garratia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.garratia.app.GarraTiaApp;
import com.garratia.login.LoginActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import backend.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in, with helpers that play the person's part.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Granted to the application's shadow so permission checks in the app pass during tests.
     */
    protected static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"};

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so server state from one test does not carry into the next.
        server = new AppServer(0, 3, 0.5);
        // Must be set before GarraTiaApp.getApi first builds its client, because the property is
        // read only then.
        System.setProperty("garratia.base_url", server.baseUrl());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @After
    public void stopServer() {
        // Runs queued main-looper tasks while the server is still up, before it is stopped.
        idle();
        server.stop();
        // A static flag, so it is reset here to keep one test's setting from leaking into later
        // tests.
        InterstitialAd.noFill = false;
    }

    /** Runs the main looper, where the app's server answers arrive, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 seconds. The sleep lets replies
        // from other threads reach the looper. If the condition is still false afterwards, the
        // assertion fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static GarraTiaApp app() {
        return GarraTiaApp.getInstance();
    }

    protected static Intent account(String name, String email) {
        return new Intent().putExtra("display_name", name).putExtra("email", email).putExtra("id", "g-" + email);
    }

    /** Taps the Google button and answers the sign-in with the account; returns the login screen. */
    protected static ActivityController<LoginActivity> signIn(Intent account) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.btn_google).performClick();
        // Takes the sign-in request the click recorded. Passing the same intent to receiveResult
        // matches the result to that request.
        Intent signIn = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(signIn, Activity.RESULT_OK, account);
        return controller;
    }

    protected static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops activities started during setup, so later getNextStartedActivity calls see only
        // starts caused by the test.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Loads the fragment as the drawer does, from a clear Ads log; returns its view. */
    protected static View load(HomeActivity activity, Fragment fragment) {
        // ShadowLog.clear removes logs for every tag, not only Ads.
        ShadowLog.clear();
        activity.LoadFragment(fragment);
        // Runs the pending fragment transaction so shown() finds the new fragment.
        idle();
        return shown(activity).getView();
    }

    protected static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Sets the active network (null: none) and returns the one before. */
    protected static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        // Passing null leaves no active network, which makes
        // GarraTiaApp.hasConnectedToMobileNetworkConnection return false.
        shadowOf(connectivity).setActiveNetworkInfo(info);
        return before;
    }

    protected static int displayed(View root) {
        // Index of the ViewAnimator child currently on screen.
        return ((ViewAnimator) root.findViewById(R.id.viewAnimator)).getDisplayedChild();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String latestDialogMessage() {
        // Reads the platform message TextView from the latest dialog's window.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Signs in through the login screen and waits until it has moved on. */
    protected static void login(String name, String email) throws InterruptedException {
        LoginActivity activity = signIn(account(name, email)).get();
        // Finishing is how the login screen moves on, so waiting for it means the sign-in reply
        // has been handled.
        idleUntil(activity::isFinishing);
    }
}
