package com.mitavel.mdabali.Pojo.Receive;

/**
 * One row of a loan statement from the older loan-statement call.
 */
public class LoanStatementResponseData {
}
