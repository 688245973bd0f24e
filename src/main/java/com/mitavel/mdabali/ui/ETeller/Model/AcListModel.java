/*
 * Carries a JSON reply: a result type, a message and a list of accounts, each holding an account
 * number and a balance as text.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AcListModel {

    @Expose
    private String ResultType;
    @Expose
    private String Message;
    @Expose
    private List<Data> Data;

    public AcListModel(String resultType, String message, List<AcListModel.Data> data) {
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

    public List<AcListModel.Data> getData() {
        return Data;
    }

    public class Data{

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
