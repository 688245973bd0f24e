package com.mitavel.mdabali.Presenter;

/**
 * Requests a loan statement or a deposit statement for a statement screen.
 */
public interface LoanStatementPresenter {
    void requestDataToServer(String accountNumber, String code, String pin, String imId, String service,
                             String mobileNo, String accountCode, String dateFrom, String dateTo, String type, String language);

    void requestDepositDetail(String loginName, String loginpin, String deviceId, String type, String mobileNo,
                              String dateFrom, String dateTo, String language, String accessCode);
}
