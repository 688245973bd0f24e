/*
 * Read-only holder for a list of IBFTServiceChargeDataItem plus status and message. The list stays
 * null rather than empty unless the reply fills it.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse;

import java.util.List;

/**
 * Answer of the service-charge call: the charge bands for interbank transfers.
 */
public class IBFTServiceChargeResponse {

    private String status;
    private String message;
    private List<IBFTServiceChargeDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<IBFTServiceChargeDataItem> getData() {
        return data;
    }
}
