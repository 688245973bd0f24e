/*
 * Callbacks a statement screen implements so the code loading statements can toggle a progress
 * bar, show a message, and hand over deposit or loan statement results.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;

import java.util.ArrayList;
import java.util.List;

public interface ILoanStatementView {

    void showProgresBar();
    void hideProgressBar();
    void setMessage(String message);

    void showDepositStatement(Object statementData, List<DStatement.data> depositStatementList);

    void showLoanStatement(String name, ArrayList<LoanStatementResponseData> loanStatementList);

}
