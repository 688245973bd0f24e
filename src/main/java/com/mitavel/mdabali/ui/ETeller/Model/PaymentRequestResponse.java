/*
 * Carries the reply to a payment request: a result type, a message and a single Data string, all
 * fixed at construction with no setters.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

public class PaymentRequestResponse {

    @Expose
    private String ResultType;
    @Expose
    private String Message;
    /**
     * Unlike the list-shaped replies, Data here is a single string.
     */
    @Expose
    private String Data;

    public PaymentRequestResponse(String resultType, String message, String data) {
        ResultType = resultType;
        Message = message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

}
