/*
 * Top-level package-list reply; bills is null when absent, so getBills().getPackages() needs a
 * check first.
 */
package com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse;

/**
 * Answer of the Ncell package list: a status and the bills holding the packages.
 */
public class NcellDataPackResponse {

    private String status;
    private Bills bills;

    public String getStatus() {
        return status;
    }

    public Bills getBills() {
        return bills;
    }
}
