/*
 * Both methods take every value as a String argument, so callers must keep the long parameter
 * order exactly; results arrive later through the view, not as return values.
 */
package com.mitavel.mdabali.Presenter;

/**
 * Requests loan and deposit statements for a statement screen, which gets the results through
 * ILoanStatementView.
 */
public interface LoanStatementPresenter {

    void requestDataToServer(String accountNumber, String code, String pin, String imId, String service,
                             String mobileNo, String accountCode, String dateFrom, String dateTo, String type, String language);

    void requestDepositDetail(String loginName, String loginpin, String deviceId, String type, String mobileNo,
                              String dateFrom, String dateTo, String language, String accessCode);
}
