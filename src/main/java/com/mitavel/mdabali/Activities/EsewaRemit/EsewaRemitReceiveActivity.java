/*
 * Reuses the inherited receive screen unchanged except for two inherited fields.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressReceiveActivity;

/**
 * Receive-money screen of eSewa remit, opened from EsewaRemitOptionsActivity for type 1: the
 * receive flow of CityExpressReceiveActivity (lookup by reference, confirm, PIN, pay, unlock on
 * cancel, slip) on eSewa remit's path base, with eSewa's name on the slip.
 */
public class EsewaRemitReceiveActivity extends CityExpressReceiveActivity {
    {
        // An instance initializer runs right after the superclass constructor returns, so that
        // constructor still sees its own values and everything later sees these.
        pathBase = "https://coop-mobilebanking.example/mobilebanking/emt/api/v1/";
        providerName = "ESEWA MONEY TRANSFER";
    }
}
