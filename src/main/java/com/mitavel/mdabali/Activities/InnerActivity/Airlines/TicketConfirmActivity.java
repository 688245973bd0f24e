package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the customer that the flight ticket is booked.
 */
public class TicketConfirmActivity extends AppCompatActivity {
}
