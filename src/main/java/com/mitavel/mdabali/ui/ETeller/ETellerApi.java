/*
 * Sends e-teller requests for the screen that owns the instance, with one progress dialog and one
 * token shared across calls. getToken fetches the access token, keeps it in the token field and
 * only then runs its Runnable. call builds the Bearer header from that field, so it must run
 * inside or after that Runnable, as the history and payment request screens do. Each request shows
 * the dialog and every outcome dismisses it. Only a success answer reaches the caller's Answer; a
 * missing body, a failure result or a network error ends in an error toast and no callback.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Model.AcListModel;
import com.mitavel.mdabali.ui.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.ui.ETeller.Model.CustomerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;

/**
 * The e-teller server as an e-teller screen calls it: the token first, as
 * ETellerPaymentRequestHistoryActivity gets it, then each call with that Bearer token, the
 * cooperative as the Header part and the request's JSON as the Data part. An answer whose
 * ResultType is a success is read as the screen's model; a failure shows its Message.
 */
class ETellerApi {

    /** One of RestClient.RetroApiInterface's e-teller calls. */
    interface Request {
        /**
         * Takes the client, the full Authorization value and the two multipart parts, in that
         * order, so a method reference such as RetroApiInterface::getAccountList fits it directly.
         */
        Call<SetupDataResponse> call(RestClient.RetroApiInterface api, String authorization, RequestBody header, RequestBody data);
    }

    /**
     * Gets the parsed model only when the server's ResultType contains Success; it is never called
     * on failure.
     */
    interface Answer<T> {
        void onSuccess(T model);
    }

    private final Activity activity;
    private final TransparentProgressDialog progressDialog;
    /**
     * Set by getToken's response and read by every later call; it stays null until the first token
     * arrives.
     */
    private String token;

    ETellerApi(Activity activity) {
        this.activity = activity;
        progressDialog = new TransparentProgressDialog(activity);
    }

    /**
     * Runs then only after a response with a body arrives, so anything inside it can rely on token
     * being set.
     */
    void getToken(Runnable then) {
        progressDialog.show();
        String url = RestClient.eTellerBaseUrl(activity) + "token";
        RestClient.getClient().getETellerToken(url, "admin", "YOUR_ETELLER_PASSWORD", "password").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                progressDialog.dismiss();
                // A null body leaves token unchanged and skips then.
                if (response.body() != null) {
                    token = response.body().getAccessToken();
                    then.run();
                } else {
                    new CustomToastNew(activity).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(activity).showErrorToast("Server/Network Issue");
            }
        });
    }

    <T> void call(Request request, Object data, Class<T> type, Answer<T> answer) {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel(activity.getResources().getString(R.string.COOPERATIVE_ID));
        request.call(RestClient.getETellerClient(activity), "Bearer " + token,
                ETellerPaymentRequestHistoryActivity.createPartFromString(new Gson().toJson(clientAliasModel)),
                ETellerPaymentRequestHistoryActivity.createPartFromString(new Gson().toJson(data)))
                .enqueue(new retrofit2.Callback<SetupDataResponse>() {
                    @Override
                    public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                        progressDialog.dismiss();
                        if (response.body() == null) {
                            new CustomToastNew(activity).showErrorToast("Server/Network Issue");
                            return;
                        }
                        // The body's Data is itself a JSON string, so it is parsed again before
                        // the ResultType check. type is then read from that same inner object, so
                        // the model's field names must match its keys.
                        JsonObject result = JsonParser.parseString(response.body().getData()).getAsJsonObject();
                        // A substring match: any ResultType whose text includes Success counts as
                        // success; anything else shows the answer's Message.
                        if (result.get("ResultType").getAsString().contains("Success")) {
                            answer.onSuccess(new Gson().fromJson(result, type));
                        } else {
                            new CustomToastNew(activity).showErrorToast(result.get("Message").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(activity).showErrorToast("Server/Network Issue");
                    }
                });
    }

    /** Lists the customer's accounts with their good balance in the spinner and in accounts, then runs then. */
    void showAccounts(String customerCode, Spinner spinner, List<AcListModel.Data> accounts, Runnable then) {
        CustomerCodeModel customerCodeModel = new CustomerCodeModel();
        customerCodeModel.setCustomerCode(customerCode);
        // Rows and accounts are appended in the same loop, so a spinner position indexes accounts
        // directly.
        call(RestClient.RetroApiInterface::getAccountList, customerCodeModel, AcListModel.class, acListModel -> {
            List<String> rows = new ArrayList<>();
            for (AcListModel.Data account : acListModel.getData()) {
                // Appends without clearing. The shown caller passes an empty list, which keeps
                // positions matching the spinner.
                accounts.add(account);
                rows.add(account.getAccountNo() + "  " + activity.getString(R.string.rs) + " " + account.getGoodBalance());
            }
            spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, rows));
            // then runs only after the adapter is set, so it can read the spinner's selection.
            then.run();
        });
    }
}
