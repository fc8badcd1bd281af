/*
 * Shows a form that sends a mobile number and an amount to the server's transfer call, and uses a
 * ViewAnimator to switch between three children: the form at index 0, child 1 while the call runs,
 * and child 2 when there is no mobile network. onCreateView binds the views. Clicks on proceed and
 * on retry both arrive in onClick. TransferMoney queues the request, and each of its outcomes puts
 * the form back, except a cancelled call. onStop cancels any pending call, and onDestroyView
 * unbinds the views.
 */
package com.garratia.paytm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.app.GarraTiaApp;
import com.garratia.server.Credentials;
import com.garratia.server.TrasferToPaytmResponse;
import com.garratia.util.LoadAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayTMFragment extends Fragment {
    EditText etMobileNo;
    EditText etAmount;
    Button btnProcced;
    /**
     * Kept so onStop can cancel a request that is still in flight.
     */
    private Call<TrasferToPaytmResponse> transfermoneyApi;
    ViewAnimator viewAnimator;
    /**
     * Read from the inputs just before sending; TransferMoney reads them when it builds the
     * request.
     */
    String mobileno,amount;
    /**
     * Stored user credentials; the user id inside them is sent with every transfer.
     */
    private Credentials entity;


    public PayTMFragment() {
        // Required empty public constructor
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setActionBarTitle("Paytm");
        ((HomeActivity) getActivity()).setItemChecked("paytm");
        LoadAds loadAds = new LoadAds(getActivity());
        loadAds.LoadFullScreenAdd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paytm, container, false);
        // Binds the views and click listeners through the generated view binder
        ButterKnife.bind(this, view);
        return  view;



    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_procced:
                // The mobile number is checked before the amount, so each tap marks only the first
                // empty field. The text is not trimmed, so a lone space passes this check.
                if (etMobileNo.getText().toString().isEmpty()) {
                    etMobileNo.setError(getString(R.string.field_required));

                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError(getString(R.string.field_required));
                } else {
                    amount = etAmount.getText().toString();
                    mobileno = etMobileNo.getText().toString();
                    entity = GarraTiaApp.getInstance().getCredential();
                    // With no stored credentials, nothing is sent and no message is shown, because
                    // the request needs the user id.
                    if (entity != null) {
                        // Without a mobile-network connection, child 2 is shown instead of
                        // sending. Tapping retry there returns to the form at child 0.
                        if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(getActivity())) {
                            TransferMoney();
                        } else
                            viewAnimator.setDisplayedChild(2);
                    }
                }

                break;
            case R.id.txt_retry:
                viewAnimator.setDisplayedChild(0);
                break;
            default:
                break;
        }
    }




private void TransferMoney(){
    // Child 1 is shown first, so the form stays hidden until onResponse or onFailure switches back
    // to child 0.
    viewAnimator.setDisplayedChild(1);
    // The amount and the number are sent as the raw strings the user typed; this code does no
    // numeric check.
    transfermoneyApi = GarraTiaApp.getInstance().getApi().transferMoney(entity.getData().getUser_id(),amount,mobileno);
    transfermoneyApi.enqueue(new Callback<TrasferToPaytmResponse>() {
        @Override
        public void onResponse(Call<TrasferToPaytmResponse> call, Response<TrasferToPaytmResponse> response) {
            // A null body or a null status throws inside the try block, and the user sees the
            // generic error toast instead.
            try {
              // A reply that is not successful shows no message; only the view is reset below.
              if(response.isSuccessful()){
                  if(response.body().getStatus().equals("1")){
                      Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                  }else {
                      Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                  }
              }
            }catch (Exception e){
                Toast.makeText(getActivity(),getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();

            }
            // Runs after a success, a non-success reply or a caught error, so the form always
            // comes back after a reply.
            viewAnimator.setDisplayedChild(0);
        }

        @Override
        public void onFailure(Call<TrasferToPaytmResponse> call, Throwable t) {
           // A call cancelled in onStop also ends up here. Skipping it avoids a toast and a view
           // change while the fragment is stopping.
           if(!call.isCanceled()){
               viewAnimator.setDisplayedChild(0);

               Toast.makeText(getActivity(),getString(R.string.no_internet),Toast.LENGTH_SHORT).show();

           }

        }
    });
}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder's unbind method.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
       // This is null until the first transfer is sent.
       if(transfermoneyApi != null)
           transfermoneyApi.cancel();
       // A transfer cancelled here gets no answer, so the form is shown again on return.
       if(viewAnimator.getDisplayedChild() == 1)
           viewAnimator.setDisplayedChild(0);
    }
}
