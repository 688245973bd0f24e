/*
 * All four values are text, so amount needs parsing before any arithmetic; a field added here must
 * itself be serializable, or passing the extra fails.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

/**
 * One Vianet package the customer can pay for; passed to the payment screen as an intent extra.
 */
public class VainetBills implements Serializable {

    private String amount;
    private String payment_id;
    private String service_name;
    private String service_details;

    public String getAmount() {
        return amount;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_details() {
        return service_details;
    }
}
