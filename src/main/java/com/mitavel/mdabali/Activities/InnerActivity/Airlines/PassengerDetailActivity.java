package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Confirms the passengers (extra "passengerList", Gson JSON) and the fare ("total_amount") of a
 * flight booking, with the search and the chosen flights as extras.
 */
public class PassengerDetailActivity extends AppCompatActivity {
}
