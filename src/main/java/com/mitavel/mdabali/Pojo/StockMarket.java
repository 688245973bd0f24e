/*
 * Turns a company's name and closing price into one display line.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One listed company's price of the day; its text is what the stock list shows and searches.
 */
public class StockMarket {

    private String companyName;
    private String closingPrice;

    @Override
    public String toString() {
        // For example "ABC" and "510" give "ABC  Rs. 510", with two spaces; a null field shows as
        // the word null.
        return companyName + "  Rs. " + closingPrice;
    }
}
