package com.mitavel.mdabali.Pojo.Receive;

/**
 * One row of a loan statement.
 */
public class LoanStatementResponseData {
}
