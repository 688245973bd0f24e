/*
 * Holds one offline NEA transaction record as four strings (counter, consumer ID, SC number and
 * office code) with a getter and setter for each; the adapter shows the first three, and Gson
 * turns the field names into the logged JSON keys.
 */
package com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction;

public class NEAOfflineTransactionModel {

    private  String counter;
    private  String consumer_id;
    private   String sc_no;
    private   String office_code;

    /**
     * Fields stay null until set, and a null passed to a TextView shows as empty text.
     */
    public NEAOfflineTransactionModel(){};

    public NEAOfflineTransactionModel(String counter, String consumer_id, String sc_no, String office_code) {
        this.counter = counter;
        this.consumer_id = consumer_id;
        this.sc_no = sc_no;
        this.office_code = office_code;
    }

    public String getOffice_code() {
        return office_code;
    }

    public void setOffice_code(String office_code) {
        this.office_code = office_code;
    }

    public String getCounter() {
        return counter;
    }

    public String getSc_no() {
        return sc_no;
    }

    public String getConsumer_id() {
        return consumer_id;
    }
    public void setCounter(String counter) {
        this.counter = counter;
    }

    public void setSc_no(String sc_no) {
        this.sc_no = sc_no;
    }

    public void setConsumer_id(String consumer_id) {
        this.consumer_id = consumer_id;
    }

}
