/*
 * Sends loan and deposit statement requests to the server and reports each outcome to the view.
 * requestDataToServer fetches a loan statement and requestDepositDetail a deposit statement over a
 * date range. Both build a parameter map, base64-encode its text form inside fixed markers, check
 * connectivity, show the progress bar and enqueue an asynchronous Retrofit call. The call's
 * callbacks hide the bar and then either hand the returned rows to the view or set a message. The
 * activity passed to the constructor serves the connectivity check and, for deposits, the
 * cooperative ID resource.
 */
package com.mitavel.mdabali.PresenterImpl;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Pojo.LoanStatementResponse;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.ILoanStatementView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class LoanStatementPresenterImpl implements LoanStatementPresenter {
    /**
     * Receives every progress change, statement list and message produced by both requests.
     */
    ILoanStatementView iLoanStatementView;
    Activity activity;

    public LoanStatementPresenterImpl(FragmentActivity activity, ILoanStatementView iLoanStatementView) {
        this.activity =activity;
        this.iLoanStatementView=iLoanStatementView;
    }

    /**
     * accountNumber is not sent to the server; it only travels back to the view with the rows.
     * lang becomes NP when language equals "ne" in any case, so "NE" gives NP while "en" or "hi"
     * give EN; a null language throws NullPointerException before any request is made.
     */
    @Override
    public void requestDataToServer(String accountNumber,String code, String pin, String imId, String service
            , String mobileNo, String accountCode,String dateFrom,String dateTo,String type,String language) {

        // HashMap.toString yields text like {pin=..., lang=EN, ...} with no fixed key order, and
        // that text is what gets encoded.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobileNo);
        params.put("imei", imId);
        params.put("cooperativeID",code);
        params.put("ac_no",accountCode);
        params.put("pin",pin);
        params.put("service",service);
        params.put("date_from",dateFrom);
        params.put("date_to",dateTo);
        params.put("bal_type",type);
        params.put("lang",language.equalsIgnoreCase("ne")?"NP":"EN");
        // The server expects the base64-encoded parameters wrapped in fixed markers
            String json = "aaa35zzz@#*({"+ AppFunction.base64Encode(params.toString())+"||})%";
        if (new ConnectionDetector(activity).isConnected()){
            iLoanStatementView.showProgresBar();
        // enqueue returns at once; the result arrives later in onResponse or onFailure, each of
        // which hides the bar shown just above.
        Call<LoanStatementResponse> mCall = RestClient.getClient().requestLoanStatement(json);
            mCall.enqueue(new Callback<LoanStatementResponse>() {
                @Override
                public void onResponse(Response<LoanStatementResponse> response) {
                    // A null body only hides the bar and sets no message.
                    if (response.body() != null) {
                        // Status arrives as text; only "true" in any letter case counts as
                        // success, and any other value shows the server's own message.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            if (response.body() != null) {
                                iLoanStatementView.hideProgressBar();
                                if (response.body().getData() != null) {
                                    // Rows reach the view only when the list is present and
                                    // non-empty; a missing list and an empty one show the same
                                    // no-record message.
                                    if (response.body().getData().size() > 0) {
                                        iLoanStatementView.showLoanStatement(accountNumber,response.body().getData());
                                    } else {
                                        iLoanStatementView.setMessage("Sorry, No Statement Record found in this Account");
                                    }
                                } else {
                                    iLoanStatementView.setMessage("Sorry, No Statement Record found in this Account");
                                }
                            } else {
                                iLoanStatementView.hideProgressBar();
                                iLoanStatementView.setMessage("Sorry, No Statement Record found in this Account");
                            }
                        } else {
                            iLoanStatementView.hideProgressBar();
                            iLoanStatementView.setMessage(response.body().getMessage());
                        }
                    }else {
                        iLoanStatementView.hideProgressBar();
                    }

                }
                @Override
                public void onFailure(Throwable t) {
                    iLoanStatementView.hideProgressBar();
                    // Throwable.getMessage may be null, in which case the view gets null as its
                    // message.
                    iLoanStatementView.setMessage(t.getMessage());

                }
            });
        }else {
            // Offline, no call is made; the bar is hidden although it was never shown, and a fixed
            // English message is set.
            iLoanStatementView.hideProgressBar();
            iLoanStatementView.setMessage("Not Connected With Network");
        }
    }

    /**
     * Follows the loan request, but with different key names (req_mobile, IMEI, access_code,
     * type). The cooperative ID is read from string resources rather than passed in. Rows go to
     * showDepositStatement with null where the account number would be.
     */
    @Override
    public void requestDepositDetail(String loginName, String loginpin, String deviceId, String type, String mobileNo, String dateFrom, String dateTo, String language, String accessCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("req_mobile",mobileNo);
        params.put("IMEI",deviceId);
        params.put("access_code",accessCode);
        params.put("type",type);
        params.put("pin",loginpin);
        params.put("lang",language.equalsIgnoreCase("ne")?"NP":"EN");
        params.put("cooperativeID",activity.getResources().getString(R.string.COOPERATIVE_ID));
        params.put("date_from",dateFrom);
        params.put("date_to",dateTo);
        String json = "aaa35zzz@#*({"+ AppFunction.base64Encode(params.toString())+"||})%";
        if (new ConnectionDetector(activity).isConnected()){
            iLoanStatementView.showProgresBar();
            Call<DStatement> mCall = RestClient.getClient().dateStatement(json);
            mCall.enqueue(new Callback<DStatement>() {
                @Override
                public void onResponse(Response<DStatement> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            if (response.body() != null) {
                                iLoanStatementView.hideProgressBar();
                                if (response.body().getData() != null) {
                                    if (response.body().getData().size() > 0) {

                                        iLoanStatementView.showDepositStatement(null,response.body().getData());
                                    } else {
                                        iLoanStatementView.setMessage("Sorry, No Deposit Record found in this Account");
                                    }
                                } else {
                                    iLoanStatementView.setMessage("Sorry, No Deposit Record found in this Account");
                                }
                            } else {
                                iLoanStatementView.hideProgressBar();
                                iLoanStatementView.setMessage("Sorry, No Deposit Record found in this Account");
                            }
                        } else {
                            iLoanStatementView.hideProgressBar();
                            iLoanStatementView.setMessage(response.body().getMessage());
                        }
                    }else {
                        iLoanStatementView.hideProgressBar();
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    Log.d("hjdhjsdhsd",new Gson().toJson(t.getLocalizedMessage()));
                    iLoanStatementView.hideProgressBar();
                    iLoanStatementView.setMessage(t.getMessage());

                }
            });
        }else {
            iLoanStatementView.hideProgressBar();
            iLoanStatementView.setMessage("Not Connected With Network");
        }

    }
}
