package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The flight booking home: search and booking history.
 */
public class FlightNewActivity extends AppCompatActivity {
}
