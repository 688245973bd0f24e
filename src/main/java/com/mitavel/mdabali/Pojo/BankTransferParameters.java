/*
 * Immutable value set once in the constructor; all four fields are final and only read through
 * getters.
 */
package com.mitavel.mdabali.Pojo;

/**
 * A saved bank transfer beneficiary: the bank, its position in the bank list, the receiver's name
 * and account number.
 */
public class BankTransferParameters {

    /**
     * bankname and bankSpinnerPos describe the same bank, but nothing here checks that they agree.
     */
    private final String bankname;
    private final String receiverName;
    private final String receiverAccountNumber;
    /**
     * An index into a bank list, not an id, so it points at the right bank only while that list
     * keeps its order.
     */
    private final int bankSpinnerPos;

    public BankTransferParameters(String bankname, String receiverName, String receiverAccountNumber, int bankSpinnerPos) {
        this.bankname = bankname;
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
