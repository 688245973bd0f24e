/*
 * Shows the flight search form on its own by placing a new FlightSearchFragment in the activity's
 * content area.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the flight search.
 */
public class FlightSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack two forms.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FlightSearchFragment()).commit();
        }
    }
}
