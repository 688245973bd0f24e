/*
 * Holds the wallet-list status and DataItem list, which Gson fills by field name. Without an
 * import, DataItem resolves to the class in this same package, not the history one.
 */
package com.mitavel.mdabali.Activities.Wallet.WalletListResponse;

import java.util.List;

/**
 * Answer of the wallet-list call: the wallets that can be loaded.
 */
public class WalletListResponse {

    private String status;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public List<DataItem> getData() {
        return data;
    }
}
