/*
 * Holds a response made of a result type, a message and a list of account entries. Each entry
 * carries an account number and a good balance, both as text. Values are set once in the
 * constructor and then only read.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AcListModel {

    @Expose
    private String ResultType;
    @Expose
    private String Message;
    @Expose
    private List<Data> Data;

    public AcListModel(String resultType, String message, List<Data> data) {
        ResultType = resultType;
        Message = message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    public List<com.mitavel.mdabali.Activities.ETeller.Model.AcListModel.Data> getData() {
        return Data;
    }

    /**
     * Data is an inner class, not a static one, so each instance belongs to an enclosing
     * AcListModel. Its fields have no setters and stay null unless something fills them directly.
     */
    public class Data {
        private String AccountNo;
        private String GoodBalance;

        public String getAccountNo() {
            return AccountNo;
        }

        public String getGoodBalance() {
            return GoodBalance;
        }
    }
}
