package com.garratia.game;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;

import com.garratia.AppTestBase;
import com.garratia.HomeActivity;
import com.garratia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GameFragmentTest extends AppTestBase {

    @Test
    public void showsTasksAndNewsAndAWonGameCountsTheTask() throws Exception {
        login("Asha", "asha@example.com");
        HomeActivity activity = home();
        View game = load(activity, new GameFragment());
        assertEquals("Interstitial shown: interstitial-ad-unit", ShadowLog.getLogsForTag("Ads").get(1).msg);
        idleUntil(() -> displayed(game) == 1);
        assertEquals("3", text(game, R.id.txt_total_games));
        assertEquals("0", text(game, R.id.txt_win_games));
        assertEquals("0.0", text(game, R.id.txt_win_game_amount));
        assertEquals("Pop all the balloons to win the task reward.", text(game, R.id.txt_news));

        game.findViewById(R.id.btn_play_game).performClick();
        Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GameActivity.class.getName(), play.getComponent().getClassName());
        shadowOf(activity).receiveResult(play, Activity.RESULT_OK, new Intent().putExtra("GameComplete", true));
        idleUntil(() -> text(game, R.id.txt_win_games).equals("1"));
        assertEquals("0.5", text(game, R.id.txt_win_game_amount));
        idleUntil(() -> displayed(game) == 1);
        game.findViewById(R.id.txt_retry).performClick();
        idleUntil(() -> displayed(game) == 1);
        assertEquals(0.5, app().getApi().getWalletAmount("1").execute().body().getWallet_amount(), 0);
    }

    @Test
    public void allTasksDoneDisablesPlayAndOfflineShowsRetry() throws Exception {
        login("Asha", "asha@example.com");
        for (int i = 0; i < 3; i++) {
            app().getApi().performTask("1").execute();
        }
        View done = load(home(), new GameFragment());
        idleUntil(() -> displayed(done) == 1);
        assertFalse(done.findViewById(R.id.btn_play_game).isEnabled());
        assertEquals(0.5f, done.findViewById(R.id.btn_play_game).getAlpha(), 0);

        NetworkInfo before = network(null);
        assertEquals(2, displayed(load(home(), new GameFragment())));
        network(before);
    }
}
