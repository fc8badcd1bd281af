/*
 * Runs a full-screen game screen with a 4-column grid of 20 balloon models, a banner ad, and two
 * interstitials loaded from the same ad unit id. explodeView shows the regular interstitial while
 * any model in the given list is unexploded, and the final one once none are. When an ad is not
 * ready yet, a blocking progress dialog shows and the ad state is polled every 50 ms. Clicking or
 * leaving the app through the final ad sets a flag that onResume turns into an OK result with
 * GameComplete true for the caller.
 */
package com.garratia.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garratia.R;
import com.garratia.game.adapter.GameAdapter;
import com.garratia.server.GameModel;
import com.garratia.util.SpinningGridLayoutManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class GameActivity extends AppCompatActivity {

    AdView adView;
    GameAdapter gameAdapter;
    RecyclerView recyclerView;
    ExplosionField explosionField;
    private ProgressDialog pDialog;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mFinalInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set only by the final ad's click and leave-app callbacks, and read in onAdClosed and
     * onResume. Nothing resets it, so once true, every later resume finishes with the completion
     * result.
     */
    private boolean isAdLeftApplication = false;





    /**
     * Builds 20 models named "Ballon 0" to "Ballon 19", each created with false as its second
     * argument.
     */
    private List<GameModel> getData() {
        List<GameModel> models = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            models.add(new GameModel("Ballon " + i, false));

        }

        return models;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game);
        // Binding fills adView, so it must come before adView.loadAd below.
        ButterKnife.bind(this);
        loadInterstitialAds();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        explosionField = ExplosionField.attach2Window(this);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new SpinningGridLayoutManager(this, 4));
        gameAdapter = new GameAdapter(this);
        recyclerView.setAdapter(gameAdapter);

        gameAdapter.addItems(getData());


    }

    private void loadInterstitialAds() {

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ad_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // These callbacks are empty, so closing or clicking the regular interstitial just returns
        // to the game.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }
        });

        mFinalInterstitialAd = new InterstitialAd(this);

        mFinalInterstitialAd.setAdUnitId(getString(R.string.intersial_ad_id));

        AdRequest finalAdRequest = new AdRequest.Builder().build();
        mFinalInterstitialAd.loadAd(finalAdRequest);


        mFinalInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {

                isAdLeftApplication = true;
            }

            @Override
            public void onAdClosed() {

                // Closing the ad without a click finishes with no result set, which the caller
                // receives as RESULT_CANCELED. After a click, onResume reports completion instead.
                if (!isAdLeftApplication) {
                    finish();
                }

            }

            @Override
            public void onAdClicked() {

                isAdLeftApplication = true;
            }
        });


    }

    /**
     * Decides from the models list alone. For example, 3 of 20 still unexploded shows the regular
     * ad, and 0 of 20 shows the final ad.
     */
    public void explodeView(ImageView view, List<GameModel> models, int position) {
        List<String> temp = new ArrayList<>();
        for (GameModel model : models) {
            if (!model.isExploaded()) {
                temp.add(model.getName());
            }
        }

        if (temp.size() == 0) {
            showFinalInterstitial();
        } else {
            showInterstitial();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets a cancelled result and no completion.
        finish();
    }

    private void hideDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            // Nulling the dialog lets showProgress create a fresh one the next time an ad is not
            // ready.
            pDialog = null;
        }
    }

    private void loadAd() {

        // A new request is made only when no load is running or finished, so repeated polls do not
        // restart a pending load.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        // After 50 ms this calls showInterstitial again, which either shows the loaded ad or comes
        // back here. It therefore loops every 50 ms while the load is pending.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failed load ends the wait, so the game goes on without this ad.
                if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded())
                    showInterstitial();
                else
                    hideDialog();
            }
        }, 50);

    }

    private void showProgress() {
        // The null check stops each 50 ms poll from stacking another dialog. The dialog cannot be
        // cancelled, so the user waits until the ad shows or its load fails.
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait..");
            pDialog.show();
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The dialog is dismissed before the ad appears, so it is not left on screen when the
            // ad closes.
            hideDialog();
            mInterstitialAd.show();


        } else {
            showProgress();
            loadAd();
        }
    }

    private void loadFinalAd() {

        if (!mFinalInterstitialAd.isLoading() && !mFinalInterstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            mFinalInterstitialAd.loadAd(adRequest);
        }

        // Same 50 ms polling as loadAd, but it loops through showFinalInterstitial.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFinalInterstitialAd.isLoading() || mFinalInterstitialAd.isLoaded())
                    showFinalInterstitial();
                else
                    hideDialog();
            }
        }, 50);
    }

    private void showFinalInterstitial() {
        if (mFinalInterstitialAd != null && mFinalInterstitialAd.isLoaded()) {
            hideDialog();
            mFinalInterstitialAd.show();


        } else {
            showProgress();
            loadFinalAd();
        }
    }

    private void setBackIntent() {
        Intent intent = new Intent();
        intent.putExtra("GameComplete", true);
        // GameFragment.onActivityResult reads this extra with RESULT_OK. setResult has to come
        // before finish for the caller to receive it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the final ad was clicked or left the app, the next resume reports completion and
        // closes the game.
        if (isAdLeftApplication) {
            setBackIntent();
        }
    }
}
