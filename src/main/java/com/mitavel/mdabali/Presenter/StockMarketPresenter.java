/*
 * Takes no arguments; the implementation reads the cooperative id from app resources.
 */
package com.mitavel.mdabali.Presenter;

/**
 * Loads the day's stock prices for a stock market screen.
 */
public interface StockMarketPresenter {
    void postDataForStockMarket();

    void onScreenPause();
}
