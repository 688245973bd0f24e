/*
 * Shows the booking confirmation; its one button sends the customer back to the dashboard.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

/**
 * Tells the customer that the flight ticket is booked.
 */
public class TicketConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_confirm);
        // Back to the dashboard, clearing the booking screens above it.
        findViewById(R.id.ticket_confirm_done_button).setOnClickListener(view -> {
            Intent i = new Intent(TicketConfirmActivity.this, Dashboard_V2_Activity.class);
            // NEW_TASK with CLEAR_TOP finishes the screens above an existing dashboard instance in
            // its task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // Also closes this screen itself, so Back cannot return to it.
            finish();
        });
    }
}
