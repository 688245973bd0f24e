/*
 * Carries setup data from a JSON reply. Under Data sit the document types that may be uploaded,
 * each with a code, a name and a maximum size in KB, plus the source-of-fund choices and a limit
 * amount. All nested values are strings read through getters, so sizes and amounts need parsing
 * before any numeric check.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SetupDataModel {

    @Expose
    private String ResultType;
    @Expose
    private String Message;
    @Expose
    private Data Data;

    public SetupDataModel(String resultType, String message, SetupDataModel.Data data) {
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

    public SetupDataModel.Data getData() {
        return Data;
    }

    public class Data{

        /**
         * Each field name matches its nested class name, so DocTypeList is both a list field and
         * the element type; the getters spell out the full type path to keep the type explicit.
         */
        private List<DocTypeList> DocTypeList;
        private List<SourceOfFundTypes> SourceOfFundTypes;
        private String SourceOfFundLimitAmount;


        public List<SetupDataModel.Data.DocTypeList> getDocTypeList() {
            return DocTypeList;
        }

        public List<SetupDataModel.Data.SourceOfFundTypes> getSourceOfFundTypes() {
            return SourceOfFundTypes;
        }

        public String getSourceOfFundLimitAmount() {
            return SourceOfFundLimitAmount;
        }

        public class DocTypeList{
            private String DocCode;
            private String DocTypeName;
            private String MaxFileSizeInKB;

            public String getDocCode() {
                return DocCode;
            }

            public String getDocTypeName() {
                return DocTypeName;
            }

            public String getMaxFileSizeInKB() {
                return MaxFileSizeInKB;
            }
        }

        /**
         * Each entry pairs an Id with two display names, a default one and a local-language one.
         */
        public class SourceOfFundTypes{

            private String Id;
            private String SourceFundName;
            private String SourceOfFundLocalLanguage;

            public String getId() {
                return Id;
            }

            public String getSourceFundName() {
                return SourceFundName;
            }

            public String getSourceOfFundLocalLanguage() {
                return SourceOfFundLocalLanguage;
            }
        }
    }
}
