/*
 * Nothing here assigns errorMessage, so the getter returns null until the field is populated.
 */
package com.mitavel.mdabali.Activities.wepay.serviceCharge;

/**
 * One error the WePay service-charge answer reports; its message is shown to the user.
 */
public class ErrorsItem {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
