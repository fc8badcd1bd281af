/*
 * Shows the user's wallet balance inside a ViewAnimator and links to the game and PayTM screens.
 * onCreateView binds the views, onActivityCreated runs Init, and Init either switches the animator
 * directly or starts an asynchronous request whose callback switches it. Child 0 is shown while a
 * load is pending; Init chooses child 1 or 2 itself. onStop cancels any request in flight and
 * onStart restarts it if it was cancelled before finishing.
 */
package com.garratia.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.app.GarraTiaApp;
import com.garratia.game.GameFragment;
import com.garratia.paytm.PayTMFragment;
import com.garratia.server.Credentials;
import com.garratia.server.WalletAmountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    /**
     * Filled by Init; ApiCall reads the user id from it, so ApiCall must only run after Init's
     * null check.
     */
    private Credentials entity;

    Button btnPlayGame;
    CardView cardPaytm;
    ViewAnimator viewAnimator;
    TextView txtAmount;
    TextView txtRetry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Init runs here rather than in onCreate because it touches viewAnimator, which is bound
        // only in onCreateView.
        Init();
    }

    /**
     * No credentials shows child 1 and no mobile connection shows child 2; otherwise the request
     * starts and the current child stays until a callback replaces it.
     */
    private void Init() {
        entity = GarraTiaApp.getInstance().getCredential();
        if (entity != null) {
            if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(getActivity())) {
                ApiCall();
            } else {
                viewAnimator.setDisplayedChild(2);
            }
        } else {
            viewAnimator.setDisplayedChild(1);
        }
    }

    // Called from the retry view; reloads the wallet amount.
    public void onClick() {
        // A click arriving while the fragment is not visible is ignored, so no request starts for
        // a hidden screen.
        if (isVisible()) {
            viewAnimator.setDisplayedChild(0);
            Init();
        }
    }

    /**
     * Kept in a field so onStop can cancel it and onStart can tell that it was cancelled.
     */
    private Call<WalletAmountResponse> walletAmountApi;

    private void ApiCall() {
        walletAmountApi = GarraTiaApp.getInstance().getApi().getWalletAmount(entity.getData().getUser_id());
        walletAmountApi.enqueue(new Callback<WalletAmountResponse>() {
            @Override
            public void onResponse(Call<WalletAmountResponse> call, Response<WalletAmountResponse> response) {
                try {
                    // A failed HTTP status or a status other than "1" leaves the old amount in
                    // place; a null body throws into the catch and shows a toast instead.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("1")) {
                            txtAmount.setText("" + response.body().getWallet_amount());
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
                // Runs after every response, successful or not, so the loading child is always
                // replaced.
                viewAnimator.setDisplayedChild(1);
            }

            @Override
            public void onFailure(Call<WalletAmountResponse> call, Throwable t) {
                // onStop's cancel also arrives here; skipping it keeps child 0 displayed, which is
                // the condition onStart checks before reloading.
                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(1);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Ids other than these two do nothing; the cast assumes the host activity is a HomeActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play_game:
                ((HomeActivity) getActivity()).LoadFragment(new GameFragment());
                break;
            case R.id.cardPaytm:
                ((HomeActivity) getActivity()).LoadFragment(new PayTMFragment());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load that onStop cancelled is started again when the user comes back.
        if (walletAmountApi != null && walletAmountApi.isCanceled() && viewAnimator.getDisplayedChild() == 0) {
            Init();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (walletAmountApi != null) {
            walletAmountApi.cancel();
        }
    }
}
