/*
 * Declares the server's endpoints as Retrofit POST calls relative to BASE_URL. Each call sends its
 * arguments as form-encoded fields named by their Field annotations and returns a Call typed to
 * its reply class. PayTMFragment gets one of these Calls from transferMoney and enqueues it.
 */
package com.garratia.server;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApi {
    /**
     * The endpoint paths below are relative, so this value must end with a slash for them to
     * resolve under it.
     */
    static final String BASE_URL="https://backend.example/ghapp/ghapp03/webserv2/";
    @POST("login.php")
    @FormUrlEncoded
    Call<Credentials> loginUser(@Field("user_email") String u_email, @Field("user_name") String u_name
            , @Field("IMEI_number") String imei);

    @POST("perform_task.php")
    @FormUrlEncoded
    Call<PerformTaskResponse> performTask(@Field("user_id") String u_id);

    @POST("dynamic_text.php")
    @FormUrlEncoded
    Call<NextWorkOpenReponse> getDaynamicText(@Field("dynamic_id") String dynamic_id);

    @POST("refer_code.php")
    @FormUrlEncoded
    Call<ReferenceResponse> referCode(@Field("user_id") String u_id,@Field("ref_code") String r_code);

    @POST("wallet_amount.php")
    @FormUrlEncoded
    Call<WalletAmountResponse> getWalletAmount(@Field("user_id") String u_id);

    @POST("amount_add.php")
    @FormUrlEncoded
    Call<AddAmountToWalletResponse> addAmountToWallet(@Field("user_id") String u_id,@Field("amount") double addamount);

    @POST("get_task.php")
    @FormUrlEncoded
    Call<TaskResponse> getTask(@Field("user_id") String u_id);

    /**
     * The mobile number entered in the form is sent in the paytm_id field, and the amount is sent
     * as text.
     */
    @POST("user_payment.php")
    @FormUrlEncoded
    Call<TrasferToPaytmResponse> transferMoney(@Field("user_id") String u_id, @Field("amount") String amount, @Field("paytm_id") String paytm_id);

}
