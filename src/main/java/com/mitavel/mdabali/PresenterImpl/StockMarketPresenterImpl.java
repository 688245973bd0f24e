/*
 * Builds a one-entry map holding the cooperative id from app resources, Base64-encodes its text
 * with Android's Base64, wraps it between fixed markers and queues getStockMarket; the callback
 * hides progress and passes the lists, an invalid answer or a network issue to IStockView.
 */
package com.mitavel.mdabali.PresenterImpl;

import android.util.Base64;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.StockMarketResponse;
import com.mitavel.mdabali.Presenter.StockMarketPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IStockView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Asks for the day's stock prices (the older call, whose payload is the wrapped Base64 of a map)
 * and reports them to the view; an answer without a body counts as a server issue. After
 * onScreenPause the request is cancelled.
 */
public class StockMarketPresenterImpl implements StockMarketPresenter {

    IStockView iStockView;
    Call<StockMarketResponse> mCall;

    public StockMarketPresenterImpl(IStockView iStockView) {
        this.iStockView = iStockView;
    }

    @Override
    public void postDataForStockMarket() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cooperativeID", GlobalState.singleton.getResources().getString(R.string.COOPERATIVE_ID));
        // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline, so the
        // wrapped text carries a newline before the suffix; the encoded map text looks like
        // {cooperativeID=...}.
        String data = "aaa35zzz@#*({" + Base64.encodeToString(map.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) + "||})%";
        iStockView.showProgress(GlobalServiceCase.STOCK_MARKET);
        mCall = RestClient.getClient().getStockMarket(data);
        mCall.enqueue(new Callback<StockMarketResponse>() {
            @Override
            public void onResponse(Response<StockMarketResponse> response) {
                iStockView.dismissProgress(GlobalServiceCase.STOCK_MARKET);
                StockMarketResponse body = response.body();
                // A null body, as from an error status code, counts as a network issue.
                if (body == null) {
                    iStockView.onServerNetworkIssue(GlobalServiceCase.STOCK_MARKET);
                } else if ("success".equals(body.getStatus())) {
                    iStockView.onSuccessStockList(body.getStocklist(), body.getSummary());
                } else {
                    // Gson writes the StockMarketResponse to JSON and reads it back as
                    // MessageAndStatus, copying fields whose names match, such as status, and
                    // ignoring stocklist and summary.
                    iStockView.onInvalidResponseFromStock(new Gson().fromJson(new Gson().toJson(body), MessageAndStatus.class));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iStockView.dismissProgress(GlobalServiceCase.STOCK_MARKET);
                iStockView.onServerNetworkIssue(GlobalServiceCase.STOCK_MARKET);
            }
        });
    }

    @Override
    public void onScreenPause() {
        // mCall keeps the cancelled call until the next postDataForStockMarket replaces it.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
