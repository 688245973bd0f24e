package com.mitavel.mdabali.Pojo;

/**
 * A saved interbank transfer, kept in the local database so its beneficiary can be filled in again:
 * the bank (name and its position in the bank spinner), the receiver's name and account number.
 */
public class BankTransferParameters {

    private String bankname;
    private String receiverName;
    private String receiverAccountNumber;
    private int bankSpinnerPos;

    public BankTransferParameters(String bankName, String receiverName, String receiverAccountNumber, int bankSpinnerPos) {
        this.bankname = bankName;
        this.receiverName = receiverName;
        this.receiverAccountNumber = receiverAccountNumber;
        this.bankSpinnerPos = bankSpinnerPos;
    }

    public String getBankname() {
        return bankname;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverAccountNumber() {
        return receiverAccountNumber;
    }

    public int getBankSpinnerPos() {
        return bankSpinnerPos;
    }
}
