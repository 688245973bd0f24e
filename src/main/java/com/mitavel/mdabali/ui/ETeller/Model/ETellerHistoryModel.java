/*
 * Carries a JSON reply listing past transactions: a result type, a message and one Data entry per
 * transaction. The outer object is read-only after construction, while each Data entry has setters
 * for all ten of its fields. Amounts, dates and status are plain strings, so sorting or totalling
 * them needs parsing first.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ETellerHistoryModel {

    @Expose
    private String ResultType;
    @Expose
    private String Message;
    /**
     * The field name and the nested type are both Data; the constructor and the getter spell the
     * type as ETellerHistoryModel.Data so it reads unambiguously.
     */
    @Expose
    private List<Data> Data;

    public ETellerHistoryModel(String resultType, String message, List<ETellerHistoryModel.Data> data) {
        ResultType = resultType;
        Message = message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    public List<ETellerHistoryModel.Data> getData() {
        return Data;
    }


    /**
     * This is an inner (non-static) class, so Java code outside ETellerHistoryModel needs an
     * enclosing instance to construct one, as in outer.new Data().
     */
    public class Data{
        /**
         * Gson's default naming uses these exact field names as JSON keys, so renaming a field
         * changes the key it maps to.
         */
        private String CustomerName;
        private String AccountNo;
        private String CustomerCode;
        private String TranDate;
        private String TranAmount;
        private String TranOption;
        private String Status;
        private String BrCode;
        private String BrName;
        private String BeneficiaryMobileNo;

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public String getCustomerCode() {
            return CustomerCode;
        }

        public void setCustomerCode(String customerCode) {
            CustomerCode = customerCode;
        }

        public String getTranDate() {
            return TranDate;
        }

        public void setTranDate(String tranDate) {
            TranDate = tranDate;
        }

        public String getTranAmount() {
            return TranAmount;
        }

        public void setTranAmount(String tranAmount) {
            TranAmount = tranAmount;
        }

        public String getTranOption() {
            return TranOption;
        }

        public void setTranOption(String tranOption) {
            TranOption = tranOption;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getBrCode() {
            return BrCode;
        }

        public void setBrCode(String brCode) {
            BrCode = brCode;
        }

        public String getBrName() {
            return BrName;
        }

        public void setBrName(String brName) {
            BrName = brName;
        }

        public String getBeneficiaryMobileNo() {
            return BeneficiaryMobileNo;
        }

        public void setBeneficiaryMobileNo(String beneficiaryMobileNo) {
            BeneficiaryMobileNo = beneficiaryMobileNo;
        }
    }
}
