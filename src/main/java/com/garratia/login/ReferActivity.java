/*
 * Lets a newly registered user enter an optional referral code before reaching the home screen. An
 * empty field goes home with no request. Otherwise onClick reads the saved credentials and, when
 * connected, shows the progress child and posts the user id and code through ReferCode. A status
 * of "1" opens home. Any other status shows the server's message and clears the field. onStop
 * cancels a pending request.
 */
package com.garratia.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.app.BaseActivity;
import com.garratia.app.GarraTiaApp;
import com.garratia.server.Credentials;
import com.garratia.server.ReferenceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferActivity extends BaseActivity {

    EditText etCode;
    Button btnContinue;
    ViewAnimator viewAnimator;

    /**
     * Loaded in onClick from the credentials LoginActivity saved; ReferCode reads the user id from
     * it.
     */
    private Credentials entity;
    /**
     * Captured on click, so the request sends the text as it was when the button was tapped.
     */
    String referCode;
    private Call<ReferenceResponse> referCodeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        ButterKnife.bind(this);

    }

    private void ReferCode() {
        // Reached only after onClick found entity non-null.
        referCodeApi = GarraTiaApp.getInstance().getApi().referCode(entity.getData().getUser_id(), referCode);
        referCodeApi.enqueue(new Callback<ReferenceResponse>() {
            @Override
            public void onFailure(Call<ReferenceResponse> call, Throwable t) {
                // Skips the toast for a call cancelled by onStop.
                if(!call.isCanceled()) {
                    viewAnimator.setDisplayedChild(0);
                    Toast.makeText(ReferActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<ReferenceResponse> call, Response<ReferenceResponse> response) {
                // Reset first so every outcome returns the form to view.
                viewAnimator.setDisplayedChild(0);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("1")) {
                            finish();
                            startActivity(new Intent(ReferActivity.this, HomeActivity.class));
                        } else {
                            Toast.makeText(ReferActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Clears the rejected code so the user can type another.
                            etCode.getText().clear();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(ReferActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onClick() {
        // An empty code skips the request and goes home, leaving this screen off the back stack.
        if (etCode.getText().toString().isEmpty()){
            finish();
            startActivity(new Intent(ReferActivity.this, HomeActivity.class));
        }
        else {
            referCode = etCode.getText().toString();
            entity = GarraTiaApp.getInstance().getCredential();
            // With no saved credentials the tap does nothing.
            if (entity != null) {
                if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(ReferActivity.this)) {
                    // show the progress child only while a request is actually running
                    viewAnimator.setDisplayedChild(1);
                    ReferCode();
                } else
                    GarraTiaApp.getInstance().showNotConnectedDialog(this);
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels so no callback navigates or shows toasts after the screen stops.
        if(referCodeApi != null)
            referCodeApi.cancel();
        // A request cancelled here gets no answer, so the form is shown again on return.
        viewAnimator.setDisplayedChild(0);
    }
}
