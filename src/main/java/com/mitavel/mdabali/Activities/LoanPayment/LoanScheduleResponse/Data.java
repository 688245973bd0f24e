/*
 * Models the data part of a loan schedule response: the account's loan terms plus its list of
 * installments, each a LoanScheduleItem. Gson fills every field by reflection from the JSON key in
 * its SerializedName, and it builds the list too. The setters are therefore needed only when code
 * builds or edits an object itself. toString prints each field and, through the list's own
 * toString, each installment in turn.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("ScheduleType")
    private String scheduleType;

    @SerializedName("OpeningDate")
    private String openingDate;

    @SerializedName("InstallmentType")
    private String installmentType;

    /**
     * Stored as int, so Gson needs a whole number under DisbursedAmount; a value such as 2500.5
     * fails to parse rather than being rounded.
     */
    @SerializedName("DisbursedAmount")
    private int disbursedAmount;

    /**
     * Null if the response has no LoanSchedule key, while an empty JSON array gives an empty list,
     * so callers must check for null before iterating.
     */
    @SerializedName("LoanSchedule")
    private List<LoanScheduleItem> loanSchedule;

    @SerializedName("InterestScheme")
    private String interestScheme;

    /**
     * Gson matches this field by the PPF key, not by its Java name, so renaming the field leaves
     * parsing unchanged.
     */
    @SerializedName("PPF")
    private int pPF;

    @SerializedName("LoanCycleNo")
    private int loanCycleNo;

    @SerializedName("MaturityDate")
    private String maturityDate;

    /**
     * Also an int, so a fractional rate in the JSON, such as 12.5, cannot be read into this field.
     */
    @SerializedName("InterestRate")
    private int interestRate;

    @SerializedName("IPF")
    private int iPF;

    @SerializedName("AccountNumber")
    private String accountNumber;

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public void setInstallmentType(String installmentType) {
        this.installmentType = installmentType;
    }

    public String getInstallmentType() {
        return installmentType;
    }

    public void setDisbursedAmount(int disbursedAmount) {
        this.disbursedAmount = disbursedAmount;
    }

    public int getDisbursedAmount() {
        return disbursedAmount;
    }

    /**
     * Keeps the list reference as given, so later changes to that list show up here.
     */
    public void setLoanSchedule(List<LoanScheduleItem> loanSchedule) {
        this.loanSchedule = loanSchedule;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this object.
     */
    public List<LoanScheduleItem> getLoanSchedule() {
        return loanSchedule;
    }

    public void setInterestScheme(String interestScheme) {
        this.interestScheme = interestScheme;
    }

    public String getInterestScheme() {
        return interestScheme;
    }

    public void setPPF(int pPF) {
        this.pPF = pPF;
    }

    public int getPPF() {
        return pPF;
    }

    public void setLoanCycleNo(int loanCycleNo) {
        this.loanCycleNo = loanCycleNo;
    }

    public int getLoanCycleNo() {
        return loanCycleNo;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setInterestRate(int interestRate) {
        this.interestRate = interestRate;
    }

    public int getInterestRate() {
        return interestRate;
    }

    public void setIPF(int iPF) {
        this.iPF = iPF;
    }

    public int getIPF() {
        return iPF;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Each value, numbers included, is wrapped in single quotes, and null fields print as null;
     * loanSchedule expands into each item's own toString.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "scheduleType = '" + scheduleType + '\'' +
                        ",openingDate = '" + openingDate + '\'' +
                        ",installmentType = '" + installmentType + '\'' +
                        ",disbursedAmount = '" + disbursedAmount + '\'' +
                        ",loanSchedule = '" + loanSchedule + '\'' +
                        ",interestScheme = '" + interestScheme + '\'' +
                        ",pPF = '" + pPF + '\'' +
                        ",loanCycleNo = '" + loanCycleNo + '\'' +
                        ",maturityDate = '" + maturityDate + '\'' +
                        ",interestRate = '" + interestRate + '\'' +
                        ",iPF = '" + iPF + '\'' +
                        ",accountNumber = '" + accountNumber + '\'' +
                        "}";
    }
}
