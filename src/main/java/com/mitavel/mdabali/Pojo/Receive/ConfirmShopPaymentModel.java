package com.mitavel.mdabali.Pojo.Receive;

/**
 * Answer of a shop payment: a status ("success" when paid) and a message.
 */
public class ConfirmShopPaymentModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
