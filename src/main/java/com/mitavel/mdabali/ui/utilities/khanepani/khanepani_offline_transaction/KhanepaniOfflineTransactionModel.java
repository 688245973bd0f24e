/*
 * Holds one saved offline khanepani record: counter, customer code, counter id, gateway id and
 * provider, all as strings. The adapter shows only the counter and the customer code, but the
 * whole object goes to the click listener, so the other fields go along with it.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction;

public class KhanepaniOfflineTransactionModel {
    private String counter;
    private String customer_code;
    private String counter_id;
    private String gateway_id;
    private String provider;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public KhanepaniOfflineTransactionModel() {
    }

    /**
     * The arguments go in by position, and all five are Strings. Swapping two of them, such as
     * counter and counter_id, still compiles but stores wrong data.
     */
    public KhanepaniOfflineTransactionModel(String counter, String customer_code, String counter_id, String gateway_id, String provider) {
        this.counter = counter;
        this.customer_code = customer_code;
        this.counter_id = counter_id;
        this.gateway_id = gateway_id;
        this.provider = provider;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getCounter_id() {
        return counter_id;
    }

    public void setCounter_id(String counter_id) {
        this.counter_id = counter_id;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(String gateway_id) {
        this.gateway_id = gateway_id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
