/*
 * Builds a JSON object from the parameters, turns it into a JWT, base64-encodes that three times
 * and posts the text to the requestMobileBanking path under BASEURL3. mCall and mCancelled are
 * shared between a request and stopRequest, so only the latest request can be stopped.
 */
package com.mitavel.mdabali.InteractorImpl;

import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Interactor.MobileBankingInteractor;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.TaskFinishedListener.OnMobileBankingFinishedListener;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Posts a request for mobile banking and reports the answer to the listener. After stopRequest
 * the request is cancelled and no answer reaches the listener.
 */
public class MobileBankingInteractorImpl implements MobileBankingInteractor {

    Call<MessageAndStatus> mCall;
    /**
     * Set false at each new request and true by stopRequest; only onFailure reads it.
     */
    boolean mCancelled;

    @Override
    public void requestForDataFromMobileBanking(MobileBankingParameters mobileBankingParameters, OnMobileBankingFinishedListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", mobileBankingParameters.getCooperativeId());
            jsonObject.put("full_name", mobileBankingParameters.getFullName());
            jsonObject.put("req_mobile", mobileBankingParameters.getMobile());
            jsonObject.put("account_no", mobileBankingParameters.getAccountNumber());
            jsonObject.put("IMEI", mobileBankingParameters.getImei());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        mCancelled = false;
        mCall = RestClient.getClient().requestMobileBanking(BuildConfig.BASEURL3 + "requestMobileBanking", encodedData);
        mCall.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                MessageAndStatus messageAndStatus = response.body();
                // A null body, for example on an error status, is reported as a network issue with
                // null, the same as a failed call.
                if (messageAndStatus == null) {
                    listener.onServerNetworkIssue(null);
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    listener.onSuccessMobileBanking(messageAndStatus);
                } else {
                    listener.onInvalidResponseMobileBanking(messageAndStatus);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A cancelled call still ends in onFailure; the flag keeps that from reaching the
                // listener as a network issue.
                if (mCancelled) {
                    return;
                }
                listener.onServerNetworkIssue(null);
            }
        });
    }

    @Override
    public void stopRequest() {
        if (mCall != null) {
            mCancelled = true;
            mCall.cancel();
        }
    }
}
