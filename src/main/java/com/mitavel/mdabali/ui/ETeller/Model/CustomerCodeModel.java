/*
 * Mutable holder for a single customer code, null until setCustomerCode runs.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

public class CustomerCodeModel {
    String CustomerCode;

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }
}
