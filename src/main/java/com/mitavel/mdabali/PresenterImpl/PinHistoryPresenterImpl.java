/*
 * Puts the User's three values in a map, wraps the map's Base64 text between fixed markers and
 * queues pinHistory; the callback hides progress and reports the list, the invalid answer or a
 * network issue. mCall is shared with onScreenPause, which cancels and clears it.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.PinHistoryResponse;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.PinHistoryPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IPinHistoryView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Fetches the customer's PIN history (the older wrapped payload) and reports it to the view.
 * After onScreenPause the request is cancelled and no answer reaches the view.
 */
public class PinHistoryPresenterImpl implements PinHistoryPresenter {

    IPinHistoryView iPinHistoryView;
    Call<PinHistoryResponse> mCall;

    public PinHistoryPresenterImpl(IPinHistoryView iPinHistoryView) {
        this.iPinHistoryView = iPinHistoryView;
    }

    @Override
    public void postDataForPinHistory(User user) {
        Map<String, String> params = new HashMap<>();
        params.put("req_mobile", user.getMobile());
        params.put("IMEI", user.getImei());
        params.put("cooperativeID", user.getCooperativeId());
        // The map prints as {key=value, ...} in HashMap order, e.g. {IMEI=..., req_mobile=...,
        // cooperativeID=...} possibly in another order, and that text is Base64-encoded before
        // wrapping.
        String data = "aaa35zzz@#*({" + AppFunction.base64Encode(params.toString()) + "||})%";

        iPinHistoryView.showProgress(GlobalServiceCase.PIN_HISTORY);
        mCall = RestClient.getClient().pinHistory(data);
        // Kept so the failure callback can tell whether this call is still the current one.
        final Call<PinHistoryResponse> call = mCall;
        mCall.enqueue(new Callback<PinHistoryResponse>() {
            @Override
            public void onResponse(Response<PinHistoryResponse> response) {
                iPinHistoryView.dismissProgress(GlobalServiceCase.PIN_HISTORY);
                PinHistoryResponse pinHistoryResponse = response.body();
                // A null body, as from an error status code, counts as a network issue rather than
                // an invalid answer.
                if (pinHistoryResponse == null) {
                    iPinHistoryView.onServerNetworkIssue(GlobalServiceCase.PIN_HISTORY);
                } else if ("success".equals(pinHistoryResponse.getStatus())) {
                    // Only the data list goes to the view on success, while the invalid branch
                    // passes the whole response.
                    iPinHistoryView.onSuccessPinHistory(pinHistoryResponse.getData());
                } else {
                    iPinHistoryView.onInvalidResponseFromPinHistory(pinHistoryResponse);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iPinHistoryView.dismissProgress(GlobalServiceCase.PIN_HISTORY);
                // A null mCall after onScreenPause, or a newer call after another request, marks
                // this failure as stale, so only the progress dismissal above happens.
                if (call != mCall) {
                    return;
                }
                iPinHistoryView.onServerNetworkIssue(GlobalServiceCase.PIN_HISTORY);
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
