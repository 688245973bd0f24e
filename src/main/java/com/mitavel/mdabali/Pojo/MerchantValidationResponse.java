/*
 * Has the same two String fields as MessageAndStatus but does not extend it, so it cannot be
 * passed where a MessageAndStatus is expected.
 */
package com.mitavel.mdabali.Pojo;

/**
 * Answer of the merchant account check: a status ("success" when the account and PIN are right)
 * and a message.
 */
public class MerchantValidationResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
