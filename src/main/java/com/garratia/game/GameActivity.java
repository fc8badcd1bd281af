package com.garratia.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.e_2;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garratia.R;
import com.garratia.game.adapter.GameAdapter;
import com.garratia.server.GameModel;
import com.garratia.util.SpinningGridLayoutManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends e_2 {

    AdView adView;
    GameAdapter gameAdapter;
    RecyclerView recyclerView;
    e.a.b_2 explosionField;
    private ProgressDialog pDialog;
    private g mInterstitialAd;
    private g mFinalInterstitialAd;
    private com.google.android.gms.ads.reward.b_2 mRewardedVideoAd;
    private boolean isAdLeftApplication = false;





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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game);
        b.a_2.a(this);
        AddMobe();
        c_2 adRequest = new c_2.a_2().a();
        adView.a(adRequest);

        explosionField = e.a.b_2.a(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new SpinningGridLayoutManager(this, 4));
        gameAdapter = new GameAdapter(this);
        recyclerView.setAdapter(gameAdapter);

        gameAdapter.addItems(getData());


    }

    private void AddMobe() {

        mInterstitialAd = new g(this);

        mInterstitialAd.a(getString(R.string.intersial_ad_id));

        c_2 adRequest = new c_2.a_2().a();
        mInterstitialAd.a(adRequest);


        mInterstitialAd.a(new com.google.android.gms.ads.a_2() {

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

        mFinalInterstitialAd = new g(this);

        mFinalInterstitialAd.a(getString(R.string.intersial_ad_id));

        c_2 adRequest1 = new c_2.a_2().a();
        mFinalInterstitialAd.a(adRequest1);


        mFinalInterstitialAd.a(new com.google.android.gms.ads.a_2() {

            @Override
            public void onAdLeftApplication() {

                isAdLeftApplication = true;
            }

            @Override
            public void onAdClosed() {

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
        finish();
    }

    private void hideDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    private void loadAd() {

        if (!mInterstitialAd.b() && !mInterstitialAd.a()) {

            c_2 adRequest = new c_2.a_2().a();
            mInterstitialAd.a(adRequest);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        }, 50);

    }

    private void showProgress() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait..");
            pDialog.show();
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.a()) {
            hideDialog();
            mInterstitialAd.c();


        } else {
            showProgress();
            loadAd();
        }
    }

    private void loadFinalAd() {

        if (!mFinalInterstitialAd.b() && !mFinalInterstitialAd.a()) {

            c_2 adRequest = new c_2.a_2().a();
            mFinalInterstitialAd.a(adRequest);
        }
    }

    private void showFinalInterstitial() {
        if (mFinalInterstitialAd != null && mFinalInterstitialAd.a()) {

            mFinalInterstitialAd.c();


        } else {

            loadFinalAd();
        }
    }

    private void setBackIntent() {
        Intent intent = new Intent();
        intent.putExtra("GameComplete", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAdLeftApplication) {
            setBackIntent();
        }
    }
}
