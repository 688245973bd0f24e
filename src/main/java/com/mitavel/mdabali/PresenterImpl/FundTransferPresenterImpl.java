/*
 * Copies FundTransferInput into a string map, wraps the map's Base64 text between fixed markers
 * and sends it with confirmShopPayment; the callback hides progress and picks the view's
 * network-issue, success or invalid-answer method. No call is kept, so nothing can cancel it once
 * queued.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;

/**
 * Posts a payment to a merchant through confirmShopPayment (the older wrapped payload) and
 * reports the server's answer to the view.
 */
public class FundTransferPresenterImpl implements FundTransferPresenter {

    IFundTransferView iFundTransferView;

    public FundTransferPresenterImpl(IFundTransferView iFundTransferView) {
        this.iFundTransferView = iFundTransferView;
    }

    @Override
    public void postDataForFundTransferPresenter(FundTransferInput fundTransferInput) {
        // The key access_code takes getMobileBankingPin and type takes getChannel; the request
        // carries only these key names, not the getter names.
        Map<String, String> params = new HashMap<>();
        params.put("cooperativeID", fundTransferInput.getCooperativeId());
        params.put("req_mobile", fundTransferInput.getMobile());
        params.put("IMEI", fundTransferInput.getImei());
        params.put("pin", fundTransferInput.getPin());
        params.put("access_code", fundTransferInput.getMobileBankingPin());
        params.put("type", fundTransferInput.getChannel());
        params.put("shop_id", fundTransferInput.getShopId());
        params.put("ac_no", fundTransferInput.getToAcNo());
        params.put("amount", fundTransferInput.getAmount());
        params.put("description", fundTransferInput.getDescription());
        // params.toString gives HashMap's text form, e.g. {amount=500, pin=1234, ...}, with
        // entries in hash order rather than insertion order and a null value written as null;
        // AppFunction Base64-encodes that text, which is then placed between the fixed prefix and
        // the ||})% suffix.
        String data = "aaa35zzz@#*({" + AppFunction.base64Encode(params.toString()) + "||})%";

        iFundTransferView.showProgress(GlobalServiceCase.MERCHANT_PAYMENT);
        RestClient.getClient().confirmShopPayment(data).enqueue(new Callback<ConfirmShopPaymentModel>() {
            @Override
            public void onResponse(Response<ConfirmShopPaymentModel> response) {
                iFundTransferView.dismissProgress(GlobalServiceCase.MERCHANT_PAYMENT);
                // ConfirmShopPaymentModel is read through its MessageAndStatus type, which is what
                // the view methods take.
                MessageAndStatus messageAndStatus = response.body();
                // A missing body, as from an error status code, is reported as a network issue
                // rather than an invalid answer.
                if (messageAndStatus == null) {
                    iFundTransferView.onServerNetworkIssue(GlobalServiceCase.MERCHANT_PAYMENT);
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    iFundTransferView.onSuccessFundTransfer(messageAndStatus);
                } else {
                    iFundTransferView.onInvalidResponseFromFundTransfer(messageAndStatus);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iFundTransferView.dismissProgress(GlobalServiceCase.MERCHANT_PAYMENT);
                iFundTransferView.onServerNetworkIssue(GlobalServiceCase.MERCHANT_PAYMENT);
            }
        });
    }
}
