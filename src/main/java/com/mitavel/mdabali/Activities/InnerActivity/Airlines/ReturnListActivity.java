package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the return flights of a return-trip search once the outbound flight (extra "ticketDetail")
 * is chosen; the whole search answer comes as "depFlightList".
 */
public class ReturnListActivity extends AppCompatActivity {
}
