package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the flight search.
 */
public class FlightSearchActivity extends AppCompatActivity {
}
