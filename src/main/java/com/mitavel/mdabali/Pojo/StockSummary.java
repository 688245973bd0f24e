package com.mitavel.mdabali.Pojo;

/**
 * The day's summary of the stock market.
 */
public class StockSummary {
}
