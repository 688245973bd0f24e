/*
 * Reuses TvPaymentActivity whole and only selects the landline service before its setup runs.
 */
package com.mitavel.mdabali.ui.topup.Landline;

import android.os.Bundle;

import com.mitavel.mdabali.ui.topup.Tv.TvPaymentActivity;

/**
 * Landline bill payment: the top-up form of TvPaymentActivity for the landline service (DataUtil's
 * code ntpt), with the landline number as the customer id.
 */
public class LandlineActivity extends TvPaymentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so the extra is already on the intent when the parent
        // sets up.
        getIntent().putExtra("tv_type", "ntpt");
        super.onCreate(savedInstanceState);
    }
}
