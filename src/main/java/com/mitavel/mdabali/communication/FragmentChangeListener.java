/*
 * Contract through which fragments ask the screen that hosts them to change shared UI state, such
 * as progress and errors, and hand it deposit or loan statement data to show.
 */
package com.mitavel.mdabali.communication;

import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;

import java.util.ArrayList;
import java.util.List;

public interface  FragmentChangeListener {
    void setCollpsingMode();
    void setErrorMessage(String message);
    void setDepositDetails(List<DStatement.data> details);
    void showProgress();
    void hideProgress();
    void hideDetaisBar();

    void loadLoanStatement(String serialNo, ArrayList<LoanStatementResponseData> details);
}
