package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.StatementModel;

/**
 * One row of a loan statement from the older loan-statement call, in the keys of the row that
 * LoanStatementAdapter shows.
 */
public class LoanStatementResponseData extends StatementModel {
}
