package com.garratia.wallet;

import android.net.NetworkInfo;
import android.view.View;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.game.GameFragment;
import com.garratia.home.HomeFragment;
import com.garratia.paytm.PayTMFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletFragmentTest extends AppTestBase {

    /** The home pager's page: 0 the wallet, 1 the game. */
    private static View page(HomeActivity activity, int index) {
        return ((HomeFragment) shown(activity)).getChildFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void addAmountToWalletRaisesWhatWalletAmountShows() throws Exception {
        login("Asha", "asha@example.com");
        assertEquals(2.5, app().getApi().addAmountToWallet("1", 2.5).execute().body().getWallet_amount(), 0);
        assertEquals(2.5, app().getApi().getWalletAmount("1").execute().body().getWallet_amount(), 0);
    }

    @Test
    public void showsServerAmountAndOpensGameAndPaytm() throws Exception {
        login("Asha", "asha@example.com");
        app().getApi().addAmountToWallet("1", 4).execute();
        HomeActivity activity = home();
        View wallet = page(activity, 0);
        idleUntil(() -> displayed(wallet) == 1);
        assertEquals("4.0", text(wallet, R.id.txt_amount));

        wallet.findViewById(R.id.btn_play_game).performClick();
        idle();
        assertTrue(shown(activity) instanceof GameFragment);
        activity.onBackPressed();
        idle();
        page(activity, 0).findViewById(R.id.cardPaytm).performClick();
        idle();
        assertTrue(shown(activity) instanceof PayTMFragment);
    }

    @Test
    public void withoutCredentialsShowsContentAndOfflineRetries() throws Exception {
        View signedOut = page(home(), 0);
        assertEquals(1, displayed(signedOut));
        assertEquals("", text(signedOut, R.id.txt_amount));

        login("Asha", "asha@example.com");
        NetworkInfo before = network(null);
        View offline = page(home(), 0);
        assertEquals(2, displayed(offline));
        network(before);
        offline.findViewById(R.id.txt_retry).performClick();
        assertEquals(0, displayed(offline));
        idleUntil(() -> displayed(offline) == 1);
        assertEquals("0.0", text(offline, R.id.txt_amount));
    }

    @Test
    public void loadsStoppedByLeavingRunAgainOnReturn() throws Exception {
        login("Asha", "asha@example.com");
        ActivityController<HomeActivity> controller;
        synchronized (server) {
            controller = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        }
        View game = page(controller.get(), 1);
        controller.restart().resume();
        idleUntil(() -> displayed(page(controller.get(), 0)) == 1 && displayed(game) == 1);
    }
}
