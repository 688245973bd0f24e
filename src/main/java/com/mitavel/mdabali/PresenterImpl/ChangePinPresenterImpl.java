/*
 * Builds a JSON object from ChangePinParameters, encodes it, shows progress and sends it
 * asynchronously; the callback hides progress and picks the view's success, invalid-answer or
 * network-issue method. mCall holds the running call and is shared by onScreenPause and the
 * failure callback.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.ChangePinParameters;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Presenter.ChangePinPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IChangePinView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Posts a change of PIN and reports the server's answer to the view. After onScreenPause the
 * request is cancelled and no answer reaches the view.
 */
public class ChangePinPresenterImpl implements ChangePinPresenter {

    IChangePinView iChangePinView;
    Call<MessageAndStatus> mCall;

    public ChangePinPresenterImpl(IChangePinView iChangePinView) {
        this.iChangePinView = iChangePinView;
    }

    @Override
    public void postDataForChangePin(ChangePinParameters changePinParameters) {
        // Android's JSONObject drops a key whose value is null, so a missing field is left out of
        // the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", changePinParameters.getImei());
            jsonObject.put("req_mobile", changePinParameters.getMobile());
            jsonObject.put("cooperativeID", changePinParameters.getCooperativeId());
            jsonObject.put("oldpin", changePinParameters.getOldPin());
            jsonObject.put("newpin", changePinParameters.getNewPin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // encodeToJWT runs first, and its result goes through base64EncodeNtimes with a count of
        // 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        iChangePinView.showProgress(GlobalServiceCase.CHANGE_PIN);
        mCall = RestClient.getClient().changePin("https://coop-bank.example/mobilebanking/v2/api/ay123opY2hhbmdlUGlu", encodedData);
        // Captured so the callback can compare its own call with the current mCall.
        final Call<MessageAndStatus> call = mCall;
        mCall.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                iChangePinView.dismissProgress(GlobalServiceCase.CHANGE_PIN);
                MessageAndStatus messageAndStatus = response.body();
                // A null body takes the invalid-answer branch, so onInvalidResponseFromChangePin
                // must accept null.
                if (messageAndStatus != null && "success".equals(messageAndStatus.getStatus())) {
                    iChangePinView.onSuccessChangePin(messageAndStatus);
                } else {
                    iChangePinView.onInvalidResponseFromChangePin(messageAndStatus);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iChangePinView.dismissProgress(GlobalServiceCase.CHANGE_PIN);
                // mCall is null after onScreenPause and points to a newer call after another
                // submit; either way this call is stale and the error is skipped, though progress
                // has already been dismissed.
                if (call != mCall) {
                    return;
                }
                iChangePinView.onServerNetworkIssue(GlobalServiceCase.CHANGE_PIN);
            }
        });
    }

    @Override
    public void onScreenPause() {
        // Setting mCall to null is what the failure check relies on.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
