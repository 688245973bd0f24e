/*
 * One parsed purpose holding a single text value.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse;

/**
 * One purpose of remittance; its value is both shown in the spinner and sent with the request.
 */
public class PurposeOfRemitDataItem {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * ArrayAdapter displays items through toString(), so the spinner shows value as is.
     */
    @Override
    public String toString() {
        return value;
    }
}
