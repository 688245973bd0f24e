/*
 * Carries one customer code string through a getter and setter; it is null until set.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

public class CustomerCodeModel {
    String CustomerCode;

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }
}
