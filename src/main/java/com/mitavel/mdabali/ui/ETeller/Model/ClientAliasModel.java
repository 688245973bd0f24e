/*
 * Mutable holder for one client alias string; the no-argument constructor leaves it null until
 * setClientAlias is called.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

public class ClientAliasModel {
    String ClientAlias;

    public ClientAliasModel() {
    }

    public ClientAliasModel(String clientAlias) {
        ClientAlias = clientAlias;
    }

    public String getClientAlias() {
        return ClientAlias;
    }

    public void setClientAlias(String clientAlias) {
        ClientAlias = clientAlias;
    }
}
