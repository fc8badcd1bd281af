/*
 * Shows the user's game counters and a news text, and reports a finished game to the server. After
 * the activity is created, Init fetches the task counts and then the news. Each chain ends on
 * animator child 1 unless its call was cancelled; child 0 shows while calls run, and child 2 when
 * the connection check fails. Play starts GameActivity with request code 101, and a GameComplete
 * result triggers performTask, which then refetches counts and news. onStop cancels pending calls,
 * which onStart may restart through the retry path.
 */
package com.garratia.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.garratia.server.AddAmountToWalletResponse;
import com.garratia.server.Credentials;
import com.garratia.server.NextWorkOpenReponse;
import com.garratia.server.PerformTaskResponse;
import com.garratia.server.TaskResponse;
import com.garratia.util.LoadAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameFragment extends Fragment {


    TextView txtTotalGames;
    TextView txtWinGames;
    Button btnPlayGame;
    ViewAnimator viewAnimator;
    TextView txtWinGameAmount;
    TextView txtNews;
    private Credentials entity;
    private Call<TaskResponse> taskApi;
    private Call<PerformTaskResponse> performTaskApi;
    private Call<AddAmountToWalletResponse> addAmountApi;
    private Call<NextWorkOpenReponse> newsApi;

    /**
     * Set from GameActivity's result and cleared only when performTask gets status "1", so a
     * failed report is sent again by the retry view.
     */
    private boolean isGameCompleted = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_game, container, false);
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void Init() {
        // Without stored credentials no request is made and child 1 is shown directly.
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

    private void ApiCall() {
        taskApi = GarraTiaApp.getInstance().getApi().getTask(entity.getData().getUser_id());
        taskApi.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {

                try {

                    // A null body or null status throws inside the try, which shows a toast
                    // instead of crashing.
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        txtTotalGames.setText(String.valueOf(response.body().getTotal_task()));
                        txtWinGames.setText(String.valueOf(response.body().getDone_task()));
                        txtWinGameAmount.setText(String.valueOf(response.body().getTaskamount()));

                        // When all tasks are done, e.g. total 10 and done 10, play is disabled and
                        // dimmed to half opacity. Nothing here enables it again.
                        if (response.body().getTotal_task().equals(response.body().getDone_task())) {
                            btnPlayGame.setEnabled(false);
                            btnPlayGame.setAlpha(.5f);
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }

               // Runs outside the try, so the news request goes out even after a failed or
               // malformed count response. Its callback is what leaves the loading child.
               getNews();
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {

                // A cancel from onStop shows no error and leaves child 0, which lets onStart run
                // the step again.
                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(1);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void performTask() {
        performTaskApi = GarraTiaApp.getInstance().getApi().performTask(entity.getData().getUser_id());
        performTaskApi.enqueue(new Callback<PerformTaskResponse>() {
            @Override
            public void onResponse(Call<PerformTaskResponse> call, Response<PerformTaskResponse> response) {

                try {

                    if (response.isSuccessful()) {

                        // Only status "1" clears the pending completion. Any other answer keeps
                        // it, so retry sends the report again.
                        if (response.body().getStatus().equals("1")) {
                            isGameCompleted = false;
                        }
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }


                // Refreshes counts and news whatever the report's outcome, and getNews then moves
                // off the loading child.
                ApiCall();

            }

            @Override
            public void onFailure(Call<PerformTaskResponse> call, Throwable t) {

                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(1);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
    }




    /**
     * Wired by the ViewBinder to the play button and the retry view. onStart also calls it with
     * the retry view.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_play_game:
                // Request code 101 must match the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), GameActivity.class), 101);
                break;
            case R.id.txt_retry:
                // Same branch as onActivityResult: a pending completion is reported again, and
                // otherwise the whole initial load is repeated.
                if (isGameCompleted) {
                    if (entity != null) {
                        viewAnimator.setDisplayedChild(0);
                        if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(getActivity())) {
                            performTask();
                        } else {
                            viewAnimator.setDisplayedChild(2);
                        }
                    } else {
                        viewAnimator.setDisplayedChild(1);
                    }

                } else {
                    viewAnimator.setDisplayedChild(0);
                    Init();
                }
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setItemChecked("game");

        // A page that the pager only preloads is not on screen, so it shows no full-screen ad.
        if (getUserVisibleHint())
            new LoadAds(getActivity()).LoadFullScreenAdd();
        Init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press, or closing the final ad without leaving the app, returns no OK result, so
        // nothing is reported.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            isGameCompleted = data.getBooleanExtra("GameComplete", false);

            if (isGameCompleted) {
                if (entity != null) {
                    viewAnimator.setDisplayedChild(0);
                          if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(getActivity())) {
                            performTask();
                        } else {
                            viewAnimator.setDisplayedChild(2);
                        }
                } else {
                    viewAnimator.setDisplayedChild(1);
                }

            }
        }
    }

    private void getNews(){

        newsApi = GarraTiaApp.getInstance().getApi().getDaynamicText("123456");
        newsApi.enqueue(new Callback<NextWorkOpenReponse>() {
            @Override
            public void onResponse(Call<NextWorkOpenReponse> call, Response<NextWorkOpenReponse> response) {

                try {

                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        txtNews.setText(response.body().getUser_text());
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
                // On any response, even one whose handling threw, the chain ends on child 1.
                viewAnimator.setDisplayedChild(1);
            }

            @Override
            public void onFailure(Call<NextWorkOpenReponse> call, Throwable t) {

                if (!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(1);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // A step that onStop cancelled is run again on return, as the retry view would run it.
        if (taskApi != null && taskApi.isCanceled() && viewAnimator.getDisplayedChild() == 0)
            onClick(getView().findViewById(R.id.txt_retry));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Retrofit delivers a cancelled call to onFailure with isCanceled true, so the callbacks
        // above stay quiet and leave the animator unchanged.
        if(taskApi!=null)
        {
            taskApi.cancel();
        }
        if(performTaskApi!=null)
        {
            performTaskApi.cancel();
        }
        if(newsApi!=null)
        {
            newsApi.cancel();
        }
    }
}
