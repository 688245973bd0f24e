/*
 * Turns the utility form's parameters into one encoded payload, posts it through RestClient and
 * passes the server's answer to the view. Progress for GlobalServiceCase.UTILITY_PAYMENT is shown
 * before the request is queued and dismissed first on every answer path. The answer ends in one of
 * three view calls: success, an invalid-response report, or a network issue when the body is
 * missing or the request fails. The request is kept in mCall so that onScreenPause can cancel it,
 * and the failure callback checks mCall to see whether it was cancelled.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Posts a utility payment and reports the server's answer to the view. After onScreenPause the
 * request is cancelled and no answer reaches the view.
 */
public class UtilityPaymentPresenterImpl implements UtilityPaymentPresenter {

    IUtilityPaymentView iUtilityPaymentView;
    /**
     * onScreenPause can cancel only the request stored here, which is always the latest one
     * posted; it is null before the first post and after a pause.
     */
    Call<MessageAndStatus> mCall;

    public UtilityPaymentPresenterImpl(IUtilityPaymentView iUtilityPaymentView) {
        this.iUtilityPaymentView = iUtilityPaymentView;
    }

    @Override
    public void PostDataForUtilityPayment(UtilityParameters utilityParameters) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys are the server's field names, so beneficiary takes getID and service takes
            // getNetworkType.
            jsonObject.put("cooperativeID", utilityParameters.getCooperativeId());
            jsonObject.put("req_mobile", utilityParameters.getMobile());
            jsonObject.put("IMEI", utilityParameters.getImei());
            jsonObject.put("access_code", utilityParameters.getAccessCode());
            jsonObject.put("pin", utilityParameters.getPin());
            jsonObject.put("beneficiary", utilityParameters.getID());
            jsonObject.put("amount", utilityParameters.getAmount());
            jsonObject.put("service", utilityParameters.getNetworkType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is wrapped as a JWT and then base64-encoded three times over; the result
        // becomes the form's single data field.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        iUtilityPaymentView.showProgress(GlobalServiceCase.UTILITY_PAYMENT);
        mCall = RestClient.getClient().utilityPayment("https://coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment", encodedData);
        // A final copy lets the callback compare this request with whatever mCall holds when the
        // answer arrives.
        final Call<MessageAndStatus> call = mCall;
        mCall.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                iUtilityPaymentView.dismissProgress(GlobalServiceCase.UTILITY_PAYMENT);
                MessageAndStatus messageAndStatus = response.body();
                // body() is null when the HTTP status is not a success, so such an answer is
                // reported as a network issue rather than as a payment result.
                if (messageAndStatus == null) {
                    iUtilityPaymentView.onServerNetworkIssue(GlobalServiceCase.UTILITY_PAYMENT);
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    iUtilityPaymentView.onSuccessUtilityPayment(messageAndStatus);
                } else {
                    // Reached for any status other than exactly "success", null included; calling
                    // equals on the literal means a null status never throws.
                    iUtilityPaymentView.onInvalidResponseUtilityPayment(messageAndStatus);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iUtilityPaymentView.dismissProgress(GlobalServiceCase.UTILITY_PAYMENT);
                // onScreenPause sets mCall to null after cancelling, so a cancelled request fails
                // here with a mismatch. Progress was already dismissed on the line above, but the
                // failure is not reported.
                if (call != mCall) {
                    return;
                }
                iUtilityPaymentView.onServerNetworkIssue(GlobalServiceCase.UTILITY_PAYMENT);
            }
        });
    }

    @Override
    public void onScreenPause() {
        // Cancelling and then clearing the field means a second pause does nothing, and any later
        // failure of the cancelled request no longer matches mCall.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
