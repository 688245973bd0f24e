/*
 * Copies TopUpParameters into a JSON object, encodes it through encodeToJWT and
 * base64EncodeNtimes, shows progress and queues topUpOnline; the callback hides progress and
 * chooses the view's network-issue, success or invalid-answer method. mCall is shared by the
 * request, the failure callback and onScreenPause, which cancels and clears it.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Posts an online top-up and reports the server's answer to the view. After onScreenPause the
 * request is cancelled and no answer reaches the view.
 */
public class TopUpOnlinePresenterImpl implements TopUpOnlinePresenter {

    ITopupOnlineView iTopupOnlineView;
    Call<MessageAndStatus> mCall;

    public TopUpOnlinePresenterImpl(ITopupOnlineView iTopupOnlineView) {
        this.iTopupOnlineView = iTopupOnlineView;
    }

    @Override
    public void postDataForTopUpOnlinePresenter(TopUpParameters topUpParameters) {
        // Android's JSONObject drops null values, so an unset access code or PIN leaves its key
        // out of the payload instead of sending it empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", topUpParameters.getCooperativeId());
            jsonObject.put("req_mobile", topUpParameters.getMobile());
            jsonObject.put("IMEI", topUpParameters.getImei());
            jsonObject.put("access_code", topUpParameters.getAccessCode());
            jsonObject.put("pin", topUpParameters.getPin());
            // The getter spelled beneficary feeds the key beneficiary, and serviceType goes out
            // under the key service.
            jsonObject.put("beneficiary", topUpParameters.getBeneficaryNumber());
            jsonObject.put("amount", topUpParameters.getAmount());
            jsonObject.put("service", topUpParameters.getServiceType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding order as the change-PIN call: encodeToJWT first, then base64EncodeNtimes
        // with a count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        iTopupOnlineView.showProgress(GlobalServiceCase.ONLINE_TOPUP);
        mCall = RestClient.getClient().topUpOnline("https://coop-banking.example/mobilebanking/api/v2/topuponline", encodedData);
        // The captured call lets onFailure compare itself with the current mCall.
        final Call<MessageAndStatus> call = mCall;
        mCall.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                iTopupOnlineView.dismissProgress(GlobalServiceCase.ONLINE_TOPUP);
                MessageAndStatus messageAndStatus = response.body();
                // Here a null body counts as a network issue, so the invalid-answer method always
                // receives a non-null object.
                if (messageAndStatus == null) {
                    iTopupOnlineView.onServerNetworkIssue(GlobalServiceCase.ONLINE_TOPUP);
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    iTopupOnlineView.onSuccessTopUpOnline(messageAndStatus);
                } else {
                    iTopupOnlineView.onInvalidResponseFromTopUpOnline(messageAndStatus);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iTopupOnlineView.dismissProgress(GlobalServiceCase.ONLINE_TOPUP);
                // For example, submit, pause, then fail: mCall is null, so call != mCall and only
                // the progress is dismissed; a second submit before the first one fails makes the
                // first stale in the same way.
                if (call != mCall) {
                    return;
                }
                iTopupOnlineView.onServerNetworkIssue(GlobalServiceCase.ONLINE_TOPUP);
            }
        });
    }

    @Override
    public void onScreenPause() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
