/*
 * Holds one payment-history row as seven strings, including the amount and the date. There are no
 * setters and no constructor, so the fields are filled from outside by a mapper that writes fields
 * directly. Serializable lets a whole item travel in an Intent or Bundle extra.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

import java.io.Serializable;

/**
 * One utility or mobile payment: service, when ("yyyy-MM-dd HH:mm:ss"), amount, description,
 * channel ("0" SMS, "1" internet), account and beneficiary number.
 */
public class HistoryItem implements Serializable {

    /**
     * The upper-case names are kept as they stand because a mapper that matches by field name
     * needs them to equal the record's keys; renaming one leaves that getter returning null.
     */
    private String SERVICETYPE;
    private String SYSDATE;
    private String PAYMENTAMT;
    private String SERVICEDESCRIPTION;
    private String CHANNEL;
    private String ACNO;
    private String BENMOBILENO;

    public String getSERVICETYPE() {
        return SERVICETYPE;
    }

    public String getSYSDATE() {
        return SYSDATE;
    }

    public String getPAYMENTAMT() {
        return PAYMENTAMT;
    }

    public String getSERVICEDESCRIPTION() {
        return SERVICEDESCRIPTION;
    }

    public String getCHANNEL() {
        return CHANNEL;
    }

    public String getACNO() {
        return ACNO;
    }

    public String getBENMOBILENO() {
        return BENMOBILENO;
    }
}
