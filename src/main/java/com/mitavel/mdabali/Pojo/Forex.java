/*
 * Holds one currency's buying and selling rates as text; each getter returns null unless the
 * fields are set reflectively.
 */
package com.mitavel.mdabali.Pojo;

/**
 * One foreign-exchange rate: the currency with its buying and selling rate.
 */
public class Forex {

    private String curency;
    private String buy;
    private String sell;

    public String getCurency() {
        return curency;
    }

    public String getBuy() {
        return buy;
    }

    public String getSell() {
        return sell;
    }
}
