/*
 * Wraps the package list; getPackages is null when the reply has no packages field.
 */
package com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse;

import java.util.List;

/**
 * The Ncell packages on sale.
 */
public class Bills {

    private List<PackagesItem> packages;

    public List<PackagesItem> getPackages() {
        return packages;
    }
}
