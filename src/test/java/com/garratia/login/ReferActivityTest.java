package com.garratia.login;

import android.widget.EditText;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ReferActivityTest extends AppTestBase {

    private ActivityController<ReferActivity> enterCode(String code) {
        ActivityController<ReferActivity> controller = Robolectric.buildActivity(ReferActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.et_code)).setText(code);
        controller.get().findViewById(R.id.btn_continue).performClick();
        return controller;
    }

    private static String opened(ReferActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anotherUsersIdAsCodeAddsTheBonusAndOpensHome() throws Exception {
        app().getApi().loginUser("ravi@example.com", "Ravi", null).execute();
        login("Asha", "asha@example.com");
        ReferActivity activity = enterCode("1").get();
        idleUntil(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), opened(activity));
        assertEquals(10.0, app().getApi().getWalletAmount("2").execute().body().getWallet_amount(), 0);
    }

    @Test
    public void emptyCodeGoesStraightHome() {
        ReferActivity activity = enterCode("").get();
        assertEquals(HomeActivity.class.getName(), opened(activity));
    }

    @Test
    public void invalidStoppedOrOfflineCodeStaysOnTheForm() throws Exception {
        login("Asha", "asha@example.com");
        ReferActivity invalid = enterCode("1").get();
        idleUntil(() -> "Invalid refer code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) invalid.findViewById(R.id.et_code)).getText().toString());

        ActivityController<ReferActivity> stopped;
        synchronized (server) {
            stopped = enterCode("1").pause().stop();
        }
        assertEquals(0, displayed(stopped.get().getWindow().getDecorView()));

        network(null);
        ReferActivity offline = enterCode("1").get();
        assertEquals("No internet connection", latestDialogMessage());
        assertFalse(offline.isFinishing());
    }
}
