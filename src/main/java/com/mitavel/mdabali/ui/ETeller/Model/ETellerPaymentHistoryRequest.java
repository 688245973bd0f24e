/*
 * Request body for a transaction history query by customer code, transaction type and date range.
 * It is built either empty and filled by setters, or all at once by the four-argument constructor.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

public class ETellerPaymentHistoryRequest {

    @Expose
    private String CustomerCode;
    @Expose
    private String TranType;
    /**
     * Both dates are free text, and nothing here checks their format or that FromDate comes before
     * ToDate.
     */
    @Expose
    private String FromDate;
    @Expose
    private String ToDate;


    public ETellerPaymentHistoryRequest() {
    }

    public ETellerPaymentHistoryRequest(String customerCode, String tranType, String fromDate, String toDate) {
        CustomerCode = customerCode;
        TranType = tranType;
        FromDate = fromDate;
        ToDate = toDate;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getTranType() {
        return TranType;
    }

    public void setTranType(String tranType) {
        TranType = tranType;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
