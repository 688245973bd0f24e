/*
 * Wraps the older statement's rows with a status and message. Its row type, data, adds nothing to
 * DepositStatementModelV2.Data.Statement, so both statement calls share one row shape.
 */
package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;

import java.util.ArrayList;

/**
 * Answer of the older deposit-statement call: the statement rows.
 */
public class DStatement {

    private String status;
    private String message;
    /**
     * The field and its element type are both named data; Java resolves each by context.
     */
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    /**
     * One row of a deposit statement, in the keys of the newer statement's row, which
     * DStatementAdapter shows.
     */
    public static class data extends DepositStatementModelV2.Data.Statement {
    }
}
