package com.garratia.login;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private static final int[] GRANTED = {0, 0, 0, 0};

    private LoginActivity startWithoutPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void asksForPermissionsAndAnswersEachReply() {
        LoginActivity activity = startWithoutPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, GRANTED);
        assertEquals("Permissions Granted.", ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{0, 0, PackageManager.PERMISSION_DENIED, 0});
        assertEquals("You need to allow access to all the permissions", latestDialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals("Permission Denied, You cannot access location data and camera.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleLoginSavesTheUserAndOpensReferForANewUserAndHomeForAKnownOne() throws Exception {
        LoginActivity activity = signIn(account("Asha", "asha@example.com")).get();
        assertEquals(1, displayed(activity.getWindow().getDecorView()));
        idleUntil(activity::isFinishing);
        assertEquals(ReferActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", app().getCredential().getData().getUser_id());
        assertEquals("Asha", app().getCredential().getData().getUser_name());
        assertEquals("asha@example.com", app().getCredential().getData().getUser_email());

        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS[0]);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        LoginActivity again = signIn(account("Asha", "asha@example.com")).get();
        idleUntil(again::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStoppedCancelledAndOfflineLoginsStayOnTheLoginScreen() throws Exception {
        LoginActivity refused = signIn(account("Nobody", "")).get();
        idleUntil(() -> "Email is required".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, displayed(refused.getWindow().getDecorView()));
        assertNull(app().getCredential());

        ActivityController<LoginActivity> stopped;
        synchronized (server) {
            stopped = signIn(account("Asha", "asha@example.com")).pause().stop();
        }
        assertEquals(0, displayed(stopped.get().getWindow().getDecorView()));

        LoginActivity cancelled = Robolectric.buildActivity(LoginActivity.class).setup().get();
        cancelled.findViewById(R.id.btn_google).performClick();
        Intent signIn = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        shadowOf(cancelled).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("Login Canceled", ShadowToast.getTextOfLatestToast());

        network(null);
        LoginActivity offline = Robolectric.buildActivity(LoginActivity.class).setup().get();
        offline.findViewById(R.id.btn_google).performClick();
        assertEquals("No internet connection", latestDialogMessage());
        assertNull(shadowOf(offline).getNextStartedActivityForResult());
    }
}
