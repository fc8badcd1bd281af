package com.garratia.login;

import android.widget.EditText;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ReferActivityTest extends AppTestBase {

    private ReferActivity enterCode(String code) {
        ReferActivity activity = Robolectric.buildActivity(ReferActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.btn_continue).performClick();
        return activity;
    }

    private static String opened(ReferActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anotherUsersIdAsCodeAddsTheBonusAndOpensHome() throws Exception {
        app().getApi().loginUser("ravi@example.com", "Ravi", null).execute();
        login("Asha", "asha@example.com");
        ReferActivity activity = enterCode("1");
        idleUntil(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), opened(activity));
        assertEquals(10.0, app().getApi().getWalletAmount("2").execute().body().getWallet_amount(), 0);
    }

    @Test
    public void emptyCodeGoesStraightHome() {
        ReferActivity activity = enterCode("");
        assertEquals(HomeActivity.class.getName(), opened(activity));
    }

    @Test
    public void invalidOrOfflineCodeStaysOnTheForm() throws Exception {
        login("Asha", "asha@example.com");
        ReferActivity invalid = enterCode("1");
        idleUntil(() -> "Invalid refer code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) invalid.findViewById(R.id.et_code)).getText().toString());

        network(null);
        ReferActivity offline = enterCode("1");
        assertEquals("No internet connection", latestDialogMessage());
        assertFalse(offline.isFinishing());
    }
}
