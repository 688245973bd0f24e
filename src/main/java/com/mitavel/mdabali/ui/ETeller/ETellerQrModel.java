/*
 * Holds the four text values of a branch QR payload. The field names match the JSON keys, so Gson
 * fills them directly when the scanner parses a code; the getters only return them.
 */
package com.mitavel.mdabali.ui.ETeller;

public class ETellerQrModel {
    public String branch_id;
    public String cooperative_id;
    public String branch_name;
    public String branch_address;

    public ETellerQrModel(String branch_id, String cooperative_id, String branch_name, String branch_address) {
        this.branch_id = branch_id;
        this.cooperative_id = cooperative_id;
        this.branch_name = branch_name;
        this.branch_address = branch_address;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getCooperative_id() {
        return cooperative_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_address() {
        return branch_address;
    }
}
