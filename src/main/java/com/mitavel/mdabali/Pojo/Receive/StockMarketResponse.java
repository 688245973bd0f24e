/*
 * Read-only answer of the stock-market call; StockMarketPresenterImpl passes stocklist and summary
 * to the view only when status equals "success".
 */
package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;

import java.util.List;

/**
 * The day's stock prices and market summary; status is "success" on success.
 */
public class StockMarketResponse {

    private String status;
    private String message;
    /**
     * Each StockMarket entry renders itself through toString as the line the list shows.
     */
    private List<StockMarket> stocklist;
    private List<StockSummary> summary;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StockMarket> getStocklist() {
        return stocklist;
    }

    public List<StockSummary> getSummary() {
        return summary;
    }
}
