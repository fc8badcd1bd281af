package com.garratia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a phone's launcher would and prints the texts that its screen shows. main() is
 * the README's start command: it runs this against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer(0, 10, 0.5);
        System.setProperty("garratia.base_url", server.baseUrl());
        boolean ok = JUnitCore.runClasses(StartTest.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void launcherActivityShowsGoogleButton() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garratia");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.print(activity.getClass().getSimpleName() + " shows:\n" + texts);
        assertEquals("com.garratia.login.LoginActivity", launcher.getName());
        assertTrue(activity.findViewById(R.id.btn_google).isShown());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
