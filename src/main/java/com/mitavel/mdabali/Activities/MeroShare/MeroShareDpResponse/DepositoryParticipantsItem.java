/*
 * Holds one participant's numeric id and name; changing toString changes what any list or slip
 * built from these items shows.
 */
package com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse;

/**
 * One depository participant: its id, and its name, which toString gives for the spinner and the
 * slip.
 */
public class DepositoryParticipantsItem {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
