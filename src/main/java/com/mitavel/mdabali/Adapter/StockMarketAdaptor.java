/*
 * Each row shows StockMarket.toString() in the platform's one-line layout. The filter matches
 * against that same text, so both depend on that method.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mitavel.mdabali.Pojo.StockMarket;

import java.util.List;

/**
 * Lists stock prices in a ListView, one line per company; its filter keeps the lines whose words
 * start with the typed text.
 */
public class StockMarketAdaptor extends ArrayAdapter<StockMarket> {

    public StockMarketAdaptor(Context context, List<StockMarket> stockMarkets) {
        super(context, android.R.layout.simple_list_item_1, stockMarkets);
    }
}
