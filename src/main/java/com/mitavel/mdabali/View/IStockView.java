/*
 * Declares the stock screen's callbacks: success hands over the StockMarket list and the
 * StockSummary list together in one call, and an invalid response gives a MessageAndStatus;
 * progress, dismissal and network failure each take a GlobalServiceCase, while onScreenPause takes
 * none.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;

import java.util.List;

/**
 * Callbacks a stock market screen implements for its presenter.
 */
public interface IStockView {
    void onSuccessStockList(List<StockMarket> stockMarketList, List<StockSummary> stockSummaryList);

    void onInvalidResponseFromStock(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
