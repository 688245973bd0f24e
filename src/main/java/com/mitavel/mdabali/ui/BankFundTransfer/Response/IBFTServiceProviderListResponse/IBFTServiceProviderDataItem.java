/*
 * Holds one string with no setter, so only a deserializer fills it.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse;

/**
 * One interbank transfer service provider, shown by its name.
 */
public class IBFTServiceProviderDataItem {

    private String SERVICEOPTIONNAME;

    public String getSERVICEOPTIONNAME() {
        return SERVICEOPTIONNAME;
    }
}
