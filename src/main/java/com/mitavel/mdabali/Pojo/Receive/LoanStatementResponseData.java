package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

/**
 * One row of a loan statement.
 */
public class LoanStatementResponseData implements Serializable {
}
