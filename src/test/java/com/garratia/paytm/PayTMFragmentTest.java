package com.garratia.paytm;

import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PayTMFragmentTest extends AppTestBase {

    private static void transfer(View paytm, String mobile, String amount) {
        ((EditText) paytm.findViewById(R.id.et_mobile_no)).setText(mobile);
        ((EditText) paytm.findViewById(R.id.et_amount)).setText(amount);
        paytm.findViewById(R.id.btn_procced).performClick();
        idle();
    }

    @Test
    public void transferNeedsBothFieldsAndPaysFromTheWallet() throws Exception {
        login("Asha", "asha@example.com");
        app().getApi().addAmountToWallet("1", 5).execute();
        View paytm = load(home(), new PayTMFragment());
        assertEquals("Interstitial shown: interstitial-ad-unit", ShadowLog.getLogsForTag("Ads").get(1).msg);
        EditText mobile = (EditText) paytm.findViewById(R.id.et_mobile_no);
        EditText amount = (EditText) paytm.findViewById(R.id.et_amount);

        transfer(paytm, "", "2");
        assertEquals("This field is required", mobile.getError().toString());
        transfer(paytm, "9876543210", "");
        assertEquals("This field is required", amount.getError().toString());

        transfer(paytm, "9876543210", "2");
        idleUntil(() -> "Rs 2 sent to Paytm 9876543210".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, displayed(paytm));
        assertEquals(3.0, app().getApi().getWalletAmount("1").execute().body().getWallet_amount(), 0);
        transfer(paytm, "9876543210", "10");
        idleUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineTransferShowsRetryAndRetryBringsBackTheForm() throws Exception {
        login("Asha", "asha@example.com");
        View paytm = load(home(), new PayTMFragment());
        NetworkInfo before = network(null);
        transfer(paytm, "9876543210", "2");
        assertEquals(2, displayed(paytm));
        network(before);
        paytm.findViewById(R.id.txt_retry).performClick();
        assertEquals(0, displayed(paytm));
    }

    @Test
    public void transferStoppedByLeavingShowsTheFormOnReturn() throws Exception {
        login("Asha", "asha@example.com");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View paytm = load(controller.get(), new PayTMFragment());
        synchronized (server) {
            transfer(paytm, "9876543210", "2");
            controller.pause().stop();
        }
        controller.restart().resume();
        assertEquals(0, displayed(paytm));
    }
}
