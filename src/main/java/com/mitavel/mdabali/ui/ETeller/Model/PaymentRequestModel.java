/*
 * Request body for a payment request: branch, account, beneficiary name and mobile number, an
 * instruction, how many days it stays valid, amount, description and customer code. Every value is
 * a string, so numbers such as Amount and ValidDays reach the JSON as text in whatever form the
 * caller gives. It can be built empty and filled by setters, or in one constructor call.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

public class PaymentRequestModel {

    @Expose
    private String BrCode;
    @Expose
    private String AccountNo;
    @Expose
    private String BeneficiaryName;
    @Expose
    private String BeneficiaryMobileNo;
    @Expose
    private String InstructionDuringPayment;
    /**
     * ValidDays has no default, so it stays null if never set, and Gson leaves null fields out of
     * the JSON by default.
     */
    @Expose
    private String ValidDays;
    /**
     * The amount is held as text, for example "250.00"; this class does no parsing or range check
     * on it.
     */
    @Expose
    private String Amount;
    @Expose
    private String Description;
    @Expose
    private String CustomerCode;

    public PaymentRequestModel() {
    }

    /**
     * Arguments follow the field order, with customerCode last; because all nine parameters are
     * strings, the compiler cannot catch two swapped arguments.
     */
    public PaymentRequestModel(String brCode, String accountNo, String beneficiaryName, String beneficiaryMobileNo, String instructionDuringPayment, String validDays, String amount, String description, String customerCode) {
        BrCode = brCode;
        AccountNo = accountNo;
        BeneficiaryName = beneficiaryName;
        BeneficiaryMobileNo = beneficiaryMobileNo;
        InstructionDuringPayment = instructionDuringPayment;
        ValidDays = validDays;
        Amount = amount;
        Description = description;
        CustomerCode = customerCode;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getBrCode() {
        return BrCode;
    }

    public void setBrCode(String brCode) {
        BrCode = brCode;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryMobileNo() {
        return BeneficiaryMobileNo;
    }

    public void setBeneficiaryMobileNo(String beneficiaryMobileNo) {
        BeneficiaryMobileNo = beneficiaryMobileNo;
    }

    public String getInstructionDuringPayment() {
        return InstructionDuringPayment;
    }

    public void setInstructionDuringPayment(String instructionDuringPayment) {
        InstructionDuringPayment = instructionDuringPayment;
    }

    public String getValidDays() {
        return ValidDays;
    }

    public void setValidDays(String validDays) {
        ValidDays = validDays;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
