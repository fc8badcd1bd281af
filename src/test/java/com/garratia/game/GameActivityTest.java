package com.garratia.game;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.garratia.AppTestBase;
import com.garratia.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameActivityTest extends AppTestBase {

    private static ImageView balloon(GameActivity activity, int i) {
        return (ImageView) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(i).findViewById(R.id.img);
    }

    /** Taps the balloons from the first one given to the last, giving each ad its time. */
    private static void popFrom(GameActivity activity, int first) {
        for (int i = first; i < 20; i++) {
            balloon(activity, i).performClick();
            giveAdsTime();
        }
    }

    /** Lets the ad waits' 50 ms polls run. */
    private static void giveAdsTime() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static AdListener finalAdListener(GameActivity activity) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mFinalInterstitialAd"), "listener");
    }

    @Test
    public void poppingShowsAdsAndAClickedFinalAdCompletesTheGame() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerview);
        assertEquals(20, grid.getChildCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(grid.getHeight() / 5.0, grid.getChildAt(0).getHeight(), 1);

        balloon(activity, 0).performClick();
        assertEquals(R.drawable.on, shadowOf(balloon(activity, 0).getDrawable()).getCreatedFromResId());
        activity.gameAdapter.onBindViewHolder(grid.getChildViewHolder(grid.getChildAt(0)), 5);
        assertEquals(R.drawable.off, shadowOf(balloon(activity, 0).getDrawable()).getCreatedFromResId());
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertFalse(ad.isLoaded());
        idle();
        balloon(activity, 1).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        giveAdsTime();
        assertFalse(progress.isShowing());
        assertFalse(ad.isLoaded());

        popFrom(activity, 2);
        assertFalse(((InterstitialAd) ReflectionHelpers.getField(activity, "mFinalInterstitialAd")).isLoaded());
        finalAdListener(activity).onAdClicked();
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("GameComplete", false));
    }

    @Test
    public void unfilledAdsLetTheGameGoOnAndTheFinalAdShowsOnceLoaded() {
        InterstitialAd.noFill = true;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        balloon(activity, 0).performClick();
        giveAdsTime();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        InterstitialAd.noFill = false;
        popFrom(activity, 1);
        assertFalse(((InterstitialAd) ReflectionHelpers.getField(activity, "mFinalInterstitialAd")).isLoaded());
    }

    @Test
    public void closedFinalAdBackAndOfflineTapsEndWithoutResult() {
        GameActivity closed = Robolectric.buildActivity(GameActivity.class).setup().get();
        popFrom(closed, 0);
        finalAdListener(closed).onAdClosed();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getResultIntent());

        GameActivity back = Robolectric.buildActivity(GameActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());

        network(null);
        GameActivity offline = Robolectric.buildActivity(GameActivity.class).setup().get();
        balloon(offline, 0).performClick();
        assertEquals("No internet connection", latestDialogMessage());
        assertEquals(R.drawable.off, shadowOf(balloon(offline, 0).getDrawable()).getCreatedFromResId());
    }
}
